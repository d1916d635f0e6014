// Stand-in: GMA-internal ClientApi call that creates the AdLoader builder, under its shortened name fv2; d() gives a local p_2.
package ads.crash.report;

import android.content.Context;

public final class fv2 {
    private final Context context;
    private final String adUnitId;

    public fv2(iv2 clientApi, Context context, String adUnitId, qd adapters) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public p_2 d(Context context, boolean remote) {
        return new p_2(this.context, adUnitId);
    }
}
