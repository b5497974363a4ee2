/*
 * Publishes a logo group response to the UI state, posting the list from the success callback or
 * the message from the error callback.
 */
package com.allavio.template.ui.activity.logo

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import com.allavio.template.data.bean.LogoSortItem

internal suspend fun LogoViewModel.handleLogoGroupResponse(response: BusinessResponse<List<LogoSortItem>>) {
    response.doSuccess {
        // Only logoGroup is set; every other field keeps its constructor default.
        _uiState.postValue(
            LogoUiState(
                logoGroup = it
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
