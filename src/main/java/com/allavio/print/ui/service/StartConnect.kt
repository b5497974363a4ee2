/*
 * Polls to reconnect the last used printer from App.lastConnectDeviceInfo for as long as
 * isAutoConnect stays true. A pass skips connecting when DeviceHelper already keeps a device, when
 * the stored disConnectSelf flag is set, or during the first five seconds if the device info list
 * has not updated. Otherwise it connects by Bluetooth, by Wi-Fi or through a cloud status request,
 * chosen by connectType. On success it keeps and publishes the device and posts events.
 */
package com.allavio.print.ui.service

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.convert.GsonConverter
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.data.protocol.response.data.CloudDeviceStatus
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.model.remote.AtlasRequestMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.litepal.LitePal

internal suspend fun AutoConnectService.startConnect(binder: AutoConnectService.AutoConnectBinder) =
    coroutineScope {
        // Setting isAutoConnect to false elsewhere ends the loop at its next check, after the
        // current pass and its wait.
        isAutoConnect = true

        val startTime = System.currentTimeMillis()
        while (isAutoConnect) {
            // With no last device recorded, a pass does nothing but wait the five seconds at the
            // bottom.
            App.lastConnectDeviceInfo.value?.let {
                var deviceInfo = DeviceInfo(it.connectType)
                deviceInfo.name = it.name
                deviceInfo.address = it.address
                deviceInfo.printerVendor = it.printerVendor

                // Both flags are reread from SPUtils on each pass, so changes stored elsewhere
                // take effect on the next iteration.
                val connect = SPUtils.getInstance().getBoolean("is_connect_activity", false)
                val deviceKeep = DeviceHelper.getDeviceKeep()
                disConnect = SPUtils.getInstance().getBoolean("disConnectSelf", false)

                binder.logD("AutoConnectService topActivity is GConnectActivity -> $connect")

                // A connection is tried only when no device is kept; otherwise the pass just logs
                // the kept device.
                if (deviceKeep == null) {

                    val pastTime = System.currentTimeMillis() - startTime

                    // A self-requested disconnect blocks reconnecting; return@let leaves only the
                    // let block, so the pass still waits 200 ms plus the 5000 ms below.
                    if (disConnect) {
                        delay(200)
                        return@let
                    }

                    // Proceeds once the device info list has updated or more than 5000 ms have
                    // passed since startTime: at 3000 ms with no update the pass waits and
                    // retries, and at 6000 ms it connects anyway.
                    if (!(App.isUpdateDeviceInfoList.value != true && pastTime <= 5000)) {
                        // No attempt is made while the stored is_connect_activity flag is true.
                        if (!connect) {
                            binder.logD("AutoConnectService 开始连接 -> ${it.name}")
                            // connectType picks the route: 0 Bluetooth, 1 Wi-Fi, 2 cloud status
                            // query; any other value counts as a failure.
                            var isSuccess: Boolean = when (it.connectType) {
                                0 -> {
                                    PrintManagerFacade.getInstance()
                                        .connectBluetoothNoFailEvent(deviceInfo, true)
                                }
                                1 -> {
                                    PrintManagerFacade.getInstance().connectWifi(deviceInfo)
                                }
                                2 -> {
                                    deviceInfo.sn = it.address
                                    deviceInfo.printerName = it.name
                                    // update print params from the stored cloud device info
                                    val list = LitePal.where("modelName = ?", it.name).find(
                                        CloudDeviceInfo::class.java
                                    )
                                    // Print parameters come from the first stored cloud record's
                                    // JSON when one exists; otherwise this step is skipped.
                                    list.firstOrNull()?.let {
                                        it.json?.let {
                                            deviceInfo.printerBean =
                                                GsonUtils.fromJson(it, PrinterBean::class.java)
                                            deviceInfo.updatePrintParams()
                                        }
                                    }
                                    // Without a user id, the cloud route fails without making a
                                    // network call.
                                    if (App.userId.isNotEmpty()) {
                                        var userinfo: UserInfo? = App.userEntity.value
                                        var parma = AtlasRequestMap.create(
                                            "File",
                                            "getHmSingleEquipmentStatus",
                                            "userId" to userinfo?.userId,
                                            "sn" to it.address
                                        )
                                        // The cloud device counts as connected when the server
                                        // reports it online; any exception from the request
                                        // becomes a failure.
                                        try {
                                            val statusS = Post<CloudDeviceStatus>(
                                                "/api/tem.distInterface/distData"
                                            ) {
                                                json(parma)
                                                converter = GsonConverter()
                                            }.await()
                                            deviceInfo.statusValue = statusS.status
                                            statusS.isOnline
                                        }catch (e: Exception){
                                            false
                                        }
                                    }else {
                                        false
                                    }
                                }
                                else -> false
                            }

                            // On success the device is kept, which makes later passes skip
                            // connecting; it is then published through App.deviceInfo and
                            // announced with both a ConnectEvent and a ConnectionEvent.
                            if (isSuccess) {
                                binder.logD("AutoConnectService connect success -> ${deviceInfo.name}")
                                deviceInfo.updatePrintParams()
                                DeviceHelper.setDeviceKeep(deviceInfo)
                                App.deviceInfo.postValue(deviceInfo)
                                val connectEvent = ConnectEvent()
                                connectEvent.connect = true
                                connectEvent.deviceName = deviceInfo.name
                                connectEvent.connectType = deviceInfo.connectType
                                EventBus.getDefault().post(connectEvent)
                                EventBus.getDefault().post(ConnectionEvent(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS")))
                            }else {
                                binder.logD("AutoConnectService connect fail")
                            }
                        }
                    } else {
                        delay(200)
                        return@let
                    }
                } else {
                    binder.logD("AutoConnectService 已连接 -> ${deviceKeep.name}")
                }
            }
            // Each pass ends with a five-second wait, so attempts repeat every five seconds while
            // auto-connect stays on.
            delay(5000)
        }
    }
