/*
 * Sends a template series response to uiState, with the list on code 200 and the server message on
 * any other code.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.TemplateSeries

internal class FilterInfoSuccessAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(response: BaseResponse<List<TemplateSeries>>) {
        if (response.code == 200) {
            // A 200 with null data posts nothing and leaves the previous state in place.
            response.data?.let {
                viewModel.uiState.postValue(
                    TemplateConsumablesUiState(
                        templateSeries = it
                    )
                )
            }
        } else {
            // For example, code 500 posts a state whose errMsg is response.message and whose
            // templateSeries is not set here.
            viewModel.uiState.postValue(
                TemplateConsumablesUiState(
                    errMsg = response.message
                )
            )
        }
    }
}
