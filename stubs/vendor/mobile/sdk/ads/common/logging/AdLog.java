// Stand-in: the outside ad logger vendor.mobile.sdk.ads.common.logging.AdLog; writes to logcat.
package vendor.mobile.sdk.ads.common.logging;

import android.util.Log;

public final class AdLog {
    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
