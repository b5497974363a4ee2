package com.allavio.provider.event

/** The id a local label was saved under. */
class SaveLabelIdEvent(val labelId: Long)
