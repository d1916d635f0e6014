/*
 * Retrofit callback for the more-apps request; only a successful response with a non-empty data
 * list changes the static list, and a failure just cancels the call.
 */
package app.ads.views;

import retrofit2.Callback;
import retrofit2.Call;
import com.elbefen.fullscreenvideostatus.Activity.Splash_Activity;
import com.elbefen.fullscreenvideostatus.NewApp.MoreAppList;

import java.util.List;

import retrofit2.Response;

/**
 * Adds the fetched app list to the static Splash_Activity.appList.
 */
public class MoreAppsCallback implements Callback<MoreAppList> {
    private final Splash_Activity activity;

    public MoreAppsCallback(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<MoreAppList> call, Response<MoreAppList> response) {
        // Only code 200 is accepted; any other status, even another 2xx, adds nothing.
        if (response.code() == 200) {
            MoreAppList dataBO = response.body();
            if (dataBO != null) {
                List<MoreAppList.DATum> dat = dataBO.getDATA();
                // An empty list is skipped; each successful response appends, so a repeated
                // request adds the same entries again.
                if (!dat.isEmpty())
                    Splash_Activity.appList.addAll(dat);
            }
        }
    }

    @Override
    public void onFailure(Call<MoreAppList> call, Throwable throwable) {
        call.cancel();
    }
}
