/*
 * Shows the jobs for one category, named by the "category" extra of the launching Intent. onCreate
 * reads that name and fills jobList through loadDataFromDB. Only after that does it wrap the list
 * in a MyAdapter on the RecyclerView, so all rows are in place before the adapter first lays them
 * out. Each category name picks its own DBHelper query, and every row is copied column by column
 * into the shared string fields and then into a new Job. Tapping a row comes back through
 * onItemClicked, which opens the job's detail screen by id, and a banner ad is attached below the
 * list.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.adapters.MyAdapter;
import com.ixrotia.jobapp.adapters.SelectListner;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Job;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements SelectListner so the activity itself can be handed to MyAdapter as the click
 * callback; row taps arrive in onItemClicked.
 */
public class JobsByCategoryActivity extends AppCompatActivity implements SelectListner {

    /**
     * Appended to by loadDataFromDB and passed to MyAdapter as the same list instance, so the
     * adapter displays exactly what was loaded here.
     */
    List<Job> jobList;
    private RecyclerView listView;
    private DBHelper dbHelper;

    /**
     * Scratch holders that each cursor row overwrites before building its Job; after loading they
     * only hold the values of the last row read.
     */
    String id,status,title,category,description,contact,email,district,publish_date,deadline,image_path;

    String sector,appearance;

