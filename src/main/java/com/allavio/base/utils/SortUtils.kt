/*
 * Provides comparators for sorting strings that mix Chinese characters, Latin letters and digits.
 * Each comparator groups a string by the category of its first character and then orders strings
 * within the same group. Each public compare method places null or blank strings last and orders
 * groups by subtracting the category codes from its own classifier. Within a group it uses a
 * Chinese-locale Collator for Chinese, case-insensitive comparison for letters, and plain
 * comparison otherwise.
 */
package com.allavio.base.utils

import java.text.Collator
import java.util.Locale

object SortUtils {

    @JvmStatic
    fun main(args: Array<String>) {
        // With sortMixedList these print Chinese strings first, then "gyu", "sdf", "zf", then the
        // digit-led strings.
        val list = listOf("gyu", "sdf", "zf", "大同", "收到", "地方", "三等分", "1HDH11029p0003", "的人", "反对高铁", "1HDH11029p0002", "泛代数", "上的投入", "和国家", "123", "456", "789")

        val sortedList = list.sortedWith { leftStr, rightStr ->
            SortUtils.sortMixedList(leftStr, rightStr)
        }

        for (s in sortedList) {
            println(s)
        }

        println("\n=== Z-A排序测试 ===")
        val zaTestList = listOf("Apple", "Banana", "Cat", "Dog", "123", "456", "测试", "中文", "789", "Zebra", "Alpha")
        println("原始列表: $zaTestList")
        println("Z-A排序后:")
        zaTestList.sortedWith { leftStr, rightStr ->
            SortUtils.sortMixedListZA(leftStr, rightStr)
        }.forEach { println("  $it") }

        println("\n=== A-Z排序测试 ===")
        println("A-Z排序后:")
        zaTestList.sortedWith { leftStr, rightStr ->
            SortUtils.sortMixedListAZ(leftStr, rightStr)
        }.forEach { println("  $it") }
    }

    /**
     * 只包含数字和字母和汉字的混合列表排序：汉字排在最前面，其次字母，数字排在字母后面
     */
    fun sortMixedList(lfStr: String?, rfStr: String?): Int {
        // Null or blank values sort after all other values and compare equal to each other.
        if (lfStr.isNullOrBlank()) return if (rfStr.isNullOrBlank()) 0 else 1
        if (rfStr.isNullOrBlank()) return -1

        // A fresh Chinese-locale Collator is fetched on every comparison, though only the Chinese
        // group uses it.
        val collator = Collator.getInstance(Locale.CHINA)
        val leftType = getCharType(lfStr[0])
        val rightType = getCharType(rfStr[0])

        if (leftType != rightType) {
            // For example, "大同" (type 1) against "gyu" (type 2) gives 1 - 2 = -1, so Chinese sorts
            // first; "123" (type 3) against "gyu" gives 1.
            return leftType - rightType
        }

        return when (leftType) {
            1 -> collator.compare(lfStr, rfStr)
            // Case is ignored, so "Sdf" and "sdf" compare equal.
            2 -> lfStr.compareTo(rfStr, true)
            // Digit strings compare by character code, not numeric value, so "1000" sorts before
            // "99".
            3 -> lfStr.compareTo(rfStr)
            else -> lfStr.compareTo(rfStr)
        }
    }

    /**
     * 只包含数字和字母和汉字的混合列表排序：数字排在最前面，其次汉字，字母排在汉字后面
     */
    fun sortMixedListAZ(lfStr: String?, rfStr: String?): Int {
        if (lfStr.isNullOrBlank()) return if (rfStr.isNullOrBlank()) 0 else 1
        if (rfStr.isNullOrBlank()) return -1

        val collator = Collator.getInstance(Locale.CHINA)
        val leftType = getCharTypeAZ(lfStr[0])
        val rightType = getCharTypeAZ(rfStr[0])

        if (leftType != rightType) {
            // Here digits come first: "123" (type 1) against "测试" (type 2) gives -1.
            return leftType - rightType
        }

        return when (leftType) {
            1 -> lfStr.compareTo(rfStr)
            2 -> collator.compare(lfStr, rfStr)
            3 -> lfStr.compareTo(rfStr, true)
            else -> lfStr.compareTo(rfStr)
        }
    }

    /**
     * 只包含数字和字母和汉字的混合列表排序：汉字排在最前面，其次字母，数字排在字母后面，同类之间倒序
     */
    fun sortMixedListZA(lfStr: String?, rfStr: String?): Int {
        if (lfStr.isNullOrBlank()) return if (rfStr.isNullOrBlank()) 0 else 1
        if (rfStr.isNullOrBlank()) return -1

        val collator = Collator.getInstance(Locale.CHINA)
        val leftType = getCharTypeZA(lfStr[0])
        val rightType = getCharTypeZA(rfStr[0])

        if (leftType != rightType) {
            // Group order matches sortMixedList; only the order within a group is reversed, by
            // swapping the arguments below. Blank strings still sort last.
            return leftType - rightType
        }

        return when (leftType) {
            1 -> collator.compare(rfStr, lfStr) // 汉字按中文排序规则倒序
            2 -> rfStr.compareTo(lfStr, true)
            3 -> rfStr.compareTo(lfStr)
            else -> rfStr.compareTo(lfStr)
        }
    }

    /**
     * 判断字符类型：
     * @return 1 - 汉字，2 - 字母，3 - 数字，4 - 其他
     */
    private fun getCharType(char: Char): Int {
        return when {
            // Only U+4E00 to U+9FA5 counts as Chinese, so full-width punctuation falls into
            // category 4. A new Regex is compiled on every call.
            char.toString().matches(Regex("[\\u4e00-\\u9fa5]")) -> 1
            // Only ASCII letters qualify; accented letters fall into category 4.
            char in 'a'..'z' || char in 'A'..'Z' -> 2
            char in '0'..'9' -> 3
            else -> 4
        }
    }

    /**
     * 判断字符类型：A-Z排序（数字最小）
     * @return 1 - 数字，2 - 汉字，3 - 字母，4 - 其他
     */
    private fun getCharTypeAZ(char: Char): Int {
        return when {
            char in '0'..'9' -> 1
            char.toString().matches(Regex("[\\u4e00-\\u9fa5]")) -> 2
            char in 'a'..'z' || char in 'A'..'Z' -> 3
            else -> 4
        }
    }

    /**
     * 判断字符类型：Z-A排序（汉字最小）
     * @return 1 - 汉字，2 - 字母，3 - 数字，4 - 其他
     */
    private fun getCharTypeZA(char: Char): Int {
        return when {
            char.toString().matches(Regex("[\\u4e00-\\u9fa5]")) -> 1
            char in 'a'..'z' || char in 'A'..'Z' -> 2
            char in '0'..'9' -> 3
            else -> 4
        }
    }
}
