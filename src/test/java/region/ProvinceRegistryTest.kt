/*
 * Checks province lookup by Chinese name, with or without the trailing province character, that
 * neighbour links run both ways, and that names the registry does not hold give an invalid result.
 */
package region

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProvinceRegistryTest {
    private val registry = ProvinceRegistry()

    @Test
    fun findsAProvinceWithOrWithoutItsSuffixAndLinksNeighboursBothWays() {
        val guangdong = registry.findProvince("广东省")
        assertEquals("粤", guangdong.abbreviation)
        assertEquals(guangdong, registry.findProvince("广东"))
        val hainan = registry.findProvince("海南")
        assertTrue(guangdong.neighbors.contains(hainan))
        assertTrue(hainan.neighbors.contains(guangdong))
        // Neighbour lists are specific: a distant province is not among them.
        assertFalse(hainan.neighbors.contains(registry.findProvince("北京")))
    }

    @Test
    fun unknownEmptyAndUnregisteredNamesGiveAnInvalidProvince() {
        // Empty, invented and unregistered names all return an object whose isValid is false.
        assertFalse(registry.findProvince("").isValid)
        assertFalse(registry.findProvince("火星").isValid)
        assertFalse(registry.findProvince("台湾").isValid)
    }
}
