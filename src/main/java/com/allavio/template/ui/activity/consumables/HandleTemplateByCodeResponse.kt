/*
 * Routes a template-by-code response into the view model's LiveData: the template on success,
 * otherwise a UI state with an error message.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.provider.common.App
import com.allavio.template.data.bean.ConsumablesTemplate

internal fun handleTemplateByCodeResponse(
    viewModel: TemplateConsumablesViewModel,
    response: BaseResponse<ConsumablesTemplate>
) {
    if (response.code == 200) {
        // Null data under code 200 posts the not-found string, so the caller still gets feedback.
        response.data?.let { template ->
            viewModel.consumablesTemplate.postValue(template)
        } ?: viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = App.CONTEXT.getString(hprt.com.evteren.R.string.base_not_search_consumables)
            )
        )
    } else {
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = response.message
            )
        )
    }
}
