package app.player.listeners;

import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

/**
 * Initialization callback with an empty body; the status passed to a is ignored.
 */
public class AdInitListener implements i.d.b.c.a.y.c {
    public final Video_MainActivity activity;

    public AdInitListener(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.c.a.y.b initializationStatus) {
    }
}
