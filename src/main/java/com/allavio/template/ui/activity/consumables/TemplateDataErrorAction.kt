/*
 * Turns a failure of the group-list request into an error-only uiState, using the same message
 * mapping as the other error actions.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.AppUtils
import com.allavio.template.data.bean.Group
import kotlinx.coroutines.flow.FlowCollector

internal class TemplateDataErrorAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<BaseResponse<List<Group>>>,
        e: Throwable
    ) {
        // dispatchNetExceptionMsg needs a Context, and it is taken from AppUtils because the
        // action holds only the view model.
        val errorMsg = e
            .dispatchNetExceptionMsg(AppUtils.getContext())
        viewModel.uiState.postValue(
            TemplateConsumablesUiState(
                errMsg = errorMsg
            )
        )
    }
}
