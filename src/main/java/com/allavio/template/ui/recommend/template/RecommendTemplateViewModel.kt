/*
 * Downloads a chosen template, parses it off the main thread, and reports the loading, error or
 * parsed-label states through uiState. It also reads recently used templates from the LitePal
 * database. download first posts a loading state and checks both URLs. It then starts the injected
 * TemplateDownloadHelper, whose success callback leads into analyseTemplate. Other code fills data
 * and expandConsumable, apart from expandConsumable starting as false in init.
 */
package com.allavio.template.ui.recommend.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.drake.net.utils.scope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.VerificationUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.RecentlyUsePublicTmp
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.provider.utils.TemplateHelper

import hprt.com.evteren.R

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.litepal.LitePal

class RecommendTemplateViewModel(private val downloadHelper: TemplateDownloadHelper) : BaseViewModel() {
    /**
     * Only this class writes the state; observers get the read-only uiState view.
     */
    private val _uiState = MutableLiveData<RecommendTemplateUiState>()
    val uiState: LiveData<RecommendTemplateUiState>
        get() = _uiState

    val data = UnPeekLiveData<RecommendTemplate>()
    val expandConsumable = UnPeekLiveData<Boolean>()


    // Parses a downloaded .tprt file and publishes the resulting label
    private fun analyseTemplate(file: File, canvasImg: List<String>?) {
        launchOnUI {
            // Parsing and file access run on the IO dispatcher, which is why every result is sent
            // with postValue rather than setValue.
            withContext(Dispatchers.IO) {
                try {
                    var label: PrtLabel? = TemplateHelper.getInstance().analyse(file.absolutePath)
                    // Takes the name up to the first ".tprt", so "Shelf.tprt" becomes "Shelf"; a
                    // name without ".tprt" is kept whole.
                    label?.let { it.fileInfo.labelName = file.name.substringBefore(".tprt") }
                    // canvasUrl is only set when the item supplied canvas images and parsing
                    // returned a label.
                    if (!canvasImg.isNullOrEmpty() && label != null) {
                        label.fileInfo.canvasUrl = StringUtils.getStringWithCommaByList(canvasImg)
                    }
                    // The label is posted even when analyse returned null.
                    _uiState.postValue(RecommendTemplateUiState(false, null, label))
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception from parsing ends up as errorMsg text, mapped through
                    // dispatchNetExceptionMsg.
                    _uiState.postValue(
                        RecommendTemplateUiState(
                            errorMsg = e.dispatchNetExceptionMsg(App.CONTEXT)
                        )
                    )
                }
            }
        }
    }

    init {
        expandConsumable.value = false
    }

    fun download(item: PublicTemp) {
        launchOnUI {
            // The loading state (first argument true) is posted before validation, so an invalid
            // URL replaces it at once with an error state.
            _uiState.postValue(RecommendTemplateUiState(true))
            val name = item.name
            val pcUrl = item.appUrl
            val thumbUrl = item.imageUrl
            // Both the app URL and the thumbnail URL must pass isUrl; the name is not checked.
            if (!VerificationUtils.isUrl(pcUrl) || !VerificationUtils.isUrl(thumbUrl)) {
                _uiState.postValue(
                    RecommendTemplateUiState(
                        errorMsg = App.CONTEXT.getString(R.string.base_url_invalid)
                    )
                )
                return@launchOnUI
            }
            // The callbacks capture this item, so a successful download is parsed with this item's
            // canvasImg list.
            downloadHelper.setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
                override fun onStart() {}

                override fun onDownloadSuccess(file: File) {
                    analyseTemplate(file, item.canvasImg)
                }

                // onStart does nothing, so the loading state posted at the start stays until
                // success or this error.
                override fun onError() {
                    _uiState.postValue(RecommendTemplateUiState(errorMsg = App.CONTEXT.getString(R.string.template_download_error)))
                }
            }).download(name, pcUrl, thumbUrl)

        }
    }

    fun initRecommendTemplate(recommendTemplate: RecommendTemplate) {
        // postValue lets this be called from any thread.
        this.data.postValue(recommendTemplate)
    }


    fun getRecentTemplates(callback: (List<PublicTemp>) -> Unit) {
        // The callback runs inside this IO block, so callers must switch threads themselves before
        // touching views.
        scope(Dispatchers.IO) {
            val connectedDeviceInfo = App.deviceInfo.value
            // With no connected device or no printer name, the empty string selects every record
            // instead of filtering.
            val deviceName = connectedDeviceInfo?.printerName ?: ""
            val list: MutableList<RecentlyUsePublicTmp>
            try {
                list = if (deviceName.isNotEmpty()) {
                    LitePal.where("printerName = ?", deviceName).find(RecentlyUsePublicTmp::class.java)
                } else {
                    LitePal.findAll(RecentlyUsePublicTmp::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed query gives the callback an empty list rather than throwing.
                return@scope callback(ArrayList())
            }
            // Most recently used first
            list.sortByDescending { it.createTime }
            // Each record's modelId becomes id, and a null canvasImg becomes an empty list.
            callback(list.map {
                PublicTemp(
                    pcUrl = it.pcUrl,
                    appUrl = it.appUrl,
                    height = it.height,
                    id = it.modelId,
                    imageUrl = it.imageUrl,
                    name = it.name,
                    remark = it.remark,
                    width = it.width,
                    canvasImg = it.canvasImg ?: ArrayList(),
                    unitSize = it.unitSize,
                )
            })
        }
    }
}
