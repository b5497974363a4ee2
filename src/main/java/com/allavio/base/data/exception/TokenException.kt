package com.allavio.base.data.exception

/**
 * The sign-in data is no longer valid.
 */
class TokenException : RuntimeException()
