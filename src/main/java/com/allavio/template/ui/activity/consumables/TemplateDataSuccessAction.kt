/*
 * Publishes a group list to groupList on code 200 and reports any other code through uiState.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.Group

internal class TemplateDataSuccessAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(response: BaseResponse<List<Group>>) {
        if (response.code == 200) {
            // Groups go to groupList and not to uiState, so a success does not clear an error or
            // loading state that was already posted.
            response.data?.let {
                viewModel.groupList.postValue(it)
            }
        } else {
            // Any non-200 code posts the response message as errMsg.
            viewModel.uiState.postValue(
                TemplateConsumablesUiState(
                    errMsg = response.message
                )
            )
        }
    }
}
