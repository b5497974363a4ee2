package com.allavio.base.data.exception

/**
 * An error shown to the user with the string resource [msgId].
 */
class CustomException(val msgId: Int) : RuntimeException()
