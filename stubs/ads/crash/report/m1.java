// Stand-in: GMA-internal AdRequest under its shortened name m1, built from an l1; also serves as the request parcel.
package ads.crash.report;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class m1 {
    public final Set<String> d;

    public m1(l1 builder) {
        d = Collections.unmodifiableSet(new HashSet<>(builder.d));
    }
}
