package com.elbefen.fullscreenvideostatus.Common;

import h.o.e;
import h.o.f;
import h.o.j_2;
import h.o.o_2;

public class AppOpenManagerNew_LifecycleAdapter implements e {
    public final AppOpenManagerNew owner;

    public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override // h.o.e
    public void a(j_2 owner2, f.a event, boolean onAny, o_2 logger) {
        boolean hasLogger = logger != null;
        // Catch-all events are ignored; only pause and start are forwarded.
        if (onAny) {
            return;
        }
        if (event == f.a.ON_PAUSE) {
            // With a logger, each method runs only if logger.a accepts its name with 1.
            if (!hasLogger || logger.a("onPause", 1)) {
                this.owner.onPause();
            }
        } else if (event == f.a.ON_START && (!hasLogger || logger.a("onStart", 1))) {
            this.owner.onStart();
        }
    }
}
