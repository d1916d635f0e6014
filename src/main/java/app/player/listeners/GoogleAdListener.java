package app.player.listeners;

import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

import i.d.b.c.a.y.b;
import i.d.b.c.a.y.c;

public class GoogleAdListener implements c {
    private final VideoPlayer_Online player;

    public GoogleAdListener(VideoPlayer_Online player) {
        this.player = player;
    }

    /**
     * Receives the reward callback and takes no action on it.
     */
    @Override
    public void a(b reward) {

    }
}
