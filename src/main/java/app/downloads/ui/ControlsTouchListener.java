package app.downloads.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class ControlsTouchListener implements View.OnTouchListener {
    private final Player_DActivity activity;

    public ControlsTouchListener(Player_DActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each touch shows the play button; two seconds later it is hidden again only if the
        // player is non-null and getPlayWhenReady() returns true.
        activity.playButton.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SimpleExoPlayer player = activity.player;
                if (player != null && player.getPlayWhenReady()) {
                    activity.playButton.setVisibility(View.GONE);
                }
            }
        }, 2000);

        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // runs.
        return false;
    }
}
