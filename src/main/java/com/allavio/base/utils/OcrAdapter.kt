/*
 * OCR contract: fetch an access token, or recognize the file at a path; each replies through a
 * listener, not a return value.
 */
package com.allavio.base.utils

import android.content.Context

interface OcrAdapter {

    fun getAccessToken(context: Context?, listener: OcrAccessTokenListener)

    fun recognizeGeneral(context: Context?, filePath: String, listener: OcrServiceListener)
}
