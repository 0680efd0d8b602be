/*
 * Shows one user's name and their CV in a WebView, with a banner ad and the shared main menu. The
 * user id, name and CV file name arrive as Intent extras. The file name is appended to a fixed
 * upload base address, and that address is loaded through the Google Docs viewer as its url
 * parameter. A missing or zero user id shows an error toast and goes back instead of loading
 * anything.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixrotia.jobapp.R;

public class UserViewActivity extends AppCompatActivity{

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_view);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView name = findViewById(R.id.textViewName);
        WebView webView = findViewById(R.id.webViewUserCV);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);

        Intent intent = getIntent();
        // getIntExtra returns 0 when userId is absent, so 0 serves as the missing-id marker
        // checked below.
        int id = intent.getIntExtra("userId", 0);
        String userName = intent.getStringExtra("userName");
        // Built before the id check; if the cvUrl extra is absent, string concatenation makes the
        // address end in the text null.
        String cvUrl = "https://www.jobs.example/jobandroidapp/user_uploads/user_cv/" + intent.getStringExtra("cvUrl");

        if (id == 0){
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show();
            // onBackPressed does not return from onCreate, so initAds below still runs for this
            // closing activity.
            onBackPressed();
        }else{
            name.setText(userName);
            webView.loadUrl("https://docs.google.com/viewer?url=" + cvUrl);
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
                Intent intent = new Intent(UserViewActivity.this, SavedJobsActivity.class);
                startActivity(intent);
                return true;
            case R.id.account:
                // Account replaces this screen: finish removes it, so Back from the account screen
                // skips it. Fav, by contrast, stacks SavedJobsActivity on top.
                startActivity(new Intent(UserViewActivity.this, AccountActivity1.class));
                finish();
                return true;
            case R.id.exit:
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity.
                finishAffinity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
