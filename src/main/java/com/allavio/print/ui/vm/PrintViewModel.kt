/*
 * Each method starts a coroutine through the base launch, collects one flow from the repository
 * and posts a new PrintUiState to uiState. Because every post builds a fresh state, fields that
 * are not set keep their defaults. Errors raised inside a flow are caught before the outer error
 * handler sees them. getModel and addUniAppRecord post them as errMsg, while
 * updateCloudTemplateUseTime only prints them.
 */
package com.allavio.print.ui.vm

import com.allavio.print.ui.data.repository.PrintRepository
import com.allavio.print.ui.state.PrintUiState
import com.evbelor.lib.mvvm.viewmodel.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

/**
 * The print screen's server calls: the printer model of the connected printer, the template's
 * last use and mini-program print records. Results go to uiState.
 */
class PrintViewModel(private val repository: PrintRepository) : BaseViewModel() {

    val uiState = UnPeekLiveData<PrintUiState>()

    fun getModel(modelName: String) {
        launch({
            repository.getModel(modelName)
                .catch { uiState.postValue(PrintUiState(errMsg = it.message)) }
                .collectLatest {
                    // A response counts as success only when its code is 200. A null data list
                    // becomes an empty list, so observers always get a non-null printers list on
                    // success.
                    if (it.code == 200) uiState.postValue(PrintUiState(printers = it.data ?: listOf()))
                    else uiState.postValue(PrintUiState(errMsg = it.message))
                }
        }, { it.printStackTrace() })
    }

    fun updateCloudTemplateUseTime(templateId: String) {
        launch({
            repository.updateCloudTemplateUseTime(templateId)
                .catch { it.printStackTrace() }
                .collectLatest { uiState.postValue(PrintUiState(updateUseTime = it.code == 200)) }
        }, { it.printStackTrace() })
    }

    fun addUniAppRecord(shareCode: String?, data: String) {
        launch({
            repository.addUniAppPrintGoodsRecord(shareCode, data)
                .catch { uiState.postValue(PrintUiState(errMsg = it.message)) }
                .collectLatest {
                    // A successful record posts nothing, so observers hear from this call only
                    // when it fails.
                    if (it.code != 200) uiState.postValue(PrintUiState(errMsg = it.message))
                }
        }, { it.printStackTrace() })
    }
}
