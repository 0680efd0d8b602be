/*
 * Holds a job_item row's views for MyAdapter1, found once at creation. title, des and location
 * take the job text, while img1 and img2 are the add and remove favourite icons, whose visibility
 * shows the job's fav flag.
 */
package com.ixrotia.jobapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotia.jobapp.R;

public class MyViewHolder1 extends RecyclerView.ViewHolder {
    TextView title, des, location;
    ImageView img, img1, img2;

    public MyViewHolder1(@NonNull View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.textViewTitle);
        des = itemView.findViewById(R.id.textViewDescription);
        location = itemView.findViewById(R.id.textViewLocation);
        img = itemView.findViewById(R.id.imageJobImage);
        img1= itemView.findViewById(R.id.sound1);
        img2 = itemView.findViewById(R.id.sound2);
    }
}
