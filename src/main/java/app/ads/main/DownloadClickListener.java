/*
 * Handles the share button in WPVideoPlayer. It pauses playback and blocks clicks on the video
 * layout for one second. When activityVar is 3, it shares a saved copy of the video from the
 * app_name subfolder of the public Downloads directory. If that copy does not exist yet, a dialog
 * offers to copy the source there first. A successful copy is then shared, and a failed copy shows
 * a toast. For any other activityVar the click only animates, pauses and briefly disables the
 * layout.
 */
package app.ads.main;

import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import java.io.File;
import java.io.IOException;

public class DownloadClickListener implements View.OnClickListener {
    private final WPVideoPlayer player;
    private final VideoStatus_Model model;

    public DownloadClickListener(WPVideoPlayer player, VideoStatus_Model model) {
        this.player = player;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        player.shareButton.startAnimation(player.bounceAnimation);
        player.pauseVideo();
        player.videoLayout.setClickable(false);

        // new Handler() binds to the calling thread's looper, the UI thread here, so the re-enable
        // after 1000 ms runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                player.videoLayout.setClickable(true);

            }
        }, 1000);

        // Only activityVar 3 leads to saving or sharing; any other value ends the click after the
        // pause and the click block.
        if (player.activityVar == 3) {

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/" + player.getString(R.string.app_name);
            File dir = new File(path);
            if (!dir.exists()) {
                // mkdirs() also creates any missing parent folders; its boolean result is not
                // used.
                dir.mkdirs();
            }

            // The saved copy is found by title alone, so "Sunset" maps to
            // <Downloads>/<app_name>/Sunset.mp4; only the title's last path segment is used, so the
            // copy stays in that folder. The source is the video URL read as a file path.
            final File savedCopy = new File(path + "/" + new File(model.gettitle()).getName() + ".mp4");
            final File source = new File(model.getVideourl());

            boolean exists = savedCopy.exists();
            // An existing copy is shared straight away, with no dialog and no fresh copy from the
            // source.
            if (exists) {
                player.shareVideo(player, String.valueOf(savedCopy));
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(player);
                builder.setTitle("Video Save !!!");
                builder.setMessage("Save this Video File ?");
                // With setCancelable(false), back or an outside tap cannot close the dialog; only
                // Save or Cancle ends it.
                builder.setCancelable(false);
                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        try {
                            player.copyFile(source, savedCopy);
                            Toast.makeText(player, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
                            // The share runs only if copyFile returns without throwing; an
                            // IOException skips it and shows the failure toast instead.
                            player.shareVideo(player, String.valueOf(savedCopy));
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(player, "Video not saved...!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
                builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();

            }
        }
    }
}
