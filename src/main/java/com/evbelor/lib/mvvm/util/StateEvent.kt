package com.evbelor.lib.mvvm.util

class StateEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandledOrReturnNull(): T? =
            if (hasBeenHandled) null
            else {
                // Only the first call gets the content. The flag is set before returning, so every
                // later call yields null.
                hasBeenHandled = true
                content
            }

}
