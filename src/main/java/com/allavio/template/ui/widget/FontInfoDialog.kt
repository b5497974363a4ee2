package com.allavio.template.ui.widget

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.template.data.bean.Font
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateDialogFontInfoBinding

class FontInfoDialog(val mContext: Context) : CenterPopupView(mContext) {

    /**
     * Read only in onCreate, so it must be set before the dialog is first built; when null, the
     * labels keep their layout text.
     */
    private var font: Font? = null

    override fun getImplLayoutId(): Int = R.layout.template_dialog_font_info

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<TemplateDialogFontInfoBinding>(popupImplView)?.apply {
            font?.apply {
                tvTitle.text = fontName
                tvCopyright.text = copyrightHolders
                tvLicense.text = urlRemark
            }
            // Sends the font's jupUrl and urlRemark as url and url_name; with no font, both extras
            // are null.
            tvLicense.clickWithTrigger {
                ARouter.getInstance().build("/WebModule/webActivity")
                    .withString("url", font?.jupUrl)
                    .withString("url_name", font?.urlRemark)
                    .navigation()
            }
            btnConfirm.clickWithTrigger {
                dismiss()
            }
        }
    }

    fun setFont(font: Font): FontInfoDialog {
        this.font = font
        return this
    }

    fun showDialog() {
        // Dismissing destroys this popup, and the status bar uses the light style.
        XPopup.Builder(mContext).isDestroyOnDismiss(true)
            .isDarkTheme(false)
            .isLightStatusBar(true)
            .asCustom(this)
            .show()
    }
}
