/*
 * Keeps one app-open ad in the static loadedAd and shows it when the whole app comes back to the
 * foreground. The constructor hooks the instance into two sources. Per-activity callbacks keep
 * currentActivity pointing at the latest started or resumed activity. The process lifecycle drives
 * onStart and onPause. onStart shows a cached ad under four hours old when none is showing and
 * canShowAd is false; otherwise it calls loadAd, which fills loadedAd and loadTime asynchronously.
 * onPause copies showAdOnResume into canShowAd, which the next onStart reads.
 */
package com.elbefen.fullscreenvideostatus.Common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elbefen.fullscreenvideostatus.Activity.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.helpers.AdConfig;
import app.ads.helpers.AppOpenAdCallback;

import java.util.Date;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so the cached ad is shared across instances, while loadTime belongs to the instance
     * whose load succeeded.
     */
    public static AppOpenAd loadedAd;
    public static boolean isShowingAd = false;
    public long loadTime = 0;
    public MyApplication application;
    public Activity currentActivity;
    public static boolean showAdOnResume = true;
    public static boolean canShowAd = true;

    /**
     * Adding the observer to ProcessLifecycleOwner replays events up to the process's current
     * state, so onStart can run at once if the app is already started.
     */
    public AppOpenManagerNew(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        // Both fields are written only on success; a failed load leaves loadedAd and loadTime as
        // they were.
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loadedAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        };
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = requestBuilder.build();
        String adUnitId = AdConfig.appOpenAdPath;
        AppOpenAd.load(application, adUnitId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * An ad counts as available if it loaded under four hours ago. Loaded 3 h earlier gives
     * 10,800,000 ms, below 14,400,000, so this returns true; at 5 h it returns false.
     */
    public boolean isAdAvailable(){
        if(loadedAd != null){
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            if (dateDifference < (numMilliSecondsPerHour * 4)) {
                return true;
            }
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if( !isShowingAd && isAdAvailable()){
            if(!canShowAd){
                AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
                loadedAd.show(currentActivity);
                loadedAd.setFullScreenContentCallback(appOpenAdCallback);
            }
        }
        else {
            loadAd();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        canShowAd = showAdOnResume;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even if another activity was started or resumed
        // after it.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

}
