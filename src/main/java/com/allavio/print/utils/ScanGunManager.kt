package com.allavio.print.utils

import android.view.KeyEvent
import com.allavio.base.utils.UniAppManager

/**
 * Gathers what a scan gun types (it works as a keyboard) into one scan, ended by Enter, and hands
 * each scan to the listener.
 */
class ScanGunManager {
    companion object {
        private var onScanDataReceived: ((String) -> Unit)? = null
        private val buffer = StringBuilder()

        /** null stops the delivery. */
        @JvmStatic
        fun setOnScanDataReceived(listener: ((String) -> Unit)?) {
            onScanDataReceived = listener
        }

        /** Takes one key of the scan gun; true when it was used. */
        @JvmStatic
        fun onKeyEvent(event: KeyEvent): Boolean {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (buffer.isEmpty()) return false
                onScanData(buffer.toString())
                buffer.setLength(0)
                return true
            }
            val c = event.unicodeChar
            if (c == 0) return false
            buffer.append(c.toChar())
            return true
        }

        /** Hands a whole scan to the listener and to the mini-programs that listen for scans. */
        @JvmStatic
        fun onScanData(data: String) {
            onScanDataReceived?.invoke(data)
            UniAppManager.sendScanData(data)
        }
    }
}
