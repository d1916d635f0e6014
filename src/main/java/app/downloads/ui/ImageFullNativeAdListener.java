/*
 * Audience Network listener for the full-image screen's native banner. onAdLoaded hides the
 * placeholder card and shows nativeAdContainer. It builds the small ad layout only when the loaded
 * ad is the activity's nativeBannerAd. onError asks Image_FullShowActivity.loadAd to request
 * again. The remaining callbacks do nothing.
 */
package app.downloads.ui;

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
import com.elbefen.fullscreenvideostatus.Download.Image_FullShowActivity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class ImageFullNativeAdListener implements NativeAdListener {
    public final Image_FullShowActivity activity;
    public ImageFullNativeAdListener(Image_FullShowActivity activity) { this.activity = activity; }

    @Override
    public void onLoggingImpression(Ad ad) { }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Each error leads straight to another load call for the same activity.
        Image_FullShowActivity.loadAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These visibility changes happen before the identity check, so they apply even when the
        // loaded ad is not nativeBannerAd; in that case the container shows with nothing added.
        activity.tempCardView.setVisibility(View.GONE);
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // Only the instance held in nativeBannerAd is rendered, so a callback from any other ad
        // object adds no views.
        if (activity.nativeBannerAd != null && activity.nativeBannerAd == ad ) {
            // Passing the container as parent supplies layout params, but attachToRoot is false,
            // so the view is added explicitly on the next line.
            activity.extraLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_nattivesmall, activity.nativeAdContainer, false);
            activity.nativeAdContainer.addView(activity.extraLayout);
            MediaView adIcon = activity.extraLayout.findViewById(R.id.native_ad_icon);
            LinearLayout adChoicesContainer = activity.extraLayout.findViewById(R.id.ad_choices_container);
            // removeAllViews before adding keeps exactly one ad choices view, at index 0.
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd, activity.nativeAdContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            TextView adTitle = activity.extraLayout.findViewById(R.id.native_ad_title);
            Button adCallToAction = activity.extraLayout.findViewById(R.id.native_ad_call_to_action);
            adTitle.setText(activity.nativeBannerAd.getAdvertiserName());
            TextView adBody = activity.extraLayout.findViewById(R.id.native_ad_body); adBody.setText(activity.nativeBannerAd.getAdBodyText());
            TextView sponsoredLabel = activity.extraLayout.findViewById(R.id.native_ad_sponsored_label);
            // The boolean from bindSponsoredText picks the visibility value passed along with the
            // button: VISIBLE when true, INVISIBLE otherwise. The returned list, built with the
            // title and the button, is what becomes clickable.
            ArrayList<View> clickableViews = NativeAdUtils.bindCallToAction( adCallToAction, NativeAdUtils.bindSponsoredText(activity.nativeBannerAd, sponsoredLabel) ?  View.VISIBLE: View.INVISIBLE, activity.nativeBannerAd, adTitle, adCallToAction );
            // The whole layout is registered with the icon as the media view, and only the listed
            // views are clickable.
            activity.nativeBannerAd.registerViewForInteraction(activity.extraLayout, adIcon, clickableViews);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) { }

    @Override
    public void onAdClicked(Ad ad) { }
}
