// Stand-in: ExoPlayer LeastRecentlyUsedCacheEvictor under its shortened name s; wraps the real (final) class.
package i.d.b.b.f2.g0;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

public final class s {
    public final LeastRecentlyUsedCacheEvictor real;

    public s(long maxBytes) {
        real = new LeastRecentlyUsedCacheEvictor(maxBytes);
    }
}
