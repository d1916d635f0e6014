/*
 * Feeds a RecyclerView with image thumbnails that Glide loads from each MediaItem's path, and
 * opens a full-screen viewer through ImageClickListener when a tile is tapped. The item list is
 * static, so ImageClickListener reads the same list through ImageAdapter.items at tap time. An
 * empty list shows a single empty_view row instead of image tiles.
 */
package app.downloads.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.helpers.MediaItem;

import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

/**
 * Adapter for the list of images being displayed in the RecyclerView.
 */
public class ImageAdapter extends RecyclerView.Adapter {

    /**
     * Static and replaced by each constructor call, so every ImageAdapter and every listener sees
     * the list given to the most recently built adapter.
     */
    public static ArrayList<MediaItem> items = new ArrayList<>();


    public Context context;

    public ImageAdapter(ArrayList<MediaItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

        // With an empty list, the single row is the empty_view placeholder, which gets no image
        // and no click listener.
        if (items != null && !items.isEmpty()) {


            Glide.with(context).load(items.get(position).path).centerCrop().into(imageViewHolder.thumbnail);

            imageViewHolder.itemLayout.setOnClickListener(new ImageClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RelativeLayout layout;
        if (items != null && !items.isEmpty()) {
            layout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.image_adapter, parent, false);
        } else {
            layout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
        }
        return new ImageViewHolder(layout);
    }


    @Override
    public int getItemCount() {

        // A null list shows no rows, an empty one shows 1 placeholder row, and 5 items show 5
        // rows.
        if (items == null) {
            return 0;
        } else if (items.isEmpty()) {
            return 1;
        } else {
            return items.size();
        }
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout itemLayout;

        public ImageViewHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
            // If empty_view lacks these ids the fields stay null, and binding never touches them
            // on an empty list.
            thumbnail = relativeLayout.findViewById(R.id.vvr);
            itemLayout = relativeLayout.findViewById(R.id.item);
        }
    }
}
