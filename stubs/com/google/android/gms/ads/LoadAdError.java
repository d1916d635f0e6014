// Stand-in: Google Mobile Ads LoadAdError under its real name; extends the shortened i.d.b.c.a.m_2 it is delivered as.
package com.google.android.gms.ads;

public final class LoadAdError extends i.d.b.c.a.m_2 {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
