package com.allavio.print.event

/**
 * True while an automatic connection is under way, false once it failed.
 */
class PrinterAutoConnectEvent(val isAutoConnect: Boolean)
