/*
 * Logs a failed logo group load and posts a new UI state that holds only the network error message
 * derived from the throwable.
 */
package com.allavio.template.ui.activity.logo

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.template.data.bean.LogoSortItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LogoViewModel.handleLogoGroupError(
    collector: FlowCollector<BusinessResponse<List<LogoSortItem>>>,
    e: Throwable
) {
    e.printStackTrace()
    // The new state replaces, rather than merges with, any logo group posted earlier.
    _uiState.postValue(
        LogoUiState(
            errorMsg = e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}
