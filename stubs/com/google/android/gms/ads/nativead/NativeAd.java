// Stand-in: Google Mobile Ads nativead.NativeAd under its real name; extends the shortened i.d.b.c.a.c0.b (headline d(), body b(), CTA c(), destroy a()).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd extends i.d.b.c.a.c0.b {
    public interface OnNativeAdLoadedListener extends i.d.b.c.a.c0.b.c {
        void onNativeAdLoaded(NativeAd ad);

        /** The short callback the loader calls; every ad it delivers is a NativeAd. */
        @Override
        default void a(i.d.b.c.a.c0.b ad) {
            onNativeAdLoaded((NativeAd) ad);
        }
    }
}
