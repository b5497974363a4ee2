/*
 * A centred popup with three buttons. Each button first closes the popup and then calls one method
 * of OnLoginOperationListener. A null listener makes every button simply close the dialog, so the
 * listener should be set before showDialog.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditDialogSaveTemplateBinding

/**
 * Shown when a signed-out user saves to the cloud: log in, save on this device, or close.
 */
class SaveDialog(context: Context) : CenterPopupView(context) {
    private var onLoginOperationListener: OnLoginOperationListener? = null

    override fun onCreate() {
        super.onCreate()
        val binding = EditDialogSaveTemplateBinding.bind(popupImplView)
        // The view named editTvExitGiveUp is the one that leads to onLogin.
        binding.editTvExitGiveUp.clickWithTrigger {
            dismissWith { onLoginOperationListener?.onLogin() }
        }
        binding.editTvExitSaveLabel.clickWithTrigger {
            dismissWith { onLoginOperationListener?.onSaveAsLocal() }
        }
        binding.editTvExitThinkAgain.setOnClickListener {
            dismissWith { onLoginOperationListener?.onCancel() }
        }
    }

    fun setOnLoginOperationListener(onLoginOperationListener: OnLoginOperationListener?) {
        this.onLoginOperationListener = onLoginOperationListener
    }

    /**
     * Back press and outside touch are both disabled, so only one of the three buttons can end the
     * dialog, and a set listener hears exactly one outcome.
     */
    fun showDialog() {
        XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .customAnimator(IosPopupAnimator())
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int = R.layout.edit_dialog_save_template

    interface OnLoginOperationListener {
        fun onLogin()

        fun onSaveAsLocal()

        fun onCancel()
    }
}
