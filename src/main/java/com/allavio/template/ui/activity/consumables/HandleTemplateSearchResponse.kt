/*
 * Applies a template search response: code 200 posts the returned list to templateNetList, and any
 * other code posts the response message as an error state.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.ConsumablesTemplate

internal fun handleTemplateSearchResponse(
    viewModel: TemplateConsumablesViewModel,
    response: BaseResponse<List<ConsumablesTemplate>>
) {
    if (response.code == 200) {
        // Null data under code 200 posts nothing.
        response.data?.let { list ->
            viewModel.templateNetList.postValue(list)
        }
    } else {
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = response.message
            )
        )
    }
}
