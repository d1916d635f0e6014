/*
 * Brings back the full-image screen's placeholder card and hides its ad slot when a Google native
 * ad request fails.
 */
package app.downloads.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;

public class ImageAdFailedCallback extends AdListener {
    public final Image_FullShowActivity activity;
    public ImageAdFailedCallback(Image_FullShowActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // This mirrors the loaded path in reverse, so the card stays visible in place of an empty
        // slot.
        activity.tempCardView.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
