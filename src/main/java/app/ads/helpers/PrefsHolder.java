/*
 * Keeps one editor on the private "my_data" preferences; callers create the shared static instance
 * on first use.
 */
package app.ads.helpers;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {

    public SharedPreferences.Editor editor;

    public static PrefsHolder instance;

    public PrefsHolder(Context context) {
        editor = context.getSharedPreferences("my_data", Context.MODE_PRIVATE).edit();
    }
}
