package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import i.d.b.c.a.y.b;
import i.d.b.c.a.y.c;

public class AdsInitListener implements c {
    private final WPVideoPlayer player;

    public AdsInitListener(WPVideoPlayer player) {
        this.player = player;
    }

    /**
     * The status argument is ignored, and this callback does nothing.
     */
    @Override
    public void a(b status) {

    }
}
