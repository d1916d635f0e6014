// Stand-in: ExoPlayer ExoDatabaseProvider under its shortened name c; wraps the real (final) class.
package i.d.b.b.u1;

import android.content.Context;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;

public final class c {
    public final ExoDatabaseProvider real;

    public c(Context context) {
        real = new ExoDatabaseProvider(context);
    }
}
