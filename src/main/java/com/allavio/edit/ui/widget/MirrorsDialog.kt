/*
 * A centred help popup that uses the shared grow-and-fade animator and closes from its confirm
 * button. Unlike SaveDialog, it keeps XPopup's default back-press and outside-touch settings.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BaseMirrorsDialogBinding

/**
 * Explains the mirror options of the mirror panel.
 */
class MirrorsDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.base_mirrors_dialog

    override fun onCreate() {
        super.onCreate()
        BaseMirrorsDialogBinding.bind(popupImplView).tvMirrorsConfirm.setOnClickListener { dismiss() }
    }

    fun showDialog() {
        XPopup.Builder(context)
            .customAnimator(IosPopupAnimator())
            .asCustom(this)
            .show()
    }
}
