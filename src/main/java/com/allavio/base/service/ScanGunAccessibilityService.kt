package com.allavio.base.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.allavio.print.utils.ScanGunManager

/**
 * Accessibility service the user turns on so the app hears a connected scan gun; [isRunning]
 * tells whether the system has it running.
 */
class ScanGunAccessibilityService : AccessibilityService() {

    override fun onServiceConnected() {
        super.onServiceConnected()
        running = true
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    /** The keys the scan gun types (the service asks to filter key events) go to the scan-gun manager. */
    override fun onKeyEvent(event: KeyEvent): Boolean = ScanGunManager.onKeyEvent(event)

    override fun onInterrupt() {}

    override fun onUnbind(intent: Intent?): Boolean {
        running = false
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }

    companion object {
        @Volatile
        private var running = false

        @JvmStatic
        fun isRunning(): Boolean = running
    }
}
