package app.ads.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.R;

/**
 * Binds a loaded ad into a NativeAdView and shows it in the start screen's frame.
 */
public class StartInterstitialLoader implements NativeAd.OnNativeAdLoadedListener {
    private final Start_Activity activity;
    private final FrameLayout layout;

    public StartInterstitialLoader(final Start_Activity activity, final FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad held before is destroyed before being replaced by the new one.
        if (activity.adView != null) {
            activity.adView.destroy();
        }
        activity.adView = ad;

        // The placeholder is hidden only on the first switch from GONE.
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
            activity.adFrame.setVisibility(View.GONE);
        }

        NativeAdView adViewLocal = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattivead, null);

        adViewLocal.setIconView(adViewLocal.findViewById(R.id.ad_app_icon));
        adViewLocal.setHeadlineView(adViewLocal.findViewById(R.id.ad_headline));
        adViewLocal.setBodyView(adViewLocal.findViewById(R.id.ad_body));
        MediaView mediaView = adViewLocal.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // A fifth of the screen height. For example, 1920 gives 384 px.
        params.height = Start_Activity.screenHeight / 5;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(params);
        adViewLocal.setMediaView(mediaView);
        adViewLocal.setCallToActionView(adViewLocal.findViewById(R.id.ad_call_to_action));

        // An ad without an icon removes the icon view.
        if (ad.getIcon() == null) {
            adViewLocal.getIconView().setVisibility(View.GONE);
        } else
            NativeAdUtils.bindIcon(((ImageView)adViewLocal.getIconView()), ad.getIcon().getDrawable(), adViewLocal, 0);

        // A null headline result hides the body, keeping its space.
        if (NativeAdUtils.bindTextAndGet(ad, (TextView) adViewLocal.getHeadlineView()) == null) {
            adViewLocal.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adViewLocal, View.VISIBLE)).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adViewLocal.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adViewLocal, View.VISIBLE)).setText(ad.getCallToAction());
        }

        // All asset views are set before setNativeAd. The frame is emptied so it holds one ad
        // view.
        adViewLocal.setNativeAd(ad);
        layout.removeAllViews();
        layout.addView(adViewLocal);
    }
}
