package com.evbelor.lib.mvvm.error

import com.blankj.utilcode.util.LogUtils

/**
 * Reports an error the app met (written to the app's log, as the crash screen does).
 */
fun upload(msg: String?) {
    LogUtils.e(msg)
}
