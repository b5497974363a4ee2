/*
 * Binds each TemplateData row by parsing its json text and spreading the values over a name view
 * and five text views. Known keys fill fixed views first. Each filled view leaves a pool of free
 * views, and its key is deleted from the JSON. The table's columns then fill whatever views
 * remain, in column order. The item's select flag drives the checkbox, which shows only when
 * showCheck is set.
 */
package com.allavio.template.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.kunminx.binding_recyclerview.adapter.SimpleDataBindingAdapter
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateItemDatabaseDetailBinding
import org.json.JSONObject

class TemplateDatabaseDataAdapter(
    context: Context? = null, private var showCheck: Boolean = false, private var columns: List<TemplateColumn>
) : SimpleDataBindingAdapter<TemplateData, TemplateItemDatabaseDetailBinding>(
    context,
    R.layout.template_item_database_detail,
    CallBack()
) {

    override fun onBindItem(
        binding: TemplateItemDatabaseDetailBinding, item: TemplateData, holder: RecyclerView.ViewHolder
    ) {
        binding.item = item
        binding.templateCbSelect.visibility = if (showCheck) View.VISIBLE else View.GONE
        // Pool of views not yet filled. The fixed-key steps below remove entries, and the column
        // loop writes into what remains, starting at index 0.
        val list = mutableListOf<TextView>(
            binding.templateTvContent,
            binding.templateItemTextColumn1,
            binding.templateItemTextColumn2,
            binding.templateItemTextColumn3,
            binding.templateItemTextColumn4
        )
        // item.json must parse as a JSON object, because the constructor throws otherwise.
        var json = JSONObject(item.json)
        /**
         * 名字
         */
        binding.templateTvDatabaseItemName.text = changeNullStrShow(json.optString("name", ""))
        // Removing each consumed key stops the column loop from showing it again, since getString
        // on a removed key throws and that column is passed over.
        json.remove("name")
        /**
         * 条形码
         */
        binding.templateTvContent.text = ""
        try {
            // getString throws when "code" is absent, so the view keeps the empty text set above
            // and stays in the pool for the column loop.
            binding.templateTvContent.text =
                "条形码：" + changeNullStrShow(json.getString("code"))
            list.remove(binding.templateTvContent)
            json.remove("code")
        } catch (e: Exception) {
        }

        /***
         * 产地
         */
        try {
            // optString does not throw, so this view and the three below are always filled, with
            // an empty value when the key is missing, and always leave the pool.
            binding.templateItemTextColumn1.text = "产地：" + json.optString("from", "")
            list.remove(binding.templateItemTextColumn1)
            json.remove("from")
        } catch (e: Exception) {
        }
        /***
         * 价格
         */
        try {
            binding.templateItemTextColumn2.text = "价格：" + json.optString("price", "")
            list.remove(binding.templateItemTextColumn2)
            json.remove("price")
        } catch (e: Exception) {
        }
        /***
         * 规格
         */
        try {
            binding.templateItemTextColumn3.text = "规格：" + json.optString("specifications", "")
            list.remove(binding.templateItemTextColumn3)
            json.remove("specifications")
        } catch (e: Exception) {
        }
        /***
         * 单位
         */
        try {
            binding.templateItemTextColumn4.text = "单位：" + json.optString("unit", "")
            list.remove(binding.templateItemTextColumn4)
            json.remove("unit")
        } catch (e: Exception) {
        }
        // 其余非 id 字段依次填入剩余的文本框
        var index = 0
        (0 until columns.size).forEach {
            // This is a substring test, so any column name containing "id" or "Id" is skipped.
            if (!columns[it].name.contains("id") && !columns[it].name.contains("Id")) {
                if (index < list.size) {
                    try {
                        list[index].text = columns[it].comment + "：" + changeNullStrShow(
                            json.getString(
                                columns[it].name
                            )
                        )
                        // index advances only after a successful write. For example, with no
                        // "code" key and columns id, name, weight, the id column is skipped and
                        // name throws because its key was removed. weight then lands in the
                        // content view as its comment plus its value.
                        index++
                    } catch (e: Exception) {
                    }
                }

            }
        }
        binding.templateCbSelect.isChecked = item.select
    }

    private fun changeNullStrShow(value: String): String {
        // Empty text and the literal text "null" both show as blank.
        return if (TextUtils.isEmpty(value) || "null" == value) {
            ""
        } else {
            value
        }
    }

    class CallBack : DiffUtil.ItemCallback<TemplateData>() {
        override fun areItemsTheSame(oldItem: TemplateData, newItem: TemplateData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TemplateData, newItem: TemplateData): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
