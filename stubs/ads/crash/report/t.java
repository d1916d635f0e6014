// Stand-in: GMA-internal remote ad loader under its shortened name t; loads are overridden by p_2's loader.
package ads.crash.report;

import android.os.RemoteException;

public class t {
    public void d0(m1 request) throws RemoteException {
    }
}
