// Stand-in: androidx MethodCallsLogger under its shortened name o_2; wraps the real logger.
package h.o;

import androidx.lifecycle.MethodCallsLogger;

public class o_2 {
    private final MethodCallsLogger logger;

    o_2(MethodCallsLogger logger) {
        this.logger = logger;
    }

    public boolean a(String name, int type) {
        return logger.approveCall(name, type);
    }
}
