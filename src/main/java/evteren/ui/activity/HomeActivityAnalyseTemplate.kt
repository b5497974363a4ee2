/*
 * Turns a template file into an analysed template and opens it in the preview or edit screen,
 * after the user has the chance to download fonts the template lacks. Parsing runs in the calling
 * coroutine, while every view change is posted with runMain. If parsing returns null, the loading
 * view is hidden, the print preview state is reset and a toast is shown. On success the label name
 * is taken from the file name, and the font dialog callbacks decide when navigation happens. After
 * a download it happens once the download completes, and after a cancel it is handed to
 * hideHmLoading.
 */
package evteren.ui.activity

import android.app.Activity
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ActivityUtils.hideHmLoading
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R
import java.io.File

/**
 * 解析模版文件
 */
internal suspend fun HomeActivity.analyseTemplate(
        file: File?,
        activity: Activity,
        toPreview: Boolean = false
    ) {
        try {
            // A null file makes the !! throw a NullPointerException, which ends in the catch block
            // below.
            val analyseTemplate = TemplateHelper.getInstance().analyse(file!!.absolutePath)
            if (analyseTemplate == null) {
                runMain {
                    activity.hideHmLoading()
                    resetPrintPreviewState()
                    Toaster.showShort(getString(R.string.edit_template_convert_fail))
                }
            } else {
                val fileInfo = analyseTemplate.fileInfo
                // "label.tprt" gives ["label"], and trailing empty parts are dropped. The name
                // ".tprt" alone leaves an empty array, so the line below throws.
                val fileName =
                    file.name.split("\\.tprt".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // The split cuts at every ".tprt", so "a.tprt.bak" gives ["a", ".bak"] and the
                // label name "a".
                fileInfo.labelName = fileName[0]
                // The font dialog and the callbacks it starts touch views, so they are posted to
                // the main thread.
                runMain {
                    FontDownloadUtils.checkFontDownloadDialog(
                        context = activity,
                        drawObjects = analyseTemplate.objectList?.drawObjects ?: listOf(),
                        callback = object : FontDownloadUtils.FontDialogCallback {
                            // Runs when the user accepts the download of the fonts passed in
                            // fontLostList.
                            override fun sure(fontLostList: List<DbFont>) {
                                FontDownloadUtils.download(
                                    fontLostList,
                                    object : FontDownloadUtils.FontDownloadCallback {
                                        // The loading view is looked up again for each call, and
                                        // the ?. skips a step when no view is found.
                                        override fun onDownLoadStart(fontFamily: String) {
                                            ActivityUtils.getLoading(activity)
                                                ?.showLoadingText(true)
                                            ActivityUtils.getLoading(activity)?.updateLoading(
                                                getString(R.string.base_text_downloading)
                                            )
                                            ActivityUtils.getLoading(activity)?.showLoading()
                                        }

                                        override fun onDownloadProgress(
                                            fontFamily: String,
                                            progress: Float
                                        ) {
                                            // The progress is multiplied by 100 and rounded, so
                                            // 0.456 for "Arial" shows "Arial: 46%".
                                            ActivityUtils.getLoading(activity)?.updateLoading(
                                                "${fontFamily}: ${
                                                    Math.round(
                                                        progress * 10000 / 100
                                                    )
                                                }%"
                                            )
                                        }

                                        // Closes the loading view first, then opens the screen
                                        // that toPreview selects. In the download path, navigation
                                        // happens only here.
                                        override fun onDownloadCompleted() {
                                            ActivityUtils.getLoading(activity)?.updateLoading(
                                                getString(R.string.base_complete)
                                            )
                                            ActivityUtils.getLoading(activity)
                                                ?.showLoadingText(false)
                                            ActivityUtils.getLoading(activity)?.dismiss()
                                            if (toPreview) {
                                                toPreViewActivity(analyseTemplate)
                                            } else {
                                                toEditActivity(analyseTemplate)
                                            }
                                        }
                                    })
                            }

                            // Skipping the download still opens the template, without the missing
                            // fonts. The navigation is passed to hideHmLoading as its callback.
                            override fun cancel() {
                                activity.hideHmLoading {
                                    if (toPreview) {
                                        toPreViewActivity(analyseTemplate)
                                    } else {
                                        toEditActivity(analyseTemplate)
                                    }
                                }
                            }

                        }
                    )
                }
            }

        } catch (e: Exception) {
            // Unlike the null result above, an exception shows no toast.
            runMain {
                activity.hideHmLoading()
                resetPrintPreviewState()
            }
        }
    }
