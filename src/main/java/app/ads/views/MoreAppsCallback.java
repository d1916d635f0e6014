package app.ads.views;

import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.NewApp.MoreAppList;

import java.util.List;

import r.g0;

/**
 * Adds the fetched app list to the static Splash_Activity.appList.
 */
public class MoreAppsCallback implements r.f<MoreAppList> {
    private final Splash_Activity activity;

    public MoreAppsCallback(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(r.d<MoreAppList> call, g0<MoreAppList> response) {
        // Only a 200 status with a non-null, non-empty body adds entries. addAll appends, so
        // repeated successful calls add the entries again.
        if (response.a.e == 200) {
            MoreAppList dataBO = response.b;
            if (dataBO != null) {
                List<MoreAppList.DATum> dat = dataBO.getDATA();
                if (!dat.isEmpty())
                    Splash_Activity.appList.addAll(dat);
            }
        }
    }

    @Override
    public void b(r.d<MoreAppList> call, Throwable throwable) {
        // On failure, nothing is added to the list.
        call.cancel();
    }
}
