// Stand-in: okhttp3 RequestBody under its shortened name j0; a RequestBody that hands on to the real one.
package o;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public final class j0 extends RequestBody {
    private final RequestBody body;

    private j0(RequestBody body) {
        this.body = body;
    }

    /** RequestBody.create(MediaType, String). */
    public static j0 c(a0 contentType, String content) {
        return new j0(RequestBody.create(contentType == null ? null : contentType.type, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
