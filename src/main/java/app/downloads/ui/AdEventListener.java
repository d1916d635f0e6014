/*
 * Receives Audience Network native ad events for a DownloadScreen_Activity and builds the ad view
 * in that activity's public fields. On a load error it passes the activity back to
 * DownloadScreen_Activity.loadNativeAd. On a load it swaps the tempCard placeholder for
 * nativeAdContainer. Then, only if the loaded ad is the activity's current nativeBannerAd, it
 * inflates the small native layout, fills the title, body, sponsored label, ad choices and call to
 * action, and registers the views for clicks. The click, impression and media callbacks do
 * nothing.
 */
package app.downloads.ui;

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
import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

import ads.nativead.util.NativeAdUtils;

public class AdEventListener implements NativeAdListener {
    public final DownloadScreen_Activity activity;

    public AdEventListener(DownloadScreen_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        DownloadScreen_Activity.loadNativeAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // The placeholder swap runs before the ad check below, so it also happens for an ad that
        // is no longer current.
        activity.tempCard.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);

        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            // only the current ad is shown
            return;
        }

        // The layout is inflated with attachToRoot false, so its layout params come from the
        // container, and it is then added by hand. The result is kept in activity.bannerLayout.
        activity.bannerLayout = (LinearLayout) LayoutInflater
                .from(activity)
                .inflate(R.layout.fb_nattivesmall, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.bannerLayout);

        // Add the AdOptionsView
        MediaView nativeAdIcon = activity.bannerLayout.findViewById(R.id.native_ad_icon);

        LinearLayout adChoicesContainer = activity.bannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdContainer);
        // Clearing first keeps a single AdOptionsView, at index 0, in the choices container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.

        TextView nativeAdTitle = activity.bannerLayout.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = activity.bannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        TextView nativeAdBody = activity.bannerLayout.findViewById(R.id.native_ad_body);
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());

        TextView sponsoredLabel = activity.bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        boolean hasText = NativeAdUtils.bindSponsoredText(activity.nativeBannerAd, sponsoredLabel);

        // INVISIBLE, unlike GONE, keeps the layout space of whatever view bindCallToAction applies
        // it to.
        int visibility = hasText ? View.VISIBLE : View.INVISIBLE;

        // returns the title and CTA button as the clickable views
        ArrayList clickableViews = NativeAdUtils.bindCallToAction(nativeAdCallToAction, visibility, activity.nativeBannerAd, nativeAdTitle, nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        activity.nativeBannerAd.registerViewForInteraction(
                activity.bannerLayout,
                nativeAdIcon,
                clickableViews
        );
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
