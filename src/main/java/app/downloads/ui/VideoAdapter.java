/*
 * Feeds the downloads grid with video tiles, each showing a MediaItem's name and a Glide thumbnail
 * loaded from its path. Tapping a tile hands this adapter and the position to
 * PlayVideoClickListener, which reads items and context from here. An empty list shows a single
 * empty_view row, and a null list shows none.
 */
package app.downloads.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.ads.helpers.MediaItem;

import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

/**
 * Adapter for the list of videos being displayed in the RecyclerView.
 */
public class VideoAdapter extends RecyclerView.Adapter {

    /**
     * Replaced by the constructor's list. PlayVideoClickListener serializes this field when a tile
     * is tapped.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    public Context context;

    public VideoAdapter(ArrayList<MediaItem> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The empty_view row from an empty list is left unbound, with no text, image or click
        // listener.
        if (items != null && !items.isEmpty()) {

            String name = items.get(position).name;

            videoViewHolder.nameText.setText(name);

            // centerCrop scales the image to fill the tile and crops the overflow.
            Glide.with(context).load(items.get(position).path).centerCrop().into(videoViewHolder.thumbnail);

            videoViewHolder.itemLayout.setOnClickListener(new PlayVideoClickListener(this, position));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RelativeLayout layout;
        // The view type is not used here, and the layout depends only on whether the list has
        // items.
        if (items != null && !items.isEmpty()) {
            layout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_adapter, parent, false);
        } else {
            layout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.empty_view, parent, false);
        }
        return new VideoViewHolder(layout);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, an empty list gives 1 placeholder row, and 4 items give 4
        // rows.
        if (items == null) {
            return 0;
        } else if (items.isEmpty()) {
            return 1;
        } else {
            return items.size();
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout itemLayout;
        public TextView nameText;

        public VideoViewHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
            // If empty_view lacks these ids the fields stay null, and binding skips empty lists,
            // so they are never used.
            thumbnail = relativeLayout.findViewById(R.id.vvr);
            itemLayout = relativeLayout.findViewById(R.id.item);
            nameText = relativeLayout.findViewById(R.id.name);
        }
    }
}
