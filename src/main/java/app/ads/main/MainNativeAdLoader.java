package app.ads.main;

import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.R;
import com.elbefen.fullscreenvideostatus.WP.WP_MainActivity;

/**
 * Shows a loaded Google native ad in the main activity's ad placeholder,
 * destroying the previously shown one.
 */
public class MainNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final WP_MainActivity activity;

    public MainNativeAdLoader(WP_MainActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onNativeAdLoaded(NativeAd ad) {
        // destroy() is called only on a previously stored ad, before the new one replaces it, so the
        // activity keeps one ad at a time.
        NativeAd ad2 = this.activity.googleNativeAd;
        if (ad2 != null) {
            ad2.destroy();
        }
        this.activity.googleNativeAd = ad;
        // 8 is View.GONE and 0 is View.VISIBLE, so the placeholder card is swapped out for the ad
        // slot.
        this.activity.tempCard.setVisibility(8);
        this.activity.adPlaceholder.setVisibility(0);
        NativeAdView builder = (NativeAdView) this.activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
        TextView holder = (TextView) NativeAdUtils.bindViewIds(builder, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        // Body and call-to-action are hidden with 4 (View.INVISIBLE), which keeps their space. The
        // icon below uses 8 (View.GONE), which collapses it.
        if (NativeAdUtils.bindTextAndGet(ad, holder) == null) {
            ((NativeAdView) builder).getBodyView().setVisibility(4);
        } else {
            ((TextView) NativeAdUtils.setBodyVisibility(builder, 0)).setText(ad.getBody());
        }
        if (ad.getIcon() == null) {
            ((NativeAdView) builder).getIconView().setVisibility(8);
        } else {
            ImageView av = (ImageView) ((NativeAdView) builder).getIconView();
            NativeAdUtils.bindIcon(av, ad.getIcon().getDrawable(), (NativeAdView) builder, 0);
        }
        if (ad.getCallToAction() == null) {
            ((NativeAdView) builder).getCallToActionView().setVisibility(4);
        } else {
            ((TextView) NativeAdUtils.setCallToActionVisibility((NativeAdView) builder, 0)).setText(ad.getCallToAction());
        }
        ((NativeAdView) builder).setNativeAd(ad);
        // Cleared first so the placeholder never holds more than one ad view.
        this.activity.adPlaceholder.removeAllViews();
        this.activity.adPlaceholder.addView(builder);
    }
}
