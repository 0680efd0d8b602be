/*
 * Shows a category list whose adapter depends on the signed-in user's type. Employers get user
 * categories with counts, and tapping one opens UsersByCategoryActivity. Everyone else gets job
 * categories, which open JobsByCategoryActivity. When a Google account is signed in, the user
 * record is fetched first and the list is set only once the response arrives; without an account
 * the list is set immediately. The adapters and fetched user are kept in fields, so a view
 * recreated after onDestroyView reuses them without fetching again.
 */
package com.ixrotia.jobapp.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.adapters.JobCategoryAdapter;
import com.ixrotia.jobapp.adapters.UserCategoryAdapter;
import com.ixrotia.jobapp.model.User;
import com.ixrotia.jobapp.subactivities.JobsByCategoryActivity;
import com.ixrotia.jobapp.subactivities.UsersByCategoryActivity;
import com.ixrotia.jobapp.webservice.AppClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobFairFragment extends Fragment {

    private GoogleSignInAccount account;
    private ListView listView;
    private JobCategoryAdapter jobCategoryAdapter;
    private UserCategoryAdapter userCategoryAdapter;
    private User userLoggedIn;
    /**
     * Set when the view is destroyed and never reset; from then on, onCreateView skips rebuilding
     * the adapters and refetching the user.
     */
    private boolean isDestroyed = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroyed = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_fair, container, false);
        // Null when no one is signed in with Google, which sends the flow straight to the job
        // category list.
        account = GoogleSignIn.getLastSignedInAccount(getContext());
        listView = view.findViewById(R.id.listViewJobFair);

        if (!isDestroyed){
            jobCategoryAdapter = new JobCategoryAdapter(getContext());
            userCategoryAdapter = new UserCategoryAdapter(getContext());
            if (account!=null)
                setUser();
            else{
                setListView();
            }
        }
        else
            setListView();

        return view;
    }

    private void setUser(){
        Call<User> call = AppClient.getAPIService().getUser(account.getId());
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Any non-200 response leaves userLoggedIn null, so setListView falls back to the
                // job category list.
                if (response.code()==200)
                    userLoggedIn = response.body();
                setListView();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // On failure only a message is shown; setListView is not called from this path.
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setListView(){
        // The type comparison is exact; a null user or any type other than "EMPLOYER" gets the job
        // list.
        if (userLoggedIn!=null && userLoggedIn.getType().equals("EMPLOYER")){
            listView.setAdapter(userCategoryAdapter);
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent intent = new Intent(getContext(), UsersByCategoryActivity.class);
                // The extra is the adapter's key string, not the displayed label.
                intent.putExtra("category", userCategoryAdapter.getItem(i).toString());
                startActivity(intent);
            });
        }else{
            listView.setAdapter(jobCategoryAdapter);
            listView.setOnItemClickListener((adapterView, view, i, l) -> {
                Intent intent = new Intent(getContext(), JobsByCategoryActivity.class);
                intent.putExtra("category", jobCategoryAdapter.getItem(i).toString());
                startActivity(intent);
            });
        }
    }
}
