/*
 * Shows one job's details read from the local database. onCreate takes the job id from the
 * launching Intent, copies each matching row's columns into the fields and into jobList, fills the
 * views from those fields, loads the job image and logo with Glide, then adds a banner ad. The
 * contact helpers register a button listener that opens a chooser dialog, which starts a dial or
 * email Intent. jobDelete asks the remote service to delete the job and removes the local row only
 * after the server confirms. The options menu opens the saved-jobs or account screens or closes
 * this one.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.webservice.AppClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JobViewActivity extends AppCompatActivity {

    /**
     * Set from the last Google sign-in; the library returns null when no account has signed in.
     */
    private GoogleSignInAccount account;

    private RelativeLayout progressBar;
    private AdView adView;
    private Button btnDelete,btnContact;
    List<Job> jobList;
    private DBHelper dbHelper;
    /**
     * Hold the columns of the last row read in onCreate; they stay null when no row matches the id
     * or the query throws, and the views then receive null.
     */
    String id,sector,email,contact,category,status,title,publish_date,deadline,image_path,logo,district,description,appearance;
    private ImageView imageViewFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        account= GoogleSignIn.getLastSignedInAccount(JobViewActivity.this );
        TextView textViewDeadline=findViewById(R.id.textViewDeadline);
        TextView textViewJobPosted=findViewById(R.id.textViewJobPosted);
        TextView textViewSector=findViewById(R.id.textViewSector);
        TextView textViewJobTitle=findViewById(R.id.textViewJobTitle);
        TextView textViewJobType=findViewById(R.id.textViewJobType);
        TextView textViewEmail=findViewById(R.id.textViewEmail);
        ImageView imageViewJobLogo=findViewById(R.id.imageViewJobLogo);
        ImageView imageViewJobDescription=findViewById(R.id.imageViewJobDescription);
        btnContact=findViewById(R.id.btnContact);
        btnDelete=findViewById(R.id.btnDelete);
        Intent intent=getIntent();
        // jobId is null if the extra is absent; owner falls back to 0 when the launcher did not
        // pass it.
        String jobId=intent.getStringExtra("jobId");
        int owner=intent.getIntExtra("owner",0);

        jobList = new ArrayList<>();
        dbHelper=new DBHelper(JobViewActivity.this);

        // The query and column reads share one try, so any exception is only logged under the tag
        // "error" and the screen still fills with whatever fields were assigned before it.
        try (Cursor cursor = dbHelper.readAllData37(jobId)) {
            if(cursor.getCount()==0){
                // no stored job for this id
            }else{
                // Columns 0 to 13 are read by position, so the query's column order must match
                // this order and the Job constructor's argument order. Each row overwrites the
                // fields: with several matches, jobList keeps them all but the views show the
                // last.
                while(cursor.moveToNext()){
                    id = cursor.getString(0);
                    title = cursor.getString(1);
                    status = cursor.getString(2);
                    category = cursor.getString(3);
                    description = cursor.getString(4);
                    contact = cursor.getString(5);
                    email = cursor.getString(6);
                    district = cursor.getString(7);
                    publish_date = cursor.getString(8);
                    deadline = cursor.getString(9);
                    image_path = cursor.getString(10);
                    logo = cursor.getString(11);
                    sector = cursor.getString(12);
                    appearance = cursor.getString(13);
                    jobList.add(new Job(id,title,status,category, description, contact, email, district, publish_date, deadline, image_path,logo, sector, appearance));

                }
                cursor.close();
            }

        }catch (Exception e){
            Log.d("error", String.valueOf(e));
        }

        textViewJobTitle.setText(title);
        textViewJobPosted.setText(publish_date);
        textViewDeadline.setText(deadline);
        textViewEmail.setText(email);
        textViewSector.setText(sector);
        textViewJobType.setText(appearance);
        setContact(contact, email);

        // Only the job's owner, who opens it with the "owner" extra 1, can delete it.
        btnDelete.setVisibility(owner == 1 ? View.VISIBLE : View.GONE);
        btnDelete.setOnClickListener(v -> jobDelete(Integer.parseInt(jobId)));

        // job_sample is shown while the image loads and again if the load fails.
        Glide.with(JobViewActivity.this)
                .load(image_path)
                .placeholder(R.drawable.job_sample)
                .error(R.drawable.job_sample)
                .into(imageViewJobDescription);
        Glide.with(JobViewActivity.this)
                .load(logo)
                .placeholder(R.drawable.job_sample)
                .error(R.drawable.job_sample)
                .into(imageViewJobLogo);

        initAds();
    }

    /**
     * The banner is added to the adsBar container before loadAd, so the ad view is already in the
     * layout when its content arrives.
     */
    private void initAds() {

        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.adsBar);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onDestroy() {

        // adView is null if onCreate stopped before initAds ran, so the check avoids a crash on
        // destroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The request runs asynchronously and Retrofit delivers these callbacks on the main thread,
     * which lets them show toasts. Only status 200 removes the local row; any other code, even
     * another 2xx, shows the generic message, and a network failure shows the throwable's message.
     */
    private void jobDelete(int id){

        AppClient.getAPIService()
                .deleteJob(id)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        if(response.code()==200){
                            dbHelper.removeDataJob(id);
                            Toast.makeText(JobViewActivity.this,"Job Removed Successfully.",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(JobViewActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Toast.makeText(JobViewActivity.this,t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Picks the dialog mode from which details are non-null and non-empty. If both are missing, no
     * listener is set and the button does nothing.
     */
    private void setContact(String tel,String email){
        if(tel != null && !tel.isEmpty() && email != null && !email.isEmpty()){
            btnContact.setOnClickListener(v -> showDialog("both",new String[]{tel,email}));
        }else if(tel != null && !tel.isEmpty()){
            btnContact.setOnClickListener(v -> showDialog("tel",new String[]{tel}));
        }else if(email != null && !email.isEmpty()){
            btnContact.setOnClickListener(v -> showDialog("email",new String[]{email}));
        }
    }

    private void email(String to){
        Intent intent=new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" +to));
        startActivity(intent);
    }
    private void call(String tel){
        // Spaces are removed before building the URI, e.g. "011 234 5678" dials "tel:0112345678".
        tel=tel.replace(" ","");
        Intent intent=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +tel));
        startActivity(intent);
    }


    /**
     * option selects the item list, and callDetails must match it: for "both", index 0 is the
     * phone and index 1 the email; otherwise it holds the single value. An unrecognised option
     * adds no items, so the dialog shows only its title.
     */
    private void showDialog(String option,String[] callDetails){
        AlertDialog.Builder builder=new AlertDialog.Builder(JobViewActivity.this);
        builder.setTitle("Contact Option");
        // The two-slot array serves only "both"; the single-option cases replace it with a
        // one-slot array, so which can only be 0 there.
        String[] choice = new String[2];
        switch(option){
            case "both":
                choice[0] = "Call " + callDetails[0];
                choice[1] = "Email " + callDetails[1];
                builder.setItems(choice, (dialog, which) -> {
                    if(which == 0){
                        call(callDetails[0]);
                    }else{
                        email(callDetails[1]);
                    }
                });
                break;
            case "tel":
                choice = new String[1];
                choice[0] = "Call " + callDetails[0];
                builder.setItems(choice, (dialog, which) -> {
                    if(which == 0){
                        call(callDetails[0]);
                    }
                });
                break;
            case "email":
                choice = new String[1];
                choice[0] = "Email " + callDetails[0];
                builder.setItems(choice, (dialog, which) -> {
                    if(which == 0){
                        email(callDetails[0]);
                    }
                });
                break;
        }

        builder.show();
    }



    private boolean isFavourite(Job job) {

        Cursor cursor = dbHelper.getDataFav();
        boolean source = false;

        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {



            }
        }



        return source;
    }

    private void addToFavourite(Job job) {



    }

    private void removeFromFavourites(Job job) {



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Saved jobs opens on top of this screen, so back returns here. The account screen
            // finishes this one, so back skips it, and exit just closes this screen.
            case R.id.fav:
                Intent intent = new Intent(JobViewActivity.this, SavedJobsActivity.class);
                startActivity(intent);
                return true;
            case R.id.account:
                Intent intent1 = new Intent(JobViewActivity.this, AccountActivity1.class);
                startActivity(intent1);
                finish();
                return true;
            case R.id.exit:
                finish();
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
