/*
 * Holds a title, a message, two listeners and a cancel flag set through chained setters, puts them
 * into the layout before each showing and shows itself through XPopup. Each button dismisses first
 * and then runs its listener, read at tap time, so listeners set after showing still apply.
 */
package com.allavio.base.ui.widget

import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

/**
 * Question with a title, a message and cancel / confirm buttons; either button closes it.
 */
class KConfirmDialog(context: Context) : CenterPopupView(context) {
    private var title: String? = null
    private var tipMsg: String? = null
    /**
     * True by default; a tap outside or the back key then closes the dialog without running
     * onCancel, which only the cancel button calls.
     */
    private var cancelable = true
    private var onConfirm: (() -> Unit)? = null
    private var onCancel: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.base_dialog_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.base_tv_cancel).setOnClickListener {
            dismiss()
            onCancel?.invoke()
        }
        findViewById<TextView>(R.id.base_tv_confirm).setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // A null title leaves the layout's own title text, while a null message clears the
        // message.
        title?.let { findViewById<TextView>(R.id.base_tv_dialog_title).text = it }
        findViewById<TextView>(R.id.base_tv_dialog_tip_msg).text = tipMsg
    }

    /**
     * The resource overloads resolve the string through the context and store it as the String
     * overloads do.
     */
    fun setDialogTitle(@StringRes strId: Int): KConfirmDialog = setDialogTitle(context.getString(strId))

    fun setDialogTitle(title: String?): KConfirmDialog {
        this.title = title
        return this
    }

    fun setDialogTipMsg(@StringRes strId: Int): KConfirmDialog = setDialogTipMsg(context.getString(strId))

    fun setDialogTipMsg(msg: String?): KConfirmDialog {
        tipMsg = msg
        return this
    }

    /** Whether a tap outside or the back key closes it. */
    fun cancelable(cancelable: Boolean): KConfirmDialog {
        this.cancelable = cancelable
        return this
    }

    fun setOnConfirmListener(listener: () -> Unit): KConfirmDialog {
        onConfirm = listener
        return this
    }

    fun setOnCancelListener(listener: () -> Unit): KConfirmDialog {
        onCancel = listener
        return this
    }

    fun showDialog() {
        // Returns while already showing, so a second call does not stack a second popup.
        if (isShow) return
        XPopup.Builder(context)
            .dismissOnTouchOutside(cancelable)
            .dismissOnBackPressed(cancelable)
            .asCustom(this)
            .show()
    }
}
