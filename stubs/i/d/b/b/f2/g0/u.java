// Stand-in: ExoPlayer SimpleCache under its shortened name u; wraps the real (final) class.
package i.d.b.b.f2.g0;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import java.io.File;

public final class u {
    public final SimpleCache real;

    public u(File cacheDir, s evictor, i.d.b.b.u1.c databaseProvider) {
        real = new SimpleCache(cacheDir, evictor.real, databaseProvider == null ? null : databaseProvider.real);
    }
}
