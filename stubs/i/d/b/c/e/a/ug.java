// Stand-in: GMA-internal native ad implementation under its shortened name i.d.b.c.e.a.ug (a plain test ad; c = icon, c.b_3 its Drawable).
package i.d.b.c.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class ug extends NativeAd {
    /** The icon image; null when the ad has no icon. */
    public final Icon c;
    private final String headline;
    private final String body;
    private final String callToAction;

    public ug(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon == null ? null : new Icon(icon);
    }

    /** Destroy: the test ad holds no resources. */
    @Override
    public void a() {
    }

    @Override
    public String b() {
        return body;
    }

    @Override
    public String c() {
        return callToAction;
    }

    @Override
    public String d() {
        return headline;
    }

    @Override
    public Image getIcon() {
        return c;
    }

    public static final class Icon extends Image {
        public final Drawable b_3;

        Icon(Drawable drawable) {
            b_3 = drawable;
        }

        @Override
        public Drawable getDrawable() {
            return b_3;
        }
    }
}
