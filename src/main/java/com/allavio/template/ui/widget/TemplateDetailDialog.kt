/*
 * Popup showing one template's image, title, size, group and brief, and it can be created only
 * through Builder. Builder holds the display values, and builder() wraps a new dialog around
 * itself in an XPopup. It returns the dialog so the caller can set the download listener and show
 * it. onCreate reads the values from the builder, so changes made after the popup is created do
 * not reach the views.
 */
package com.allavio.template.ui.widget

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.allavio.base.utils.ImageLoader
import hprt.com.evteren.R

/**
 * A library template's preview, name, size, group and summary, with a button to use it.
 */
class TemplateDetailDialog private constructor(context: Context, private val builder: Builder) : CenterPopupView(context) {
    /**
     * Defaults to a no-op, so confirm without a listener only closes the popup.
     */
    private var onDownClickListener: () -> Unit = {}

    fun setOnDownClickListener(onDownClickListener: () -> Unit) {
        this.onDownClickListener = onDownClickListener
    }

    override fun getImplLayoutId(): Int = R.layout.template_dialog_template_detail

    override fun onCreate() {
        super.onCreate()
        ImageLoader.displayImageDefault(context, findViewById<ImageView>(R.id.template_iv_template_img), builder.imgUrl)
        findViewById<TextView>(R.id.template_tv_template_title).text = builder.templateTitle
        findViewById<TextView>(R.id.template_tv_template_size).text = builder.templateSize
        findViewById<TextView>(R.id.template_tv_template_group).text = builder.templateGroup
        findViewById<TextView>(R.id.template_tv_template_brief).text = builder.templateBrief
        findViewById<TextView>(R.id.template_tv_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.template_tv_confirm).setOnClickListener {
            // The popup closes before the listener runs.
            dismiss()
            onDownClickListener()
        }
    }

    class Builder(private val context: Context) {
        var imgUrl: String? = null
        var templateTitle: String? = null
        var templateSize: String? = null
        var templateGroup: String? = null
        var templateBrief: String? = null

        fun setImgUrl(imgUrl: String?) = apply { this.imgUrl = imgUrl }
        fun setTemplateTitle(templateTitle: String?) = apply { this.templateTitle = templateTitle }
        fun setTemplateSize(templateSize: String?) = apply { this.templateSize = templateSize }
        fun setTemplateGroup(templateGroup: String?) = apply { this.templateGroup = templateGroup }
        fun setTemplateBrief(templateBrief: String?) = apply { this.templateBrief = templateBrief }

        /**
         * Creates the popup without showing it; showing it is left to the caller.
         */
        fun builder() = XPopup.Builder(context).asCustom(TemplateDetailDialog(context, this)) as TemplateDetailDialog
    }
}
