// Stand-in: Firebase RemoteConfigComponent under its shortened name l_2 (c = getDefault).
package i.d.d.q;

import android.content.Context;

public class l_2 {
    private final Context context;
    private d defaultConfig;

    public l_2(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized d c() {
        if (defaultConfig == null) defaultConfig = new d(context);
        return defaultConfig;
    }
}
