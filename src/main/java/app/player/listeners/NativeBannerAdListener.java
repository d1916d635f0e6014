/*
 * Shows a Facebook native banner ad inside Video_MainActivity's nativeAdLayout. On a load it hides
 * cardView, shows the container, inflates fb_nattivesmall into it as the activity's contentLayout,
 * fills title, body, sponsored label and the AdChoices options view, and registers the layout for
 * clicks; on an error it hands over to Video_MainActivity.loadAd instead.
 */
package app.player.listeners;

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
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Video.Video_MainActivity;

import ads.nativead.util.NativeAdUtils;

import java.util.ArrayList;

public class NativeBannerAdListener implements NativeAdListener {
    public final Video_MainActivity activity;

    public NativeBannerAdListener(Video_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // The error itself is not inspected; every error goes to the activity's static loadAd with
        // this activity.
        Video_MainActivity.loadAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The visibility switch happens before the check below, so it also happens for a callback
        // that ends up rendering nothing.
        activity.cardView.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        // Only the ad held in activity.nativeBannerAd is rendered; a null field or a different Ad
        // object returns here.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        activity.contentLayout = (LinearLayout) LayoutInflater.
                from(activity).
                inflate(R.layout.fb_nattivesmall, activity.nativeAdLayout, false);
        // addView appends without clearing the container, so each accepted load adds another
        // contentLayout to nativeAdLayout.
        activity.nativeAdLayout.addView(activity.contentLayout);
        MediaView nativeAdIcon = activity.contentLayout.findViewById(R.id.native_ad_icon);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.contentLayout.findViewById(R.id.ad_choices_container);
        // The options view is added at index 0 right after removeAllViews, so ad_choices_container
        // holds only this one.
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        // Create native UI using the ad metadata.
        TextView nativeAdTitle = activity.contentLayout.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = activity.contentLayout.findViewById(R.id.native_ad_call_to_action);
        // Set the Text.
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        TextView nativeAdBody = activity.contentLayout.findViewById(R.id.native_ad_body);
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());
        TextView sponsoredLabel = activity.contentLayout.findViewById(R.id.native_ad_sponsored_label);


        // The result of bindSponsoredText picks the call-to-action visibility: true gives VISIBLE,
        // false gives INVISIBLE.
        boolean isVisible = NativeAdUtils.bindSponsoredText(activity.nativeBannerAd, sponsoredLabel);

        ArrayList<View> clickableViews = NativeAdUtils.bindCallToAction(nativeAdCallToAction, (isVisible ? View.VISIBLE : View.INVISIBLE), activity.nativeBannerAd, nativeAdTitle, nativeAdCallToAction);

        // contentLayout is registered as the ad view, the MediaView as the icon, and the list
        // returned by bindCallToAction as the clickable views.
        activity.nativeBannerAd.registerViewForInteraction(activity.contentLayout, nativeAdIcon, clickableViews);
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
