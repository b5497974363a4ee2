package com.allavio.base.data.exception

/**
 * The server answered with an error code; [msg] is its message.
 */
class NetCodeException(val msg: String?) : RuntimeException(msg)
