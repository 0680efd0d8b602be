/*
 * Lists the user profiles whose category matches the category extra, with an empty-state label, a
 * banner ad and the shared main menu. onCreate filters DBHelper's user-category rows to that
 * category, then keeps every stored UserProfile whose Google id appears among the matching rows.
 * The filtered profiles feed a UsersAdapter. Tapping a visible profile opens UserViewActivity with
 * its id, name and CV file name; tapping a profile that is not visible does nothing.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.adapters.UsersAdapter;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Category;
import com.ixrotia.jobapp.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class UsersByCategoryActivity extends AppCompatActivity {

    private DBHelper dbHelper;
    private ListView listViewUsers;
    private List<Category> categoryUsers;
    private List<UserProfile> userProfiles;
    private UsersAdapter usersAdapter;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_by_category);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView noUsers = findViewById(R.id.textViewNoUsers);
        listViewUsers = findViewById(R.id.listViewUsers);
        // The category extra has to be present, since equals is called on it next and in the
        // filter loop.
        String category = getIntent().getStringExtra("category");

        // This one long label is shortened to Garment before matching, so it is compared as
        // Garment against the stored category values. All other labels are compared exactly and
        // case-sensitively.
        if (category.equals("Garment & Apparel Manufacturing")){category="Garment";}

        dbHelper = new DBHelper(this);
        List<Category> allUsersCategory = dbHelper.getDataUserCategory();
        categoryUsers = new ArrayList<>();

        // Keeps matching category rows in their original order; a user with several matching rows
        // appears here more than once.
        for (int i=0; i<allUsersCategory.size(); i++){
            if (allUsersCategory.get(i).getCategory().equals(category)){
                categoryUsers.add(allUsersCategory.get(i));
            }
        }

        // Profiles are loaded only when at least one category row matched.
        if (categoryUsers.size() > 0){
            noUsers.setVisibility(View.GONE);
            listViewUsers.setVisibility(View.VISIBLE);

            List<UserProfile> allUsers = dbHelper.getUserProfiles();
            userProfiles = new ArrayList<>();

            // The outer loop runs over profiles, so the result keeps the order of getUserProfiles.
            // The break stops at the first matching category row, so a profile is added at most
            // once even if its Google id appears in several rows. Example: matching ids A, B, A
            // and profiles B, C, A give B, then A.
            for (int i=0; i<allUsers.size(); i++){

                for (int j=0; j<categoryUsers.size(); j++){

                    if (categoryUsers.get(j).getGoogleId().equals(allUsers.get(i).getGoogleId())){
                        userProfiles.add(allUsers.get(i));
                        break;
                    }

                }

            }

            usersAdapter = new UsersAdapter(userProfiles, this);
            listViewUsers.setAdapter(usersAdapter);
            // Position i indexes userProfiles, the same list handed to the adapter.
            listViewUsers.setOnItemClickListener((adapterView, view, i, l) -> {

                // Profiles whose isVisible is false stay in the list but ignore taps.
                if (userProfiles.get(i).isVisible()) {
                    Intent intent = new Intent(UsersByCategoryActivity.this, UserViewActivity.class);
                    // UserViewActivity treats an id of 0 as missing and goes straight back.
                    intent.putExtra("userId", userProfiles.get(i).getId());
                    intent.putExtra("userName", userProfiles.get(i).getName());
                    intent.putExtra("cvUrl", userProfiles.get(i).getCvUrl());
                    startActivity(intent);
                }

            });

        }else{
            // No category row matched, so getUserProfiles is never called and the list stays
            // hidden and without an adapter.
            noUsers.setVisibility(View.VISIBLE);
            listViewUsers.setVisibility(View.GONE);
        }

        initAds();

    }

    private void initAds() {
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adsBar);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.fav:
                Intent intent = new Intent(UsersByCategoryActivity.this, SavedJobsActivity.class);
                startActivity(intent);
                return true;
            case R.id.account:
                // Account replaces this screen via finish, while fav stacks SavedJobsActivity on
                // top of it.
                startActivity(new Intent(UsersByCategoryActivity.this, AccountActivity1.class));
                finish();
                return true;
            case R.id.exit:
                // Closes this activity and every activity below it in the task that shares its
                // affinity.
                finishAffinity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, returning to whichever activity opened this one.
        onBackPressed();
        return true;
    }
}
