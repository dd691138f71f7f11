/*
 * Decoder that accepts every source and wraps a Drawable in a resource without scaling; the
 * requested width and height are ignored, and a null source yields null.
 */
package drawable;

import android.graphics.drawable.Drawable;

import decode.DecodeOptions;
import decode.Decoder;

import java.io.IOException;

import engine.CachedResource;

public final class DrawableDecoder implements Decoder {
    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        return true;
    }

    @Override
    public final CachedResource decode(Object source, int i, int i2, DecodeOptions options) throws IOException {
        Drawable drawable2 = (Drawable) source;
        if (drawable2 != null) {
            return new PlainDrawableResource(drawable2);
        }
        return null;
    }
}
