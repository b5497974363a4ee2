/*
 * Empty marker event: the type alone is the signal, with no data.
 */
package com.allavio.print.event

class BluetoothStartDiscoveryEvent
