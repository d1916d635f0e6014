/*
 * Routes process lifecycle events to AppOpenManagerNew: ON_PAUSE calls onPause and ON_START calls
 * onStart, while other events do nothing.
 */
package com.elbefen.fullscreenvideostatus.Common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManagerNew receiver;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManager) {
        this.receiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The receiver has no handlers for any-event calls, so the onAny pass is skipped and each
        // event reaches at most one method.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            // With a logger, each method runs only if logger.approveCall accepts its name with 1.
            if (!hasLogger || logger.approveCall("onPause", 1)) {
                this.receiver.onPause();
            }
        } else if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onStart", 1))) {
            this.receiver.onStart();
        }
    }
}
