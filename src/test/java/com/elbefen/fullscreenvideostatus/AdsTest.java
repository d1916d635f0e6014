/*
 * Runs the home and settings screens against the ad SDKs as set up for tests, where static noFill
 * switches make either network return no ad. Most ad state lives in static fields of
 * InterstitialAdManager, AppOpenManagerNew and AdConfig. resetAdState clears them before every
 * test and resetNoFill turns both switches off after, so one test's loaded ad or failure cannot
 * leak into the next. Tests build an activity, then idle the main looper so queued load and show
 * callbacks run before views and static fields are checked.
 */
package com.elbefen.fullscreenvideostatus;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.elbefen.fullscreenvideostatus.Activity.SettingActivity;
import com.elbefen.fullscreenvideostatus.Activity.Start_Activity;
import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.TestAdSettings;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.ads.helpers.AdConfig;
import app.ads.helpers.InterstitialAdManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ad flows on the home screen: native slot fill and fallbacks, interstitial on Back, exit dialog, app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void resetAdState() {
        // A leftover ad would let Back show an interstitial in tests that expect none.
        InterstitialAdManager.interstitialAd = null;
        InterstitialAdManager.adLoaded = InterstitialAdManager.adLoadFailed = AdConfig.exitDialogAfterAd = false;
        AppOpenManagerNew.loadedAd = null;
        AppOpenManagerNew.isShowingAd = false;
        MyApplication.initialized = false; // one app-open manager only, in the test that starts the process lifecycle
    }

    @After
    public void resetNoFill() {
        // Restored in @After, so later tests get fill again even when an assertion here fails.
        AdSettings.noFill = false;
        TestAdSettings.noFill = false;
    }

    private static Start_Activity startHome() {
        // setup runs create through resume, and idling then runs the ad callbacks posted during
        // that.
        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filledFacebookAdIsBoundIntoTheSlot() {
        Start_Activity home = startHome();
        assertEquals(View.VISIBLE, home.nativeAdLayout.getVisibility());
        // The Facebook ad is bound into adHolder, which must be attached inside nativeAdLayout.
        assertEquals(home.nativeAdLayout, home.adHolder.getParent());
        assertEquals("Test Advertiser", ((TextView) home.adHolder.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void facebookNoFillBindsTheGoogleNativeAd() {
        // With no Facebook fill, home falls back to a Google native ad in fl_adplaceholder and
        // hides adFrame.
        AdSettings.noFill = true;
        Start_Activity home = startHome();
        FrameLayout slot = home.findViewById(R.id.fl_adplaceholder);
        assertEquals(View.VISIBLE, slot.getVisibility());
        NativeAdView adView = (NativeAdView) slot.getChildAt(0);
        assertEquals("Test Ad: Google native ad", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals(View.GONE, home.adFrame.getVisibility());
    }

    @Test
    public void settingsFacebookNoFillBindsGoogleAdThroughThePublicLoader() {
        AdSettings.noFill = true;
        // The settings screen takes the same fallback, and hides its big placeholder layout once
        // the Google ad is bound.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        NativeAdView adView = (NativeAdView) ((FrameLayout) settings.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Install", ((TextView) adView.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, settings.tempBigLayout.getVisibility());
    }

    @Test
    public void bothNoFillHidesTheSlot() {
        // With neither network filling, home hides both slots instead of showing empty space.
        AdSettings.noFill = true;
        TestAdSettings.noFill = true;
        Start_Activity home = startHome();
        assertEquals(View.GONE, home.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.GONE, home.nativeAdLayout.getVisibility());
    }

    @Test
    public void backShowsLoadedInterstitialAndItsDismissalShowsExitDialog() {
        Start_Activity home = startHome();
        // Loaded explicitly so that Back has an interstitial ready.
        InterstitialAdManager.loadInterstitial(home);
        idle();
        Object shown = InterstitialAdManager.interstitialAd;
        assertNotNull(shown);
        home.onBackPressed();
        // Back shows the ad first. The exit dialog appears only after the ad's dismissal callback
        // runs on the looper.
        assertFalse(Start_Activity.exitDialog.isShowing());
        idle();
        assertTrue(Start_Activity.exitDialog.isShowing());
        // The held reference must change, because showing an ad starts loading a replacement.
        assertNotSame("showing it loads the next one", shown, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void failedInterstitialLoadIsRetriedByTheNextShow() {
        TestAdSettings.noFill = true;
        // A failed load sets adLoadFailed. Once fill returns, the show request made in home's
        // onCreate must load again rather than stay failed.
        InterstitialAdManager.loadInterstitial(RuntimeEnvironment.getApplication());
        idle();
        assertTrue(InterstitialAdManager.adLoadFailed);
        TestAdSettings.noFill = false;
        startHome(); // its onCreate asks to show an interstitial
        assertNotNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void interstitialThatFailsToShowIsReloadedByTheNextShow() {
        Start_Activity home = startHome();
        InterstitialAdManager.loadInterstitial(home);
        idle();
        InterstitialAd shown = InterstitialAdManager.interstitialAd;
        // The first show uses up the ad, so showing the same object again makes the SDK report a
        // failure. The next showInterstitial must still leave a loaded ad.
        InterstitialAdManager.showInterstitial(home);
        idle();
        shown.show(home); // shown already, so the SDK fails to show it
        idle();
        InterstitialAdManager.showInterstitial(home);
        idle();
        assertNotNull(InterstitialAdManager.interstitialAd);
    }

    @Test
    public void exitDialogNoDismissesRateOpensStoreYesFinishes() {
        Start_Activity home = startHome();
        home.onBackPressed();
        assertTrue(Start_Activity.exitDialog.isShowing());
        // Each button is tried on a fresh Back: No dismisses, rate dismisses and opens the store
        // page, and Yes finishes home.
        Start_Activity.exitDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(Start_Activity.exitDialog.isShowing());

        home.onBackPressed();
        Start_Activity.exitDialog.findViewById(R.id.rate).performClick();
        assertFalse(Start_Activity.exitDialog.isShowing());
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());

        home.onBackPressed();
        Start_Activity.exitDialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void appOpenAdLoadsAndShowsOnReturningToTheApp() {
        // The app registers the manager with ProcessLifecycleOwner; the manifest's lifecycle-process provider starts
        // that owner at process start, which Robolectric leaves undone (it installs no providers).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // Set only here, so only this test creates an app-open manager.
        MyApplication.initialized = true;
        ActivityController<Start_Activity> home = Robolectric.buildActivity(Start_Activity.class).setup();
        idle();
        Object loaded = AppOpenManagerNew.loadedAd;
        assertNotNull("loaded on the first process start", loaded);

        // Stopping and restarting the only activity moves the process to background and back,
        // which is what triggers the app-open show. ProcessLifecycleOwner reports the stop after a
        // short delay, hence the second of idle.
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        idle();
        assertNotSame("shown and dismissed, so the next one is loaded", loaded, AppOpenManagerNew.loadedAd);
        assertNotNull(AppOpenManagerNew.loadedAd);
        // After the ad is shown and dismissed, the flag is back to false.
        assertFalse(AppOpenManagerNew.isShowingAd);

        Object next = AppOpenManagerNew.loadedAd;
        AppOpenManagerNew.showAdOnResume = true; // as while an interstitial shows: no app-open ad on return
        home.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.restart().resume();
        idle();
        // The same object is still held, which shows no ad was shown, since a show would have
        // replaced it.
        assertSame("not shown, so not replaced", next, AppOpenManagerNew.loadedAd);
    }
}
