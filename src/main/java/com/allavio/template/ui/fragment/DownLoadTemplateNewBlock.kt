/*
 * Downloads a cloud template file and its preview image into app storage, parses the file into a
 * label and passes it on to the font check. Loading is shown first, and each exit path hides it.
 * Both downloads and the parse run in one IO block, so a failure in any of them skips to the
 * catches. A 404 asks the server for converted template addresses and hands over to
 * downLoadTemplate. Any other failure hides loading and resets the print preview state.
 */
package com.allavio.template.ui.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.component.Progress
import com.drake.net.exception.ConvertException
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.allavio.base.convert.GsonConverter
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils.hideHmLoading
import com.allavio.provider.utils.ActivityUtils.showHmLoading
import com.allavio.provider.utils.TemplateHelper
import hprt.com.evteren.R
import java.io.File
import kotlinx.coroutines.coroutineScope

 suspend fun TemplateCloudFragment.downLoadTemplateNewBlock(templateNet: TemplateNet, toEdit: Boolean,fileUrl: String?,imageUrl: String?,templateName:String?) {
    ActivityUtils.getTopActivity()?.showHmLoading()
    val label: PrtLabel?
    try {
        label = withIO {
            val templateHelper = TemplateHelper.getInstance()

            // A null fileUrl throws here and ends in the generic catch. A file type below 2 gets
            // ".tprt" and any other gets ".tprts".
            val fileSuffix = if (templateHelper.getFileType(fileUrl!!) < 2) {
                ".tprt"
            } else {
                ".tprts"
            }

            val fileResult = Get<File>(fileUrl) {
                val rawFileName = templateName?.trim().orEmpty()
                val rawFileNameEmpty = rawFileName.isEmpty()

                val effectiveProcessedName = when {
                    rawFileNameEmpty -> ""
                    StringCheckUtils.checkSpecialChar(rawFileName) -> StringCheckUtils.removeSpecialChar(
                        rawFileName,
                        ""
                    )

                    else -> rawFileName
                }

                val urlFileName = fileUrl.substringBefore("#")
                    .substringBefore("?")
                    .substringAfterLast("/")
                    .let { fileName ->
                        if (StringCheckUtils.checkSpecialChar(fileName)) {
                            StringCheckUtils.removeSpecialChar(fileName, "")
                        } else {
                            fileName
                        }
                    }


                // 模板名称为空或含特殊字符时，优先使用链接中的文件名
                val baseFileName = when {
                    // The URL name is used only when the template name is empty or has special
                    // characters. If the URL name is blank, this falls back to the cleaned
                    // template name, which may itself be empty.
                    rawFileNameEmpty || StringCheckUtils.checkSpecialChar(rawFileName) ->
                        if (urlFileName.isBlank()) effectiveProcessedName else urlFileName

                    else -> effectiveProcessedName
                }


                // 计算最终文件名（再次处理清理后的 baseFileName）
                val finalBase = baseFileName.let { name ->
                    val base = if (name.isBlank()) {
                        // A blank name becomes the current millisecond timestamp, so the download
                        // never gets an empty file name.
                        System.currentTimeMillis().toString()
                    } else {
                        name
                    }
                    when {
                        // This keeps a name that already ends in a template extension, even if the
                        // extension differs from fileSuffix. For example, "b.tprt" stays as it is,
                        // while "shop" becomes "shop" plus fileSuffix.
                        base.endsWith(".tprt") || base.endsWith(".tprts") -> base
                        else -> base + fileSuffix
                    }
                }



                setDownloadFileName(finalBase)
                setDownloadDir(AppUtils.getRootFilesDir("template/net/file"))
                setDownloadMd5Verify()
                addDownloadListener(object : com.drake.net.interfaces.ProgressListener() {
                    override fun onProgress(p: Progress) {
                    }


                })
            }.await()

            // The downloaded image File is not used, but await still throws on failure. A failed
            // image download therefore also lands in the catches, and an image 404 triggers the
            // conversion request as well.
            Get<File>(imageUrl ?: "") {
                val url = imageUrl ?: ""
                val sanitized = url.substringBefore("#")
                    .substringBefore("?")
                    .substringAfterLast("/")
                setDownloadFileName(
                    if (sanitized.isNotBlank()) {
                        sanitized
                    } else {
                        "img_${System.currentTimeMillis()}.png"
                    }
                )
                setDownloadDir(AppUtils.getRootFilesDir("template/net/image"))
                setDownloadMd5Verify()
                addDownloadListener(object : com.drake.net.interfaces.ProgressListener() {
                    override fun onProgress(p: Progress) {
                    }
                })
            }.await()

            // analyse can return null, which is handled after the try. A non-null templateName
            // replaces the parsed label name.
            var labelData = TemplateHelper.getInstance().analyse(fileResult.absolutePath ?: "")
            labelData?.let {
                // 使用模板名称作为标签名
                it.fileInfo.labelName = templateName ?: it.fileInfo.labelName
            }
            labelData
        }
    } catch (e: ConvertException) {
        // Only a 404 leads to the conversion lookup. Other response codes show the invalid-URL
        // toast instead.
        if (e.response.code == 404) {
            //文件不存在时请求转换后的模板地址
            val params = BusinessRequestMap.create(
                "id" to templateNet.templateId.toString(),
                "user_id" to App.userId
            )
            // Any failure of the conversion request becomes null and is treated like no conversion
            // being available.
            var templateInfoNew = try {
                coroutineScope {
                    Post<TemplateInfoNew>("/api/tem.app_public/templateConversionNew") {
                        json(params)
                        converter = GsonConverter()
                    }.await()
                }
            } catch (e: Exception) {
                null
            }
            if (templateInfoNew != null) {

                // The converted addresses overwrite templateNet so that downLoadTemplate downloads
                // from them. Loading is not hidden on this path.
                templateNet.fileUrl=templateInfoNew.file_web
                templateNet.imageUrl=templateInfoNew.image_address
                downLoadTemplate(templateNet, toEdit)
            } else {
                ActivityUtils.getTopActivity()?.hideHmLoading()
                resetPrintPreviewState()
            }

        } else {
            ActivityUtils.getTopActivity()?.hideHmLoading()
            Toaster.showShort(R.string.base_url_invalid)
            resetPrintPreviewState()
        }
        // Every catch returns, so execution never reaches the code below with label unassigned.
        return
    } catch (e: Exception) {
        ActivityUtils.getTopActivity()?.hideHmLoading()
        resetPrintPreviewState()
        return
    }
    // A file that parses to null ends like a failed download, with loading hidden and preview
    // state reset.
    if (label == null) {
        ActivityUtils.getTopActivity()?.hideHmLoading()
        resetPrintPreviewState()
    } else {
        // toCheckFonts is passed as the callback to hideHmLoading rather than called directly.
        ActivityUtils.getTopActivity()?.hideHmLoading {
            toCheckFonts(label, toEdit)
        }

    }
}
