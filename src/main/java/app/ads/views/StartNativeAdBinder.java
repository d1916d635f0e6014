/*
 * Binds each newly loaded Google native ad into a container on the start screen. It destroys the
 * activity's previous ad, stores the new one in exitGoogleNativeAd, and inflates google_nattivead.
 * It then wires the icon, headline, body, media and call-to-action views, sizes the media from
 * Start_Activity.screenHeight, and swaps the result into the container. A container that is GONE,
 * as StartBannerAdListener leaves it after a failure, is made visible again and the exit ad frame
 * is hidden.
 */
package app.ads.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

public class StartNativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final Start_Activity activity;
    public final FrameLayout adContainer;
    
    public StartNativeAdBinder(Start_Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad held by the activity is destroyed before it is replaced, so the activity only ever
        // references the newest ad.
        NativeAd previousAd = activity.exitGoogleNativeAd;
        if (previousAd != null) {
            previousAd.destroy();
        }
        activity.exitGoogleNativeAd = nativeAd;
        // Only a GONE container is changed. A VISIBLE or INVISIBLE one keeps its state, and the
        // exit frame stays as it was.
        if (adContainer.getVisibility() == View.GONE) {
            adContainer.setVisibility(View.VISIBLE);
            activity.exitAdFrame.setVisibility(View.GONE);
        }
        // Inflated with no parent. It is attached to the container only at the end, after every
        // asset view is bound.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattivead, null);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Media view takes a fifth of the screen height and the full width
        ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
        // Integer division: a screenHeight of 1920 gives 384 pixels, and a screenHeight of 0 gives
        // a media view with zero height.
        layoutParams.height = Start_Activity.screenHeight / 5;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(layoutParams);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // A missing icon is hidden with GONE, so it takes no layout space. Missing body and call to
        // action use INVISIBLE and keep their space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            // The helper receives the view, the drawable and the ad view with VISIBLE, so the icon
            // is shown with the ad's image.
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        // The helper's return value decides the body. When it is null, the body becomes INVISIBLE.
        // Otherwise the body is shown and filled from getBody.
        if (NativeAdUtils.bindTextAndGet(nativeAd, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            TextView bodyView = (TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE);
            bodyView.setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            // The helper's result is cast to Button, so the ad_call_to_action view in the layout
            // must be a Button.
            Button ctaView = (Button) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE);
            ctaView.setText(nativeAd.getCallToAction());
        }
        // Attached to the ad only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        // Clearing first keeps exactly one ad view in the container across repeated loads.
        adContainer.removeAllViews();
        adContainer.addView(adView);
    }
}
