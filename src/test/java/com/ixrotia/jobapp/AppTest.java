package com.ixrotia.jobapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.ixrotia.jobapp.helpers.Globals;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
