/*
 * RecyclerView adapter that shows each VideoStatus_Model as a title and a Glide-loaded image from
 * its video URL, and gives each row a VideoItemClickListener. That listener reads the public
 * videoList and context fields directly from the adapter, so both must stay set while rows can be
 * clicked.
 */
package app.ads.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.elbefen.fullscreenvideostatus.Activity.MyProfileActivity;
import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * The empty initial list is replaced by the constructor argument. That argument is held by
     * reference, so later changes by the caller appear here once the adapter is notified.
     */
    public ArrayList<VideoStatus_Model> videoList = new ArrayList<>();
    public Context context;

   
    /**
     * The activity becomes the context used both for Glide and for starting the player on click.
     */
    public VideoListAdapter(ArrayList<VideoStatus_Model> videoList, MyProfileActivity activity) {
        this.context = activity;
        this.videoList = videoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VideoViewHolder instances.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        String title = videoList.get(position).gettitle();
        videoViewHolder.titleView.setText(title);
        // Loads the item's video URL into the thumbnail, centre-cropped to fill the view.
        Glide.with(context)
                .load(videoList.get(position).getVideourl())
                .centerCrop()
                .into(videoViewHolder.thumbnail);
        // The position is fixed when the row is bound, and each rebind makes a fresh listener with
        // the current position.
        videoViewHolder.itemLayout.setOnClickListener(new VideoItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no holder is bound.
        return videoList.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public RelativeLayout itemLayout;
        public TextView titleView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in the video_adapter layout, or the fields stay null and
            // binding fails.
            thumbnail = itemView.findViewById(R.id.vvr);
            itemLayout = itemView.findViewById(R.id.item);
            titleView = itemView.findViewById(R.id.name);
        }
    }
}
