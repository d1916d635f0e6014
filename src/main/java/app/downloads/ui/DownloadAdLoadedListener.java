/*
 * Renders a loaded Google native ad into the download screen's small ad slot. It first retires any
 * earlier ad held in googleNativeAd. It then hides the placeholder card and inflates the small
 * native layout. Body, icon and call to action are each filled in or hidden. Finally the view is
 * swapped in as the slot's only child.
 */
package app.downloads.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads.nativead.util.NativeAdUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elbefen.fullscreenvideostatus.Download.DownloadScreen_Activity;
import com.elbefen.fullscreenvideostatus.R;

 public class DownloadAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
     public final DownloadScreen_Activity activity;
     public DownloadAdLoadedListener(DownloadScreen_Activity activity) { this.activity = activity; }

     @Override
     public void onNativeAdLoaded(NativeAd nativeAd) {
         // Any held ad is destroyed before it is replaced, so googleNativeAd only ever refers
         // to the newest ad.
         if (activity.googleNativeAd != null) {
             activity.googleNativeAd.destroy();
         }
         activity.googleNativeAd = nativeAd;
         activity.tempCard.setVisibility(View.GONE);
         activity.adPlaceholder.setVisibility(View.VISIBLE);
         // The layout is inflated with no parent, so no layout params come from adPlaceholder; the
         // view is attached only at the end.
         NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.google_nattive_small, null);
         // bindViewIds registers the icon, headline, body and call-to-action ids and hands back a
         // view cast to TextView. When bindTextAndGet yields null, the body is made INVISIBLE,
         // which keeps its space in the row.
         if (NativeAdUtils.bindTextAndGet(nativeAd, (TextView) NativeAdUtils.bindViewIds(adView, R.id.ad_app_icon, R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action)) == null) {
             adView.getBodyView().setVisibility(View.INVISIBLE);
         } else {
             ((TextView) NativeAdUtils.setBodyVisibility(adView, View.VISIBLE)).setText(nativeAd.getBody());
         }
         // A missing icon uses GONE rather than INVISIBLE, so the text shifts into the icon's
         // space.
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
         // Called after every asset view is bound, so the SDK sees the final views when it takes
         // over the ad.
         adView.setNativeAd(nativeAd);
         // Clearing first keeps repeated loads from stacking several ad views in the slot.
         activity.adPlaceholder.removeAllViews();
         activity.adPlaceholder.addView(adView);
     }
 }
