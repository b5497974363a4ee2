/*
 * Adapts a lambda to a LiveData Observer. Equality and hash code come from the wrapped function,
 * so two wrappers around the same lambda count as equal.
 */
package evteren.ui.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer 包装类
 * Lambda包装类
 */
internal class HomeFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; any other object is
        // never equal, even one wrapping the same function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
