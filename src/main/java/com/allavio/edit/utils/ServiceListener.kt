/*
 * One callback that receives either recognized text or an error message as a plain string.
 */
package com.allavio.edit.utils

interface ServiceListener {
    fun onResult(result: String)
}
