/*
 * Restores the download screen's placeholder card when a Google native ad fails to load, reversing
 * the visibility that DownloadAdLoadedListener sets on success.
 */
package app.downloads.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;

public class DownloadAdFailedCallback extends AdListener {
    public final DownloadScreen_Activity activity;

    public DownloadAdFailedCallback(DownloadScreen_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The card comes back and the ad slot is removed from layout, so a failed request leaves
        // no empty gap.
        activity.tempCard.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
