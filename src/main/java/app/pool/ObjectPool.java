package app.pool;

/**
 * An interface for a pool that manages reusable objects.
 */
public interface ObjectPool {

    public Object take();

    /**
     * arrayClass fixes the returned type T, so callers need no cast.
     */
    public <T> T get(final int size, final Class<T> arrayClass);

    public <T> void put(final T arrayToPool);

    public void clear();

    public void trimToSize(final int size);
}
