/*
 * Logs a failed home banner request and posts a MineUiBannerState to _uiBannerState holding only a
 * message built from the exception.
 */
package evteren.ui.fragment

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

internal suspend fun MineViewModel.onGetHomeBannerError(e: Throwable) {
    e.printStackTrace()
    _uiBannerState.postValue(
        MineUiBannerState(
            errorMessage = e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}
