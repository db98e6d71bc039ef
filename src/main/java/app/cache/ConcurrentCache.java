/*
 * Implements Cache over a ConcurrentHashMap by forwarding store, fetch and contains to put, get
 * and containsKey.
 */
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentCache extends ConcurrentHashMap implements Cache
{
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
}
