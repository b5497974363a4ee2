package com.allavio.edit.utils

import com.blankj.utilcode.util.SPUtils

/**
 * The barcode type last picked in the barcode panel; new barcodes start with it (8 by default,
 * as GraphicalBarcode's own default).
 */
object BarcodeTypePrefs {
    private const val KEY = "edit_barcode_code_type"

    fun readCodeType(): Int = SPUtils.getInstance().getInt(KEY, 8)

    fun saveCodeType(codeType: Int) = SPUtils.getInstance().put(KEY, codeType)
}

/**
 * The 2D code type last picked in the QR code panel (10 by default, as GraphicalQRCode's own).
 */
object QrCodeTypePrefs {
    private const val KEY = "edit_qr_code_type"

    fun readCodeType(): Int = SPUtils.getInstance().getInt(KEY, 10)

    fun saveCodeType(codeType: Int) = SPUtils.getInstance().put(KEY, codeType)
}
