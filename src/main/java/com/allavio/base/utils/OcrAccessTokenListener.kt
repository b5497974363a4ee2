/*
 * Receives either a token string from getAccessToken or an error message.
 */
package com.allavio.base.utils

interface OcrAccessTokenListener {
    fun onResult(accessToken: String)
    fun onError(error: String)
}
