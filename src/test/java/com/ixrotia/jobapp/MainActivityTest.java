/*
 * Checks that the main screen opens with three bottom tabs, and that a job written straight into
 * the local database appears in the Home list and opens in the job view when its row is tapped.
 */
package com.ixrotia.jobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.subactivities.JobViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void opensWithThreeTabsAndHomeListsStoredJobs() {
        // The job goes into the database before the activity is built, so the Home list can read
        // it when the screen is created.
        DBHelper db = new DBHelper(app);
        db.addDataJob(new Job("7", "Driver", "Activated", "Transport", "Company van driver", "077 1234567", "", "කොළඹ",
                "2026-12-01", "2027-01-01", "", "", "පෞද්ගලික", "පූර්ණ කාලීන"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(3, tabs.size());
        assertEquals("Home", tabs.getItem(0).getTitle());
        assertEquals("Government", tabs.getItem(1).getTitle());
        assertEquals("Job fair", tabs.getItem(2).getTitle());

        RecyclerView list = main.findViewById(R.id.listViewJobsHome);
        // The explicit measure and layout at a phone-sized 1080 by 1920 make the RecyclerView
        // create its row views, which texts and getChildAt rely on.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).contains("Driver"));

        list.getChildAt(0).performClick();
        Intent started = nextStarted();
        assertEquals(JobViewActivity.class.getName(), started.getComponent().getClassName());
        // The started intent is replayed into a real JobViewActivity to show that it carries
        // enough to display the tapped job.
        JobViewActivity view = Robolectric.buildActivity(JobViewActivity.class, started).setup().get();
        assertTrue(texts(view).contains("Driver"));
    }
}
