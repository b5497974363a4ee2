/*
 * Downloads a label file into the local template directory and parses it with the passed helper's
 * analyse. It then caps the widths of Text objects at the label width before handing the label to
 * the optional callback. Download progress is only logged.
 */
package com.allavio.provider.utils

import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.data.template.PrtLabel
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal suspend fun TemplateHelper.downloadLabel(scope: CoroutineScope, labelName: String, labelUrl: String, helper: TemplateHelper, block: ((label: PrtLabel?) -> Unit)?) {
    val file = scope.Get<File>(labelUrl) {
        setDownloadFileName(labelName)
        setDownloadDir(AppUtils.getRootFilesDir("template/local/file").absolutePath)
        setDownloadMd5Verify()
        addDownloadListener(object : ProgressListener() {
            override fun onProgress(p: Progress) {
                try {
                    LogUtils.d("download->${p.progress()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }.await()
    // The passed helper does the parsing, not the receiver; a null result skips the clamping and
    // reaches the callback as null.
    var label = helper.analyse(file.absolutePath)
    label?.apply {
        val width = fileInfo.width
        // Without a label width this is 0f, and no Text width is clamped.
        val labelWidth = if (width != null) UnitConvertUtils.getNumber(width) else 0f
        // Text objects wider than the label are clamped to the label width
        objectList?.drawObjects?.forEach {
            if (it.type == "Text") {
                // If getNumber yields 50f, a Text width of "60" becomes "50.0" and "40" is kept.
                it.width = if (width != null && it.width!!.toFloat() > labelWidth) labelWidth.toString() else it.width
            }
        }
    }
    block?.invoke(label)
}
