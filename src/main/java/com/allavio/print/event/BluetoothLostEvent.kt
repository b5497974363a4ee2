/*
 * Posted event carrying the DeviceInfo of one lost Bluetooth device.
 */
package com.allavio.print.event

import com.allavio.base.common.DeviceInfo

class BluetoothLostEvent(val deviceInfo: DeviceInfo)
