// Stand-in: GMA-internal remote ad manager / ad loader under its shortened name t; loads are overridden by fv2/cv2's objects.
package ads.crash.report;

import android.os.RemoteException;

import i.d.b.c.e.a.b;

public class t {
    /** Orientation options (app-open); the stand-in shows nothing on screen, so they are only accepted. */
    public void u1(uu2 options) throws RemoteException {
    }

    public void e3(to2 callback) throws RemoteException {
    }

    public void d0(m1 request) throws RemoteException {
    }

    /** Shows the ad: full-screen callbacks go to the holder's current callback on later main-looper turns. */
    public void Y1(Object activityWrapper, b holder) throws RemoteException {
        holder.d();
    }
}
