/*
 * When a Google ad fails to load, shows the activity's cardView and hides adPlaceholder, the
 * reverse of the visibility GoogleNativeAdLoader sets when an ad loads.
 */
package app.player.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

public class AdFailedListener2 extends AdListener {
    public final Video_MainActivity activity;

    public AdFailedListener2(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.cardView.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
