/*
 * Renders a Google native ad into the settings screen's ad frame once it loads. It swaps the
 * activity's googleNativeAd field to the new ad, makes the frame visible over the placeholder,
 * inflates a NativeAdView, links its asset views, fills or hides each one from the ad, and finally
 * replaces the frame's contents with that view.
 */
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
import com.elbefen.fullscreenvideostatus.Activity.SettingActivity;
import com.elbefen.fullscreenvideostatus.R;

public class SettingInterstitialLoader implements NativeAd.OnNativeAdLoadedListener {
    private final SettingActivity activity;
    private final FrameLayout layout;

    public SettingInterstitialLoader(final SettingActivity activity, final FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad held before is destroyed before being replaced, so the activity keeps only the
        // latest one.
        if (activity.googleNativeAd != null) {
            activity.googleNativeAd.destroy();
        }
        activity.googleNativeAd = ad;

        // A hidden frame is shown and the placeholder hidden; a frame that is already visible is
        // left as it is.
        if (layout.getVisibility() == View.GONE) {
            layout.setVisibility(View.VISIBLE);
            activity.tempBigLayout.setVisibility(View.GONE);
        }

        // Inflated with no parent; it is attached by addView at the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattivead, null);

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ViewGroup.LayoutParams params = mediaView.getLayoutParams();
        // Integer division: a screenHeight of 2000 gives a 400-pixel media height.
        params.height = SettingActivity.screenHeight / 5;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        mediaView.setLayoutParams(params);
        adView.setMediaView(mediaView);
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        // With no icon, the icon view is removed from the layout.
        if (ad.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else
            NativeAdUtils.bindIcon(((ImageView)adView.getIconView()), ad.getIcon().getDrawable(), adView, View.VISIBLE);

        // A null from bindTextAndGet hides the body with INVISIBLE, which keeps its space;
        // otherwise the body is shown with the ad's body text.
        if (NativeAdUtils.bindTextAndGet(ad, (TextView) adView.getHeadlineView()) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(ad.getCallToAction());
        }

        // Called after all asset views are set, so the ad is bound to the finished view.
        adView.setNativeAd(ad);
        // Clearing first leaves only the newest ad view in the frame.
        layout.removeAllViews();
        layout.addView(adView);
    }
}
