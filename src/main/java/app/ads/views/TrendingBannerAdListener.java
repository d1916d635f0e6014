package app.ads.views;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Activity.TrendingAppActivity;

public class TrendingBannerAdListener extends i.d.b.c.a.c {
    public final TrendingAppActivity activity;

    public TrendingBannerAdListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    /**
     * Reverses the binder's success path: on a failed load the card returns and the placeholder
     * hides.
     */
    @Override
    public void c(i.d.b.c.a.m_2 loadAdError) {
        activity.adCard.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
