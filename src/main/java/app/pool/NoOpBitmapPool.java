/*
 * Satisfies BitmapPool without keeping anything: both getters allocate a fresh bitmap of the
 * requested size and config, putBitmap recycles the bitmap it is given, and clear and trimToSize
 * do nothing.
 */
package app.pool;

import android.graphics.Bitmap;

/**
 * Dummy implementation of the <code>BitmapPool</code> interface.
 */
public class NoOpBitmapPool implements BitmapPool {

    @Override
    public final Bitmap getBitmap(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap getDirtyBitmap(final int width, final int height, final Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void putBitmap(final Bitmap bitmapToPool) {
        bitmapToPool.recycle();
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void trimToSize(final int size) {
    }
}
