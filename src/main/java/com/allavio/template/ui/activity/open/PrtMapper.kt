/*
 * Serializes any value to JSON with one shared Gson instance. Gson turns null into the text null.
 */
package com.allavio.template.ui.activity.open

import com.google.gson.Gson

/**
 * 模板参数的 json 写出
 */
internal val prtMapper = PrtMapper()

class PrtMapper {
    private val gson = Gson()

    fun writeValueAsString(value: Any?): String = gson.toJson(value)
}
