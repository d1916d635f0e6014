// Stand-in: Facebook Audience Network NativeAdBase under its real name; loads a plain local test ad (nothing is sent), or no fill per AdSettings.noFill.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    /** The callbacks of a native ad load; com.facebook.ads.NativeAdListener is the type the app implements. */
    public interface NativeAdListener {
        void onError(Ad ad, AdError adError);

        void onAdLoaded(Ad ad);

        void onAdClicked(Ad ad);

        void onLoggingImpression(Ad ad);

        void onMediaDownloaded(Ad ad);
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    private final String placementId;
    private final List<View> registered = new ArrayList<>();
    private NativeAdListener listener;
    private String advertiserName, body, socialContext, callToAction, sponsored;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** The outcome arrives on the main looper after this returns, like the SDK's network round trip. */
    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        // In this stub onLoggingImpression and onMediaDownloaded are never called; the Audience
        // Network SDK calls them once the ad is seen or its media are ready.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdSettings.noFill) {
                if (listener != null) listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No Fill"));
                return;
            }
            advertiserName = "Test Advertiser";
            body = "Test ad for placement " + placementId;
            socialContext = "Test ad";
            callToAction = "Learn More";
            sponsored = "Sponsored";
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return body;
    }

    public String getAdSocialContext() {
        return socialContext;
    }

    public String getAdCallToAction() {
        return callToAction;
    }

    public String getSponsoredTranslation() {
        return sponsored;
    }

    public boolean hasCallToAction() {
        return callToAction != null && !callToAction.isEmpty();
    }

    /** Shows plain colours in the media views and reports clicks on the clickable views to the listener. */
    void register(MediaView media, MediaView icon, List<View> clickableViews) {
        unregisterView();
        if (media != null) media.setBackground(new ColorDrawable(Color.LTGRAY));
        if (icon != null) icon.setBackground(new ColorDrawable(Color.GRAY));
        for (View v : clickableViews) {
            v.setOnClickListener(clicked -> {
                if (listener != null) listener.onAdClicked(this);
            });
            registered.add(v);
        }
    }

    public void unregisterView() {
        for (View v : registered) v.setOnClickListener(null);
        registered.clear();
    }

    /** Releases the ad: its views are unregistered and a load still under way reports to no one. */
    public void destroy() {
        unregisterView();
        listener = null;
    }
}
