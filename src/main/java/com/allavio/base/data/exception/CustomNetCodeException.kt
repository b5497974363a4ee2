package com.allavio.base.data.exception

/**
 * A server error shown with the server's [msg], or with the string [msgId] when that is empty.
 */
class CustomNetCodeException(val msgId: Int, val msg: String? = null) : RuntimeException(msg)
