/*
 * Tests DateUtils formatting and parsing, and the timeToLong extension, against one fixed instant.
 * Before each test the default time zone and locale are pinned to UTC and US, because the outputs
 * depend on them. After each test they are restored.
 */
package com.allavio.base.utils

import com.evbelor.lib.mvvm.ktx.timeToLong
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Locale
import java.util.TimeZone

/** Dates of print history, templates, cloud files and feedback, and the times sent with uploaded history. */
class DateFormatsTest {
    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()
    private val dates = DateUtils.getInstance()
    // 2024-03-05 07:08:09 UTC
    private val time = 1709622489000L

    @Before
    fun utc() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    @Test
    fun timesAreShownAsDayAndTimeOrDayOrAGivenPattern() {
        assertEquals("2024-03-05 07:08:09", dates.format(time))
        assertEquals("2024-03-05", dates.formatDay(time))
        assertEquals("05/03 07:08", dates.getTime(time, "dd/MM HH:mm"))
    }

    @Test
    fun shownTimesAreReadBackAndUnreadableOnesGiveZero() {
        assertEquals(time, dates.parse("2024-03-05 07:08:09"))
        // Text that is not in the year-month-day hour-minute-second form gives 0 rather than an
        // exception, and so does null.
        assertEquals(0L, dates.parse("05.03.2024"))
        assertEquals(0L, dates.parse(null))
    }

    @Test
    fun serverTimesBecomeMilliseconds() {
        // The extension reads the same pattern that format writes, and it also gives 0 for text it
        // cannot read or for empty text.
        assertEquals(time, "2024-03-05 07:08:09".timeToLong())
        assertEquals(0L, "yesterday".timeToLong())
        assertEquals(0L, "".timeToLong())
    }
}
