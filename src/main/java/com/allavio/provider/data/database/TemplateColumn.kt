package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

/**
 * 数据库的一列：所属数据库名、数据库密码、列名和列说明
 */
data class TemplateColumn(
    var dbName: String? = null,
    var psw: String? = null,
    var name: String = "",
    var comment: String = ""
) : LitePalSupport()
