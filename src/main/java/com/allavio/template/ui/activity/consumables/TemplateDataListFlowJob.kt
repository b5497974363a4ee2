/*
 * Loads consumable templates through the view model's repository and feeds each response to a
 * handler; the list is emptied when collection starts, and errors go to the error handler.
 */
package com.allavio.template.ui.activity.consumables

import com.allavio.base.utils.StringUtils
import com.allavio.template.data.bean.TemplateSearch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * 订阅方法
 */
internal suspend fun CoroutineScope.templateDataListFlowJob(
    search: TemplateSearch,
    model: TemplateConsumablesViewModel,
    searchContent: String,
    count: String,
    page: String,
    groupId: String,
    order: String,
    changeSize: Boolean
) {
    var ser = ""
    var ids = ""
    // Series and ids stay empty for a default search, otherwise each is joined with commas; sizes
    // is always passed.
    if (!search.isDefault()) {
        ser = StringUtils.getStringWithCommaByList(search.series)
        ids = StringUtils.getStringWithCommaByList(search.ids)
    }
    val flow = model.templateNetRepository.getTemplateConsumablesDataList(
        searchContent,
        count,
        page,
        groupId,
        order,
        ser,
        search.sizes,
        ids
    )
        .onStart { emptyTemplateListAction() }
        .catch { handleTemplateListError(model, it) }
    // collectLatest cancels an unfinished handler when a newer response arrives.
    flow.collectLatest { handleTemplateListResponse(model, it, changeSize) }
}
