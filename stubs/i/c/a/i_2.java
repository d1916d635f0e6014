// Stand-in: Glide RequestManager under its shortened name i_2; wraps the real RequestManager.
package i.c.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class i_2 {
    final RequestManager manager;
    /** RequestManager.glide */
    public final Glide c;
    /** RequestManager.context */
    public final Context d;

    i_2(RequestManager manager, Context context) {
        this.manager = manager;
        this.c = Glide.get(context);
        this.d = context;
    }

    /** load(String) == as(Drawable.class).load(string). */
    public h_2<Drawable> j(String string) {
        h_2<Drawable> builder = new h_2<>(c, this, Drawable.class, d);
        builder.H = string;
        builder.K = true;
        return builder;
    }
}
