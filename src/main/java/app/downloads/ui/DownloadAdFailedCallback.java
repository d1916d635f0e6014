package app.downloads.ui;

import android.view.View;

import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;

/**
 * When loading fails, the placeholder card returns and the ad slot is hidden, reversing
 * DownloadAdLoadedListener.
 */
public class DownloadAdFailedCallback extends i.d.b.c.a.c {
    public final DownloadScreen_Activity activity;

    public DownloadAdFailedCallback(DownloadScreen_Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void c(i.d.b.c.a.m_2 loadAdError) {
        activity.tempCard.setVisibility(View.VISIBLE);
        activity.adPlaceholder.setVisibility(View.GONE);
    }
}
