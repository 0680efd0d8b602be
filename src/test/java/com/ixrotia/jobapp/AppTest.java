package com.ixrotia.jobapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrotia.jobapp.helpers.Globals;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jobserver.JobServer;

/** Starts the web-service stand-in once, with the seed's data before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static JobServer server;
    protected Globals app;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new JobServer(new File("stubs/server/seed.json"));
            System.setProperty("jobapp.baseUrl", server.baseUrl());
        } else {
            server.reset();
        }
        app = (Globals) RuntimeEnvironment.getApplication();
        SplashActivity.acc = SplashActivity.ban = SplashActivity.it = SplashActivity.man = 0;
        SplashActivity.mar = SplashActivity.log = SplashActivity.tou = SplashActivity.gar = 0;
    }

    /** Plays Google's account picker answering with this account. */
    protected void signIn(String id, String email, String name) {
        GoogleSignIn.getClient(app, GoogleSignInOptions.DEFAULT_SIGN_IN);
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra("id", id).putExtra("email", email).putExtra("name", name));
    }

    /** Runs the main looper until the condition holds, while HTTP calls finish on their threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the next activity that the app starts. */
    protected Intent waitForStarted() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app from SplashActivity with this account signed in, and opens the screen it lands on. */
    protected <T extends Activity> T startApp(String id, String email, String name) {
        signIn(id, email, name);
        Robolectric.buildActivity(SplashActivity.class).setup();
        return open(waitForStarted());
    }

    protected static ListView laidOut(ListView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Opens the main screen's Job fair tab and returns its category list, laid out. */
    protected static ListView jobFair(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_job_fair);
        waitUntil(() -> main.findViewById(R.id.listViewJobFair) != null
                && ((ListView) main.findViewById(R.id.listViewJobFair)).getAdapter() != null);
        return laidOut(main.findViewById(R.id.listViewJobFair));
    }

    /** The titles of a job list's rows, once it is laid out. */
    protected static List<String> titles(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.textViewTitle)).getText().toString());
        return titles;
    }

    /** The texts of the visible TextViews under the view, buttons included. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
