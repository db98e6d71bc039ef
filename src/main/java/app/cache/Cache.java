package app.cache;

/**
 * Implementation of an algorithm-free mapping. It is backed
 * by the {@link java.util java.util} API especially by
 * {@link java.util.Map Map}.
 */
public interface Cache
{
    /**
     * Store a cache key-value
     * @param key key
     * @param value cached content
     */
    void store(Object key, Object value);

    /**
     * Retrieve a cached content
     * @param key key to fetch
     * @return the previously stored cached content or
     *         {@code null} if the {@code key} is not present in the
     *         cache
     */
    Object fetch(Object key);

    /**
     *
     * @param key the key to check
     * @return {@code true} if a cached content for this key
     *         is stored, {@code false} otherwise.
     */
    boolean contains(Object key);

    /**
     * Both implementations take this from their Map superclass.
     */
    boolean isEmpty();
}
