package app.image.decode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Objects;

import v4.s_2;
import v4.v_2;

/**
 * Wraps a drawable that must not be null. The constructor throws NullPointerException otherwise.
 */
public abstract class DrawableResource<T extends Drawable> implements v_2, s_2 {
    public final T drawable;

    public DrawableResource(T t) {
        Objects.requireNonNull(t, "Argument must not be null");
        this.drawable = t;
    }

    @Override
    public final Object get() {
        // Each get returns a new drawable from the ConstantState, so callers do not share mutable
        // state such as bounds. Without a ConstantState, the same instance is returned every time.
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        if (constantState == null) {
            return this.drawable;
        }
        return constantState.newDrawable();
    }

    /**
     * Prepares the bitmap ahead of drawing for bitmap-backed types. Every other type is left
     * alone.
     */
    @Override
    public void a() {
        T t = this.drawable;
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof g5.c_2) {
            ((g5.c_2) t).b().prepareToDraw();
        }
    }
}
