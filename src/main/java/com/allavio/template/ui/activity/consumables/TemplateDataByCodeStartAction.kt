/*
 * Marks the start of the single-template-by-code request by posting a state with loading set to
 * true.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.ConsumablesTemplate
import kotlinx.coroutines.flow.FlowCollector

internal class TemplateDataByCodeStartAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<ConsumablesTemplate>>) {
        // The posted state sets only loading, so it replaces any series or error state posted
        // earlier.
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(loading = true)
        )
    }
}
