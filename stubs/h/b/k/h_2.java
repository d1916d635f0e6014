// Stand-in: androidx AppCompatActivity under its shortened name h_2; hands on to the real class.
package h.b.k;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class h_2 extends AppCompatActivity {
    /** getSupportFragmentManager(), typed as the shortened FragmentManager (a k_2, as the app casts it). */
    public h.l.a.j_2 G() {
        return new h.l.a.k_2(getSupportFragmentManager());
    }

    public ActionBar O() {
        return getSupportActionBar();
    }

    public void R(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
