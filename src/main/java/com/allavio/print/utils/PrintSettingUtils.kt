/*
 * Reads and changes printer settings for the connected device. The current printer name comes from
 * live device info or the kept device record. That name keys the PrinterSettingData rows that
 * getPrintSettingData loads from LitePal, and when no rows match, the function adopts unnamed rows
 * or saves a default. changePaperType pauses the DeviceService status check, sends a paper-type
 * command in the printer's command language, then restarts the check.
 */
package com.allavio.print.utils

import NorneZo.HPRTPrinterHelper

import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData

import org.litepal.LitePal

object PrintSettingUtils {
    fun getCurrentPrinterName(): String? {
        // Live device info is preferred; the kept device record is consulted only when that info
        // or its printerName is null, and a blank name from either source is reported as null.
        val deviceInfo = App.deviceInfo.value
        val printerName = deviceInfo?.printerName ?: (DeviceHelper.getDeviceKeep()?.printerName)
        if (printerName.isNullOrBlank()) {
            return null
        } else {
            return printerName
        }
    }

    fun changePaperType(deviceInfo: DeviceInfo? , paperType: Int) {
        // Status checking is stopped before any command is written and restarted afterwards on
        // every path, including the CPCL one that sends nothing.
        DeviceService.stopCheckStatus()
        // The A200U call takes 1 - paperType: 0 becomes 1, 1 becomes 0, and 2 or 3 become -1 or
        // -2.
        if (isA200U()) {
            // A200U的纸张类型取值与paperType相反
            HPRTPrinterHelper.setA200UPaperType(1 - paperType)
        } else {
            // The command language comes from deviceInfo.instruct; a null deviceInfo or an
            // unlisted language sends no command.
            if ("TSPL" == deviceInfo?.instruct) {
                //TSC
                when (paperType) {
                    // In TSPL, types 0 and 3 and unknown values send the same gap command; only 1
                    // and 2 differ.
                    0 -> {
                        //间隙纸
                        HPRTPrinterHelper.PrintData("GAP 1,0\r\n".toByteArray())
                    }
                    1 -> {
                        //连续纸
                        HPRTPrinterHelper.PrintData("GAP 0,0\r\n".toByteArray())
                    }
                    2 -> {
                        //黑线纸
                        HPRTPrinterHelper.PrintData("BLINE 2,0\r\n".toByteArray())
                    }
                    3 -> {
                        //定孔纸
                        HPRTPrinterHelper.PrintData("GAP 1,0\r\n".toByteArray())
                    }
                    else -> {
                        HPRTPrinterHelper.PrintData("GAP 1,0\r\n".toByteArray())
                    }
                }
            } else if ("CPCL" == deviceInfo?.instruct) {
                //CPCL
            } else if ("ZPL" == deviceInfo?.instruct) {
                //ZPL
                when (paperType) {
                    // In ZPL, types 0 and 3 and unknown values share one command string; 1 and 2
                    // each send their own.
                    0 -> {
                        //间隙纸
                        HPRTPrinterHelper.PrintData("^XA\n^MNW%lu\n^XZ\n".toByteArray())
                    }
                    1 -> {
                        //连续纸
                        HPRTPrinterHelper.PrintData("^XA\r\n^LL%lu\r\n^MNN\r\n^XZ\r\n".toByteArray())
                    }
                    2 -> {
                        //黑线纸
                        //Set Mark Paper
                        HPRTPrinterHelper.PrintData("^XA\n^MNM%lu\n^XZ\n".toByteArray())
                    }
                    3 -> {
                        //定孔纸
                        HPRTPrinterHelper.PrintData("^XA\n^MNW%lu\n^XZ\n".toByteArray())
                    }
                    else -> {
                        HPRTPrinterHelper.PrintData("^XA\n^MNW%lu\n^XZ\n".toByteArray())
                    }
                }
            }
        }
        DeviceService.startCheckStatus()
    }


    fun isA200U(): Boolean {
        val deviceInfo = App.deviceInfo.value
        // A200U detection rests on the printerBean's needShowRightSpace flag; a missing device or
        // bean counts as not A200U.
        return deviceInfo?.printerBean?.needShowRightSpace == true
    }

    fun isTL31W(): Boolean {
        return DeviceHelper.getDeviceKeep()?.isTL31W == true
    }

    fun isD25RBT(): Boolean {
        return DeviceHelper.getDeviceKeep()?.isD25RBT == true
    }

    /** The same list as [getPrintSettingData], read as a property. */
    val printSettingData: MutableList<PrinterSettingData>
        /**
         * The JVM name differs from getPrintSettingData so that the property getter and the
         * function do not clash; each read runs a fresh database query.
         */
        @JvmName("printSettingDataList") get() = getPrintSettingData()

    fun getPrintSettingData(): MutableList<PrinterSettingData> {
        //默认使用当前连接打印机的打印设置
        val printerName = getCurrentPrinterName()
        // With no current printer name, every stored row is returned, whatever printer it belongs
        // to.
        var printSettingDataList = if (printerName.isNullOrEmpty()) {
            LitePal.findAll(PrinterSettingData::class.java)
        } else {
            LitePal.where("printerName = ?", printerName).find(PrinterSettingData::class.java)
        }
        // Rows are adopted only when a printer name is known; each unnamed row is saved under that
        // name, so later calls find it directly.
        if (printSettingDataList.isEmpty() && !printerName.isNullOrEmpty()) {
            //如果当前打印机的打印设置为空，则将未设置打印机名称的打印设置以当前打印机名称重新保存一遍
            printSettingDataList =
                LitePal.where("printerName is null or printerName = ''").find(PrinterSettingData::class.java)
            if (printSettingDataList.isNotEmpty()) {
                printSettingDataList.forEach {
                    it.printerName = printerName
                    it.save()
                }
            }
        }
        return if (printSettingDataList.isEmpty()) {
            val deviceInfo = App.deviceInfo.value
            val loadingPosition = deviceInfo?.printerBean?.loadingPosition
            // The default paper position is the first comma-separated number of loadingPosition,
            // e.g. "3, 1" gives 3; a missing or non-numeric value gives 1.
            val type = loadingPosition?.split(",")?.firstOrNull()?.trim()?.toIntOrNull() ?: 1
            mutableListOf(
                PrinterSettingData(
                    printPaperPosition = type,
                    printerName = printerName
                ).apply {
                    save()
                    create = false
                }
            )
        } else {
            // create is set to false on every returned row, whether new or loaded, after any save.
            printSettingDataList.forEach { it.create = false }
            printSettingDataList
        }.apply {
            // For an A200U, printPaperPosition is set to 2 on every returned row in memory only;
            // this change is not saved.
            if (isA200U()) {
                forEach { it.printPaperPosition = 2 }
            }
        }
    }

}
