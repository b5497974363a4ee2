/*
 * Form for adding one record to the local template database. The view model loads the column
 * definitions, and each column except "id" becomes an editable row shown by
 * TemplateChangeDataAdapter. The layout binds to the view model, the adapter and ClickProxy. Its
 * add action turns the row values into JSON and saves them as a TemplateData record.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.provider.provider.IDatabaseProvider
import com.allavio.template.data.bean.TemplateChangeItem
import com.allavio.template.ui.adapter.TemplateChangeDataAdapter
import com.allavio.template.ui.viewmodel.DatabaseChangeDataViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

/**
 * 数据库添加数据界面
 */

@Route(path = "/TemplateModule/DatabaseAddDataActivity")
class DatabaseAddDataActivity : BaseActivity() {
    private val state: DatabaseChangeDataViewModel by viewModel()
    private lateinit var adapter: TemplateChangeDataAdapter
    private lateinit var data: List<TemplateChangeItem>
    inner class ClickProxy {
        fun add() {
            saveTemplate()
        }

    }

    override fun initViewModel() {
        data = ArrayList<TemplateChangeItem>()
        // Starts with an empty list so the layout has a value before the columns arrive.
        state.list.postValue(data)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        adapter = TemplateChangeDataAdapter(this)
        return DataBindingConfig(R.layout.template_activity_database_add_data, BR.vm,
            state).addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initView() {
        val bar = ImmersionBar.with(this, false)
        bar.statusBarColor(R.color.BaseColorWhite)
        bar.statusBarDarkFont(true)
        bar.init()
        // Observation starts before the queries are issued; observeSticky also delivers a value
        // that is already stored.
        startObserve()
        //查询数据库列信息
        state.getFirstTemplateData()
        state.getTemplateColumns()
    }

    override fun startObserve() {
        state.columns.observeSticky(this) {
            handleTemplateData(it!!)
        }
    }

    /**
     * Each column becomes a row keyed by column name, labelled with its comment, with an empty
     * value to fill in. Columns "id", "name" and "price" give two rows.
     */
    private fun handleTemplateData(list: List<TemplateColumn>) {
        val templateList = list
            //去掉id
            .filter { it.name != "id" }
            .map {
                TemplateChangeItem().apply {
                    id = it.name
                    key = it.comment
                    name = ""
                }
            }
        templateList.let {
            state.list.postValue(templateList)
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * Builds a JSON object keyed by column name. put with null removes the key, so empty inputs
     * are left out: rows qty="3" and price="" produce {"qty":"3"}.
     */
    fun saveTemplate() {
        val data = state.list.value

        val jsonObj = JSONObject()
        data!!.forEach {
            jsonObj.put(it.id, it.name)
            if (it.name.isEmpty()) {
                jsonObj.put(it.id, null)
            }
        }
        val json = jsonObj.toString()
        // The millisecond clock is cut to its low 32 bits, so the id can be negative.
        val id = System.currentTimeMillis().toInt()
        val psw = ARouter.getInstance().navigation(
            IDatabaseProvider::class.java
        ).readDatabasePsw()
        val templateData = TemplateData(psw, id, json, true)
        // The screen closes only when save returns true; otherwise it stays open with no message.
        if (templateData.save()) {
            Toaster.showShort(getString(R.string.base_database_add_data_success))
            finish()
        }
    }
}
