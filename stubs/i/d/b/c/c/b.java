// Stand-in: GMS dynamic ObjectWrapper under the shortened name i.d.b.c.c.b; holds the wrapped object.
package i.d.b.c.c;

public final class b<T> extends a.a_2 {
    public final T a;

    public b(T object) {
        a = object;
    }
}
