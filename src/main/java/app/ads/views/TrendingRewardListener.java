/*
 * Initialization-complete listener built with a TrendingAppActivity. Its completion method has an
 * empty body, so nothing on the trending screen is changed through this class when setup ends.
 */
package app.ads.views;

import com.elbefen.fullscreenvideostatus.Activity.TrendingAppActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Listener for the trending screen. onInitializationComplete ignores the status it receives.
 */
public class TrendingRewardListener implements OnInitializationCompleteListener {
    /**
     * Held for the listener's lifetime, which keeps the activity reachable for as long as the
     * listener is.
     */
    public final TrendingAppActivity activity;

    public TrendingRewardListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
