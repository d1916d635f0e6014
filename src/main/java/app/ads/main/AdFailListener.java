/*
 * When a Google ad fails to load, the activity's ad area falls back: the temporary layout becomes
 * visible and the ad placeholder is removed from the layout.
 */
package app.ads.main;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

public class AdFailListener extends AdListener {
    public final Image_FullWPActivity activity;

    public AdFailListener(Image_FullWPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        activity.tempLayout.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
