package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds at most maxSize entries, 50000 by default.
 */
public class LruCache extends LinkedHashMap implements Cache
{
    private final int maxSize;

    public LruCache()
    {
        this(50000);
    }

    public LruCache(int maxSize)
    {
        // Access order: a read moves the entry to the end, so the least recently used goes first.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    public void store(Object key, Object value)
    {
        put(key, value);
    }

    @Override
    public Object fetch(Object key)
    {
        return get(key);
    }

    @Override
    public boolean contains(Object key)
    {
        return containsKey(key);
    }

    /**
     * Called after every put. Once size exceeds maxSize, the eldest entry is removed, so the
     * 50001st insert evicts one.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest)
    {
        return size() > maxSize;
    }
}
