// Stand-in switch board for the Google Mobile Ads stand-ins (not an SDK class): tests flip noFill; results arrive on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class TestAdSettings {
    /** When true, every Google load (native, interstitial, app-open) fails with LoadAdError code 3 (no fill). */
    public static volatile boolean noFill = false;

    public static final String DOMAIN = "com.google.android.gms.ads";

    private TestAdSettings() {
    }

    /** A fresh no-fill error, as the SDK reports it. */
    public static LoadAdError noFillError() {
        return new LoadAdError(3, "No fill.", DOMAIN);
    }

    /** Runs r on a later turn of the main looper, as the SDK delivers its callbacks. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A load's answer on a later turn of the main looper: filled runs, or with noFill noFill hears the no-fill error. */
    public static void deliver(Runnable filled, Consumer<LoadAdError> noFill) {
        post(() -> {
            if (TestAdSettings.noFill) {
                noFill.accept(noFillError());
            } else {
                filled.run();
            }
        });
    }

    /** A full-screen test ad's showing; its callback is read when each event fires. */
    public static final class FullScreenAd {
        public FullScreenContentCallback callback;
        private boolean shown;

        /**
         * Shows the ad once: "shown" on the next main-looper turn, "dismissed" on the turn after; a second show
         * reports failure to show (AdError code 1, ad reused), as the SDK does.
         */
        public void show() {
            final boolean again = shown;
            shown = true;
            post(() -> {
                if (callback == null) {
                    return;
                }
                if (again) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", DOMAIN));
                    return;
                }
                callback.onAdShowedFullScreenContent();
                // Dismissal follows by itself on the next turn, whereas a real full-screen ad
                // stays until the user closes it.
                post(() -> {
                    if (callback != null) {
                        callback.onAdDismissedFullScreenContent();
                    }
                });
            });
        }
    }
}
