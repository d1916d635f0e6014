/*
 * Listens to a Facebook Audience Network native ad for the start screen's main slot. A load hides
 * adFrame and shows nativeAdLayout; when the ad is still activity.nativeAd, it inflates the ad
 * layout into nativeAdLayout, adds the AdChoices view, sizes the media, fills the texts and
 * registers the title and call-to-action for taps. Errors call Start_Activity.loadMainNativeAd
 * again, and the other callbacks are empty.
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
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class StartNativeAdListener implements NativeAdListener {
    private final Start_Activity activity;

    public StartNativeAdListener(final Start_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Runs before the identity check, so even a stale ad's load swaps the placeholder out.
        activity.adFrame.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);

        // Ignores a load for an ad the activity no longer holds, such as one replaced by a newer
        // request.
        if (activity.nativeAd == null || activity.nativeAd != ad) return;

        // Clears any earlier registration for this ad before the new layout is registered.
        activity.nativeAd.unregisterView();

        // attachToRoot is false: the parent only supplies layout params, and the view is added on
        // the next line.
        activity.adHolder = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_nattivead, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adHolder);

        LinearLayout adChoicesContainer = activity.adHolder.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptied first so only one options view sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView adIconView = activity.adHolder.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adHolder.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adHolder.findViewById(R.id.native_ad_media);
        ViewGroup.LayoutParams params = nativeAdMedia.getLayoutParams();
        // Integer division: a 2000-pixel screen gives a 400-pixel media height.
        params.height = Start_Activity.screenHeight / 5;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        nativeAdMedia.setLayoutParams(params);
        TextView nativeAdSocialContext = activity.adHolder.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adHolder.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adHolder.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = activity.adHolder.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        activity.nativeAd.registerViewForInteraction(
                activity.adHolder,
                nativeAdMedia,
                adIconView,
                clickableViews);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every error starts a new main-slot load.
        Start_Activity.loadMainNativeAd(activity);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }
}
