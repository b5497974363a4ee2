/*
 * Turns a failure of the template series (filter info) request into a state carrying only errMsg,
 * posted to the view model's uiState.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.AppUtils
import com.allavio.template.data.bean.TemplateSeries
import kotlinx.coroutines.flow.FlowCollector

internal class FilterInfoErrorAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<List<TemplateSeries>>>,
        e: Throwable
    ) {
        // The same message mapping as the other error actions: dispatchNetExceptionMsg with the
        // application context from AppUtils.
        val errorMsg = e
            .dispatchNetExceptionMsg(AppUtils.getContext())
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = errorMsg
            )
        )
    }
}
