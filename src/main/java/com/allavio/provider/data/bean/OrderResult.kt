/*
 * Holds one flag, success, which is false until something sets it.
 */
package com.allavio.provider.data.bean

class OrderResult {
    var success: Boolean = false
}
