package com.elbefen.fullscreenvideostatus.Activity;

import android.app.Application;

import com.elbefen.fullscreenvideostatus.R;

import i.d.b.b.f2.g0.s;
import i.d.b.b.f2.g0.u;
import i.d.b.b.u1.c;

public class MyApplication extends Application {
    public static boolean initialized = true;
    public static MyApplication instance;
    public static String appName;
    public s memoryCache = null;
    public c diskCache = null;
    public int cacheSize = 1024 * 1024 * 1024; // 1024 mb
    public static Object cacheInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appName = getString(R.string.app_name);
        if (memoryCache == null) {
            memoryCache = new s(cacheSize);
        }
        if (diskCache == null) {
            diskCache = new c(this);
        }
        if (cacheInstance == null) {
            cacheInstance = new u(getApplicationContext().getCacheDir(), memoryCache, diskCache);
        }
    }

}
