// Stand-in: Google Mobile Ads OnInitializationCompleteListener under its shortened name y.c.
package i.d.b.c.a.y;

public interface c {
    void a(b status);
}
