/*
 * A ThreadUtils background task that writes one info-level log entry describing a connected
 * printer. The entry holds a timestamp, the printer's name, model, serial number, firmware,
 * address and connection type. onSuccess does nothing, so running the task has no effect beyond
 * the log.
 */
package evteren.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.allavio.base.common.DeviceInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ClearLogsDeviceInfoTask(private val deviceInfo: DeviceInfo) :
    ThreadUtils.SimpleTask<Unit>() {
    override fun doInBackground() {
        try {
            val logBuilder = StringBuilder().apply {
                appendLine("=== 设备连接成功 ===")
                // The timestamp is taken when doInBackground runs, formatted with the default
                // locale.
                appendLine(
                    "连接时间: ${
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(Date())
                    }"
                )
                appendLine("打印机名称: ${deviceInfo.printerName}")
                appendLine("打印机型号: ${deviceInfo.effectName}")
                appendLine("序列号: ${deviceInfo.sn}")
                appendLine("固件版本: ${deviceInfo.firmwareVersion}")
                appendLine("MAC地址: ${deviceInfo.address}")
                // connectType 0, 1 and 2 map to Bluetooth, WiFi and cloud-printer labels; any
                // other value gets the unknown label.
                appendLine(
                    "连接方式: ${
                        when (deviceInfo.connectType) {
                            0 -> "蓝牙"
                            1 -> "WiFi"
                            2 -> "云打印机"
                            else -> "未知"
                        }
                    }"
                )
                appendLine("==================")
            }
            // The block is logged as a single message, so its lines stay together.
            LogUtils.i(logBuilder.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("记录设备信息失败", e)
        }
    }

    override fun onSuccess(result: Unit) {
    }
}
