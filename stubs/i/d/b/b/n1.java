// Stand-in: ExoPlayer SimpleExoPlayer (+ Builder b) under its shortened name n1; a real SimpleExoPlayer, short members call the real ones.
package i.d.b.b;

import android.content.Context;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class n1 extends SimpleExoPlayer implements e1 {

    /** The tail of Builder.build(): the protected SimpleExoPlayer(Builder) constructor. */
    public n1(b builder) {
        super(builder.real);
    }

    public void P(i.d.b.b.b2.c0 source) {
        prepare(source.real);
    }

    public void f(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    public boolean m() {
        return getPlayWhenReady();
    }

    public void Q() {
        release();
    }

    public void Y(boolean reset) {
        stop(reset);
    }

    /** SimpleExoPlayer.Builder (a final class) wrapped under its shortened name. */
    public static final class b {
        final SimpleExoPlayer.Builder real;

        public b(Context context, j0 renderersFactory, i.d.b.b.y1.f extractorsFactory) {
            real = new SimpleExoPlayer.Builder(context, renderersFactory, extractorsFactory.real);
        }
    }
}
