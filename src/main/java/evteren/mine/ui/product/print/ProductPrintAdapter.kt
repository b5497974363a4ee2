/*
 * Binds each TemplateProduct to a print-list row showing its name, its code and a selectable check
 * view. The selection is stored on the item itself, so a toggle changes the list's own objects,
 * and the view model can recount the selection from that same list. After each toggle the adapter
 * calls the registered CheckListener, if there is one. DiffUtil matches rows by id and compares
 * their contents with equals.
 */
package evteren.mine.ui.product.print

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.allavio.base.data.bean.TemplateProduct
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserItemProductPrintBinding

/**
 * Products to print, each with its check mark; a tap on the mark toggles the product and tells the
 * listener.
 */
class ProductPrintAdapter(context: Context) :
    SimpleDataBindingAdapter<TemplateProduct, UserItemProductPrintBinding>(
        context, R.layout.user_item_product_print, ProductCallBack()
    ) {
    /**
     * This stays null until setOnCheckListener is called. Until then, taps still flip the item but
     * notify no one.
     */
    private var listener: CheckListener? = null

    override fun onBindItem(binding: UserItemProductPrintBinding, item: TemplateProduct, holder: RecyclerView.ViewHolder?) {
        binding.itemProductName.text = item.name
        binding.itemProductCode.text = item.code
        // Each bind restores the mark from the item, so a recycled row shows the state of its
        // current product.
        binding.itemProductCheck.isSelected = item.select
        // A new click handler is attached on each bind and captures this row's item and binding.
        binding.itemProductCheck.clickWithTrigger {
            item.select = !item.select
            binding.itemProductCheck.isSelected = item.select
            listener?.change()
        }
    }

    fun setOnCheckListener(listener: CheckListener) {
        this.listener = listener
    }

    interface CheckListener {
        fun change()
    }

    class ProductCallBack : DiffUtil.ItemCallback<TemplateProduct>() {
        override fun areItemsTheSame(old: TemplateProduct, new: TemplateProduct): Boolean = old.id == new.id

        override fun areContentsTheSame(old: TemplateProduct, new: TemplateProduct): Boolean = old == new
    }
}
