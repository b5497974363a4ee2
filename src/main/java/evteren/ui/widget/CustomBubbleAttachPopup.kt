/*
 * Shows a bubble popup attached to a view with one tip line, which dismisses the popup when
 * tapped. Call setText before the popup is created, because onCreate copies tipContent into the
 * TextView only once.
 */
package evteren.ui.widget

import android.content.Context
import android.widget.TextView
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.core.BubbleAttachPopupView
import hprt.com.evteren.R

class CustomBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {

    // 当前文本内容
    private var tipContent: String = ""

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_attach_tip).apply {
            text = tipContent
            clickWithTrigger {
                dismiss()
            }
        }
    }

    /**
     * Returns this so it can be chained before the popup is shown.
     */
    fun setText(text: String): CustomBubbleAttachPopup {
        this.tipContent = text
        return this
    }

    override fun getImplLayoutId() = R.layout.custom_bubble_attach_popup
}
