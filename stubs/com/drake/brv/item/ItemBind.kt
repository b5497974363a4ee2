// Stand-in for the BRV library (com.drake.brv.item.ItemBind): a model that binds its own row.
package com.drake.brv.item

import com.drake.brv.BindingAdapter

interface ItemBind {
    fun onBind(vh: BindingAdapter.BindingViewHolder)
}
