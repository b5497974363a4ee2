/*
 * Fetches the template's labels and sets the activity's shapeType from their catId values. It then
 * calls dispatchOperation(1, item) whether or not the request succeeded.
 */
package com.allavio.template.ui.activity.open

import com.drake.net.Post
import com.allavio.base.convert.GsonConverter
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.template.data.bean.TemplateLabel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadShapeType(
    activity: TemplateOpenActivity,
    item: TemplateNet,
) {
    val request = BusinessRequestMap.create("id" to item.templateId)
    try {
        val mLabel = Post<List<TemplateLabel>>("/api/tem.app_public/templateLabel") {
            json(request)
            converter = GsonConverter()
        }.await()
        // The checks run in this order, so labels with both 59 and 60 leave shapeType at 2. With
        // neither, it keeps its earlier value.
        if (mLabel.any { it.catId == 59 }) {
            activity.shapeType = 1
        }
        if (mLabel.any { it.catId == 60 }) {
            activity.shapeType = 2
        }
    }catch (e: Exception){
        // Cancellation is rethrown so the scope can stop, while other errors are only printed.
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
    activity.dispatchOperation(1, item)
}
