/*
 * Robolectric tests of how the splash screen applies remote config. Values fetched from the local
 * backend overwrite AdConfig's static ad ids, an empty or missing value keeps the declared
 * default, and firebase_inter decides whether a second interstitial is loaded. With no active
 * network nothing is fetched at all. startSplash captures the interstitial loaded during onCreate
 * so each test can compare it with the one present after the remote values arrive. setUp restores
 * AdConfig and starts the server; tearDown stops it and drops any backend.data override.
 */
package com.elbefen.fullscreenvideostatus;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    @Before
    public void setUp() throws Exception {
        // AdConfig's statics outlive a test: back to the defaults the class declares.
        AdConfig.interstitialSwitch = "no";
        AdConfig.fbNativeAdId = AdConfig.fbNativeBannerAdId = "_CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID";
        AdConfig.fbBannerAdId = "_IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
        AdConfig.nativeAdPath = "YOUR_NATIVE_AD_UNIT_ID";
        AdConfig.interstitialAdPath = "YOUR_INTERSTITIAL_AD_UNIT_ID";
        AdConfig.appOpenAdPath = "YOUR_APP_OPEN_AD_UNIT_ID";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopBackend();
        System.clearProperty("backend.data");
    }

    /** Starts the splash; returns the interstitial its onCreate loaded, caught before any remote value can arrive. */
    private static Object startSplash() {
        // A one-element array lets the lambda hand its result back to the enclosing method.
        Object[] firstAd = new Object[1];
        // Posted right after onCreate: runs after onCreate's ad load, before the remote config (delivered on a later
        // turn of the main looper) can load another.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                Application.class.getClassLoader(), new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onActivityPostCreated")) {
                        new Handler(Looper.getMainLooper()).post(() -> firstAd[0] = InterstitialAdManager.interstitialAd);
                    }
                    return null;
                }));
        Robolectric.buildActivity(Splash_Activity.class).setup();
        AppTestSupport.settle(Duration.ofSeconds(1));
        // Fails if onCreate loaded no interstitial.
        assertNotNull(firstAd[0]);
        return firstAd[0];
    }

    @Test
    public void splashFetchesRemoteValuesIntoAdConfig() {
        Object firstAd = startSplash();
        assertEquals("remote-google-interstitial-unit", AdConfig.interstitialAdPath);
        assertEquals("remote-google-native-unit", AdConfig.nativeAdPath);
        assertEquals("remote-google-app-open-unit", AdConfig.appOpenAdPath);
        // Each fb id becomes the remote value prefixed with IMG_16_9_APP_INSTALL#, replacing the
        // prefix of the declared defaults.
        assertEquals("IMG_16_9_APP_INSTALL#remote-fb-big-native", AdConfig.fbNativeAdId);
        assertEquals("IMG_16_9_APP_INSTALL#remote-fb-native-banner", AdConfig.fbNativeBannerAdId);
        assertEquals("IMG_16_9_APP_INSTALL#remote-fb-banner", AdConfig.fbBannerAdId);
        // firebase_inter = yes: a second interstitial is loaded with the remote unit.
        assertNotSame(firstAd, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void emptyValueKeepsDefaultAndNoNetworkFetchesNothing() throws Exception {
        File data = Files.createTempDirectory("backend-data").toFile();
        // The stock data in stubs/server/data is copied, and only remote_config.json is replaced.
        // The new file has an empty interstitial value, a native value, firebase_inter set to no,
        // and no app-open key.
        for (File f : new File("stubs/server/data").listFiles()) if (f.isFile()) Files.copy(f.toPath(), new File(data, f.getName()).toPath());
        Files.writeString(new File(data, "remote_config.json").toPath(),
                "{\"google_inter_v2\": \"\", \"google_native_v2\": \"remote-native\", \"firebase_inter\": \"no\"}");
        // backend.data points the server at the copy; tearDown clears it so later tests see the
        // stock data.
        System.setProperty("backend.data", data.getPath());
        Object firstAd = startSplash();
        // The empty value leaves the default in place.
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", AdConfig.interstitialAdPath);
        assertEquals("YOUR_APP_OPEN_AD_UNIT_ID", AdConfig.appOpenAdPath); // missing key reads as ""
        assertEquals("remote-native", AdConfig.nativeAdPath);
        assertEquals("no", AdConfig.interstitialSwitch);
        // With firebase_inter set to no there is no second load, so the interstitial is still the
        // one from onCreate.
        assertSame(firstAd, InterstitialAdManager.interstitialAd);

        // The value is reset first so that any fetched value would show up as a change.
        AdConfig.nativeAdPath = "YOUR_NATIVE_AD_UNIT_ID";
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network the splash creates no remote config and leaves the apps list
        // empty, as the assertions below require.
        shadowOf(cm).setActiveNetworkInfo(null);
        Splash_Activity offline = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        AppTestSupport.settle(Duration.ofSeconds(1));
        assertNull(offline.remoteConfig);
        assertEquals("YOUR_NATIVE_AD_UNIT_ID", AdConfig.nativeAdPath);
        assertTrue(Splash_Activity.appList.isEmpty());
    }
}
