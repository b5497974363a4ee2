/*
 * Logs a failed about-us request and posts an AboutUsUiState whose errorMessage comes from
 * dispatchNetExceptionMsg with App.CONTEXT.
 */
package evteren.ui.fragment

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

import evteren.mine.ui.aboutus.AboutUsUiState

internal suspend fun MineViewModel.onGetAboutUsListError(e: Throwable) {
    e.printStackTrace()
    _aboutUsState.postValue(
        AboutUsUiState(
            errorMessage = e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}
