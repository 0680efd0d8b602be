/*
 * Shows a user's profile image and eight job-interest checkboxes. On start it loads the newest
 * image stored under key "1" in DBHelper2 and sets each checkbox from a static int flag on
 * SplashActivity; each click writes that flag back as 1 or 0. Picking a new photo from the media
 * store decodes it, shows it and stores it under the same key. Pressing back writes the eight
 * flags with Gson as a JSON array to a private file and then opens MainActivity.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.SplashActivity;
import com.ixrotia.jobapp.helpers.DBHelper2;

import java.io.FileOutputStream;
import java.util.ArrayList;

public class AccountActivity1 extends AppCompatActivity {
    Gson gson = new Gson();
    /**
     * Request code that onActivityResult checks, so only results from the image picker are
     * handled.
     */
    private   static final int PICK_IMAGE_REQUEST = 1;
    private Button btnSignOut,btnSavedJobs,btnChangeUserImage,btnUploadCV;
    private Button btnChangeType;
    private ImageView imageView;
    private TextView textViewName , textViewEmail;
    private CheckBox checkBox;
    private Uri uri;
    private Bitmap bitmap;
    /**
     * Collects the blob from every row readData reads; only the last one is displayed.
     */
    ArrayList<byte[]> activity_img;
    byte[] imgbyte;
    Button fav;
    DBHelper2 myDB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_user);

        CheckBox accoungtingC = findViewById(R.id.checkBoxAcc);
        CheckBox bankingC = findViewById(R.id.checkBoxBan);
        CheckBox itC = findViewById(R.id.checkBoxIT);
        CheckBox managementC = findViewById(R.id.checkBoxMan);
        CheckBox marketingC = findViewById(R.id.checkBoxMar);
        CheckBox logisticsC = findViewById(R.id.checkBoxLog);
        CheckBox tourismC = findViewById(R.id.checkBoxTou);
        CheckBox garmentC = findViewById(R.id.checkBoxGar);

        // Must be created before readData runs, because readData queries it straight away.
        myDB = new DBHelper2(AccountActivity1.this);
        activity_img = new ArrayList<>();

        // Bound before readData, which sets this view's bitmap; called any earlier, the resulting
        // null-pointer error would be caught and only logged.
        imageView = findViewById(R.id.imageViewUser);

        readData();

        // Only the value 1 checks a box; 0 or any other value leaves it unchecked. setChecked does
        // not fire the OnClickListeners added below, so this initial sync does not write the flags
        // back.
        if (SplashActivity.acc==1){
            accoungtingC.setChecked(true);
        }
        if (SplashActivity.ban==1){
            bankingC.setChecked(true);
        }
        if (SplashActivity.it==1){
            itC.setChecked(true);
        }
        if (SplashActivity.man==1){
            managementC.setChecked(true);
        }
        if (SplashActivity.mar==1){
            marketingC.setChecked(true);
        }
        if (SplashActivity.log==1){
            logisticsC.setChecked(true);
        }
        if (SplashActivity.tou==1){
            tourismC.setChecked(true);
        }
        if (SplashActivity.gar==1){
            garmentC.setChecked(true);
        }

        // Click listeners, not check-change listeners, so only a user tap updates the shared
        // static flag; isChecked already holds the new state when onClick runs.
        accoungtingC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accoungtingC.isChecked()){
                    SplashActivity.acc = 1;
                }else {
                    SplashActivity.acc =0;
                }
            }
        });

        bankingC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankingC.isChecked()){
                    SplashActivity.ban = 1;
                }else {
                    SplashActivity.ban =0;
                }
            }
        });

        itC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itC.isChecked()){
                    SplashActivity.it = 1;
                }else {
                    SplashActivity.it =0;
                }
            }
        });

        managementC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (managementC.isChecked()){
                    SplashActivity.man = 1;
                }else {
                    SplashActivity.man =0;
                }
            }
        });

        marketingC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marketingC.isChecked()){
                    SplashActivity.mar = 1;
                }else {
                    SplashActivity.mar =0;
                }
            }
        });

        logisticsC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (logisticsC.isChecked()){
                    SplashActivity.log = 1;
                }else {
                    SplashActivity.log =0;
                }
            }
        });

        tourismC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tourismC.isChecked()){
                    SplashActivity.tou = 1;
                }else {
                    SplashActivity.tou =0;
                }
            }
        });

        garmentC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (garmentC.isChecked()){
                    SplashActivity.gar = 1;
                }else {
                    SplashActivity.gar =0;
                }
            }
        });

        textViewName = findViewById(R.id.textViewName);
        btnSignOut = findViewById(R.id.btnSignOut);
        btnChangeType = findViewById(R.id.btnChangeAccountType);
        textViewEmail = findViewById(R.id.textViewEmail);
        checkBox = findViewById(R.id.checkBoxPublic);
        btnSavedJobs = findViewById(R.id.btnSavedJobs);
        btnChangeUserImage = findViewById(R.id.btnChangeUserImage);
        btnUploadCV = findViewById(R.id.btnUploadCV);

        btnSavedJobs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent saveIntent = new Intent(AccountActivity1.this,SavedJobsActivity.class);
                startActivity(saveIntent);
                // Finishing here means onBackPressed never runs on this path, so the interests are
                // not written to the file, though the static flags keep their values.
                finish();
            }
        });

        btnChangeUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks from the user's photos in the external media store; the result comes back
                // in onActivityResult under PICK_IMAGE_REQUEST.
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i , PICK_IMAGE_REQUEST);
            }
        });

        btnSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SplashActivity and finishes this screen; this handler clears neither the
                // static interest flags nor the stored image.
                Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Reads every row for key "1", gathers column 1 of each as image bytes, and decodes the last
     * one into imageView. An empty cursor leaves the view as the layout set it. If every blob read
     * fails, the list stays empty, get(-1) throws, and the outer catch only logs it. The list is
     * never cleared, so a second call would add the same rows again.
     */
    public void readData() {
        try (Cursor cursor = myDB.readAllData("1")) {
            if (cursor.getCount() != 0){
                while(cursor.moveToNext()){
                    try{
                        // A row whose blob cannot be read is printed and skipped, and the loop
                        // goes on to the next row.
                        imgbyte = cursor.getBlob(1);
                        activity_img.add(imgbyte);
                    }catch (Exception e){
                        System.out.println(e+"");
                    }
                }

                // the most recently stored image is shown
                imgbyte = activity_img.get(activity_img.size()-1);
                bitmap = BitmapFactory.decodeByteArray(imgbyte, 0, imgbyte.length);
                imageView.setImageBitmap(bitmap);

            }
        }catch (Exception e){
            Log.d("error", e+"");
        }
    }

    /**
     * Saves the current bitmap field, so that field must already hold the picked image;
     * onActivityResult sets it just before calling this.
     */
    public void insertUpdate() {

        try {
            myDB.insertData("1", bitmap);
        }catch (Exception e){
            // the row already exists, so update it instead
            myDB.updateData("1", bitmap);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result from the picker. Null data, a failed decode or a
        // failing update falls to the catch and is only printed. Because the image is shown before
        // it is stored, a storage failure still leaves the new image on screen.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == RESULT_OK && requestCode == PICK_IMAGE_REQUEST) {
                uri = data.getData();
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                imageView.setImageBitmap(bitmap);
                insertUpdate();
                // The resolved path is used only for the toast below; storage works on the decoded
                // bitmap, not on the file path.
                String path = getPath(uri);
                Toast.makeText(getApplicationContext(), path, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Looks up the media store's DATA column for the given uri and returns the first row's value.
     * If managedQuery gives no cursor, it falls back to the uri's own path part, and a null uri
     * returns null. A cursor that lacks the DATA column makes getColumnIndexOrThrow throw instead.
     */
    public String getPath(Uri uri) {
        if( uri == null ) {
            return null;
        }
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery( uri, projection, null, null, null );
        if( cursor != null ){
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA );
            cursor.moveToFirst();
            return cursor.getString( column_index );
        }
        return uri.getPath();
    }

    @Override
    public void onBackPressed() {
        // The base call finishes this activity; the save and the navigation below still run
        // afterwards in this same call.
        super.onBackPressed();

        // Array position is the only thing tying a value to an interest, so this order is the
        // file's format: accounting, banking, IT, management, marketing, logistics, tourism,
        // garment. With accounting and IT checked, the JSON is [1,0,1,0,0,0,0,0].
        Integer[] interest = {SplashActivity.acc,SplashActivity.ban,SplashActivity.it,SplashActivity.man,SplashActivity.mar,SplashActivity.log,SplashActivity.tou,SplashActivity.gar};

        Gson gson = new Gson();
        String interestedJob = gson.toJson(interest);
        try {
            // MODE_PRIVATE replaces any earlier content, so the file always holds only the latest
            // eight flags.
            FileOutputStream fileOutputStreamAdvert = openFileOutput("interested.json", Context.MODE_PRIVATE);
            fileOutputStreamAdvert.write(interestedJob.getBytes());
            fileOutputStreamAdvert.close();
        }catch (Exception e){
            // A failed write is only shown as a toast, and navigation to MainActivity goes ahead
            // anyway.
            Toast.makeText(this, e+"", Toast.LENGTH_SHORT).show();
        }

        Intent mainIntent = new Intent(AccountActivity1.this,MainActivity.class);
        startActivity(mainIntent);
        finish();
    }
}
