package com.allavio.base.data.exception

import java.io.IOException

/**
 * The device is connected but the network can't be used.
 */
class NetUnAvailableException : IOException()
