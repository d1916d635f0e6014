// Stand-in: Google Mobile Ads AdRequest (and AdRequest.Builder as f.a) under its shortened name f; holds the internal request m1.
package i.d.b.c.a;

import ads.crash.report.l1;
import ads.crash.report.m1;

public class f {
    public final m1 b;

    public f(a builder) {
        this.b = new m1(builder.b);
    }

    public static class a {
        protected final l1 b = new l1();
    }
}
