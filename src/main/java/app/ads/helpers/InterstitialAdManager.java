package app.ads.helpers;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import ads.crash.report.ab;
import ads.crash.report.t;

import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;

/**
 * Holds a single interstitial in static state and loads and shows it.
 */
public class InterstitialAdManager {
    public static i.d.b.c.a.a0.a interstitialAd;
    public static boolean adLoaded = false;
    public static boolean adLoadFailed = false;

    public static void loadInterstitial(Context context) {
        // Both flags are reset before each request, and the ad it replaces is dropped, so a shown
        // ad is never shown again. The load callbacks then set one of them to true.
        adLoaded = false;
        adLoadFailed = false;
        interstitialAd = null;
        i.d.b.c.a.f.a requestBuilder = new i.d.b.c.a.f.a();
        i.d.b.c.a.f adRequest = new i.d.b.c.a.f(requestBuilder);
        // The listener keeps the context so InterstitialCallback can reload with it later.
        i.d.b.c.a.a0.a.a(context, AdConfig.interstitialAdPath, adRequest, new InterstitialAdListener(context) {
            @Override
            public void a(i.d.b.c.a.m_2 loadAdError) {
                    String message = "google_inter_failed_" + loadAdError;
                    interstitialAd = null;
                    adLoadFailed = true;
            }

            @Override
            public void b(Object loadedAd) {
                interstitialAd = (i.d.b.c.a.a0.a) loadedAd;
                adLoaded = true;
                InterstitialCallback callback = new InterstitialCallback(this);
                // Attach the full screen callback through the SDK's ad implementation
                ab adImpl = (ab) interstitialAd;
                try {
                    t callbackProxy = adImpl.c;
                    if (callbackProxy != null) {
                        callbackProxy.p3(new i.d.b.c.e.a.b(callback));
                    }
                } catch (RemoteException e) {
                    i.d.b.c.b.l.f.f3("#007 Could not call remote method.", e);
                }
            }
        });
    } 

    /**
     * With an ad, showAdOnResume is set before showing. Without one, a reload happens only after a
     * failed load, so an in-flight request is not repeated.
     */
    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null) {
            AppOpenManagerNew.showAdOnResume = true;
            interstitialAd.b(activity);
        } else if (adLoadFailed) {
            loadInterstitial(activity);
        }
    }

    // Load callback that keeps the context so the ad can be reloaded later
    abstract static class InterstitialAdListener extends i.d.b.c.a.a0.b {
        final Context context;

        InterstitialAdListener(Context context) {
            this.context = context;
        }
    }
}
