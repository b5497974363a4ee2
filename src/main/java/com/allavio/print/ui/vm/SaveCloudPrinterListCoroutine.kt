/*
 * Syncs the local cloud printer rows (connectType 2) with the list passed in. Each printer becomes
 * a LocalConnectDeviceInfo built from the list entry, the cached model JSON and a status request
 * that is awaited before moving to the next printer. Each row is upserted, then stored cloud rows
 * whose serial is not in the list are deleted. The view model reloads only after both steps.
 */
package com.allavio.print.ui.vm

import com.drake.net.Post
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.convert.GsonConverter
import com.allavio.base.utils.GsonUtil
import com.allavio.print.data.bean.CloudPrinterInfo
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.data.protocol.response.data.CloudDeviceStatus
import com.allavio.provider.common.App
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.litepal.LitePal

/**
 * 保存云打印机设备协程类
 */
internal class SaveCloudPrinterListCoroutine(
  private val printers: List<CloudPrinterInfo>,
  private val viewModel: ConnectViewModel,
) {

  suspend operator fun invoke(scope: CoroutineScope) {
    // This snapshot is read before any upsert and is used only by the delete step at the end.
    LitePal.where("connectType = ?", "2")
      .find(LocalConnectDeviceInfo::class.java)
      .also { devices ->
        val printerSns = printers
          .map { it.sn }
          .toSet()

        printers.forEach { cloud ->
          val printerCloudInfo = LitePal.where(
            "modelName = ?", cloud.model
          ).findFirst(CloudDeviceInfo::class.java)
          val value = App.userEntity.value
          val connectDevice = LocalConnectDeviceInfo()
          // With no cached model row, "{}" gives a PrinterBean that has no fields filled from
          // JSON, so the icon and print params fall back to that bean's defaults.
          val printerBean =
            GsonUtil.getInstance().fromJson(printerCloudInfo?.json ?: "{}", PrinterBean::class.java)
          connectDevice.nickname = cloud.name
          connectDevice.deviceAddress = cloud.sn
          connectDevice.deviceName = cloud.model
          connectDevice.connectType = 2
          connectDevice.printerName = cloud.model
          // This is true only when the kept device's address equals this serial; a null kept
          // device gives false.
          connectDevice.isConnect = DeviceHelper.getDeviceKeep()?.address == cloud.sn
          connectDevice.deviceIcon = printerBean.printerPreview
          val params = AtlasRequestMap.create(
            "File",
            "getHmSingleEquipmentStatus",
            "userId" to value?.userId,
            "sn" to cloud.sn
          )
          // If the status request fails, the row is still saved, but without deviceInfo or status
          // fields.
          try {
            val status = scope.Post<CloudDeviceStatus>("/api/tem.distInterface/distData") {
              json(params)
              converter = GsonConverter()
            }.await()
            DeviceInfo(2).also { deviceInfo ->
              deviceInfo.name = cloud.model
              deviceInfo.address = cloud.sn
              deviceInfo.printerName = cloud.model
              deviceInfo.deviceImageUrl = connectDevice.deviceIcon
              deviceInfo.printerBean = printerBean
              deviceInfo.statusValue = status.status
              deviceInfo.updatePrintParams()
              connectDevice.deviceInfo = GsonUtil.getInstance().toJson(deviceInfo)
            }
            connectDevice.statusValue = status.status
            connectDevice.statusMsg = status.message
          } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled scope stops the loop instead of being logged
            // by the generic catch below.
            throw e
          } catch (e: Exception) {
            e.printStackTrace()
          }
          // Keying on serial plus type 2 makes repeated syncs update the same row rather than add
          // duplicates.
          connectDevice.saveOrUpdate("deviceAddress = ? and connectType=?",
          cloud.sn,
          "2")
        }
        // 删除本地已不在云端列表中的云打印机
        devices.filter {
          it.deviceAddress !in printerSns && it.connectType == 2
        }.forEach { it.delete() }
      }
    // This runs after the upserts and deletes, so the reloaded list reflects both.
    viewModel.getCloudPrinterDeviceList()
  }


}
