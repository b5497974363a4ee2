/*
 * Reports a failed template-by-code request as a new UI state whose errMsg is derived from the
 * exception.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.base.utils.AppUtils

internal fun handleTemplateByCodeError(viewModel: TemplateConsumablesViewModel, e: Throwable) {
    viewModel.uiState.postValue(
        TemplateConsumablesUiState(
            errMsg = e.dispatchNetExceptionMsg(AppUtils.getContext())
        )
    )
}
