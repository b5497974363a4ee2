package com.allavio.base.utils

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The app's shared Gson.
 */
class GsonUtil private constructor() {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun toJson(src: Any?): String = gson.toJson(src)

    companion object {
        private val instance = GsonUtil()

        @JvmStatic
        fun getInstance(): GsonUtil = instance
    }
}
