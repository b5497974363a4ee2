/*
 * A RecyclerView adapter that binds each TemplateChangeItem to the template_item_change_data
 * layout through SimpleDataBindingAdapter, with CallBack deciding how old and new lists are
 * matched.
 */
package com.allavio.template.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.allavio.template.data.bean.TemplateChangeItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateItemChangeDataBinding

/**
 * The fields of a production-database record, one editable row each.
 */
class TemplateChangeDataAdapter(context: Context) :
    SimpleDataBindingAdapter<TemplateChangeItem, TemplateItemChangeDataBinding>(
        context,
        R.layout.template_item_change_data,
        CallBack()
    ) {

    override fun onBindItem(
        binding: TemplateItemChangeDataBinding,
        item: TemplateChangeItem,
        holder: RecyclerView.ViewHolder
    ) {
        // Only the item variable is set. The layout's binding expressions read everything they
        // show from it.
        binding.item = item
    }

    class CallBack : DiffUtil.ItemCallback<TemplateChangeItem>() {
        /**
         * Two entries count as the same item only when TemplateChangeItem's equals holds.
         */
        override fun areItemsTheSame(oldItem: TemplateChangeItem, newItem: TemplateChangeItem): Boolean {
            return oldItem == newItem
        }

        /**
         * Contents are judged only by comparing id. No other field takes part.
         */
        override fun areContentsTheSame(oldItem: TemplateChangeItem, newItem: TemplateChangeItem): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
