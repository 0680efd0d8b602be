/*
 * Tests the local account screen that is opened from a job's menu. account opens job 1's view,
 * picks the account menu item, and opens the started screen. ticks reads the eight category boxes
 * in BOXES order. The tests cover interest ticks taken from static flags on the splash class and
 * written to interested.json on back, a picked picture that is shown and stored through DBHelper2,
 * and the saved-jobs and sign-out buttons.
 */
package com.ixrotia.jobapp.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.SplashActivity;
import com.ixrotia.jobapp.helpers.DBHelper2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Native graphics mode lets the picked image decode into a real bitmap, with a width and height to
 * compare.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountActivity1Test extends AppTest {
    /**
     * This order matches the digits written to interested.json, first box first.
     */
    private static final int[] BOXES = {R.id.checkBoxAcc, R.id.checkBoxBan, R.id.checkBoxIT, R.id.checkBoxMan,
            R.id.checkBoxMar, R.id.checkBoxLog, R.id.checkBoxTou, R.id.checkBoxGar};

    /** Opens the local account screen the way the app does, from a job's menu. */
    private AccountActivity1 account() {
        JobViewActivity job = open(new Intent(app, JobViewActivity.class).putExtra("jobId", "1"));
        shadowOf(job).clickMenuItem(R.id.account);
        return open(nextStarted());
    }

    private static List<Boolean> ticks(Activity screen) {
        List<Boolean> ticks = new ArrayList<>();
        for (int box : BOXES) ticks.add(((CheckBox) screen.findViewById(box)).isChecked());
        return ticks;
    }

    @Test
    public void ticksAreSavedOnBackAndReadAtTheNextStart() throws Exception {
        // The screen starts its boxes from these static flags, which here tick the first and last
        // boxes.
        SplashActivity.acc = 1;
        SplashActivity.gar = 1;
        AccountActivity1 screen = account();
        assertEquals(List.of(true, false, false, false, false, false, false, true), ticks(screen));
        screen.findViewById(R.id.checkBoxIT).performClick();
        screen.findViewById(R.id.checkBoxAcc).performClick();
        screen.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        try (FileInputStream in = app.openFileInput("interested.json")) {
            // After the clicks the IT box is ticked and the first box unticked, so positions 2 and
            // 7 hold 1.
            assertEquals("[0,0,1,0,0,0,0,1]", new String(in.readAllBytes()));
        }

        // The it and gar flags are cleared and acc is left at 1, yet the next screen shows the
        // saved pattern, so the splash start restored the flags from the file.
        SplashActivity.it = SplashActivity.gar = 0;
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(List.of(false, false, true, false, false, false, false, true), ticks(account()));
    }

    @Test
    public void pickedPictureIsShownStoredAndShownAgain() {
        AccountActivity1 screen = account();
        screen.findViewById(R.id.btnChangeUserImage).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // The screen shows the picked image Uri and stores one row under key 1 in DBHelper2.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageViewUser)).getDrawable()).getBitmap();
        assertEquals(1, new DBHelper2(app).readAllData("1").getCount());

        // A fresh screen must show an image of the same size, so the picture survives leaving the
        // screen.
        Bitmap again = ((BitmapDrawable) ((ImageView) account().findViewById(R.id.imageViewUser)).getDrawable()).getBitmap();
        assertEquals(shown.getWidth(), again.getWidth());
        assertEquals(shown.getHeight(), again.getHeight());
    }

    @Test
    public void savedJobsAndSignOut() {
        AccountActivity1 screen = account();
        screen.findViewById(R.id.btnSavedJobs).performClick();
        assertEquals(SavedJobsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Each button finishes the screen after starting the next one, so a second screen is
        // opened to test sign-out.
        assertTrue(screen.isFinishing());
        AccountActivity1 other = account();
        other.findViewById(R.id.btnSignOut).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }
}
