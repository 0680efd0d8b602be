/*
 * Starts the app. It reads eight saved category counts from the private file interested.json into
 * public static fields. If the device is offline, it shows a dialog that restarts the screen. If
 * online, it chains Retrofit calls: jobs, then the user, then favourites, and for an EMPLOYER also
 * user categories and user profiles. Each call starts only from the previous callback, so the
 * order is fixed. A 200 reply replaces the matching local table, or stores the user in Globals.
 * The chain ends by opening LoginActivity or MainActivity. A network failure at any step shows a
 * toast and leaves this screen open.
 */
package com.ixrotia.jobapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.helpers.Globals;
import com.ixrotia.jobapp.model.Category;
import com.ixrotia.jobapp.model.Favourite;
import com.ixrotia.jobapp.model.Job;
import com.ixrotia.jobapp.model.User;
import com.ixrotia.jobapp.model.UserProfile;
import com.ixrotia.jobapp.webservice.AppClient;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    private Globals globals;
    private DBHelper dbHelper;
    private GoogleSignInAccount account;

    /**
     * Counts shared through static access, taken by position from interested.json: index 0 acc, 1
     * ban, 2 it, 3 man, 4 mar, 5 log, 6 tou, 7 gar. They stay 0 until a read succeeds.
     */
    public  static  int acc;
    public  static  int man;
    public  static  int mar;
    public  static  int ban;
    public  static  int it;
    public static   int tou;
    public  static  int log;
    public  static  int gar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ArrayList<String> favList = new ArrayList<>();
        // Any failure here, such as a missing file, bad JSON, a null list or fewer than eight
        // entries, is logged and swallowed, so startup continues with whatever counts were set
        // before.
        //loading interested category counts from json file; the stream closes on every path
        try (FileInputStream fis = this.openFileInput("interested.json")) {
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
            String json = sb.toString();

            // Gson parses the whole file text as one JSON array of integers. For example,
            // "[3,0,1,2,0,0,4,1]" gives acc=3 and gar=1.
            ArrayList<Integer> list = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>(){}.getType());

            //retrieving category counts saved to the json file

            acc = list.get(0);
            ban = list.get(1);
            it = list.get(2);
            man= list.get(3);
            mar = list.get(4);
            log= list.get(5);
            tou = list.get(6);
            gar = list.get(7);

            fis.close();


        }catch (Exception e){
            Log.d("error", String.valueOf(e));
        }
        // The cast needs the app's Application class to be Globals. loadUser stores the fetched
        // user there for later screens.
        globals = (Globals) getApplication();

        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // getNetworkInfo returns null on devices without that network type, such as a Wi-Fi-only
        // one. Only a CONNECTED state counts; a network that is still connecting is treated as
        // offline.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
                (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED)) {
            //we are connected
            isConnected = true;
        }

        // On the offline path, dbHelper and account are never set, so none of the load methods may
        // run from here.
        if (isConnected!=true){
            showAlert();
        }
        else {
            // Both fields must be set before loadData, because every callback in the chain reads
            // them.
            dbHelper = new DBHelper(SplashActivity.this);
            // This is null when no Google account is signed in, and that null is what sends
            // loadData to LoginActivity.
            account = GoogleSignIn.getLastSignedInAccount(this);
            loadData();
        }


    }


    /**
     * Offers only an OK button, which restarts the screen so the connection is checked again.
     */
    private void showAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        builder.setMessage("Please turn on mobile data or wifi");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                restartActivity();
            }
        });
        builder.show();
    }

    /**
     * Finishing first and then starting a fresh instance reruns all of onCreate, including the
     * JSON read and the connectivity check.
     */
    private void restartActivity(){

        finish();
        startActivity(new Intent(SplashActivity.this,SplashActivity.class));
    }

    /**
     * First step of the chain. The jobs table is emptied only after a 200 reply, so a failed or
     * rejected fetch keeps the jobs already stored.
     */
    private void loadData(){ //jobs
        AppClient.getAPIService().getAllJobs().enqueue(new Callback<List<Job>>() {
            @Override
            public void onResponse(Call<List<Job>> call, Response<List<Job>> response) {
                List<Job> jobList = response.body();
                if (response.code()==200){
                    dbHelper.emptyTable("jobs");
                    for (int i=0; i<jobList.size(); i++){
                        dbHelper.addDataJob(jobList.get(i));
                    }
                    // Without a signed-in account the user, favourite and profile steps are
                    // skipped entirely.
                    if (account==null){
                        Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    else loadUser();
                }else{
                    // A non-200 reply stops the chain here, and the splash screen stays open.
                    Toast.makeText(SplashActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<Job>> call, Throwable t) {
                Toast.makeText(SplashActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Looks up the server user by the Google account id. A 200 reply stores it and continues. Any
     * other status sends the user to LoginActivity instead.
     */
    private void loadUser(){
        AppClient.getAPIService().getUser(account.getId()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.code()==200){
                    globals.setUser(response.body());
                    loadFav();
                }
                else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                Toast.makeText(SplashActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Fetches the account's favourites, then routes by the stored user's type. EMPLOYER continues
     * to loadUserCategories; every other type opens MainActivity.
     */
    private void loadFav(){
        AppClient.getAPIService().getFavourites(account.getId()).enqueue(new Callback<List<Favourite>>() {
            @Override
            public void onResponse(Call<List<Favourite>> call, Response<List<Favourite>> response) {
                List<Favourite> favList = response.body();
                // A non-200 keeps the old favourites but still continues. The type check below
                // needs the user stored by loadUser to have a non-null type.
                if (response.code() == 200) {
                    dbHelper.emptyTable("favourites");
                    for (int i = 0; i < favList.size(); i++) {
                        dbHelper.addDataFav(favList.get(i));
                    }
                }
                if (globals.getUser().getType().equals("EMPLOYER")) loadUserCategories();
                else {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(Call<List<Favourite>> call, Throwable t) {
                Toast.makeText(SplashActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Replaces user_categories on a 200 reply, but calls loadUserDetails for any HTTP status. Only
     * a call failure stops the chain.
     */
    private void loadUserCategories(){

        AppClient.getAPIService().getUserCategories().enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                List<Category> categoryList = response.body();
                if (response.code() == 200) {
                    dbHelper.emptyTable("user_categories");
                    for (int i = 0; i < categoryList.size(); i++) {
                        dbHelper.addDataUserCategory(categoryList.get(i));
                    }
                }

                loadUserDetails();
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                Toast.makeText(SplashActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Last step for employers. It replaces user_profiles on a 200 reply and opens MainActivity
     * after any HTTP response.
     */
    private void loadUserDetails(){
        AppClient.getAPIService().getUserProfiles().enqueue(new Callback<List<UserProfile>>() {
            @Override
            public void onResponse(Call<List<UserProfile>> call, Response<List<UserProfile>> response) {
                List<UserProfile> userProfileList = response.body();
                if (response.code() == 200) {
                    dbHelper.emptyTable("user_profiles");
                    for (int i = 0; i < userProfileList.size(); i++) {
                        dbHelper.addDataUserProfile(userProfileList.get(i));
                    }
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(Call<List<UserProfile>> call, Throwable t) {
                Toast.makeText(SplashActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


}
