/*
 * Reads a BluetoothDevice name without throwing when the BLUETOOTH_CONNECT runtime permission is
 * missing. The permission check counts any SDK below S as granted, and safeName returns null
 * instead of a name whenever access is refused.
 */
package com.allavio.print.utils

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat

private const val BLUETOOTH_EXT_TAG = "BluetoothDeviceExt"

fun hasBluetoothConnectPermission(context: Context?): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        return true
    }
    // On S and later, a null context cannot be checked, so it is reported as not granted.
    if (context == null) {
        return false
    }
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.BLUETOOTH_CONNECT
    ) == PackageManager.PERMISSION_GRANTED
}

@SuppressLint("MissingPermission")
fun BluetoothDevice.safeName(context: Context? = null): String? {
    // With a null context the check is skipped, and a missing permission is handled by catching
    // the SecurityException below.
    if (context != null && !hasBluetoothConnectPermission(context)) {
        return null
    }
    return try {
        this.name
    } catch (e: SecurityException) {
        Log.w(
            BLUETOOTH_EXT_TAG,
            "Unable to read bluetooth name, missing BLUETOOTH_CONNECT permission.",
            e
        )
        null
    }
}
