package app.downloads.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;
import com.elbefen.fullscreenvideostatus.R;

import ads.crash.report.ug;

/**
 * Renders a loaded ad into the full-image screen's small native slot, the same way
 * DownloadAdLoadedListener does. The ad is kept in the activity's interstitialAd field.
 */
public class ImageAdLoadedListener implements i.d.b.c.a.c0.b.c {
    public final Image_FullShowActivity activity;
    public ImageAdLoadedListener(Image_FullShowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(i.d.b.c.a.c0.b interstitialAd) {
        // a() is called on any previously held ad before it is replaced, so only the newest ad
        // remains referenced.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.a();
        }
        activity.interstitialAd = interstitialAd;
        // The placeholder card and the ad slot toggle in opposite directions.
        // ImageAdFailedCallback reverses them.
        activity.tempCardView.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        if (NativeAdUtils.bindTextAndGet(interstitialAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(interstitialAd.b());
        }
        ug internalAd = (ug) interstitialAd;
        if (internalAd.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), internalAd.c.b_3, adView, 0);
        }
        if (interstitialAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(interstitialAd.c());
        }
        // Asset views must be registered before setNativeAd. The slot is emptied first so reloads
        // never stack views.
        adView.setNativeAd(interstitialAd);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
