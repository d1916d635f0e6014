// Stand-in: androidx AndroidViewModel under its shortened name a; a() is onCleared().
package h.o;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }

    public void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}
