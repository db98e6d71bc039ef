/*
 * Checks IdCardValidator's check digit test, its widening of 15-digit numbers, and IdCardInfo's
 * gender read.
 */
package app.dialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class IdCardValidatorTest {
    private val validator = IdCardValidator()

    @Test
    fun checksTheCheckDigitOf18DigitNumbers() {
        // The first 17 digits weigh to 167, which leaves 2 mod 11 and maps to X; either letter
        // case passes, and the same digits ending in 1 fail.
        assertTrue(validator.isValidId("11010519491231002X"))
        assertTrue(validator.isValidId("11010519491231002x"))
        assertFalse(validator.isValidId("110105194912310021"))
        assertFalse(validator.isValidId("1101051949123100"))
        assertFalse(validator.isValidId(""))
    }

    @Test
    fun widens15DigitNumbersTo18() {
        val widened = validator.convert15To18("110105491231002")
        // The century 19 is inserted after the sixth digit, and a lowercase x check digit is
        // appended.
        assertEquals("11010519491231002x", widened)
        assertTrue(validator.isValidId("110105491231002"))
        // Born in 1930, more than 80 years ago; 15 characters that are not all digits are invalid.
        assertEquals("110105193001010021", validator.convert15To18("110105300101002"))
        assertFalse(validator.isValidId("11010549123100X"))
    }

    @Test
    fun idCardInfoReadsGenderOnlyFromAValidNumber() {
        assertEquals("女", IdCardInfo("11010519491231002X").gender)
        // Gender is read only from a number that validates, so this one, with a wrong check digit,
        // gives null.
        assertNull(IdCardInfo("110105194912310021").gender)
    }
}
