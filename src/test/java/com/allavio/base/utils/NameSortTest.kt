package com.allavio.base.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The cloud drive's sort by name: Chinese names first, then letters (any case), then digits, then the rest. */
class NameSortTest {
    private fun sort(vararg names: String?) = names.sortedWith { a, b -> SortUtils.sortMixedList(a, b) }

    @Test
    fun namesAreGroupedByTheirFirstCharacter() {
        assertEquals(listOf("标签", "label", "10", "_tmp"), sort("_tmp", "10", "label", "标签"))
    }

    @Test
    fun lettersIgnoreCaseAndDigitsCompareAsText() {
        assertEquals(listOf("apple", "Banana", "10", "9"), sort("9", "Banana", "10", "apple"))
    }

    @Test
    fun namelessFilesGoLast() {
        assertEquals(listOf("a", ""), sort("", "a"))
        assertEquals(listOf("a", null), sort("a", null))
    }
}
