/*
 * Shows a list of strings as simple text tabs, one inflated row per string, all in the same color.
 * setDatas replaces the list and redraws every tab. Until it is called, the adapter reports zero
 * items.
 */
package com.allavio.print.ui.activity.printselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import hprt.com.evteren.R

class TopTabAdapter(private val context: Context) :
    RecyclerView.Adapter<TopTabAdapter.TabViewHolder>() {
    private var datas: List<String>? = null

    override fun getItemCount(): Int {
        return datas?.size ?: 0
    }

    fun setDatas(datas: List<String>) {
        this.datas = datas
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): TabViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.print_range_select_item_2, viewGroup, false)
        return TabViewHolder(view)
    }

    /**
     * The text color is set on every bind, so each bind resets any color a recycled view carried.
     */
    override fun onBindViewHolder(tabViewHolder: TabViewHolder, i: Int) {
        tabViewHolder.mTabTv.text = datas!![i]
        tabViewHolder.mTabTv.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.BaseColorNewDefault
            )
        )
    }

    inner class TabViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mTabTv: TextView = itemView.findViewById(R.id.tvContent)

    }
}
