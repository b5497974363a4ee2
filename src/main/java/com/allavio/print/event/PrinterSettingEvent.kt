package com.allavio.print.event

/**
 * Sent when the print settings were saved; haveChange tells whether anything changed.
 */
class PrinterSettingEvent(val haveChange: Boolean)
