/*
 * Lists the .tprts and .tprt files in the local template directory and parses each one with
 * TemplateHelper. Each parsed file becomes a TemplateLocal entry, and that entry goes to
 * addTemplate when it passes the search filter. A file that fails is printed and skipped, and
 * scanTemplateComplete always runs on the main thread at the end.
 */
package com.allavio.template.ui.fragment

import android.text.TextUtils
import com.drake.net.utils.runMain
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.data.bean.TemplateLocal

/**
 * 通过搜索关键字进行扫描
 */
suspend fun TemplateLocalFragment.scanLocalTemplateBySearch(searchString: String?) {
    val fileRoot = AppUtils.getRootFilesDir("template/local/file")
    val imageRoot = AppUtils.getRootFilesDir("template/local/image")
    //过滤文件
    val files = fileRoot.listFiles { file ->
        file.name.endsWith(".tprts") || file.name.endsWith(".tprt")
    }
    // files is null when the directory can't be listed; then nothing is added, but completion
    // still fires.
    files?.forEach {
        try {
            //去掉.
            val fileName = StringUtils.builder(imageRoot, "/", it.name.split(".")[0])
            val label = TemplateHelper.getInstance().analyse(it.absolutePath)
            // If lastModified throws, createData stays 0 and the entry is still built.
            var modify: Long = 0
            try {
                modify = it.lastModified()
            } catch (e: Exception) {
            }
            // When the label, its fileInfo or a dimension is missing, width and height fall back
            // to "0".
            val template = TemplateLocal(
                imgPath = fileName!!,
                filePath = it.absolutePath,
                fileName = it.name,
                createData = modify,
                width = label?.fileInfo?.width?.let { w -> UnitConvertUtils.getNumber(w).toString() }
                    ?: "0",
                height = label?.fileInfo?.height?.let { h ->
                    UnitConvertUtils.getNumber(h).toString()
                } ?: "0",
                visible = 4,
                dataType = label?.objectList?.dataBaseType ?: 0
            )
            // isEmpty treats null and "" alike, so both add every template; otherwise the match is
            // a case-sensitive substring of the file name.
            if (TextUtils.isEmpty(searchString)) {
                addTemplate(template)
            } else {
                if (template.fileName.contains(searchString!!)) {
                    addTemplate(template)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // This runs after the loop, so it also runs when files were skipped or none were found.
    runMain { scanTemplateComplete() }
}
