/*
 * Publishes a logo list response to the UI state, posting the details from the success callback or
 * the message from the error callback.
 */
package com.allavio.template.ui.activity.logo

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import com.allavio.template.data.bean.LogoDetail

internal suspend fun LogoViewModel.handleLogoListResponse(response: BusinessResponse<List<LogoDetail>>) {
    response.doSuccess {
        // Only logoList is set; every other field keeps its constructor default.
        _uiState.postValue(
            LogoUiState(
                logoList = it
            )
        )
    }.doError {
        _uiState.postValue(
            LogoUiState(
                errorMsg = it
            )
        )
    }
}
