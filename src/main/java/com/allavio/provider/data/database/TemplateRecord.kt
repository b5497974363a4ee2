package com.allavio.provider.data.database

import org.litepal.crud.LitePalSupport

/**
 * 模板的本地记录：本机保存的模板文件版本与标记
 */
class TemplateRecord(
    var templateId: String? = null,
    var templateName: String? = null,
    var fileUrl: String? = null,
    var fileVersion: String? = null,
    var localFlag: String? = null,
    var visible: Int = 0,
) : LitePalSupport()
