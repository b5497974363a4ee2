/*
 * Adapts any callback object to IUniMPCallback by having UnimpManagerCompat.invokeMethod call that
 * object's method named invoke with the data.
 */
package evteren.ui.activity

import com.evteren.uniapp.IUniMPCallback
import com.evteren.uniapp.UnimpManagerCompat

class HomeActivityUniCallback(private val callback: Any) : IUniMPCallback {
    override fun invoke(data: Any?) {
        UnimpManagerCompat.invokeMethod(callback, "invoke", data)
    }
}
