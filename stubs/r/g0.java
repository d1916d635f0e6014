// Stand-in: retrofit2 Response under its shortened name g0; a = raw response (a.e = HTTP code), b = body.
package r;

import retrofit2.Response;

public class g0<T> {
    /** rawResponse */
    public final Raw a;
    /** body */
    public final T b;

    public g0(Response<T> response) {
        this.a = new Raw(response.raw());
        this.b = response.body();
    }

    /** okhttp3.Response, with the field the app reads. */
    public static final class Raw {
        /** code */
        public final int e;

        Raw(okhttp3.Response raw) {
            this.e = raw.code();
        }
    }
}
