/*
 * Listener for a Facebook native ad on the trending screen. When the loaded ad is the activity's
 * bannerAd, it inflates fb_nattivesmall into nativeAdLayout and fills the advertiser name, body
 * and sponsored label. It also adds the ad choices view and registers the layout and its clickable
 * views with the ad. On an error it calls TrendingAppActivity.loadTrendingAd to request another
 * ad.
 */
package app.ads.views;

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
import com.elbefen.fullscreenvideostatus.Activity.TrendingAppActivity;
import com.elbefen.fullscreenvideostatus.R;

import java.util.ArrayList;

public class TrendingFbAdListener implements NativeAdListener {
    public final TrendingAppActivity activity;

    public TrendingFbAdListener(TrendingAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Each error passes control back to loadTrendingAd for the same activity.
        TrendingAppActivity.loadTrendingAd(activity);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // These switches come before the identity check, so a load of any ad hides adCard and
        // shows nativeAdLayout.
        activity.adCard.setVisibility(View.GONE);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        // Only the ad held in bannerAd is rendered. A null bannerAd or a different Ad object
        // returns here with nothing added.
        if (activity.bannerAd == null || activity.bannerAd != ad) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with attachToRoot false and then added by hand; nativeAdLayout is not cleared
        // first.
        activity.listLayout = (LinearLayout) inflater.inflate(R.layout.fb_nattivesmall, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.listLayout);
        MediaView nativeAdIcon = activity.listLayout.findViewById(R.id.native_ad_icon);
        LinearLayout adChoicesContainer = activity.listLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.bannerAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        // Clearing before adding at index 0 leaves a single options view in the container.
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = activity.listLayout.findViewById(R.id.native_ad_title);
        Button nativeAdCallToAction = activity.listLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(activity.bannerAd.getAdvertiserName());
        ((TextView) activity.listLayout.findViewById(R.id.native_ad_body)).setText(activity.bannerAd.getAdBodyText());
        // The helper's boolean picks VISIBLE or INVISIBLE, and that value is passed on to
        // bindCallToAction.
        int sponsoredVisibility = NativeAdUtils.bindSponsoredText(activity.bannerAd,
                (TextView) activity.listLayout.findViewById(R.id.native_ad_sponsored_label)) ? View.VISIBLE : View.INVISIBLE;
        ArrayList<View> clickableViews = NativeAdUtils.bindCallToAction(nativeAdCallToAction, sponsoredVisibility,
                activity.bannerAd, nativeAdTitle, nativeAdCallToAction);
        // Registers the list layout with the icon MediaView, and makes clickable the views that
        // bindCallToAction returned.
        activity.bannerAd.registerViewForInteraction(activity.listLayout, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
