/*
 * Renders a loaded Google native ad into Video_MainActivity's adPlaceholder and hides cardView
 * while it shows. The single current ad is kept in the activity's googleNativeAd field; the
 * google_nattive_small layout is inflated, its headline, body, icon and call-to-action views are
 * bound through NativeAdUtils, and the filled NativeAdView becomes the placeholder's only child.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

import ads.nativead.util.NativeAdUtils;

public class GoogleNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final Video_MainActivity activity;

    public GoogleNativeAdLoader(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // googleNativeAd keeps only one ad; the previous one is destroyed before it is overwritten.
        if (activity.googleNativeAd != null)
            activity.googleNativeAd.destroy();
        activity.googleNativeAd = unifiedNativeAd;
        activity.cardView.setVisibility(View.GONE);
        activity.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        // A null result from NativeAdUtils.bindTextAndGet makes the body view invisible, keeping
        // its space; otherwise the body is made visible and given the ad's body text.
        if (NativeAdUtils.bindTextAndGet(unifiedNativeAd, (TextView) NativeAdUtils.bindViewIds
                (adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
        }
        // A missing icon takes the icon view out of the layout (GONE), whereas a missing body or
        // call to action is only made INVISIBLE.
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
        // setNativeAd runs after every asset view is bound; removeAllViews then drops any earlier
        // ad view so the placeholder holds just this one.
        adView.setNativeAd(unifiedNativeAd);
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);

    }
}
