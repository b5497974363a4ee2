/*
 * Lets the user browse label templates for consumables and open one in the editor. Groups arrive
 * through the view model's groupList and fill an expandable left list. Selecting a group, typing a
 * search, changing a filter or pulling to refresh all lead to requestTemplateList. Its results
 * come back through templateNetList and are merged page by page into templateList for the right
 * list. The connected printer preselects a matching series in the filter, and picking a template
 * records it as recently used before routing to the editor with a sticky StartEvent.
 */
package com.allavio.template.ui.activity.consumables

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cn.bingoogolapple.refreshlayout.BGARefreshLayout
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kennyc.view.MultiStateView
import com.lee.editorpanel.TagAttribute
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.OkGo
import com.allavio.base.common.DeviceHelper
import com.allavio.base.event.StartEvent
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder
import com.allavio.base.ui.widget.ClearEditText
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.ImageLoader
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.database.RecentlyUseConsumablesInfo
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.event.LoginEvent
import com.allavio.provider.event.ScanDataInputEvent
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.template.data.bean.ConsumablesTemplate
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.TemplateSearch
import com.allavio.template.data.bean.TemplateSeries
import com.allavio.template.ui.activity.open.Group1Model
import com.allavio.template.ui.activity.open.Group2Model
import com.allavio.template.ui.activity.open.Group3Model
import com.allavio.template.ui.widget.TemplateOpenFilterDialog
import com.allavio.template.ui.widget.TemplateOpenFilterModelDialog
import com.allavio.template.utils.ShowTypeUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateActivityTemplateConsumablesBinding
import hprt.com.evteren.databinding.TemplateItemTemplateNet1Binding
import hprt.com.evteren.databinding.TemplateItemTemplateNet2Binding
import hprt.com.evteren.databinding.TemplateItemTemplateNetBinding
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

