/*
 * Logs a failed banner request and posts a MineUiBannerState to uiMineBannerState holding only a
 * message built from the exception.
 */
package evteren.ui.fragment

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

internal suspend fun MineViewModel.onGetBannerError(e: Throwable) {
    e.printStackTrace()
    uiMineBannerState.postValue(
        MineUiBannerState(
            errorMessage = e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}
