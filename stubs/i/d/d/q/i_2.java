// Stand-in: FirebaseRemoteConfigSettings under its shortened name i_2; builder i_2.b, whose field c is the minimum fetch interval in seconds.
package i.d.d.q;

import i.d.d.q.n.k_2;

public class i_2 {
    /** Minimum fetch interval in seconds. */
    public final long a;

    /** The second parameter is the compiler's synthetic constructor marker; it is unused. */
    public i_2(b builder, Object unused) {
        a = builder.c;
    }

    public static class b {
        public long c = k_2.j;
    }
}
