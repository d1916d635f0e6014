// Stand-in: ExoPlayer CacheDataSourceFactory under its shortened name f; wraps the real (final) class.
package i.d.b.b.f2.g0;

import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class f {
    public final CacheDataSourceFactory real;

    @SuppressWarnings("deprecation")
    public f(SimpleCache cache, i.d.b.b.f2.t upstreamFactory, int flags) {
        real = new CacheDataSourceFactory(cache, upstreamFactory.real, flags);
    }
}
