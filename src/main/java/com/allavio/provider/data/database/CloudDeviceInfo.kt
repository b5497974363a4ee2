package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

/**
 * 机型配置：modelName 是机型名，json 是整条机型配置（PrinterBean），snList 是该机型的序列号规则。
 */
class CloudDeviceInfo : LitePalSupport() {
    var modelName: String = ""
    var json: String? = null
    var snList: String? = null
}
