/*
 * Receives a loaded Google native ad for Image_FullWPActivity and stores it in the activity's
 * googleNativeAd field. It then builds a small NativeAdView that replaces whatever the ad
 * placeholder held. Body, icon and call to action are shown only when the ad supplies them and
 * hidden otherwise. The ad is attached to its view with setNativeAd before the view goes into the
 * placeholder.
 */
package app.ads.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

import ads.nativead.util.NativeAdUtils;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Image_FullWPActivity activity;

    public NativeAdLoadedListener(Image_FullWPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAd adT = activity.googleNativeAd;
        // Only an earlier ad held by the activity is destroyed. The first load finds the field
        // null.
        if (adT != null) {
            // the previously held ad is destroyed before the field takes the new one
            adT.destroy();
        }
        activity.googleNativeAd = nativeAd;
        activity.tempLayout.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        // A null from the nested NativeAdUtils calls makes the body INVISIBLE, which keeps its
        // space in the layout. A missing icon below is made GONE instead.
        if (NativeAdUtils.bindTextAndGet(nativeAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        // The call to action stays INVISIBLE, not GONE, when the ad has none.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
        // Removing all children before adding keeps exactly one ad view in the placeholder across
        // repeated loads.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
