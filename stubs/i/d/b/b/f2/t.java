// Stand-in: ExoPlayer DefaultDataSourceFactory under its shortened name t; wraps the real (final) class.
package i.d.b.b.f2;

import android.content.Context;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class t {
    public final DefaultDataSourceFactory real;

    public t(Context context, String userAgent) {
        real = new DefaultDataSourceFactory(context, userAgent);
    }
}
