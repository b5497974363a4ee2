/*
 * Start hook for the all-templates request that emits nothing and posts no state, so uiState stays
 * unchanged.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.ConsumablesTemplate
import kotlinx.coroutines.flow.FlowCollector

internal class AllTemplateDataStartAction {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<List<ConsumablesTemplate>>>) {

    }
}
