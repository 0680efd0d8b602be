/*
 * Backs a ListView of Job rows with title, description, district, optional logo and a favourite
 * icon. A row is drawn only when its job's status is true; other positions get an empty View.
 * Signed-in users get a favourite toggle on the icon, and others get a toast asking them to sign
 * in. Sign-in is checked again on every getView call, not only at construction.
 */
package com.ixrotia.jobapp.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.squareup.picasso.Picasso;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.model.Job;

import java.util.List;

public class JobsAdapter extends BaseAdapter {
    private Context context;
    private List<Job> jobList;
SelectListner listner;

    private DBHelper dbHelper;
    /**
     * Never changed in this class, so only jobs whose isStatus() is true get a full row.
     */
    private boolean showAll = false;
    /**
     * Overwritten by each getView call. The click lambdas use the captured position i, not this
     * field.
     */
    private ImageView jobFav;
    private int fav = R.drawable.ic_liked;
    private int notFav = R.drawable.ic_like;

    private GoogleSignInAccount account;

    public JobsAdapter(Context context, List<Job> jobList) {
        this.context = context;
        this.jobList = jobList;
        this.account = GoogleSignIn.getLastSignedInAccount(context);
    }

    public JobsAdapter(Context context, List<Job> jobList,SelectListner listner) {
        this.context = context;
        this.jobList = jobList;
        this.account = GoogleSignIn.getLastSignedInAccount(context);
        this.listner = listner;
    }



    @Override
    public int getCount() {
        return jobList.size();
    }

    @Override
    public Job getItem(int index) {
        return jobList.get(index);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Hidden jobs still count in getCount. They get a blank View so that list positions stay
        // aligned with jobList.
        if (showAll||jobList.get(i).isStatus()) {
            view = inflater.inflate(R.layout.job_item, null);

            ImageView imgJob = view.findViewById(R.id.imageJobImage);
            TextView txtTitle = view.findViewById(R.id.textViewTitle);
            TextView txtDes = view.findViewById(R.id.textViewDescription);
            TextView txtLocation = view.findViewById(R.id.textViewLocation);
            jobFav = view.findViewById(R.id.sound1);

            if (GoogleSignIn.getLastSignedInAccount(context)!=null){
                // dbHelper is set only on this signed-in path. isFavourite reads it, which is safe
                // here only because its one caller is the listener attached just below.
                dbHelper = new DBHelper(context);
                try (Cursor res = dbHelper.getDataFav()) {
                    if (res.getCount()>0){
                        while (res.moveToNext()){
                        }
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }

                // jobFav is the inflated row's add-favourite icon.
                jobFav.setOnClickListener(v -> {
                    if (isFavourite(jobList.get(i))){
                        removeFromFavourites(jobList.get(i));
                        Toast.makeText(context, "Job removing from favourites.",Toast.LENGTH_SHORT).show();
                    }
                    else {
                        addToFavourite(jobList.get(i));
                        Toast.makeText(context,"Job adding to favourites.",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            else {
                jobFav.setOnClickListener(
                        v-> Toast.makeText(context, "Sign in to add to favourites",Toast.LENGTH_SHORT).show());
            }
            // A logo loads only when the URL is non-empty. Otherwise the layout's default image
            // stays, and the placeholder shows while the logo loads.
            if (jobList.get(i).getLogo()!=null && !jobList.get(i).getLogo().isEmpty())
                Picasso.get().load(jobList.get(i).getLogo())
                        .placeholder(R.drawable.job_sample).into(imgJob);

            txtTitle.setText(jobList.get(i).getTitle());
            txtDes.setText(jobList.get(i).getDescription());
            txtLocation.setText(jobList.get(i).getDistrict());

        } else {
            view = new View(context);
        }
        return view;
    }

    private boolean isFavourite(Job job){
        Cursor res = dbHelper.getDataFav();
        if (res!=null){
            if (res.getCount()>0){
                while (res.moveToNext()){
                }
            }
            res.close();
        }
        return false;
    }
    private void addToFavourite(Job job){


        notifyDataSetChanged();
    }
    private void removeFromFavourites(Job job){

        notifyDataSetChanged();
    }
}
