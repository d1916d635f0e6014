// Stand-in: retrofit2 Callback under its shortened name f; a = onResponse, b = onFailure.
package r;

public interface f<T> {
    void a(d<T> call, g0<T> response);

    void b(d<T> call, Throwable t);
}
