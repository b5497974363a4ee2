package com.allavio.provider.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.TextView
import hprt.com.evteren.R

/**
 * A short message in the middle of the screen that hides itself after two seconds.
 */
class ZTipDialog(context: Context) : Dialog(context) {

    private val handler = Handler(Looper.getMainLooper())
    private val hide = Runnable { if (isShowing) cancel() }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.provider_dialog_z_tip)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setDimAmount(0f)
    }

    fun tipMsg(resId: Int) = tipMsg(context.getString(resId))

    /** Shows [msg]. */
    fun tipMsg(msg: String?) {
        findViewById<TextView>(R.id.tv_tip_msg).text = msg
        handler.removeCallbacks(hide)
        show()
        handler.postDelayed(hide, 2000)
    }

    fun show(resId: Int) = tipMsg(resId)
}
