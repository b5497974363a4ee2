package com.allavio.edit.ui.adapter

import android.content.Context
import com.allavio.edit.data.bean.TwoColorItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import hprt.com.evteren.R

/**
 * A row of two-colour printers or papers: picture and name; the picked one is marked.
 */
class TwoPrintAdapter(private val mContext: Context) :
    BaseQuickAdapter<TwoColorItem, BaseViewHolder>(R.layout.edit_item_two_color) {

    override fun convert(holder: BaseViewHolder, item: TwoColorItem) {
        holder.setText(R.id.edit_tv_two_color_name, item.name)
        Glide.with(mContext).load(item.img).into(holder.getView(R.id.edit_iv_two_color_image))
        holder.itemView.isSelected = item.select
    }
}
