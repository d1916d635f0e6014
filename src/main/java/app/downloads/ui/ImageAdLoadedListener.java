package app.downloads.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;
import com.elbefen.fullscreenvideostatus.R;

/**
 * Renders a loaded ad into the full-image screen's small native slot, the same way
 * DownloadAdLoadedListener does. The ad is kept in the activity's googleNativeAd field.
 */
public class ImageAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Image_FullShowActivity activity;
    public ImageAdLoadedListener(Image_FullShowActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // destroy() is called on any previously held ad before it is replaced, so only the newest ad
        // remains referenced.
        if (activity.googleNativeAd != null) {
            activity.googleNativeAd.destroy();
        }
        activity.googleNativeAd = nativeAd;
        // The placeholder card and the ad slot toggle in opposite directions.
        // ImageAdFailedCallback reverses them.
        activity.tempCardView.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        if (NativeAdUtils.bindTextAndGet(nativeAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, 0);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // Asset views must be registered before setNativeAd. The slot is emptied first so reloads
        // never stack views.
        adView.setNativeAd(nativeAd);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
