/*
 * Wraps the generic Post call so that callers get a typed Deferred from a coroutine scope.
 */
package com.allavio.print.ui.vm

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.allavio.print.data.protocol.response.data.CloudDeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun CoroutineScope.postCloudDeviceStatus(
    path: String,
    tag: Any? = null,
    setup: (BodyRequest.() -> Unit)? = null
): Deferred<CloudDeviceStatus> {
    // The declared return type fixes Post's type to CloudDeviceStatus, and path, tag and setup
    // pass through unchanged.
    return Post(path, tag, setup)
}
