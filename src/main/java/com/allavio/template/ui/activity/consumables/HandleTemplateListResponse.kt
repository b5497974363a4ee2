/*
 * Applies a template list response: on code 200 with data, the count goes to searchSize and the
 * list goes to templateNetList only when changeSize is false; other codes post the response
 * message as an error.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.ConsumablesTemplate

internal fun handleTemplateListResponse(
    viewModel: TemplateConsumablesViewModel,
    response: BaseResponse<List<ConsumablesTemplate>>,
    changeSize: Boolean
) {
    if (response.code == 200) {
        // Null data under code 200 posts nothing.
        response.data?.let { list ->
            viewModel.searchSize.postValue(list.size)
            // Only the count is wanted when just the size changes.
            if (!changeSize) {
                viewModel.templateNetList.postValue(list)
            }
        }
    } else {
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = response.message
            )
        )
    }
}
