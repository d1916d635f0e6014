// Stand-in: Google Mobile Ads AdLoader under its real name; extends the shortened i.d.b.c.a.e and builds it the SDK's way.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import ads.crash.report.a2;
import ads.crash.report.b2;
import ads.crash.report.fu2;
import ads.crash.report.fv2;
import ads.crash.report.kv2;
import ads.crash.report.mu2;
import ads.crash.report.p_2;
import ads.crash.report.qd;
import ads.crash.report.t;
import ads.crash.report.vg;
import i.d.b.c.b.l.f;

public class AdLoader extends i.d.b.c.a.e {
    public AdLoader(Context context, t loader, mu2 parcels) {
        super(context, loader, parcels);
    }

    public void loadAd(AdRequest request) {
        try {
            c.d0(a.a(b, request.b));
        } catch (RemoteException e) {
            f.K2("Failed to load ad.", e);
        }
    }

    public static class Builder {
        private final Context context;
        private final p_2 builder;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.builder = new fv2(kv2.j.b, context, adUnitId, new qd()).d(context, false);
        }

        public Builder forNativeAd(i.d.b.c.a.c0.b.c listener) {
            try {
                builder.A3(new vg(listener));
            } catch (RemoteException e) {
                f.X2("Failed to add google native ad listener", e);
            }
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            try {
                builder.d2(new fu2(listener));
            } catch (RemoteException e) {
                f.X2("Failed to set AdListener.", e);
            }
            return this;
        }

        public AdLoader build() {
            try {
                return new AdLoader(context, builder.b(), mu2.a);
            } catch (RemoteException e) {
                f.K2("Failed to build AdLoader.", e);
                return new AdLoader(context, new a2(new b2()), mu2.a);
            }
        }
    }
}
