/*
 * Binds a Google native ad into adPlaceholder on the trending screen, using the smaller
 * google_nattive_small layout. Each load destroys the ad held in googleNativeAd, hides adCard,
 * shows the placeholder and replaces its content with the new ad view. NativeAdUtils.bindViewIds
 * wires the asset views, which are then filled with the body, icon and call to action.
 */
package app.ads.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Activity.TrendingAppActivity;
import com.elbefen.fullscreenvideostatus.R;

public class TrendingNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final TrendingAppActivity activity;

    public TrendingNativeAdBinder(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad held before is destroyed before being
        // replaced.
        NativeAd previous = activity.googleNativeAd;
        if (previous != null) {
            previous.destroy();
        }
        activity.googleNativeAd = nativeAd;
        // Shown as soon as a native ad arrives, before any asset is bound.
        activity.adCard.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        // The result of bindViewIds is cast to TextView and passed to bindTextAndGet. A null from
        // that call makes the body INVISIBLE.
        if (NativeAdUtils.bindTextAndGet(nativeAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon,
                R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        // A missing icon is hidden with GONE, so it takes no space, unlike the INVISIBLE body and
        // call to action.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        // Set after all assets are filled. The placeholder is then cleared, so it holds only this
        // ad view.
        adView.setNativeAd(nativeAd);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
