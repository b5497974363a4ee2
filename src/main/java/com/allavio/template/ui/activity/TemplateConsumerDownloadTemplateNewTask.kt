/*
 * Downloads a network template file and then its preview image, parses the file and hands the
 * result to TemplateConsumerActivity for a font check. If the template download throws a
 * ConvertException with a 404 response, it instead posts to the conversion endpoint. It then
 * copies the returned file and image addresses into templateNet and passes templateNet back to the
 * activity's downLoadTemplate. Any other ConvertException ends the task without further work.
 */
package com.allavio.template.ui.activity

import com.allavio.template.ui.fragment.ProgressLabelListener
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.exception.ConvertException
import com.allavio.base.convert.GsonConverter
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.TemplateHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope

internal class TemplateConsumerDownloadTemplateNewTask(
    val fileUrl: String?,
    val templateNet: TemplateNet,
    val activity: TemplateConsumerActivity,
    val imageUrl: String?,
    val templateName: String?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val requestFile = try {
            // A getFileType result below 2 selects the .tprt suffix, otherwise .tprts; fileUrl
            // must be non-null here or the !! throws.
            val suffix =
                if (TemplateHelper.getInstance().getFileType(fileUrl!!) < 2) ".tprt" else ".tprts"
            // The file name is the trimmed templateName if it has no special characters. Otherwise
            // it is the URL's last path segment with query and fragment cut and special characters
            // removed, then the cleaned templateName, then a timestamp. With a blank templateName,
            // ".../a/label.tprt?v=2#top" gives "label.tprt".
            val getTemplateFileDef = scope.Get<File>(
                fileUrl,
                block = {
                    val name = templateName?.trim() ?: ""
                    val condition =
                        name.isNotEmpty() && !StringCheckUtils.checkSpecialChar(
                            name
                        )
                    val name2 =
                        if (name.isEmpty() || !StringCheckUtils.checkSpecialChar(name)) name else StringCheckUtils.removeSpecialChar(
                            name,
                            ""
                        )
                    val urlFileName =
                        fileUrl.substringBefore("#").substringBefore("?").substringAfterLast("/")
                    val checkSpecialChar = if (StringCheckUtils.checkSpecialChar(urlFileName)) {
                        StringCheckUtils.removeSpecialChar(urlFileName, "")
                    } else {
                        urlFileName
                    }
                    val fileName = if (condition) name else checkSpecialChar.ifBlank { name2 }
                    setDownloadFileName(fileName.ifBlank {
                        "${System.currentTimeMillis()}$suffix"
                    }.run {
                        // A name not already ending in .tprt or .tprts gets the suffix appended,
                        // so "label" becomes "label.tprt" when getFileType is below 2.
                        if (!endsWith(".tprt") && !endsWith(".tprts")) "${this}$suffix" else this
                    })
                    setDownloadDir(AppUtils.getRootFilesDir("template/net/file"))
                    setDownloadMd5Verify()
                    addDownloadListener(ProgressLabelListener())
                }
            )
            getTemplateFileDef.await()
        } catch (e: ConvertException) {
            if (e.response.code == 404) {
                val params = BusinessRequestMap.create(
                    "id" to templateNet.templateId.toString(),
                    "user_id" to App.userId
                )
                val getDef = scope.Post<TemplateInfoNew?>(
                    "/api/tem.app_public/templateConversionNew",
                    block = {
                        json(params)
                        converter = GsonConverter()
                    }
                )
                // A null conversion result leaves templateNet unchanged and nothing is passed back
                // to the activity.
                getDef.await()?.let { bean ->
                    templateNet.fileUrl = bean.file_web
                    templateNet.imageUrl = bean.image_address
                    activity.downLoadTemplate(templateNet)
                }
            }
            return
        }
        // The image name is the URL's last path segment, or img_ plus the current millis and .png
        // when that segment is blank.
        val getImageFileDef =
            scope.Get<File>(imageUrl ?: "", block = {
                val imageFileName = (imageUrl ?: "").substringBefore("#").substringBefore("?")
                    .substringAfterLast("/")
                setDownloadFileName(imageFileName.ifBlank {
                    "img_${System.currentTimeMillis()}.png"
                })
                setDownloadDir(AppUtils.getRootFilesDir("template/net/image"))
                setDownloadMd5Verify()
                addDownloadListener(ProgressLabelListener())
            })
        // Awaiting here makes the image download finish before the template is analysed.
        getImageFileDef.await()
        // If analyse returns null, the task ends with no font check.
        val info = TemplateHelper.getInstance().analyse(requestFile.absolutePath ?: "") ?: return
        // A non-null templateName overrides the label name read from the file.
        info.fileInfo.labelName = (templateName ?: info.fileInfo.labelName)
        // The font check runs only while the activity still has a context.
        if (activity.context != null) {
            activity.toCheckFonts(info, true)
        }
    }

}
