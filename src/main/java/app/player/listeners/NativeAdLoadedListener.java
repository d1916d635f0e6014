/*
 * Renders an AdMob native ad into the online player's placeholder. Each load destroys the previous
 * ad, hides the fallback card and inflates the small native layout. It then binds the icon,
 * headline, body and call-to-action views through NativeAdUtils and sets each optional asset's
 * visibility by whether the ad supplies it. Finally it attaches the ad and replaces the
 * placeholder's content with the new view.
 */
package app.player.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

public class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final VideoPlayer_Online player;

    public NativeAdLoadedListener(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The previous ad is destroyed before it is replaced, so googleNativeAd holds only the newest
        // ad.
        if (player.googleNativeAd != null) {
            player.googleNativeAd.destroy();
        }
        player.googleNativeAd = ad;
        player.cardView.setVisibility(View.GONE);
        player.adPlaceholder.setVisibility(View.VISIBLE);
        // The view is inflated with no parent, so it is not attached until addView places it in
        // the placeholder.
        NativeAdView adView = (NativeAdView) player.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        // A null result hides the body as INVISIBLE, keeping its space; otherwise the body is
        // shown with ad.getBody().
        if (NativeAdUtils.bindTextAndGet(ad, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(ad.getBody());
        }
        // A missing icon is GONE and frees its space, whereas a missing body or call to action is
        // INVISIBLE and keeps its space.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), ad.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(ad.getCallToAction());
        }
        // setNativeAd runs after every asset view is registered and filled. removeAllViews then
        // leaves only this ad view in the placeholder.
        adView.setNativeAd(ad);
        player.adPlaceholder.removeAllViews();
        player.adPlaceholder.addView(adView);
    }
}
