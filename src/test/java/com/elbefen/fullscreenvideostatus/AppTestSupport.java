/*
 * Test helpers shared by the Robolectric suites. startBackend runs the local backend server on
 * port 0 and publishes the port it reports as the backend.url system property, and stopBackend
 * stops it. settle moves the paused main looper forward in slices, with a real sleep before each
 * slice.
 */
package com.elbefen.fullscreenvideostatus;

import android.os.Looper;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the backend stand-in on a free local port, and main-looper time with real waits for network. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend stand-in and points the app's API clients and remote config at it. */
    public static void startBackend() throws Exception {
        System.setProperty("backend.url", "http://127.0.0.1:" + server.BackendServer.start(0) + "/");
    }

    public static void stopBackend() {
        server.BackendServer.stop();
    }

    /** Runs the main looper through the given time in steps, letting callbacks posted from network threads arrive. */
    public static void settle(Duration time) {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Each of the twenty turns sleeps 40 ms, so settle waits about 0.8 s of real time
            // whatever duration is passed; two seconds idles in 100 ms slices.
            shadowOf(Looper.getMainLooper()).idleFor(time.dividedBy(20));
        }
    }
}
