// Stand-in: Firebase Remote Config ConfigContainer under its shortened name f (a = the key/values, c = the fetch time).
package i.d.d.q.n;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class f {
    public final Map<String, String> a;
    public final Date c;

    public f(Map<String, String> values, Date fetchTime) {
        a = Collections.unmodifiableMap(values);
        c = fetchTime;
    }
}
