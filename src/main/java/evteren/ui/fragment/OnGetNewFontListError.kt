/*
 * Logs a failed font-list request and posts a MineUiState with a network error message to
 * _uiState. The success path posts nothing.
 */
package evteren.ui.fragment

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

internal suspend fun MineViewModel.onGetNewFontListError(e: Throwable) {
    e.printStackTrace()
    _uiState.postValue(
        MineUiState(
            errorMessage = e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}
