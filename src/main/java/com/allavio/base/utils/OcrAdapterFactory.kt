/*
 * Holds one process-wide OCR adapter; it is null until setAdapter runs, and each later call
 * replaces it.
 */
package com.allavio.base.utils

/**
 * OCR适配器工厂
 */
object OcrAdapterFactory {

    private var adapter: OcrAdapter? = null

    fun setAdapter(adapter: OcrAdapter) {
        this.adapter = adapter
    }

    fun getAdapter(): OcrAdapter? {
        return adapter
    }

    fun isOcrAvailable(): Boolean {
        return adapter != null
    }
}
