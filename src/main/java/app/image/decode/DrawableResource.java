/*
 * Base Glide resource around a non-null Drawable. get hands out a fresh copy from the drawable's
 * constant state where one exists. initialize prepares the backing bitmap of bitmap and GIF
 * drawables for drawing ahead of time.
 */
package app.image.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T t) {
        Objects.requireNonNull(t, "Argument must not be null");
        this.drawable = t;
    }

    @Override
    public final Object get() {
        // A drawable made from the constant state shares the underlying data but has its own
        // bounds and state, so callers can change it independently. Without a constant state,
        // every caller receives the same shared instance.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    @Override
    public void initialize() {
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof com.bumptech.glide.load.resource.gif.GifDrawable) {
            ((com.bumptech.glide.load.resource.gif.GifDrawable) t).getFirstFrame().prepareToDraw();
        }
    }
}
