/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value to
 * it, with equality and hash code taken from that function.
 */
package evteren.ui.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HomeActivityObserver(
    private val function: Function1<Any?, *>
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(obj: Any?) {
        function.invoke(obj)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> &&
            other is FunctionAdapter
        ) {
            // Two wrappers around the same function compare equal, so they count as one observer
            // wherever equals and hashCode decide.
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
