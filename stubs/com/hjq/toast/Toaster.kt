// Stand-in for the Toaster library (com.hjq.toast.Toaster): shows an android.widget.Toast on the main thread.
package com.hjq.toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.blankj.utilcode.util.Utils

object Toaster {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun show(text: Any?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(text: Any?) = toast(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: Any?) = toast(text, Toast.LENGTH_LONG)

    private fun toast(text: Any?, duration: Int) {
        val app = Utils.getApp()
        // an Int is a string resource id, anything else is shown as its text
        val message: CharSequence = when (text) {
            null -> return
            is Int -> app.getString(text)
            is CharSequence -> text
            else -> text.toString()
        }
        if (message.isEmpty()) return
        val action = Runnable { Toast.makeText(app, message, duration).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else main.post(action)
    }
}
