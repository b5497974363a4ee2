/*
 * On success with a non-null list, posts the templates and starts saveUserLabelBlock on the IO
 * dispatcher through scope. Errors go to the handler that userLabelErrorHandler returns.
 */
package evteren.ui.fragment

import com.drake.net.utils.scope
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

import kotlinx.coroutines.Dispatchers

internal suspend fun MineViewModel.handleGetUserLabelInfoResponse(response: BusinessResponse<out List<TemplateInfoNew>>) {
    response.doSuccess {
        // A null list neither posts to templates nor starts a save.
        if (it != null) {
            templates.postValue(it)
            // The save runs in its own coroutine on Dispatchers.IO, so the templates post does not
            // wait for it.
            scope(Dispatchers.IO, saveUserLabelBlock(it, this@handleGetUserLabelInfoResponse))
        }
    }.doError(userLabelErrorHandler())
}
