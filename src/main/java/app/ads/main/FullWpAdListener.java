/*
 * Listens for a Facebook native banner ad owned by Image_FullWPActivity. On load, it hides the
 * temporary layout, inflates the small native layout into the activity's container and binds the
 * advertiser name, body, sponsored label and call to action. It then registers the views for
 * clicks. On error, control passes to the activity's static loadFullAd. The listener reads and
 * writes the activity's shared fields nativeBannerAd, nativeBannerAdLayout and nativeAdContainer.
 * The activity must store the loading ad in nativeBannerAd before this callback runs, or nothing
 * is bound.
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
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.Image_FullWPActivity;

import java.util.ArrayList;

import ads.nativead.util.NativeAdUtils;

public class FullWpAdListener implements NativeAdListener {
    public final Image_FullWPActivity activity;

    public FullWpAdListener(Image_FullWPActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdLoaded(Ad ad) {


        activity.tempLayout.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);

        // Visibility is switched before this check. A callback for a stale or unset ad therefore
        // still shows the container and hides the temporary layout, but binds nothing into it.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            return;
        }
        // Inflate Native Banner Ad into Container
        activity.nativeBannerAdLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_nattivesmall, activity.nativeAdContainer, false);
        activity.nativeAdContainer.addView(activity.nativeBannerAdLayout);
        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.nativeBannerAdLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdContainer);
        // Clearing first keeps a single options view at index 0 of the choices container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = activity.nativeBannerAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.nativeBannerAdLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = activity.nativeBannerAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.nativeBannerAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.nativeBannerAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeBannerAd.getAdBodyText());
        // The boolean returned for the sponsored label picks VISIBLE or INVISIBLE for the
        // call-to-action button. bindCallToAction also receives the title and button, and its
        // returned list is what registerViewForInteraction makes clickable.
        boolean visibility = NativeAdUtils.bindSponsoredText(activity.nativeBannerAd, sponsoredLabel);
        ArrayList clickableViews = NativeAdUtils.bindCallToAction(nativeAdCallToAction, visibility ? View.VISIBLE : View.INVISIBLE, activity.nativeBannerAd, nativeAdTitle, nativeAdCallToAction);
        // Register the returned views to listen for clicks.
        activity.nativeBannerAd.registerViewForInteraction(activity.nativeBannerAdLayout, nativeAdIcon, clickableViews);

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Failure hands the same activity to loadFullAd. The temporary layout is left as it was
        // before the load.
        Image_FullWPActivity.loadFullAd(activity);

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
