/*
 * Reads a JSON payload and an event name from the launching intent, resolves a print label from
 * them, offers to fetch fonts the label's drawing objects lack, then routes the label according to
 * the event. Resolution runs in an IO scope: UniAppManager is asked first, and the template file
 * is downloaded and parsed only when it returns null. The progress dialog is shown at once and
 * hidden either by checkEventActivity or by the failure branch. The confirm-and-download path and
 * the cancel path both end in checkEventActivity, so the label is still used when fonts are
 * skipped.
 */
package evteren.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Get
import com.drake.net.component.Progress
import com.drake.net.interfaces.ProgressListener
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.allavio.base.ui.activity.BaseCheckOActivity
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.utils.FontDownloadUtils
import hprt.com.evteren.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class DownLoadFontActivity : BaseCheckOActivity() {

    val mProgressDialog: KCircleProgressDialog by lazy { KCircleProgressDialog(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required; a missing one throws before the dialog is shown.
        val data = intent.getStringExtra("data")!!
        val event = intent.getStringExtra("event")!!
        val jsonObject = JSONObject(data)
        mProgressDialog.showLoading()
        scope(Dispatchers.IO) {
            var template = UniAppManager.getPrtLabel(jsonObject, event)
            if (template == null) {
                template = downloadTemplate(jsonObject)
            }
            if (template != null) {
                FontDownloadUtils.checkFontDownloadDialog(
                    this@DownLoadFontActivity,
                    template.objectList.drawObjects,
                    object : FontDownloadUtils.FontDialogCallback {

                        override fun sure(fontLostList: List<DbFont>) {
                            FontDownloadUtils.download(fontLostList, object : FontDownloadUtils.FontDownloadCallback {
                                override fun onDownLoadStart(fontFamily: String) {
                                    mProgressDialog.showLoadingText(true)
                                    mProgressDialog.showLoading()
                                }

                                override fun onDownloadProgress(fontFamily: String, progress: Float) {
                                    // The progress value is scaled to a percentage, so 0.5 shows
                                    // as "50.0%".
                                    mProgressDialog.updateLoading(getString(R.string.base_text_downloading) + (progress * 100).toString() + "%")
                                }

                                // Routing waits for completion rather than running on each
                                // progress update.
                                override fun onDownloadCompleted() {
                                    checkEventActivity(event, template, data)
                                }
                            })
                        }

                        override fun cancel() {
                            checkEventActivity(event, template, data)
                        }
                    },
                    true
                )
            } else {
                // The scope runs on IO, so the dialog, toast and finish are switched back to the
                // main thread.
                runMain {
                    mProgressDialog.hideLoading()
                    ToastUtils.showShort(R.string.edit_template_convert_fail)
                    finish()
                }
            }
        }
    }

    /**
     * Returns null when the payload has no "template" object. The "Url" key is read first and
     * "url" is the fallback. The file name keeps the last slash, so ".../a/b.json" is saved as
     * "/b.json". The file is checked against its MD5, await suspends until it is saved, and
     * TemplateHelper then parses it into the label.
     */
    suspend fun CoroutineScope.downloadTemplate(jsonObject: JSONObject): PrtLabel? {
        val templateObject = jsonObject.optJSONObject("template") ?: return null
        var url = templateObject.optString("Url")
        if (url.isNullOrEmpty()) url = templateObject.optString("url")
        val templateFile = Get<File>(url) {
            setDownloadFileName(url.substring(url.lastIndexOf("/")))
            setDownloadDir(AppUtils.getRootFilesDir("template/net/file"))
            setDownloadMd5Verify()
            addDownloadListener(object : ProgressListener() {
                override fun onProgress(p: Progress) {
                    // download progress is not displayed
                }
            })
        }.await()
        return TemplateHelper.instance.analyse(templateFile.absolutePath)
    }

    /**
     * uni-print
     * uni-pic-print
     * tag-batchprint
     * tag-print
     * waste-print
     */
    fun checkEventActivity(event: String, prtLabel: PrtLabel, data: String? = null) {
        when (event) {
            "uni-print" -> {
                // The batch events pass 13 together with batch data built from the raw payload.
                // The data!! relies on the payload that onCreate always supplies.
                UniAppManager.toPreview(this, prtLabel, 13, UniAppManager.runningAppId, UniAppManager.addBatchPrintData(data!!, prtLabel), data, event) { finish() }
            }
            "uni-pic-print" -> {
                // The single-print events pass 12 and no batch data.
                UniAppManager.toPreview(this, prtLabel, 12, UniAppManager.runningAppId) { finish() }
            }
            "tag-batchprint" -> {
                UniAppManager.toPreview(this, prtLabel, 13, UniAppManager.tagAppId, UniAppManager.addBatchPrintData(data!!, prtLabel), data, event) { finish() }
            }
            "tag-print" -> {
                UniAppManager.toPreview(this, prtLabel, 12, UniAppManager.tagAppId, event = event) { finish() }
            }
            "waste-print" -> {
                // Posts the label to EventBus subscribers instead of opening a preview, then
                // closes.
                EventBus.getDefault().post(prtLabel)
                finish()
            }
        }
        // Runs for every event, including an unmatched one, which neither navigates nor finishes
        // the activity.
        mProgressDialog.hideLoading()
    }

}
