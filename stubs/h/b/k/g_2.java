// Stand-in: androidx AlertDialog under its shortened name g_2 (Builder g_2.a); builds a real AlertDialog.
package h.b.k;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    public g_2(Context context) {
        super(context);
    }

    public Button c(int whichButton) {
        return getButton(whichButton);
    }

    /** AlertDialog.Builder; the app writes the AlertParams fields (a.h .. a.m) directly. */
    public static class a {
        public final b a = new b();
        private final Context context;
        private CharSequence title;

        public a(Context context) {
            this.context = context;
        }

        public a setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** What AlertDialog.Builder.create() does with these params, through AlertDialog's public setters. */
        public g_2 create() {
            g_2 dialog = new g_2(context);
            if (title != null) dialog.setTitle(title);
            if (a.h != null) dialog.setMessage(a.h);
            if (a.i != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.i, a.j);
            if (a.k != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.k, a.l);
            dialog.setCancelable(a.m);
            if (a.m) dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** AlertController.AlertParams: h message, i/j positive text/listener, k/l negative text/listener, m cancelable. */
        public static class b {
            public CharSequence h;
            public CharSequence i;
            public DialogInterface.OnClickListener j;
            public CharSequence k;
            public DialogInterface.OnClickListener l;
            public boolean m = true;
        }
    }
}
