/*
 * Shows one table row's cell texts, one cell view per string. setDatas replaces the whole list and
 * redraws every cell. Until setDatas is called the item count is 0, so onBindViewHolder, which
 * asserts the list is non-null, is never reached.
 */
package com.allavio.print.ui.activity.printselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import hprt.com.evteren.R

/**
 * The cells of one table row, laid out beside each other like the header tabs.
 */
class RightScrollAdapter(private val context: Context) :
    RecyclerView.Adapter<RightScrollAdapter.CellViewHolder>() {
    private var datas: List<String>? = null

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    fun setDatas(datas: List<String>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CellViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.print_range_select_item_2, viewGroup, false)
        return CellViewHolder(view)
    }

    override fun onBindViewHolder(holder: CellViewHolder, i: Int) {
        holder.tvContent.text = datas!![i]
    }

    inner class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvContent: TextView = itemView.findViewById(R.id.tvContent)
    }
}
