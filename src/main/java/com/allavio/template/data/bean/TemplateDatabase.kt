package com.allavio.template.data.bean

import com.allavio.provider.data.bean.FieldItem

/**
 * A production database as downloaded: its name, its columns and its records.
 */
class TemplateDatabase {
    var dbName: String = ""
    var column: List<FieldItem> = listOf()
    var data: List<Map<String, Any>> = listOf()
}
