/*
 * Shows the published-jobs screen with a floating button for posting a new job and a banner ad.
 * onCreate sets the layout and the up arrow, sends button taps to AddJobActivity and then attaches
 * the ad. onDestroy releases the ad, and up navigation behaves like Back.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;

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
