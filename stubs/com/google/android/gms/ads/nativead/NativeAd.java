// Stand-in: Google Mobile Ads nativead.NativeAd under its real name; extends the shortened i.d.b.c.a.c0.b (headline d(), body b(), CTA c(), destroy a()).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public abstract class NativeAd extends i.d.b.c.a.c0.b {
    public void destroy() {
        a();
    }

    public String getBody() {
        return b();
    }

    public String getCallToAction() {
        return c();
    }

    public String getHeadline() {
        return d();
    }

    /** The icon image; null when the ad has none. */
    public abstract Image getIcon();

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener extends i.d.b.c.a.c0.b.c {
        void onNativeAdLoaded(NativeAd ad);

        /** The short callback the loader calls; every ad it delivers is a NativeAd. */
        @Override
        default void a(i.d.b.c.a.c0.b ad) {
            onNativeAdLoaded((NativeAd) ad);
        }
    }
}
