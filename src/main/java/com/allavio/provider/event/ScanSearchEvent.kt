package com.allavio.provider.event

/** A scanned code to search for. */
class ScanSearchEvent(val content: String)
