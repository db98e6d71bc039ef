/*
 * Checks that javaObjectType gives the boxed class for Int and Boolean and the class itself for
 * String.
 */
package classmap

import org.junit.Assert.assertEquals
import org.junit.Test

class ClassMappingTest {
    @Test
    fun primitivesMapToTheirBoxesAndOtherClassesToThemselves() {
        assertEquals(java.lang.Integer::class.java, Int::class.javaObjectType)
        assertEquals(java.lang.Boolean::class.java, Boolean::class.javaObjectType)
        assertEquals(String::class.java, String::class.javaObjectType)
    }
}
