/*
 * Handles the download button: it animates the button, pauses playback and asks the player to
 * download the item at position in mode 0, without first looking for a saved file.
 */
package app.player.listeners;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

public class DownloadOptionListener implements View.OnClickListener {
    private final VideoPlayer_Online player;
    private final int position;

    public DownloadOptionListener(VideoPlayer_Online player, int position) {
        this.player = player;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        player.downloadImage.startAnimation(player.bounceAnimation);
        player.pausePlayback();
        player.downloadVideo(player,0,position);
    }
}
