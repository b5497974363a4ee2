/*
 * Reads a connected printer's settings into a DeviceInfo and then announces that the connection
 * has succeeded. It pauses the periodic status polling, marks the helper as connecting and clears
 * its read buffer. It then walks the template parameters, dispatching on commandType and then
 * commandValue or paramType, and decodes each reply into density, speed, paper type, dpi and
 * instruction set. After that come printer-specific overrides, fallback queries for printers
 * marked supportV1, and NFC/RFID and status-block parsing. Finally it stores the device, posts a
 * connection event and runs follow-up checks; the finally block always restores the idle state and
 * restarts polling.
 */
package com.allavio.provider.common

import NorneZo.HPRTPrinterHelper
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.drake.net.utils.withIO
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.service.DeviceService
import org.greenrobot.eventbus.EventBus
import utils.ByteUtils

/**
 * 更新设备信息
 *
 * @param deviceInfo 设备信息
 */
suspend fun updateDeviceInfoByPrinter(deviceInfo: DeviceInfo) {
    // Exceptions are only printed here, so the caller never sees a failure, and the success event
    // and follow-up checks are then skipped; the finally block still runs and re-enables polling
    // in every case.
    try {
        //停止打印机定时查询状态
        DeviceService.stopCheckStatus()
        //设置连接中
        HPRTPrinterHelper.setConnectState(1)
        //清空缓存
        HPRTPrinterHelper.cleanRead()
        // When this flag is true, each binary read in commandType "1" is done twice with a buffer
        // clear in between, and only the second reply is kept.
        val isSlowConnect = deviceInfo.printerBean?.printerResponseSlow ?: false
        val printerBean = deviceInfo.printerBean
        //读模板所有参数指令
        printerBean?.params?.forEach { param ->
            when (param.commandType) {
                "0" -> {
                }

                "1" -> {
                    // commandType "1" holds binary replies keyed by commandValue; "215" and
                    // unknown values read nothing.
                    when (param.commandValue) {
                        "215" -> {
                        }
                        //浓度
                        "203" -> {
                            // withIO函数来在IO协程里执行这个阻塞操作
                            var readBytes: ByteArray = withIO { param.readValueBytes() }
                            // A slow printer's first reply can be left over from an earlier
                            // request, so the read buffer is cleared and the request repeated.
                            if (isSlowConnect) {
                                HPRTPrinterHelper.cleanRead()
                                readBytes = withIO { param.readValueBytes() }
                            }
                            // Decoding the density bytes is left to App.resetDensity, which also
                            // receives the param and the device.
                            App.resetDensity(readBytes, param, deviceInfo)
                        }
                        //速度
                        "202" -> {
                            var readBytes: ByteArray = withIO { param.readSpeedBytes() }
                            if (isSlowConnect) {
                                HPRTPrinterHelper.cleanRead()
                                readBytes = withIO { param.readSpeedBytes() }
                            }
                            App.resetSpeed(readBytes, param, deviceInfo)
                        }
                        "206" -> {
                            //纸张类型
                            var readBytes: ByteArray = withIO { param.readPaperTypeBytes() }
                            if (isSlowConnect) {
                                HPRTPrinterHelper.cleanRead()
                                readBytes = withIO { param.readPaperTypeBytes() }
                            }
                            // Only the first reply byte is used, compared as its signed decimal
                            // string against hashList: byte 2 becomes "2", and a byte above 127
                            // appears negative, such as "-1". With no match or an empty reply,
                            // paperType keeps its previous value.
                            if (readBytes.isNotEmpty()) {
                                val byte = readBytes[0]
                                param.hashList.forEach {
                                    if (it.hashValue == byte.toString()) {
                                        deviceInfo.paperType = byte.toInt()
                                    }
                                }
                            }
                        }
                        "253" -> {
                            //dpi
                            val templateDpi = printerBean.dpi.split(",")
                            var readBytes: ByteArray = withIO { param.readDpiBytes() }
                            if (isSlowConnect) {
                                HPRTPrinterHelper.cleanRead()
                                readBytes = withIO { param.readDpiBytes() }
                            }
                            if (readBytes.isNotEmpty()) {
                                // The dpi comes from the first two reply bytes, decoded by
                                // ByteUtils.bytes2ToInt_l_and.
                                deviceInfo.printerDpi = ByteUtils.bytes2ToInt_l_and(readBytes, 0)
                                // A missing, non-numeric or zero head width leaves
                                // printerHeadWidth and dpm at their previous values.
                                if (!TextUtils.isEmpty(printerBean.printHeadWidthMm)) {
                                    val headWidth =
                                        printerBean.printHeadWidthMm.toFloatOrNull()
                                            ?: 0f
                                    if (headWidth != 0f) {
                                        // Millimetres are converted to dots through 25.4 mm per
                                        // inch: a 48 mm head at 203 dpi gives 48*203/25.4 = 383.6,
                                        // truncated to 383 dots, and dpm = 203/25.4 ≈ 7.99 dots
                                        // per mm.
                                        deviceInfo.printerHeadWidth =
                                            (headWidth * deviceInfo.printerDpi / 25.4f).toInt()
                                        deviceInfo.dpm = deviceInfo.printerDpi / 25.4f
                                    }
                                }
                            }
                        }

                        "312" -> {
                            //指令集
                            var readBytes: ByteArray = withIO { param.readTypeBytes() }
                            if (isSlowConnect) {
                                HPRTPrinterHelper.cleanRead()
                                readBytes = withIO { param.readTypeBytes() }
                            }
                            if (readBytes.isNotEmpty()) {
                                param.hashList.forEach {
                                    // The entry's hashName is used, or its hashValue if the name
                                    // is null; if several entries match, the last one wins.
                                    if (it.hashValue == readBytes[0].toString()) {
                                        val instruct = it.hashName ?: it.hashValue
                                        deviceInfo.instruct = instruct
                                    }
                                }
                                // The numeric fallback applies only while instruct is still empty,
                                // including a value left over from before this call. Codes 0 to 4
                                // map to fixed names, and any other code leaves instruct empty.
                                if (deviceInfo.instruct.isNullOrEmpty()) {
                                    when (readBytes[0].toInt()) {
                                        0 -> {
                                            deviceInfo.instruct = "CPCL"
                                        }

                                        1 -> {
                                            deviceInfo.instruct = "TSPL"
                                        }

                                        2 -> {
                                            deviceInfo.instruct = "ZPL"
                                        }

                                        3 -> {
                                            deviceInfo.instruct = "ESC"
                                        }

                                        4 -> {
                                            deviceInfo.instruct = "ESC_POLI"
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                "2" -> {
                    // commandType "2" settings come back as text; deleteZeroByte strips zero bytes
                    // before the string is parsed or compared.
                    when (param.commandValue) {
                        "dpi" -> {
                            val readBytes = withIO { param.readSettingValue() }
                            val dpiString = String(HPRTPrinterHelper.deleteZeroByte(readBytes))
                            val dpi = dpiString.toIntOrNull()
                            // An unparsable reply defaults the dpi to 203, and the head width is
                            // then derived exactly as in the binary "253" case.
                            deviceInfo.printerDpi = dpi ?: 203
                            if (!TextUtils.isEmpty(printerBean.printHeadWidthMm)) {
                                val headWidth =
                                    printerBean.printHeadWidthMm.toFloatOrNull() ?: 0f
                                if (headWidth != 0f) {
                                    deviceInfo.printerHeadWidth =
                                        (headWidth * deviceInfo.printerDpi / 25.4f).toInt()
                                    deviceInfo.dpm = deviceInfo.printerDpi / 25.4f
                                }
                            }
                        }

                        "media_sensor" -> {
                            val readBytes = withIO { param.readSettingValue() }
                            val mediaSensorString = String(HPRTPrinterHelper.deleteZeroByte(readBytes))
                            // The paper type codes match the rest of the function: continuous 0,
                            // black mark 1, gap 2. Any other text leaves paperType unchanged.
                            when (mediaSensorString) {
                                "gap" -> {
                                    //间隙纸
                                    deviceInfo.paperType = 2
                                }

                                "black mark" -> {
                                    //黑标纸
                                    deviceInfo.paperType = 1
                                }

                                "continuous" -> {
                                    //连续纸
                                    deviceInfo.paperType = 0
                                }
                            }
                        }

                        "speed" -> {
                            val readBytes = withIO { param.readSettingValue() }
                            val speedString = String(HPRTPrinterHelper.deleteZeroByte(readBytes))
                            val speed = speedString.toIntOrNull()
                            // An unparsable speed becomes 0, which later triggers the supportV1
                            // speed query.
                            deviceInfo.speed = speed ?: 0
                        }

                        "density" -> {
                            val readBytes = withIO { param.readSettingValue() }
                            val densityString = String(HPRTPrinterHelper.deleteZeroByte(readBytes))
                            val density = densityString.toIntOrNull()
                            // An unparsable density becomes 0, which later triggers the supportV1
                            // density query.
                            deviceInfo.density = density ?: 0
                        }

                        "ppl" -> {
                            //指令集
                            val bytes = withIO { param.readPplBytes() }
                            // The ppl text must equal a hashValue exactly; otherwise instruct
                            // keeps whatever was set before.
                            val ppl = String(HPRTPrinterHelper.deleteZeroByte(bytes))
                            param.hashList.forEach {
                                if (it.hashValue == ppl) {
                                    val instruct = it.hashName ?: it.hashValue
                                    deviceInfo.instruct = instruct
                                }
                            }
                        }
                    }
                }

                "3" -> {
                }

                "4" -> {
                    // commandType "4" dispatches on paramType instead of commandValue.
                    when (param.paramType) {
                        "312" -> {
                            val readBytes = withIO { param.readDataBytes() }
                            if (readBytes.isNotEmpty()) {
                                val value = readBytes[0].toString()
                                param.hashList.forEach {
                                    if (it.hashValue == value) {
                                        // The value must both appear in hashList and be "1", "3"
                                        // or "2". ESC ("1" or "3") gives Sunmi printers paper type
                                        // 0, and TSPL ("2") gives them paper type 2.
                                        when (value) {
                                            "1", "3" -> { //esc
                                                deviceInfo.instruct = "ESC"
                                                if (deviceInfo.printerVendor == DeviceInfo.VENDOR_SUNMI) {
                                                    deviceInfo.paperType = 0
                                                }
                                            }

                                            "2" -> { //tspl
                                                deviceInfo.instruct = "TSPL"
                                                if (deviceInfo.printerVendor == DeviceInfo.VENDOR_SUNMI) {
                                                    deviceInfo.paperType = 2
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        //需要单独读取D31S的指令
        if (deviceInfo.printerBean?.isD31S == true) {
            // This config block is read after the loop, so it overrides speed, density and paper
            // type read earlier. Any non-zero paper type is treated as 2, the gap code.
            val readBytes = withIO { deviceInfo.readD31SBytes() }
            val printerConfig = HPRTPrinterHelper.getConfig(readBytes)
            deviceInfo.speed = printerConfig.printSpeed
            deviceInfo.density = printerConfig.printDensity
            deviceInfo.paperType = if (printerConfig.paperType == 0) 0 else 2
        }

        // A speed of 0 means nothing usable was read, so printers marked supportV1 are asked via
        // getHeadControlMethod.
        if (deviceInfo.speed == 0 && deviceInfo.printerBean?.supportV1 == true) {
            deviceInfo.speed = HPRTPrinterHelper.getHeadControlMethod()
        }
        // This is a var because a UID of "FFFFFFFF" is read again further down. Non-RFID devices
        // keep it null, which also disables the consumable checks below.
        var nfcUid = if (deviceInfo.isRfid) {
            HPRTPrinterHelper.getNfcUid()
        } else {
            null
        }
        //是否支持泡理
        deviceInfo.setSupportPooli(
            nfcUid != null ||
                    deviceInfo.instruct == "ESC_POLI" ||
                    deviceInfo.isTL31W
        )

        //读到NFC UID或需要显示电量时查询打印机状态
        val shouldCheckElectricQuantity =
            nfcUid != null || (deviceInfo.printerBean?.showElectricQuantity ?: false)
        //打印机状态
        var printerStatus: ByteArray? = null
        // The status block is only requested when a UID was read or the battery level is shown,
        // and it is only parsed when longer than 8 bytes. Bytes 0-1 hold the status, byte 3 the
        // battery, bytes 4-5 the auto-shutdown time and byte 6 the density; this density overrides
        // earlier values.
        if (shouldCheckElectricQuantity) {
            //打印机状态
            printerStatus = HPRTPrinterHelper.getPrintStatusNotFilter(1)
            //状态长度
            if (printerStatus != null && printerStatus.size > 8) {
                //状态
                val readBytes = ByteArray(2)
                // The two-byte buffer is reused for the auto-shutdown field below.
                System.arraycopy(printerStatus, 0, readBytes, 0, 2)
                deviceInfo.statusValue = ByteUtils.bytes2ToInt_l(readBytes, 0)
                val status = PrinterStatus(deviceInfo.statusValue)
                App.printerStatus.postValue(status)
                //电量
                deviceInfo.battery = printerStatus[3].toInt()
                //自动关机
                System.arraycopy(printerStatus, 4, readBytes, 0, 2)
                deviceInfo.autoShutDownTime = ByteUtils.bytes2ToInt_l(readBytes, 0)
                //浓度
                deviceInfo.density = printerStatus[6].toInt()
                Log.d("device", "状态->" + deviceInfo.statusValue)
                Log.d("device", "电量->" + deviceInfo.battery)
                Log.d("device", "自动关机时间->" + deviceInfo.autoShutDownTime)
                Log.d("device", "浓度->" + deviceInfo.density)
                App.showBottomDeviceState(status)

                // T20 paper byte: 0 → 0 (continuous), 1 → 2 (gap), 2 → 1 (black mark), and
                // anything else → -1, which lets the supportV1 query below replace it.
                if (deviceInfo.isT20) {
                    val byte = printerStatus[7]
                    deviceInfo.paperType = when (byte) {
                        0.toByte() -> {
                            0
                        }

                        1.toByte() -> {
                            2
                        }

                        2.toByte() -> {
                            1
                        }

                        else -> {
                            -1
                        }
                    }

                }
            }
        }
        // For MT-series printers, the callback shows the bottom state only when it receives a
        // non-null, abnormal status.
        if (deviceInfo.isMTSeries) {
            App.updateMtSeriesInfo(deviceInfo) { status ->
                if (status != null && !status.isNormal) {
                    App.showBottomDeviceState(status)
                }
            }
        }
        // A paper type of -1 can only come from the T20 mapping above, since no other branch in
        // this function sets it.
        if (deviceInfo.paperType == -1 && deviceInfo.printerBean?.supportV1 == true) {
            deviceInfo.paperType = HPRTPrinterHelper.getPaperTypeV1()
        }

        // Zero or negative density, for example an unparsable text reply or a zero status byte,
        // falls back to getDensity on supportV1 printers.
        if (deviceInfo.density <= 0 && deviceInfo.printerBean?.supportV1 == true) {
            deviceInfo.density = HPRTPrinterHelper.getDensity()
        }

        // A UID of "FFFFFFFF" is re-read once, and the second result is used as it is.
        if ("FFFFFFFF" == nfcUid) {
            nfcUid = HPRTPrinterHelper.getNfcUid()
        }
        // Consumable checks need both a UID and a status reply. The statusValue used below comes
        // from the parse above, or keeps its earlier value if the reply had 8 or fewer bytes.
        if (nfcUid != null && printerStatus != null) {
            // The all-zero UID switches consumable checking off.
            if (nfcUid == "00000000") {
                //RFID不限制使用
                deviceInfo.isCheckConsumables = false
            } else {
                deviceInfo.isCheckConsumables = true
                //打印机状态长度
                if (printerStatus.size > 3) {
                    val status = PrinterStatus(deviceInfo.statusValue)
                    Log.e("打印机状态:", status.toString())
                    App.showBottomDeviceState(status)
                    //匹配RFID模板
                    if (!status.isNoPaper && !status.isOpenCover) {
                        (HPRTPrinterHelper.getNFCTemplate())?.let {
                            App.updateRecommendTemplateInfo(it)

                        }
                    }
                }
            }
        }
        // The device is stored before the success event is posted, and the speed, T260LR and
        // template checks follow in that order; none of these run if any earlier read threw.
        DeviceHelper.setDeviceKeep(deviceInfo)
        EventBus.getDefault()
            .post(ConnectionEvent(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS")))
        //检查速度是否变化
        App.checkChangeSpeed()
        //查询一次T260LR的默认参数是否修改过
        App.checkT260LRDefaultModify(deviceInfo)
        //查询一次推荐的模板信息
        App.checkRecommendTemplateInfo()
    } catch (e: Exception) {
        // The error is only printed; no failure event is posted, and DeviceInfo may be partly
        // updated.
        e.printStackTrace()
    } finally {
        //设置空闲
        HPRTPrinterHelper.setConnectState(0)
        //启动打印机定时查询状态
        DeviceService.startCheckStatus()
    }
}
