/*
 * A centered popup with three choices: save, give up or think again. Save and give up dismiss the
 * popup and then call the matching listener method, while think again only dismisses. showDialog
 * turns off dismissal by back press, so one of the three buttons has to be used, and applies
 * IosPopupAnimator.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.view.View
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import hprt.com.evteren.R

class ExitDialog(context: Context) : CenterPopupView(context) {
    private var onExitOperationListener: OnExitOperationListener? = null

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    fun setOnExitOperationListener(onExitOperationListener: OnExitOperationListener?) {
        this.onExitOperationListener= onExitOperationListener
    }

    private fun initView() {
        findViewById<View>(R.id.edit_tv_exit_save_label).clickWithTrigger {
            // The listener runs in the block given to dismissWith, so the popup is dismissed
            // before save handling starts.
            dismissWith {
                onExitOperationListener?.onSave()
            }
        }
        findViewById<View>(R.id.edit_tv_exit_give_up).setOnClickListener {
            dismissWith {
                onExitOperationListener?.onGiveUp()
            }
        }
        findViewById<View>(R.id.edit_tv_exit_think_again).setOnClickListener {
            dismiss()
        }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .customAnimator(IosPopupAnimator())
            .asCustom(this)
            .show()
    }


    /**
     * The three ids looked up in initView must exist in this layout, or findViewById returns null
     * and initView fails.
     */
    override fun getImplLayoutId(): Int = R.layout.edit_dialog_exit

    interface OnExitOperationListener {
        fun onSave()

        fun onGiveUp()
    }
}
