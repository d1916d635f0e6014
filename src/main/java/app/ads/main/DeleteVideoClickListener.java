/*
 * Handles a delete tap in WPVideoPlayer. It animates the button, pauses playback and asks for
 * confirmation. Only "Yes" stops the player, removes the video file, refreshes the profile list
 * and closes the screen.
 */
package app.ads.main;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elbefen.fullscreenvideostatus.Activity.MyProfileActivity;
import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import java.io.File;

public class DeleteVideoClickListener implements View.OnClickListener {
    private final WPVideoPlayer player;
    private final VideoStatus_Model model;

    public DeleteVideoClickListener(WPVideoPlayer player, VideoStatus_Model model) {
        this.player = player;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        player.deleteButton.startAnimation(player.bounceAnimation);
        player.pauseVideo();

        // The model's video URL is read as a local file path. The File is built before the dialog
        // so the Yes handler can capture it as a final variable.
        final File videoFile = new File(model.getVideourl());

        AlertDialog.Builder builder = new AlertDialog.Builder(player);
        builder.setMessage("Are you sure to delete this Video?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The order here is exoPlayer.stop(false), then the file delete, the list refresh,
                // the toast and finally finish.
                player.exoPlayer.stop(false);
                videoFile.delete();
                MyProfileActivity.adapter.notifyDataSetChanged();
                Toast.makeText(player, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                player.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // "No" only closes the dialog, so playback stays paused until the user resumes it.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
