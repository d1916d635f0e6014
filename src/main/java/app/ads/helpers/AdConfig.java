/*
 * Holds app-wide ad settings as mutable static fields and offers a connectivity check. The ad code
 * reads the ID strings when it builds each request, for example interstitialAdPath in
 * InterstitialAdManager.loadInterstitial, so a change affects only later requests.
 */
package app.ads.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdConfig {
    /**
     * When true, the next interstitial dismissal shows the exit dialog once and resets this to
     * false.
     */
    public static boolean exitDialogAfterAd = false;
    
    public static String interstitialSwitch = "no";
    public static String fbNativeAdId = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbNativeBannerAdId = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String fbBannerAdId = "_IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String nativeAdPath = "YOUR_NATIVE_AD_UNIT_ID";
    public static String interstitialAdPath = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String appOpenAdPath = "YOUR_APP_OPEN_AD_UNIT_ID";
    
    /**
     * Returns true only when a ConnectivityManager exists and it reports an active network that is
     * connected or connecting. A missing manager or no active network yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
        }
        return connected;
    }
}
