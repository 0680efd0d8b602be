/*
 * Tests of favourites and saved jobs from a job seeker's side. Tapping a row's heart writes the
 * job to, or deletes it from, the local table that DBHelper1 reads, and `favouriteRows` reads that
 * table back. The saved-jobs screen lists jobs from the categories whose flags are set in
 * interested.json. That file must be written before the app starts, which is why `savedJobs`
 * writes it first and only then opens the screen from the menu.
 */
package com.ixrotia.jobapp.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper1;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The hearts on list rows (jobsF.db) and the saved-jobs screen (the categories ticked as interesting). */
public class FavouritesAndSavedJobsTest extends AppTest {

    /**
     * Each row is rendered as columns 0, 1 and 14 joined by spaces, for example "2 QA Analyst
     * yes". The try block closes the cursor once it is read.
     */
    private List<String> favouriteRows() {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = new DBHelper1(app).readAllData()) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(14));
        }
        return rows;
    }

    /** Starts the app with these interest flags in interested.json and opens saved jobs from the menu. */
    private SavedJobsActivity savedJobs(String flags) throws Exception {
        // Each flag is a 0 or 1 for one category position. This file is written before startApp so
        // the saved-jobs screen reads these flags.
        try (FileOutputStream out = app.openFileOutput("interested.json", Context.MODE_PRIVATE)) {
            out.write(flags.getBytes());
        }
        MainActivity main = startApp("seeker-1", "nimal@example.com", "Nimal Perera");
        shadowOf(main).clickMenuItem(R.id.fav);
        return open(nextStarted());
    }

    @Test
    public void homeRowHeartsSaveAndRemoveTheJob() {
        MainActivity main = startApp("seeker-1", "nimal@example.com", "Nimal Perera");
        RecyclerView list = main.findViewById(R.id.listViewJobsHome);
        // The returned titles are dropped; the call is made for its effect on the list, before
        // getChildAt reads row 1.
        titles(list);
        View row = list.getChildAt(1);
        // sound1 and sound2 are the two hearts, shown in turn. Tapping sound1 stores the job and
        // swaps in sound2.
        row.findViewById(R.id.sound1).performClick();
        assertEquals("Added favourite Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.sound2).getVisibility());
        assertEquals(List.of("2 QA Analyst yes"), favouriteRows());

        // Tapping sound2 removes the stored row and brings back sound1, so the table ends empty.
        row.findViewById(R.id.sound2).performClick();
        assertEquals("Delete favourite Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row.findViewById(R.id.sound1).getVisibility());
        assertEquals(List.of(), favouriteRows());
    }

    @Test
    public void savedJobsListTheTickedCategoriesWithHearts() throws Exception {
        // The flags at positions 2 and 3 are set, giving these three jobs.
        SavedJobsActivity saved = savedJobs("[0,0,1,1,0,0,0,0]");
        // On this screen the empty label is hidden with INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, saved.findViewById(R.id.textViewNoSavedJobs).getVisibility());
        RecyclerView list = saved.findViewById(R.id.listViewJobsFav);
        assertEquals(List.of("Software Engineer", "QA Analyst", "HR Executive"), titles(list));

        View row = list.getChildAt(2);
        row.findViewById(R.id.sound1).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.sound2).getVisibility());
        assertEquals(List.of("5 HR Executive yes"), favouriteRows());
        // Rebinding row 2 shows that the filled heart comes from the stored favourite, not just
        // from the earlier tap on the same view.
        list.getAdapter().notifyItemChanged(2);
        titles(list);
        row = list.getChildAt(2);
        assertEquals(View.VISIBLE, row.findViewById(R.id.sound2).getVisibility());
        row.findViewById(R.id.sound2).performClick();
        // Removing the favourite hides sound2 with INVISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.sound2).getVisibility());
        assertEquals(List.of(), favouriteRows());

        row.performClick();
        // Tapping a row opens the job view, passing the row's id as the "jobId" extra.
        assertEquals("5", nextStarted().getStringExtra("jobId"));
    }

    @Test
    public void tickedCategoryWithoutJobsShowsTheEmptyLabel() throws Exception {
        // Only the flag at position 4 is set, and that category has no jobs. The label shows, and
        // no adapter is attached at all.
        SavedJobsActivity saved = savedJobs("[0,0,0,0,1,0,0,0]");
        assertEquals(View.VISIBLE, saved.findViewById(R.id.textViewNoSavedJobs).getVisibility());
        assertNull(((RecyclerView) saved.findViewById(R.id.listViewJobsFav)).getAdapter());
    }
}
