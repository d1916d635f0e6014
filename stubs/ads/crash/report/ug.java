// Stand-in: GMA-internal native ad implementation under its shortened name ug; extends its twin i.d.b.c.e.a.ug.
package ads.crash.report;

import android.graphics.drawable.Drawable;

public class ug extends i.d.b.c.e.a.ug {
    public ug(String headline, String body, String callToAction, Drawable icon) {
        super(headline, body, callToAction, icon);
    }
}
