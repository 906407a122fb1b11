/*
 * Generic drawable resource that reports the drawable's runtime class, estimates 4 bytes per
 * intrinsic pixel and does nothing on recycle.
 */
package app.image.decode;

import android.graphics.drawable.Drawable;

public final class GenericDrawableResource extends DrawableResource<Drawable> {
    public GenericDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override
    public final int getSize() {
        // A 10x10 drawable gives 400. A drawable with width -1 and height 20 gives -80, which is
        // clamped to 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public final void recycle() {
    }
}
