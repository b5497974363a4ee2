package com.allavio.provider.event

/** A scanned code for the screen that asked for it. */
class ScanDataEvent(val content: String)
