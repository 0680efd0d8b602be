/*
 * Binds a list of user profiles to ListView rows, inflating a new row for each position and
 * filling it with the profile's remote image, name and a visibility label. The adapter stores the
 * caller's list itself, and every getter reads from it directly.
 */
package com.ixrotia.jobapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixrotia.jobapp.R;
import com.ixrotia.jobapp.model.UserProfile;

import java.util.List;

public class UsersAdapter extends BaseAdapter {

    private Context context;
    private List<UserProfile> userProfileList;

    /**
     * The list must be non-null, because getCount calls size() on it.
     */
    public UsersAdapter(List<UserProfile> userProfileList, Context context){
        this.userProfileList = userProfileList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return userProfileList.size();
    }

    @Override
    public Object getItem(int i) {
        return userProfileList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.user_item, null);
        ImageView imageViewUser = view.findViewById(R.id.imageViewUser);
        TextView textViewUserName = view.findViewById(R.id.textViewName);
        TextView textViewVisibility = view.findViewById(R.id.textViewProfileVisibility);

        // The image is fetched by appending the profile's image path to a fixed upload folder,
        // with the bundled user drawable shown while it loads.
        Glide.with(context).load("https://www.uploads-host.example/jobandroidapp/user_uploads/user_image/" + userProfileList.get(i).getImage_path())
                .centerCrop().placeholder(context.getResources().getDrawable(R.drawable.user)).into(imageViewUser);
        textViewUserName.setText(userProfileList.get(i).getName());
        // Inverted on purpose: the label is hidden for visible profiles and shown only when
        // isVisible() is false.
        textViewVisibility.setVisibility(userProfileList.get(i).isVisible() ? View.GONE : View.VISIBLE);
        return view;
    }
}
