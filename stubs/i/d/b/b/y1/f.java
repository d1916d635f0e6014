// Stand-in: ExoPlayer DefaultExtractorsFactory under its shortened name f; wraps the real (final) class.
package i.d.b.b.y1;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

public final class f {
    public final DefaultExtractorsFactory real = new DefaultExtractorsFactory();
}
