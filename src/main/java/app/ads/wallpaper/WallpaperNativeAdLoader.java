package app.ads.wallpaper;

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
        // 8 is View.GONE and 0 is View.VISIBLE, so the card is swapped out for the ad slot.
        this.activity.tempCard.setVisibility(8);
        this.activity.adPlaceholder.setVisibility(0);
        NativeAdView builder = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        TextView holder = (TextView) NativeAdUtils.bindViewIds(builder, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        // Missing body or call-to-action use 4 (View.INVISIBLE) and keep their space; a missing
        // icon uses 8 (View.GONE) and collapses.
        if (NativeAdUtils.bindTextAndGet(ad, holder) == null) {
            ((NativeAdView) builder).getBodyView().setVisibility(4);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(builder, 0)).setText(ad.getBody());
        }
        if (ad.getIcon() == null) {
            ((NativeAdView) builder).getIconView().setVisibility(8);
        } else {
            ImageView av = (ImageView) ((NativeAdView) builder).getIconView();
            NativeAdUtils.bindIcon(av, ad.getIcon().getDrawable(), (NativeAdView) builder, 0);
        }
        if (ad.getCallToAction() == null) {
            ((NativeAdView) builder).getCallToActionView().setVisibility(4);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility((NativeAdView) builder, 0)).setText(ad.getCallToAction());
        }
        ((NativeAdView) builder).setNativeAd(ad);
        // Cleared first so only one ad view is ever shown in the placeholder.
        this.activity.adPlaceholder.removeAllViews();
        this.activity.adPlaceholder.addView(builder);
    }
}
