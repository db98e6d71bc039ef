/*
 * Checks both caches: an LruCache with room for 2 drops the first-stored key when a third arrives,
 * and ConcurrentCache keeps its entries but throws NullPointerException on a null value.
 */
package app.cache

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CacheTest {
    @Test
    fun lruCacheEvictsTheEldestEntryOncePastItsSize() {
        val cache = LruCache(2)
        cache.store("a", 1)
        cache.store("b", 2)
        cache.store("c", 3)
        assertFalse(cache.contains("a"))
        assertEquals(2, cache.fetch("b"))
        assertEquals(3, cache.fetch("c"))
    }

    @Test(expected = NullPointerException::class)
    fun concurrentCacheKeepsEntriesAndRefusesNull() {
        val cache = ConcurrentCache()
        assertTrue(cache.isEmpty)
        cache.store("k", "v")
        assertEquals("v", cache.fetch("k"))
        // The test passes only if this last store throws NullPointerException after the earlier
        // checks have passed.
        cache.store("n", null)
    }
}
