package app.ads.main;

import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

import i.d.b.c.a.y.b;
import i.d.b.c.a.y.c;

public class MainAdsInitListener implements c {
    private final WP_MainActivity activity;

    public MainAdsInitListener(WP_MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The status argument is ignored, so this callback has no effect at all.
     */
    @Override
    public void a(b status) {

    }
}
