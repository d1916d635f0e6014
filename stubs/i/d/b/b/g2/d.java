// Stand-in: ExoPlayer Assertions under its shortened name d; hands on to the real class.
package i.d.b.b.g2;

import com.google.android.exoplayer2.util.Assertions;

public final class d {
    private d() {}

    public static <T> T n(T reference, String message) {
        return Assertions.checkNotNull(reference, message);
    }
}
