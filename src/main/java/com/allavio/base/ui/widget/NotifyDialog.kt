/*
 * Centered notice popup with a title, content and a single confirm button, configured through
 * chained setters that only store strings. In beforeShow the stored values are written into the
 * data-bound layout and the button is wired to dismiss the popup and then run the listener.
 * Setters therefore take effect only when called before showDialog. Each showDialog call builds a
 * new XPopup wrapper with an iOS-style animator.
 */
package com.allavio.base.ui.widget

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import hprt.com.evteren.R
import hprt.com.evteren.databinding.BaseDialogNotifyBinding

class NotifyDialog(context: Context) : CenterPopupView(context) {

    private var onClickListener: (() -> Unit)? = null
    private var title: String? = null
    private var content: String? = null
    private var sureInfo: String? = null
    /**
     * A null listener is allowed; the button then only dismisses.
     */
    fun setOnClickListener(onClickListener: (() -> Unit)?): NotifyDialog {
        this.onClickListener = onClickListener
        return this
    }

    override fun beforeShow() {
        super.beforeShow()
        initView()
        // The popup view inflated from base_dialog_notify is cast to its generated binding class
        // to reach the button.
        val binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!!
        (binding as BaseDialogNotifyBinding).baseTvIKnow.clickWithTrigger {
            // Dismissal happens before the callback, so the callback runs after the dialog has
            // started closing.
            dismiss()
            onClickListener?.invoke()
        }
    }


    private fun initView() {
        val binding = DataBindingUtil.bind<ViewDataBinding>(popupImplView)!!
        (binding as BaseDialogNotifyBinding).run {
            // A null field leaves the layout's own default text in place.
            if (title != null) baseTvDialogTitle.text = title
            if (content != null) baseTvNotifyContent.text = content
            if (sureInfo != null) baseTvIKnow.text = sureInfo
        }

    }


    fun setNotifyTitle(title: String?): NotifyDialog {
        this.title = title;
        return this
    }

    /**
     * String resources are resolved at once through the context, so the stored value is plain
     * text.
     */
    fun setNotifyTitle(@StringRes strId: Int): NotifyDialog {
        title = context.getString(strId)
        return this;
    }

    fun setContent(content: String?): NotifyDialog {
        this.content = content
        return this
    }

    fun setContent(@StringRes strId: Int): NotifyDialog {
        content = context.getString(strId)
        return this;
    }

    fun setSureInfo(content: String?): NotifyDialog {
        this.sureInfo = content;
        return this
    }

    fun setSureInfo(@StringRes strId: Int): NotifyDialog {
        sureInfo = context.getString(strId)
        return this;
    }

    fun showDialog() {
        // A new builder is created on every call; the popup is not cached between calls.
        XPopup.Builder(context).customAnimator(IosPopupAnimator())
            .asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_notify
    }

}
