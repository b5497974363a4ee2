package com.allavio.provider.utils

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.allavio.provider.data.bean.FieldData

/**
 * The goods database's columns as shipped with the app (assets/columns.json).
 */
object ColumnsLocalUtils {

    fun getColumnsByJson(context: Context): FieldData {
        val json = context.assets.open("columns.json").bufferedReader().use { it.readText() }
        return GsonUtils.fromJson(json, FieldData::class.java)
    }
}