    String logo;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jobs_by_category);

        // Turns on the up arrow in the action bar; pressing it is handled by onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // May be null when the extra is absent; loadDataFromDB then matches no branch and the list
        // stays empty.
        String Cat = getIntent().getStringExtra("category");

        listView = findViewById(R.id.listViewJobsByCategory);
        TextView noJobsTxt = findViewById(R.id.textViewNoJobsFound);

        jobList = new ArrayList<>();
        dbHelper = new DBHelper(JobsByCategoryActivity.this);

        // Loads before the adapter is created below, so the first layout already sees every row
        // without any change notification.
        loadDataFromDB(Cat);
        if (jobList.size() != 0) noJobsTxt.setVisibility(View.INVISIBLE);

        listView.setLayoutManager(new LinearLayoutManager(JobsByCategoryActivity.this));
        listView.setAdapter(new MyAdapter(JobsByCategoryActivity.this, jobList, this));

        initAds();
    }

    /**
     * Chooses one DBHelper query by an exact, case-sensitive match on the category name and turns
     * every row into a Job appended to jobList. The mapping is Accounting to readAllData2, Banking
     * to 3, IT to 4, Marketing to 5, Management to 6, Logistics to 7, Tourism to 8, Garment &
     * Apparel Manufacturing to 9 and Other to 10. Any other name, including null, adds nothing.
     * The list is never cleared here, so a second call appends the same rows again.
     */
    public void loadDataFromDB(String Cat){

        // Objects.equals compares without throwing when Cat is null, which lets a missing extra
        // fall through every branch.
        if (Objects.equals(Cat, "Accounting")) {
            try (final Cursor cursor = dbHelper.readAllData2()) {

                // A query with no rows adds nothing, and the list stays empty.
                if (cursor.getCount() == 0) {
                    //empty

                } else {
                    // The cursor starts before the first row, and moveToNext returns false after
                    // the last one, so each row is visited exactly once.
                    while (cursor.moveToNext()) {

                        // Columns are read by fixed position: 0 id, 1 title, 2 status, 3 category,
                        // 4 description, 5 contact, 6 email, 7 district, 8 publish_date, 9
                        // deadline, 10 image_path, 11 logo, 12 sector, 13 appearance. A query
                        // returning columns in another order would put values into the wrong Job
                        // fields without any error.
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

                            // The Job arguments follow the same order as the columns read above,
                            // so logo sits between image_path and sector.
                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));

                    }
                    cursor.close();
                }
            } catch (Exception e) {
                // Any exception from the query or the row reads is logged under the tag "error"
                // and swallowed. Rows added before the failure stay in jobList and are still
                // shown.
                Log.d("error",String.valueOf(e));
            }

        } else if (Objects.equals(Cat, "Banking")) {
            // Same row-to-Job copy as the Accounting branch, but the rows come from
            // readAllData3.
            try (final Cursor cursor = dbHelper.readAllData3()) {

                if (cursor.getCount() == 0) {
                    //empty

                } else {
                    while (cursor.moveToNext()) {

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

                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance));

                    }

                    cursor.close();
                }
            }catch (Exception e){
                Log.d("error",String.valueOf(e));
            }

        } else if (Objects.equals(Cat, "IT")) {
            // Same copy as above, using readAllData4 for the IT name.
            try (final Cursor cursor = dbHelper.readAllData4()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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
                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));

                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        } else if (Objects.equals(Cat, "Marketing")) {
            // Same copy, using readAllData5 for Marketing.
            try (final Cursor cursor = dbHelper.readAllData5()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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
                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo,sector,appearance));

                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        } else if (Objects.equals(Cat, "Management")) {
            // Same copy, using readAllData6 for Management.
            try (final Cursor cursor = dbHelper.readAllData6()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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
                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));

                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        } else if (Objects.equals(Cat, "Logistics")) {
            // Same copy, using readAllData7 for Logistics.
            try (final Cursor cursor = dbHelper.readAllData7()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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
                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));

                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        }
        else if (Objects.equals(Cat, "Tourism")) {
            // Same copy, using readAllData8 for Tourism.
            try (final Cursor cursor = dbHelper.readAllData8()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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

                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));

                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        }
        else if (Objects.equals(Cat, "Garment & Apparel Manufacturing")) {
            // The name must match "Garment & Apparel Manufacturing" exactly, including the
            // ampersand and spaces, to reach readAllData9.
            try (final Cursor cursor = dbHelper.readAllData9()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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

                            jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));

                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        }
        else if (Objects.equals(Cat, "Other")) {
            // Same copy, using readAllData10 for Other; this is the last branch, so unmatched
            // names end without loading anything.
            try (final Cursor cursor = dbHelper.readAllData10()) {

                if (cursor.getCount() == 0) {
                    //empty
                } else {
                    while (cursor.moveToNext()) {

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

                        jobList.add(new Job(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector,appearance));


                    }

                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error", String.valueOf(e));
            }
        }

    }

    /**
     * Builds a 50-dp-high banner with the unit id from the string resources, adds it to the adsBar
     * layout and starts loading it. It must run after setContentView, because adsBar is looked up
     * in that layout.
     */
    private void initAds() {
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
            // Releases the banner before the activity is torn down. The null check covers an
            // onCreate that ended before initAds assigned the field.
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The items inflated from main_menu are handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Account opens AccountActivity1 and finishes this screen, so Back does not return here.
        // Exit calls finishAffinity to close this activity and the ones below it in the task.
        // Saved jobs opens SavedJobsActivity and keeps this screen on the back stack. Any other
        // item goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.account) {
            startActivity(new Intent(JobsByCategoryActivity.this, AccountActivity1.class));
            finish();
            return true;
        } else if (id == R.id.exit) {
            finishAffinity();
            return true;
        }

        if(id == R.id.fav){
            startActivity(new Intent(JobsByCategoryActivity.this, SavedJobsActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts like Back, returning to whichever activity launched this one.
        onBackPressed();  //Goto previous activity
        return true;
    }

    /**
     * Tells whether a job's own category string falls under a top-level category name. For
     * example, "IT" covers Networking, Software, Graphics, QA, DB and IT-WEB, so a job whose
     * category is "QA" gives true. "Management" covers only "HR", and an unknown top-level name
     * gives false. Neither cat nor job.getCategory() may be null, since a switch on a null String
     * throws NullPointerException.
     */
    private boolean isInclude(String cat, Job job) {
        switch (cat) {
            case "Accounting":
                switch (job.getCategory()) {
                    case "Accounting":
                    case "Auditing":
                    case "Finance":
                        return true;

                    default:
                        return false;
                }

            case "Banking":
                switch (job.getCategory()) {
                    case "Banking":
                        return true;

                    default:
                        return false;
                }
            case "IT":
                switch (job.getCategory()) {
                    case "Networking":
                    case "Software":
                    case "Graphics":
                    case "QA":
                    case "DB":
                    case "IT-WEB":
                        return true;

                    default:
                        return false;
                }
            case "Marketing":
                switch (job.getCategory()) {
                    case "Marketing":
                    case "Sales":
                    case "Branding":
                    case "Merchandising":
                        return true;

                    default:
                        return false;
                }

            case "Management":
                switch (job.getCategory()) {
                    case "HR":
                        return true;

                    default:
                        return false;
                }
            case "Logistics":
                switch (job.getCategory()) {
                    case "Logistics Ops":
                    case "Warehouse & Stores":
                    case "Transport":
                        return true;

                    default:
                        return false;
                }
            case "Tourism":
                switch (job.getCategory()) {
                    case "Tourism":
                    case "Travel":
                    case "Hotel":
                        return true;

                    default:
                        return false;
                }
            case "Garment & Apparel Manufacturing":
                switch (job.getCategory()) {
                    case "Garment & Apparel Manufacturing":
                        return true;

                    default:
                        return false;
                }
            // "Other" gathers several unrelated job categories; matching is exact, so
            // "Mech/Auto/Civil Engineering & Constructor" must be spelled exactly as it is here.
            case "Other":
                switch (job.getCategory()) {
                    case "Education":
                    case "Other":
                    case "Training":
                    case "Secretary":
                    case "Receptionist":
                    case "Office":
                    case "Wharf":
                    case "Insurance":
                    case "PM":
                    case "Mech/Auto/Civil Engineering & Constructor":
                        return true;

                    default:
                        return false;
                }

            default:
                return false;
        }
    }

    /**
     * Passes only the job id, under the "jobId" extra; JobViewActivity receives nothing else about
     * the job from here.
     */
    @Override
    public void onItemClicked(Job job) {
        Intent intent = new Intent(this, JobViewActivity.class);
        intent.putExtra("jobId",job.getId());
        startActivity(intent);
    }
}
