// Stand-in: GMS dynamic IObjectWrapper (and its Stub as a.a_2, k2 = asInterface) under the shortened name i.d.b.c.c.a; local binders only.
package i.d.b.c.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface a extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    abstract class a_2 extends Binder implements a {
        protected a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The wrapper behind a binder of this process; null for null or for a remote binder (no remote side here). */
        public static a k2(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
