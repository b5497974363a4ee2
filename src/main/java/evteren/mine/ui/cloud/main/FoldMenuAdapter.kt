/*
 * Binds a fixed list of strings to centred text rows and reports each tap to one listener with the
 * adapter, the tapped view and the row's position. The divider is hidden only on the last row.
 * When animation is on, every bind fades the row in from transparent over 300 ms.
 */
package evteren.mine.ui.cloud.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import hprt.com.evteren.databinding.UserCloudItemCenterTextBinding

/**
 * The "more" menus of the cloud drive screens: one centred text row per entry, the last without a
 * divider; rows fade in when animation is on.
 */
class FoldMenuAdapter(private val items: List<String>) : RecyclerView.Adapter<FoldMenuAdapter.Holder>() {

    class Holder(val binding: UserCloudItemCenterTextBinding) : RecyclerView.ViewHolder(binding.root)

    private var listener: ((FoldMenuAdapter, View, Int) -> Unit)? = null
    private var animationEnable = false

    fun setAnimationEnable(enable: Boolean) {
        animationEnable = enable
    }

    fun setOnItemClickListener(listener: (FoldMenuAdapter, View, Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(UserCloudItemCenterTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.itemContent.text = items[position]
        holder.binding.view.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        // Reads the position at tap time from bindingAdapterPosition, so it stays right if rows
        // shift after binding. With no listener set, a tap does nothing.
        holder.itemView.setOnClickListener { listener?.invoke(this, it, holder.bindingAdapterPosition) }
        if (animationEnable) {
            holder.itemView.alpha = 0f
            holder.itemView.animate().alpha(1f).setDuration(300).start()
        }
    }

    override fun getItemCount(): Int = items.size
}
