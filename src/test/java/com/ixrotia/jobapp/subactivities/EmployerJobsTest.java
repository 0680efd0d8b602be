/*
 * Robolectric tests of the employer's side of jobs: the published-jobs list, the post-job form and
 * the refusal of a job seeker. Each test starts the app with a signed-in account, opens screens
 * through AppTest's helpers and answers pickers and dialogs through Robolectric's shadows. The
 * shared `server` is read to check what the app sent, and it is switched into a failing mode to
 * test the error path. The helper `post` depends on ShadowDialog being reset before each click, so
 * that a null latest dialog means the button answered with a toast instead.
 */
package com.ixrotia.jobapp.subactivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.jobapp.AppTest;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.PickedFiles;
import com.ixrotia.jobapp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The tests assume the server's seed already holds jobs, among them two belonging to the employer
 * account used here.
 */
public class EmployerJobsTest extends AppTest {

    /** Starts the app as the seed's employer and opens its published jobs from the account screen. */
    private PublishedJobsActivity publishedJobs() {
        // This is an employer account, so the account screen offers the published-jobs button that
        // the next steps tap.
        MainActivity main = startApp("employer-1", "hr@lankatech.example", "Lanka Tech");
        shadowOf(main).clickMenuItem(R.id.account);
        AccountActivity account = open(nextStarted());
        // The button is looked up only once it exists, so the click is not made before the account
        // screen has built it.
        waitUntil(() -> account.findViewById(R.id.btnPublishedJobs) != null);
        account.findViewById(R.id.btnPublishedJobs).performClick();
        PublishedJobsActivity published = open(nextStarted());
        // The method returns only after the list has an adapter, meaning the employer's jobs have
        // arrived; without this wait, callers could read an empty list.
        waitUntil(() -> ((RecyclerView) published.findViewById(R.id.listViewPublishedJobs)).getAdapter() != null);
        return published;
    }

