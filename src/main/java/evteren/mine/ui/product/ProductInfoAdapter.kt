/*
 * Shows products as data-bound rows, each with a name, a code and a selection box whose checked
 * state is kept on the TemplateProduct object itself. onBindItem copies the adapter-wide checkbox
 * visibility flag into each item. It also wires a click that flips the item's select flag, updates
 * the box and then notifies the optional CheckListener. DiffUtil matches rows by id and compares
 * their contents with equals.
 */
package evteren.mine.ui.product

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.allavio.base.data.bean.TemplateProduct
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserItemProductBinding

class ProductInfoAdapter(context: Context) : SimpleDataBindingAdapter<TemplateProduct, UserItemProductBinding>(
    context, R.layout.user_item_product, ProductCallBack()) {
    /**
     * Applied only when a row is bound, by writing it into item.show, so rows already on screen
     * keep the old value until the list rebinds them.
     */
    private var showCheckBox = false
    private var listener: CheckListener? = null

    override fun onBindItem(binding: UserItemProductBinding, item: TemplateProduct, holder: RecyclerView.ViewHolder) {
        // The adapter flag overrides whatever show value the item arrived with, so every bound row
        // follows the same visibility.
        item.show = showCheckBox
        binding.item = item
        binding.itemProductName.text = item.name
        binding.itemProductCode.text = item.code
        binding.itemProductCheck.isSelected = item.select
        binding.itemProductCheck.clickWithTrigger {
            // The toggle changes the model object rather than the view alone, so the selection
            // survives rebinding; change() fires after the new state is set.
            item.select = !item.select
            binding.itemProductCheck.isSelected = item.select
            listener?.change()
        }
    }

    /**
     * 设置是否显示多选框
     * @param show Boolean 是否显示
     */
    fun setShow(show: Boolean) {
        // Nothing is redrawn here; the caller must refresh the list for visible rows to pick up
        // the new value.
        this.showCheckBox = show
    }

    /**
     * 获取是否展示多选框
     * @return Boolean 返回是否展示多选框
     */
    fun isShowBox(): Boolean = showCheckBox

    /**
     * 设置点击事件回调
     * @param listener CheckListener 点击事件回调
     */
    fun setOnCheckListener(listener: CheckListener) {
        this.listener = listener
    }

    interface CheckListener {
        fun change()
    }

    /**
     * 获取item与之绑定的布局的识别id
     * @param position Int item在列表里的下标
     * @return Int 返回这个item布局的识别id
     */
    override fun getItemViewType(position: Int): Int = position

    class ProductCallBack : DiffUtil.ItemCallback<TemplateProduct>() {
        override fun areItemsTheSame(old: TemplateProduct, new: TemplateProduct): Boolean {
            // Id为唯一标示
            return old.id == new.id
        }

        override fun areContentsTheSame(old: TemplateProduct, new: TemplateProduct): Boolean {
            // item的内容变化的时候调用
            return old == new
        }
    }

}
