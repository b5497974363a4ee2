/*
 * Handles a failed file upload by printing the stack trace and posting its network error text.
 */
package evteren.mine.ui.cloud.main

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

fun uploadFileError(model: CloudViewModel, it: Throwable) {
    it.printStackTrace()
    model._uiState.postValue(CloudUiState(false, errorMsg = it.dispatchNetExceptionMsg(App.CONTEXT)))
}
