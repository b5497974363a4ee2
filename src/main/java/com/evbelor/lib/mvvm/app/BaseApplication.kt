package com.evbelor.lib.mvvm.app

import android.app.Application

/**
 * Base application of the MVVM library. [sPrepareExit] is set when the user leaves the app from
 * the task root by pressing back twice.
 */
open class BaseApplication : Application() {
    companion object {
        @JvmField
        var sPrepareExit = false
    }
}
