/*
 * Sends the map as a JSON POST body in the given scope and suspends until the string response
 * arrives.
 */
package com.allavio.print.ui.service

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/** 提交分销数据 */
suspend fun uploadDistData(scope: CoroutineScope, map: Map<String, String>): String {
    return scope.Post<String>("/api/tem.distInterface/distData") { json(map) }.await()
}
