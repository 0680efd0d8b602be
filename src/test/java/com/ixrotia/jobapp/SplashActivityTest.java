/*
 * Follows the splash screen's start-up routing under different accounts and network states.
 * startAndFollow builds the splash and waits for the screen it starts. The tests check that jobs
 * reach the local database, that a known seeker or employer lands on the main screen with their
 * local data loaded, and that no account or an unknown account goes to login. The last two tests
 * cover the offline alert, whose OK button restarts the splash, and a failing server, which leaves
 * the splash open with a toast.
 */
package com.ixrotia.jobapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrotia.jobapp.helpers.DBHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTest {

    private Intent startAndFollow() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return waitForStarted();
    }

    @Test
    public void withoutAccountJobsReachTheDbAndLoginOpens() {
        assertEquals(LoginActivity.class.getName(), startAndFollow().getComponent().getClassName());
        // From the seeded jobs, readAllData returns five rows and readAllData1 returns two.
        assertEquals(5, new DBHelper(app).readAllData().getCount());
        assertEquals(2, new DBHelper(app).readAllData1().getCount());
    }

    @Test
    public void knownJobSeekerLandsOnMainWithFavourites() {
        signIn("seeker-1", "nimal@example.com", "Nimal Perera");
        assertEquals(MainActivity.class.getName(), startAndFollow().getComponent().getClassName());
        assertEquals("USER", app.getUser().getType());
        // In this run the seeker gets one favourite and no user categories, while the employer
        // test below gets three categories and three profiles.
        assertEquals(1, new DBHelper(app).getDataFav().getCount());
        assertEquals(0, new DBHelper(app).getDataUserCategory().size());
    }

    @Test
    public void employerGetsUserCategoriesAndProfilesFirst() {
        signIn("employer-1", "hr@lankatech.example", "Lanka Tech");
        assertEquals(MainActivity.class.getName(), startAndFollow().getComponent().getClassName());
        assertEquals(3, new DBHelper(app).getDataUserCategory().size());
        assertEquals(3, new DBHelper(app).getUserProfiles().size());
    }

    @Test
    public void unknownAccountGoesToLogin() {
        signIn("stranger", "s@example.com", "Stranger");
        assertEquals(LoginActivity.class.getName(), startAndFollow().getComponent().getClassName());
    }

    @Test
    public void wifiOnlyDeviceWithoutMobileNetworkStarts() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Mobile info is null, as on a wifi-only device, and start-up still has to reach login
        // through wifi alone.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(LoginActivity.class.getName(), startAndFollow().getComponent().getClassName());
    }

    @Test
    public void offlineShowsAlertWhoseOkRestarts() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are marked disconnected, so neither can count as a connection.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please turn on mobile data or wifi", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper runs what the OK button posted, after which the splash is
        // finishing and has started a new splash.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void serverErrorShowsToastAndStays() {
        // With the server failing, the toast appears only after setup returns, so the test waits
        // for it.
        server.setFailing(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Something Went Wrong", ShadowToast.getTextOfLatestToast());
        // nextStarted returns null here, which shows that no screen was started.
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
    }
}
