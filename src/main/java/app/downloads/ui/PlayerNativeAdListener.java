/*
 * Audience Network listener for the player screen's native banner. onAdLoaded hides tempCard and
 * shows adContainer. It then inflates and fills the small ad layout, but only when the loaded ad
 * is the activity's bannerAd. onError calls Player_DActivity.loadNativeAd to try again. The other
 * callbacks are empty.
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
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class PlayerNativeAdListener implements NativeAdListener {
    public final Player_DActivity activity;
    public PlayerNativeAdListener(Player_DActivity activity) { this.activity = activity; }

    @Override
    public void onLoggingImpression(Ad ad) { }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Every error triggers a fresh load call right away.
        Player_DActivity.loadNativeAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These run before the identity check, so a non-matching ad still reveals an empty
        // container.
        activity.tempCard.setVisibility(View.GONE);
        activity.adContainer.setVisibility(View.VISIBLE);
        // Rendering happens only when the callback's ad is the same instance as bannerAd.
        if (activity.bannerAd != null && activity.bannerAd == ad ) {
            // attachToRoot is false, so the container only supplies layout params, and the view is
            // added on the next line.
            activity.adLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_nattivesmall, activity.adContainer, false);
            activity.adContainer.addView(activity.adLayout);
            MediaView adIcon = activity.adLayout.findViewById(R.id.native_ad_icon);
            LinearLayout adChoicesContainer = activity.adLayout.findViewById(R.id.ad_choices_container);
            // The ad choices container is cleared before this view goes in at index 0, so there is
            // only ever one.
            AdOptionsView adOptionsView = new AdOptionsView(activity, activity.bannerAd, activity.adContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            TextView adTitle = activity.adLayout.findViewById(R.id.native_ad_title);
            Button adCallToAction = activity.adLayout.findViewById(R.id.native_ad_call_to_action);
            adTitle.setText(activity.bannerAd.getAdvertiserName());
            TextView adBody = activity.adLayout.findViewById(R.id.native_ad_body); adBody.setText(activity.bannerAd.getAdBodyText());
            TextView sponsoredLabel = activity.adLayout.findViewById(R.id.native_ad_sponsored_label);
            // The sponsored-text result chooses VISIBLE or INVISIBLE for the button call. The
            // returned list, built from the title and button, becomes the set of clickable views.
            ArrayList<View> clickableViews = NativeAdUtils.bindCallToAction( adCallToAction, NativeAdUtils.bindSponsoredText(activity.bannerAd, sponsoredLabel) ?  View.VISIBLE: View.INVISIBLE, activity.bannerAd, adTitle, adCallToAction );
            // The whole layout is registered, with the icon as the media view and only the listed
            // views clickable.
            activity.bannerAd.registerViewForInteraction(activity.adLayout, adIcon, clickableViews);
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) { }

    @Override
    public void onAdClicked(Ad ad) { }
}
