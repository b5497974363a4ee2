/*
 * Tests UnitHelper's label scale and the inch and millimetre conversions. The scale is shared
 * state, so @After resets it to zero after every test.
 */
package com.allavio.base.utils

import com.allavio.base.utils.UnitConvertUtils.convertInchToMm
import com.allavio.base.utils.UnitConvertUtils.convertMmToInch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The label scale that the editor and the print pipeline convert sizes with. */
class UnitConversionTest {
    @After
    fun reset() = UnitHelper.init(0f, 0)

    @Test
    fun millimetresAndPixelsFollowTheLabelScale() {
        // With no scale set, every millimetre maps to 0 pixels.
        assertEquals(0f, UnitHelper.mm2pxFloat(20f))
        // A 40 mm label that is 320 px wide gives 8 px per mm, so 160 px is 20 mm and 20 mm is 160
        // px.
        UnitHelper.init(40f, 320)
        assertEquals(20f, UnitHelper.px2mm(160))
        assertEquals(160f, UnitHelper.mm2pxFloat(20f))
        // One pixel is 0.125 mm, which this method gives back rounded to two places, 0.13.
        assertEquals(0.13f, UnitHelper.px2mmSecondFloat(1f))
    }

    @Test
    fun aTemporaryScaleIsUndoneEvenWhenItsWorkFails() {
        UnitHelper.init(40f, 320)
        assertThrows(IllegalStateException::class.java) {
            // The block throws, yet the temporary 100 mm over 800 px scale is undone, and the
            // earlier 8 px per mm is back.
            UnitHelper.withTempInit(100f, 800) { error("print failed") }
        }
        assertEquals(160f, UnitHelper.mm2pxFloat(20f))
    }

    @Test
    fun inchesSnapToWholeNumbersOnlyWhenAsked() {
        // 76 mm is about 2.992 in: it is shown to two places as 2.99, or snapped to the whole
        // number 3 when checkOffset is set.
        assertEquals("3", 76f.convertMmToInch(checkOffset = true))
        assertEquals("2.99", 76f.convertMmToInch())
        assertEquals("25.4", 1f.convertInchToMm())
    }
}
