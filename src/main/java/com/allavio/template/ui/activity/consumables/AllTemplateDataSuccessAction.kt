/*
 * Publishes the all-templates list to allTemplateNet when the response reports code 200.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.ConsumablesTemplate

internal class AllTemplateDataSuccessAction(
    private val viewModel: TemplateConsumablesViewModel
) {
    suspend operator fun invoke(response: BaseResponse<List<ConsumablesTemplate>>) {
        // Any other code, or a 200 with null data, posts nothing, so no error reaches the UI from
        // this path.
        if (response.code == 200) {
            response.data?.let { viewModel.allTemplateNet.postValue(it) }
        }
    }
}
