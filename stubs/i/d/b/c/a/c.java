// Stand-in: Google Mobile Ads AdListener under its shortened name c; onAdFailedToLoad hands on to the short c(m_2) the app overrides.
package i.d.b.c.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public abstract class c extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        c(error);
    }

    public void c(m_2 error) {
    }
}
