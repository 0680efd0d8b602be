/*
 * Lets the signed-in user pick a gallery image, preview it and upload it as their profile picture.
 * Picking runs through checkPermission, then either the permission callback or a direct call to
 * getFile, then onActivityResult, which stores the chosen URI and loads its file into the preview.
 * The upload resolves the URI to a path again and sends the file with the Google account id as a
 * multipart request. A 200 response removes the fragment tagged "changeUser". imageUri is the only
 * selection state and it gates the upload button.
 */
package com.ixrotia.jobapp.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.FileUtils;
import com.ixrotia.jobapp.webservice.AppClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserImageFragment extends Fragment {

    /**
     * Reset to null when the picked URI cannot be resolved to a file, so the upload button refuses
     * that selection.
     */
    private Uri imageUri;
    private ImageView imageViewSelectedImage;
    private ProgressBar progressImageUpload;

    public UserImageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_image, container, false);

        progressImageUpload = view.findViewById(R.id.progressUploadImage);
        Button btnSelectImage = view.findViewById(R.id.btnSelectImage);
        Button btnUploadImage = view.findViewById(R.id.btnUploadImage);
        imageViewSelectedImage = view.findViewById(R.id.imageViewSelectedImage);

        btnSelectImage.setOnClickListener(v -> {
            checkPermission();
        });

        btnUploadImage.setOnClickListener(v -> {
            if (imageUri == null)
                Toast.makeText(getContext(), "Please select image to upload", Toast.LENGTH_SHORT).show();
            else {
                // Progress is shown before the request is built; both callbacks in uploadImage
                // hide it again.
                progressImageUpload.setVisibility(View.VISIBLE);
                uploadImage();
            }
        });
        return view;
    }

    private void checkPermission(){
        int permissionCheck = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 200 links the answer to onRequestPermissionsResult; a denial ends the
            // flow silently.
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
        // An empty results array, returned when the request is interrupted, is ignored.
        if (requestCode == 200 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getFile();
            }
        }
    }

    private void getFile(){
        // ACTION_PICK on the external images collection opens a gallery picker; 220 is the request
        // code onActivityResult checks for.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),220);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns something other than RESULT_OK and leaves the earlier selection
        // unchanged.
        if (requestCode==220 && resultCode==RESULT_OK ){
            imageUri =  data.getData();
            File file = FileUtils.getFile(getContext(), imageUri);
            // Clearing imageUri stops the upload button from sending a selection that has no
            // backing file.
            if (file == null) imageUri = null;
            Glide.with(getContext()).load(file).into(imageViewSelectedImage);
        }
    }

    private void uploadImage(){
        // The path is resolved from the URI again here instead of reusing the File built for the
        // preview.
        String imagePath = FileUtils.getPath(getContext(), imageUri);
        File file = new File(imagePath);
        // The media type comes from the content resolver's type for the URI, while the bytes come
        // from the resolved path.
        RequestBody requestFile = RequestBody.create(MediaType.parse(getContext().getContentResolver().getType(imageUri)), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getName(), requestFile);

        // The id of the last Google sign-in identifies the user, so an account must be signed in
        // when uploading.
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(getContext());
        RequestBody someData = RequestBody.create(MultipartBody.FORM, acct.getId());

        Call<ResponseBody> call = AppClient.getAPIService().uploadUserImage(someData, body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The callback can arrive after detachment; returning early avoids using a null
                // context or activity.
                if (!isAdded()) return;
                progressImageUpload.setVisibility(View.GONE);
                if (response.code() == 200){
                    Toast.makeText(getContext(), "User image changed successfully", Toast.LENGTH_SHORT).show();
                    // Success removes whichever fragment carries the "changeUser" tag, so this
                    // fragment must have been added under that tag to close itself.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .remove(getActivity().getSupportFragmentManager().findFragmentByTag("changeUser"))
                            .commit();
                }
                else{
                    Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (!isAdded()) return;
                progressImageUpload.setVisibility(View.GONE);
                Toast.makeText(getContext(), t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
