/*
 * Shows one database row as a list of column label and value pairs and writes the edited values
 * back to the row. The row id comes from the launching intent, and the view model loads that row
 * and the column definitions. Each time the columns arrive, a single shared item list is refilled
 * from the row's JSON and posted to the view model. The update button in the layout, reached
 * through ClickProxy, rebuilds the JSON from that list and saves the row.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.template.data.bean.TemplateChangeItem
import com.allavio.template.ui.adapter.TemplateChangeDataAdapter
import com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R

import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/TemplateModule/DatabaseChangeDataActivity")
class DatabaseChangeDataActivity : BaseActivity() {
    private val state by viewModel<DatabaseChangeDataViewModel>()

    private lateinit var adapter: TemplateChangeDataAdapter

    private lateinit var data: MutableList<TemplateChangeItem>

    override fun initViewModel() {
        data = ArrayList<TemplateChangeItem>()
        //防止第一次为null
        state.list.postValue(data)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = TemplateChangeDataAdapter(this)
        return DataBindingConfig(R.layout.template_activity_database_change_data, BR.vm, state).addBindingParam(BR.adapter, adapter).addBindingParam(BR.click, ClickProxy())
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()

        // A missing extra asks for id -1.
        state.getTemplateDataById(intent.getIntExtra("template_data_item_id", -1))
        state.getTemplateColumns()
    }

    override fun startObserve() {
        state.columns.observeSticky(this, Observer { customTemplateColumns ->
            //根据模板的变量信息构建列表
            handleTemplateData(customTemplateColumns!!)
        })
    }

    /**
     * 根据变量名来区分
     */
    private fun handleTemplateData(columns: List<TemplateColumn>) {
        data.clear()
        val templateDataJson = state.template.value?.json

        // If the row has not loaded yet, the items are built with labels only and their values
        // keep the TemplateChangeItem defaults.
        val jsonObject = if (templateDataJson != null){
            JSONObject(templateDataJson)
        }else {
            null
        }

        for (column in columns) {

            // The id column is the row key and is not offered for editing.
            if (column.name == "id") continue
            val item = TemplateChangeItem()
            // item.id holds the JSON key used again when saving, and item.key holds the label
            // shown to the user.
            item.id = column.name
            //逻辑上的column 是name comment
            item.key = column.comment
            if(jsonObject != null){
                // optString gives "" for a missing key and "null" for a JSON null; both are shown
                // as a single space.
                item.name = jsonObject.optString(column.name).changeNullStrShow()
            }
            data.add(item)
        }
        state.list.postValue(data)
        adapter.notifyDataSetChanged()
    }


    inner class ClickProxy{
        fun clickUpdate(){
            updateTemplate()
        }
    }

    fun updateTemplate(){
        val list = state.list.value
        val template = state.template.value
        val jsonObject = JSONObject()
        for (item in list!!) {
            // A name that is blank after trimming, such as the " " placeholder, is put as null,
            // and org.json then removes the key, so {"price":" "} is saved as {}.
            jsonObject.put(item.id, item.name)
            if (TextUtils.isEmpty(item.name.trim())) {
                jsonObject.put(item.id, null)
            }
        }
        val json = jsonObject.toString()
        template!!.json = json
        // If saving fails, no message is shown and the screen stays open.
        val res = template.save()
        if (res) {
            Toaster.showShort(getString(R.string.template_hint_modify_template_success))
            finish()
        }
    }

    /**
     * 把null显示为空字符串
     */
    private fun String.changeNullStrShow(): String{
        // Returns " " instead of an empty string; updateTemplate trims it back to empty, so an
        // unedited empty value is saved as a missing key.
        if (TextUtils.isEmpty(this) || "null" == this) {
            return " "
        }
        return this
    }
}
