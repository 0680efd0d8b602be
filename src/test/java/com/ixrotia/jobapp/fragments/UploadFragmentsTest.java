/*
 * Drives the CV and user-image upload panels of the seeker's account screen, from a picked file to
 * the server. openPanel signs in, opens the account screen from the main menu, and taps the button
 * that shows a panel. pick taps the panel's select button, answers a storage permission request if
 * one is made, and returns the file Uri as the picker's result. The tests check the prompts for an
 * empty or unreadable choice, that the uploaded bytes and path reach the server, and that each
 * panel removes itself after success.
 */
package com.ixrotia.jobapp.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.PickedFiles;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.subactivities.AccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** The CV and user-image panels of the job seeker's account screen. */
public class UploadFragmentsTest extends AppTest {

    private AccountActivity openPanel(int button) {
        MainActivity main = startApp("seeker-1", "nimal@example.com", "Nimal Perera");
        shadowOf(main).clickMenuItem(R.id.account);
        AccountActivity account = open(nextStarted());
        // The panel button is not present as soon as the screen opens, so the test waits for it
        // before tapping.
        waitUntil(() -> account.findViewById(button) != null);
        account.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    /** Taps the select button, grants storage access when the panel asks for it, and answers the picker with the file. */
    private void pick(AccountActivity account, int select, Uri file) {
        account.findViewById(select).performClick();
        // The permission branch runs only while the grant is missing; once granted in a test it
        // stays granted, so later picks go straight to the picker.
        if (app.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
            ShadowActivity.PermissionsRequest asked = shadowOf(account).getLastRequestedPermission();
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            // The result is delivered by hand with the request code the activity used, because
            // granting alone does not call the activity back.
            account.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        }
        // Whether or not permission was asked, the next started intent is the picker, whose result
        // carries the file Uri.
        Intent picker = nextStarted();
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedCvIsUploadedToTheProfile() throws Exception {
        AccountActivity account = openPanel(R.id.btnUploadCV);
        account.findViewById(R.id.btnCVUpload).performClick();
        assertEquals("Please select cv to upload", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A Uri whose stream throws on read models a file that cannot be opened, and choosing it
        // must leave nothing to upload.
        Uri unreadable = Uri.parse("content://com.example.drive/old_cv.pdf");
        shadowOf(app.getContentResolver()).registerInputStream(unreadable, new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("not downloaded");
            }
        });
        pick(account, R.id.btnCVSelect, unreadable);
        account.findViewById(R.id.btnCVUpload).performClick();
        // The same prompt as with no choice shows that the failed read left the selection empty.
        assertEquals("Please select cv to upload", ShadowToast.getTextOfLatestToast());

        byte[] pdf = "%PDF-1.4 my cv".getBytes();
        pick(account, R.id.btnCVSelect, PickedFiles.add(app, "my_cv.pdf", pdf));
        // The name shown comes from the provider's display name column, which is the Uri's last
        // segment.
        assertEquals("my_cv.pdf", ((TextView) account.findViewById(R.id.textViewSelectedCV)).getText().toString());
        account.findViewById(R.id.btnCVUpload).performClick();
        waitUntil(() -> "CV uploaded successfully.".equals(ShadowToast.getTextOfLatestToast()));
        String stored = (String) server.user("seeker-1").get("user_cv");
        assertTrue(stored.endsWith("my_cv.pdf"));
        // The server's copy must match the picked bytes exactly, and its stored path ends with the
        // picked name.
        assertArrayEquals(pdf, Files.readAllBytes(server.upload(stored).toPath()));
        // After success the panel fragment tagged cvUpload is gone.
        assertNull(account.getSupportFragmentManager().findFragmentByTag("cvUpload"));

        account.findViewById(R.id.btnUploadCV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(account, R.id.btnCVSelect, PickedFiles.add(app, "new_cv.pdf", pdf));
        account.findViewById(R.id.btnCVUpload).performClick();
        // Navigating up right after starting an upload removes the panel while the request is
        // still running, yet the new CV must still reach the server.
        account.onSupportNavigateUp();
        account.getSupportFragmentManager().executePendingTransactions();
        waitUntil(() -> ((String) server.user("seeker-1").get("user_cv")).endsWith("new_cv.pdf"));
        // The sleep and idle let the upload's reply reach the main thread after the panel has
        // gone, so handling that reply runs within this test.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedImageBecomesTheUserImage() throws Exception {
        AccountActivity account = openPanel(R.id.btnChangeUserImage);
        account.findViewById(R.id.btnUploadImage).performClick();
        assertEquals("Please select image to upload", ShadowToast.getTextOfLatestToast());
        // A real PNG from the app's resources is used, so the image view can decode it and show
        // it.
        byte[] png = Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/user.png"));
        pick(account, R.id.btnSelectImage, PickedFiles.add(app, "me.png", png));
        // The preview appears only once the picked image has been decoded, which can be after pick
        // returns.
        waitUntil(() -> ((ImageView) account.findViewById(R.id.imageViewSelectedImage)).getDrawable() != null);
        account.findViewById(R.id.btnUploadImage).performClick();
        waitUntil(() -> "User image changed successfully".equals(ShadowToast.getTextOfLatestToast()));
        String stored = (String) server.user("seeker-1").get("user_image_path");
        assertTrue(stored.endsWith("me.png"));
        assertArrayEquals(png, Files.readAllBytes(server.upload(stored).toPath()));
        // Like the CV panel, the image panel tagged changeUser removes itself after success.
        assertNull(account.getSupportFragmentManager().findFragmentByTag("changeUser"));
    }
}
