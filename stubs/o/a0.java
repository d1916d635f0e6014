// Stand-in: okhttp3 MediaType under its shortened name a0; wraps the real MediaType.
package o;

import okhttp3.MediaType;

public final class a0 {
    final MediaType type;

    private a0(MediaType type) {
        this.type = type;
    }

    /** MediaType.parse(String) (null when the string is no media type). */
    public static a0 c(String string) {
        MediaType type = MediaType.parse(string);
        return type == null ? null : new a0(type);
    }
}
