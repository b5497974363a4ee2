/*
 * Finishes a save of uploaded file paths, where the list holds error strings: an empty list means
 * success, any entries become one error message posted in a CloudUiState(false).
 */
package evteren.mine.ui.cloud.main

import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.util.StateEvent
import com.allavio.provider.common.App
import hprt.com.evteren.R

fun saveFilePathResult(model: CloudViewModel, it: List<String>) {
    // On success, posts a refresh, a plain CloudUiState(false), a toast built from two string
    // resources, and a cloud-space update event.
    if (it.isEmpty()) {
        model.refresh.postValue(true)
        model._uiState.postValue(CloudUiState(false))
        Toaster.showShort("${App.CONTEXT.getString(R.string.base_upload)}${App.CONTEXT.getString(R.string.base_success)}")
        App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
    } else {
        // Each entry is followed by a newline, so ["a", "b"] becomes "a\nb\n".
        val errorMsg = StringBuilder()
        for (s in it) {
            errorMsg.append(s).append("\n")
        }
        model._uiState.postValue(CloudUiState(false, errorMsg = errorMsg.toString()))
    }
}
