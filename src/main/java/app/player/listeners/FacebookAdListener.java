/*
 * Receives Audience Network native banner callbacks for the online player. A load error falls back
 * to VideoPlayer_Online.loadAd. A successful load hides the fallback card and shows the ad
 * container. If the loaded ad is the player's current nativeBannerAd, it then inflates the small
 * banner layout, fills the title, body, AdChoices and sponsored label, and registers the banner
 * for interaction. The media-downloaded, click and impression callbacks do nothing.
 */
package app.player.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.VideoPlayer_Online;

public class FacebookAdListener implements NativeAdListener {
    private final VideoPlayer_Online player;

    public FacebookAdListener(VideoPlayer_Online player) {
        this.player = player;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        VideoPlayer_Online.loadAd(player);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These visibility changes run before the identity check, so an ad that is not the current
        // nativeBannerAd still hides the card and shows the container.
        player.cardView.setVisibility(View.GONE);
        player.nativeAdContainer.setVisibility(View.VISIBLE);
        NativeBannerAd nativeBannerAd = player.nativeBannerAd;
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // The new banner is stored on the player as bannerLayout and appended to
        // nativeAdContainer; the container's existing children are not cleared here.
        player.bannerLayout = (LinearLayout) LayoutInflater.from(player).inflate(R.layout.fb_nattivesmall, player.nativeAdContainer, false);
        player.nativeAdContainer.addView(player.bannerLayout);
        MediaView nativeAdIcon = (MediaView) player.bannerLayout.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = (LinearLayout) player.bannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(player, nativeBannerAd, player.nativeAdContainer);
        // Clearing first leaves the AdChoices container holding only this AdOptionsView, at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = (TextView) player.bannerLayout.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = (Button) player.bannerLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        ((TextView) player.bannerLayout.findViewById(R.id.native_ad_body)).setText(nativeBannerAd.getAdBodyText());
        // The result of bindSponsoredText picks the call-to-action visibility: true passes 0
        // (View.VISIBLE) and false passes 4 (View.INVISIBLE). The value bindCallToAction returns
        // supplies the clickable views.
        nativeBannerAd.registerViewForInteraction(player.bannerLayout, nativeAdIcon, NativeAdUtils.bindCallToAction(nativeAdCallToAction, !NativeAdUtils.bindSponsoredText(nativeBannerAd, (TextView) player.bannerLayout.findViewById(R.id.native_ad_sponsored_label)) ? 4 : 0, nativeBannerAd, nativeAdTitle, nativeAdCallToAction));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
