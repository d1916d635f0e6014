/*
 * Handles the download button in WPVideoPlayer. It pauses playback and, when activityVar is 3,
 * saves the video into the app_name subfolder of the public Downloads directory. An existing copy
 * is reported with a toast and left untouched. Otherwise a dialog that cannot be cancelled asks
 * before copying the source, and a toast reports success or an IOException. Nothing is shared
 * after saving.
 */
package app.ads.main;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import java.io.File;
import java.io.IOException;

public class SaveVideoClickListener implements View.OnClickListener {
    private final WPVideoPlayer player;
    private final VideoStatus_Model model;

    public SaveVideoClickListener(WPVideoPlayer player, VideoStatus_Model model) {
        this.player = player;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        player.downloadButton.startAnimation(player.bounceAnimation);
        // Playback pauses for every activityVar value, even when nothing is saved afterwards.
        player.pauseVideo();
        // Any other activityVar stops here, after the animation and the pause.
        if (player.activityVar == 3) {

            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    + "/" + player.getString(R.string.app_name);
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Only the title's last path segment names the copy, so it stays in the app's folder.
            final File savedCopy = new File(path + "/" + new File(model.gettitle()).getName() + ".mp4");
            // The source is the model's video URL read as a local file path.
            final File source = new File(model.getVideourl());

            boolean exists = savedCopy.exists();

            if (exists) {
                // The existing file is neither replaced nor compared with the source, so any video
                // with the same title counts as already saved.
                Toast.makeText(player, "Video Alrady Exits!", Toast.LENGTH_SHORT).show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(player);
                builder.setTitle("Video Save !");
                builder.setMessage("Save this Video File ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        try {
                            // copyFile runs inside the dialog's click handler. An IOException is
                            // caught and shown as a toast, and the dialog closes in either case.
                            player.copyFile(source, savedCopy);
                            Toast.makeText(player, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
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
