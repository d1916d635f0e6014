// Stand-in: ExoPlayer Timeline under its shortened name p1; wraps the real Timeline handed to listener callbacks.
package i.d.b.b;

public final class p1 {
    public final com.google.android.exoplayer2.Timeline real;

    public p1(com.google.android.exoplayer2.Timeline real) {
        this.real = real;
    }
}
