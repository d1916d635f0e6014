package app.ads.views;

import com.elbefen.fullscreenvideostatus.Activity.TrendingAppActivity;

/**
 * Listener for the trending screen. a() ignores the status it receives.
 */
public class TrendingRewardListener implements i.d.b.c.a.y.c {
    public final TrendingAppActivity activity;

    public TrendingRewardListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i.d.b.c.a.y.b status) {
    }
}
