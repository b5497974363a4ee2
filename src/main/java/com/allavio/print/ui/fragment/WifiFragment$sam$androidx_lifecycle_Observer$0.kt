/*
 * Adapts a Kotlin function to an androidx lifecycle Observer: each onChanged value is passed to
 * the wrapped function, and two adapters compare equal when they wrap the same function.
 */
package com.allavio.print.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class `WifiFragment$sam$androidx_lifecycle_Observer$0`<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
