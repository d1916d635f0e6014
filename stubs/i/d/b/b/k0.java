// Stand-in: ExoPlayer ExoPlaybackException under its shortened name k0; wraps the real (final) object handed to listener callbacks.
package i.d.b.b;

public final class k0 {
    public final com.google.android.exoplayer2.ExoPlaybackException real;

    public k0(com.google.android.exoplayer2.ExoPlaybackException real) {
        this.real = real;
    }
}
