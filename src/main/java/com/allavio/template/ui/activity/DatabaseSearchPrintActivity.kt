/*
 * This screen lists rows from a local database, filters them as the user types, and turns a tapped
 * row into a filled-in label template for the editor. The layout is bound to the view model and to
 * an adapter built from every stored TemplateColumn row. The view model's list drives both the end
 * of the refresh and the empty or content state. initView must assign refreshLayout before initBAV
 * runs, and the adapter exists from getDataBindingConfig before the click listener is attached.
 * The edited template reaches the editor as a sticky EventBus event posted just before navigation.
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
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.StringUtils
import com.allavio.provider.data.database.TemplateColumn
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

@Route(path = "/TemplateModule/DatabaseSearchPrintActivity")
class DatabaseSearchPrintActivity: BaseActivity(), BGARefreshLayout.BGARefreshLayoutDelegate {
    private lateinit var adapter: TemplateDatabaseDataAdapter
    private lateinit var refreshLayout: BGARefreshLayout
    private lateinit var loadHelper: MultiStateHelper
    private val state by viewModel<DatabasePrintViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        // All column rows are read synchronously here, so the adapter has its columns before the
        // layout binds.
        val findAll = LitePal.findAll(TemplateColumn::class.java)
        this.adapter = TemplateDatabaseDataAdapter(this, columns = findAll)
        // 19 and 1 are the data binding variable ids for the view model and the adapter
        return DataBindingConfig(R.layout.template_activity_database_search_print, BR.vm, state)
            .addBindingParam(BR.adapter, adapter)
    }

    override fun initViewModel() {
    }

    override fun initView() {
        ImmersionBar.with(this, false).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        refreshLayout = findViewById(R.id.template_rl_fresh)
        initStateView()
        initBAV()
        setSearchListener()
        setItemClickListener()
        startObserve()
        // This only asks whether a variable template exists; the click handler reads the answer
        // later from the LiveData value.
        state.haveLocalVariableTemplate()
        // The loading state stays up until the list observer below switches to empty or content.
        loadHelper.startLoading()
    }

    override fun startObserve() {
        // Every emission stops the pull-to-refresh spinner, whether or not rows came back.
        state.list.observeSticky(this, { prtLabels ->
            refreshLayout.endRefreshing()
            if (prtLabels.isEmpty()) {
                loadHelper.empty()
                return@observeSticky
            }
            loadHelper.content()
        })
    }
    private fun initBAV() {
        val refreshViewHolder = BGADefaultRefreshViewHolder(this, false)
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshLayout.apply {
            setDelegate(this@DatabaseSearchPrintActivity)
            setRefreshViewHolder(refreshViewHolder)
        }
    }
    private fun initStateView() {
        val stateView = findViewById<MultiStateView>(R.id.template_msv_state)
        // The state view's retry action starts a refresh, which calls
        // onBGARefreshLayoutBeginRefreshing.
        loadHelper = MultiStateHelper(stateView) { refreshLayout.beginRefreshing() }
    }

    private fun setSearchListener() {
        findViewById<ClearEditText>(R.id.template_search_print_et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Every change triggers a query, including the setText("") done on refresh, so a
                // refresh also searches with an empty string.
                state.getTemplateData(s.toString())
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }
    /**
     * This is built once, with a single option, so index 0 means print.
     */
    private val kAlertView: KAlertView by lazy { KAlertView(this, listOf(getString(R.string.template_print)), listOf(R.drawable.base_svg_delete_circle), false) }
    private fun setItemClickListener() {
        adapter.setOnItemClickListener { _, prtLabel, _ ->
            val data = JSONObject(prtLabel.json)
            @Suppress("UNUSED_VARIABLE") val name = data.optString("name", "")
            // The listener is replaced on each item click, so it always captures the row that was
            // just tapped.
            kAlertView.setOnOperationListener {
                when (it) {
                    0 -> {
                        if (state.haveLocalVariableTemplate.value == true){
                            // If the flag is true but no template is loaded, the tap does nothing.
                            val localVariableTemplate = state.localVariableTemplate ?: return@setOnOperationListener
                            val drawObjects = localVariableTemplate.objectList.drawObjects
                            drawObjects.forEach{
                                // Only draw objects whose name matches a key in the row's JSON are
                                // changed; the rest keep their data. On Android, {"price":null}
                                // gives the text "null", which becomes a single space, as does an
                                // empty value.
                                if (data.has(it.name)) {
                                    var content = data.optString(it.name, " ")
                                    if (TextUtils.isEmpty(content) || "null" == content) {
                                        content = " "
                                    }
                                    it.data = content
                                }
                            }
                            // The stored template object is changed in place and then handed on.
                            toEditActivity(localVariableTemplate)
                        } else {
                            NotifyDialog(this).setContent(R.string.template_database_search_to_add_template_hint).showDialog()
                        }
                    }
                }
            }.show()
        }
    }

    fun toEditActivity(prtLabel: PrtLabel) {
        val tagAttribute = TagAttribute()
        val fileInfo = prtLabel.fileInfo
        tagAttribute.name = fileInfo.labelName
        // A width or height that is not a number makes Float.valueOf throw.
        tagAttribute.width = java.lang.Float.valueOf(fileInfo.width)
        tagAttribute.height = java.lang.Float.valueOf(fileInfo.height)
        tagAttribute.paperType = 3
        tagAttribute.printDirection = 1
        tagAttribute.setPrintBackground("yes" == fileInfo.printBackground)
        // A null or non-integer value falls back to a default: "abc" gives shapeType 1, and
        // columnPadding defaults to 2.
        tagAttribute.shapeType = fileInfo.shapeType?.toIntOrNull() ?: 1
        tagAttribute.columnCount = fileInfo.columnCount?.toIntOrNull() ?: 1
        tagAttribute.columnPadding = fileInfo.columnPadding?.toIntOrNull() ?: 2
        tagAttribute.canvasList = StringUtils.getListByStringWithComma(fileInfo.canvasUrl)
        val backgroundType = fileInfo.backgroundType
        // imageType is set only when backgroundType is non-empty, and a non-integer value there
        // gives 0.
        if (!TextUtils.isEmpty(backgroundType)) tagAttribute.imageType = backgroundType?.toIntOrNull() ?: 0
        val templateEvent = TemplateEvent()
        templateEvent.origin = 9
        templateEvent.from = 1
        templateEvent.tagAttribute = tagAttribute
        templateEvent.background = fileInfo.background
        templateEvent.prtLabel = prtLabel
        // The event is posted sticky, before navigation, so the editor can still receive it after
        // it starts.
        EventBus.getDefault().postSticky(templateEvent)
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
        // Clearing the box first resets the filter so the full reload below matches the empty
        // search field.
        findViewById<ClearEditText>(R.id.template_search_print_et_search).setText("")
        state.getTemplateColumns()
        state.getAllTemplateData()
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
        // Loading more only returns true and never loads anything itself.
        return true
    }
}
