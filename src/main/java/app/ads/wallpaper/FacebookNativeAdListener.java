/*
 * Handles the Audience Network native banner ad for WallpaperActivity. On load it hides tempCard
 * and shows nativeAdLayout. Only when the loaded ad is the same object held in
 * activity.nativeBannerAd does it go on: it inflates the small banner layout into that container,
 * fills the title, body, sponsored label and call to action, and registers the views for
 * interaction. On error it falls back to an AdMob native ad through
 * WallpaperActivity.loadAdMobNativeAd.
 */
package app.ads.wallpaper;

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
import com.elbefen.fullscreenvideostatus.Wallpaper.WallpaperActivity;

import java.util.ArrayList;

import ads.nativead.util.NativeAdUtils;

public class FacebookNativeAdListener implements NativeAdListener {

    public final WallpaperActivity activity;

    public FacebookNativeAdListener(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.tempCard.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        // The visibility switch runs before this check, so an ad that is not the held one still
        // reveals nativeAdLayout but adds no view to it.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        // attachToRoot is false, so the view is attached by the explicit addView on the next line.
        // It is kept in activity.nativeBannerView for the lookups that follow.
        activity.nativeBannerView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.fb_nattivesmall, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.nativeBannerView);
        MediaView iconView = activity.nativeBannerView.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = activity.nativeBannerView.findViewById(R.id.ad_choices_container);
        // The container is cleared before the options view goes in at index 0, so the AdChoices
        // container holds only this view.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = activity.nativeBannerView.findViewById(R.id.native_ad_title);
        Button callToActionButton = activity.nativeBannerView.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        ((TextView) activity.nativeBannerView.findViewById(R.id.native_ad_body)).setText(nativeBannerAd.getAdBodyText());
        // The visibility passed is INVISIBLE when bindSponsoredText returns false and VISIBLE
        // otherwise. The returned list holds the clickable views.
        ArrayList clickableViews = NativeAdUtils.bindCallToAction(callToActionButton,
                !NativeAdUtils.bindSponsoredText(nativeBannerAd, (TextView) activity.nativeBannerView.findViewById(R.id.native_ad_sponsored_label)) ? View.INVISIBLE : View.VISIBLE,
                nativeBannerAd, titleView, callToActionButton);
        // Registers the whole banner view, with the icon as the MediaView, so the SDK handles
        // interaction on it; this runs after every asset is bound.
        nativeBannerAd.registerViewForInteraction(activity.nativeBannerView, iconView, clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // No Audience Network retry happens here; an error leads to a single call to the static
        // AdMob loader with this activity.
        WallpaperActivity.loadAdMobNativeAd(activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
