/*
 * Handles the WhatsApp button. After checking that the com.whatsapp package is installed, it
 * pauses playback and shares the item's saved Downloads/<app name>/<title>.mp4 to WhatsApp. If
 * that file does not exist, it downloads the item in mode 2 instead. If WhatsApp is not installed,
 * it shows a toast and playback keeps running.
 */
package app.player.listeners;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import java.io.File;

public class WhatsAppDownloadListener implements View.OnClickListener {
    private final VideoPlayer_Online player;
    private final int position;

    public WhatsAppDownloadListener(VideoPlayer_Online player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        player.whatsappImage.startAnimation(player.bounceAnimation);

        // Check whether WhatsApp is installed
        boolean installed;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, so
            // reaching the next line means it is present. The returned info is discarded.
            player.getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        if (installed) {
            player.pausePlayback();
            String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + player.getString(R.string.app_name);
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File videoFile = new File(dir, player.videoList.get(position).getTitle() + ".mp4");
            if (videoFile.exists()) {
                player.shareToWhatsApp(String.valueOf(videoFile));
            } else {
                player.downloadVideo(player,2,position);
            }
        } else {
            Toast.makeText(player, "Whatsapp Not Installed..!", Toast.LENGTH_SHORT).show();
        }
    }
}
