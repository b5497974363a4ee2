/*
 * Posted event carrying a Bluetooth adapter state as a plain integer.
 */
package com.allavio.print.event

class BluetoothStateChangeEvent(val state: Int)
