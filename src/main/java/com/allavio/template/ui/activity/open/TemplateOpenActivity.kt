/*
 * Shows a two-pane screen for browsing print templates: a group tree on the left and a paged
 * template list on the right, which can be narrowed by a filter dialog or a text search. Data
 * reaches the UI through the view model's LiveData fields, which are observed in startObserve and
 * render groups, templates, errors and filter options. The activity's own state (currentGroup,
 * isSearchState, groupItemCount and groupItemPage) decides which request the refresh, load-more
 * and retry paths send, so any change to the paging or search rules must update all of them
 * together. Tapping a template downloads and parses it, checks for missing fonts and then posts a
 * sticky TemplateEvent before routing to the editor.
 */
package com.allavio.template.ui.activity.open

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

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kennyc.view.MultiStateView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lzy.okgo.OkGo
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder
import com.allavio.base.ui.widget.ClearEditText
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.ImageLoader
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.VerificationUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.RecentlyUseOpenInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.event.LoginEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.TemplateCountHelper
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.TemplateSearch
import com.allavio.template.data.bean.TemplateSeries
import com.allavio.template.ui.widget.TemplateDetailDialog
import com.allavio.template.ui.widget.TemplateOpenFilterDialog
import com.allavio.template.ui.widget.TemplateOpenFilterModelDialog
import com.allavio.template.utils.FontDownloadUtils
import com.allavio.template.utils.ShowTypeUtils

import evteren.ui.adapter.CustomGlideImageLoader

import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateActivityTemplateOpenBinding
import hprt.com.evteren.databinding.TemplateItemTemplateNet1Binding
import hprt.com.evteren.databinding.TemplateItemTemplateNet2Binding
import hprt.com.evteren.databinding.TemplateItemTemplateNetBinding

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

/**
 * The ARouter route registered for this screen; it also appears as a possible tag on FinishEvent
 * handled elsewhere, so keep it unique.
 */
