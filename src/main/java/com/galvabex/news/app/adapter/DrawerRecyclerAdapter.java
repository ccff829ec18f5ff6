/*
 * Fills the navigation drawer's list from DrawerListPojo items and turns a tap on a row into an
 * action chosen by the row's label text. Every tap closes the DrawerLayout, and the activity is
 * used to start screens. Logout only rewrites stored values in StoreUserData and starts no screen.
 */
package com.galvabex.news.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvabex.news.app.R;
import com.galvabex.news.app.activity.InviteActivity;
import com.galvabex.news.app.activity.RecordActivity;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.pojo.DrawerListPojo;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.StoreUserData;

import java.util.ArrayList;

/**
 * The drawer's rows. A tap closes the drawer and does what the row's name says.
 */
public class DrawerRecyclerAdapter extends RecyclerView.Adapter<DrawerRecyclerAdapter.ViewHolder> {
    Activity activity;
    /**
     * The caller's list itself is kept, not a copy, so getItemCount and each tap read it as it
     * stands at that moment.
     */
    ArrayList<DrawerListPojo> arrayList;
    DrawerLayout drawerLayout;

    public DrawerRecyclerAdapter(Activity activity, ArrayList<DrawerListPojo> arrayList, DrawerLayout drawerLayout) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.drawerLayout = drawerLayout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_drawer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.txt_name.setText(arrayList.get(position).getName());
        holder.img_icon.setImageResource(arrayList.get(position).getImage());
        // The listener looks up the row by getAdapterPosition at tap time, not by the bound
        // position. A row that has moved since binding still acts on the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(GravityCompat.START);
                onItemClick(arrayList.get(holder.getAdapterPosition()).getName());
            }
        });
    }

    /**
     * Labels are matched exactly, so a row named "wallet" or "Wallet " does nothing. The labels in
     * the list must stay in step with these cases.
     */
    private void onItemClick(String name) {
        switch (name) {
            case "Wallet":
                activity.startActivity(new Intent(activity, RecordActivity.class));
                break;
            case "Invite":
                activity.startActivity(new Intent(activity, InviteActivity.class));
                break;
            case "Rate Us":
                // The URI carries the running package's name, so a build with another application
                // id opens that id's listing.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                break;
            case "Logout":
                // The strings are set to "" rather than removed, and getString also gives "" for
                // an unset key, so readers cannot tell the two apart. Constants.HEADER_2 comes
                // from the admodule Constants, not from util.Constant.
                StoreUserData storeUserData = new StoreUserData(activity);
                storeUserData.setBoolean(Constant.isLogin, false);
                storeUserData.setString(Constant.USER_ID, "");
                storeUserData.setString(Constant.NAME, "");
                storeUserData.setString(Constant.EMAIL, "");
                storeUserData.setString(Constants.HEADER_2, "");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        ImageView img_icon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            img_icon = itemView.findViewById(R.id.img_icon);
        }
    }
}
