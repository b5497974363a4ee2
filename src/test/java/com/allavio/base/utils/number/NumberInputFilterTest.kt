/*
 * Tests three number InputFilters by simulating one insertion at the end of a field. The type
 * helper follows the InputFilter contract: a null result keeps the typed text, and any other
 * result replaces it, an empty one rejecting the keystroke.
 */
package com.allavio.base.utils.number

import android.text.InputFilter
import android.text.SpannableStringBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The number fields' input filters: what typing [typed] after [before] leaves in the field. */
@RunWith(RobolectricTestRunner::class)
class NumberInputFilterTest {
    private fun type(filter: InputFilter, before: String, typed: String): String {
        val dest = SpannableStringBuilder(before)
        // Start and end are both before.length, so the typed text goes at the end of the existing
        // text, as a keystroke at the cursor does.
        val out = filter.filter(typed, 0, typed.length, dest, before.length, before.length)
        return before + (out ?: typed)
    }

    @Test
    fun decimalsAreLimitedToTheGivenPlaces() {
        assertEquals("12.34", type(DecimalInputFilter.create(), "12.3", "4"))
        // By default a third decimal place is refused, while create(3) lets a third one through.
        assertEquals("12.34", type(DecimalInputFilter.create(), "12.34", "5"))
        assertEquals("1.234", type(DecimalInputFilter.create(3), "1.23", "4"))
        // A second decimal point is refused, so the field keeps 1.
        assertEquals("1.", type(DecimalInputFilter.create(), "1.", "."))
    }

    @Test
    fun wholePartHasAtMostFourDigits() {
        assertEquals("9999", type(NumLengthInputFilter.create(), "999", "9"))
        // A fifth whole-number digit is refused, but digits after the point are still allowed once
        // the whole part is full.
        assertEquals("9999", type(NumLengthInputFilter.create(), "9999", "9"))
        assertEquals("9999.5", type(NumLengthInputFilter.create(), "9999.", "5"))
    }

    @Test
    fun wholeNumbersTakeDigitsOnly() {
        assertEquals("12", type(NumberInputFilter.create(), "1", "2"))
        // A minus sign is refused, so this filter admits no negative input.
        assertEquals("1", type(NumberInputFilter.create(), "1", "-"))
    }
}
