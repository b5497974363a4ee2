package com.allavio.provider.event

/** The print orientation chosen for the open label. */
class PrintOrientationEvent(val printOrientation: Int)
