package com.allavio.print.utils

import NorneZo.PrinterMapping
import com.allavio.print.data.bean.PrinterBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

/**
 * The printer lists kept in the preferences as JSON: the SDK's model mappings and the printer
 * models; empty when none is kept.
 */
object PrinterMappingPrefs {
    private const val KEY_PRINTER_MAPPING = "printer_mapping"
    private const val KEY_PRINTER_BEAN = "printer_bean"

    @JvmStatic
    fun readPrinterMapping(): List<PrinterMapping> =
        read(KEY_PRINTER_MAPPING, object : TypeToken<List<PrinterMapping>>() {})

    @JvmStatic
    fun readPrinterBean(): List<PrinterBean> =
        read(KEY_PRINTER_BEAN, object : TypeToken<List<PrinterBean>>() {})

    private fun <T> read(key: String, type: TypeToken<List<T>>): List<T> {
        val json = SPUtils.getInstance().getString(key, "")
        if (json.isNullOrEmpty()) return listOf()
        return try {
            GsonUtils.fromJson<List<T>>(json, type.type) ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }
}
