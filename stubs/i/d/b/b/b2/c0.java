// Stand-in: ExoPlayer ProgressiveMediaSource (+ Factory b) under its shortened name c0; wraps the real (final) classes.
package i.d.b.b.b2;

import android.net.Uri;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public final class c0 {
    public final ProgressiveMediaSource real;

    c0(ProgressiveMediaSource real) {
        this.real = real;
    }

    public static final class b {
        private final ProgressiveMediaSource.Factory real;

        public b(i.d.b.b.f2.g0.f dataSourceFactory) {
            real = new ProgressiveMediaSource.Factory(dataSourceFactory.real);
        }

        @SuppressWarnings("deprecation")
        public c0 a(Uri uri) {
            return new c0(real.createMediaSource(uri));
        }
    }
}
