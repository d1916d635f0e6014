// Stand-in: Google Mobile Ads InitializationStatus under its shortened name y.b (never read by the app).
package i.d.b.c.a.y;

public final class b {
}
