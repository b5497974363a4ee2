package com.allavio.base.data.exception

/**
 * An error shown with the format string [msgId], filled with [data].
 */
class CustomDynamicDataException(val msgId: Int, val data: List<Any?>? = null) : RuntimeException()
