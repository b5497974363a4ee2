/*
 * LitePal lookups of TemplateRecord rows by templateId or by file URL and name. A null argument
 * returns null without any query being run.
 */
package com.allavio.template.ui.activity.open

import com.allavio.provider.data.database.TemplateRecord
import org.litepal.LitePal

/**
 * 模板本地记录（TemplateRecord）的查询，最新的记录是最后保存的一条
 */
object DataBaseUtils {

    /**
     * Takes whichever matching row LitePal finds first. There is no ordering, so this need not be
     * the row with the highest id.
     */
    fun findTemplateByTemplateId(templateId: String?): TemplateRecord? {
        templateId ?: return null
        return LitePal.where("templateId = ?", templateId).findFirst(TemplateRecord::class.java)
    }

    /**
     * Both values must match. Sorting by id descending returns the matching row with the highest
     * id.
     */
    fun findNewestTemplateByFileUrl(fileUrl: String?, templateName: String?): TemplateRecord? {
        if (fileUrl == null || templateName == null) return null
        return LitePal.where("fileUrl = ? and templateName = ?", fileUrl, templateName)
            .order("id desc").findFirst(TemplateRecord::class.java)
    }

    /**
     * Like findTemplateByTemplateId, except that among matching rows the one with the highest id
     * wins.
     */
    fun findNewestTemplateRecord(templateId: String?): TemplateRecord? {
        templateId ?: return null
        return LitePal.where("templateId = ?", templateId).order("id desc")
            .findFirst(TemplateRecord::class.java)
    }
}
