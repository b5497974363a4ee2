package com.allavio.print.event

/**
 * The printer's answer to saving its settings: 0 (or 4) saved, anything else failed.
 */
class PrinterSaveEvent(val save: Int)
