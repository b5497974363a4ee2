/*
 * Turns a failure of the all-templates request into an error-only state posted to the view model's
 * uiState.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.AppUtils
import com.allavio.template.data.bean.ConsumablesTemplate
import kotlinx.coroutines.flow.FlowCollector

internal class AllTemplateDataErrorAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<List<ConsumablesTemplate>>>,
        e: Throwable
    ) {
        // dispatchNetExceptionMsg maps the throwable to a readable message and needs a Context,
        // which comes from AppUtils because the action holds only the view model.
        val errorMsg = e
            .dispatchNetExceptionMsg(AppUtils.getContext())
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = errorMsg
            )
        )
    }
}
