/*
 * Tests the file-name character checks in StringCheckUtils and the name that ExcelUtils derives
 * from an Excel file's path.
 */
package com.allavio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Names that templates, downloads and Excel sources are saved and shown under. */
class FileNameRulesTest {
    @Test
    fun charactersAFileNameCantHoldAreFoundAndRemoved() {
        assertTrue(StringCheckUtils.checkSpecialChar("a/b"))
        assertFalse(StringCheckUtils.checkSpecialChar("label 1 (copy)"))
        assertFalse(StringCheckUtils.checkSpecialChar(null))
        // All nine characters \ / : * ? " < > | are removed when the replacement is empty;
        // letters, spaces and brackets are kept.
        assertEquals("abcdefghij", StringCheckUtils.removeSpecialChar("a\\b/c:d*e?f\"g<h>i|j", ""))
    }

    @Test
    fun anExcelSourceIsNamedWithoutFolderAndExtension() {
        // Only the folder and the last extension are dropped; the inner dot in goods.list stays.
        assertEquals("goods.list", ExcelUtils.getExcelFileName("/sdcard/Download/goods.list.xlsx"))
    }
}
