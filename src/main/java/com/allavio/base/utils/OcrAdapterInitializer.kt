/*
 * Single hook through which an implementation installs an OCR adapter.
 */
package com.allavio.base.utils

/**
 * OCR适配器初始化接口
 */
interface OcrAdapterInitializer {
    fun initializeOcrAdapter()
}
