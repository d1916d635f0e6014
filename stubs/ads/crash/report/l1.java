// Stand-in: GMA-internal AdRequest builder under its shortened name l1 (d = test device ids).
package ads.crash.report;

import java.util.HashSet;

public final class l1 {
    public final HashSet<String> d = new HashSet<>();
}
