/*
 * Sets up process-wide state once at app start: the app name read by other screens, and one shared
 * ExoPlayer SimpleCache in the app cache directory with least-recently-used eviction. Other code
 * reaches these through static fields, so they hold values only after onCreate has run.
 */
package com.elbefen.fullscreenvideostatus.Activity;

import android.app.Application;

import com.elbefen.fullscreenvideostatus.R;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public class MyApplication extends Application {
    public static boolean initialized = true;
    public static MyApplication instance;
    public static String appName;
    public LeastRecentlyUsedCacheEvictor cacheEvictor = null;
    public ExoDatabaseProvider databaseProvider = null;
    /**
     * The product is 1,073,741,824 bytes, just under half of Integer.MAX_VALUE, so it fits in an
     * int without overflow.
     */
    public int cacheSize = 1024 * 1024 * 1024; // 1024 mb
    public static SimpleCache cacheInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appName = getString(R.string.app_name);
        if (cacheEvictor == null) {
            cacheEvictor = new LeastRecentlyUsedCacheEvictor(cacheSize);
        }
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        // Checking the static field keeps a single SimpleCache per process, because ExoPlayer
        // locks a cache folder to one SimpleCache instance at a time.
        if (cacheInstance == null) {
            cacheInstance = new SimpleCache(getApplicationContext().getCacheDir(), cacheEvictor, databaseProvider);
        }
    }

}
