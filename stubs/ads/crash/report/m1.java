// Stand-in: GMA-internal AdRequest under its shortened name m1, built from an l1 (its test devices); b = the real-named AdRequest it stands for.
package ads.crash.report;

import com.google.android.gms.ads.AdRequest;

public final class m1 {
    public final AdRequest b;

    public m1(l1 builder) {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        for (String deviceId : builder.d) {
            requestBuilder.addTestDevice(deviceId);
        }
        b = requestBuilder.build();
    }
}
