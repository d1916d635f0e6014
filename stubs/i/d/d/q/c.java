// Stand-in: the Callable behind FirebaseRemoteConfig.setConfigSettingsAsync under its shortened name c; stores the settings in the metadata.
package i.d.d.q;

import java.util.concurrent.Callable;

public class c implements Callable<Void> {
    private final d remoteConfig;
    private final i_2 settings;

    public c(d remoteConfig, i_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.f.h.b(settings.a);
        return null;
    }
}
