package com.elbefen.fullscreenvideostatus.Common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;

import com.elbefen.fullscreenvideostatus.Activity.MyApplication;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import i.d.b.b.g2.d;
import i.d.b.c.a.m_2;
import i.d.b.c.a.u.a;
import i.d.b.c.b.l.f;
import ads.crash.report.cv2;
import ads.crash.report.iv2;
import ads.crash.report.kv2;
import ads.crash.report.l1;
import ads.crash.report.m1;
import ads.crash.report.mu2;
import ads.crash.report.nu2;
import ads.crash.report.qd;
import ads.crash.report.t;
import ads.crash.report.to2;
import ads.crash.report.uo2;
import ads.crash.report.uu2;
import app.ads.helpers.AdConfig;
import app.ads.helpers.AppOpenAdCallback;

import java.util.Date;

public class AppOpenManagerNew implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public a.a_2 loadCallback;
    public static a loadedAd;
    public static boolean isShowingAd = false;
    public long loadTime = 0;
    public MyApplication application;
    public Activity currentActivity;
    public static boolean showAdOnResume = true;
    public static boolean canShowAd = true;

    /**
     * Registers for activity callbacks so currentActivity follows whichever activity last started
     * or resumed; onStart needs it to display the ad.
     */
    public AppOpenManagerNew(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Returns early while a fresh ad is held, so a load never replaces an ad that is still usable.
     */
    public void loadAd() {
        if (isAdAvailable()) {
            return;
        }
        this.loadCallback = new a.a_2() {
            @Override // i.d.b.c.a.u.a.a_2
            public void b(Object ad) {
                loadedAd = (a) ad;
                loadTime = (new Date()).getTime();
            }

            @Override // i.d.b.c.a.u.a.a_2
            public void a(m_2 comstantVideoAdError) {
            }
        };
        l1 requestBuilder = new l1();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        m1 comstantVideoAdRequest = new m1(requestBuilder);
        String adUnitId = AdConfig.appOpenAdPath;
        d.n(application, "Context cannot be null.");
        d.n(adUnitId, "adUnitId cannot be null.");
        qd adapterFactory = new qd();
        mu2 parcelFactory = mu2.a;
        try {
            nu2 sizeInfo = nu2.d();
            iv2 clientApi = kv2.j.b;
            t adManager = (t) new cv2(clientApi, application, sizeInfo, adUnitId, adapterFactory).d(application, false);
            uu2 loadOptions = new uu2(1);
            // A null adManager means no request is sent and no callback will fire.
            if (adManager != null) {
                adManager.u1(loadOptions);
                adManager.e3(new to2(loadCallback, adUnitId));
                adManager.d0(parcelFactory.a(application, comstantVideoAdRequest));
            }
        } catch (RemoteException e) {
            f.f3("#007 Could not call remote method.", e);
        }
    }

    /**
     * An ad is usable for under 4 hours: 4 * 3600000 = 14400000 ms since loadTime.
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
        // When an ad is already showing, or none is usable, this falls through to loadAd.
        if( !isShowingAd && isAdAvailable()){
            if(!canShowAd){
                AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
                uo2 appOpenAd = (uo2) loadedAd;
                try {
                    appOpenAd.a.Y1(new i.d.b.c.c.b<>(currentActivity), appOpenAd.b);
                } catch (RemoteException e) {
                    f.f3("#007 Could not call remote method.", e);
                }
                ((uo2) loadedAd).b.c = appOpenAdCallback;
            }
        }
        else {
            loadAd();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // A change to showAdOnResume only takes effect at the next pause.
        canShowAd = showAdOnResume;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared so that no destroyed activity is kept, even if it is not the current one.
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
