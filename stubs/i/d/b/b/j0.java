// Stand-in: ExoPlayer DefaultRenderersFactory under its shortened name j0; extends the real class.
package i.d.b.b;

import android.content.Context;
import com.google.android.exoplayer2.DefaultRenderersFactory;

public class j0 extends DefaultRenderersFactory {
    public j0(Context context) {
        super(context);
    }
}
