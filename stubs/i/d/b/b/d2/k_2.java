// Stand-in: ExoPlayer TrackSelectionArray under its shortened name k_2; wraps the real (final) object handed to listener callbacks.
package i.d.b.b.d2;

public final class k_2 {
    public final com.google.android.exoplayer2.trackselection.TrackSelectionArray real;

    public k_2(com.google.android.exoplayer2.trackselection.TrackSelectionArray real) {
        this.real = real;
    }
}
