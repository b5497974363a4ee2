/*
 * Caches a preloaded token on the view model together with a locally computed expiry time.
 */
package com.allavio.print.ui.vm

import android.util.Log
import com.allavio.provider.data.bean.QiNiuToken

internal fun cachePreloadedQiNiuToken(
    model: ConnectViewModel,
    token: QiNiuToken?
) {
    // A null token leaves any earlier cached token and expiry unchanged.
    if (token != null) {
        model.cachedQiNiuToken = token
        // 55 * 60 * 1000 equals 3,300,000 ms added to the current epoch time.
        model.tokenExpireTime = System.currentTimeMillis() + 55 * 60 * 1000 // 55分钟后过期
        Log.d("ConnectViewModel", "Token预加载成功")
    }
}
