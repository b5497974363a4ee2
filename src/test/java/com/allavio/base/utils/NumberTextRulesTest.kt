/*
 * Tests how StringUtils reads and classifies typed numbers, and the removeZeros extension used for
 * shown sizes.
 */
package com.allavio.base.utils

import com.evbelor.lib.mvvm.ktx.removeZeros
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Numbers typed in the editor's fields (sizes, spacings, serial steps) and the sizes shown on labels and templates. */
class NumberTextRulesTest {
    @Test
    fun typedNumbersAreReadOrGiveZero() {
        assertEquals(2.5f, StringUtils.parseFloat(" 2.5 "))
        // Surrounding spaces are tolerated, but a comma as the decimal separator is not, so this
        // gives 0.
        assertEquals(0f, StringUtils.parseFloat("2,5"))
        assertEquals(0f, StringUtils.parseFloat(""))
        assertTrue(StringUtils.canChangToFloat("40"))
        assertFalse(StringUtils.canChangToFloat("40mm"))
        assertFalse(StringUtils.canChangToFloat(null))
    }

    @Test
    fun wholeAndDecimalNumbersAreTold() {
        assertTrue(StringUtils.isInteger("-12"))
        assertFalse(StringUtils.isInteger("1.5"))
        // A dot with no whole part still counts as a decimal number; a second dot does not.
        assertTrue(StringUtils.isFloat(".5"))
        assertFalse(StringUtils.isFloat("1.2.3"))
    }

    @Test
    fun onlyTextWithADigitCanBeStepped() {
        // Stepping needs a digit somewhere in the text, as in A001; all-letter text cannot be
        // stepped.
        assertTrue(StringUtils.stringCanGrowth("A001"))
        assertFalse(StringUtils.stringCanGrowth("ABC"))
    }

    @Test
    fun shownSizesLoseTrailingZerosOrArePaddedToPlaces() {
        // Without a place count, trailing zeros after the point are dropped, while zeros in the
        // whole part, as in 100, stay.
        assertEquals("1.5", "1.500".removeZeros())
        assertEquals("100", "100".removeZeros())
        // With a place count, the result has exactly that many decimals: 3 becomes 3.00, and 0
        // places gives 3 with no point.
        assertEquals("3.00", "3".removeZeros(2))
        assertEquals("3", "3".removeZeros(0))
        assertEquals("1.500", "1.5".removeZeros(3))
    }
}
