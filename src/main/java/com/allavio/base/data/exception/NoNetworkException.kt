package com.allavio.base.data.exception

import java.io.IOException

/**
 * The device has no network connection (thrown by the network layer before a request goes out).
 */
class NoNetworkException : IOException()
