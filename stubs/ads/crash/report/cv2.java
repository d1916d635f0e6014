// Stand-in: GMA-internal ClientApi call that creates the app-open ad manager, under its shortened name cv2; d() gives a local t.
package ads.crash.report;

import android.content.Context;

import com.google.android.gms.ads.TestAdSettings;

import i.d.b.c.e.a.b;

public final class cv2 {
    public cv2(iv2 clientApi, Context context, nu2 size, String adUnitId, qd adapters) {
    }

    /** The manager: e3 keeps the load callback; d0 delivers, on the main looper, a uo2 or (TestAdSettings.noFill) a no-fill error. */
    public t d(Context context, boolean remote) {
        return new t() {
            private to2 callback;

            @Override
            public void e3(to2 callback) {
                this.callback = callback;
            }

            @Override
            public void d0(m1 request) {
                final to2 cb = callback;
                if (cb == null) {
                    return;
                }
                final t manager = this;
                TestAdSettings.post(() -> {
                    if (TestAdSettings.noFill) {
                        cb.a.a(TestAdSettings.noFillError());
                    } else {
                        cb.a.b(new uo2(manager, new b(null)));
                    }
                });
            }
        };
    }
}
