/*
 * Toggles WPVideoPlayer playback on a tap, choosing by exoPlayer.getPlayWhenReady(). If playing,
 * it pauses and shows the play icon. If paused, it resumes, shows the pause icon and schedules the
 * button to hide.
 */
package app.ads.main;

import android.os.Handler;
import android.view.View;

import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

public class PlayPauseTapListener implements View.OnClickListener {
    private final WPVideoPlayer player;

    public PlayPauseTapListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // getPlayWhenReady reports the requested state, not whether frames are rendering, so a
        // buffering video counts as playing.
        if (player.exoPlayer.getPlayWhenReady()) {
            player.pauseVideo();
            player.playPauseButton.setImageResource(R.drawable.play);
        } else {
            player.resumeVideo();
            player.playPauseButton.setImageResource(R.drawable.pause);

            // The hide runs only if getPlayWhenReady() still returns true after 2000 ms. Toggling
            // back within that time leaves the button shown.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player.exoPlayer.getPlayWhenReady())
                        player.playPauseButton.setVisibility(View.GONE);
                }
            }, 2000);
        }
    }
}
