package com.allavio.base.utils

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ShellUtils

// Ping网络工具类
class PingUtils {

    interface OnPingListener {
        // Ping不通
        fun onPingFailed()

        // Ping通
        fun onPingSuccess()
    }

    companion object {
        // Ping 阿里DNS 223.5.5.5
        fun checkNetWork(onPingListener: OnPingListener) {
            // Listeners run on this background thread, not the main thread.
            val thread = Thread {
                try {
                    // 64-byte payload, one-second deadline. The address is a setting ("ping_host"),
                    // so a test run points it at this machine.
                    val command = String.format("ping -s 64 -w 1 %s", SPUtils.getInstance().getString("ping_host", "223.5.5.5"))
                    val result = ShellUtils.execCmd(command, false)
                    // Exit code 0 means a reply arrived; any other code or exception counts as
                    // failure.
                    if (result.result == 0) {
                        onPingListener.onPingSuccess()
                    } else {
                        onPingListener.onPingFailed()
                    }
                } catch (e: Exception) {
                    onPingListener.onPingFailed()
                }
            }
            thread.start()
        }
    }
}
