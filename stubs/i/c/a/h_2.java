// Stand-in: Glide RequestBuilder under its shortened name h_2; H/K are the model fields, w() is into().
package i.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ViewTarget;

public class h_2<T> extends RequestBuilder<T> {
    /** model, handed to load() when into() runs */
    public Object H;
    /** isModelSet */
    public boolean K;

    public h_2(Glide glide, i_2 requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager.manager, transcodeClass, context);
    }

    /** centerCrop() (GUESS: a no-argument option). */
    @SuppressWarnings("unchecked")
    public h_2<T> b() {
        return (h_2<T>) centerCrop();
    }

    /** into(ImageView). */
    public ViewTarget<ImageView, T> w(ImageView view) {
        if (K) load(H);
        return into(view);
    }
}
