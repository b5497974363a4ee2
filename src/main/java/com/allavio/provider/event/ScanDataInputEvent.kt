package com.allavio.provider.event

/** A scanned code to put into the element being edited. */
class ScanDataInputEvent(val content: String)
