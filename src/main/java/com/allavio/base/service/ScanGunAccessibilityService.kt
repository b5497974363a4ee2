package com.allavio.base.service

import android.accessibilityservice.AccessibilityService
import android.view.KeyEvent
import android.view.accessibility.AccessibilityEvent
import com.allavio.print.utils.ScanGunManager

/**
 * Accessibility service that listens to the keys a scan gun types in any app and hands them to
 * ScanGunManager, which joins them into scans. Key filtering is declared in its service config.
 */
class ScanGunAccessibilityService : AccessibilityService() {

    companion object {
        private var running = false

        /** The service is enabled and connected. */
        @JvmStatic
        fun isRunning(): Boolean = running
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        running = true
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return ScanGunManager.onKeyEvent(event)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    override fun onDestroy() {
        running = false
        super.onDestroy()
    }
}
