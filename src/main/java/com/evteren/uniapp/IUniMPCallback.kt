/*
 * Declares a single-method callback that receives one untyped, nullable result.
 */
package com.evteren.uniapp

/**
 * 回调
 */
fun interface IUniMPCallback {
    fun invoke(result: Any?)
}
