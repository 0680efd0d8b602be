/*
 * Binds Job objects to job_item rows in a RecyclerView. A row tap passes its Job to the
 * SelectListner. The two icons toggle a favourite copy in DBHelper1: img1 inserts the job's full
 * fields with the flag "yes", and img2 deletes the row by id. Every bind resets the icons to the
 * not-favourite state, so rows do not show whether a job is already saved.
 */
package com.ixrotia.jobapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper;
import com.ixrotia.jobapp.helpers.DBHelper1;
import com.ixrotia.jobapp.model.Job;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
    Context context;
    List<Job> job;
    SelectListner listner;

    DBHelper db;
    DBHelper1 db1;

    public MyAdapter(Context context, List<Job> job,SelectListner listner) {
        this.context = context;
        // The adapter works on its own list. Later adds or removals in the caller's list are not
        // seen, and there is no method to refresh them.
        this.job = new ArrayList<>(job);
        this.listner = listner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.job_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder,int position) {

        db = new DBHelper(context);
        db1 = new DBHelper1(context);

        // These values are captured at bind time so the click handlers save exactly what the row
        // was bound with.
        String id = String.valueOf(job.get(position).getId());
        String status = job.get(position).getStatus();
        String title = job.get(position).getTitle();
        String category = job.get(position).getCategory();
        String description = job.get(position).getDescription();
        String contact = job.get(position).getContact();
        String email = job.get(position).getEmail();
        String district = job.get(position).getDistrict();
        String publish_date = job.get(position).getPublish_date();
        String deadline  = job.get(position).getDeadline();
        String image_path = job.get(position).getImage_path();
        String logo = job.get(position).getLogo();
        String sector = job.get(position).getSector();
        String  appearance = job.get(position).getAppearance();

        holder.title.setText(title);
        holder.des.setText(description);
        holder.location.setText(district);
        // reset state of a recycled holder
        holder.img1.setVisibility(View.VISIBLE);
        holder.img2.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.onItemClicked(job.get(position));
            }

        });

        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saves the full row with the favourite flag "yes" and shows the remove icon.
                holder.img1.setVisibility(View.INVISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                db1.insertData(id, title, status, category, description, contact, email, district ,publish_date
                        , deadline, image_path, logo, sector, appearance,"yes");
            }
        });

        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.INVISIBLE);

                // Deletes by the same id string that the insert stored, so the two icons act on
                // one record.
                db1.deleteOneRow(id);
            }
        });


    }

    @Override
    public int getItemCount() {
        return job.size();
    }
}
