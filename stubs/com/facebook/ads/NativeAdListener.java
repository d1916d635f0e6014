// Stand-in: Facebook Audience Network NativeAdListener under its real name; the callbacks are declared in NativeAdBase.NativeAdListener.
package com.facebook.ads;

public interface NativeAdListener extends NativeAdBase.NativeAdListener {
}
