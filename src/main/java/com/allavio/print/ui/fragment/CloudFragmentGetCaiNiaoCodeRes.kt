/*
 * Posts the given map as JSON and returns the raw response body as a string.
 */
package com.allavio.print.ui.fragment

import com.drake.net.Post
import kotlinx.coroutines.coroutineScope

internal suspend fun getCaiNiaoCodeRes(map: Map<String, *>) = coroutineScope {
    Post<String>("/api/tem.distInterface/distData") {
        json(map)
    }.await()
}
