/*
 * Start hook for the filter info request that emits nothing and posts no loading state.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.TemplateSeries
import kotlinx.coroutines.flow.FlowCollector

internal class FilterInfoStartAction {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<List<TemplateSeries>>>) {

    }
}
