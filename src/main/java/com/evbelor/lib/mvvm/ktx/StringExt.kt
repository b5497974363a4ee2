/*
 * String helpers for hashing, version comparison, decimal formatting, JSON parsing and date
 * parsing. Each is a standalone extension or function, and none keeps shared state. Most catch
 * their own exceptions and return a fallback instead: false for versions, an empty map for JSON, 0
 * for dates. The removeZeros variants are the exception and let invalid numbers throw.
 */
package com.evbelor.lib.mvvm.ktx

import android.annotation.SuppressLint
import com.blankj.utilcode.util.EncryptUtils
import java.math.BigDecimal
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

fun String.sha1(): String = EncryptUtils.encryptSHA1ToString(this)

/**
 * 比较版本号大小，当前版本号大于 [v2] 时返回 true
 */
fun String.versionCompare(v2 : String): Boolean {
    // Every "v" is removed in any case, then the text is split on dots, so "v1.2.10" becomes
    // ["1","2","10"].
    val version1 = replace("v", "", true).split(Regex("""\."""))
    val version2 = v2.replace("v", "", true).split(Regex("""\."""))
    try {
        for (i in version1.indices) {
            // Parts missing from v2 count as 0, so "1.2.1" against "1.2" returns true at index 2.
            val other = if (i < version2.size) Integer.parseInt(version2[i]) else 0
            //当前版本号较大
            if (Integer.parseInt(version1[i]) > other) {
                return true
            }
            //当前版本号较小
            if (Integer.parseInt(version1[i]) != other) {
                return false
            }
        }
    } catch (e: Exception) {
        // A non-numeric part throws NumberFormatException, which is printed here, and the result
        // falls through to false.
        e.printStackTrace()
    }
    // Reached when every compared part is equal, so equal versions return false.
    return false
}

/**
 * Each byte becomes exactly two hex digits, so a 16-byte MD5 digest gives 32 characters.
 */
fun ByteArray.toHex() : String = joinToString("") { "%02x".format(it) }

/**
 * MD5加密
 */
fun String.md5() : String {
    val instance = MessageDigest.getInstance("MD5")
    val result = instance.digest(toByteArray())
    return result.toHex().uppercase()
}

/**
 * 字符串转成浮点数移除小数点后多余的0
 */
fun String.removeZeros() : String {
    // Throws NumberFormatException for empty or non-numeric text. toPlainString keeps "100" from
    // turning into "1E+2" after stripping.
    return BigDecimal(this).stripTrailingZeros().toPlainString()
}

/**
 * 字符串转成浮点数移除小数点后多余的0, for the callers that pass the string.
 */
@JvmName("removeZerosOf")
fun removeZeros(value: String): String = value.removeZeros()

/**
 * 字符串转成浮点数移除小数点后多余的0
 * @param count 保留小数点后几位
 */
fun String.removeZeros(count : Int) : String {
    // Pads to at least count decimals but never truncates. "1.2345" with count 2 stays as it is.
    val result = BigDecimal(this).stripTrailingZeros().toPlainString()

    val pointIndex = result.indexOf(".")
    if (pointIndex != -1) {
        // Digits after the point, e.g. "1.5" with count 3 gives scale 1, so two zeros are appended
        // to make "1.500".
        val scale = result.length - pointIndex -  1
        if (scale < count) {
            val builder = StringBuilder(result)
            for (index in 0 until count - scale) {
                builder.append("0")
            }
            return builder.toString()
        }
        return result
    } else {
        val builder = StringBuilder(result)
        builder.append(".")
        for (index in 0 until count) {
            builder.append("0")
        }
        // With count 0 the lone "." is removed, so "12" stays "12". With count 2 it becomes
        // "12.00".
        if (count == 0) {
            builder.deleteCharAt(builder.length - 1)
        }
        return builder.toString()
    }
}

fun String.jsonToMap() : HashMap<String, Any?> {
    if (isEmpty()) {
        return hashMapOf()
    }

    try {
        val json: JSONObject = JSONObject(this)
        val map: HashMap<String, Any?> = hashMapOf()
        val iterator: Iterator<*> = json.keys()

        while (iterator.hasNext()) {
            val key: String = iterator.next() as String
            // Nested objects and arrays are kept as JSONObject or JSONArray, not converted to
            // maps.
            val value: Any = json.get(key)
            map[key] = value
        }

        return map
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return hashMapOf()
}

/**
 * 字符串时间格式转成时间戳
 * @return : 时间戳
 */
fun String.timeToLong() : Long {
    try {
        if (isEmpty()) return 0

        // Only "yyyy-MM-dd HH:mm:ss" text parses. It is read in the default time zone, and any
        // parse failure returns 0.
        @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val date = formatter.parse(this)
        return date?.time ?: 0
    } catch (e : Exception) {
        e.printStackTrace()
    }
    return 0
}
