// Stand-in: androidx GeneratedAdapter under its shortened name e; the real lifecycle machinery calls callMethods.
package h.o;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public interface e extends GeneratedAdapter {
    void a(j_2 owner, f.a event, boolean onAny, o_2 logger);

    @Override
    default void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        a(source::getLifecycle, f.a.valueOf(event.name()), onAny, logger == null ? null : new o_2(logger));
    }
}
