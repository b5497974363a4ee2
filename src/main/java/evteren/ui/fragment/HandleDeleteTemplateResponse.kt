/*
 * Passes a template-deletion response on: on success it calls deleteTemplateSuccess, and on error
 * it calls deleteTemplateFailure.
 */
package evteren.ui.fragment

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun MineViewModel.handleDeleteTemplateResponse(response: BusinessResponse<String>) {
    response
        .doSuccess { deleteTemplateSuccess(this) }
        .doError { deleteTemplateFailure(this) }
}
