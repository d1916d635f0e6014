// Stand-in: Google Mobile Ads AdListener under its real name; the shortened i.d.b.c.a.c extends it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
