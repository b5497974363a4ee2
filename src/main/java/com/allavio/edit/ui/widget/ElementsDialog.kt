/*
 * A centred popup that lists the label's incremental graphics as rows. The caller sets its
 * graphics, tip flag, bindId and listeners before calling showDialog. onCreate wires the list
 * once, and beforeShow refreshes the tip, the empty text and the rows on every show. A row tap
 * stores the row's id in bindId, calls the click listener and dismisses the popup, and onDismiss
 * then runs the dismiss listener.
 */
package com.allavio.edit.ui.widget

import android.content.Context
import android.view.View
import com.allavio.edit.ui.widget.popupanimator.IosPopupAnimator
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogElementsBinding

/**
 * The elements whose value the selected element may show (data type "element value"); the one it
 * is bound to (bindId) is marked, and a tap hands the picked element on.
 */
class ElementsDialog(context: Context) : CenterPopupView(context) {
    private var showTip = false
    private var graphics: List<BaseIncrementalGraphical> = emptyList()
    private var onItemClickListener: ((BaseIncrementalGraphical) -> Unit)? = null
    private var onDismissListener: (() -> Unit)? = null
    /**
     * -1 means nothing is bound, so no row is checked unless some graphic's id is also -1.
     */
    var bindId: Long = -1L
    private lateinit var binding: DialogElementsBinding

    fun setShowTip(showTip: Boolean) {
        this.showTip = showTip
    }

    fun addGraphics(graphics: List<BaseGraphical>) {
        // Only BaseIncrementalGraphical items are kept and the rest are dropped, so a list holding
        // only other types shows the empty text.
        this.graphics = graphics.filterIsInstance<BaseIncrementalGraphical>()
    }

    fun addOnItemClickListener(listener: (BaseIncrementalGraphical) -> Unit) {
        onItemClickListener = listener
    }

    fun addOnDismissListener(listener: () -> Unit) {
        onDismissListener = listener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_elements

    override fun onCreate() {
        super.onCreate()
        binding = DialogElementsBinding.bind(popupImplView)
        binding.rvElements.linear().setup {
            addType<BaseIncrementalGraphical>(R.layout.base_dialog_element_item)
            onBind {
                // INVISIBLE rather than GONE keeps the checkmark's space, so the row layout stays
                // the same whether or not the row is checked.
                findView<View>(R.id.iv_element_select).visibility =
                    if (getModel<BaseIncrementalGraphical>().id == bindId) View.VISIBLE else View.INVISIBLE
            }
            onClick(R.id.ll_element_item) {
                val graphical = getModel<BaseIncrementalGraphical>()
                // bindId changes before the listener runs, so the listener and any later show of
                // this same dialog already see the new choice.
                bindId = graphical.id
                onItemClickListener?.invoke(graphical)
                // The click listener runs first and the dismiss listener runs afterwards, from
                // onDismiss.
                dismiss()
            }
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        binding.tvElementsTip.visibility = if (showTip) View.VISIBLE else View.GONE
        binding.tvElementsEmpty.visibility = if (graphics.isEmpty()) View.VISIBLE else View.GONE
        binding.rvElements.models = graphics
    }

    override fun onDismiss() {
        super.onDismiss()
        onDismissListener?.invoke()
    }

    fun showDialog() {
        XPopup.Builder(context)
            .customAnimator(IosPopupAnimator())
            .asCustom(this)
            .show()
    }
}
