/*
 * Shows saved jobs from the local database as a tappable list, with a banner ad underneath.
 * onCreate fills jobList through loadDataFromDB. Only when at least one row was read does it hide
 * the empty label and give the RecyclerView a layout manager and a MyAdapter1, which reports taps
 * back to onItemClicked. loadDataFromDB checks eight static int flags on SplashActivity; each flag
 * equal to 1 runs its own DBHelper query and appends every returned row as a Job1. Tapping a job
 * opens JobViewActivity with that job's id.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.SplashActivity;
import com.ixrotia.jobapp.adapters.JobsAdapter;
import com.ixrotia.jobapp.adapters.MyAdapter1;
import com.ixrotia.jobapp.adapters.SelectListner1;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.helpers.DBHelper1;
import com.ixrotia.jobapp.model.Job1;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SelectListner1 so the adapter can call onItemClicked on this activity for each tapped
 * row.
 */
public class SavedJobsActivity extends AppCompatActivity implements SelectListner1 {

    DBHelper db;
    DBHelper1 db1;
    private AdView adView;
    /**
     * Collects rows from every enabled query in loadDataFromDB. It is created in onCreate before
     * loading so the appends have a list to go into, then handed to MyAdapter1.
     */
    List<Job1> jobList;
    private RecyclerView listView;
    TextView empty;
    private JobsAdapter jobsAdapter;

    /**
     * Per-row scratch values: loadDataFromDB overwrites all of them for each cursor row before
     * building a Job1, so after loading they hold only the last row read.
     */
    String id, status, title, email, contact, category, sector, district, description, publish_date, deadline, logo, image_path, appearance;
    String fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_jobs);

        listView = findViewById(R.id.listViewJobsFav);
        empty = findViewById(R.id.textViewNoSavedJobs);

        jobList = new ArrayList<>();
        // The helper must exist before loadDataFromDB, which calls its readAllData2 through
        // readAllData9 methods.
        db = new DBHelper(this);

        // Loading runs directly on the calling thread before the size check below, so the list is
        // complete when the choice between list and empty label is made.
        loadDataFromDB();

        // With zero rows, the empty label keeps its layout visibility and the RecyclerView gets no
        // layout manager or adapter, so it shows nothing.
        if (jobList.size() != 0) {
            // INVISIBLE hides the label but still reserves its space in the layout, unlike GONE.
            empty.setVisibility(View.INVISIBLE);
            listView.setLayoutManager(new LinearLayoutManager(this));
            // The activity is passed twice: once as the Context and once as the SelectListner1
            // that receives item taps.
            listView.setAdapter(new MyAdapter1(this, jobList, this));
        }

        // Ads are set up whether or not any saved jobs were found.
        initAds();

    }

    /**
     * The blocks run in a fixed order (acc, ban, it, man, mar, log, tou, gar). The list therefore
     * holds all rows of the first enabled query, then all rows of the next, and so on. For
     * example, with only ban and gar equal to 1 and two rows each, the list ends with four jobs,
     * ban's two first. Nothing is cleared beforehand, so calling this again would append the same
     * rows a second time.
     */
    public void loadDataFromDB() {
        // Only the exact value 1 enables a block; any other value skips that query entirely.
        if (SplashActivity.acc == 1) {
            try (Cursor cursor = db.readAllData2()) {
                // A count of zero skips the loop, leaving jobList unchanged for this block.
                if (cursor.getCount() != 0) {
                    while (cursor.moveToNext()) {
                        // Columns are read by position, 0 through 14, so each query has to return
                        // at least 15 columns in this order; any exception while reading is caught
                        // below.
                        id = cursor.getString(0);
                        title = cursor.getString(1);
                        status = cursor.getString(2);
                        category = cursor.getString(3);
                        description = cursor.getString(4);
                        // Contact comes before email here, and the Job1 constructor below takes
                        // them in this same column order, not in the order the fields are
                        // declared.
                        contact = cursor.getString(5);
                        email = cursor.getString(6);
                        district = cursor.getString(7);
                        publish_date = cursor.getString(8);
                        deadline = cursor.getString(9);
                        image_path = cursor.getString(10);
                        logo = cursor.getString(11);
                        sector = cursor.getString(12);
                        appearance = cursor.getString(13);
                        fav = cursor.getString(14);

                        // Arguments follow cursor column order 0 to 14, with fav last.
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    // The cursor is released once every row has been copied into a Job1.
                    cursor.close();
                }
            } catch (Exception e) {
                // Any exception from the query or from reading ends this block only. Rows already
                // appended stay in jobList, and the remaining flag blocks still run.
                Log.d("error",String.valueOf(e));
            }
        }

        // Same row mapping as the block above, applied to the readAllData3 result and appended
        // after it.
        if (SplashActivity.ban == 1) {
            try (Cursor cursor = db.readAllData3()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

        // Same mapping for readAllData4, appended after the earlier blocks' rows.
        if (SplashActivity.it == 1) {
            try (Cursor cursor = db.readAllData4()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

        // Same mapping for readAllData6.
        if (SplashActivity.man == 1) {
            try (Cursor cursor = db.readAllData6()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

        // Same mapping for readAllData5.
        if (SplashActivity.mar == 1) {
            try (Cursor cursor = db.readAllData5()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

        // Same mapping for readAllData7.
        if (SplashActivity.log == 1) {
            try (Cursor cursor = db.readAllData7()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

        // Same mapping for readAllData8.
        if (SplashActivity.tou == 1) {
            try (Cursor cursor = db.readAllData8()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

        // Last block. After it returns, onCreate decides between showing the list and the empty
        // label.
        if (SplashActivity.gar == 1) {
            try (Cursor cursor = db.readAllData9()) {
                if (cursor.getCount() != 0) {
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
                        fav = cursor.getString(14);
                        jobList.add(new Job1(id, title, status, category, description, contact, email, district, publish_date, deadline, image_path, logo, sector, appearance,fav));
                    }
                    cursor.close();
                }
            } catch (Exception e) {
                Log.d("error",String.valueOf(e));
            }
        }

    }

    private void initAds() {
        // The banner placement id comes from a string resource, and a fixed 50 dp banner height is
        // requested.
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
        // adView stays null if initAds never ran. Destroying it before super releases the ad while
        // the activity still exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the action bar behaves exactly like Back, returning to whatever activity lies
        // below rather than to a fixed parent.
        onBackPressed();
        return true;
    }

    @Override
    public void onItemClicked(Job1 list) {
        Intent intent = new Intent(this, JobViewActivity.class);
        // Only the id reaches JobViewActivity, under the key jobId; the other Job1 fields are not
        // passed along.
        intent.putExtra("jobId", list.getId());
        startActivity(intent);
    }
}
