package app.ads.views;

import android.view.View;
import android.widget.FrameLayout;

import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

/**
 * Load-failure handler for the start screen's ad.
 */
public class StartBannerAdListener extends i.d.b.c.a.c {
    public final Start_Activity activity;
    public final FrameLayout adContainer;

    public StartBannerAdListener(Start_Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    /**
     * On failure both ad frames are hidden. setBackgroundResource(0) removes the exit layout's
     * background.
     */
    @Override
    public void c(i.d.b.c.a.m_2 loadAdError) {
        activity.exitAdFrame.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        activity.exitLayout.setBackgroundResource(0);
    }
}
