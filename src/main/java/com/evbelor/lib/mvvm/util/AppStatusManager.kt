package com.evbelor.lib.mvvm.util

/**
 * Tells whether the process was started for the launch screen ([setAppStatusNormal], called by the
 * splash screen) or was recreated by the system straight into a later screen after it had been
 * killed; in the latter case the screens relaunch the app from [splashPath].
 */
object AppStatusManager {
    private const val STATUS_KILLED = -1
    private const val STATUS_NORMAL = 1

    private var appStatus = STATUS_KILLED

    /** Route of the launch screen. */
    var splashPath: String = ""

    fun setAppStatusNormal() {
        appStatus = STATUS_NORMAL
    }

    fun appStatusIsKilled(): Boolean = appStatus == STATUS_KILLED
}
