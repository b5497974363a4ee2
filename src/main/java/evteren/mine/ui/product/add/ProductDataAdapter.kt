/*
 * Binds each ProductChangeItem row to an editable text field. Rows whose key matches the name or
 * product-code string show a required marker. Rows whose key matches the price or trade string get
 * decimal input guarded by lengthFilter. Recycled views may still carry the previous row's
 * settings, so each bind sets both the marker visibility and the input type and filters.
 */
package evteren.mine.ui.product.add

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.qiniu.android.utils.LogUtil
import evteren.mine.data.bean.ProductChangeItem
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ProductItemChangeDataBinding

class ProductDataAdapter(context: Context) :
    SimpleDataBindingAdapter<ProductChangeItem, ProductItemChangeDataBinding>(
        context,
        R.layout.product_item_change_data,
        CallBack()
    ) {
    /**
     * Returning null accepts the input unchanged; returning a string replaces the typed text with
     * it.
     */
    private val lengthFilter = InputFilter { source, start, end, dest, dstart, dend ->
        LogUtil.i("","source="+source+",start="+start+",end="+end+",dest="+dest+",dstart="+dstart+",dend="+dend)
        // Typing "." into an empty field becomes "0.".
        if (dest.isEmpty() && source==".") return@InputFilter "0."
        // Splits the current text on the point; dropLastWhile drops a trailing empty piece, so
        // "3." yields one part and skips the decimal check.
        val strings = dest.toString().split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (strings.size > 1) {
                // Once the existing text holds two digits after the point, any further input after
                // the point is rejected, e.g. "3.50" takes no more decimal characters.
                if (strings[1].length == 2 && dstart > dest.toString().indexOf('.')) {
                    return@InputFilter ""
                }
            }
        null
    }

    override fun onBindItem(
        binding: ProductItemChangeDataBinding,
        item: ProductChangeItem,
        holder: RecyclerView.ViewHolder
    ) {
        binding.item = item
        // With Boolean operands, or evaluates both sides and gives the same result as ||.
        val necessary = (item.key == binding.root.resources.getString(R.string.base_text_name)) or (item.key == binding.root.resources.getString(R.string.base_product_code))
        if (necessary) {
            binding.templateIvMustSelect.visibility = View.VISIBLE
        }else {
            binding.templateIvMustSelect.visibility = View.INVISIBLE
        }
        if ((item.key == binding.root.resources.getString(R.string.base_text_price)) or (item.key == binding.root.resources.getString(R.string.base_text_trade))) {
            binding.editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            binding.editText.filters = arrayOf(lengthFilter)
        }else {
            binding.editText.inputType = InputType.TYPE_CLASS_TEXT
            // Removes only this adapter's filter, leaving any other filters on a view recycled
            // from a price row untouched.
            binding.editText.filters = binding.editText.filters.filter { it !== lengthFilter }.toTypedArray()
        }
    }

    /**
     * Rows count as the same item only when equal, and their contents count as unchanged when
     * their keys match.
     */
    class CallBack : DiffUtil.ItemCallback<ProductChangeItem>() {
        override fun areItemsTheSame(
            oldItem: ProductChangeItem,
            newItem: ProductChangeItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductChangeItem,
            newItem: ProductChangeItem
        ): Boolean {
            return oldItem.key == newItem.key
        }
    }
}
