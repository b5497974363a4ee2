package com.allavio.edit.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.allavio.edit.data.bean.CloudFileItem
import com.bumptech.glide.Glide
import hprt.com.evteren.R

/**
 * The pictures of the user's cloud drive; a tap hands the picture on.
 */
class ImageAdapter(private val mContext: Context) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {
    private val data = ArrayList<CloudFileItem>()
    private var onItemClickListener: ((ImageAdapter, CloudFileItem, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (ImageAdapter, CloudFileItem, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setList(list: List<CloudFileItem>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ImageHolder(LayoutInflater.from(mContext).inflate(R.layout.edit_item_image, parent, false))

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = data[position]
        Glide.with(mContext).load(item.url).into(holder.image)
        holder.itemView.setOnClickListener { onItemClickListener?.invoke(this, item, holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = data.size

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.edit_iv_image)
    }
}
