// Stand-in: GMS SupportLifecycleFragmentImpl (zzd) under its shortened name e; a headless androidx Fragment that forwards its lifecycle to the real LifecycleCallbacks.
package i.d.b.c.b.i.a;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class e extends Fragment implements LifecycleFragment {
    /** The fragment of each activity, held weakly. */
    public static final Map<Activity, WeakReference<e>> b0 = Collections.synchronizedMap(new WeakHashMap<>());
    /** Callbacks by tag. */
    public final Map<String, LifecycleCallback> Y = Collections.synchronizedMap(new LinkedHashMap<>());
    private boolean created, started;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
        for (LifecycleCallback callback : callbacks()) callback.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        for (LifecycleCallback callback : callbacks()) callback.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        for (LifecycleCallback callback : callbacks()) callback.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (LifecycleCallback callback : callbacks()) callback.onDestroy();
    }

    private ArrayList<LifecycleCallback> callbacks() {
        synchronized (Y) {
            return new ArrayList<>(Y.values());
        }
    }

    @Override
    public Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> type) {
        return type.cast(Y.get(tag));
    }

    @Override
    public void addCallback(String tag, LifecycleCallback callback) {
        if (Y.containsKey(tag)) throw new IllegalArgumentException("LifecycleCallback with tag " + tag + " already added to this fragment.");
        Y.put(tag, callback);
    }

    @Override
    public boolean isCreated() {
        return created;
    }

    @Override
    public boolean isStarted() {
        return started;
    }
}
