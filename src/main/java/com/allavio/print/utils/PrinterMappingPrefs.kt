package com.allavio.print.utils

import NorneZo.PrinterMapping
import com.allavio.print.data.bean.PrinterBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken

/**
 * The printer lists kept in the preferences as JSON: the SDK's model mappings (the app's default
 * list when none is kept) and the printer models (empty when none is kept).
 */
object PrinterMappingPrefs {
    private const val KEY_PRINTER_MAPPING = "printer_mapping"
    private const val KEY_PRINTER_BEAN = "printer_bean"

    /** The kept model mappings, or the app's default list (assets doc/PrinterMapping.json). */
    @JvmStatic
    fun readPrinterMapping(): List<PrinterMapping> {
        val type = object : TypeToken<List<PrinterMapping>>() {}
        return read(KEY_PRINTER_MAPPING, type).ifEmpty { parse(DeviceUtils.defaultPrinterMapping(), type) }
    }

    @JvmStatic
    fun readPrinterBean(): List<PrinterBean> =
        read(KEY_PRINTER_BEAN, object : TypeToken<List<PrinterBean>>() {})

    private fun <T> read(key: String, type: TypeToken<List<T>>): List<T> =
        parse(SPUtils.getInstance().getString(key, ""), type)

    private fun <T> parse(json: String?, type: TypeToken<List<T>>): List<T> {
        if (json.isNullOrEmpty()) return listOf()
        return try {
            GsonUtils.fromJson<List<T>>(json, type.type) ?: listOf()
        } catch (e: Exception) {
            listOf()
        }
    }
}
