/*
 * Opens WPVideoPlayer for a tapped row of a VideoListAdapter. The intent carries the row position
 * and fixed extras, while the adapter's whole list is saved as JSON in the wpvideolist preferences
 * under the key myvideos.
 */
package app.ads.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;
import com.google.gson.Gson;

public class VideoItemClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public VideoItemClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        // Serialized at click time, so it reflects adapter.videoList as it is when tapped, not
        // when the listener was made.
        String json = gson.toJson(adapter.videoList);
        Intent intent = new Intent(adapter.context, WPVideoPlayer.class);
        intent.putExtra("video_position", position);
        intent.putExtra("boolean_var", 1);
        intent.putExtra("activity_var", 3);
        intent.putExtra("images", "loadVideoPlayActivity");
        adapter.context.startActivity(intent);
        SharedPreferences.Editor prefsEditor = adapter.context.getSharedPreferences("wpvideolist", Context.MODE_PRIVATE).edit();
        prefsEditor.putString("myvideos", json);
        // commit writes synchronously and runs within the same click as startActivity, before the
        // main thread can create the new activity.
        prefsEditor.commit();
    }
}
