/*
 * Shows database rows through DatabasePrintViewModel, lets the user search, refresh and select
 * rows one by one or all at once, and turns the selected rows into a batch for a label template.
 * initView wires the refresh layout, state view, search box, item clicks and list observer, in
 * that order. A refresh clears the search and asks the view model for columns and all rows, and
 * each list emission ends the refresh and switches between empty and content views. Row selection
 * lives in each row's select flag, with selectCount mirroring it so haveSelect can be posted.
 * toPrint fills the template from the selected rows, and toEditActivity hands everything to the
 * edit screen through a sticky event.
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
import com.kennyc.view.MultiStateView
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.TagAttribute
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder
import com.allavio.base.ui.widget.ClearEditText
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.database.TemplateColumn
import com.allavio.provider.data.database.TemplateData
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.allavio.template.ui.adapter.TemplateDatabaseDataAdapter
import com.allavio.template.ui.viewmodel.DatabasePrintViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

@Route(path = "/TemplateModule/dataListActivity")
class DatabaseBatchPrintActivity : BaseActivity(),
    BGARefreshLayout.BGARefreshLayoutDelegate {
    private val state by viewModel<DatabasePrintViewModel>()
    private lateinit var refreshLayout: BGARefreshLayout
    private lateinit var loadHelper: MultiStateHelper
    /**
     * Assigned in getDataBindingConfig; setItemClickListener and ClickProxy use it, so calling
     * them before binding setup would throw because the lateinit is not yet set.
     */
    private lateinit var adapter: TemplateDatabaseDataAdapter
    //选中的数据个数
    private var selectCount = 0

    override fun initViewModel() {
        // Both start false: the first toSelectAll then sees selectAll false and selects every row,
        // and no print action counts as available yet.
        state.selectAll.postValue(false)
        state.haveSelect.postValue(false)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // Reads every stored TemplateColumn row and passes them to the adapter.
        val templateColumnList = LitePal.findAll(TemplateColumn::class.java)
        adapter = TemplateDatabaseDataAdapter(this, true, templateColumnList )
        return DataBindingConfig(
            R.layout.template_activity_data_list,
            BR.vm,
            state
        )
            .addBindingParam(BR.adapter, adapter)
            .addBindingParam(BR.click, ClickProxy())
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        refreshLayout = findViewById(R.id.template_rl_list_refresh)
        initStateView()
        initBAV()
        setSearchListener()
        setItemClickListener()
        startObserve()

        // Asks the view model whether a variable template exists; toPrint later reads the answer
        // from haveLocalVariableTemplate and localVariableTemplate.
        state.haveLocalVariableTemplate()
        loadHelper.startLoading()
    }

    override fun startObserve() {
        // Every list emission, including the latest one delivered when the observer attaches,
        // stops the refresh spinner and picks the empty or content state.
        state.list.observeSticky(this,{ list ->
            refreshLayout.endRefreshing()
            if (list.isEmpty()) {
                loadHelper.empty()
            } else {
                loadHelper.content()
            }
        } )
    }

    private fun initBAV() {
        // 为BGARefreshLayout 设置代理
        refreshLayout.setDelegate(this)
        // 设置下拉刷新和上拉加载更多的风格
        val refreshViewHolder = BGADefaultRefreshViewHolder(this, false)
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshLayout.setRefreshViewHolder(refreshViewHolder)
    }

    private fun initStateView() {
        val stateView = findViewById<MultiStateView>(R.id.template_msv_data_list)
        loadHelper = MultiStateHelper(stateView, object : MultiStateHelper.OnLoadCallback {
            // When the state helper asks for data, a pull-to-refresh starts, which lands in
            // onBGARefreshLayoutBeginRefreshing.
            override fun loadData() {
                refreshLayout.beginRefreshing()
            }
        })
    }

    private fun setSearchListener() {
        val etSearch = findViewById<ClearEditText>( R.id.template_search_print_et_search )
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int  ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence, i: Int, i1: Int, i2: Int ) {

            }

            override fun afterTextChanged(editable: Editable) {
                // Each edit to the search text queries the view model, so clearing the box also
                // requests data with an empty string.
                state.getTemplateData(editable.toString() + "")
            }
        })
    }

    private fun setItemClickListener() {
        adapter.setOnItemClickListener { _, data, adapterPosition ->
            data.select = !data.select
            // Keeps the counter in step with the flag: with two rows selected, tapping a selected
            // row gives 1 and haveSelect stays true, and tapping the last one gives 0 and posts
            // false.
            selectCount = if (data.select) selectCount + 1 else selectCount - 1
            state.haveSelect.postValue(selectCount > 0 )
            adapter.notifyItemChanged(adapterPosition)
        }
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
        val etSearch = findViewById<ClearEditText>( R.id.template_search_print_et_search )
        // Setting empty text fires afterTextChanged, so a search with an empty string is requested
        // before the full reload below.
        etSearch.setText("")
        state.getTemplateColumns()
        state.getAllTemplateData()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
        // Returns true without requesting any more data.
        return true
    }

    inner class ClickProxy {
        fun back() {
            finish()
        }

        fun toPrint() {
            // Without a variable template, a dialog is shown instead of building a batch.
            if( state.haveLocalVariableTemplate.value == true ){
                val localVariableTemplate = state.localVariableTemplate ?: return
                //模板包含替换对象
                val drawDbViews = localVariableTemplate.objectList.drawObjects
                val selectList = mutableListOf<TemplateData>()
                // The list must have been posted before this; a null value throws here.
                state.list.value!!.forEach {
                    if( it.select )selectList.add(it)
                }
                if (selectList.isEmpty()) return
                //以第一条数据为默认数据
                val firstRow = JSONObject(selectList[0].json)
                for (s in drawDbViews) {
                    if (firstRow.has(s.name)) {
                        val data = firstRow.optString(s.name, " ").let {
                            if (TextUtils.isEmpty(it) || "null" == it) " " else it
                        }
                        s.data = data
                    }
                }
                //所有列的数据集合
                val batchInfo = mutableMapOf<String, List<String>>()
                //获取每列的数据内容
                for (s in drawDbViews) {
                    //每列的数据
                    val list = mutableListOf<String>()
                    //遍历所有数据
                    selectList.forEach {
                        val tObj = JSONObject(it.json )
                        // Rows without this key add a single space, so a column list holds one
                        // value per selected row.
                        if (tObj.has(s.name )) {
                            val data = tObj.optString(s.name, " ")
                            if (TextUtils.isEmpty(data) || "null" == data) {
                                list.add(" ")
                            } else {
                                list.add(data)
                            }
                        } else {
                            list.add(" ")
                        }
                    }
                    // Objects with a null name, or whose key no selected row holds, get no entry in
                    // batchInfo, so they keep the template's own content.
                    if (selectList.any { JSONObject(it.json).has(s.name) }) s.name?.let { batchInfo[it] = list }
                }
                // The row count goes along so the edit screen knows how many labels the batch
                // holds.
                toEditActivity(localVariableTemplate, batchInfo, selectList.size)
            }else{
                val dialog = NotifyDialog(this@DatabaseBatchPrintActivity )
                dialog.setContent(R.string.template_database_search_to_add_template_hint)
                    .showDialog()
            }
        }

        /**
         * Toggles every row. Because postValue applies the new value later, selectAll.value still
         * holds the old value on the next lines. From false, rows become selected, true is posted
         * and selectCount becomes list.size. From true, rows are cleared and the count becomes 0.
         * An empty list returns from the whole method, so nothing is posted.
         */
        fun toSelectAll() {
            val value = state.list.value
            value?.let{ list ->
                if (list.isEmpty()) return
                for (data in list) {
                     data.select = state.selectAll.value == false
                }
                state.selectAll.postValue(state.selectAll.value == false)
                selectCount = if (state.selectAll.value == false) list.size else 0
            }
            state.list.postValue( value )
            state.haveSelect.postValue(selectCount > 0)
            adapter.notifyDataSetChanged()
        }
    }

    fun toEditActivity(
        prtLabel: PrtLabel,
        batchInfo: Map<String, List<String>>,
        size: Int
    ) {
        // Copies the template's file settings into the editor's attribute object.
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = TagAttribute().apply {
            this.name = fileInfo.labelName
            this.width = java.lang.Float.valueOf(fileInfo.width)
            this.height = java.lang.Float.valueOf(fileInfo.height)
            this.paperType = 3
            this.printDirection = 1
            this.isShowBackground = "yes" == fileInfo.printBackground
            this.shapeType =
                fileInfo.shapeType?.toIntOrNull() ?: 1
            this.columnCount =
                fileInfo.columnCount?.toIntOrNull() ?: 1
            this.columnPadding =
                fileInfo.columnPadding?.toIntOrNull() ?: 2
            this.canvasList =
                StringUtils.getListByStringWithComma(fileInfo.canvasUrl)
            val imageType = fileInfo.backgroundType
            if (!TextUtils.isEmpty(imageType)) {
                try {
                    // A non-numeric background type gives 0 through toIntOrNull; when the field is
                    // empty, imageType is not set here.
                    this.imageType = imageType?.toIntOrNull() ?: 0
                } catch (e: NumberFormatException) {
                    this.imageType = 0
                }
            }
        }
        val event = TemplateEvent()
        event.origin = 10
        event.from = 1
        event.tagAttribute = tagAttribute
        event.background = fileInfo.background
        event.prtLabel = prtLabel
        // A single row sends no batch map, because toPrint has already written that row into the
        // draw objects.
        event.batchInfo = if (size <= 1) null else batchInfo
        event.batchCount = size
        // Posted sticky before navigating, so the edit screen still receives the event when it
        // subscribes after it opens.
        EventBus.getDefault().postSticky(event)
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }
}
