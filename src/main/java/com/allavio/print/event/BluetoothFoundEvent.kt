/*
 * Posted event carrying the DeviceInfo of one found Bluetooth device.
 */
package com.allavio.print.event

import com.allavio.base.common.DeviceInfo

class BluetoothFoundEvent(val deviceInfo: DeviceInfo)
