/*
 * Fetches path in the given scope and suspends until the response body arrives as a ByteString.
 */
package com.allavio.provider.utils

import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope
import okio.ByteString

internal suspend fun TemplateHelper.getAesBytes(scope: CoroutineScope, path: String) : ByteString {
    val deferred = scope.Get<ByteString>(path)
    return deferred.await()
}
