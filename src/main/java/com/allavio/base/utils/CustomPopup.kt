/*
 * Shows a list of strings as a dropdown attached below an anchor view, using XPopup and a
 * RecyclerView. A caller builds it with the list, registers an OnItemClick through addItemClick,
 * then calls showDialog. A tap reports the row's text, moves the highlight to that row and
 * dismisses the popup. sortSelect is never reset, so the last pick stays highlighted for the life
 * of the instance.
 */
package com.allavio.base.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import hprt.com.evteren.R

class CustomPopup(context: Context, val list: List<String>) : AttachPopupView(context) {

    /**
     * Index of the highlighted row; -1 means nothing has been picked yet.
     */
    private var sortSelect = -1

    /** Told the text of the tapped row; dismiss, when overridden, as the popup closes. */
    fun interface OnItemClick {
        fun click(selected: String)
        fun dismiss() {}
    }

    private var click: OnItemClick? = null

    /**
     * 添加Item点击
     */
    fun addItemClick(click: OnItemClick) {
        this.click = click
    }

    /**
     * 消失
     */
    override fun dismiss() {
        // The listener's hook runs on every call to dismiss, including the one after a tap, and
        // always before the popup closes.
        click?.dismiss()
        super.dismiss()
    }


    fun showDialog(view: View) {
        XPopup.Builder(context)
            .isDarkTheme(false)
            .hasShadowBg(false)
            .isLightStatusBar(true)
            .atView(view)
            .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
            .isCenterHorizontal(true)
            .popupPosition(PopupPosition.Bottom)
            .asCustom(this)
            .show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.base_dialog_custom_list
    }

    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.search_list)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>
            (R.layout.base_item_center_text, list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.item_content, item)
                val tvContent = holder.getView<TextView>(R.id.item_content)
                // The position comes from looking up the text, so duplicate strings all map to the
                // first copy. If rows 1 and 3 both read A, both resolve to 1. Picking row 1 then
                // highlights both rows, and picking row 3 highlights neither.
                val indexOf = list.indexOf(item);
                if (sortSelect == indexOf) {
                    // The shape's rounded corners follow the popup's edges: top for the first row,
                    // bottom for the last and center in between. A one-row list takes the top
                    // shape.
                    if (indexOf == 0) {
                        tvContent.setBackground(
                            AppCompatResources.getDrawable(
                                holder.itemView.context,
                                R.drawable.base_shape_select_bgcolor_corners_top
                            )
                        )
                    } else if (indexOf == list.size - 1) {
                        tvContent.setBackground(
                            AppCompatResources.getDrawable(
                                holder.itemView.context,
                                R.drawable.base_shape_select_bgcolor_corners_bottom
                            )
                        )
                    } else {
                        tvContent.setBackground(
                            AppCompatResources.getDrawable(
                                holder.itemView.context,
                                R.drawable.base_shape_select_bgcolor_corners_center
                            )
                        )
                    }
                    tvContent.setTextColor(ContextCompat.getColor(this@CustomPopup.context, R.color.BaseColorNew))
                } else {
                    // Both background and color are reset here because a reused holder may still
                    // carry the highlight.
                    tvContent.setBackgroundColor(Color.TRANSPARENT)
                    tvContent.setTextColor(ContextCompat.getColor(this@CustomPopup.context, R.color.BaseColorGray))
                }
            }
        }
        // The callback sees the tapped row's text before the highlight moves; the old row is
        // refreshed while sortSelect still holds its index.
        adapter.setOnItemClickListener { _, _, position ->
            this.click?.click(list[position])
            if (sortSelect != -1) {
                adapter.notifyItemChanged(sortSelect)
            }
            adapter.notifyItemChanged(position)
            sortSelect = position
            dismiss()
        }
        rv.adapter = adapter
    }
}
