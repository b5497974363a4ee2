/*
 * Shows a bubble menu above an anchor view with a select-all option and an optional
 * select-all-text option. Each option passes the tapped view to its callback and then dismisses.
 * Callers chain setShowAllText and the two listener setters, then call showDialog. onCreate wires
 * clicks that read the listener fields at tap time, so listeners set later still work, while
 * beforeShow applies the showAllText flag to the second option and its divider on each show.
 */
package evteren.ui.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import hprt.com.evteren.R

class CustomSelectBubbleAttachPopup(context: Context) : BubbleAttachPopupView(context) {

    /**
     * Both callbacks are nullable; if one is not set, a tap on its option only dismisses.
     */
    private var listener: ((View) -> Unit)? = null
    private var textListener: ((View) -> Unit)? = null

    // 是否显示所有文本
    private var showAllText: Boolean = true

    fun setShowAllText(showAllText: Boolean): CustomSelectBubbleAttachPopup {
        this.showAllText = showAllText
        return this
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSelectAll).apply {
            clickWithTrigger {
                listener?.invoke(it)
                dismiss()
            }
        }

        findViewById<TextView>(R.id.tvSelectAllText).apply {
            clickWithTrigger {
                textListener?.invoke(it)
                dismiss()
            }
        }
    }

    fun addSelectAllClickListener(listener: (View) -> Unit): CustomSelectBubbleAttachPopup {
        this.listener = listener
        return this
    }

    fun addSelectAllTextClickListener(listener: (View) -> Unit): CustomSelectBubbleAttachPopup {
        this.textListener = listener
        return this
    }

    /**
     * GONE rather than INVISIBLE, so the hidden option and its line take no space in the bubble.
     */
    override fun beforeShow() {
        super.beforeShow()
        if (showAllText) {
            findViewById<TextView>(R.id.tvSelectAllText).visibility = View.VISIBLE
            findViewById<View>(R.id.viewSelectAllLine).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvSelectAllText).visibility = View.GONE
            findViewById<View>(R.id.viewSelectAllLine).visibility = View.GONE
        }
    }

    /**
     * Anchors this popup above the view with no dimmed background, a 6dp vertical offset and the
     * iOS-style animator, and styles the bubble black with a 5dp by 6dp arrow rounded at 3dp.
     */
    fun showDialog(view: View) {
        XPopup.Builder(context)
            .atView(view)
            .hasShadowBg(false)
            .offsetY(ConvertUtils.dp2px(6f))
            .popupPosition(PopupPosition.Top)
            .customAnimator(IosPopupAnimator())
            .isLightStatusBar(true)
            .asCustom(
                setBubbleBgColor(Color.BLACK).setArrowWidth(ConvertUtils.dp2px(5f))
                    .setArrowHeight(ConvertUtils.dp2px(6f))
                    .setArrowRadius(XPopupUtils.dp2px(context, 3f))
            )
            .show()
    }

    override fun getImplLayoutId() = R.layout.custom_bubble_attach_popup_select_all
}
