// Stand-in for the unserved drake Net library: a coroutine scope that is cancelled when its
// lifecycle reaches the given event (or by cancel()), and that logs failures instead of crashing.
package com.drake.net.scope

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
) : CoroutineScope {

    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Log.e("AndroidScope", "Uncaught error in scope", e)
    }

    override val coroutineContext: CoroutineContext = dispatcher + SupervisorJob() + exceptionHandler

    // A lifecycle takes observers on the main thread only; a scope may be made on any thread.
    init {
        if (lifecycleOwner != null) com.drake.net.utils.runMain { lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    cancel()
                    source.lifecycle.removeObserver(this)
                }
            }
        }) }
    }

    internal fun start(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(block = block)
        return this
    }

    open fun cancel(cause: CancellationException? = null) {
        coroutineContext.cancel(cause)
    }
}
