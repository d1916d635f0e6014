package app.ads.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

/**
 * Shows a loaded Google native ad in the wallpaper screen's ad placeholder,
 * destroying the previously shown one.
 */
public class WallpaperNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final Full_WallpaperActivity activity;

    public WallpaperNativeAdLoader(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // destroy() is called only on a previously stored ad, before the new one replaces it in
        // googleNativeAd.
        NativeAd ad2 = this.activity.googleNativeAd;
        if (ad2 != null) {
            ad2.destroy();
        }
        this.activity.googleNativeAd = ad;
        // The card is swapped out for the ad slot.
        this.activity.tempCard.setVisibility(View.GONE);
        this.activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        TextView headlineView = (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        // Missing body or call-to-action use INVISIBLE and keep their space; a missing
        // icon uses GONE and collapses.
        if (NativeAdUtils.bindTextAndGet(ad, headlineView) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(ad.getBody());
        }
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView iconView = (ImageView) ((NativeAdView) adView).getIconView();
            NativeAdUtils.bindIcon(iconView, ad.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(ad.getCallToAction());
        }
        ((NativeAdView) adView).setNativeAd(ad);
        // Cleared first so only one ad view is ever shown in the placeholder.
        this.activity.adPlaceholder.removeAllViews();
        this.activity.adPlaceholder.addView(adView);
    }
}
