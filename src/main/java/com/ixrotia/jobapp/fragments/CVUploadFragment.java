/*
 * Lets the user pick a PDF and upload it as their CV. Selection runs as a chain: checkPermission
 * either requests storage read access or calls getFile directly, the permission callback calls
 * getFile once access is granted, and the picker result sets fileUri and filePath. The upload
 * button needs both values, then sends the file together with the current user's id from the
 * Globals application object as a multipart request. A 200 response removes the fragment tagged
 * "cvUpload" from the activity.
 */
package com.ixrotia.jobapp.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.FileUtils;
import com.ixrotia.jobapp.helpers.Globals;
import com.ixrotia.jobapp.webservice.AppClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CVUploadFragment extends Fragment {

    /**
     * fileUri and filePath are set together in onActivityResult; filePath becomes null when the
     * URI cannot be turned into a file path, and the upload button then refuses to send.
     */
    private Uri fileUri;
    private TextView textViewSelectedCV;
    private ProgressBar progressUpload;
    private String filePath;
    private Globals globals;

    public CVUploadFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cvupload, container, false);
        // The cast requires the app's Application class to be Globals; this object supplies the
        // user id when uploading.
        globals =(Globals) getActivity().getApplication();

        Button btnCVSelect = view.findViewById(R.id.btnCVSelect);
        Button btnCVUpload = view.findViewById(R.id.btnCVUpload);
        textViewSelectedCV = view.findViewById(R.id.textViewSelectedCV);
        progressUpload = view.findViewById(R.id.progressUpload);

        btnCVSelect.setOnClickListener( v-> {
            checkPermission();
        });

        btnCVUpload.setOnClickListener( v-> {
           // Both values must be set; showing the progress bar after enqueueing is fine because
           // Retrofit delivers callbacks later on the main thread.
           if (fileUri==null || filePath==null)
               Toast.makeText(getContext(), "Please select cv to upload", Toast.LENGTH_SHORT).show();
           else{
               uploadCV();
               progressUpload.setVisibility(View.VISIBLE);
           }
        });
        return view;
    }


    private void checkPermission(){
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 links the answer to onRequestPermissionsResult; if the user denies,
            // nothing further happens.
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    200
            );
        } else {
            getFile();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty results array, which Android returns when the request is interrupted, is
        // ignored.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getFile();
            }
        }
    }

    private void getFile(){
        Intent intent = new Intent();
        // The PDF MIME type and CATEGORY_OPENABLE limit the chooser to PDFs that can be opened as
        // a stream.
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 20 is the value onActivityResult checks for.
        startActivityForResult( Intent.createChooser(intent, "Select Pdf"), 20);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no URI leaves the previous selection in place.
        if (requestCode==20 && resultCode == RESULT_OK && data.getData()!=null){
            fileUri = data.getData();
            filePath = FileUtils.getPath(getContext(), fileUri);
            if (filePath!=null){
                String fileName = FileUtils.getFileName(getContext(), data.getData());
                textViewSelectedCV.setText(fileName);
            }
        }
    }

    private void uploadCV(){
        File file = new File(filePath );
        // The media type comes from the content resolver's type for the chosen URI, while the
        // bytes are read from the resolved file path.
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContext().getContentResolver().getType(fileUri)), file);
        // The server receives the file under the form field "userfile" with its on-disk name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getName(), requestFile);
        // The user id is sent as a separate plain form field, converted to a string by
        // concatenation.
        RequestBody someData = RequestBody.create(MultipartBody.FORM, globals.getUser().getId() + "");

        Call<ResponseBody> call = AppClient.getAPIService().uploadCV(someData, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback can run after the fragment has been detached; returning early
                // avoids touching a null context or activity.
                if (!isAdded()) return;
                progressUpload.setVisibility(View.GONE);
                if(response.code()==200){
                    Toast.makeText(getContext(), "CV uploaded successfully.", Toast.LENGTH_SHORT).show();
                    // Success removes whichever fragment carries the "cvUpload" tag, so this
                    // fragment must have been added under that tag to close itself.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .remove(getActivity().getSupportFragmentManager().findFragmentByTag("cvUpload"))
                            .commit();
                }else{
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) return;
                progressUpload.setVisibility(View.GONE);
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
