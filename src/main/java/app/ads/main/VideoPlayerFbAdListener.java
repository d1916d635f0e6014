/*
 * Renders a com.facebook.ads native banner ad into WPVideoPlayer's nativeAdContainer. A load swaps
 * tempCard for the container, renders only the player's current nativeBannerAd, fills
 * fb_nattivesmall and registers the clickable views. The media, click and impression callbacks do
 * nothing.
 */
package app.ads.main;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import java.util.ArrayList;

import ads.nativead.util.NativeAdUtils;

public class VideoPlayerFbAdListener implements NativeAdListener {
    private final WPVideoPlayer player;

    public VideoPlayerFbAdListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Each error starts a new load at once through WPVideoPlayer.loadNativeAd; this listener
        // adds no delay.
        WPVideoPlayer.loadNativeAd(player);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // This swap happens before the identity check below, so it applies even to callbacks for
        // another ad.
        player.tempCard.setVisibility(View.GONE);
        player.nativeAdContainer.setVisibility(View.VISIBLE);
        NativeBannerAd nativeBannerAd = player.nativeBannerAd;
        // A null field or any Ad other than player.nativeBannerAd returns here without rendering.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        player.fbAdView = (LinearLayout) LayoutInflater.from(player)
                .inflate(R.layout.fb_nattivesmall, player.nativeAdContainer, false);
        // Inflated with attachToRoot false, so the row is attached to the container only by this
        // explicit call.
        player.nativeAdContainer.addView(player.fbAdView);
        MediaView iconView = (MediaView) player.fbAdView.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = (LinearLayout) player.fbAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(player, nativeBannerAd, player.nativeAdContainer);
        // The AdChoices container is cleared before adding, so it holds a single options view at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = (TextView) player.fbAdView.findViewById(R.id.native_ad_title);
        Button callToAction = (Button) player.fbAdView.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        ((TextView) player.fbAdView.findViewById(R.id.native_ad_body)).setText(nativeBannerAd.getAdBodyText());
        // The sponsored-label result sets the call-to-action visibility; the returned list holds
        // the views made clickable when registered below.
        ArrayList clickableViews = NativeAdUtils.bindCallToAction(callToAction,
                NativeAdUtils.bindSponsoredText(nativeBannerAd,
                        (TextView) player.fbAdView.findViewById(R.id.native_ad_sponsored_label))
                        ? View.VISIBLE : View.INVISIBLE,
                nativeBannerAd, titleView, callToAction);
        nativeBannerAd.registerViewForInteraction(player.fbAdView, iconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
