// Stand-in: Google Mobile Ads AdRequest under its real name; extends the shortened i.d.b.c.a.f (request built from an l1).
package com.google.android.gms.ads;

public class AdRequest extends i.d.b.c.a.f {
    protected AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends i.d.b.c.a.f.a {
        public Builder addTestDevice(String deviceId) {
            b.d.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
