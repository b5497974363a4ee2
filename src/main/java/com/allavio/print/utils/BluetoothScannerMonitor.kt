/*
 * A broadcast receiver listens for ACL connect and disconnect broadcasts, and reports only devices
 * whose major class is PERIPHERAL. start and stop are guarded by the registered flag, so repeated
 * calls do nothing.
 */
package com.allavio.print.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Watches Bluetooth scanners (keyboard-like peripherals) connecting and leaving, and tells
 * onChange (isAdd true when one connected).
 */
class BluetoothScannerMonitor(
    private val context: Context,
    private val onChange: (device: BluetoothDevice, isAdd: Boolean) -> Unit
) {
    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, so stop
     * checks this flag first.
     */
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a device extra is ignored.
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            // A device whose class is null is also dropped, because null never equals PERIPHERAL.
            if (device.bluetoothClass?.majorDeviceClass != BluetoothClass.Device.Major.PERIPHERAL) return
            when (intent.action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> onChange(device, true)
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> onChange(device, false)
            }
        }
    }

    fun start() {
        if (registered) return
        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        }
        // Registered this way, onReceive, and so onChange, runs on the main thread.
        context.registerReceiver(receiver, filter)
        registered = true
    }

    fun stop() {
        if (!registered) return
        context.unregisterReceiver(receiver)
        registered = false
    }
}
