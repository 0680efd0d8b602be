/*
 * Collects a job posting from a form and uploads it to the web service as a multipart request.
 * onCreate first requires a signed-in Google account, and it closes the screen when the user's
 * type is "USER", using the user cached in the application's Globals or fetching one from the API.
 * Spinners are filled from resource arrays, and the deadline comes from a date picker whose
 * earliest day is tomorrow. The two picker buttons go through checkPermission, getFile,
 * onActivityResult and selectImage, which store a logo or description image as a File plus its
 * content URI. The Add button validates the form, confirms through one of two dialogs, checks
 * connectivity, and then addJob sends every field and file.
 */
package com.ixrotia.jobapp.subactivities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.Globals;
import com.ixrotia.jobapp.model.User;
import com.ixrotia.jobapp.webservice.AppClient;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddJobActivity extends AppCompatActivity {

    private EditText editTextCompany,editTextEmail,editTextJobTitle,editTextTelephone,editTextDeadline;
    private Spinner spinnerCategory,spinnerDistrict,spinnerJobType,spinnerSector;
    private TextView textViewImage, textViewLogo;
    private Button btnAddJob;
    /**
     * Set once in onCreate; addJob later sends its email as the poster of the job.
     */
    private GoogleSignInAccount account;
    private RelativeLayout progressLayout;
    /**
     * Written only by selectImage, each File together with its matching Uri on the next line:
     * addJob reads the bytes from the File and the MIME type from the Uri. The description image
     * is required by the form check, while the logo may stay null.
     */
    private File imageLogo, imageDescription;
    private Uri imageLogoUri,imageDescriptionUri;
    /**
     * A new dialog is built on every tap of the deadline field, so this only holds the most recent
     * one.
     */
    private DatePickerDialog datePickerDeadline;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_job);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Globals globals = (Globals) getApplication();

        // With no last signed-in account the screen closes before any view or listener is set up.
        account = GoogleSignIn.getLastSignedInAccount(this);
        if(account == null){
            finish();
            return;
        }

        // With no cached user, the server is asked by Google account id. A 200 answer of type USER
        // closes the screen, and so does a network failure, while any other status leaves it open.
        // The call is asynchronous, so the rest of onCreate still builds the form meanwhile.
        if(globals.getUser() == null){
            AppClient.getAPIService().getUser(account.getId()).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    if(response.code() == 200){
                        if(response.body().getType().equals("USER")){
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    finish();
                }
            });
        }else{
            // finish() is not followed by a return here, so the views and listeners below are
            // still set up before the activity closes.
            if(globals.getUser().getType().equals("USER")){
                finish();
            }
        }

        //initialize objects
        spinnerCategory = findViewById(R.id.spinnerCategory);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        spinnerJobType = findViewById(R.id.spinnerJobType);
        spinnerSector = findViewById(R.id.spinnerSector);
        editTextCompany = findViewById(R.id.editTextCompany);
        editTextEmail = findViewById(R.id.editTextEmail);
        editTextJobTitle = findViewById(R.id.editTextTitle);
        editTextTelephone = findViewById(R.id.editTextMobile);
        editTextDeadline = findViewById(R.id.editTextDeadline);
        textViewImage = findViewById(R.id.textViewSelectedImage);
        textViewLogo = findViewById(R.id.textViewSelectedLogo);
        btnAddJob = findViewById(R.id.btnAddJob);
        Button btnSelectImage = findViewById(R.id.btnSelectImage);
        Button btnSelectLogo = findViewById(R.id.btnSelectLogo);
        progressLayout = findViewById(R.id.progressAddJob);

        //show date picker dialog
        editTextDeadline.setOnClickListener(view -> {

            // Tomorrow's date, the earliest allowed deadline
            final Calendar c = Calendar.getInstance();
            // Calendar is lenient by default, so a day past the month's end rolls over; on the
            // last day of a month, day+1 becomes day 1 of the next month.
            c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH)+1);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            int mMonth = c.get(Calendar.MONTH);
            int mYear = c.get(Calendar.YEAR);


            datePickerDeadline = new DatePickerDialog(AddJobActivity.this,
                    (view1, year, monthOfYear, dayOfMonth) -> {

                        // DatePicker months are zero-based, so month index 2 with day 5 is written
                        // as "-03-05" after the year, giving the yyyy-MM-dd form that addJob also
                        // uses for the post date.
                        editTextDeadline.setText(String.format("%d-%02d-%02d",year, monthOfYear + 1, dayOfMonth));

                    }, mYear, mMonth, mDay);

            // The minimum is tomorrow at the current time of day, so today and every earlier day
            // are greyed out in the picker.
            datePickerDeadline.getDatePicker().setMinDate(c.getTimeInMillis());
            datePickerDeadline.show();
        });

        //set spinner with options
        ArrayAdapter<CharSequence> adapterCategory = ArrayAdapter.createFromResource(this,
                R.array.categories_sl, android.R.layout.simple_spinner_item);
        // All four spinners use the same pair of platform layouts for the closed and drop-down
        // views.
        adapterCategory.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinnerCategory.setAdapter(adapterCategory);

        ArrayAdapter<CharSequence> adapterDistrict = ArrayAdapter.createFromResource(this,
                R.array.districts_sl, android.R.layout.simple_spinner_item);
        adapterDistrict.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinnerDistrict.setAdapter(adapterDistrict);

        ArrayAdapter<CharSequence> adapterJobType = ArrayAdapter.createFromResource(this,
                R.array.job_types_sl, android.R.layout.simple_spinner_item);
        adapterJobType.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinnerJobType.setAdapter(adapterJobType);

        ArrayAdapter<CharSequence> adapterSector = ArrayAdapter.createFromResource(this,
                R.array.sectors_sl, android.R.layout.simple_spinner_item);
        adapterSector.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item);
        spinnerSector.setAdapter(adapterSector);

        // The type string travels through checkPermission to getFile, which turns it into request
        // code 220 or 240.
        btnSelectLogo.setOnClickListener(view -> {

            checkPermission("logo");

        });

        btnSelectImage.setOnClickListener(view -> {

            checkPermission("image");

        });

        btnAddJob.setOnClickListener(view -> {

            // Checks run in a fixed order and the first failure shows its own toast and stops.
            // Text fields count as filled unless they are exactly "", so text made only of spaces
            // passes.
            if(!isEmpty(editTextJobTitle.getText().toString())
                    && !isEmpty(editTextCompany.getText().toString())
                    && !isEmpty(editTextEmail.getText().toString())
                    && !isEmpty(editTextTelephone.getText().toString())){
                //check spinners
                if(isSelected(spinnerCategory) && isSelected(spinnerDistrict)
                        && isSelected(spinnerSector) && isSelected(spinnerJobType)){
                    //check ImageDescription
                    if(!isEmpty(textViewImage.getText().toString())){
                        // In this class the image label's text is written only by selectImage, so
                        // non-empty text here means a description image was picked.
                        if(!isEmpty(editTextDeadline.getText().toString())){
                            // With no logo chosen, the user is asked whether to post without one;
                            // otherwise a plain "Post Job?" confirmation is shown.
                            if(isEmpty(textViewLogo.getText().toString())) {
                                confirmAlert();
                            }else{
                                addJobConfirm();
                            }
                        }else{
                            Toast.makeText(this,"Please Check Job Deadline",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(this,"Please select Job Description image",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(this,"Please check your inputs",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this,"Please complete all fields",Toast.LENGTH_SHORT).show();
            }
        });

        initAds();

    }

    /**
     * Builds a banner ad from the id in string resources, puts it in the adsBar container and
     * starts loading it. adView is kept in a field so onDestroy can release it.
     */
    private void initAds() {
        //init facebook ads
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.adsBar);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // adView stays null when onCreate returned early for a missing account, because initAds is
        // never reached.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Asks before posting without a logo. "Yes" checks connectivity and then calls addJob, while
     * "No" only closes the dialog.
     */
    private void confirmAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Post Job");
        builder.setMessage("Are you sure want to post job without logo?");
        DialogInterface.OnClickListener dialogClickListener = (dialogInterface, i) -> {
            switch (i){
                case DialogInterface.BUTTON_POSITIVE:

                    if(!checkNetwork()){
                        Toast.makeText(this,"Please Turn on mobile data or WiFi",Toast.LENGTH_LONG).show();
                    }else{
                        addJob();
                    }

                    break;
                case DialogInterface.BUTTON_NEGATIVE:

                    break;
            }
        };
        builder.setPositiveButton("Yes",dialogClickListener);
        builder.setNegativeButton("No",dialogClickListener);
        builder.show();
    }

    /**
     * Has only an "Ok" button; since it is cancelable, pressing back or touching outside dismisses
     * it without posting.
     */
    private void addJobConfirm(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Post Job?");
        builder.setPositiveButton("Ok", (dialogInterface, i) -> {
            if(i == DialogInterface.BUTTON_POSITIVE){

                if(!checkNetwork()){
                    Toast.makeText(this,"Please Turn on mobile data or WiFi",Toast.LENGTH_LONG).show();
                }else{
                    addJob();
                }

            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    private void addJob(){
        // The progress overlay stays up and the button stays disabled until the callback runs;
        // both are restored on failure or on any status other than 200.
        progressLayout.setVisibility(View.VISIBLE);
        btnAddJob.setClickable(false);

        // The category goes out under its English name, the one the category readers and the job
        // fair use; categories_en lists them in categories_sl's order.
        String[] categories = getResources().getStringArray(R.array.categories_en);
        // Districts, sectors and job types come from the same _sl arrays the spinners show, so the
        // value sent is the text the user saw.
        String[] districts = getResources().getStringArray(R.array.districts_sl);
        String[] sectors = getResources().getStringArray(R.array.sectors_sl);
        String[] jobTypes = getResources().getStringArray(R.array.job_types_sl);

        Calendar c = Calendar.getInstance();
        String jobTittle_p = editTextJobTitle.getText().toString();
        // Each spinner shows its whole resource array, placeholder at position 0 included, so the
        // selected position indexes the array directly; isSelected has already required a position
        // above 0.
        String category_p = categories[spinnerCategory.getSelectedItemPosition()];
        String company_p = editTextCompany.getText().toString();
        String telephone_p = editTextTelephone.getText().toString();
        String email_p = editTextEmail.getText().toString();
        String district_p = districts[spinnerDistrict.getSelectedItemPosition()];
        // The post date is today in the device's time zone, in the same yyyy-MM-dd form as the
        // deadline.
        String date_post_p = String.format("%d-%02d-%02d",
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH) + 1,
                c.get(Calendar.DAY_OF_MONTH));
        // Any slashes become dashes, so the deadline matches the post date's format.
        String date_deadline_p = editTextDeadline.getText().toString().replaceAll("/","-");
        String sector_p = sectors[spinnerSector.getSelectedItemPosition()];
        String jobType_p = jobTypes[spinnerJobType.getSelectedItemPosition()];
        String postedBy_p = account.getEmail();

        // Stays null when no logo was picked, and is passed to the call as null in that case.
        MultipartBody.Part imageLogo_p = null;
        if(imageLogoUri != null){
            // The content resolver supplies the MIME type from the picked URI, while the body
            // streams the file found at the MediaStore path.
            RequestBody reqImageLogo_p = RequestBody.create(
                    MediaType.parse(getContentResolver().getType(imageLogoUri)),
                    imageLogo);
            imageLogo_p = MultipartBody.Part.createFormData("imageLogo", imageLogo.getName(), reqImageLogo_p);
        }

        RequestBody reqImageDescription_p = RequestBody.create(
                MediaType.parse(getContentResolver().getType(imageDescriptionUri)),
                imageDescription);
        MultipartBody.Part imageDescription_p = MultipartBody.Part.createFormData("imageDescription", imageDescription.getName(), reqImageDescription_p);


        // Arguments are positional: the description image, then the logo, then each text field in
        // this order, all wrapped as text/plain bodies.
        AppClient.getAPIService().addJob(imageDescription_p,imageLogo_p,stringToRequestBody(jobTittle_p)
        ,stringToRequestBody(category_p),stringToRequestBody(company_p),stringToRequestBody(telephone_p)
        ,stringToRequestBody(email_p),stringToRequestBody(district_p),stringToRequestBody(date_post_p)
        ,stringToRequestBody(date_deadline_p),stringToRequestBody(sector_p),stringToRequestBody(jobType_p)
        ,stringToRequestBody(postedBy_p)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                System.out.println(response.code());
                try {
                    // The response body can be read only once, so it is consumed here just for
                    // logging; a non-2xx answer has none.
                    if (response.body() != null) System.out.println(response.body().string());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Only status 200 counts as success; on it the screen is left through
                // onBackPressed, so the button is not re-enabled.
                if(response.code() == 200){
                    Toast.makeText(AddJobActivity.this,"Job added successfully",Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }else{
                    progressLayout.setVisibility(View.GONE);
                    btnAddJob.setClickable(true);
                    Toast.makeText(AddJobActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
                btnAddJob.setClickable(true);
                // The toast shows the throwable's localized message, for example a timeout or an
                // unknown-host error.
                Toast.makeText(AddJobActivity.this,t.getLocalizedMessage(),Toast.LENGTH_SHORT).show();
            }
        });



    }

    private RequestBody stringToRequestBody(String input) {
        // Wraps a form value as a text/plain part so it travels as a plain multipart field.
        return RequestBody.create(MediaType.parse("text/plain"), input);
    }

    /**
     * Resolves the picked content URI to a file path by querying the MediaStore DATA column and
     * reading the first row. The cursor is closed before any fields change. Type "logo" fills the
     * logo File, label and Uri, and any other type fills the description trio.
     */
    private void selectImage(Uri path,String type) {
        String[] filePath = { MediaStore.Images.Media.DATA };
        Cursor c = getContentResolver().query(path,filePath,null,
                null,null);
        c.moveToFirst();
        int index = c.getColumnIndex(filePath[0]);
        String imagePath = c.getString(index);
        c.close();

        if(type == "logo"){
            imageLogo = new File(imagePath);
            textViewLogo.setText(imageLogo.getName());
            imageLogoUri = path;
        }else {
            imageDescription = new File(imagePath);
            textViewImage.setText(imageDescription.getName());
            imageDescriptionUri = path;
        }
    }

    /**
     * True only for the exact empty string, so a value made of spaces counts as filled.
     */
    private boolean isEmpty(String value){
        return value.equals("")? true:false;
    }

    /**
     * True once the user moves past the placeholder at position 0 to a real entry.
     */
    private boolean isSelected(Spinner spinner){
        return spinner.getSelectedItemPosition()>0?true:false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_only_exit, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The exit menu item ends the whole process through System.exit(0), not just this
        // activity.
        if (id == R.id.exit) {
            System.exit(0);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * When storage read access is missing, only the permission request with code 200 is made and
     * no picker opens; the user taps the button again after granting. When it is already granted,
     * the picker opens at once.
     */
    private void checkPermission(String type){
        int storagePermission_status = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if(storagePermission_status != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},200);
        }else{
            getFile(type);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode){
            case 200:
                // grantResults can be empty if the request was interrupted; only the first entry
                // is read, since a single permission is requested.
                if(grantResults.length>0){
                    int result = grantResults[0];
                    if(result == PackageManager.PERMISSION_GRANTED){
                        Toast.makeText(this,"Permission Granted",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }

    }

    private void getFile(String type){
        // Opens an image picker over external media; request code 220 marks a logo pick and 240 a
        // description image pick.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,type == "logo"? 220 : 240);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so cancelling the picker keeps any earlier selection.
        if(requestCode == 220 && resultCode == RESULT_OK){
            selectImage(data.getData(),"logo");
        }else if(requestCode == 240 && resultCode == RESULT_OK){
            selectImage(data.getData(),"image");
        }

    }

    /**
     * Returns true only when the mobile or Wi-Fi NetworkInfo reports CONNECTED. getNetworkInfo
     * returns null for a network type the device lacks, which is why both are null-checked. Other
     * transports count as offline here.
     */
    private boolean checkNetwork(){
        ConnectivityManager cn =(ConnectivityManager)AddJobActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) ||

                (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)) {

            return true;
        }else {

            return false;

        }
    }
}
