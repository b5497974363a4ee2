package com.allavio.print.ui.vm

import com.allavio.provider.data.bean.QiNiuToken

/**
 * Cache the token for 55 minutes and pass it on.
 */
internal suspend fun ConnectViewModel.cacheTokenAndContinue(
    token: QiNiuToken?,
    onSuccess: suspend (token: QiNiuToken) -> Unit
) {
    // A null token is dropped silently: nothing is cached and onSuccess is not called.
    if (token != null) {
        cachedQiNiuToken = token
        // 55 * 60 * 1000 = 3,300,000 ms from now.
        tokenExpireTime = System.currentTimeMillis() + (55 * 60 * 1000)
        onSuccess(token)
    }
}
