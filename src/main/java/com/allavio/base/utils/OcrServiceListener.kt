/*
 * Receives the recognizeGeneral result as one string, or an error message.
 */
package com.allavio.base.utils

interface OcrServiceListener {
    fun onResult(result: String)
    fun onError(error: String)
}
