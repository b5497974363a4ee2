/*
 * Logs a failed logo list load and posts a new UI state that holds only the network error message
 * derived from the throwable.
 */
package com.allavio.template.ui.activity.logo

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.template.data.bean.LogoDetail
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun LogoViewModel.handleLogoListError(
    collector: FlowCollector<BusinessResponse<List<LogoDetail>>>,
    e: Throwable
) {
    e.printStackTrace()
    // The new state replaces, rather than merges with, any logo list posted earlier.
    _uiState.postValue(
        LogoUiState(
            errorMsg = e.dispatchNetExceptionMsg(App.CONTEXT)
        )
    )
}
