/*
 * Tests of the job detail screen, which is opened with a "jobId" and an "owner" flag. Before each
 * test, the splash screen is run until it moves on, which fills the local job database that the
 * view reads. The Contact button offers only the ways of contact the job has, and each choice
 * starts a dial or mail intent. An owner can delete the job, which removes it on the server and,
 * on success only, in the local database. The menu leads to saved jobs or to the account screen,
 * or closes the view.
 */
package com.ixrotia.jobapp.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.SplashActivity;
import com.ixrotia.jobapp.helpers.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class JobViewActivityTest extends AppTest {

    @Before
    public void loadJobs() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waiting for the splash screen's next activity means its loading has finished before a
        // test opens a job.
        waitForStarted();
    }

    /**
     * An owner value of 1 makes the delete button visible; 0 hides it.
     */
    private JobViewActivity job(String id, int owner) {
        return open(new Intent(app, JobViewActivity.class).putExtra("jobId", id).putExtra("owner", owner));
    }

    /** Taps Contact and returns the chooser's items, or null when no chooser opens. */
    private ListView contact(JobViewActivity view) {
        // Resetting first means a null result really means that this tap opened no chooser.
        ShadowDialog.reset();
        view.findViewById(R.id.btnContact).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getListView();
    }

    private static List<String> items(ListView list) {
        List<String> items = new ArrayList<>();
        // Each entry is the adapter item's toString, which is the label the chooser shows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add(list.getAdapter().getItem(i).toString());
        return items;
    }

    @Test
    public void showsTheJobAndItsContactChooser() {
        JobViewActivity view = job("1", 0);
        List<String> texts = texts(view);
        assertTrue(texts.containsAll(List.of("Software Engineer", "2026-12-01", "2027-01-15", "jobs@lankatech.example",
                "පෞද්ගලික", "පූර්ණ කාලීන")));
        assertNotNull(((ImageView) view.findViewById(R.id.imageViewJobDescription)).getDrawable());
        assertNotNull(((ImageView) view.findViewById(R.id.imageViewJobLogo)).getDrawable());
        // Opened with owner 0, the job view hides the delete button.
        assertEquals(View.GONE, view.findViewById(R.id.btnDelete).getVisibility());

        ListView chooser = contact(view);
        assertEquals(List.of("Call 011 234 5678", "Email jobs@lankatech.example"), items(chooser));
        shadowOf(chooser).performItemClick(0);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The spaces in the shown number are removed from the tel: URI.
        assertEquals("tel:0112345678", dial.getDataString());
        shadowOf(contact(view)).performItemClick(1);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:jobs@lankatech.example", mail.getDataString());
    }

    @Test
    public void chooserOffersOnlyWhatTheJobGives() {
        // Job 2 has only an email and job 3 only a phone number, so each chooser offers a single
        // entry.
        assertEquals(List.of("Email qa@lankatech.example"), items(contact(job("2", 0))));
        assertEquals(List.of("Call 081 222 3333"), items(contact(job("3", 0))));
        // This job is added only to the local database, never to the server, so the view must read
        // it locally. Its blank fields leave nothing to offer.
        new DBHelper(app).addDataJob(new com.ixrotia.jobapp.model.Job("9", "Walk-in", "Activated", "Other", "Come in person",
                "", "", "කොළඹ", "2026-12-01", "2027-01-01", "", "", "රජයේ", "පූර්ණ කාලීන"));
        // With no contact details, tapping Contact opens no chooser at all.
        assertNull(contact(job("9", 0)));
    }

    @Test
    public void ownerDeletesTheJob() {
        JobViewActivity view = job("2", 1);
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnDelete).getVisibility());
        view.findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Job Removed Successfully.", ShadowToast.getTextOfLatestToast());
        // A successful delete removes the job both on the server and in the local database.
        assertNull(server.jobs().stream().filter(j -> "2".equals(j.get("id"))).findFirst().orElse(null));
        assertEquals(0, new DBHelper(app).readAllData37("2").getCount());
    }

    @Test
    public void failedDeleteKeepsTheLocalJob() {
        // The failure is set before the view opens, so the delete is the request that fails.
        server.setFailing(true);
        JobViewActivity view = job("2", 1);
        view.findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // After the failed delete, the local copy of the job is kept.
        assertEquals(1, new DBHelper(app).readAllData37("2").getCount());
    }

    @Test
    public void menuOpensSavedJobsAndAccountOrCloses() {
        JobViewActivity view = job("1", 0);
        shadowOf(view).clickMenuItem(R.id.fav);
        assertEquals(SavedJobsActivity.class.getName(), nextStarted().getComponent().getClassName());
        shadowOf(view).clickMenuItem(R.id.account);
        // Opening the account screen also finishes this view, which is why another view is opened
        // for the exit check.
        assertEquals(AccountActivity1.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(view.isFinishing());
        JobViewActivity other = job("1", 0);
        shadowOf(other).clickMenuItem(R.id.exit);
        // The exit item's close only takes effect once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }
}
