/*
 * Handles the template-recognition reply. Code 200 posts the returned template list as the state's
 * data, and any other code posts the server message; both clear loading.
 */
package com.allavio.print.ui.vm

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.print.ui.state.AiUiState
import com.allavio.provider.data.bean.TemplateInfoNew

internal fun ConnectViewModel.onTempDistinguishDataResponse(response: BaseResponse<out MutableList<TemplateInfoNew>>) {
    val data = response.data
    if (response.code == 200) {
        aiUiState.postValue(AiUiState(false, null, null, null, null, data))
    } else {
        aiUiState.postValue(AiUiState(false, null, response.message))
    }
}
