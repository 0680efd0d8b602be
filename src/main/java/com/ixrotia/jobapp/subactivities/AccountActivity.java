/*
 * Shows the account screen: a guest layout with a sign-in button when no Google account is cached,
 * or a job-seeker or employer layout for a signed-in user. For a signed-in user the code resolves
 * the user record, then, for type "USER", the profile, then the user's categories. Values cached
 * on the Globals application object are reused and missing ones are fetched over Retrofit, with
 * each callback starting the next step. The last step builds the job-seeker layout, while other
 * types get the employer layout as soon as the user is known. The fields hold the views and data
 * that later click handlers and network callbacks read and update.
 */
package com.ixrotia.jobapp.subactivities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.ixrotia.jobapp.LoginActivity;
import com.ixrotia.jobapp.MainActivity;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.fragments.CVUploadFragment;
import com.ixrotia.jobapp.fragments.UserImageFragment;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.helpers.Globals;
import com.ixrotia.jobapp.model.Category;
import com.ixrotia.jobapp.model.Profile;
import com.ixrotia.jobapp.model.User;
import com.ixrotia.jobapp.webservice.AppClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountActivity extends AppCompatActivity {
    private ImageView imageView;
    private TextView textViewName;
    private TextView textViewEmail;
    private Button btnSignOut;
    private Button btnChangeType;
    private Button btnSavedJobs;
    private Button btnChangeUserImage;
    /**
     * Last Google account found in onCreate; null selects guest mode. The user lookup, type-change
     * and category calls pass its id, so the signed-in layouts depend on it being non-null.
     */
    private GoogleSignInAccount account;
    private static final int RC_SIGN_IN = 200;
    private GoogleSignInClient mGoogleSignInClient;
    private CheckBox checkBox;
    /**
     * Taken from Globals or fetched in onCreate; its type string picks the layout: "USER" gets the
     * job-seeker screen and any other value the employer screen.
     */
    private User user;
    /**
     * Holds visibility and per-category flags; the job-seeker layout reads it, and the checkbox
     * callbacks write server-confirmed changes back into it.
     */
    private Profile profile;
    /**
     * Application object used as a cache of user, profile and categories shared across screens;
     * clear() empties it when the account or its type changes.
     */
    private Globals globals;
    /**
     * Created by initAds and destroyed in onDestroy; it stays null on the guest screen.
     */
    private AdView adView;
    private DBHelper dbHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globals = (Globals) getApplication();
        // Returns null when no Google account is signed in, which selects the guest layout below.
        account = GoogleSignIn.getLastSignedInAccount(this);
        // Sign-in client with the email scope; in this class only signOut uses it.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        dbHelper = new DBHelper(this);


        // Guest path: the button opens LoginActivity and finishes this screen, so going back from
        // login does not return to the guest layout.
        if (account == null) {
            setContentView(R.layout.account_guest);
            SignInButton signInButton = findViewById(R.id.sign_in_button);
            signInButton.setOnClickListener(task -> {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            });
        } else {
            user = globals.getUser();
            // No cached user, so it is fetched by Google account id. Only a 200 reply continues;
            // any other status leaves the content view unset.
            if (user == null) {
                AppClient.getAPIService().getUser(account.getId()).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.code() == 200) {
                            user = response.body();
                            globals.setUser(response.body());
                            // Job seekers need the profile and categories before their layout can
                            // be built, while other types go straight to the employer layout.
                            if (user.getType().equals("USER"))
                                getUserProfile();
                            else {
                                loadEmployerUI();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        Toast.makeText(AccountActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Cached user: when a profile is also cached, the profile and category requests
                // are skipped and the job-seeker layout is built at once.
                if (user.getType().equals("USER"))
                    if ((profile = globals.getProfile()) == null)
                        getUserProfile();
                    else {
                        loadUserUI();
                    }
                else {
                    loadEmployerUI();
                }
            }
        }
    }

    /**
     * Adds a 50dp-high banner into the adsBar container of the given layout. Both signed-in
     * layouts call this right after setContentView.
     */
    private void initAds(View v) {
        adView = new AdView(this, getString(R.string.fb_banner_ad_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = v.findViewById(R.id.adsBar);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    public void onDestroy() {
        // The guard is needed because the guest layout never creates an ad view.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up first closes an overlay fragment added by the image or CV buttons, found by the tags
        // they were added with. Only when neither is present does Up act as Back. If both are
        // present, the image fragment is removed first.
        Fragment changeUserFragment = getSupportFragmentManager().findFragmentByTag("changeUser");
        Fragment cvUploadFragment = getSupportFragmentManager().findFragmentByTag("cvUpload");
        if (changeUserFragment == null && cvUploadFragment == null) {
            this.onBackPressed();
        } else if (changeUserFragment == null) {
            getSupportFragmentManager().beginTransaction().remove(cvUploadFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().remove(changeUserFragment).commit();
        }
        return true;
    }

    private void loadUserUI() {
        // Inflated without a parent and set as the content view only at the end, so every lookup
        // below searches this detached tree.
        View v = getLayoutInflater().inflate(R.layout.account_user, null);
        CheckBox checkBoxAcc = v.findViewById(R.id.checkBoxAcc);
        CheckBox checkBoxBan = v.findViewById(R.id.checkBoxBan);
        CheckBox checkBoxIT = v.findViewById(R.id.checkBoxIT);
        CheckBox checkBoxMan = v.findViewById(R.id.checkBoxMan);
        CheckBox checkBoxMar = v.findViewById(R.id.checkBoxMar);
        CheckBox checkBoxLog = v.findViewById(R.id.checkBoxLog);
        CheckBox checkBoxTou = v.findViewById(R.id.checkBoxTou);
        CheckBox checkBoxGar = v.findViewById(R.id.checkBoxGar);
        // The listener loop below works only through this array, so each box gets the same
        // add-or-remove handling whichever category it shows.
        CheckBox[] boxs = {
                checkBoxAcc,
                checkBoxBan,
                checkBoxIT,
                checkBoxMan,
                checkBoxMar,
                checkBoxLog,
                checkBoxTou,
                checkBoxGar
        };
        btnSignOut = v.findViewById(R.id.btnSignOut);
        btnChangeType = v.findViewById(R.id.btnChangeAccountType);
        textViewEmail = v.findViewById(R.id.textViewEmail);
        checkBox = v.findViewById(R.id.checkBoxPublic);
        btnSavedJobs = v.findViewById(R.id.btnSavedJobs);
        btnChangeUserImage = v.findViewById(R.id.btnChangeUserImage);
        Button btnUploadCV = v.findViewById(R.id.btnUploadCV);
        imageView = v.findViewById(R.id.imageViewUser);
        textViewName = v.findViewById(R.id.textViewName);
        // With no uploaded image the Google profile photo is shown. Otherwise the stored file name
        // is appended to the upload folder path and the image is center-cropped.
        if (user.getImage_path() == null)
            Glide.with(this).load(account.getPhotoUrl()).placeholder(getResources().getDrawable(R.drawable.user)).into(imageView);
        else
            Glide.with(this).load("https://www.sample-host.example/jobandroidapp/user_uploads/user_image/" + user.getImage_path()).centerCrop().placeholder(getResources().getDrawable(R.drawable.user)).into(imageView);
        textViewName.setText(account.getDisplayName());
        textViewEmail.setText(account.getEmail());
        // The profile must be non-null here; this method is reached only after the profile has
        // been loaded or taken from Globals.
        checkBox.setChecked(profile.isVisible());
        btnSavedJobs.setOnClickListener(task -> {
            startActivity(new Intent(this, SavedJobsActivity.class));
        });
        btnChangeUserImage.setOnClickListener(task -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.rel, new UserImageFragment(), "changeUser");
            ft.commit();
        });
        btnUploadCV.setOnClickListener(task -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.rel, new CVUploadFragment(), "cvUpload");
            ft.commit();
        });
        // The tap has already toggled the box; toggleProfileVisibility then sets it to whatever
        // the server accepted.
        checkBox.setOnClickListener(task -> {
            toggleProfileVisibility();
        });
        btnChangeType.setOnClickListener(task -> {
            verifyRequest("Employer");
        });

        //set categories
        checkBoxAcc.setChecked(profile.getCategory("Accounting"));
        checkBoxBan.setChecked(profile.getCategory("Banking"));
        checkBoxIT.setChecked(profile.getCategory("IT"));
        checkBoxMan.setChecked(profile.getCategory("Management"));
        checkBoxMar.setChecked(profile.getCategory("Marketing"));
        checkBoxLog.setChecked(profile.getCategory("Logistics"));
        checkBoxTou.setChecked(profile.getCategory("Tourism"));
        checkBoxGar.setChecked(profile.getCategory("Garment"));

        // Each listener reads the box's state after the tap: unchecked sends a remove request,
        // checked sends an add. The callback then resets the box from the profile. Category keys
        // above are fixed strings, while the requests and profile updates use each box's label
        // text, so the two must match for the ticks to round-trip. k copies i because a lambda can
        // capture only effectively final locals.
        for (int i = 0; i < boxs.length; i++) {
            final int k = i;
            boxs[i].setOnClickListener(task -> {
                System.out.println(boxs[k].isChecked());
                if (!boxs[k].isChecked())
                    removeCategory(boxs[k]);
                else
                    addCategory(boxs[k]);
            });
        }
        btnSignOut.setOnClickListener(task -> {
            signOut();
        });
        // Set only after every listener is wired, replacing any earlier content.
        setContentView(v);
        initAds(v);
    }

    private void loadEmployerUI() {
        // Employer layout: the same header, image change, saved jobs and sign-out as the
        // job-seeker view, plus a button to the published-jobs list, with no profile, visibility
        // or category controls.
        View v = getLayoutInflater().inflate(R.layout.account_employer, null);
        imageView = v.findViewById(R.id.imageViewUser);
        textViewName = v.findViewById(R.id.textViewName);
        btnSignOut = v.findViewById(R.id.btnSignOut);
        btnChangeType = v.findViewById(R.id.btnChangeAccountType);
        textViewEmail = v.findViewById(R.id.textViewEmail);
        btnSavedJobs = v.findViewById(R.id.btnSavedJobs);
        btnChangeUserImage = v.findViewById(R.id.btnChangeUserImage);
        Button btnAddJob = v.findViewById(R.id.btnPublishedJobs);
        if (user.getImage_path() == null)
            Glide.with(this).load(account.getPhotoUrl()).placeholder(getResources().getDrawable(R.drawable.user)).into(imageView);
        else
            Glide.with(this).load("https://www.sample-host.example/jobandroidapp/user_uploads/user_image/" + user.getImage_path()).centerCrop().placeholder(getResources().getDrawable(R.drawable.user)).into(imageView);
        textViewName.setText(account.getDisplayName());
        textViewEmail.setText(account.getEmail());
        btnSavedJobs.setOnClickListener(task -> {
            startActivity(new Intent(this, SavedJobsActivity.class));
        });
        btnChangeUserImage.setOnClickListener(task -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.rel, new UserImageFragment(), "changeUser");
            ft.commit();
        });
        btnChangeType.setOnClickListener(task -> {
            verifyRequest("Job Seeker");
        });
        btnAddJob.setOnClickListener(task -> {
            startActivity(new Intent(this, PublishedJobsActivity.class));
        });
        btnSignOut.setOnClickListener(task -> {
            signOut();
        });

        setContentView(v);
        initAds(v);
    }

    /**
     * Asks for confirmation before changing the type. On Yes the display label is mapped to a
     * server value: "Employer" becomes "EMPLOYER" and any other label becomes "USER", so "Job
     * Seeker" sends "USER".
     */
    private void verifyRequest(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This will change your user type to " + type + ".\nDo you want to continue?");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE)
                changeUserTypeTo(type.equals("Employer") ? type.toUpperCase() : "USER");
        });
        // No only dismisses the dialog.
        builder.setNegativeButton("No", (dialog, which) -> {
        });
        builder.show();
    }

    private void toggleProfileVisibility() {
        // Read before the request so both callbacks know the old state. The server gets 0 to hide
        // and 1 to show, so a visible profile sends 0.
        boolean isVisible = profile.isVisible();
        Call<Void> request = isVisible ?
                AppClient.getAPIService().updateProfileVisibility(profile.getId(),0):
                AppClient.getAPIService().updateProfileVisibility(profile.getId(),1) ;
        request.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The checkbox toggled itself on tap, so every outcome sets it explicitly. A 200
                // applies the new state; any other status or a failed call restores the old one.
                if (response.code() == 200) {
                    // The profile keeps the new visibility, so the next tap flips it back.
                    profile.setVisible(!isVisible);
                    checkBox.setChecked(!isVisible);
                } else
                    checkBox.setChecked(isVisible);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                checkBox.setChecked(isVisible);
            }
        });
    }

    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(this, task -> {
                    // Runs after Google sign-out completes: the cached Globals data and the local
                    // favourites table are cleared, every activity in the task is finished, and
                    // MainActivity is started fresh.
                    globals.clear();
                    onBackPressed();
                    dbHelper.emptyTable("favourites");
                    finishAffinity();
                    startActivity(new Intent(this, MainActivity.class));
                });
    }

    private void getUserProfile() {
        // A held profile skips the request. After a 200 the profile goes into Globals and the
        // field, then categories load. A 404 reply shows a prompt and signs the user out; other
        // statuses do nothing.
        if (profile == null) {
            AppClient.getAPIService().getProfile(user.getId()).enqueue(new Callback<Profile>() {
                @Override
                public void onResponse(Call<Profile> call, Response<Profile> response) {
                    if (response.code() == 200) {
                        globals.setProfile(response.body());
                        profile = response.body();
                        getUserCategories();
                    } else if (response.code() == 404) {
                        Toast.makeText(AccountActivity.this, "Please Sign In Again", Toast.LENGTH_SHORT).show();
                        signOut();
                    }
                }

                @Override
                public void onFailure(Call<Profile> call, Throwable t) {
                    Toast.makeText(AccountActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            getUserCategories();
        }
    }

    /**
     * A 200 reply clears all cached data, because the user's type, profile and categories no
     * longer apply, then finishes the task and restarts at MainActivity. Any other status only
     * shows a toast.
     */
    private void changeUserTypeTo(String type) {
        AppClient.getAPIService().changeType(account.getId(), type).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 200) {
                    globals.clear();
                    Intent intent = new Intent(AccountActivity.this, MainActivity.class);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    Toast.makeText(AccountActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(AccountActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the box's label text as the category name. Only a 200 reply marks it in the profile,
     * and in every outcome the box is reset from the profile, so a rejected or failed add unticks
     * it again.
     */
    private void addCategory(CheckBox checkBox) {
        AppClient.getAPIService().addUserCategory(account.getId(), checkBox.getText().toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 200) {
                    profile.setCategories(checkBox.getText().toString(), true);
                } else {
                    Toast.makeText(AccountActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                checkBox.setChecked(profile.getCategory(checkBox.getText().toString()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(AccountActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                checkBox.setChecked(profile.getCategory(checkBox.getText().toString()));
            }
        });
    }

    /**
     * Mirror of addCategory: a 200 reply clears the flag, while any other outcome leaves the
     * profile unchanged and re-ticks the box from it.
     */
    private void removeCategory(CheckBox checkBox) {
        AppClient.getAPIService().removeUserCategory(account.getId(), checkBox.getText().toString()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (response.code() == 200) {
                    profile.setCategories(checkBox.getText().toString(), false);
                } else {
                    Toast.makeText(AccountActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                checkBox.setChecked(profile.getCategory(checkBox.getText().toString()));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Toast.makeText(AccountActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                checkBox.setChecked(profile.getCategory(checkBox.getText().toString()));
            }
        });

    }

    /**
     * Without a cached list, the categories are fetched. On a 200 each returned name is flagged
     * true in the profile. The job-seeker layout is built in every outcome, so after a failed call
     * the screen still appears, with the profile's existing flags.
     */
    private void getUserCategories() {
        if (globals.getUserCategories() == null) {
            AppClient.getAPIService().getUserCategories(account.getId()).enqueue(new Callback<List<Category>>() {
                @Override
                public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                    // The body is read before the status check but used only inside the 200
                    // branch.
                    List<Category> userCategories = response.body();
                    if (response.code() == 200) {
                        globals.setUserCategories(response.body());
                        for (int i = 0; i < userCategories.size(); i++) {
                            profile.setCategories(userCategories.get(i).getCategory(), true);
                        }
                    }
                    loadUserUI();
                }

                @Override
                public void onFailure(Call<List<Category>> call, Throwable t) {
                    loadUserUI();
                }
            });
        } else {
            // Cached list: the flags are copied into the profile from Globals without a network
            // call.
            for (int i = 0; i < globals.getUserCategories().size(); i++)
                profile.setCategories(globals.getUserCategories().get(i).getCategory(), true);
        }
    }
}
