// Stand-in for the unserved drake Net library: the Deferred that Get/Post hand back, and the
// start of a request: on the IO dispatcher, cancelled with the calling scope, but failing only its
// own Deferred (seen at await) instead of the calling scope.
package com.drake.net.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

@OptIn(InternalCoroutinesApi::class)
class NetDeferred<M>(private val deferred: Deferred<M>) : Deferred<M> by deferred

fun <M> CoroutineScope.netAsync(block: suspend CoroutineScope.() -> M): Deferred<M> {
    val job = SupervisorJob(coroutineContext[Job])
    val deferred = async(Dispatchers.IO + job, block = block)
    deferred.invokeOnCompletion { job.complete() }
    return NetDeferred(deferred)
}
