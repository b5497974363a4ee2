/*
 * Posted event carrying a Bluetooth bond state as a plain integer.
 */
package com.allavio.print.event

class BluetoothBoundStateChangeEvent(val state: Int)
