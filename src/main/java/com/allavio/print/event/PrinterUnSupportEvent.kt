package com.allavio.print.event

/**
 * The printer can't be used: errType -5 ... -1 names why.
 */
class PrinterUnSupportEvent(val errType: Int)
