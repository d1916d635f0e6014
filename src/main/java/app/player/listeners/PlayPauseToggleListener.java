package app.player.listeners;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

public class PlayPauseToggleListener implements View.OnClickListener {
    private final VideoPlayer_Online player;

    public PlayPauseToggleListener(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // getPlayWhenReady() chooses the action: true calls pausePlayback, false calls resumePlayback.
        // player.player must be non-null here.
        if (player.player.getPlayWhenReady()) {
            player.pausePlayback();
        } else {
            player.resumePlayback();
        }
    }
}
