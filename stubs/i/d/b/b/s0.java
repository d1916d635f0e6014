// Stand-in: ExoPlayer MediaItem under its shortened name s0; wraps the real (final) object handed to listener callbacks.
package i.d.b.b;

public final class s0 {
    public final com.google.android.exoplayer2.MediaItem real;

    public s0(com.google.android.exoplayer2.MediaItem real) {
        this.real = real;
    }
}
