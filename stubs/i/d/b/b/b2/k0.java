// Stand-in: ExoPlayer TrackGroupArray under its shortened name k0; wraps the real (final) object handed to listener callbacks.
package i.d.b.b.b2;

public final class k0 {
    public final com.google.android.exoplayer2.source.TrackGroupArray real;

    public k0(com.google.android.exoplayer2.source.TrackGroupArray real) {
        this.real = real;
    }
}