@Route(path = "/TemplateModule/openActivity")
class TemplateOpenActivity :
    BaseVBActivity<TemplateActivityTemplateOpenBinding>(R.layout.template_activity_template_open) {
    internal val openViewModel: TemplateOpenViewModel by viewModel()
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }
    private lateinit var confirmDialog: KConfirmDialog
    private lateinit var rvGroup: RecyclerView
    private lateinit var rvTemplate: RecyclerView
    private lateinit var groupAdapter: BindingAdapter
    /**
     * Base page size. Searches send it as is (20 items), while group requests send ten times it,
     * so the load-more check must use the same factor as the request in use.
     */
    private var groupItemCount = 20
    /**
     * One-based page index shared by group and search paging; initGroupItemState resets it to 1
     * before any fresh query, and increaseGroupItemState advances it only on load more.
     */
    private var groupItemPage = 1
    private lateinit var msvStateParent: MultiStateView
    private lateinit var msvStateParentTemplate: MultiStateView
    private lateinit var multiStateHelperParent: MultiStateHelper
    private lateinit var multiStateHelperTemplate: MultiStateHelper
    private lateinit var rlTemplateFresh: BGARefreshLayout
    private lateinit var page: BGARefreshLayout
    private var currentGroup: Group? = null
    /**
     * True while the search box has text; retry, refresh and load more read it to choose between
     * getTemplateDataBySearch and requestTemplateList.
     */
    private var isSearchState = false
    /**
     * Set together with userId by setUserInfo; only users whose userType is 3 get a non-null
     * userId, and every userId-dependent action (delete, add group, version checks on tap)
     * branches on it.
     */
    private var isManager = false
    private var userId: String? = null
    /**
     * When it equals "edit_type_template", the header title changes, the editor is opened with
     * that edit_type extra and no templateId is passed in the TemplateEvent.
     */
    @JvmField
    var editType: String? = null
    internal var searchContent: String? = null
    /**
     * Copied into the converted tag attribute in toEditActivity before the editor event is posted.
     */
    var shapeType: Int = 0

    /**
     * The last template tapped in the list; toEditActivity reads it after the asynchronous
     * download and font check, so it must be assigned before dispatchOperation starts a download.
     */
    private var currentTemplate: TemplateNet? = null
    private lateinit var filterDialogPopup: TemplateOpenFilterDialog
    private lateinit var modelDialog: BasePopupView
    private lateinit var filterModelDialog: TemplateOpenFilterModelDialog
    private var templateDownloadHelper: TemplateDownloadHelper? = null
    /**
     * Layout mode for the template list: 0 is a two-column grid, 1 and 2 are single-column lists
     * with different item layouts. It is persisted per class, e.g. under the key
     * "template_show_typeTemplateOpenActivity".
     */
    private var showType = 1
    /**
     * Backing list of the models shown in rvTemplate; it holds every page loaded so far, and its
     * size drives both the empty state and the load-more decision.
     */
    private lateinit var templateList: MutableList<TemplateNet>

    /**
     * Binds views and helpers in an order that the later calls rely on: the refresh layouts must
     * exist before initFreshLayout, showType must be read before initSearchView draws its icon,
     * and initTemplateFilterDialog needs templateSearch to hold a value.
     */
    override fun initView() {
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true).init()
        rvGroup = findViewById(R.id.template_rv_template_group)
        rvTemplate = findViewById(R.id.template_rv_template_open)
        // 初始化msv组件
        msvStateParent = findViewById(R.id.template_msv_state_parent)
        // Retry on the group panel reloads all groups with the same fixed arguments that the left
        // pull-to-refresh uses.
        multiStateHelperParent = MultiStateHelper(msvStateParent) {
            openViewModel.getTemplateData("1000", "1")
        }

        msvStateParentTemplate = findViewById(R.id.template_msv_state_template)
        // Retry on the template panel repeats whichever query is active, using the current paging
        // state rather than resetting it.
        multiStateHelperTemplate = MultiStateHelper(msvStateParentTemplate) {
            if (!isSearchState) {
                requestTemplateList()
                Log.e("request->", "1")
            } else {
                openViewModel.getTemplateDataBySearch(
                    searchContent,
                    groupItemCount,
                    groupItemPage
                )
            }
        }


        rlTemplateFresh = findViewById(R.id.template_rl_template_fresh)
        page = findViewById(R.id.template_rl_template_fresh_left)
        initFreshLayout()

        confirmDialog = KConfirmDialog(this)

        // In template-variable editing mode only the header title differs; the rest of the screen
        // behaves the same.
        if (editType.isNullOrEmpty() == false && editType == "edit_type_template") {
            findViewById<KHeaderBar>(R.id.kHeaderBar).setCenterText(getString(R.string.template_public_variable_database))
        }

        // Falls back to the field's default of 1 when nothing has been stored yet under this
        // class's key.
        showType = SPUtils.getInstance()
            .getInt("template_show_type" + javaClass.simpleName, showType)
        initSearchView()
        initTemplateFilterDialog()
        openViewModel.getFilterInfo()
    }

    /**
     * Builds the model picker and the filter dialog and wires them together: a series chosen in
     * the picker is pushed into the filter dialog, which reports its result back through the
     * listener below.
     */
    private fun initTemplateFilterDialog() {
        filterModelDialog = TemplateOpenFilterModelDialog(this)
        // The picker only forwards the chosen series into the filter dialog; nothing is requested
        // until the user confirms in the filter dialog.
        filterModelDialog.setOnSelectModelListener(
            object : TemplateOpenFilterModelDialog.OnSelectModelListener {
                override fun onSelectModel(series: TemplateSeries) {
                    filterDialogPopup.setModel(series)
                }

            }
        )
        modelDialog = XPopup.Builder(this).hasShadowBg(false)
            .isLightStatusBar(true)
            .enableDrag(false)
            .asCustom(filterModelDialog)

        // Throws if templateSearch has no value yet, so the view model must provide an initial
        // TemplateSearch before initView runs.
        filterDialogPopup = TemplateOpenFilterDialog(this, openViewModel.templateSearch.value!!)
        filterDialogPopup.setGroupName(currentGroup?.groupName ?: "")
        filterDialogPopup.setTemplateOpenFilterDialogListener(object :
            TemplateOpenFilterDialog.TemplateOpenFilterDialogListener {
            override fun onOpenFilterModelClick() {
                modelDialog.show()
            }

            // Posting a new search object triggers the templateSearch observer, which sends the
            // list request, so no request is made here directly.
            override fun requestTemplateList(search: TemplateSearch) {
                openViewModel.templateSearch.postValue(search)
            }

            // series is assigned synchronously instead of posted because requestTemplateList reads
            // series.value right away; a postValue would send the previous series.
            override fun sureSelect() {
                mBinding.templateTvTopRightSearch.isSelected = true
                openViewModel.series.value = filterDialogPopup.series
                requestTemplateList()
                Log.e("request->", "2")
            }

            // Posting a default TemplateSearch and a null series fires both observers: the list is
            // requested again and the filter icon goes back to the sort drawable.
            override fun reset() {
                openViewModel.templateSearch.postValue(TemplateSearch())
                isSearchState = false
                page.visibility = View.VISIBLE
                openViewModel.series.postValue(null)
            }

            override fun cancel() {

            }
        })
        // For devices that return isSupportPooli, the dialog is reset to the current search before
        // opening, so it shows the values already applied.
        mBinding.templateTvTopRightSearch.clickWithTrigger {
            val deviceInfo = DeviceHelper.getDeviceKeep()
            if (deviceInfo?.isSupportPooli() == true) {
                filterDialogPopup.resetSearch(openViewModel.templateSearch.value!!)
            }
            filterDialogPopup.setGroupName(currentGroup?.groupName ?: "")
            filterDialogPopup.showDialog()
            // Posted to the button so the request runs after the dialog has been shown and laid
            // out.
            it.post {
                requestTemplateList()
                Log.e("request->", "3")
            }
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * Connects every view-model stream to the UI. The final posted null series resets the filter
     * icon state after all observers are registered.
     */
    override fun startObserve() {
        // An error message stops the left refresh spinner and shows a toast; downLoadTemplate and
        // the add-group dialog also report errors by posting to this same state.
        openViewModel.uiState.observeSticky(this) { uiState ->
            uiState.errMsg?.let {
                page.endRefreshing()
                Toaster.showShort(it)
            }
            // The series list fills the filter dialog and model picker only the first time, while
            // getSearchCondition is still null; later updates skip this step but still run the
            // device match below.
            uiState.templateSeries?.let { templateSeries ->
                if (filterDialogPopup.getSearchCondition() == null) {
                    filterDialogPopup.setSearchCondition(templateSeries)
                    filterDialogPopup.refreshSearchCondition()
                    filterDialogPopup.refreshSearchIndustry()
                    filterModelDialog.setSearchCondition(templateSeries)
                }
                // Picks the first series whose comma-separated model names contain the connected
                // printer's name, e.g. with printerName "A1" and modelIdsName "A1,A1S" the first
                // name matches, and applies it as the only series in the search.
                val deviceInfo = DeviceHelper.getDeviceKeep()
                if (deviceInfo != null) {
                    templateSeries.forEach {
                        it.modelIdsName.split(",").forEach { name ->
                            if (name.contains(deviceInfo.printerName!!)) {
                                openViewModel.series.postValue(it)
                                openViewModel.templateSearch.value?.series?.clear()
                                openViewModel.templateSearch.value?.series?.add(it.seriesId.toString())
                                if (deviceInfo.isSupportPooli()) {
                                    // When a recommended template is known, its size becomes the
                                    // size filter: in millimetre mode width "50" and height "30"
                                    // give sizes ["50*30"]; in inch mode both values are first
                                    // converted from millimetres.
                                    App.recommendTemplate.value?.let {
                                        openViewModel.templateSearch.value?.width = if (App.isInchUnit()) {
                                            it.sizeWidth.toFloatOrNull()
                                                ?.let { mm -> UnitConvertUtils.convertMmToInch(mm) }
                                        } else {
                                            it.sizeWidth
                                        }
                                        openViewModel.templateSearch.value?.height = if (App.isInchUnit()) {
                                            it.sizeHeight.toFloatOrNull()
                                                ?.let { mm -> UnitConvertUtils.convertMmToInch(mm) }
                                        } else {
                                            it.sizeHeight
                                        }
                                        openViewModel.templateSearch.value?.sizes =
                                            mutableListOf("${openViewModel.templateSearch.value?.width}*${openViewModel.templateSearch.value?.height}")
                                    }
                                }
                                ImageLoader.displayImageDefault(
                                    this,
                                    mBinding.templateTvTopRightSearch,
                                    it.thumbnailOne
                                )
                                openViewModel.templateSearch.value?.let {
                                    filterDialogPopup.resetSearch(it)
                                }

                                // The labelled return leaves the observer after the first match,
                                // so only one series is applied and only one request is sent per
                                // update.
                                requestTemplateList()
                                Log.e("request->", "4")
                                return@observeSticky
                            }
                        }
                    }
                }
            }
        }
        // A disconnected device clears the series and resets the search to defaults; a connected
        // one asks for filter info again, which leads back to the device match in the uiState
        // observer.
        App.deviceInfo.observe(this) {
            if (it == null) {
                openViewModel.series.postValue(null)
                openViewModel.templateSearch.postValue(TemplateSearch())
                filterDialogPopup.resetSearch(TemplateSearch())
            } else {
                openViewModel.getFilterInfo()
            }
        }
        // Rebuilds the whole group tree whenever groups arrive and then selects its first entry,
        // which also requests that entry's templates.
        openViewModel.groupList.observeSticky(this) {
            multiStateHelperParent.content()

            page.endRefreshing()
            val groupNet1 = mutableListOf<Any>()
            // The synthetic recently-used entry is added only when the local database has at least
            // one RecentlyUseOpenInfo row; requestTemplateList recognises it by its localized
            // name, not by id.
            if (LitePal.findAll(RecentlyUseOpenInfo::class.java).size > 0) {
                val recent = Group()
                recent.groupName = getString(R.string.base_recently_use)
                recent.groupId = ""
                groupNet1.add(Group1Model(recent))
            }
            // The synthetic "all" entry has an empty groupId, which requestTemplateList passes as
            // is to the list request.
            val group = Group()
            group.groupName = getString(R.string.print_text_all)
            group.groupId = ""
            groupNet1.add(Group1Model(group))

            // Each server group becomes a top-level model whose children are wrapped as the
            // expandable sublist; groups without children get an empty sublist.
            with(groupAdapter) {
                it.forEach {
                    val group1Model = Group1Model(it)
                    val mutableList = mutableListOf<Group2Model>()
                    it.childList?.forEach {
                        mutableList.add(Group2Model(it))
                    }
                    group1Model.jsonSublist = mutableList
                    groupNet1.add(group1Model)
                }
                models = groupNet1
            }
            // Selects recently used if it was added, otherwise "all", because those entries are
            // always placed before the server groups.
            clickGroup((groupNet1.first() as Group1Model).group)
            // Delayed so the expand happens after the adapter has laid out the freshly set models.
            rvGroup.postDelayed({
                groupAdapter.expand(0)
            }, 500)
        }

        openViewModel.templateNetList.observeSticky(this) {
            setTemplateTemplateNetData(it)
        }

        openViewModel.label.observeSticky(this) {
            toCheckFonts(it)
        }

        openViewModel.searchSize.observeSticky(this) {
            filterDialogPopup.setSearchSize(it)
        }

        // A null series clears the series filter and shows the sort icon, marked selected only
        // when other filter fields differ from the defaults; a non-null series shows its thumbnail
        // on the button instead.
        openViewModel.series.observeSticky(this) {
            if (it == null) {
                openViewModel.templateSearch.value?.series?.clear()
                mBinding.templateTvTopRightSearch.setImageResource(R.drawable.base_selector_sort)
                mBinding.templateTvTopRightSearch.isSelected =
                    openViewModel.templateSearch.value?.isDefault() == false
            } else {
                ImageLoader.displayImageDefault(
                    this,
                    mBinding.templateTvTopRightSearch,
                    it.thumbnailOne
                )

            }
        }


        // Every change to the search object sends a new group request with the current paging
        // state.
        openViewModel.templateSearch.observeSticky(this) {
            requestTemplateList()
            Log.e("request->", "5")
        }

        // Posted last so the null reaches the series observer registered above.
        openViewModel.series.postValue(null)
    }

    /**
     * Sends the group list request for currentGroup and does nothing while no group is selected.
     * The search is copied so later edits to templateSearch cannot change the request already
     * sent.
     */
    private fun requestTemplateList(returnSize: Boolean = false) {
        currentGroup?.let {
            // The recently-used entry has its own data source and no filter, so the filter button
            // is hidden and the paged request is skipped.
            if (it.groupName == getString(R.string.base_recently_use)) {
                openViewModel.getRecentlyUseTemplate()
                mBinding.templateTvTopRightSearch.visibility = View.GONE
                return
            }
            mBinding.templateTvTopRightSearch.visibility = View.VISIBLE
            // Group lists ask for groupItemCount * 10 = 200 items per page, while search asks for
            // 20. Load more checks against the page size of the request in use.
            openViewModel.getTemplateDataList(
                (groupItemCount * 10).toString(),
                groupItemPage.toString(),
                currentGroup?.groupId ?: "",
                "",
                openViewModel.templateSearch.value?.copy() ?: TemplateSearch(),
                returnSize,
                openViewModel.series.value
            )
            // Records the filter used, as text built by the dialog, with each group request.
            BuriedPointUtils.industryTemplate("filter", filterDialogPopup.getSearchFilterStr())
        }
    }

    /**
     * 初始化搜索
     */
    private fun initSearchView() {
        // Sets up the layout-mode toggle and the search box; typing switches the right pane
        // between group results and search results.
        val searchView: ClearEditText =
            findViewById(R.id.template_search_download)
        mBinding.templateIvTopShowType.setImageResource(
            ShowTypeUtils.getShowTypeResTwoState(showType)
        )
        // The helper returns the next mode and persists it under this class's name;
        // changeRecyclerLayout then rebuilds the adapter for that mode.
        mBinding.templateIvTopShowType.clickWithTrigger {
            showType = ShowTypeUtils.changeShowTypeTwoState(
                mBinding.templateIvTopShowType,
                showType,
                this@TemplateOpenActivity.javaClass.simpleName
            )
            changeRecyclerLayout()
        }
        searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            // Runs on every keystroke. Non-empty text resets paging and sends a page-1 search;
            // clearing the text leaves search mode and refreshes the group list.
            override fun afterTextChanged(editable: Editable) {
                searchContent = editable.toString()
                if (!TextUtils.isEmpty(searchContent)) {
                    initGroupItemState()
                    isSearchState = true
                    // In inch mode the search is sent from an IO coroutine started with scopeLife;
                    // both branches end with the same getTemplateDataBySearch call and current
                    // paging.
                    if (App.isInchUnit()) {
                        scopeLife(dispatcher = Dispatchers.IO) {
                            val searchSizes = HashSet<String>()
                            val series = ArrayList(openViewModel.templateSearch.value!!.series!!)
                            App.allFilterInfo.forEach {
                                if (series.contains(it.seriesId.toString())) {
                                    it.searchSize.forEach {
                                        searchSizes.add(it.size)
                                    }
                                }
                            }
                            val hashList = mutableListOf<String>()
                            searchSizes.forEach {
                                if (App.isInchUnit()) {
                                    hashList.add(UnitConvertUtils.getInchStr(it.toFloat(), false))
                                } else {
                                    hashList.add(it)
                                }
                            }
                            openViewModel.getTemplateDataBySearch(
                                searchContent,
                                groupItemCount,
                                groupItemPage
                            )
                        }
                    } else {
                        openViewModel.getTemplateDataBySearch(
                            searchContent,
                            groupItemCount,
                            groupItemPage
                        )
                    }
                    // The left group panel is hidden during a search, so group taps and group
                    // refreshes can't interleave with search paging.
                    page.visibility = View.GONE
                } else {
                    // beginRefreshing calls the template delegate, which resets paging and
                    // requests the current group again.
                    isSearchState = false
                    rlTemplateFresh.beginRefreshing()
                    page.visibility = View.VISIBLE
                }
            }
        })
        // Only the English language header gets this hint; other languages keep the layout's
        // default hint.
        if ("en" == LanguageHelper.getLanguageHeaderNew()) {
            searchView.hint = getString(R.string.edit_hint_input_template_name)
        }
    }


    /**
     * Wires pull-to-refresh for both panes: page is the left group panel and rlTemplateFresh is
     * the right template list.
     */
    private fun initFreshLayout() {
        page.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
                // Refreshing the group panel reloads every group, which through the groupList
                // observer rebuilds the tree and reselects its first entry.
                openViewModel.getTemplateData("1000", "1")

            }

            // The group panel has no paging: load more is ended at once and returning false keeps
            // the layout from waiting for more data.
            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
                refreshLayout.endLoadingMore()
                return false
            }

        })
        rlTemplateFresh.setDelegate(object : BGARefreshLayout.BGARefreshLayoutDelegate {
            // Resets to page 1 before choosing the request, so a refresh always replaces the list
            // instead of appending to it.
            override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
                initGroupItemState()
                if (!isSearchState) {
                    if (currentGroup != null) {
                        requestTemplateList()
                        Log.e("request->", "6")
                    }
                } else {
                    openViewModel.getTemplateDataBySearch(
                        searchContent,
                        groupItemCount,
                        groupItemPage
                    )
                }
                // The spinner is ended right away rather than when data arrives; results are shown
                // by the templateNetList observer.
                refreshLayout.endRefreshing()
            }

            override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {

                // Load more fires only when the list size is a multiple of the page size in use,
                // meaning the last page came back full. For example, 200 group items gives
                // 200 % 200 == 0 and page 2 is requested, 40 items stops, and an empty list never
                // requests.
                if (templateList.size != 0) {
                    if (templateList.size % (if (isSearchState) groupItemCount else groupItemCount * 10) == 0) {
                        // The page is advanced before the request because both request paths read
                        // groupItemPage at call time. Since duplicates are dropped when pages are
                        // merged, a page that contained duplicates leaves the size off the
                        // multiple, and load more then stops.
                        increaseGroupItemState()
                        if (!isSearchState) {
                            requestTemplateList()
                            Log.e("request->", "7")
                        } else {
                            openViewModel.getTemplateDataBySearch(
                                searchContent,
                                groupItemCount,
                                groupItemPage
                            )
                        }

                    }
                }
                refreshLayout.endLoadingMore()
                return false
            }

        })
        // Both layouts share the same default holder style, with backgrounds matching the screen
        // background.
        rlTemplateFresh.setRefreshViewHolder(
            BGADefaultRefreshViewHolder(this, true).apply {
                setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
                setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
            }
        )
        page.setRefreshViewHolder(
            BGADefaultRefreshViewHolder(this, true).apply {
                setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
                setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
            }
        )
    }

    /**
     * Restores the first-page state; every fresh query (group click, refresh, new search text)
     * calls it before requesting.
     */
    private fun initGroupItemState() {
        groupItemCount = 20
        groupItemPage = 1
    }

    /**
     * Only the page advances; the page size stays fixed.
     */
    private fun increaseGroupItemState() {
        groupItemPage++
    }

    /**
     * Builds both lists, loads the user, starts loading groups and registers for events.
     * templateList is created before changeRecyclerLayout because that method hands it to the
     * adapter.
     */
    fun loadData() {
        groupAdapter = rvGroup.linear().setup {
            addType<Group1Model>(R.layout.template_item_group_1)
            addType<Group2Model>(R.layout.template_item_group_2)
            addType<Group3Model>(R.layout.template_item_group_3)
            // Three row levels share one click id; the row's layout tells which level was tapped.
            onClick(R.id.item) {
                when (itemViewType) {
                    R.layout.template_item_group_1 -> {
                        val group1Model = getModel<Group1Model>()
                        val group = group1Model.group
                        // A parent row only toggles; when this leaves it expanded, its first child
                        // is selected and requested, so opening a group also shows content.
                        if (group.childList != null && (group.childList?.isNotEmpty() == true)) {
                            expandOrCollapse()
                            if (group1Model.itemExpand) {
                                clickGroup(group.childList!!.first())
                            }
                        } else {
                            // Tapping the selected leaf row again is ignored, so it does not send
                            // a duplicate request.
                            if (group.isSelected) return@onClick
                            expandOrCollapse()
                            clearSelectGroup(adapter)
                            clickGroup(group)
                        }
                    }
                    // A second-level row with children only expands; a leaf clears the other
                    // selections and loads its own templates.
                    R.layout.template_item_group_2 -> {
                        val group = getModel<Group2Model>().group
                        if (group.childList != null && (group.childList?.isNotEmpty() == true)) {
                            expandOrCollapse()
                        } else {
                            if (group.isSelected) return@onClick
                            clearSelectGroup(adapter)
                            clickGroup(group)
                            notifyItemChanged(layoutPosition)
                        }
                    }
                    // Third-level rows are selected without clearing the others first, because
                    // clearSelectGroup handles only the first two levels.
                    R.layout.template_item_group_3 -> {
                        clickGroup(getModel<Group3Model>().group)
                        notifyItemChanged(layoutPosition)
                    }
                }
            }
        }.also {
            // With single expand mode, opening one parent collapses any other open parent.
            it.singleExpandMode = true
        }

        // Starts empty; setTemplateTemplateNetData fills it and setModels keeps pointing at this
        // same instance.
        templateList = mutableListOf()
        rvTemplate.divider {
            setDrawable(R.drawable.divider_grid_16dp)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }
        changeRecyclerLayout()
        templateDownloadHelper = TemplateDownloadHelper()
        // Reads the stored user through the ARouter provider; a null provider or user leaves the
        // screen in the logged-out state.
        setUserInfo(
            ARouter.getInstance()
                .navigation(IUserProvider::class.java)?.readUserInfo()
        )
        // The group panel shows its loading state until the groupList observer switches it to
        // content.
        multiStateHelperParent.startLoading()
        openViewModel.getAllTemplateData()
        // The check prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        BuriedPointUtils.industryTemplate("click_event", "open")
    }

    /**
     * Deselects every first- and second-level row in the adapter and redraws only the rows that
     * changed.
     */
    private fun clearSelectGroup(adapter: BindingAdapter) {
        adapter.run {
            _data?.forEachIndexed { index, model ->
                if (model is Group1Model) {
                    if (model.group.isSelected) {
                        model.group.isSelected = false
                        notifyItemChanged(index)
                    }
                } else if (model is Group2Model) {
                    if (model.group.isSelected) {
                        model.group.isSelected = false
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Only userType 3 enables the management state and keeps userId; any other or missing user
     * clears both, which also turns off the per-user version checks on template tap.
     */
    private fun setUserInfo(userInfo: UserInfo?) {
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
     * Moves the selection flag from the previous group to the new one, resets to page 1 and
     * requests its templates; requestTemplateList reads currentGroup, so it must be assigned
     * before the call.
     */
    private fun clickGroup(group: Group) {
        currentGroup?.let {
            it.isSelected = false
        }
        group.isSelected = true
        initGroupItemState()
        currentGroup = group
        requestTemplateList()
        Log.e("request->", "8")
        // Cleared after the request; requestTemplateList does not read the flag, so the order
        // doesn't affect which request goes out.
        isSearchState = false
    }


    /**
     * An empty list shows the search-empty message while search text exists, otherwise a message
     * naming the current group; any items show the content view.
     */
    private fun checkTemplateList() {
        if (templateList.size == 0) {
            if (!searchContent.isNullOrEmpty()) {
                multiStateHelperTemplate.empty(getString(R.string.base_search_empty))
                multiStateHelperTemplate.emptyImage(R.drawable.base_bg_search_empty)
            } else {
                multiStateHelperTemplate.empty(
                    getString(
                        R.string.template_this_group_template_list_is_null,
                        currentGroup?.groupName ?: ""
                    )
                )
                multiStateHelperTemplate.emptyImage(R.drawable.base_bg_empty)
            }
        } else {
            multiStateHelperTemplate.content()
        }
    }


    /**
     * Runs one action for a template: 0 shows details, 1 downloads and opens it, 2 confirms and
     * deletes. Any other position does nothing.
     */
    internal fun dispatchOperation(position: Int, templateNet: TemplateNet) {
        when (position) {
            0 -> {
                showTemplateDetail(templateNet)
                // saveOrUpdate updates rows matching the templateId or inserts a new one, so a
                // template appears once in recently used.
                RecentlyUseOpenInfo().getInstance(templateNet)
                    .saveOrUpdate("templateId = ?", templateNet.templateId)
                // If the tree has no recently-used entry yet, one is inserted at the top so the
                // entry appears without reloading groups.
                val model = groupAdapter.getModel<Group1Model>(0)
                if (model.group.groupName != getString(R.string.base_recently_use)) {
                    val recent = Group()
                    recent.groupName = getString(R.string.base_recently_use)
                    recent.groupId = ""
                    val mOriginalTemplateModel = ArrayList<Any>().apply {
                        add(Group1Model(recent))
                    }

                    groupAdapter.addModels(mOriginalTemplateModel, index = 0)
                    rvGroup.scrollToPosition(0)
                }
            }
            // Also recorded as recently used, but unlike the detail action it does not add the
            // recently-used entry to the tree.
            1 -> {
                downLoadTemplate(templateNet)
                RecentlyUseOpenInfo().getInstance(templateNet)
                    .saveOrUpdate("templateId = ?", templateNet.templateId)
                BuriedPointUtils.industryTemplate("click_event", "use")
            }
            // Deletion needs confirmation and sends userId, which is null for users who are not
            // managers.
            2 -> {
                confirmDialog.setDialogTitle(R.string.base_tip)
                    .setDialogTipMsg(getString(R.string.template_delete_template_tip, templateNet.templateName))
                    .setOnConfirmListener {
                        openViewModel.deleteTemplate(userId, templateNet)
                    }
                    .showDialog()
            }
        }
    }

    /**
     * Downloads the template file and image, then hands the file to the view model for parsing.
     * Invalid URLs stop here with an error sent through uiState, so the progress dialog never
     * opens.
     */
    private fun downLoadTemplate(templateNet: TemplateNet) {
        val templateName = templateNet.templateName
        val fileUrl = templateNet.fileUrl
        val imgUrl = templateNet.imageUrl
        // Both URLs must pass, e.g. a valid file URL with a null or blank image URL is still
        // rejected.
        if (!VerificationUtils.isUrl(fileUrl) || !VerificationUtils.isUrl(imgUrl)) {
            openViewModel.uiState.postValue(TemplateOpenUiState(errMsg = getString(R.string.base_url_invalid)))
            return
        }
        templateDownloadHelper?.setOnDownListener(object :
            TemplateDownloadHelper.OnDownListener {
            // Listener callbacks may arrive off the main thread, so dialog work is posted to the
            // UI thread.
            override fun onStart() {
                runOnUiThread {
                    mProgressDialog.showLoading()
                }
            }

            override fun onDownloadSuccess(templateFile: File) {
                currentGroup?.let {
                    templateName?.let { name ->
                        BuriedPointUtils.shareMoldDownloadTotal(
                            it.groupName,
                            name
                        )
                    }
                }
                // Parsing starts right after the download; download and recommend counts are
                // updated only when the template has an id.
                openViewModel.analyseTemplate(templateFile, templateNet.canvasImg)
                templateNet.templateId?.let {
                    TemplateCountHelper.countDownloadUseTimes(
                        it
                    )
                }
                templateNet.templateId?.let {
                    TemplateCountHelper.countRecommendUseTimes(
                        it
                    )
                }
            }

            // Hides the progress dialog only if it is showing, then tells the user the download
            // failed.
            override fun onError() {
                runOnUiThread {
                    mProgressDialog.takeIf { it.isShow() }?.hideLoading()
                    Toaster.showShort(getString(R.string.template_download_error))
                }

            }
        })?.download(templateName, fileUrl, imgUrl)
    }

    /**
     * Opens a detail dialog whose download button uses the same download path as tapping the
     * template.
     */
    private fun showTemplateDetail(template: TemplateNet) {
        // The size unit is a double-quote inch sign unless App.isCN is true, in which case the
        // millimetre string is used, e.g. width 50 and height 30 give 50, unit, multiply sign, 30,
        // unit in that order.
        var type = "\""
        if (true == App.isCN.value) {
            type = resources.getString(R.string.base_units_mm)
        }
        TemplateDetailDialog.Builder(this)
            .setImgUrl(template.imageUrl)
            .setTemplateTitle(template.templateName)
            .setTemplateSize(
                StringUtils.builder(
                    template.templateWidth,
                    type,
                    getString(R.string.base_multiple_sign),
                    template.templateHeight,
                    type
                )
            )
            .setTemplateGroup(currentGroup?.groupName ?: "")
            .setTemplateBrief(template.templateBrief)
            .builder().apply {
                // Downloading from the detail dialog does not assign currentTemplate, so
                // toEditActivity uses whichever template was last tapped in the list.
                setOnDownClickListener {
                    downLoadTemplate(template)
                }
            }.show()
    }

    /**
     * Builds the add-group entry whose click opens a name dialog for managers.
     */
    private fun setAddGroupView() {
        LayoutInflater.from(this)
            .inflate(R.layout.template_view_template_group_add_common, rvGroup, false)
            .clickWithTrigger {
                EditDialog(this).setDialogTitle(R.string.template_add_your_group_tip)
                    .setUnit(R.string.base_empty_text)
                    .setInputContent(R.string.base_empty_text)
                    .setOnCompleteListener {
                        // Both checks report through uiState so the uiState observer shows the
                        // toast; an empty userId is checked before the name.
                        if (TextUtils.isEmpty(userId)) {
                            openViewModel.uiState.postValue(
                                TemplateOpenUiState(
                                    errMsg = getString(R.string.template_login_invalidate)
                                )
                            )
                            return@setOnCompleteListener
                        }
                        if (TextUtils.isEmpty(it)) {
                            openViewModel.uiState.postValue(
                                TemplateOpenUiState(
                                    errMsg = getString(R.string.template_group_name_cant_be_null)
                                )
                            )
                            return@setOnCompleteListener
                        }
                        // Reached only with a non-empty userId and a non-empty group name.
                        openViewModel.addGroup(userId, it)
                    }.showDialog()
            }
    }

    /**
     * A new login updates the management state without reloading the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEventReceive(loginEvent: LoginEvent) {
        setUserInfo(loginEvent.userInfo)
    }

    /**
     * Closes this screen when the matching route tag is posted, going through the back dispatcher
     * so any registered back callbacks still run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishEvent(event: FinishEvent) {
        if (StringUtils.equals(event.tag, "/TemplateModule/dataBindingNativeActivity"))
            onBackPressedDispatcher.onBackPressed()
    }


    /**
     * Merges a result page into templateList: page 1 replaces the list and later pages append. Any
     * item that thisSameAs an item already in the list is skipped, including duplicates within the
     * same page, e.g. [A, B, A'] with A' matching A becomes [A, B].
     */
    internal fun setTemplateTemplateNetData(tList: List<TemplateNet>) {
        // Both branches use the same merge loop; they differ only in whether the list is cleared
        // first.
        if (groupItemPage == 1) {
            templateList.clear()
            if (tList.isNotEmpty()) {
                tList.forEach {
                    // The labelled return skips only the current incoming item; the scan is linear
                    // over everything collected so far.
                    for (template in templateList) {
                        if (it.thisSameAs(template)) {
                            return@forEach
                        }
                    }
                    templateList.add(it)
                }
            }
        } else {
            if (tList.isNotEmpty()) {
                tList.forEach {
                    for (template in templateList) {
                        if (it.thisSameAs(template)) {
                            return@forEach
                        }
                    }
                    templateList.add(it)
                }
            }
        }

        // Every item is reset to an invisible marker before display; the marker becomes visible
        // only through the tap handler's version checks.
        checkTemplateList()
        templateList.forEach {
            it.visible = View.INVISIBLE
        }
        rvTemplate.setModels(templateList)
    }


    /**
     * Hands a parsed label to the editor: posts the template info and a sticky TemplateEvent, then
     * routes to the editor screen.
     */
    fun toEditActivity(prtLabel: PrtLabel) {
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = fileInfo.convertTagAttribute()
        tagAttribute.shapeType = shapeType
        val event = TemplateEvent().apply {
            from = 1
            this.tagAttribute = tagAttribute
            background = fileInfo.background
            this.prtLabel = prtLabel
            origin = 17
            // In template-variable editing mode the event carries no templateId; otherwise it uses
            // the last tapped template, which may be null.
            templateId = if (editType.isNullOrEmpty() == false && "edit_type_template" == editType) {
                null
            } else {
                currentTemplate?.templateId
            }
        }
        // Posted only when a template was tapped; otherwise App.templateOpen keeps its previous
        // value.
        currentTemplate?.let {
            App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(it).apply {
                this.origin = 17
            })
        }
        // Sticky, so the editor receives the event when it registers even though it starts after
        // this post.
        EventBus.getDefault().postSticky(event)
        // The edit_type extra is added only in template-variable editing mode.
        if (editType.isNullOrEmpty() == false && "edit_type_template" == editType) {
            ARouter.getInstance().build("/EditModule/editView")
                .withString(
                    "edit_type",
                    "edit_type_template"
                )
                .navigation()
        } else {
            ARouter.getInstance().build("/EditModule/editView")
                .navigation()
        }
    }

    /**
     * Checks the label's drawn objects for missing fonts. Confirming downloads them and opens the
     * editor when done; cancelling opens the editor through the progress dialog's delayed hide.
     */
    private fun toCheckFonts(prtLabel: PrtLabel) {
        FontDownloadUtils.checkFontDownloadDialog(
            this,
            prtLabel.objectList.drawObjects,
            object : FontDownloadUtils.FontDialogCallback {
                // The editor opens only after the whole missing-font batch completes; start and
                // progress callbacks are not used.
                override fun sure(fontLostList: List<DbFont>) {
                    FontDownloadUtils.download(
                        fontLostList,
                        object : FontDownloadUtils.FontDownloadCallback {
                            override fun onDownLoadStart(fontFamily: String) {
                            }

                            override fun onDownloadProgress(fontFamily: String, progress: Float) {
                            }

                            override fun onDownloadCompleted() {
                                toEditActivity(prtLabel)
                            }
                        })
                }


                // The editor is opened from hideLoadingWithDelay's callback, so this path opens it
                // only while the progress dialog is showing.
                override fun cancel() {
                    runMain {
                        mProgressDialog.takeIf { it.isShow() }?.hideLoadingWithDelay {
                            toEditActivity(
                                prtLabel
                            )
                        }
                    }
                }
            },
            true
        )
    }


    /**
     * Unregisters events, cancels pending delete and add-group requests by their OkGo tags and
     * releases the download helper before the base class tears down.
     */
    override fun onDestroy() {
        EventBus.getDefault().takeIf {
            it.isRegistered(this)
        }?.unregister(this)
        // The delete tag is built from the current business base URL plus the path, while the
        // add-group tag is the path alone; each must match the tag used when that request was
        // sent.
        OkGo.getInstance().cancelTag((Url.businessUrl.value as String) + "/api/tem.app_public/delUserTemplate")
        OkGo.getInstance().cancelTag("/api/tem.app_public/addUserClass")
        // Called before super.onDestroy so the helper is released while the activity is still
        // valid.
        templateDownloadHelper?.onDestroy()
        super.onDestroy()
    }

    /**
     * Rebuilds the template adapter for the current showType: mode 0 uses a two-column grid, modes
     * 1 and 2 a single column. Any other value changes no layout manager and registers no item
     * type.
     */
    private fun changeRecyclerLayout() {
        when (showType) {
            1 -> {
                rvTemplate.grid(1)
            }

            0 -> {
                rvTemplate.grid(2)
            }

            2 -> {
                rvTemplate.grid(1)
            }
        }
        // setup installs a fresh adapter each time the mode changes, so the models have to be set
        // again at the end.
        rvTemplate.setup {
            when (showType) {
                1 -> {
                    addType<TemplateNet>(R.layout.template_item_template_net_1)
                }

                0 -> {
                    addType<TemplateNet>(R.layout.template_item_template_net)
                }

                2 -> {
                    addType<TemplateNet>(R.layout.template_item_template_net_2)
                }

            }
            // A tap records currentTemplate, then works out the update marker and request params
            // in a coroutine, and finally starts the download on the main thread.
            onClick(R.id.templateItem) {
                val model = getModel<TemplateNet>().also {
                    currentTemplate = it
                }
                run breaking@{

                    scopeLife {
                        // Without a logged-in manager no version comparison is made and the params
                        // are dropped.
                        if (TextUtils.isEmpty(userId)) {
                            model.dropParams()
                        } else {
                            DataBaseUtils.findTemplateByTemplateId(model.templateId)
                                .let {
                                    model.visible = if (it?.localFlag == "2") {
                                        View.VISIBLE
                                    } else {
                                        View.INVISIBLE
                                    }
                                }
                            // Recommended templates are compared with the newest local copy found
                            // by file URL and name; the marker is shown when the comparison
                            // returns true, and params are always dropped.
                            if (AppConstant.RECOMMEND == model.templateType) {
                                DataBaseUtils.findNewestTemplateByFileUrl(
                                    model.fileUrl,
                                    model.templateName
                                )?.let {
                                    model.visible =
                                        if (
                                            AddObjectUtils.compare(
                                                it.fileVersion,
                                                model.fileVersion,
                                                3
                                            )
                                        ) {
                                            View.VISIBLE
                                        } else {
                                            View.INVISIBLE
                                        }
                                }
                                model.dropParams()
                            } else {
                                // For other non-simple templates, the record's marker copies the
                                // model's, and the newest local record for the same id may turn
                                // the marker on.
                                if (!model.isSimpleTemplate) {
                                    model.templateRecord?.let {
                                        it.visible = model.visible
                                    }
                                    DataBaseUtils.findNewestTemplateRecord(model.templateId)?.let {
                                        if (
                                            AddObjectUtils.compare(
                                                model.templateRecord?.fileVersion, it.fileVersion,
                                                3
                                            )
                                        ) {
                                            model.visible = View.VISIBLE
                                        }
                                    }
                                    // Params are written as JSON with templateId and fileVersion,
                                    // and only when fileVersion is present; a null version keeps
                                    // whatever params the model already had.
                                    model.fileVersion?.let {
                                        model.params = prtMapper.writeValueAsString(
                                            mutableMapOf(
                                                "templateId" to model.templateId,
                                                "fileVersion" to it
                                            )
                                        )
                                    }

                                } else {
                                    model.dropParams()
                                }
                            }
                        }
                        // Always switches back to the main thread and runs the download action,
                        // whatever branch was taken above.
                        withContext(Dispatchers.Main) {
                            dispatchOperation(1, model)
                        }
                    }

                }
            }
            // The store opens only when the template has a shop URL; the stored store update info
            // is passed along with it.
            onClick(R.id.base_iv_icon_shop_circle) {
                getModel<TemplateNet>().let {
                    val url = it.shopUrl
                    if (null != url) {
                        App.openStore(this@TemplateOpenActivity, SPUtils.getInstance()
                            .getString("storeUpdateInfo"), url)
                    }

                }
            }
            // Image preview is registered only in mode 1, so the Net1 branch is the one that runs;
            // the other branches cover modes that never register this click.
            if (showType == 1) {
                onClick(R.id.template_iv_template_img) {
                    val model = getModel<TemplateNet>()
                    XPopup.Builder(this@TemplateOpenActivity)
                        .asImageViewer(
                            when (showType) {
                                1 -> getBinding<TemplateItemTemplateNet1Binding>().templateIvTemplateImg
                                0 -> getBinding<TemplateItemTemplateNetBinding>().templateIvTemplateImg
                                2 -> getBinding<TemplateItemTemplateNet2Binding>().templateIvTemplateImg
                                else -> getBinding<TemplateItemTemplateNet2Binding>().templateIvTemplateImg
                            }, model.imageUrl, false, 0, 0, 0, false, 0,
                            CustomGlideImageLoader(R.mipmap.base_icon_image), null
                        ).show()
                }
            }
            // Each mode has its own binding class; getBindingOrNull skips binding when the row's
            // binding is not the class expected for the current mode.
            onBind {
                val templateNet = getModel<TemplateNet>()
                when (showType) {
                    1 -> {
                        getBindingOrNull<TemplateItemTemplateNet1Binding>()?.let {
                            applyTemplateBinding(it, templateNet)
                        }
                    }

                    0 -> {
                        getBindingOrNull<TemplateItemTemplateNetBinding>()?.let {
                            applyTemplateBinding(it, templateNet)
                        }
                    }

                    2 -> {
                        getBindingOrNull<TemplateItemTemplateNet2Binding>()?.let {
                            applyTemplateBinding(it, templateNet)
                        }
                    }

                }
            }
        }
        // Reattaches the same list instance so the new adapter shows the items already loaded.
        rvTemplate.setModels(templateList)
    }

    /**
     * Fills one template row for any of the three item bindings; all three branches set the same
     * fields, and any other binding type is ignored.
     */
    private fun <T> applyTemplateBinding(binding: T, item: TemplateNet) {
        when (binding) {
            is TemplateItemTemplateNet1Binding -> {
                val imageUrl = (item.imageUrl ?: "").replace("http:", "https:")
                ImageLoader.displayImageDefault(this, binding.templateIvTemplateImg, imageUrl)
                binding.templateTvTemplateTitle.text = item.templateName
                binding.templateTvTemplateSize.text = item.getSizeOrigin()
                binding.templateTvTemplateBrief.text = item.templateBrief
                // The brief is hidden when it is null or empty.
                binding.templateTvTemplateBrief.visibility = if (item.templateBrief?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // A selected template gets the outlined background; the marker's selected state
                // below follows the same flag.
                binding.templateItem.background = if (item.isSelect) {
                    ContextCompat.getDrawable(this, R.drawable.base_shape_white_corners_outline)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.base_shape_white_corners)
                }
                // The marker follows item.visible, which setTemplateTemplateNetData resets and the
                // tap handler may set to visible.
                binding.templateHaveSelect.visibility = item.visible
                binding.templateHaveSelect.isSelected = item.isSelect
                // The shop icon shows only for a non-empty shop URL, matching the null check in
                // the shop click handler.
                binding.baseIvIconShopCircle.visibility = if (item.shopUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            is TemplateItemTemplateNetBinding -> {
                val imageUrl = (item.imageUrl ?: "").replace("http:", "https:")
                ImageLoader.displayImageDefault(this, binding.templateIvTemplateImg, imageUrl)
                binding.templateTvTemplateTitle.text = item.templateName
                binding.templateTvTemplateSize.text = item.getSizeOrigin()
                binding.templateTvTemplateBrief.text = item.templateBrief
                binding.templateTvTemplateBrief.visibility = if (item.templateBrief?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.templateItem.background = if (item.isSelect) {
                    ContextCompat.getDrawable(this, R.drawable.base_shape_white_corners_outline)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.base_shape_white_corners)
                }
                binding.templateHaveSelect.visibility = item.visible
                binding.templateHaveSelect.isSelected = item.isSelect
                binding.baseIvIconShopCircle.visibility = if (item.shopUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            is TemplateItemTemplateNet2Binding -> {
                // Same mapping as the other branches; only the binding class differs.
                val imageUrl = (item.imageUrl ?: "").replace("http:", "https:")
                ImageLoader.displayImageDefault(this, binding.templateIvTemplateImg, imageUrl)
                binding.templateTvTemplateTitle.text = item.templateName
                binding.templateTvTemplateSize.text = item.getSizeOrigin()
                binding.templateTvTemplateBrief.text = item.templateBrief
                binding.templateTvTemplateBrief.visibility =
                    if (item.templateBrief?.isNotEmpty() == true) View.VISIBLE else View.GONE
                binding.templateItem.background = if (item.isSelect) {
                    ContextCompat.getDrawable(this, R.drawable.base_shape_white_corners_outline)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.base_shape_white_corners)
                }
                binding.templateHaveSelect.visibility = item.visible
                binding.templateHaveSelect.isSelected = item.isSelect
                binding.baseIvIconShopCircle.visibility =
                    if (item.shopUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

}
