package com.allavio.provider.event

/** Recognised text to insert into the label as the given element type. */
class OcrResultEvent(val result: String, val graphicalType: Int)
