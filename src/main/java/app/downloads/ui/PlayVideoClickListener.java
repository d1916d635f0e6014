/*
 * Starts Player_DActivity for a tapped video and hands it the whole list. The position goes in the
 * intent and in the static Splash_Activity.videoPosition. The adapter's list goes as Gson JSON
 * into the "videoplayer" preferences under "myvideos".
 */
package app.downloads.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

public class PlayVideoClickListener implements View.OnClickListener {
    public final VideoAdapter adapter;
    public final int position;

    public PlayVideoClickListener(VideoAdapter videoAdapter, int position) {
        this.adapter = videoAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Splash_Activity.videoPosition = position;
        Gson gson = new Gson();
        String json = gson.toJson(adapter.items);
        Intent intent = new Intent(adapter.context, Player_DActivity.class);
        intent.putExtra("video_position", position);
        intent.putExtra("boolean_var", 1);
        intent.putExtra("activity_var", 3);
        adapter.context.startActivity(intent);
        // The list is saved after startActivity is called, and commit() writes it synchronously
        // before this handler returns.
        SharedPreferences.Editor prefsEditor = adapter.context.getSharedPreferences("videoplayer", Context.MODE_PRIVATE).edit();
        prefsEditor.putString("myvideos", json);
        prefsEditor.commit();
    }
}
