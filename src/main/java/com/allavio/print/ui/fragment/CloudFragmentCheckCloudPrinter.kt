/*
 * Checks a cloud printer's status with the server and, when the status is 1, makes it the app's
 * active printer. The status request fills statusValue and statusMsg on the model, which is then
 * saved locally whatever the outcome. Any other status clears the active device and shows a toast
 * with the server message. On success it upserts a connection-history row, publishes it as the
 * last connection, builds a DeviceInfo with the matched printer bean, and stores its name and
 * vendor in preferences. It then closes the loading dialog and goes back.
 */
package com.allavio.print.ui.fragment

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.convert.GsonConverter
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.print.data.protocol.response.data.CloudDeviceStatus
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import kotlinx.coroutines.coroutineScope

internal suspend fun CloudFragment.checkCloudPrinter(model: LocalConnectDeviceInfo) {
    val userId = App.userEntity.value?.userId
    //查询当前设备的状态。
    val request = AtlasRequestMap.create(
        "File", "getHmSingleEquipmentStatus",
        "userId" to userId,
        "sn" to model.deviceAddress
    )
    // If the request or conversion fails, only the stack trace is printed, and statusValue and
    // statusMsg keep whatever values the model already had.
    try {
        val deviceStatus = coroutineScope {
            Post<CloudDeviceStatus>("/api/tem.distInterface/distData") {
                json(request)
                converter = GsonConverter()
            }.await()
        }
        model.statusValue = deviceStatus.status
        model.statusMsg = deviceStatus.message
    } catch (e: Exception) {
        e.printStackTrace()
    }

    //存入数据库，云打印机状态为1才记录为历史连接记录
    model.saveOrUpdate("deviceAddress = ? and connectType=?", model.deviceAddress, "2")
    // Anything other than exactly 1 counts as failure, including a status that was never set.
    if (model.statusValue != 1) {
        App.deviceInfo.postValue(null)
        DeviceHelper.setDeviceKeep(null)
        Toaster.showShort(getString(R.string.print_connect_fail) + ":" + model.statusMsg)
        return
    }
    val connectDeviceInfo = ConnectDeviceInfo()
    connectDeviceInfo.connectType = 2
    connectDeviceInfo.name = model.deviceName ?: ""
    connectDeviceInfo.address = model.deviceAddress ?: ""
    connectDeviceInfo.updateTime = System.currentTimeMillis()
    val dao = AppDatabase.buildDatabase(requireContext()).connectDeviceInfoDao()
    // The address must be non-null here, or the !! throws.
    val itemByAddress = dao.getItemByAddress(model.deviceAddress!!)
    // This upserts by address: a new row is inserted, or the existing id is copied so the update
    // overwrites that row.
    if (itemByAddress == null) {
        dao.insert(connectDeviceInfo)
    } else {
        connectDeviceInfo.id = itemByAddress.id
        dao.update(connectDeviceInfo)
    }

    App.lastConnectDeviceInfo.postValue(connectDeviceInfo)

    val deviceInfo = DeviceInfo(2)
    deviceInfo.sn = model.deviceAddress
    deviceInfo.name = model.deviceName
    deviceInfo.printerName = model.deviceName
    deviceInfo.address = model.deviceAddress
    // The printer bean lookup runs on the IO dispatcher; the rest continues in the calling
    // context.
    val printerBean = withIO {
        findPrinterBeanByModel(model)
    }
    deviceInfo.printerBean = printerBean
    deviceInfo.statusValue = model.statusValue
    // This runs after printerBean and statusValue are set on deviceInfo.
    deviceInfo.updatePrintParams()
    SPUtils.getInstance().put("lastConnectDeviceName", deviceInfo.name)
    SPUtils.getInstance().put("lastConnectPrinterVendor", deviceInfo.printerVendor)

    DeviceHelper.setDeviceKeep(deviceInfo)
    App.deviceInfo.postValue(deviceInfo)
    if (model.statusValue != 1) {
        connectViewModel.getCloudPrinterList()
        return
    }
    // The UI work is posted to the main thread because this function may resume on another
    // dispatcher.
    runMain {
        // 关闭加载提示弹窗并返回上一页
        GTipDialog.cancelAll()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
