// Stand-in: ExoPlayer PlaybackParameters under its shortened name b1; wraps the real (final) object handed to listener callbacks.
package i.d.b.b;

public final class b1 {
    public final com.google.android.exoplayer2.PlaybackParameters real;

    public b1(com.google.android.exoplayer2.PlaybackParameters real) {
        this.real = real;
    }
}
