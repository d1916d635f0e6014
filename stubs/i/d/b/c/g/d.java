// Stand-in: GMS Tasks OnCompleteListener under its shortened name d (a = onComplete).
package i.d.b.c.g;

public interface d<T> {
    void a(i_2<T> task);
}
