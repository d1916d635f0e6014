/*
 * Handles the save-and-share tap in Player_DActivity. It bounces the share button, pauses playback
 * and blocks the player's relayout and play button for one second. When the player's activityVar
 * is 3, it shares the video at once if a file of the same name already exists in the public
 * Downloads folder under the app's name. Otherwise it asks for confirmation, copies the file there
 * and then shares it.
 */
package app.downloads.ui;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.helpers.MediaItem;
import ads.nativead.util.NativeAdUtils;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;
import com.elbefen.fullscreenvideostatus.R;

import java.io.File;
import java.io.IOException;

public class SaveVideoClickListener implements View.OnClickListener {
    public final MediaItem video;
    public final Player_DActivity playerActivity;

    public SaveVideoClickListener(Player_DActivity playerActivity, MediaItem video) {
        this.playerActivity = playerActivity;
        this.video = video;
    }

    @Override
    public void onClick(View v) {

        playerActivity.shareButton.startAnimation(playerActivity.bounceAnimation);
        playerActivity.pauseVideo();

        // disable the controls for one second
        playerActivity.relayout.setClickable(false);
        playerActivity.playButton.setClickable(false);

        // Handler() binds to this thread's looper, which is the UI thread for a click, so the
        // re-enable runs there after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playerActivity.relayout.setClickable(true);
                playerActivity.playButton.setClickable(true);
            }
        }, 1000);


        // Any other activityVar value leaves only the animation, the pause and the one-second
        // lock.
        if (playerActivity.activityVar == 3) {

            final String outputRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + playerActivity.getString(R.string.app_name);
            File outputDir = new File(outputRoot);

            if (!outputDir.exists()) {
                // mkdirs also creates any missing parent folders.
                outputDir.mkdirs();
            }
            final File sourceFile = new File(video.path);
            // For a video named a.mp4, the destination becomes <Downloads>/<app_name>/a.mp4.
            final File destFile = new File(NativeAdUtils.newBuilderWithPair(outputRoot, "/").append(video.name).toString());

            final String path = video.path;

            // Existence is checked by name only, so a different file with the same name counts as
            // already saved.
            if (destFile.exists()) {
                // shareVideo gets the source path, not the path of the copy in the Downloads
                // folder.
                playerActivity.shareVideo(playerActivity,path);

            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(playerActivity);
                builder.setTitle("Video Save !!!");
                builder.setMessage("Save this Video File ?");
                // Not cancelable, so the dialog closes only through Save or Cancle.
                builder.setCancelable(false);
                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            // A failed copy shows a failure toast and shares nothing.
                            playerActivity.copyFile(sourceFile, destFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(playerActivity, "Video save failed...!", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // This is reached only after copyFile returns without throwing.
                        Toast.makeText(playerActivity, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
                        playerActivity.shareVideo(playerActivity,path);
                    }
                });

                builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        }
    }
}
