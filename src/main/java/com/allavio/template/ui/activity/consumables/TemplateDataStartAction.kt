/*
 * Start hook for the group-list request that emits nothing and leaves uiState untouched.
 */
package com.allavio.template.ui.activity.consumables

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.Group
import kotlinx.coroutines.flow.FlowCollector

internal class TemplateDataStartAction {
    suspend operator fun invoke(collector: FlowCollector<BaseResponse<List<Group>>>) {
    }
}
