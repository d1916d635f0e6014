/*
 * Handles the share button on the online player. It pauses playback and blocks taps on the layout
 * for a moment. It then shares the item at position if Downloads/<app name>/<title>.mp4 already
 * exists, and otherwise asks the player to download it in mode 1.
 */
package app.player.listeners;

import android.os.Environment;
import android.os.Handler;
import android.view.View;

import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import java.io.File;

public class DownloadListener implements View.OnClickListener {
    private final VideoPlayer_Online player;
    private final int position;

    public DownloadListener(VideoPlayer_Online player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        player.shareImage.startAnimation(player.bounceAnimation);
        player.pausePlayback();
        // Taps on relativeLayout are ignored for one second, and the posted runnable turns them
        // back on.
        player.relativeLayout.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                player.relativeLayout.setClickable(true);
            }
        }, 1000);
        String dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + player.getString(R.string.app_name);
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is built only from the title, so items with the same title resolve to the
        // same file.
        File videoFile = new File(dir, player.videoList.get(position).getTitle() + ".mp4");
        if (videoFile.exists()) {
            player.shareVideo(player, String.valueOf(videoFile));
        } else {
            player.downloadVideo(player,1,position);
        }
    }
}
