// Stand-in: R8-outlined GMA helpers under the shortened name i.b.a.a.a (d = log and make an empty builder, c = add test device and build the request).
package i.b.a.a;

import android.os.RemoteException;

import java.util.HashSet;

import ads.crash.report.b2;
import ads.crash.report.l1;
import ads.crash.report.m1;
import i.d.b.c.b.l.f;

public final class a {
    public static b2 d(String message, RemoteException error) {
        f.K2(message, error);
        return new b2();
    }

    public static m1 c(HashSet<String> testDevices, String deviceId, l1 builder) {
        testDevices.add(deviceId);
        return new m1(builder);
    }
}
