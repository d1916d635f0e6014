/*
 * Fills the AdMob native ad slot of WallpaperActivity when a native ad arrives. It stores the new
 * ad in activity.googleNativeAd, hides tempCard and shows adPlaceholder. It then inflates the
 * small NativeAdView and binds the body, icon and call to action through NativeAdUtils helpers,
 * hiding each part the ad lacks. Last, it attaches the ad and makes the view the placeholder's
 * only child.
 */
package app.ads.wallpaper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

import ads.nativead.util.NativeAdUtils;

public class GoogleNativeAdListener implements NativeAd.OnNativeAdLoadedListener {

    public final WallpaperActivity activity;

    public GoogleNativeAdListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // The ad already held is destroyed before the field takes the new one, so only the latest
        // stays referenced.
        if (activity.googleNativeAd != null) {
            activity.googleNativeAd.destroy();
        }
        activity.googleNativeAd = unifiedNativeAd;
        activity.tempCard.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);

        // Inflated with a null parent, so it gets its layout params only when it is added to
        // adPlaceholder at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);

        // The result of bindTextAndGet decides the body: null hides it, anything else shows it with
        // getBody().
        if (NativeAdUtils.bindTextAndGet(unifiedNativeAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
        }

        // A missing icon uses GONE, so the layout closes the gap. A missing body or call to action
        // uses INVISIBLE and keeps its space.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), unifiedNativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
        }
        // setNativeAd comes after every asset view is bound. removeAllViews then drops any earlier
        // ad view, so the placeholder shows only this one.
        adView.setNativeAd(unifiedNativeAd);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
