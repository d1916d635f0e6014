// Stand-in: ExoPlayer Format under its shortened name p0; only Format.Builder (b) is named, in a dead R8 outline in NativeAdUtils.
package i.d.b.b;

import com.google.android.exoplayer2.Format;

public final class p0 {
    private p0() {}

    /** Format.Builder (final) wrapped; b(int) is one of its int setters -- which one is unknown (GUESS: setId(int)). */
    public static final class b {
        final Format.Builder real = new Format.Builder();

        public b b(int value) {
            real.setId(value);
            return this;
        }
    }
}
