/*
 * Shows a bottom sheet listing template series, where each row shows a series name, its model
 * names and a thumbnail. Tapping a row reports that series to an OnSelectModelListener and closes
 * the sheet. Callers pass the data through setSearchCondition, and onCreate copies the stored list
 * into seriesList again before binding an adapter to that same list. Because the adapter uses that
 * list, a click position indexes the rows the user sees. The sheet's height is capped at four
 * fifths of the screen.
 */
package com.allavio.template.ui.widget

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.core.BottomPopupView
import com.allavio.base.utils.ImageLoader
import com.allavio.template.data.bean.TemplateSeries
import hprt.com.evteren.R

class TemplateOpenFilterModelDialog constructor(context: Context) : BottomPopupView(context) {
    /**
     * The adapter is given this exact list instance, and seriesList[position] in the click handler
     * relies on that sharing.
     */
    private val seriesList: MutableList<TemplateSeries> = mutableListOf()
    private var listener: OnSelectModelListener? = null
    private var templateSeries: List<TemplateSeries>? = null

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.dialog_exit_select_model).clickWithTrigger {
            dismiss()
        }
        // Refills the list from the last list passed to setSearchCondition; if none was set, the
        // list stays as it is and may be empty.
        if (templateSeries != null) {
            seriesList.clear()
            seriesList.addAll(templateSeries!!)
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val adapter =
            object : BaseQuickAdapter<TemplateSeries, BaseViewHolder>(R.layout.template_dialog_item_open_filter_model,seriesList) {

                override fun convert(holder: BaseViewHolder, item: TemplateSeries) {
                    holder.setText(R.id.tv_template_item_filter_select_model_title,item.modelSeries)
                    holder.setText(R.id.tv_template_item_filter_select_model_list,item.modelIdsName)
                    val imageView =
                        holder.getView<AppCompatImageView>(R.id.template_item_iv_filter_select_model)
                    ImageLoader.displayImageDefault(holder.itemView.context,imageView,item.thumbnailOne)
                }
            }
        // With no listener set, a tap only closes the sheet.
        adapter.setOnItemClickListener { _, _, position ->
            val model = seriesList[position]
            listener?.onSelectModel(model)
            dismiss()
        }
        recyclerView.adapter = adapter
    }

    fun setSearchCondition(templateSeries: List<TemplateSeries>) {
        this.templateSeries = templateSeries
        seriesList.clear()
        seriesList.addAll(templateSeries)
    }

    fun setOnSelectModelListener(listener: OnSelectModelListener){
        this.listener = listener
    }

    override fun getMaxHeight(): Int {
        // The multiplication happens before the integer division, so a screen height of 2000 gives
        // 1600, and 1001 gives 4004 / 5 = 800.
        return 4 * ScreenUtils.getScreenHeight() / 5
    }

    override fun getImplLayoutId(): Int {
        return R.layout.template_dialog_open_fliter_model
    }

    interface OnSelectModelListener {
        fun onSelectModel(seriesMore: TemplateSeries)
    }
}
