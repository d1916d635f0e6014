// Stand-in switch for the Facebook Audience Network stand-ins (the app never calls the real AdSettings).
package com.facebook.ads;

public final class AdSettings {
    /** When true, every native / native banner load ends in onError with AdError 1001 (no fill). */
    public static volatile boolean noFill = false;

    private AdSettings() {
    }
}
