/*
 * Binds each TemplateVariable to a template-list row showing its name, its size and a preview
 * picture that Glide loads. The default badge appears only when default equals 1. DiffUtil treats
 * rows with the same templateId as the same item and redraws them when the objects differ by
 * equals.
 */
package evteren.mine.ui.product.template

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.allavio.base.data.bean.TemplateVariable
import hprt.com.evteren.R
import hprt.com.evteren.databinding.UserItemProductTemplateBinding

/**
 * The user's product templates: picture, name, size, and the mark of the default one.
 */
class ProductTemplateAdapter(context: Context) :
    SimpleDataBindingAdapter<TemplateVariable, UserItemProductTemplateBinding>(
        context, R.layout.user_item_product_template, CallBack()
    ) {

    override fun onBindItem(binding: UserItemProductTemplateBinding, item: TemplateVariable, holder: RecyclerView.ViewHolder?) {
        binding.tvTemplateName.text = item.templateName
        binding.tvTemplateSize.text = item.templateSize
        // Any value other than 1 hides the badge, and GONE also removes the space the badge would
        // take.
        binding.tvTemplateDefault.visibility = if (item.default == 1) View.VISIBLE else View.GONE
        // Because Glide is bound to this image view, a recycled row's earlier load is replaced by
        // this one.
        Glide.with(binding.ivTemplateImage).load(item.imageUrl).into(binding.ivTemplateImage)
    }

    class CallBack : DiffUtil.ItemCallback<TemplateVariable>() {
        override fun areItemsTheSame(old: TemplateVariable, new: TemplateVariable): Boolean = old.templateId == new.templateId

        override fun areContentsTheSame(old: TemplateVariable, new: TemplateVariable): Boolean = old == new
    }
}
