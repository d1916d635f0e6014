// Stand-in: D8 desugar companion Player$EventListener$-CC under its shortened name d1; the $default$ bodies, which are no-ops as in the real interface.
package i.d.b.b;

public final class d1 {
    private d1() {}

    public static void a(e1.a l, boolean isLoading) {}
    public static void b(e1.a l, boolean isPlaying) {}
    public static void c(e1.a l, boolean isLoading) {}
    public static void d(e1.a l, s0 mediaItem, int reason) {}
    public static void e(e1.a l, boolean playWhenReady, int reason) {}
    public static void f(e1.a l, b1 parameters) {}
    public static void g(e1.a l, int state) {}
    public static void h(e1.a l, int reason) {}
    public static void i(e1.a l, k0 error) {}
    public static void k(e1.a l, int reason) {}
    public static void l(e1.a l, int repeatMode) {}
    public static void m(e1.a l) {}
    public static void n(e1.a l, boolean enabled) {}
    public static void o(e1.a l, p1 timeline, int reason) {}
    public static void p(e1.a l, p1 timeline, Object manifest, int reason) {}
    public static void q(e1.a l, i.d.b.b.b2.k0 groups, i.d.b.b.d2.k_2 selections) {}
}
