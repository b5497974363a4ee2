/*
 * Shows the call order for the launcher flow: first register a result launcher on the activity,
 * then pass its key to ConnectManager.open with TYPE_LAUNCHER. The registration callback logs
 * according to the result code on every result, while the callback passed to open fires once for
 * this launch.
 */
package com.allavio.print.utils

import android.app.Activity
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.LogUtils

// 使用 ComponentActivity 作为通用 Activity 类
class ConnectManagerHelper {
    companion object {
        fun example(activity: ComponentActivity) {
            // Registration must come before open. Without a registered key, startWithLauncher logs
            // an error and starts nothing.
            val launcherKey = activity.registerConnectLauncher { result ->
                when (result.resultCode) {
                    Activity.RESULT_OK -> {
                        LogUtils.d("连接成功")
                    }
                    Activity.RESULT_CANCELED -> {
                        LogUtils.d("连接取消")
                    }
                    else -> {
                        LogUtils.d("其他结果: ${result.resultCode}")
                    }
                }
            }

            ConnectManager.open(
                context = activity,
                map = mutableMapOf("key" to "value"),
                type = ConnectManager.TYPE_LAUNCHER,
                launcherKey = launcherKey,
                callback = { result ->
                    LogUtils.d("额外回调: ${result.resultCode}")
                }
            )
        }
    }
}
