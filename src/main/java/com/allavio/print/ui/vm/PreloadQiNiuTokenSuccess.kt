/*
 * Passes a token preload response through doSuccess and stores the token it yields on the view
 * model.
 */
package com.allavio.print.ui.vm

import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun handlePreloadQiNiuTokenSuccess(
    response: BusinessResponse<QiNiuToken>,
    model: ConnectViewModel
) {
    // A null token reaching cachePreloadedQiNiuToken is dropped there.
    response.doSuccess { cachePreloadedQiNiuToken(model, it) }
}
