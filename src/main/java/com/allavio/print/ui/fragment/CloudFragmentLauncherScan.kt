/*
 * Handles a scanned cloud printer. It matches the serial's first six characters against stored
 * CloudDeviceInfo rows and stops if a cloud connection with the scanned content already exists.
 * Printers whose stored JSON is not CaiNiao are bound directly. Otherwise it asks the server for
 * the device IMEI and either prompts for manual entry or continues to getCaiNiaoCode with it.
 */
package com.allavio.print.ui.fragment

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.hjq.toast.Toaster
import com.allavio.print.data.bean.PrinterBean
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import hprt.com.evteren.R
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import org.litepal.LitePal

/**
 * sn needs at least six characters, or substring(0, 6) throws.
 */
internal suspend fun CloudFragment.launcherScan(sn: String, content: String) {
    // 按序列号前六位查找云打印机信息
    val cloudDeviceInfo = LitePal.where("snList like ?", "%${sn.substring(0, 6)}%")
        .findFirst(CloudDeviceInfo::class.java) ?: kotlin.run {
        // If no stored printer matches the serial prefix, the user is told to scan again and
        // nothing else happens.
        Toaster.showShort(
            getString(R.string.base_printer_information_not_found) + "," +
                    getString(R.string.scan_code_re_recognize)
        )
        return
    }
    //查询当前设备是否已存在
    val list = LitePal.where(
        "connectType = ? and deviceAddress = ?",
        "2",
        content
    ).find(LocalConnectDeviceInfo::class.java)
    // Any existing row with connectType "2" and this content as its address stops the flow.
    if (list.isNotEmpty()) {
        Toaster.showShort(R.string.base_printer_has_been_added)
        return
    }

    // A null json skips the direct-bind check and falls through to the IMEI lookup.
    cloudDeviceInfo.json?.let {
        try {
            val bean: PrinterBean = GsonUtils.fromJson(it, PrinterBean::class.java)
            // Binding uses the scanned content, not sn, as the printer identifier.
            if (!bean.isCaiNiaoCloudPrinter) {
                //直接将此设备绑定到我的打印机中
                connectViewModel.bindCloudPrinter(
                    content, bean.modelName
                )
                return
            }
        } catch (e: Exception) {
            // A parse failure shows a toast but still continues to the IMEI lookup below.
            Toaster.showShort(R.string.base_printer_information_not_found)
        }
    }

    //获取设备IMEI码
    var imei = ""
    val imeiRequest = AtlasRequestMap.create(
        "Third", "getEquipmentImei", "sn" to sn
    )
    try {
        val body = coroutineScope {
            Post<String>("/api/tem.distInterface/distData") { json(imeiRequest) }.await()
        }
        val jsonObject = JSONObject(body)
        // A missing "data" object or "imei" field leaves imei empty.
        imei = jsonObject.optJSONObject("data")?.optString("imei") ?: ""
    } catch (e: Exception) {
        LogUtils.d("未获取到IMEI,请手动输入")
    }

    // An empty IMEI, from failure or a missing field, sends the user to manual entry.
    if (TextUtils.isEmpty(imei)) {
        showEnterIMEI(sn, cloudDeviceInfo)
    } else {
        getCaiNiaoCode(imei, sn, cloudDeviceInfo)
    }
}
