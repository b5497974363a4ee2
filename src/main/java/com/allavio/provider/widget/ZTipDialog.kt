package com.allavio.provider.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import hprt.com.evteren.R

/**
 * A message with one button. The setters return the dialog so calls can be chained; the button
 * closes the dialog and then runs its action, if one was given.
 */
class ZTipDialog(context: Context) : Dialog(context) {

    private val tvMsg: TextView
    private val tvOperation: TextView
    private var onOperation: (() -> Unit)? = null

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.provider_dialog_z_tip)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvMsg = findViewById(R.id.tv_tip_msg)
        tvOperation = findViewById(R.id.tv_operation)
        tvOperation.setOnClickListener {
            dismiss()
            onOperation?.invoke()
        }
    }

    fun tipMsg(resId: Int) = tipMsg(context.getString(resId))

    fun tipMsg(msg: String?) = apply { tvMsg.text = msg }

    fun operation(resId: Int, action: (() -> Unit)? = null) = operation(context.getString(resId), action)

    fun operation(text: String?, action: (() -> Unit)? = null) = apply {
        tvOperation.text = text
        onOperation = action
    }
}
