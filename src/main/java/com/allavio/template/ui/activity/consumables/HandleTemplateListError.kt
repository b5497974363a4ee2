/*
 * Reports a failed template list request as a new UI state whose errMsg is derived from the
 * exception.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.AppUtils

internal fun handleTemplateListError(viewModel: TemplateConsumablesViewModel, e: Throwable) {
    viewModel.uiState.postValue(
        TemplateConsumablesUiState(
            errMsg = e.dispatchNetExceptionMsg(AppUtils.getContext())
        )
    )
}
