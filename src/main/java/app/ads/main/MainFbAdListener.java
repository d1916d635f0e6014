/*
 * Renders a com.facebook.ads native banner ad into WP_MainActivity's nativeAdLayout. On load it
 * swaps tempCard for the ad layout and checks that the loaded ad is the activity's current
 * nativeBannerAd. It then inflates fb_nattivesmall, fills the icon, AdChoices, title, body,
 * sponsored label and call to action, and registers the clickable views. The media, click and
 * impression callbacks do nothing.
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
import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

import java.util.ArrayList;

import ads.nativead.util.NativeAdUtils;

public class MainFbAdListener implements NativeAdListener {
    private final WP_MainActivity activity;

    public MainFbAdListener(WP_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Each error starts a new load at once through WP_MainActivity.loadAdMobNativeAd.
        WP_MainActivity.loadAdMobNativeAd(activity);

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The visibility swap runs before the identity check, so a callback for a different ad
        // still hides tempCard and shows nativeAdLayout.
        activity.tempCard.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        // Only the instance stored in activity.nativeBannerAd is rendered; a null field or any
        // other Ad object returns here.
        if (nativeBannerAd == null || nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        activity.fbAdView = (LinearLayout) LayoutInflater.from(activity)
                .inflate(R.layout.fb_nattivesmall, activity.nativeAdLayout, false);
        // Because inflate was called with attachToRoot false, it returns the row itself, and this
        // call attaches it to nativeAdLayout.
        activity.nativeAdLayout.addView(activity.fbAdView);
        MediaView iconView = (MediaView) activity.fbAdView.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = (LinearLayout) activity.fbAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeBannerAd, activity.nativeAdLayout);
        // Clearing the AdChoices container first leaves exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView titleView = (TextView) activity.fbAdView.findViewById(R.id.native_ad_title);
        Button callToAction = (Button) activity.fbAdView.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        ((TextView) activity.fbAdView.findViewById(R.id.native_ad_body)).setText(nativeBannerAd.getAdBodyText());
        // The boolean from bindSponsoredText chooses VISIBLE or INVISIBLE for the call to action.
        // The returned list is passed to registerViewForInteraction as the clickable views.
        ArrayList clickableViews = NativeAdUtils.bindCallToAction(callToAction,
                NativeAdUtils.bindSponsoredText(nativeBannerAd,
                        (TextView) activity.fbAdView.findViewById(R.id.native_ad_sponsored_label))
                        ? View.VISIBLE : View.INVISIBLE,
                nativeBannerAd, titleView, callToAction);
        nativeBannerAd.registerViewForInteraction(activity.fbAdView, iconView, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
