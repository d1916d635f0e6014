/*
 * Listens to a Facebook Audience Network native ad for the settings screen. A load shows the
 * native container over the placeholder; if the loaded ad is still the one in activity.nativeAd,
 * it inflates the ad layout into the container, adds the AdChoices view, sizes the media, fills
 * the texts and registers clicks. An error requests a new load, and the remaining callbacks do
 * nothing.
 */
package app.ads.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.elbefen.fullscreenvideostatus.Activity.SettingActivity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class SettingNativeAdListener implements NativeAdListener {
    private final SettingActivity activity;

    public SettingNativeAdListener(final SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These flips happen before the identity check, so any load callback swaps the placeholder
        // for the container.
        activity.tempBigLayout.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);

        // Drops callbacks from an ad that is no longer the activity's current one.
        if (activity.nativeAd == null || activity.nativeAd != ad) return;

        // Detaches views registered for this ad before it is registered again below.
        activity.nativeAd.unregisterView();

        // attachToRoot is false, so the container only supplies layout params; the next line adds
        // the view.
        activity.adLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_nattivead, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.adLayout);

        LinearLayout adChoicesContainer = activity.adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdContainer);
        // Emptied first so exactly one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView adIconView = activity.adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adLayout.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
        // A fifth of the screen height, rounded down: 1999 gives 399.
        params.height = SettingActivity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(params);
        TextView nativeAdSocialContext = activity.adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when there is no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Only the title and call-to-action are tappable; media and icon go in as separate
        // arguments.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        activity.nativeAd.registerViewForInteraction(
                activity.adLayout,
                nativeAdMedia,
                adIconView,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every error starts another load through SettingActivity.
        SettingActivity.loadNativeAd(activity);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
