// Stand-in: the post-activation OnSuccessListener under its shortened name a; once activated, the fetched values are cleared.
package i.d.d.q;

import com.google.android.gms.tasks.OnSuccessListener;

import i.d.d.q.n.f;

public class a implements OnSuccessListener<f> {
    private final d remoteConfig;

    public a(d remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onSuccess(f activated) {
        remoteConfig.c.a();
    }
}
