package app.ads.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WPVideoPlayer;

import ads.nativead.util.NativeAdUtils;

public class GoogleNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    private final WPVideoPlayer player;

    public GoogleNativeAdLoadedListener(WPVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        // The previously held ad is destroyed before the field is overwritten. After the
        // assignment below, that reference is gone.
        if (player.googleNativeAd != null) {
            NativeAd nativeAd = player.googleNativeAd;
            nativeAd.destroy();
        }
        player.googleNativeAd = unifiedNativeAd;
        player.tempCard.setVisibility(View.GONE);
        player.adPlaceholder.setVisibility(View.VISIBLE);
        NativeAdView adView = (NativeAdView) player.getLayoutInflater()
                .inflate(R.layout.google_nattive_small, null);

        // The body is shown only when bindTextAndGet returns non-null. Otherwise it stays INVISIBLE
        // and keeps its space.
        if (NativeAdUtils.bindTextAndGet(unifiedNativeAd,
                (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline,
                        R.id.ad_body, R.id.ad_call_to_action)) == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getBody());
        }
        // A missing icon is hidden with GONE, so unlike the body and call to action it gives up its
        // space.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            NativeAdUtils.bindIcon((ImageView) adView.getIconView(), unifiedNativeAd.getIcon().getDrawable(), adView, View.VISIBLE);
        }
        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(unifiedNativeAd.getCallToAction());
        }
        // setNativeAd follows asset binding. The placeholder is emptied first so it never holds
        // two ad views.
        adView.setNativeAd(unifiedNativeAd);
        player.adPlaceholder.removeAllViews();
        player.adPlaceholder.addView(adView);
    }
}
