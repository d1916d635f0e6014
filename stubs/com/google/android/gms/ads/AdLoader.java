// Stand-in: Google Mobile Ads AdLoader and AdLoader.Builder; loadAd delivers a plain local test native ad (or, with TestAdSettings.noFill, no fill).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        onNativeAdLoaded = builder.onNativeAdLoaded;
        adListener = builder.adListener;
    }

    /** Each load delivers, on the main looper, a test native ad or (TestAdSettings.noFill) a no-fill error. */
    public void loadAd(AdRequest adRequest) {
        // The AdRequest is ignored here, whereas the SDK sends it; every load also gets a newly
        // built test ad with the same texts.
        TestAdSettings.deliver(() -> {
            if (onNativeAdLoaded != null) {
                onNativeAdLoaded.onNativeAdLoaded(new TestNativeAd("Test Ad: Google native ad",
                        "A plain test ad for " + adUnitId + ".", "Install", new ColorDrawable(Color.rgb(66, 133, 244))));
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    /** A plain test ad: fixed texts and a coloured icon, nothing to release. */
    private static final class TestNativeAd extends NativeAd {
        private final String headline;
        private final String body;
        private final String callToAction;
        private final Image icon;

        TestNativeAd(String headline, String body, String callToAction, final Drawable iconDrawable) {
            this.headline = headline;
            this.body = body;
            this.callToAction = callToAction;
            this.icon = new Image() {
                @Override
                public Drawable getDrawable() {
                    return iconDrawable;
                }
            };
        }

        @Override
        public void destroy() {
        }

        @Override
        public String getBody() {
            return body;
        }

        @Override
        public String getCallToAction() {
            return callToAction;
        }

        @Override
        public String getHeadline() {
            return headline;
        }

        @Override
        public Image getIcon() {
            return icon;
        }
    }
}
