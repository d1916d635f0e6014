// Stand-in: Firebase Remote Config's FirebaseRemoteConfig for the default app; fetches key/values as JSON from <backend.url>remote_config.json, keeps them in memory, runs its work on play-services-tasks.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    /** Minimum fetch interval when none is set: 12 hours. */
    static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;

    private static FirebaseRemoteConfig instance;

    private final Context app;
    private final Executor executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    /** The settings, kept across runs. */
    private final SharedPreferences metadata;
    private final Cache fetched = new Cache();
    /**
     * Both caches live only in memory, so fetched and active values are lost when the process
     * restarts, unlike the SDK, which keeps its configs in files.
     */
    private final Cache activated = new Cache();

    private FirebaseRemoteConfig(Context app) {
        this.app = app;
        metadata = app.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }

    /**
     * The instance of the default app. The real default app is set up by FirebaseInitProvider at process start, which
     * Robolectric does not run, so this one is set up from the process's Application on first use (again for a new
     * Application, as each Robolectric test has).
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app;
        try {
            app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException ex) {
            app = null;
        }
        if (instance == null || (app != null && app != instance.app)) {
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    /** Stores the settings on the executor. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            synchronized (metadata) {
                metadata.edit().putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds()).commit();
            }
            return null;
        });
    }

    /**
     * Fetches unless the last fetch is younger than the minimum interval. The interval is read when this is called:
     * zero when the developer-mode flag is stored, otherwise the stored minimum, or 12 hours when none is stored.
     */
    public Task<Void> fetch() {
        long minimumInterval = metadata.getLong("minimum_fetch_interval_in_seconds", DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
        long interval = !metadata.getBoolean("is_developer_mode_enabled", false) ? minimumInterval : 0L;
        return fetched.get()
                .continueWithTask(executor, cached -> fetchIfExpired(cached, interval))
                .onSuccessTask(config -> Tasks.forResult(null));
    }

    private Task<Config> fetchIfExpired(Task<Config> cached, long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        Config last = cached.isSuccessful() ? cached.getResult() : null;
        if (last != null && now < last.fetchTime.getTime() + minimumFetchIntervalInSeconds * 1000) return Tasks.forResult(last);
        try {
            return fetched.put(new Config(download(), new Date(now)));
        } catch (IOException | JSONException ex) {
            // A failed fetch ends in an IOException here, unlike the SDK, whose fetch fails with a
            // FirebaseRemoteConfigException subclass.
            return Tasks.forException(new IOException("Remote config fetch failed", ex));
        }
    }

    /**
     * Makes the fetched values the active ones, unless there are none or they are active already; returns whether it
     * did. The fetched values are then cleared on the executor.
     */
    public boolean activateFetched() {
        Config fetchedConfig = fetched.getBlocking();
        if (fetchedConfig == null) return false;
        Config activeConfig = activated.getBlocking();
        if (activeConfig != null && fetchedConfig.fetchTime.equals(activeConfig.fetchTime)) return false;
        activated.put(fetchedConfig).addOnSuccessListener(executor, config -> fetched.clear());
        return true;
    }

    /** The active value, or "" when the key is absent. */
    public String getString(String key) {
        // No in-app defaults are consulted, unlike the SDK, which falls back to values set through
        // setDefaultsAsync before giving an empty string.
        Config active = activated.getBlocking();
        String value = active == null ? null : active.values.get(key);
        return value == null ? "" : value;
    }

    private static Map<String, String> download() throws IOException, JSONException {
        String base = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        HttpURLConnection connection = (HttpURLConnection) new URL(base + (base.endsWith("/") ? "" : "/") + "remote_config.json").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + connection.getResponseCode());
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    /** A set of key/values and the time they were fetched. */
    private static final class Config {
        final Map<String, String> values;
        final Date fetchTime;

        Config(Map<String, String> values, Date fetchTime) {
            this.values = Collections.unmodifiableMap(values);
            this.fetchTime = fetchTime;
        }
    }

    /** A config kept in memory; every task it holds is already complete. */
    private static final class Cache {
        private Task<Config> task = Tasks.forResult(null);

        synchronized Task<Config> get() {
            return task;
        }

        /** The config, or null when there is none. */
        Config getBlocking() {
            Task<Config> current = get();
            return current.isSuccessful() ? current.getResult() : null;
        }

        synchronized Task<Config> put(Config config) {
            task = Tasks.forResult(config);
            return task;
        }

        synchronized void clear() {
            task = Tasks.forResult(null);
        }
    }
}
