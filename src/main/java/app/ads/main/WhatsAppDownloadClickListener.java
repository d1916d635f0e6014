/*
 * Shares the current video to the app with package com.whatsapp from WPVideoPlayer. It first
 * checks through PackageManager that the package is installed, showing a toast if not. Then, for
 * activityVar 3, it makes sure a copy exists in the app_name subfolder of public Downloads, and
 * offers a Save dialog that cannot be cancelled when the copy is missing. Unlike the other button
 * handlers, this one does not pause playback.
 */
package app.ads.main;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elbefen.fullscreenvideostatus.Model.VideoStatus_Model;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import java.io.File;
import java.io.IOException;

public class WhatsAppDownloadClickListener implements View.OnClickListener {
    private final WPVideoPlayer player;
    private final VideoStatus_Model model;

    public WhatsAppDownloadClickListener(WPVideoPlayer player, VideoStatus_Model model) {
        this.player = player;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        player.whatsappButton.startAnimation(player.bounceAnimation);

        PackageManager packageManager = player.getPackageManager();

        boolean isInstalled;
        try {

            // Only the NameNotFoundException matters here; the returned info is discarded. On
            // Android 11 and later the lookup also throws unless the manifest declares visibility
            // of that package.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }

        if (!isInstalled) {


            Toast.makeText(player, "Whatsapp Not Installed..!", Toast.LENGTH_SHORT).show();
        } else {

            // When the package is installed but activityVar is not 3, the click does nothing
            // beyond the animation.
            if (player.activityVar == 3) {

                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/" + player.getString(R.string.app_name);
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // The saved copy is keyed by title alone (its last path segment, so it stays in the
                // folder), so two videos with the same title share one destination file.
                final File savedCopy = new File(path + "/" + new File(model.gettitle()).getName() + ".mp4");
                final File source = new File(model.getVideourl());

                boolean exists = savedCopy.exists();
                if (exists) {
                    // The share receives model.getVideourl(), the original path, not savedCopy;
                    // the saved copy only decides whether the dialog appears.
                    player.shareToWhatsApp(model.getVideourl());
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(player);
                    builder.setTitle("Video Save !!!");
                    builder.setMessage("Save this Video File ?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            try {
                                player.copyFile(source, savedCopy);
                                Toast.makeText(player, "Video save sucessfully...!", Toast.LENGTH_SHORT).show();
                                // The share runs only when copyFile returns without an
                                // IOException; on failure the toast takes its place.
                                player.shareToWhatsApp(model.getVideourl());
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(player, "Video not saved...!", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                    builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // cancel() closes the dialog without saving or sharing.
                            dialog.cancel();
                        }
                    });
                    builder.create().show();

                }
            }
        }

    }
}
