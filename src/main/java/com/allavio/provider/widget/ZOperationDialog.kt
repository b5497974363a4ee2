/*
 * Builds the two-button dialog's views once in init, so every setter writes to them directly,
 * whether the dialog is hidden or showing. Each button passes the dialog itself to its action, so
 * the action can change the dialog's texts or show it again.
 */
package com.allavio.provider.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView
import hprt.com.evteren.R

/**
 * A title, a message and two buttons. The setters return the dialog so calls can be chained and
 * the dialog reused; a button closes the dialog and then runs its action, if one was given.
 */
class ZOperationDialog(context: Context) : Dialog(context) {

    /**
     * Assigned in init right after setContentView, so they are ready before any setter runs.
     */
    private val tvTitle: TextView
    private val tvMsg: TextView
    private val tvLeft: TextView
    private val tvRight: TextView
    private var onLeft: ((ZOperationDialog) -> Unit)? = null
    private var onRight: ((ZOperationDialog) -> Unit)? = null

    init {
        // Must run before setContentView; the transparent window background lets the layout's own
        // shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.provider_dialog_z_operation)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        tvTitle = findViewById(R.id.tv_title)
        tvMsg = findViewById(R.id.tv_operation_msg)
        tvLeft = findViewById(R.id.tv_operation_l)
        tvRight = findViewById(R.id.tv_operation_r)
        // Because dismiss runs before the action, an action may call show to reopen the same
        // dialog.
        tvLeft.setOnClickListener {
            dismiss()
            onLeft?.invoke(this)
        }
        tvRight.setOnClickListener {
            dismiss()
            onRight?.invoke(this)
        }
    }

    /**
     * The resource overloads resolve the string and defer to the text versions.
     */
    fun titleMsg(resId: Int) = titleMsg(context.getString(resId))

    fun titleMsg(text: String?) = apply { tvTitle.text = text }

    fun hideTitle(hide: Boolean) = apply { tvTitle.visibility = if (hide) View.GONE else View.VISIBLE }

    fun operationMsg(resId: Int) = operationMsg(context.getString(resId))

    fun operationMsg(text: String?) = apply { tvMsg.text = text }

    /**
     * With false, back presses and outside taps do not close the dialog; only the buttons do.
     */
    fun cancelable(cancelable: Boolean) = apply { setCancelable(cancelable) }

    fun operationL(resId: Int, action: ((ZOperationDialog) -> Unit)? = null) = operationL(context.getString(resId), action)

    /**
     * A null action leaves the button only closing the dialog; a later call replaces the earlier
     * action.
     */
    fun operationL(text: String?, action: ((ZOperationDialog) -> Unit)? = null) = apply {
        tvLeft.text = text
        onLeft = action
    }

    fun operationR(resId: Int, action: ((ZOperationDialog) -> Unit)? = null) = operationR(context.getString(resId), action)

    fun operationR(text: String?, action: ((ZOperationDialog) -> Unit)? = null) = apply {
        tvRight.text = text
        onRight = action
    }
}
