/*
 * Drives the Google sign-in flow of the login screen from end to end. signInThrough taps the
 * button, checks that the picker intent is a sign-in action, answers it with an account, and
 * returns the screen that the login then starts. One test follows an account the server does not
 * know: it is registered as a job seeker and sent to the splash screen. The other follows a seeded
 * employer, whose stored name replaces the name the picker reports and whose job-fair tab shows
 * seeker counts per category.
 */
package com.ixrotia.jobapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

public class LoginActivityTest extends AppTest {

    /** Taps the sign-in button and plays the account picker answering with this account. */
    private Intent signInThrough(String id, String email, String name) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        Intent picker = nextStarted();
        // Checking the action here makes a wrong intent fail at this point, rather than later when
        // the result is delivered to it.
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, picker.getAction());
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("id", id).putExtra("email", email).putExtra("name", name));
        // Waits for the next started screen, because the login's answer to the picked account may
        // not have started one yet when receiveResult returns.
        return waitForStarted();
    }

    @Test
    public void unknownAccountIsRegisteredAsJobSeeker() {
        Intent next = signInThrough("new-1", "ruwan@example.com", "Ruwan Jay");
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> stored = server.user("new-1");
        assertEquals("USER", stored.get("user_type"));
        assertEquals("Ruwan Jay", stored.get("user_name"));
        assertEquals("Ruwan Jay", app.getUser().getName());
        assertEquals("ruwan@example.com", GoogleSignIn.getLastSignedInAccount(app).getEmail());
    }

    @Test
    public void employerIsFetchedNotRegisteredAgainAndSeesSeekerCounts() {
        // The picker reports a different name from the one the server holds, and the assertions
        // below show the server's name is kept.
        open(signInThrough("employer-1", "hr@lankatech.example", "Someone Else"));
        ListView categories = jobFair(open(waitForStarted()));
        assertEquals("EMPLOYER", app.getUser().getType());
        assertEquals("Lanka Tech", app.getUser().getName());
        assertEquals("Lanka Tech", server.user("employer-1").get("user_name"));
        List<String> counts = texts(categories);
        // Names and counts alternate in the list, so indexes 4 and 5 are the third category and
        // its seeker count, and 14 and 15 are the eighth.
        assertEquals(List.of("තොරතුරු තාක්ෂණ", "(2)"), counts.subList(4, 6));
        assertEquals(List.of("ඇඟලුම් නිෂ්පාදන", "(1)"), counts.subList(14, 16));
    }
}