@Route(path = "/TemplateModule/ConsumablesActivity")
class TemplateConsumablesActivity :
    BaseVBActivity<TemplateActivityTemplateConsumablesBinding>(R.layout.template_activity_template_consumables) {

    /**
     * Supplies every LiveData stream that startObserve subscribes to, as well as the request
     * methods used throughout the screen.
     */
    private val openViewModel: TemplateConsumablesViewModel by viewModel()
    private lateinit var rvGroup: RecyclerView
    private lateinit var rvTemplate: RecyclerView
    private lateinit var msvStateParent: MultiStateView
    private lateinit var msvStateParentTemplate: MultiStateView
    /**
     * Each helper's retry lambda repeats the matching load: the group helper reloads groups with
     * the same arguments as the left pull-to-refresh, and the template helper repeats the template
     * request.
     */
    private lateinit var multiStateHelperParent: MultiStateHelper
    private lateinit var multiStateHelperTemplate: MultiStateHelper

    // 模板列表刷新部分（右侧）
    private lateinit var rlTemplateFresh: BGARefreshLayout

    // 左侧分组刷新部分
    private lateinit var page: BGARefreshLayout
    private var confirmDialog: KConfirmDialog? = null
    /**
     * Built in loadData. Its top-level rows are Group1Model, and their children are Group2Model
     * rows stored in jsonSublist so the adapter can expand them.
     */
    private lateinit var groupAdapter: BindingAdapter
    /**
     * Holds all pages merged so far for the right list. Page 1 clears it, and load-more checks its
     * size to decide whether a full page came back.
     */
    private lateinit var templateList: MutableList<ConsumablesTemplate>
    /**
     * Stays null until the first groupList emission selects a group. While it is null and no
     * search is active, requestTemplateList does nothing.
     */
    private var currentGroup: Group? = null

    private lateinit var filterDialogPopup: TemplateOpenFilterDialog
    private lateinit var modelDialog: BasePopupView
    private lateinit var filterModelDialog: TemplateOpenFilterModelDialog
    /**
     * Latest text from the search box: null before any typing, empty after clearing.
     * checkTemplateList uses it to choose between the group-empty and search-empty messages.
     */
    private var searchContent: String? = null
    private var templateDownloadHelper: TemplateDownloadHelper? = null
    /**
     * Set only by setUserInfo. userId is needed by the add-group dialog and stays null for any
     * non-manager.
     */
    private var isManager = false
    private var userId: String? = null
    /**
     * True while a text search or filter is active. It routes requestTemplateList to
     * getTemplateDataList and makes the page size groupItemCount * 10.
     */
    private var isSearchState = false
    @Autowired
    @JvmField
    var editType: String? = null

    /**
     * Page size and 1-based page number for template paging. initGroupItemState puts them back to
     * 20 and 1.
     */
    private var groupItemCount = 20
    private var groupItemPage = 1

    /**
     * 0 shows a two-column grid, while 1 and 2 each show one column with their own item layout.
     * The stored value is read from SPUtils under a key ending in the class's simple name.
     */
    private var showType = 1
    private var shapeType = 0
    /**
     * Views must be bound before initFreshLayout sets their delegates. initTemplateFilterDialog
     * reads templateSearch.value with !!, so the view model must already hold a search object.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        rvGroup = findViewById<View>(R.id.template_rv_template_group) as RecyclerView
        rvTemplate = findViewById<View>(R.id.template_rv_template_open) as RecyclerView
        msvStateParent = findViewById(R.id.template_msv_state_parent)
        multiStateHelperParent = MultiStateHelper(msvStateParent) {
            openViewModel.getTemplateData("1000", "1")

        }
        msvStateParentTemplate = findViewById(R.id.template_msv_state_template)
        multiStateHelperTemplate = MultiStateHelper(msvStateParentTemplate) {
            requestTemplateList()
        }
        rlTemplateFresh = findViewById(R.id.template_rl_template_fresh)
        page = findViewById(R.id.template_rl_template_fresh_left)
        initFreshLayout()

        confirmDialog = KConfirmDialog(this)

        // The header title is replaced only when editType is exactly "edit_type_template".
        if (!editType.isNullOrEmpty()) {
            if (editType == "edit_type_template") {
                findViewById<KHeaderBar>(R.id.kHeaderBar).setCenterText(
                    getString(R.string.template_public_variable_database)
                )

            }
        }
        initSearchView()
        initTemplateFilterDialog()
        // The filter conditions come back later as uiState.templateSeries, where startObserve also
        // matches them to the connected printer.
        openViewModel.getFilterInfo()

        // initSearchView already set the icon using the default 1, so the icon is set again here
        // from the stored value.
        showType = SPUtils.getInstance()
            .getInt("template_show_type" + this::class.java.simpleName, 1)
        mBinding.templateIvTopShowType.setImageResource(ShowTypeUtils.getShowTypeResTwoState(showType))

    }

    override fun onResume() {
        super.onResume()
        // Clears this preference every time the screen comes to the foreground.
        SPUtils.getInstance().put("recommend_template_direction", "")
    }

    private fun initTemplateFilterDialog() {
        filterModelDialog = TemplateOpenFilterModelDialog(this)
        // A series picked in the model dialog is handed straight to the filter dialog, which keeps
        // it until sureSelect copies it into the view model.
        filterModelDialog.setOnSelectModelListener(object : TemplateOpenFilterModelDialog.OnSelectModelListener {
                override fun onSelectModel(series: TemplateSeries) {
                    filterDialogPopup.setModel(series)
                }
            })
        modelDialog = XPopup.Builder(this)
            .hasShadowBg(false)
            .isLightStatusBar(true).enableDrag(false).asCustom(filterModelDialog)
        // The dialog is given the view model's current TemplateSearch object.
        filterDialogPopup = TemplateOpenFilterDialog(this, openViewModel.templateSearch.value!!)
        filterDialogPopup.setGroupName(currentGroup?.groupName ?: "")
        filterDialogPopup.setTemplateOpenFilterDialogListener(object :
            TemplateOpenFilterDialog.TemplateOpenFilterDialogListener {
            override fun onOpenFilterModelClick() {
                modelDialog.show()
            }

            // postValue applies the change later on the main thread. The templateSearch observer
            // then issues the request.
            override fun requestTemplateList(search: TemplateSearch) {
                openViewModel.templateSearch.postValue(search)
                isSearchState = true
            }

            // Marks the filter icon as active and copies the dialog's chosen series into the view
            // model before requesting with it.
            override fun sureSelect() {
                mBinding.templateTvTopRightSearch.isSelected = true
                openViewModel.series.value = filterDialogPopup.series
                requestTemplateList()
                Log.e("request->", "2")
            }

            override fun cancel() {

            }

            // Restores a default search, leaves search mode and shows the group list again. The
            // null series makes the series observer restore the sort icon.
            override fun reset() {
                openViewModel.templateSearch.postValue(TemplateSearch())
                isSearchState = false
                page.visibility = View.VISIBLE
                openViewModel.series.postValue(null)
            }
        })
        // For devices that report isSupportPooli, the dialog is re-synced with the current search
        // before it opens. post defers the request until the queued showDialog work has run.
        mBinding.templateTvTopRightSearch.clickWithTrigger { it ->
            if (DeviceHelper.getDeviceKeep()?.isSupportPooli() == true) {
                filterDialogPopup.resetSearch(openViewModel.templateSearch.value!!)
            }
            filterDialogPopup.setGroupName(currentGroup?.groupName ?: "")
            filterDialogPopup.showDialog()
            it.post {
                requestTemplateList()
                Log.e("request->", "3")
            }
        }
        // Opens the scanner with this flag. A scanned result is handled by the ScanDataInputEvent
        // subscriber below.
        mBinding.ivScan.clickWithTrigger {
            ARouter.getInstance()
                .build("/ScanModule/scanContentView")
                .withString(
                    "flag_scan_key",
                    "flag_scan_from_data_input"
                )
                .navigation()
        }
    }

    override fun initData() {
        loadData()
    }

    override fun startObserve() {
        // An error ends the left refresh and shows a tip. Filter conditions fill both filter
        // dialogs only while getSearchCondition() is still null, so later emissions keep the
        // user's choices.
        openViewModel.uiState.observeSticky(this) { state ->
            state.errMsg?.let {
                page.endRefreshing()
                ActivityUtils.showTip(this, it)
            }
            state.templateSeries?.let { seriesList ->
                if (filterDialogPopup.getSearchCondition() == null) {
                    filterDialogPopup.setSearchCondition(seriesList)
                    filterDialogPopup.refreshSearchCondition()
                    filterDialogPopup.refreshSearchIndustry()
                    filterModelDialog.setSearchCondition(seriesList)
                }
                val device = DeviceHelper.getDeviceKeep()
                if (device != null) {
                    // Each series' modelIdsName is split on commas. The first token containing the
                    // printer name selects that series, so "A1,XB2-Pro" matches printer "B2" on
                    // its second token. The search's series list is then reduced to that one id.
                    seriesList.forEach { series ->
                        series.modelIdsName.split(",").forEach { model ->
                            if (model.contains(device.printerName!!)) {
                                openViewModel.series.postValue(series)
                                openViewModel.templateSearch.value?.series?.clear()
                                openViewModel.templateSearch.value?.series?.add(
                                    series.seriesId.toString()
                                )
                                // For Pooli devices, the recommended size is written into the
                                // search: it is converted from mm with convertMmToInch in inch
                                // mode, and a non-numeric size becomes null. The sizes entry is
                                // built as width*height, so 50 and 30 give "50*30".
                                if (device.isSupportPooli()) {
                                    App.recommendTemplate.value?.let {
                                        openViewModel.templateSearch.value?.apply {
                                            width =
                                                if (App.isInchUnit()) it.sizeWidth.toFloatOrNull()
                                                    ?.let { f ->
                                                        UnitConvertUtils.convertMmToInch(f)
                                                    } else it.sizeWidth
                                        }
                                        openViewModel.templateSearch.value?.apply {
                                            height =
                                                if (App.isInchUnit()) it.sizeHeight.toFloatOrNull()
                                                    ?.let { f -> UnitConvertUtils.convertMmToInch(f) } else it.sizeHeight
                                        }
                                        openViewModel.templateSearch.value?.apply {
                                            sizes =
                                                mutableListOf("${openViewModel.templateSearch.value?.width}*${openViewModel.templateSearch.value?.height}")
                                        }
                                    }
                                }

                                ImageLoader.displayImageDefault(
                                    this@TemplateConsumablesActivity,
                                    mBinding.templateTvTopRightSearch,
                                    series.thumbnailOne
                                )
                                // The dialog is synced with the adjusted search before the request
                                // so that both show the same conditions.
                                openViewModel.templateSearch.value?.let { search ->
                                    filterDialogPopup.resetSearch(search)
                                }
                                requestTemplateList()
                                Log.e("request->", "4")
                                // Leaving here after the first match also skips the loading
                                // show/hide step below for this emission.
                                return@observeSticky
                            }
                        }
                    }
                }
            }
            // Shows or hides the shared loading indicator to follow the state's loading flag.
            if (state.loading) {
                ActivityUtils.showHmLoading(this)
            } else {
                ActivityUtils.hideHmLoading(this)
            }
        }
        // Whenever the view model emits a single template, it is opened in the editor at once.
        openViewModel.consumablesTemplate.observeSticky(this) {
            createNewLabel(it!!)
        }

        // When the printer disconnects, the series and all filters are cleared. When one connects,
        // the filter info is reloaded, which runs the printer matching above again.
        App.deviceInfo.observe(this) {
            if (it == null) {
                openViewModel.series.postValue(null)
                openViewModel.templateSearch.postValue(TemplateSearch())
                filterDialogPopup.resetSearch(TemplateSearch())
            } else {
                openViewModel.getFilterInfo()
            }
        }

        // Rebuilds the group list: an optional recently-used row, an always-present all row, then
        // the server groups. Both extra rows have an empty groupId.
        openViewModel.groupList.observeSticky(this) {
            multiStateHelperParent.content()

            page.endRefreshing()
            val models = mutableListOf<Any>()
            // Loads every recently-used row only to check whether any exist. With none, the
            // recently-used row is left out.
            if (LitePal.findAll(RecentlyUseConsumablesInfo::class.java)!!
                    .isNotEmpty()
            ) {
                val recentlyUseGroup = Group()
                recentlyUseGroup.groupName = getString(R.string.base_recently_use)
                recentlyUseGroup.groupId = ""
                models.add(Group1Model(recentlyUseGroup))
            }
            val allGroup = Group()
            allGroup.groupName = getString(R.string.print_text_all)
            allGroup.groupId = ""
            models.add(Group1Model(allGroup))
            for (data in it) {
                val groupModel = Group1Model(data)
                val subModels = mutableListOf<Group2Model>()
                data.childList?.forEach { child ->
                    subModels.add(Group2Model(child!!))
                }
                groupModel.jsonSublist = subModels
                models.add(groupModel)
            }
            groupAdapter.models = models
            // Selects the first row: recently used when present, otherwise all. This also issues
            // the first template request.
            clickGroup((models.first() as Group1Model).group)

            // Expands the first row after a 500 ms delay, giving the adapter time to lay out the
            // new models.
            rvGroup.postDelayed({ groupAdapter.expand(0) }, 500)

        }

        // Each result page is merged into templateList by setTemplateTemplateNetData.
        openViewModel.templateNetList.observeSticky(this) {
            setTemplateTemplateNetData(it!!)
        }

        // Passes the available size options to the filter dialog.
        openViewModel.searchSize.observeSticky(this) {
            filterDialogPopup.setSearchSize(it!!)
        }
        // A null series clears the search's series ids and shows the sort icon, which stays
        // selected while the search differs from the default. A non-null series shows its
        // thumbnail on the icon instead.
        openViewModel.series.observeSticky(this) {
            if (it == null) {
                openViewModel.templateSearch.value?.series?.clear()
                mBinding.templateTvTopRightSearch.setImageResource(R.drawable.base_selector_sort)
                mBinding.templateTvTopRightSearch.isSelected =
                    openViewModel.templateSearch.value?.isDefault() == false
                return@observeSticky
            }
            ImageLoader.displayImageDefault(
                this@TemplateConsumablesActivity,
                mBinding.templateTvTopRightSearch,
                it.thumbnailOne
            )
        }

        // Any change to the search conditions triggers a fresh request.
        openViewModel.templateSearch.observeSticky(this) {
            requestTemplateList()
            Log.e("request->", "5")
        }

        // Starts every subscription with no series. Because postValue is deferred, the null
        // arrives after all the observers above are registered.
        openViewModel.series.postValue(null)
    }

    /**
     * There are three paths. A search calls getTemplateDataList with a page size of groupItemCount
     * * 10 (200 at the default 20) and a copy of the current conditions. A recently-used group,
     * recognised by its localized name, loads local history and hides the filter icon. Any other
     * group is paged from the server. Nothing is sent without a group outside search mode.
     */
    private fun requestTemplateList(returnSize: Boolean = false) {
        if (isSearchState) {
            openViewModel.getTemplateDataList(
                searchContent ?: "", (groupItemCount * 10).toString(),
                groupItemPage.toString(), currentGroup?.groupId ?: "",
                "", openViewModel.templateSearch.value?.copy() ?: TemplateSearch(),
                returnSize, openViewModel.series.value
            )
        } else if (currentGroup != null) {
            if (currentGroup?.groupName.equals(getString(R.string.base_recently_use))) {
                openViewModel.getRecentlyUseTemplate()
                mBinding.templateTvTopRightSearch.visibility = View.GONE
            } else {
                mBinding.templateTvTopRightSearch.visibility = View.VISIBLE
                openViewModel.getTemplateDataBySearch(
                    groupItemCount, groupItemPage,
                    currentGroup?.groupId ?: "",
                )
                // The group path always ends search mode.
                isSearchState = false
                // Records an analytics event with a summary of the current filter.
                BuriedPointUtils.industryTemplate("filter", filterDialogPopup.getSearchFilterStr())
            }
        }
    }

    private fun initSearchView() {
        val etTemplate = findViewById<ClearEditText>(R.id.template_search_download)
        mBinding.templateIvTopShowType.setImageResource(ShowTypeUtils.getShowTypeResTwoState(showType))
        // changeShowTypeTwoState returns the new type, and changeRecyclerLayout then rebuilds the
        // right list's layout and item view for it.
        mBinding.templateIvTopShowType.clickWithTrigger {
            showType =
                ShowTypeUtils.changeShowTypeTwoState(mBinding.templateIvTopShowType, showType, javaClass.simpleName)
            changeRecyclerLayout()
        }
        etTemplate.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // Non-empty text restarts paging at page 1, enters search mode and hides the group
                // list. Clearing the text leaves search mode and starts a right-side refresh,
                // whose delegate reloads the current group.
                override fun afterTextChanged(s: Editable) {
                    searchContent = s.toString()

                    if (!TextUtils.isEmpty(searchContent)) {
                        initGroupItemState()
                        isSearchState = true
                        // In inch mode the request runs in a lifecycle-bound coroutine on the IO
                        // dispatcher. Otherwise it runs directly on the calling thread.
                        if (App.isInchUnit()) {
                            this@TemplateConsumablesActivity.scopeLife(dispatcher = Dispatchers.IO) {
                                requestTemplateList()
                            }
                        } else {
                            requestTemplateList()
                        }
                        page.visibility = View.GONE
                    } else {
                        isSearchState = false
                        rlTemplateFresh.beginRefreshing()
                        page.visibility = View.VISIBLE
                    }
                }
            }
        )
        // The English hint is applied only when the language header is "en".
        if ("en" == LanguageHelper.getLanguageHeaderNew()) {
            etTemplate.hint = getString(R.string.edit_hint_input_template_name)
        }
    }

    private fun initFreshLayout() {
        // The left list supports only pull-to-refresh, which reloads groups. Load-more is ended at
        // once, and false is returned to decline it.
        page.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
                //页面刷新
                openViewModel.getTemplateData("1000", "1")
            }

            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
                refreshLayout.endLoadingMore()
                return false
            }
        })
        rlTemplateFresh.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            // Restarts paging at page 1 and requests only when a group is selected or a search is
            // active. endRefreshing runs at once instead of waiting for the result.
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {

                //模版列表刷新
                initGroupItemState()
                if (!isSearchState) {
                    if (currentGroup != null) {
                        requestTemplateList()
                        Log.e("request->", "6")
                    }
                } else {
                    requestTemplateList()
                }
                refreshLayout.endRefreshing()
            }

            // More is requested only after a full page. With a page size of 20, 40 items request
            // page 3 while 35 request nothing. In search mode the page size is 200.
            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
                // 加载更多
                if (templateList.isNotEmpty() && templateList.size % (if (isSearchState) groupItemCount * 10 else groupItemCount) == 0) {
                    increaseGroupItemState()
                    requestTemplateList()
                }
                refreshLayout.endLoadingMore()
                return false
            }
        })
        // Each refresh layout gets its own view holder instance with the same background colours.
        val refreshViewHolder1: BGARefreshViewHolder = BGADefaultRefreshViewHolder(this, true)
        refreshViewHolder1.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder1.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
        //设置下拉刷新和上拉加载更多的风格
        rlTemplateFresh.setRefreshViewHolder(refreshViewHolder1)

        val refreshViewHolder: BGARefreshViewHolder = BGADefaultRefreshViewHolder(this, true)
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
        //设置下拉刷新和上拉加载更多的风格
        page.setRefreshViewHolder(refreshViewHolder)

    }

    private fun initGroupItemState() {
        groupItemCount = 20
        groupItemPage = 1
    }

    private fun increaseGroupItemState() {
        groupItemPage += 1
    }

    /**
     * Sets up the group list and the template list, reads the user, starts the first group load
     * and registers with EventBus. templateList must exist before changeRecyclerLayout assigns it
     * as models.
     */
    fun loadData() {
        groupAdapter = rvGroup.linear().setup {
            addType<Group1Model>(R.layout.template_item_group_1)
            addType<Group2Model>(R.layout.template_item_group_2)
            addType<Group3Model>(R.layout.template_item_group_3)
            R.id.item.onClick {
                when (itemViewType) {
                    // A top-level leaf group is ignored when already selected. Otherwise it
                    // toggles, clears the old selection and is selected. A row with children only
                    // toggles, and when that expands it, its first child is selected.
                    R.layout.template_item_group_1 -> {
                        val model = getModel<Group1Model>()
                        val group = model.group
                        if (model.group.childList.isNullOrEmpty()) {
                            if (group.isSelected) {
                                return@onClick
                            }
                            expandOrCollapse()
                            clearSelectGroup(adapter)
                            clickGroup(group)
                        } else {
                            expandOrCollapse()
                            if (model.itemExpand) {
                                clickGroup(model.group.childList!!.first())
                            }
                        }
                    }

                    // A second-level leaf is selected and its row redrawn. A second-level row with
                    // children only toggles its expansion.
                    R.layout.template_item_group_2 -> {
                        val model = getModel<Group2Model>()
                        val group = model.group
                        if (model.group.childList.isNullOrEmpty()) {
                            if (group.isSelected) {
                                return@onClick
                            }
                            clearSelectGroup(adapter)
                            clickGroup(group)
                            notifyItemChanged(layoutPosition)
                        } else {
                            expandOrCollapse()
                        }
                    }

                    // Third-level rows are selected on every tap, even when already selected, so
                    // each tap reloads their templates.
                    R.layout.template_item_group_3 -> {
                        clickGroup(getModel<Group3Model>().group)
                        notifyItemChanged(layoutPosition)
                    }
                }
            }
        }
        // With singleExpandMode on, expanding one row collapses any other expanded row.
        groupAdapter.singleExpandMode = true

        templateList = ArrayList()

        rvTemplate.divider {
            setDrawable(R.drawable.divider_grid_16dp)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }

        changeRecyclerLayout()

        templateDownloadHelper = TemplateDownloadHelper()
        // A missing provider or missing user info leaves the screen in non-manager mode.
        setUserInfo(ARouter.getInstance().navigation(IUserProvider::class.java)?.readUserInfo())
        multiStateHelperParent.startLoading()
        openViewModel.getAllTemplateData()

        // The guard keeps a repeated loadData call from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BuriedPointUtils.industryTemplate("click_event", "open")
    }

    /**
     * Clears the selection flag on first- and second-level rows only, redrawing each row it
     * changes. Third-level rows lose their flag through clickGroup instead.
     */
    private fun clearSelectGroup(adapter: BindingAdapter) {
        adapter._data?.forEachIndexed { index, any ->
            if (any is Group1Model) {
                if (any.group.isSelected) {
                    any.group.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            } else if (any is Group2Model) {
                if (any.group.isSelected) {
                    any.group.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun setUserInfo(userInfo: UserInfo?) {
        // Only userType 3 counts as a manager, and only then is the add-group entry built.
        if (userInfo != null && 3 == userInfo.userType) {
            isManager = true
            userId = userInfo.userId
            setAddGroupView()
        } else {
            isManager = false
            userId = null
        }
    }

    /**
     * Moves the selection, restarts paging and requests templates. isSearchState is cleared only
     * after the request, so a request made while searching still takes the search path.
     */
    private fun clickGroup(group: Group) {
        if (currentGroup != null)
            currentGroup!!.isSelected = false
        group.isSelected = true

        initGroupItemState()
        currentGroup = group
        requestTemplateList()
        Log.e("request->", "8")
        isSearchState = false

    }

    /**
     * An empty result shows the group-specific message when there is no search text, and the
     * search-empty message and image when there is.
     */
    private fun checkTemplateList() {
        if (templateList.size == 0) {
            if (searchContent.isNullOrEmpty()) {
                multiStateHelperTemplate.empty(
                    getString(
                        R.string.template_this_group_template_list_is_null,
                        currentGroup?.groupName ?: ""
                    )
                )
                multiStateHelperTemplate.emptyImage(R.drawable.base_bg_empty)
            } else {
                multiStateHelperTemplate.empty(getString(R.string.base_search_empty))
                multiStateHelperTemplate.emptyImage(R.drawable.base_bg_search_empty)
            }
        } else {
            multiStateHelperTemplate.content()
        }
    }

    /**
     * On completion, a missing userId or an empty name is reported through uiState, whose observer
     * shows it as a tip. Only a valid name reaches addGroup.
     */
    private fun setAddGroupView() {
        LayoutInflater.from(this).inflate(
            R.layout.template_view_template_group_add_common, rvGroup, false
        ).clickWithTrigger {
            val dialog = EditDialog(this)
            dialog.setDialogTitle(R.string.template_add_your_group_tip).setUnit(R.string.base_empty_text)
                .setInputContent(R.string.base_empty_text).setOnCompleteListener {
                    if (TextUtils.isEmpty(userId)) {
                        openViewModel.uiState.postValue(
                            TemplateConsumablesUiState(
                                errMsg = getString(R.string.template_login_invalidate)
                            )
                        )
                    } else {
                        if (TextUtils.isEmpty(it)) {
                            openViewModel.uiState.postValue(
                                TemplateConsumablesUiState(
                                    errMsg = getString(R.string.template_group_name_cant_be_null)
                                )
                            )
                        } else {
                            openViewModel.addGroup(userId, it)
                        }

                    }
                }
            dialog.showDialog()
        }
    }

    /**
     * Recomputes manager mode and userId from the logged-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEventReceive(loginEvent: LoginEvent) {
        setUserInfo(loginEvent.userInfo)
    }

    /**
     * Closes this screen through the back dispatcher when the event's tag names the data-binding
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {
        if (StringUtils.equals(event.tag, "/TemplateModule/dataBindingNativeActivity")) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Content scanned from the scan button is looked up as a template code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: ScanDataInputEvent) {
        event.content?.let {
            openViewModel.getTemplateDataByCode(it)
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. A template that thisSameAs reports as
     * matching one already held is skipped, whether that match was on an earlier page or earlier
     * in the same page. With 20 held items and a page of 20 that includes 2 repeats, the list
     * grows to 38.
     */
    private fun setTemplateTemplateNetData(tList: List<ConsumablesTemplate>) {
        if (groupItemPage == 1) {
            templateList.clear()
            if (tList.isNotEmpty()) {
                tList.forEach { templateDetail ->
                    if (templateList.find { templateDetail.thisSameAs(it) } == null)
                        templateList.add(templateDetail)
                }
            }
        } else {
            if (tList.isNotEmpty()) {
                tList.forEach { templateDetail ->
                    if (templateList.find { templateDetail.thisSameAs(it) } == null)
                        templateList.add(templateDetail)
                }
            }
        }
        checkTemplateList()
        rvTemplate.models = templateList
    }

    /**
     * Unregisters from EventBus, cancels OkGo requests tagged with these two paths and releases
     * the download helper before the base teardown.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        OkGo.getInstance().cancelTag(Url.businessUrl.value + "/api/tem.app_public/delUserTemplate")
        OkGo.getInstance().cancelTag("/api/tem.app_public/addUserClass")
        templateDownloadHelper?.onDestroy()
        super.onDestroy()
    }

    /**
     * Sets a span count of 2 for showType 0 and 1 otherwise, then rebuilds the adapter with that
     * type's item layout and reassigns templateList. A value outside 0 to 2 sets neither a layout
     * nor an item type.
     */
    private fun changeRecyclerLayout() {
        when (showType) {
            0 -> {
                rvTemplate.grid(2)
            }

            1 -> {
                rvTemplate.grid(1)
            }

            2 -> {
                rvTemplate.grid(1)
            }
        }

        rvTemplate.setup {
            when (showType) {
                0 -> addType<ConsumablesTemplate>(R.layout.template_item_template_net)
                1 -> addType<ConsumablesTemplate>(R.layout.template_item_template_net_1)
                2 -> addType<ConsumablesTemplate>(R.layout.template_item_template_net_2)
            }
            // Saves or updates the tapped template as recently used, keyed on cid. If the group
            // list has no recently-used row yet, groups are reloaded so that row appears, and then
            // the editor opens.
            R.id.templateItem.onClick {
                val model = getModel<ConsumablesTemplate>()
                val recentlyUse = groupAdapter.mutable.find {
                    if (it is Group1Model)
                        return@find it.group.groupName == getString(R.string.base_recently_use)
                    else false
                }
                RecentlyUseConsumablesInfo().getInstance(model)
                    .saveOrUpdate("cid = ?", model.cId.toString())

                if (recentlyUse == null) {
                    openViewModel.getTemplateData("1000", "1")
                }
                createNewLabel(model)
            }
            // The binding class is chosen by showType. getBindingOrNull yields null on a mismatch,
            // and applyTemplateBinding then does nothing.
            onBind {
                val model = getModel<ConsumablesTemplate>()
                when (showType) {
                    0 -> {
                        val binding = getBindingOrNull<TemplateItemTemplateNetBinding>()
                        applyTemplateBinding(binding, model)
                    }

                    1 -> {
                        val binding = getBindingOrNull<TemplateItemTemplateNet1Binding>()
                        applyTemplateBinding(binding, model)
                    }

                    2 -> {
                        val binding = getBindingOrNull<TemplateItemTemplateNet2Binding>()
                        applyTemplateBinding(binding, model)
                    }
                }
            }
        }

        rvTemplate.models = templateList

    }

    /**
     * All three branches fill the same fields: the thumbnail with every "http:" replaced by
     * "https:", the title, and the label size from getLabelSize. The brief text, selection mark
     * and shop icon are hidden, and a white rounded background is set.
     */
    private fun <T> applyTemplateBinding(target: T, item: ConsumablesTemplate) {
        target?.let {
            when (it) {
                is TemplateItemTemplateNetBinding -> {
                    var thumbnail = (item.thumbnail).replace("http:", "https:")
                    ImageLoader.displayImageDefault(
                        this@TemplateConsumablesActivity,
                        it.templateIvTemplateImg, thumbnail
                    )
                    val unitStr =
                        if (App.isInchUnit()) getString(R.string.base_units_inch_abb) else getString(
                            R.string.base_units_mm
                        )
                    it.templateTvTemplateTitle.text = item.cName
                    it.templateTvTemplateSize.text = item.getLabelSize()
                    it.templateTvTemplateBrief.visibility = View.GONE
                    it.templateItem.background = ContextCompat.getDrawable(this@TemplateConsumablesActivity, R.drawable.base_shape_white_corners)
                    it.templateHaveSelect.visibility = View.GONE
                    it.baseIvIconShopCircle.visibility = View.GONE
                }

                is TemplateItemTemplateNet1Binding -> {
                    var thumbnail = (item.thumbnail ?: "").replace("http:", "https:")
                    val context = this@TemplateConsumablesActivity
                    ImageLoader.displayImageDefault(context, it.templateIvTemplateImg, thumbnail)
                    val unitStr =
                        if (App.isInchUnit()) getString(R.string.base_units_inch_abb) else getString(
                            R.string.base_units_mm
                        )
                    it.templateTvTemplateTitle.text = item.cName
                    it.templateTvTemplateSize.text = item.getLabelSize()
                    it.templateTvTemplateBrief.visibility = View.GONE
                    it.templateItem.background = ContextCompat.getDrawable(context, R.drawable.base_shape_white_corners)
                    it.templateHaveSelect.visibility = View.GONE
                    it.baseIvIconShopCircle.visibility = View.GONE
                }

                is TemplateItemTemplateNet2Binding -> {
                    var thumbnail = (item.thumbnail ?: "").replace("http:", "https:")
                    val context = this@TemplateConsumablesActivity
                    ImageLoader.displayImageDefault(context, it.templateIvTemplateImg, thumbnail)
                    val unitStr =
                        if (App.isInchUnit()) getString(R.string.base_units_inch_abb) else getString(
                            R.string.base_units_mm
                        )
                    it.templateTvTemplateTitle.text = item.cName
                    it.templateTvTemplateSize.text = item.getLabelSize()
                    it.templateTvTemplateBrief.visibility = View.GONE
                    it.templateItem.background = ContextCompat.getDrawable(context, R.drawable.base_shape_white_corners)
                    it.templateHaveSelect.visibility = View.GONE
                    it.baseIvIconShopCircle.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Width and height default to 75 and 50. With unitSize 1 they are converted from inches by
     * convertInchToMm, and otherwise they are used as parsed. A value that fails to parse, such as
     * "abc", keeps the default.
     */
    private fun createNewLabel(templateNet: ConsumablesTemplate) {
        val attr = TagAttribute()
        var width = 75f
        if (templateNet.unitSize == 1) {
            templateNet.width?.toFloatOrNull()?.let {
                UnitConvertUtils.convertInchToMm(it)?.let {
                    width = it.toFloat()
                }
            }
        } else {
            templateNet.width?.toFloatOrNull()?.let {
                width = it
            }
        }

        attr.setWidth(width)
        var height = 50f
        if (templateNet.unitSize == 1) {
            templateNet.height?.toFloatOrNull()?.let {
                UnitConvertUtils.convertInchToMm(it)?.let {
                    height = it.toFloat()
                }
            }
        } else {
            templateNet.height?.toFloatOrNull()?.let {
                height = it
            }
        }
        attr.setHeight(height)
        // An empty template name falls back to the localized new-label name.
        if (templateNet.cName.isEmpty()) {
            attr.setName(getString(R.string.base_create_label_new))
        } else {
            attr.setName(templateNet.cName)
        }

        // Canvas images come from thumbnailGroup when it has entries, otherwise from the single
        // thumbnail, and none are set when both are empty.
        if (templateNet.thumbnailGroup.isNotEmpty()) {
            attr.setCanvasList(templateNet.thumbnailGroup)
        } else if (templateNet.thumbnail.length > 0) {
            attr.setCanvasList(mutableListOf(templateNet.thumbnail))
        }

        // Uses the recommended layout's column count, raising 0 or less to 1, together with its
        // column gap. The shape set here is replaced below by the template's own shape.
        App.recommendTemplate.value?.let {
            attr.setColumnCount(if (it.columnsNum > 0) it.columnsNum else 1)
            attr.setColumnPadding(it.columnsGap)
            attr.setShapeType(it.getShapeType())
        }

        // Published for the editor and cleared again in onRestart when the user comes back.
        App.openTemplate.value = templateNet
        attr.setShapeType(templateNet.getShapeType())
        attr.setLabelType(1)
        // Posted as sticky before navigating so the editor can still receive it after it
        // registers.
        EventBus.getDefault().postSticky(StartEvent(attr))
        ARouter.getInstance().build("/EditModule/editView").navigation()
        ActivityUtils.hideHmLoading(this)
    }

    override fun onRestart() {
        super.onRestart()
        App.openTemplate.value = null
    }

}
