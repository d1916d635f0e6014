/*
 * Fills the wallpaper screen's native ad container when a Facebook native banner ad loads, and
 * falls back to a Google native ad when loading fails. On load it inflates a layout into the
 * container and fills in the options view, title, body and sponsored label. It then registers the
 * layout with the ad so clicks on the chosen views reach it.
 */
package app.ads.wallpaper;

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
import com.facebook.ads.NativeBannerAd;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.Wallpaper.Full_WallpaperActivity;

import java.util.ArrayList;

/**
 * Binds a loaded Facebook native banner ad into the wallpaper screen's ad container;
 * on error it calls {@code loadGoogleNativeAd}.
 */
public class WallpaperNativeAdListener implements NativeAdListener {
    public final Full_WallpaperActivity activity;

    public WallpaperNativeAdListener(Full_WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onAdLoaded(Ad ad) {
        // The card is hidden and the container shown before the identity check, so they stay that
        // way even when binding is skipped below.
        this.activity.tempCard.setVisibility(View.GONE);
        this.activity.nativeAdContainer.setVisibility(View.VISIBLE);
        // Binding happens only when the loaded ad is the very object stored in nativeBannerAd; a
        // callback for any other ad returns here.
        if (this.activity.nativeBannerAd == null || this.activity.nativeBannerAd != ad) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // attachToRoot is false, so the layout takes the container's layout params but is added
        // only by the explicit addView below.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.fb_nattivesmall, activity.nativeAdContainer, false);
        // Stored on the activity; every following lookup searches this layout.
        activity.adContainerLayout = linearLayout;
        activity.nativeAdContainer.addView(linearLayout);
        MediaView nativeAdIconView = activity.adContainerLayout.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = activity.adContainerLayout.findViewById(
                R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeBannerAd,
                activity.nativeAdContainer);
        // Clearing first leaves exactly one options view in the container, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = activity.adContainerLayout.findViewById(R.id.native_ad_title);
        Button callToActionButton =
                activity.adContainerLayout.findViewById(R.id.native_ad_call_to_action);
        // The title view shows the advertiser name.
        nativeAdTitle.setText(activity.nativeBannerAd.getAdvertiserName());
        TextView bodyView =
                activity.adContainerLayout.findViewById(R.id.native_ad_body);
        bodyView.setText(activity.nativeBannerAd.getAdBodyText());
        TextView sponsoredLabelView =
                activity.adContainerLayout.findViewById(R.id.native_ad_sponsored_label);
        // The boolean result decides how the call-to-action is shown: true gives VISIBLE and false
        // INVISIBLE.
        int visibility = NativeAdUtils.bindSponsoredText(activity.nativeBannerAd,
                sponsoredLabelView) ? View.VISIBLE : View.INVISIBLE;
        NativeBannerAd nativeBannerAd = activity.nativeBannerAd;
        ArrayList clickableViews = NativeAdUtils.bindCallToAction(callToActionButton, visibility,
                nativeBannerAd, nativeAdTitle, callToActionButton);
        // The ad registers interaction on the inflated layout, uses the icon view as its media
        // view and treats the returned views as clickable.
        nativeBannerAd.registerViewForInteraction(activity.adContainerLayout, nativeAdIconView,
                clickableViews);
    }

    @Override

    public void onError(Ad ad, AdError adError) {
        // An error from the Facebook ad hands over to the Google native ad path.
        Full_WallpaperActivity.loadGoogleNativeAd(this.activity);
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
