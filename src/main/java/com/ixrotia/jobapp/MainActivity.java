package com.ixrotia.jobapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrotia.jobapp.fragments.GovernmentFragment;
import com.ixrotia.jobapp.fragments.HomeFragment;
import com.ixrotia.jobapp.fragments.JobFairFragment;
import com.ixrotia.jobapp.subactivities.AccountActivity;
import com.ixrotia.jobapp.subactivities.SavedJobsActivity;

/**
 * Main screen: the Home, Government and Job fair tabs in a bottom navigation. Each tab's fragment
 * is made once with its arguments Bundle, so what a fragment keeps there lasts while this activity
 * lives, when its view is made again.
 */
public class MainActivity extends AppCompatActivity {
    private final Fragment homeFragment = withArguments(new HomeFragment());
    private final Fragment governmentFragment = withArguments(new GovernmentFragment());
    private final Fragment jobFairFragment = withArguments(new JobFairFragment());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navigation = findViewById(R.id.bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_government:
                    show(governmentFragment);
                    return true;
                case R.id.navigation_job_fair:
                    show(jobFairFragment);
                    return true;
                default:
                    show(homeFragment);
                    return true;
            }
        });
        show(homeFragment);
    }

    private static Fragment withArguments(Fragment fragment) {
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.fav:
                startActivity(new Intent(this, SavedJobsActivity.class));
                return true;
            case R.id.account:
                startActivity(new Intent(this, AccountActivity.class));
                return true;
            case R.id.exit:
                finishAffinity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
