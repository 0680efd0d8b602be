/*
 * Tests the server-backed account screen for a guest, a job seeker and an employer. account signs
 * in, opens the screen from the main menu, and waits for the sign-out button to exist. tap clicks
 * a box, waits until the server shows the change or a toast appears, then lets the reply run on
 * the main thread. The tests cover category and visibility ticks, a failing server that undoes a
 * tick, switching between seeker and employer, the CV panel and sign-out, and a stored profile the
 * server does not know.
 */
package com.ixrotia.jobapp.subactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.Gson;
import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.LoginActivity;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

public class AccountActivityTest extends AppTest {

    /** Starts the app as this account and opens the account screen from the main menu. */
    private AccountActivity account(String id, String email, String name) {
        MainActivity main = startApp(id, email, name);
        shadowOf(main).clickMenuItem(R.id.account);
        AccountActivity account = open(nextStarted());
        // Waiting here means every test starts from a screen whose signed-in views are already
        // present.
        waitUntil(() -> account.findViewById(R.id.btnSignOut) != null);
        return account;
    }

    private AccountActivity seeker() {
        return account("seeker-1", "nimal@example.com", "Nimal Perera");
    }

    private static int visible() {
        // The server stores is_visible as a number, and intValue turns it into 0 or 1 whatever
        // numeric type it holds.
        return ((Number) server.user("seeker-1").get("is_visible")).intValue();
    }

    private static CheckBox box(AccountActivity account, int id) {
        return account.findViewById(id);
    }

    /** Taps the box, waits until the request has reached the server and then for its answer. */
    private void tap(AccountActivity account, int id, BooleanSupplier reached) throws InterruptedException {
        // Resetting first means that a reached condition on the latest toast sees only toasts from
        // this tap.
        ShadowToast.reset();
        box(account, id).performClick();
        waitUntil(reached);
        // Reaching the server is not the end: the sleep and idle let its reply update the box on
        // the main thread before the caller checks it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestSeesTheSignInButton() {
        // Without a sign-in, the screen offers the Google button, which starts login and finishes
        // this screen.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.sign_in_button).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void jobSeekerTicksCategoriesAndVisibilityOnTheServer() throws InterruptedException {
        AccountActivity account = seeker();
        assertTrue(texts(account).containsAll(List.of("Nimal Perera", "nimal@example.com")));
        assertTrue(box(account, R.id.checkBoxIT).isChecked());
        assertTrue(box(account, R.id.checkBoxGar).isChecked());
        assertFalse(box(account, R.id.checkBoxBan).isChecked());
        // The seed starts this seeker with IT and Garment ticked, Banking unticked, and a public
        // profile.
        assertTrue(box(account, R.id.checkBoxPublic).isChecked());

        tap(account, R.id.checkBoxBan, () -> server.categoriesOf("seeker-1").contains("Banking"));
        tap(account, R.id.checkBoxIT, () -> !server.categoriesOf("seeker-1").contains("IT"));
        // After the two taps the server holds Garment followed by Banking, and the boxes match.
        assertEquals(List.of("Garment", "Banking"), server.categoriesOf("seeker-1"));
        assertTrue(box(account, R.id.checkBoxBan).isChecked());
        assertFalse(box(account, R.id.checkBoxIT).isChecked());

        // Unticking the public box sets is_visible to 0 and ticking it again sets 1, and the box
        // follows each change.
        tap(account, R.id.checkBoxPublic, () -> visible() == 0);
        assertEquals(0, visible());
        assertFalse(box(account, R.id.checkBoxPublic).isChecked());
        tap(account, R.id.checkBoxPublic, () -> visible() == 1);
        assertEquals(1, visible());
        assertTrue(box(account, R.id.checkBoxPublic).isChecked());

        // With the server failing, ticking the Acc box shows a toast and leaves the box unticked.
        server.setFailing(true);
        tap(account, R.id.checkBoxAcc, () -> ShadowToast.getLatestToast() != null);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(box(account, R.id.checkBoxAcc).isChecked());
        // The public box was ticked; the click unticks it, and with the server failing it must
        // come back ticked.
        box(account, R.id.checkBoxPublic).performClick();
        waitUntil(() -> box(account, R.id.checkBoxPublic).isChecked());
    }

    @Test
    public void changingTheTypeRestartsMainWithTheEmployerScreen() {
        AccountActivity account = seeker();
        account.findViewById(R.id.btnChangeAccountType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> account.isFinishing());
        assertEquals("EMPLOYER", server.user("seeker-1").get("user_type"));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With no cached user, the next account screen has to load the profile again, this time as
        // an employer.
        assertNull(app.getUser());

        AccountActivity employer = open(new android.content.Intent(app, AccountActivity.class));
        waitUntil(() -> employer.findViewById(R.id.btnPublishedJobs) != null);
        // The employer layout has no category boxes and offers published jobs instead.
        assertNull(employer.findViewById(R.id.checkBoxIT));
        employer.findViewById(R.id.btnPublishedJobs).performClick();
        assertEquals(PublishedJobsActivity.class.getName(), nextStarted().getComponent().getClassName());
        employer.findViewById(R.id.btnChangeAccountType).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "USER".equals(server.user("seeker-1").get("user_type")));
    }

    @Test
    public void savedJobsUpAndSignOut() {
        AccountActivity account = seeker();
        account.findViewById(R.id.btnSavedJobs).performClick();
        assertEquals(SavedJobsActivity.class.getName(), nextStarted().getComponent().getClassName());

        account.findViewById(R.id.btnUploadCV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The CV panel shows its upload button, and navigating up closes the panel but not the
        // screen.
        assertEquals(View.VISIBLE, account.findViewById(R.id.btnCVUpload).getVisibility());
        account.onSupportNavigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(account.findViewById(R.id.btnCVUpload));
        assertFalse(account.isFinishing());

        // There is one favourite before sign-out and none after, so signing out clears local
        // favourites as well as the Google account and the cached user.
        assertEquals(1, new DBHelper(app).getDataFav().getCount());
        account.findViewById(R.id.btnSignOut).performClick();
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
        assertNull(app.getUser());
        assertEquals(0, new DBHelper(app).getDataFav().getCount());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void profileTheServerDoesNotKnowSignsOut() {
        signIn("seeker-1", "nimal@example.com", "Nimal Perera");
        // A user id the server does not have makes the screen ask for a new sign-in and sign out
        // of Google.
        app.setUser(new Gson().fromJson("{\"user_id\": 99, \"user_type\": \"USER\"}", User.class));
        Robolectric.buildActivity(AccountActivity.class).setup();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Please Sign In Again", ShadowToast.getTextOfLatestToast());
        assertNull(GoogleSignIn.getLastSignedInAccount(app));
    }
}
