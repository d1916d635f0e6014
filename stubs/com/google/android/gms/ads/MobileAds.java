// Stand-in: Google Mobile Ads MobileAds; there is nothing to start, so the listener just hears "complete" on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        // Context is ignored; nothing is started here.
        TestAdSettings.post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
