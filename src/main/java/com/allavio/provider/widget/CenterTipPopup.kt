/*
 * Centered popup that shows a single message. setContent must be called before the first show,
 * because the text is copied into the view only once, in onCreate; while content is null, the
 * layout's own text stays.
 */
package com.allavio.provider.widget

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R

class CenterTipPopup(context: Context) : CenterPopupView(context) {

    private var content: String? = null

    fun setContent(content: String) {
        this.content = content
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.dialog_center_content).run {
            if (null != content) text = content
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_center_tip
    }

}
