/*
 * Passes an already decoded Drawable through to Glide, wrapping a non-null one in a
 * GenericDrawableResource and returning null for a null input.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public final class DrawableDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(Object o, int i, int i2, Options options) {
        Drawable drawable = (Drawable) o;
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(Object o, Options options) {
        Drawable drawable = (Drawable) o;
        // Claims every input regardless of options, so this decoder is never skipped.
        return true;
    }
}
