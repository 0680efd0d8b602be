/*
 * Binds Job1 objects, which carry a fav flag, to job_item rows. Unlike MyAdapter, each bind sets
 * the icons from that flag. Each toggle updates three things together: the icons, the flag on the
 * Job1 object and the DBHelper1 table. img1 inserts the full row with "yes", and img2 deletes it
 * by id. Row taps go to a SelectListner1.
 */
package com.ixrotia.jobapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.helpers.DBHelper1;
import com.ixrotia.jobapp.model.Job1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyAdapter1 extends RecyclerView.Adapter<MyViewHolder1> {
    Context context;
    List<Job1> job;
    SelectListner1 listner;

    DBHelper1 db1;

    public MyAdapter1(Context context, List<Job1> job, SelectListner1 listner) {
        this.context = context;
        // Copies the list, so later additions or removals in the caller's list do not change what
        // this adapter shows.
        this.job = new ArrayList<>(job);
        this.listner = listner;
    }

    @NonNull
    @Override
    public MyViewHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder1(LayoutInflater.from(context).inflate(R.layout.job_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder1 holder,int position) {

        db1 = new DBHelper1(context);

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
        // Only the exact value "yes" counts as a favourite. Null or any other value shows the add
        // icon, and Objects.equals handles the null case.
        String  fav = job.get(position).getFav();

        holder.title.setText(title);
        holder.des.setText(description);
        holder.location.setText(district);

        if (Objects.equals(fav, "yes")){
            holder.img1.setVisibility(View.INVISIBLE);
            holder.img2.setVisibility(View.VISIBLE);
        } else {
            // reset state of a recycled holder
            holder.img1.setVisibility(View.VISIBLE);
            holder.img2.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listner.onItemClicked(job.get(position));
            }
        });

        // Toggling changes this row's icons, the DB and the job's fav flag, so a rebind shows the
        // new value.
        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.img1.setVisibility(View.INVISIBLE);
                holder.img2.setVisibility(View.VISIBLE);
                // Setting the flag means a later rebind of this position keeps showing the remove
                // icon.
                job.get(position).setFav("yes");

                db1.insertData(id, title, status, category, description, contact, email, district ,publish_date
                        , deadline, image_path, logo, sector, appearance,"yes");
            }
        });

        holder.img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.img1.setVisibility(View.VISIBLE);
                holder.img2.setVisibility(View.INVISIBLE);
                // Null clears the flag, which the bind code treats the same as not favourite.
                job.get(position).setFav(null);

                // Only the stored copy is removed. The job stays in this list, and its row just
                // switches back to the add icon.
                db1.deleteOneRow(id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return job.size();
    }
}
