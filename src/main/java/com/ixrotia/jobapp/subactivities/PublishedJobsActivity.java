/*
 * Shows the published-jobs screen with a floating button for posting a new job and a banner ad.
 * onCreate sets the layout and the up arrow, lists the jobs the signed-in employer posted (from
 * the web service's job list), sends button taps to AddJobActivity and then attaches the ad. A
 * tapped job opens as its owner's. onDestroy releases the ad, and up navigation behaves like Back.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.adapters.MyAdapter;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.webservice.AppClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublishedJobsActivity extends AppCompatActivity {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_published_jobs);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(PublishedJobsActivity.this);
        DBHelper dbHelper = new DBHelper(this);

        TextView noJobTxt = findViewById(R.id.textViewNoPublishedJobs);

        FloatingActionButton btnPost = findViewById(R.id.btnPostJob);

        RecyclerView listView = findViewById(R.id.listViewPublishedJobs);
        listView.setLayoutManager(new LinearLayoutManager(this));
        AppClient.getAPIService().getAllJobs().enqueue(new Callback<List<Job>>() {
            @Override
            public void onResponse(Call<List<Job>> call, Response<List<Job>> response) {
                if (response.code() == 200) {
                    List<Job> jobList = new ArrayList<>();
                    for (Job job : response.body()) {
                        if (acct.getEmail().equals(job.getUser_added())) jobList.add(job);
                    }
                    if (!jobList.isEmpty()) noJobTxt.setVisibility(View.GONE);
                    listView.setAdapter(new MyAdapter(PublishedJobsActivity.this, jobList, job -> {
                        Intent intent = new Intent(PublishedJobsActivity.this, JobViewActivity.class);
                        intent.putExtra("jobId", job.getId());
                        intent.putExtra("owner", 1);
                        startActivity(intent);
                    }));
                } else {
                    Toast.makeText(PublishedJobsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Job>> call, Throwable t) {
                Toast.makeText(PublishedJobsActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        // Opens AddJobActivity on top without finishing this screen, so Back returns here.
        btnPost.setOnClickListener(view -> {
            startActivity(new Intent(PublishedJobsActivity.this, AddJobActivity.class));
        });

        initAds();
    }

    /**
     * Must run after setContentView, because the adsBar container is looked up in that layout
     * before the banner is added and loaded.
     */
    private void initAds(){
        // init adView
        adView = new AdView(
                this,
                getString(R.string.fb_banner_ad_id),
                AdSize.BANNER_HEIGHT_50
        );

        // add adView to layout
        final LinearLayout adsBar = findViewById(R.id.adsBar);
        adsBar.addView(adView);

        // load banner ad
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // destroy adView and call super
        if (adView != null) {
            // Releases the banner before the superclass teardown; the null check covers an
            // onCreate that ended before initAds ran.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to whichever activity launched this screen.
        onBackPressed();  //Goto previous activity
        return true;
    }
}
