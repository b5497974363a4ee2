// Stand-in for the unserved drake Net library: Get/Post start a request on the IO dispatcher as a
// child of the calling scope and hand back its result as a Deferred. A failed request fails only
// its own Deferred (the caller sees it at await), not the calling scope.
package com.drake.net

import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.reflect.typeOf

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob(coroutineContext[Job])) {
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.tag(tag)
    block?.invoke(request)
    request.execute<M>(typeOf<M>())
})

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = NetDeferred(async(Dispatchers.IO + SupervisorJob(coroutineContext[Job])) {
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.tag(tag)
    block?.invoke(request)
    request.execute<M>(typeOf<M>())
})
