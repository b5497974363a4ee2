/*
 * Installs the adapter that always fails, so isOcrAvailable still returns true.
 */
package com.allavio.base.utils

/**
 * OCR适配器初始化（当前渠道使用空实现）
 */
class IntlOcrAdapterInitializer : OcrAdapterInitializer {

    override fun initializeOcrAdapter() {
        OcrAdapterFactory.setAdapter(EmptyOcrAdapterImpl())
    }
}
