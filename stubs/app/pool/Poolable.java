// Stand-in for the image-loading library's pooled key (engine.bitmap_recycle.Poolable),
// package-private there.
package app.pool;

/** A key that goes back to its pool once the map no longer needs it. */
public interface Poolable {
    void offer();
}
