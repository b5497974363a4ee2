/*
 * Holds the quick-print screen state as live values and changes the user's quick-print templates
 * through TemplateNetRepository extension calls. Each request method starts a coroutine with
 * launchOnUI, collects one repository flow, and reports either into list or into uiState as a
 * FastPrintUiState with errMsg. Every request passes App.userId. Apart from the starting values
 * set in init, nothing in this class writes the selection, print mode or printer fields.
 */
package evteren.ui.viewmodel

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.databind.BooleanObservableField
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.template.ui.data.repository.TemplateNetRepository
import com.allavio.template.ui.data.repository.addPrintTag
import com.allavio.template.ui.data.repository.addTag
import com.allavio.template.ui.data.repository.delTag
import com.allavio.template.ui.data.repository.getFastPrintList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The quick-print list: the user's tagged cloud templates, the print mode (printType 0 default,
 * 1 random; batchPrint), the connected printer, and tagging / untagging templates.
 */
class FastPrintViewModel(private val templateNetRepository: TemplateNetRepository) : BaseViewModel() {

    val list = UnPeekLiveData<List<TemplateNet>>()
    val batchPrint = UnPeekLiveData<Boolean>()
    val printType = UnPeekLiveData<Int>()
    val connect = UnPeekLiveData<Boolean>()
    val deviceName = UnPeekLiveData<String>()
    val selectItems = UnPeekLiveData<String>()
    val selectAll = UnPeekLiveData<Boolean>()
    val canPrint = UnPeekLiveData<Boolean>()
    val showAnimFromBottom = UnPeekLiveData<Boolean>()
    val hideAnimFromBottom = UnPeekLiveData<Boolean>()
    val uiState = UnPeekLiveData<FastPrintUiState>()

    private val mIsCN = BooleanObservableField()

    /**
     * Starting values are single print, print type 0, nothing selected and printing allowed; the
     * other live values stay unset.
     */
    init {
        batchPrint.value = false
        printType.value = 0
        selectAll.value = false
        canPrint.value = true
    }

    fun isCN(): BooleanObservableField = mIsCN

    fun getFastPrintData() {
        launchOnUI {
            templateNetRepository.getFastPrintList(App.userId)
                .catch { uiState.postValue(FastPrintUiState(errMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    // A 200 reply with null data shows an empty list rather than keeping the old
                    // one. Any other code sends its message to uiState, and list keeps its last
                    // value.
                    if (it.code == 200) list.postValue(it.data ?: emptyList())
                    else uiState.postValue(FastPrintUiState(errMsg = it.message))
                }
        }
    }

    /** Takes templates off the quick-print list; callback gets success and the server message. */
    fun delTag(ids: IntArray, callback: ((Boolean, String?) -> Unit)? = null) {
        launchOnUI {
            // catch only covers the request flow, so an exception thrown by the callback inside
            // collectLatest is not turned into an error message.
            templateNetRepository.delTag(ids, App.userId)
                .catch {
                    val msg = it.dispatchNetExceptionMsg(App.CONTEXT)
                    uiState.postValue(FastPrintUiState(errMsg = msg))
                    callback?.invoke(false, msg)
                }
                .collectLatest {
                    // The callback runs before the error is posted. For example, code 500 with
                    // message busy gives callback(false, busy) and then uiState with errMsg busy.
                    callback?.invoke(it.code == 200, it.message)
                    if (it.code != 200) uiState.postValue(FastPrintUiState(errMsg = it.message))
                }
        }
    }

    /** Puts templates on the quick-print list. */
    fun addFastPrintTag(ids: IntArray) {
        launchOnUI {
            templateNetRepository.addTag(ids, App.userId)
                .catch { uiState.postValue(FastPrintUiState(errMsg = it.dispatchNetExceptionMsg(App.CONTEXT))) }
                .collectLatest {
                    if (it.code != 200) uiState.postValue(FastPrintUiState(errMsg = it.message))
                }
        }
    }

    /** Counts one quick print of the template. */
    fun addPrintCount(templateId: String) {
        launchOnUI {
            // Failures are only printed and the reply is ignored, so a lost count never reaches
            // the user.
            templateNetRepository.addPrintTag(App.userId, templateId)
                .catch { it.printStackTrace() }
                .collectLatest { }
        }
    }
}

data class FastPrintUiState(val errMsg: String? = null)
