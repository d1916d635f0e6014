// Stand-in: Firebase Remote Config ConfigMetadataClient under a shortened name m; a = its SharedPreferences.
package i.d.d.q.n;

import android.content.SharedPreferences;

public class m {
    public final SharedPreferences a;

    public m(SharedPreferences preferences) {
        a = preferences;
    }

    /** setConfigSettings */
    public void b(long minimumFetchIntervalInSeconds) {
        synchronized (a) {
            a.edit().putLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds).commit();
        }
    }
}
