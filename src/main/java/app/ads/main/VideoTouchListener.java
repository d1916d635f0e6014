/*
 * Shows WPVideoPlayer's play/pause button on each touch of the video. Two seconds later it hides
 * the button again if exoPlayer exists and is set to play.
 */
package app.ads.main;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

public class VideoTouchListener implements View.OnTouchListener {
    private final WPVideoPlayer player;

    public VideoTouchListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        player.playPauseButton.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers exoPlayer being null when the delayed check runs.
                if (player.exoPlayer != null && player.exoPlayer.getPlayWhenReady())
                    player.playPauseButton.setVisibility(View.GONE);
            }
        }, 2000);
        // Returning false leaves the touch unconsumed, so the view's own touch handling and click
        // listener still run.
        return false;
    }
}
