/*
 * Tests the StringUtils helpers for comma lists, for the version code at the end of a version name
 * and for indenting JSON.
 */
package com.allavio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** Texts that templates carry: their canvas lists, the app version they were saved with, and their JSON. */
class TemplateTextRulesTest {
    @Test
    fun aCanvasListIsSplitAtCommasSkippingEmptyParts() {
        assertEquals(listOf("a.png", "b.png"), StringUtils.getListByStringWithComma("a.png,,b.png"))
        // Empty parts between commas are skipped, and null gives an empty list rather than null.
        assertEquals(emptyList<String>(), StringUtils.getListByStringWithComma(null))
    }

    @Test
    fun aTemplateVersionCarriesItsCodeAfterTheLastDash() {
        assertEquals(310L, StringUtils.getVersionCode("3.1.0-debug-310"))
        // The code is the number after the last dash; when nothing follows the dash, or the text
        // is empty, the result is 0.
        assertEquals(0L, StringUtils.getVersionCode("3.1.0-"))
        assertEquals(0L, StringUtils.getVersionCode(""))
    }

    @Test
    fun templateJsonIsIndentedAndOtherTextKept() {
        // Valid JSON is re-indented by two spaces, while text that fails to parse is returned
        // unchanged.
        assertEquals("{\n  \"a\": 1\n}", StringUtils.formatJson("{\"a\":1}"))
        assertEquals("not json {", StringUtils.formatJson("not json {"))
    }

}
