/*
 * Shows the saved database rows as a searchable, pull-to-refresh list and lets the user edit or
 * delete each row. The layout is bound to the view model and an adapter built from every stored
 * TemplateColumn, and one view model list drives both the refresh indicator and the loading, empty
 * and content views. Reloads all go through the refresh layout: the retry view, returning to the
 * screen and a delete each call beginRefreshing, which reaches onBGARefreshLayoutBeginRefreshing.
 * That method clears the search box and asks the view model for columns and data again. Typing in
 * the search box asks the view model to filter by the text.
 */
package com.allavio.template.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.TagAttribute
import com.liulishuo.okdownload.OkDownloadProvider
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder
import com.allavio.base.ui.widget.ClearEditText
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter
import com.allavio.template.ui.viewmodel.DatabasePrintViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

@Route(path = "/TemplateModule/DatabaseChangeActivity")
class DatabaseChangeActivity : BaseActivity(), BGARefreshLayout.BGARefreshLayoutDelegate {
    private val state by viewModel<DatabasePrintViewModel>()

    private lateinit var refreshLayout: BGARefreshLayout

    private lateinit var adapter : TemplateDatabaseDataAdapter
    private lateinit var loadHelper : MultiStateHelper

    override fun getDataBindingConfig(): DataBindingConfig {
        // The adapter is created here, before initView runs setItemClickListener; touching the
        // lateinit field earlier would throw.
        adapter= TemplateDatabaseDataAdapter(this, columns = LitePal.findAll(TemplateColumn::class.java))
        return DataBindingConfig(R.layout.template_activity_database_change, BR.vm, state).addBindingParam(BR.adapter,adapter)
    }

    override fun initViewModel() {
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        refreshLayout = findViewById(R.id.template_rl_fresh)
        initStateView()

        initBAV()


        setSearchListener()
        setItemClickListener()

        startObserve()

        // The first load is started here, not by a refresh, so loadHelper shows a loading state
        // until the observer below gets the first list.
        state.haveLocalVariableTemplate()
        loadHelper.startLoading()
    }

    override fun startObserve() {
        // Every list update, from search or refresh, stops the refresh animation and picks the
        // empty view for an empty list and the content view otherwise.
        state.list.observeSticky(this){
            refreshLayout.endRefreshing()
            if(it.isEmpty()){
                loadHelper.empty()
            }else{
                loadHelper.content()
            }
        }
    }

    private fun initBAV() {
        // 设置下拉刷新下拉加载更多
        val refreshViewHolder = BGADefaultRefreshViewHolder(this, false)
        // 设置下拉刷新和上拉加载更多的风格
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)

        // 为BGARefreshLayout 设置代理
        refreshLayout.setDelegate(this)
        refreshLayout.setRefreshViewHolder(refreshViewHolder)
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads on return, so edits saved in DatabaseChangeDataActivity show up here.
        refreshLayout.beginRefreshing()
    }

    private fun initStateView() {
        //初始化状态视图
        loadHelper = MultiStateHelper(
            findViewById(R.id.template_msv_state),
            object : MultiStateHelper.OnLoadCallback {
                override fun loadData() {
                    // The retry action of the state view goes through the same refresh path as a
                    // manual pull.
                    refreshLayout.beginRefreshing()
                }
            })
    }

    private fun setSearchListener() {
        val etSearch : ClearEditText = findViewById(R.id.template_change_database_et_search)
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including the setText("") in the refresh handler, so
                // clearing the box also triggers a search with an empty string.
                state.getTemplateData(s.toString())
            }
        })
    }

    private fun setItemClickListener() {
        adapter.setOnItemClickListener { _, templateColumn, positon ->
            val json: String = templateColumn.json
            val name = JSONObject(json).optString("name", "")
            val list = mutableListOf<String>()
            list.add(getString(R.string.template_modify))
            list.add(OkDownloadProvider.context.getString(R.string.template_delete))
            val alertView = KAlertView(
                this,
                list,
                mutableListOf(R.drawable.base_svg_edit_circle, R.drawable.base_svg_delete_circle),
                false
            )
            // Position 0 is the modify entry and position 1 the delete entry, matching the order
            // of the list and the icons.
            alertView.setOnOperationListener { position ->
                when (position) {
                    0 -> {
                        ARouter.getInstance()
                            .build("/TemplateModule/DatabaseChangeDataActivity")
                            .withString("template_data_item_json", templateColumn.json)
                            .withInt("template_data_item_id", templateColumn.id)
                            .navigation()
                    }

                    1 -> {
                        ActivityUtils.showConfirm(
                            this@DatabaseChangeActivity,
                            resources.getString(R.string.base_tip),
                            getString(R.string.template_tip_delete_datebase_data)
                        ) {
                            // Rows are matched by their whole json text, so all rows with
                            // identical content are deleted together.
                            LitePal.deleteAll(
                                TemplateData::class.java, "json=?", templateColumn.json
                            )
                            refreshLayout.beginRefreshing()
                        }
                    }
                }
            }.show()
        }
    }

    /**
     * Fills a TagAttribute from the label's file info, posts it as a sticky TemplateEvent and then
     * opens the editor. Sticky posting keeps the event for a subscriber that registers after the
     * navigation.
     */
    fun toEditActivity(prtLabel: PrtLabel) {
        val attribute = TagAttribute()
        val fileInfo = prtLabel.fileInfo
        attribute.name = fileInfo.labelName
        // Float.valueOf throws NumberFormatException if width or height is not a number.
        attribute.width = java.lang.Float.valueOf(fileInfo.width)
        attribute.height = java.lang.Float.valueOf(fileInfo.height)
        attribute.paperType = 3
        attribute.printDirection = 1
        attribute.isShowBackground = "yes" == fileInfo.printBackground

        val shapeType = fileInfo.shapeType

        // A null or non-integer value falls back to 1; for example "abc" gives 1 and "2" gives 2.
        // columnCount and columnPadding below follow the same rule with defaults 1 and 2.
        attribute.shapeType = shapeType?.toIntOrNull() ?: 1

        val columnCount = fileInfo.columnCount

        attribute.columnCount = columnCount?.toIntOrNull() ?: 1

        val columnPadding = fileInfo.columnPadding

        attribute.columnPadding = columnPadding?.toIntOrNull() ?: 2

        attribute.canvasList =
            StringUtils.getListByStringWithComma(fileInfo.canvasUrl)
        val backgroundType = fileInfo.backgroundType

        // imageType is set only when a background type is given; a non-numeric value such as "x"
        // gives 0.
        if (!TextUtils.isEmpty(backgroundType)) {
            var type :Int = 0
            try {
                type = backgroundType?.toIntOrNull() ?: 0
            }catch (ignored: NumberFormatException){}
            attribute.imageType = type
        }

        val event = TemplateEvent()
        event.from = 1
        event.tagAttribute = attribute
        event.background = fileInfo.background
        event.prtLabel = prtLabel
        EventBus.getDefault().postSticky(event)
        ARouter.getInstance().build("/EditModule/editView").navigation()

    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
        //这一句用来清空输入框
        findViewById<ClearEditText>(R.id.template_change_database_et_search).setText("")
        state.getTemplateColumns()
        state.getAllTemplateData()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
        return true
    }
}
