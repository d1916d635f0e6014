/*
 * Shows a list of apps in a RecyclerView: each row displays the app's name and its icon, which
 * Glide loads from a URL. Tapping either the icon or the row opens that app's store page.
 * onCreateViewHolder inflates a row and ViewHolder caches its views, and onBindViewHolder fills
 * them from the DATum at that position.
 */
package com.elbefen.fullscreenvideostatus.NewApp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elbefen.fullscreenvideostatus.R;

import java.util.List;

public class NewApp_Adapter extends RecyclerView.Adapter<NewApp_Adapter.ViewHolder> {
    public Context context;
    /**
     * Held by reference rather than copied; getItemCount and onBindViewHolder read it directly, so
     * any change to it must be followed by a notify call on the adapter.
     */
    public List<MoreAppList.DATum> rv_listData;

    public NewApp_Adapter(Context context, List<MoreAppList.DATum> listdata) {
        this.context = context;
        this.rv_listData = listdata;
    }

    public void Show_App(Context context, String packagename) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packagename)));
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.neww, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Declared final so the click listeners below can capture this row's entry.
        final MoreAppList.DATum listData = this.rv_listData.get(position);
        // A marquee-scrolling TextView only scrolls while it is selected, so this keeps long names
        // moving if the layout enables marquee.
        holder.textView.setSelected(true);
        holder.textView.setText(listData.getName());
        // Loads the image asynchronously and shows the launcher background until it arrives; if
        // getIcon is null, Glide treats the load as failed.
        Glide.with(this.context).load(listData.getIcon()).placeholder(R.drawable.ic_launcher_background).into(holder.imageView);
        // Listeners are set again on every bind, so a recycled holder always opens the package of
        // the item it now shows.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Show_App(context, listData.getPackageName());
            }
        });
        holder.rr_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Show_App(context, listData.getPackageName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.rv_listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rr_more;
        public ImageView imageView;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.rv_imageView);
            this.textView = itemView.findViewById(R.id.rv_textView);
            this.rr_more = itemView.findViewById(R.id.rr_main);
        }
    }
}
