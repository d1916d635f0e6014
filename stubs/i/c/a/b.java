// Stand-in: Glide under its shortened name b; hands on to the real com.bumptech.glide.Glide.
package i.c.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

public final class b {
    private b() {
    }

    /** Glide.with(Context). */
    public static i_2 e(Context context) {
        return new i_2(Glide.with(context), context);
    }

    /** Glide.with(FragmentActivity). */
    public static i_2 f(FragmentActivity activity) {
        return new i_2(Glide.with(activity), activity);
    }

    /** getRetriever(Context): the RequestManagerRetriever of the Glide singleton. */
    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** RequestManagerRetriever, as returned by c(Context). */
    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        /** get(Activity). */
        public i_2 c(Activity activity) {
            return new i_2(retriever.get(activity), activity);
        }
    }
}
