/*
 * Shows a drop-down popup below an anchor view, holding a four-column grid of ConsumerSortItem
 * entries with single selection, plus finish and edit actions. Callers pass the list and the
 * callbacks through updateGroupList, then call showDialog. onCreate binds the layout and builds
 * the adapter. beforeShow loads the stored list into that adapter each time the popup opens.
 */
package com.allavio.template.ui.widget

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.PartShadowPopupView
import com.allavio.template.data.bean.ConsumerSortItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.CustomPartShadowPopupBinding

class CustomPartShadowPopupView(context: Context) : PartShadowPopupView(context) {
    /**
     * Assigned in onCreate and read in beforeShow; if beforeShow ran first, the lateinit access
     * would throw.
     */
    private lateinit var bindingAdapter: BindingAdapter
    private var onEditClickListener: (() -> Unit)? = null
    /**
     * Held by reference, so selection taps write isSelected straight into the caller's items.
     */
    private var list: List<ConsumerSortItem> = emptyList()
    private var onClick: (ConsumerSortItem) -> Unit = {}
    private var onGroupLongClick: (ConsumerSortItem) -> Unit = {}
    override fun getImplLayoutId(): Int = R.layout.custom_part_shadow_popup

    override fun onCreate() {
        super.onCreate()
        DataBindingUtil.bind<CustomPartShadowPopupBinding>(popupImplView)?.apply {
            tvTemplateStorageFinish.clickWithTrigger { this@CustomPartShadowPopupView.dismiss() }
            // Runs the listener first, then closes; with no listener set it only closes.
            tvTemplateStorageEdit.clickWithTrigger {
                onEditClickListener?.invoke()
                this@CustomPartShadowPopupView.dismiss()
            }

            bindingAdapter = templateRvTemplateStorage.grid(4).divider {
                setDrawable(R.drawable.divider_grid)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<ConsumerSortItem>(R.layout.template_item_storage)
                // Example: with A selected in [A, B, C], tapping C clears A and selects C. Tapping
                // A instead only clears A, leaving nothing selected. Only changed rows are
                // refreshed.
                R.id.item.onClick {
                    // Deselect any selected item; select the clicked one unless it was already selected
                    list.forEachIndexed { index, consumerSortItem ->
                        if (consumerSortItem.isSelected) {
                            consumerSortItem.isSelected = false
                            notifyItemChanged(index)
                        } else if (index == modelPosition) {
                            consumerSortItem.isSelected = true
                            notifyItemChanged(index)
                        }
                    }
                    // Fires on every tap, including one that deselects; the item's isSelected
                    // tells which case occurred.
                    onClick.invoke(getModel<ConsumerSortItem>())
                }
                R.id.item.onLongClick {
                    onGroupLongClick.invoke(getModel())
                }
            }

            // Limit the list height to half of the screen
            templateRvTemplateStorage.viewTreeObserver.addOnGlobalLayoutListener {
                // Runs on every layout pass. Example: on a 2000 px screen, a list measured at 1400
                // px is pinned to 1000 px, after which the branch no longer fires.
                if (templateRvTemplateStorage.measuredHeight > ScreenUtils.getScreenHeight() / 2f) {
                    val layoutParams = templateRvTemplateStorage.layoutParams
                    layoutParams.height = (ScreenUtils.getScreenHeight() / 2f).toInt()
                    templateRvTemplateStorage.layoutParams = layoutParams
                }
            }

        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // Runs on each opening, so a list passed to updateGroupList while the popup is open
        // appears only next time.
        bindingAdapter.models = list
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        onEditClickListener = listener
    }

    /**
     * Only stores the values; call this before showDialog so beforeShow has the list.
     */
    fun updateGroupList(
        list: List<ConsumerSortItem>, onClick: (ConsumerSortItem) -> Unit,
        onGroupLongClick: (ConsumerSortItem) -> Unit
    ) {
        this.list = list
        this.onClick = onClick
        this.onGroupLongClick = onGroupLongClick
    }

    fun showDialog(view: View) {
        XPopup.Builder(context)
            .atView(view)
            .isViewMode(true)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(this)
            .show()
    }
}
