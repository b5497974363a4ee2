package com.evbelor.lib.mvvm.exception

/**
 * The library's error for "no network connection" is the one the network layer throws.
 */
typealias NoNetworkException = com.allavio.base.data.exception.NoNetworkException
