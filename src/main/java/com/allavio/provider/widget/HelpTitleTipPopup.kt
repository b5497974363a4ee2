/*
 * Centered popup with a message, a help icon and a confirm button, whose taps are forwarded to one
 * OnHelpPopupClickListener. The message is copied into the view only in onCreate, so setContent
 * must come before the first show. The listener is read at tap time, so addListener may be called
 * any time before a tap.
 */
package com.allavio.provider.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

class HelpTitleTipPopup(context: Context) : CenterPopupView(context) {

    private var content: String? = null

    private var listener: OnHelpPopupClickListener? = null

    fun setContent(content: String) {
        this.content = content
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.dialog_center_content).run {
            content?.let { text = it }
        }
        findViewById<ImageView>(R.id.ivScanPrintHelp).clickWithTrigger {
            // A help tap leaves the popup open.
            listener?.help()
        }
        findViewById<TextView>(R.id.tvScanCodeSure).clickWithTrigger {
            // Confirm runs sure() and then dismisses, but only when a listener is set; without
            // one, the tap does nothing.
            listener?.run {
                sure()
                dismiss()
            }
        }
    }

    fun addListener(listener: OnHelpPopupClickListener) {
        this.listener = listener
    }

    override fun getImplLayoutId(): Int {
        return R.layout.user_scan_print_popup
    }

    interface OnHelpPopupClickListener {
        fun help()
        fun sure()
    }

}
