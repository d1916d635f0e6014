// Stand-in: Google Mobile Ads initialization.InitializationStatus (the app never reads it).
package com.google.android.gms.ads.initialization;

/**
 * Declares no getAdapterStatusMap, unlike the SDK's interface.
 */
public interface InitializationStatus {
}