    /**
     * The select button starts a picker activity. That started intent is then answered with
     * RESULT_OK and the given Uri, as a real file picker would answer it.
     */
    private void pick(AddJobActivity add, int select, Uri file) {
        add.findViewById(select).performClick();
        shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(file));
    }

    /**
     * Returns the message shown by the post button, whichever form it takes: the text of an
     * AlertDialog if the click opened one, and otherwise the latest toast.
     */
    private String post(AddJobActivity add) {
        // Without this reset, a dialog opened by an earlier call would still be the latest one and
        // its message would be returned again.
        ShadowDialog.reset();
        add.findViewById(R.id.btnAddJob).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog == null ? ShadowToast.getTextOfLatestToast() : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void publishedJobsListTheEmployersOwnAndOpenThemAsOwner() {
        // The list is shown at all only because the employer already has jobs, so the empty label
        // below must be GONE.
        PublishedJobsActivity published = publishedJobs();
        assertEquals(View.GONE, published.findViewById(R.id.textViewNoPublishedJobs).getVisibility());
        RecyclerView list = published.findViewById(R.id.listViewPublishedJobs);
        // Only the account's own two jobs are listed, in this order.
        assertEquals(List.of("Software Engineer", "QA Analyst"), titles(list));

        // Row 1 is the second job, which opens the job view with its delete button enabled.
        list.getChildAt(1).performClick();
        JobViewActivity job = open(nextStarted());
        job.findViewById(R.id.btnDelete).performClick();
        // Deleting reaches the server: its job list shrinks by one, to four.
        waitUntil(() -> server.jobs().size() == 4);

        published.findViewById(R.id.btnPostJob).performClick();
        assertEquals(AddJobActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void postingChecksEachInputInTurnThenSendsTheJob() throws Exception {
        publishedJobs().findViewById(R.id.btnPostJob).performClick();
        AddJobActivity add = open(nextStarted());
        // The permission is granted up front, before the pick steps further down use the file
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The form checks its inputs in a fixed order, and each post below fills exactly what the
        // previous message asked for. An empty form fails the first check.
        assertEquals("Please complete all fields", post(add));
        ((EditText) add.findViewById(R.id.editTextTitle)).setText("Android Developer");
        ((EditText) add.findViewById(R.id.editTextCompany)).setText("Lanka Tech: Kotlin and Java");
        ((EditText) add.findViewById(R.id.editTextEmail)).setText("jobs@lankatech.example");
        ((EditText) add.findViewById(R.id.editTextMobile)).setText("011 234 5678");
        // The text fields are filled but the spinners are still at their defaults, so the next
        // check fails.
        assertEquals("Please check your inputs", post(add));
        ((Spinner) add.findViewById(R.id.spinnerCategory)).setSelection(3);
        ((Spinner) add.findViewById(R.id.spinnerDistrict)).setSelection(5);
        ((Spinner) add.findViewById(R.id.spinnerJobType)).setSelection(1);
        ((Spinner) add.findViewById(R.id.spinnerSector)).setSelection(1);
        // With the spinners chosen, the description image is the next thing missing.
        assertEquals("Please select Job Description image", post(add));
        // The raw bytes are kept so the uploaded copy can be compared with them at the end.
        byte[] image = Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/job_sample.png"));
        pick(add, R.id.btnSelectImage, PickedFiles.add(app, "advert.png", image));
        // The image is accepted, so the deadline is the next check to fail.
        assertEquals("Please Check Job Deadline", post(add));

        // Tapping the deadline field opens a DatePickerDialog rather than a keyboard.
        add.findViewById(R.id.editTextDeadline).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // The picker starts on tomorrow. Because Calendar.add rolls over at the end of a month,
        // the day and the month checked here agree even on a month's last day.
        assertEquals(tomorrow.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        assertEquals(tomorrow.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        // DatePicker months are zero-based, so month index 2 appears as 03 in the field's text,
        // while the year and the day pass through unchanged.
        picker.updateDate(2027, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date-set callback write the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2027-03-05", ((EditText) add.findViewById(R.id.editTextDeadline)).getText().toString());

        // The logo is optional: leaving it out only brings up a confirmation question.
        assertEquals("Are you sure want to post job without logo?", post(add));
        byte[] logo = Files.readAllBytes(java.nio.file.Paths.get("src/main/res/drawable/user.png"));
        pick(add, R.id.btnSelectLogo, PickedFiles.add(app, "logo.png", logo));
        // A failing server makes the confirmed post end in the error toast.
        server.setFailing(true);
        assertEquals("Post Job?", post(add));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // After a failure the post button is clickable again, so the same form can be sent once
        // more without being re-entered.
        assertTrue(add.findViewById(R.id.btnAddJob).isClickable());
        server.setFailing(false);
        // The form keeps every input, so the same post now reaches the confirmation directly.
        assertEquals("Post Job?", post(add));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "Job added successfully".equals(ShadowToast.getTextOfLatestToast()));
        // A successful post closes the form.
        assertTrue(add.isFinishing());

        // Index 5 is the sixth entry, the job just posted.
        Map<String, Object> job = server.jobs().get(5);
        assertEquals("Android Developer", job.get("title"));
        // Spinner position 3 in the category list is stored as this value.
        assertEquals("IT", job.get("category"));
        // The text typed into the Company field is sent as the job's description.
        assertEquals("Lanka Tech: Kotlin and Java", job.get("description"));
        // The mobile number is sent under "contact".
        assertEquals("011 234 5678", job.get("contact"));
        assertEquals("jobs@lankatech.example", job.get("email"));
        assertEquals("කොළඹ", job.get("district"));
        assertEquals("2027-03-05", job.get("deadline"));
        assertEquals("රජයේ", job.get("sector"));
        // The job-type spinner's choice is stored under "appearance".
        assertEquals("පූර්ණ කාලීන", job.get("appearance"));
        // This is the signed-in account's email, not the email typed into the form.
        assertEquals("hr@lankatech.example", job.get("user_email"));
        // A newly posted job is sent already Activated.
        assertEquals("Activated", job.get("status"));
        String imagePath = (String) job.get("image_path"), logoPath = (String) job.get("logo");
        // The server records paths for both files. The file name after the last '/' locates each
        // stored upload, whose bytes must equal the picked ones exactly.
        assertArrayEquals(image, Files.readAllBytes(server.upload(imagePath.substring(imagePath.lastIndexOf('/') + 1)).toPath()));
        assertArrayEquals(logo, Files.readAllBytes(server.upload(logoPath.substring(logoPath.lastIndexOf('/') + 1)).toPath()));
    }

    @Test
    public void jobSeekerIsSentBack() {
        // A job-seeker account is used, so the post-job screen must refuse it.
        startApp("seeker-1", "nimal@example.com", "Nimal Perera");
        AddJobActivity add = open(new Intent(app, AddJobActivity.class));
        // Idling lets any check the activity posted to the main looper run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(add.isFinishing());
        // The seeker is sent back only by finishing the screen; no other screen is started.
        assertNull(nextStarted());
    }
}
