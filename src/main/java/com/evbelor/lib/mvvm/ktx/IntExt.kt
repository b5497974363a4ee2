package com.evbelor.lib.mvvm.ktx

/**
 * 将数字转换成A-Z
 */
fun Int.changeToA2Z(): String {
    var result = ""
    var uppercaseRadix = this
    do {
        result = ('A'.code + (uppercaseRadix % 26)).toChar() + result
        // Minus one gives bijective base 26: 0 is A, 25 is Z, 26 is AA.
        uppercaseRadix = (uppercaseRadix / 26) - 1
    } while (uppercaseRadix >= 0)
    return result
}

/**
 * 将A-Z转换成数字
 */
fun String.a2zToInt(): Int {
    var result = 0
    // 检查字符串是否只包含大写字母A-Z
    if (!Regex("^[A-Z]+$").matches(this)) {
        // Invalid input gives 0, the same as "A".
        return 0
    }
    for (char in this) {
        result = result * 26 + (char.code - 'A'.code + 1)
    }
    return result - 1
}

/**
 * 将数字转换成A-Z, for the callers that pass the number.
 */
@JvmName("changeToA2ZOf")
fun changeToA2Z(index: Int): String = index.changeToA2Z()
