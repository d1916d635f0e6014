// Stand-in: Firebase Analytics FirebaseAnalytics under its real name; keeps the logged events in memory, sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The events logged so far, oldest first. */
    public final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params == null ? null : new Bundle(params)));
    }
}
