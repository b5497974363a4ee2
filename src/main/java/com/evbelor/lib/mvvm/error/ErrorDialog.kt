/*
 * Centered popup that shows error text and runs a copy action supplied by the caller. Callers
 * chain content and operation, then call showDialog. onCreate binds the layout and wires the
 * buttons, and beforeShow applies the latest text again when the same dialog is shown again.
 */
package com.evbelor.lib.mvvm.error

import android.content.Context
import androidx.databinding.DataBindingUtil

import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import hprt.com.evteren.R
import hprt.com.evteren.databinding.ErrorDialogBinding

class ErrorDialog(context: Context) : CenterPopupView(context) {
    private var mBinding: ErrorDialogBinding? = null

    private var mContent: String? = null

    override fun onCreate() {
        super.onCreate()

        mBinding = DataBindingUtil.bind<ErrorDialogBinding>(popupImplView)!!
        mBinding?.run {
            tvContent.text = this@ErrorDialog.mContent
            tvCopy.clickWithTrigger {
                // Read at click time, so a later operation call replaces the action.
                mCopyBlock()
            }
            tvCancel.clickWithTrigger {
                dismiss()
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        mBinding?.let {
            mContent?.let { content ->
                it.tvContent.text = content
            }
        }
    }


    /**
     * Defaults to a no-op until operation is called.
     */
    private var mCopyBlock: () -> Unit = {}

    fun content(text: String): ErrorDialog {
        mContent = text
        return this
    }

    fun operation(block: () -> Unit): ErrorDialog {
        mCopyBlock = block
        return this
    }

    fun showDialog() {
        XPopup.Builder(context).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.error_dialog
    }
}
