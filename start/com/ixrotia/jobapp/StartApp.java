/*
 * Runs the whole app from the outside as a single Robolectric test. The job server is started
 * first, and its address is put in a system property before any activity is built. The run then
 * launches the launcher activity and follows every activity the app starts, until five seconds
 * pass without a new one. Sign-in requests are answered on the current screen instead of being
 * opened. The last screen reached is laid out at a fixed size, printed and drawn, and the server
 * is stopped.
 */
package com.ixrotia.jobapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import jobserver.JobServer;

/**
 * The app's start (not a test; see README): starts the web-service stand-in with its seed,
 * launches the launcher activity under Robolectric and follows the app to the screen it lands on,
 * then prints that screen's texts and saves a picture of it as target/screen.png. The account
 * picker answers with -Daccount=id,email,name when given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        JobServer server = new JobServer(new File("stubs/server/seed.json"));
        // This is set before the first activity is built, so the app reads the job server's
        // address.
        System.setProperty("jobapp.baseUrl", server.baseUrl());
        // The limit of 3 keeps any further commas in the name, so "a,b,c,d" gives the name "c,d".
        // Without the property, no account is used.
        String[] account = System.getProperty("account", "").isEmpty() ? null : System.getProperty("account").split(",", 3);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = open(launch);
        for (Intent next; (next = waitForNext()) != null; ) {
            // The sign-in intent is not opened as a screen. It is answered on the current screen
            // with the account as extras, and that screen stays current.
            if (GoogleSignInClient.ACTION_SIGN_IN.equals(next.getAction())) {
                shadowOf(screen).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("id", account[0]).putExtra("email", account[1]).putExtra("name", account[2]));
            } else {
                screen = open(next);
                // On the login screen, tapping sign-in starts the sign-in intent, which the loop
                // answers on its next round.
                if (account != null && screen instanceof LoginActivity) screen.findViewById(R.id.sign_in_button).performClick();
            }
        }

        View root = screen.getWindow().getDecorView();
        // The view tree is measured and laid out explicitly at exactly 720 by 1280, so the text
        // dump and the drawing both have bounds matching the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        // The server is stopped only after the picture is saved.
        server.stop();
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class named in the intent's component is built, and setup runs it through create,
        // start and resume, with the intent as its launch intent.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** The next activity that the app starts, or null once it has started nothing for five seconds. */
    private static Intent waitForNext() throws InterruptedException {
        // The loop polls every 20 ms for up to 5000 ms. Each round idles the main looper so that
        // callbacks and posts run, and the sleep gives background work time to finish.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only non-empty texts are printed, each indented by two spaces, in tree order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
