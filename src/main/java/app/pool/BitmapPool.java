package app.pool;

import android.graphics.Bitmap;

/**
 * An interface for a pool that manages reusable bitmaps.
 */
public interface BitmapPool {

    public Bitmap getBitmap(final int width, final int height, final Bitmap.Config config);

    public Bitmap getDirtyBitmap(final int width, final int height, final Bitmap.Config config);

    /**
     * Callers must not use the bitmap after this call; NoOpBitmapPool recycles it at once.
     */
    public void putBitmap(final Bitmap bitmapToPool);

    public void clear();

    public void trimToSize(final int size);

}
