/*
 * Handles a failed Excel storage upload by printing the stack trace and posting its network error
 * text as the UI error.
 */
package evteren.mine.ui.cloud.main

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

fun uploadExcelQiNiuError(model: CloudViewModel, it: Throwable) {
    it.printStackTrace()
    model._uiState.postValue(CloudUiState(false, errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
}
