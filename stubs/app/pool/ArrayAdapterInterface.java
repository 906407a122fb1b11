// Stand-in for the image-loading library's array adapter (engine.bitmap_recycle.ArrayAdapterInterface),
// package-private there.
package app.pool;

/** How an array pool makes and measures arrays of one primitive type. */
public interface ArrayAdapterInterface<T> {
    String getPoolName();

    int getArrayLength(T array);

    T newArray(int length);

    /** Bytes per element. */
    int getArraySize();
}
