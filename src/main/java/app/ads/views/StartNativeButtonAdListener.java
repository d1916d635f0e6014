/*
 * Listens to a Facebook Audience Network native ad for the start screen's exit slot, using the
 * exitNativeAd, exitNativeAdLayout, exitAdFrame and exitAdHolder fields. A load hides exitAdFrame
 * and shows exitNativeAdLayout; if the ad is still exitNativeAd, it inflates the ad layout, adds
 * AdChoices, sizes the media, fills the texts and registers clicks. Errors reload through
 * Start_Activity.loadExitNativeAd, and the other callbacks do nothing.
 */
package app.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class StartNativeButtonAdListener implements NativeAdListener {
    private final Start_Activity activity;

    public StartNativeButtonAdListener(final Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Happens before the identity check, so any load callback swaps the placeholder for the ad
        // layout.
        activity.exitAdFrame.setVisibility(View.GONE);
        activity.exitNativeAdLayout.setVisibility(View.VISIBLE);

        // Skips loads from an ad that is no longer the current exit ad.
        if (activity.exitNativeAd == null || activity.exitNativeAd != ad) return;

        // Drops this ad's earlier view registration before the new layout is registered.
        activity.exitNativeAd.unregisterView();

        // attachToRoot is false, so the parent supplies layout params; the view is added just
        // below.
        activity.exitAdHolder = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_nattivead, activity.exitNativeAdLayout, false);
        activity.exitNativeAdLayout.addView(activity.exitAdHolder);

        LinearLayout adChoicesContainer = activity.exitAdHolder.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.exitNativeAd, activity.exitNativeAdLayout);
        // Emptied first so a single options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView adIconView = activity.exitAdHolder.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.exitAdHolder.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.exitAdHolder.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
        // A fifth of the screen height: 1000 pixels gives 200.
        params.height = Start_Activity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(params);
        TextView nativeAdSocialContext = activity.exitAdHolder.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.exitAdHolder.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.exitAdHolder.findViewById(R.id.native_ad_sponsored_label);
        // Typed as Button here, while the other listeners read this id as a TextView; both work
        // because Button extends TextView.
        Button nativeAdCallToAction = activity.exitAdHolder.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.exitNativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.exitNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.exitNativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action, and its text is
        // still set.
        nativeAdCallToAction.setVisibility(activity.exitNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.exitNativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.exitNativeAd.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        activity.exitNativeAd.registerViewForInteraction(
                activity.exitAdHolder,
                nativeAdMedia,
                adIconView,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every error starts another exit-slot load.
        Start_Activity.loadExitNativeAd(activity);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
