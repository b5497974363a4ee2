package com.allavio.template.ui.widget

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import hprt.com.evteren.R

/**
 * Bottom sheet of the channels the app can be shared to. A tap closes it and hands the
 * channel's icon id to the listener.
 */
class AppShareDialog(context: Context) : BottomPopupView(context) {
    private var onOperationListener: (Int) -> Unit = {}

    private val channels = intArrayOf(
        R.drawable.base_svg_wechat,
        R.drawable.base_svg_wechat_intro,
        R.drawable.base_svg_dingding,
        R.drawable.base_svg_facebook,
        R.drawable.base_svg_qq,
        R.drawable.base_svg_line,
        R.drawable.base_svg_whatsapp,
        R.drawable.base_svg_copy_text
    )

    fun setOnOperationListener(onOperationListener: (Int) -> Unit) {
        this.onOperationListener = onOperationListener
    }

    override fun getImplLayoutId(): Int = R.layout.template_dialog_app_share

    override fun onCreate() {
        super.onCreate()
        val container = findViewById<LinearLayout>(R.id.llShareChannels)
        val size = ConvertUtils.dp2px(48f)
        channels.forEach { icon ->
            container.addView(ImageView(context).apply {
                setImageResource(icon)
                layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 4 }
                setOnClickListener {
                    dismiss()
                    onOperationListener(icon)
                }
            })
        }
    }

    fun showDialog() {
        XPopup.Builder(context).asCustom(this).show()
    }
}
