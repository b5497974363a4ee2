/*
 * One LitePal row per printer model. The model's configuration and serial rules are kept as raw
 * strings that callers parse, next to cloud activation fields.
 */
package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

/**
 * 机型配置：modelName 是机型名，json 是整条机型配置（PrinterBean），snList 是该机型的序列号规则。
 */
class CloudDeviceInfo : LitePalSupport() {
    var modelName: String = ""
    var json: String? = null
    var snList: String? = null
    // 第三方云打印机的激活信息（cPrinterID、cIMEI、cActivationState：1 已绑定未操作，2 已连接）
    var cPrinterID: String? = null
    var cIMEI: String? = null
    var cActivationState: Int = 0
}
