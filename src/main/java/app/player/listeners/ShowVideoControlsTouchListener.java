package app.player.listeners;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class ShowVideoControlsTouchListener implements View.OnTouchListener {
    private final VideoPlayer_Online player;

    public ShowVideoControlsTouchListener(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch shows the image; two seconds later it is hidden only if the player is
        // non-null and set to play.
        player.videoImageView.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleExoPlayer exoPlayer = player.player;
                if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                    player.videoImageView.setVisibility(View.GONE);
                }
            }
        }, 2000);

        // Returning false leaves the event unconsumed so the view's other touch handling still
        // runs.
        return false;
    }
}
