package app.ads.main;

import android.os.Handler;
import android.view.View;

import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

public class PlayPauseClickListener implements View.OnClickListener {
    private final WPVideoPlayer player;

    public PlayPauseClickListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // The icon shows the next action: play after pausing, and pause after resuming.
        if (player.exoPlayer.getPlayWhenReady()) {
            player.pauseVideo();
            player.playPauseButton.setImageResource(R.drawable.play);
        } else {
            player.resumeVideo();
            player.playPauseButton.setImageResource(R.drawable.pause);
            // A hide is scheduled only after resuming. It rechecks getPlayWhenReady() after 2000
            // ms, so a pause within that window keeps the button visible.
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
