/*
 * Banner listener for the start screen. On a failed load it hides the exit ad frame and the given
 * container, and removes the exit layout's background. A successful load changes nothing here.
 */
package app.ads.views;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;

public class StartBannerAdListener extends AdListener {
    public final Start_Activity activity;
    public final FrameLayout adContainer;

    public StartBannerAdListener(Start_Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.exitAdFrame.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
        // Resource id 0 removes the background.
        activity.exitLayout.setBackgroundResource(0);
    }
}
