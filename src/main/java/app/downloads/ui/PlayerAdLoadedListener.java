/*
 * Renders a loaded Google native ad into the player screen's small ad slot. It first destroys and
 * replaces the ad held in the activity's googleNativeAd. It then hides tempCard and inflates the
 * small native layout. Body, icon and call to action are bound or hidden. The slot's children are
 * then replaced by the new view.
 */
package app.downloads.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Download.Player_DActivity;
import com.elbefen.fullscreenvideostatus.R;

 public class PlayerAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
     public final Player_DActivity activity;
     public PlayerAdLoadedListener(Player_DActivity activity){
         this.activity = activity;
     }

     @Override
     public void onNativeAdLoaded(NativeAd nativeAd) {

                // destroy() is called on the old ad before it is
                // replaced.
                if (activity.googleNativeAd != null) {    activity.googleNativeAd.destroy(); }
                activity.googleNativeAd = nativeAd;
                activity.tempCard.setVisibility(View.GONE);
                activity.adPlaceholder.setVisibility(View.VISIBLE);
                // Inflated with no parent, so it gets no layout params from adPlaceholder until it
                // is added at the end.
                NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
                // bindViewIds registers the four asset view ids and returns a view used as the
                // body TextView. A null from bindTextAndGet makes the body INVISIBLE, which keeps
                // its space, while the other branch sets the body text.
                if (NativeAdUtils.bindTextAndGet(nativeAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
                }
                // A null icon uses GONE, so the text moves into the icon's space.
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    NativeAdUtils.bindIcon((ImageView) adView.getIconView(), nativeAd.getIcon().getDrawable(), adView, 0);
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) NativeAdUtils.setCallToActionVisibility(adView, View.VISIBLE)).setText(nativeAd.getCallToAction());
                }
                // Comes after all assets are bound, so the SDK takes the finished view.
                adView.setNativeAd(nativeAd);
                // Removing old children first keeps a single ad view in the slot across repeated
                // loads.
                activity.adPlaceholder.removeAllViews();
                activity.adPlaceholder.addView(adView);

     }
 }
