package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

/**
 * 数据库的一行数据，json 保存整行的键值。local 为 true 的行是本机添加的，同步时保留。
 */
data class TemplateData(
    var psw: String? = null,
    var id: Int = 0,
    var json: String = "",
    var local: Boolean = false
) : LitePalSupport() {
    //业务上拓展：批量打印时是否选中
    var select = false
}
