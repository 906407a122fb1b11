package app.image.decode;

import android.graphics.drawable.Drawable;

import t4.g_2;
import t4.i_2;

import v4.v_2;

public final class DrawableDecoder implements i_2 {
    @Override
    public final v_2 b(Object o, int i, int i2, g_2 options) {
        Drawable drawable = (Drawable) o;
        return drawable != null ? new GenericDrawableResource(drawable) : null;
    }

    @Override
    public final boolean a(Object o, g_2 options) {
        Drawable drawable = (Drawable) o;
        // Accepts every source. Decoding a null drawable yields a null resource.
        return true;
    }
}
