/*
 * Centered tip popup with a message, an action button and a close icon, each running its callback
 * and then dismissing. Configure it through the chainable setters before showDialog. The click
 * handlers are attached once in onCreate, and beforeShow copies the message into the view on every
 * show.
 */
package com.allavio.provider.widget

import android.content.Context
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.VipTipDialogBinding

class VipTipDialog(
    context: Context,
) : CenterPopupView(context) {
    /**
     * Null until onCreate binds the layout, so beforeShow skips the text update before then.
     */
    private var mBinding: VipTipDialogBinding? = null
    private var mTipMsg: String? = null
    private var mOperationBlock: () -> Unit = {}
    private var mOffBlock: () -> Unit = {}

    override fun getImplLayoutId(): Int = R.layout.vip_tip_dialog

    override fun onCreate() {
        super.onCreate()
        mBinding = VipTipDialogBinding.bind(popupImplView).apply {
            ivOff.clickWithTrigger {
                mOffBlock()
                dismiss()
            }
            tvOperation.clickWithTrigger {
                mOperationBlock()
                dismiss()
            }
        }
    }

    override fun beforeShow() {
        mBinding?.run {
            // A null or empty message keeps whatever text the layout already shows.
            if (!mTipMsg.isNullOrEmpty()) {
                tvTipMsg.text = mTipMsg
            }
        }
        super.beforeShow()
    }

    /**
     * The string resource is resolved immediately through the context and stored as plain text.
     */
    fun tipMsg(textId: Int) = tipMsg(context.getString(textId))
    fun tipMsg(text: String) = apply { mTipMsg = text }
    fun operation(block: () -> Unit = {}) = apply { mOperationBlock = block }
    fun cancel(block: () -> Unit = {}) = apply { mOffBlock = block }
    /**
     * A tap outside dismisses the popup without running either callback.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .asCustom(this)
            .show()
    }
}
