package app.ads.helpers;

import com.elbefen.fullscreenvideostatus.Common.AppOpenManagerNew;

/**
 * Full screen callbacks for the app open ad.
 */
public class AppOpenAdCallback extends i.d.b.c.a.l_2 {
    public final AppOpenManagerNew appOpenManager;

    public AppOpenAdCallback(AppOpenManagerNew appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    /**
     * Drops the shown ad and clears the showing flag, then requests the next ad right away.
     */
    @Override
    public void a() {
        AppOpenManagerNew.loadedAd = null;
        AppOpenManagerNew.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void b(i.d.b.c.a.a error) {
    }

    /**
     * Marks the ad as showing. Only a() resets the flag.
     */
    @Override
    public void c() {
        AppOpenManagerNew.isShowingAd = true;
    }
}
