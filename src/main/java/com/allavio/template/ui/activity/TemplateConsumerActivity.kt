/*
 * Shows the user's cloud templates sorted into storage groups, in one of two modes chosen by the
 * injected edit flag. The presenter delivers groups through setTemplateSortData or
 * refreshTemplateData. selectDefaultGroup then picks a group, and sortClick copies that group's
 * templates into templateList, which feeds the template RecyclerView. Search results arrive
 * instead through setTemplateData. In edit mode a tapped template is downloaded and passed to
 * presenter.analyseTemplate, and toCheckFonts and toEditActivity end by posting a sticky
 * TemplateEvent and opening the editor. Otherwise a tap toggles the template in fastPrintList,
 * which is sent back in a FastPrintListChangeEvent, and manager mode allows batch move and delete
 * through the view model.
 */
package com.allavio.template.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.utils.scopeLife
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.StateEvent
import com.kennyc.view.MultiStateView
import com.lee.editorpanel.TagAttribute
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.SortUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.VerificationUtils
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.template.data.bean.ConsumerSortItem
import com.allavio.template.event.FastPrintListChangeEvent
import com.allavio.template.injection.component.DaggerTemplateConsumerComponent
import com.allavio.template.injection.module.TemplateConsumerModule
import com.allavio.template.preseneter.TemplateConsumerPresenter
import com.allavio.template.preseneter.view.ITemplateConsumerView
import com.allavio.template.ui.activity.cloudgroup.CloudGroupUiState
import com.allavio.template.ui.activity.cloudgroup.CloudTemplateUiState
import com.allavio.template.ui.viewmodel.TemplateViewModel
import com.allavio.template.ui.widget.CustomPartShadowPopupView
import com.allavio.template.ui.widget.TemplateOperationPopupView
import com.allavio.template.utils.DateHelper
import com.allavio.template.utils.FontDownloadUtils
import com.allavio.template.utils.ShowTypeUtils

import hprt.com.evteren.R
import hprt.com.evteren.databinding.TemplateActivityTemplateConsumerBinding

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal

@Route(path = "/TemplateModule/consumerActivity")
class TemplateConsumerActivity : MvpActivity<TemplateConsumerPresenter>(),
        ITemplateConsumerView,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * A JSON array of TemplateNet that loadData parses into fastPrintList. When it is present, the
     * manager button is hidden.
     */
    @JvmField
    @Autowired(name = "printFastData")
    var fastPrintData: String? = null

    /**
     * True makes a tapped template open in the editor. False makes taps toggle the fast-print
     * selection and keeps the add button visible.
     */
    @JvmField
    @Autowired(name = "edit_type")
    var edit = false

    private lateinit var binding: TemplateActivityTemplateConsumerBinding
    /**
     * The items shown in rvTemplate, in display order. Sorting, search results and group switches
     * all rewrite this list in place rather than replacing the object.
     */
    private lateinit var templateList: MutableList<TemplateNet>
    /**
     * Refers to the selected group's own templateList, which sortClick assigns rather than copies,
     * so removing an item here also changes that group. Sort option 0 restores the display order
     * from this list.
     */
    private lateinit var sourceTemplateList: MutableList<TemplateNet>
    /**
     * Templates chosen for fast printing. When a shown item's templateId appears here,
     * changeTemplateSelectVisible and refreshTemplateData mark that item selected.
     */
    private lateinit var fastPrintList: MutableList<TemplateNet>
    /**
     * Groups from the latest presenter result. They are bound to rvStorage and passed to the group
     * popup and the move popup.
     */
    internal lateinit var groupList: MutableList<ConsumerSortItem>
    private lateinit var multiStateViewTemplate: MultiStateView

    private lateinit var rvStorage: RecyclerView
    private lateinit var ivShowMoreGroup: ImageView
    private lateinit var divider2: View
    private lateinit var rvTemplate: RecyclerView
    private lateinit var addFastData: TextView
    private lateinit var search: EditText
    private lateinit var rightSearch: AppCompatImageView
    private lateinit var rlTemplateFresh: BGARefreshLayout

    private lateinit var rlLogin: RelativeLayout
    private lateinit var tvLogin: TextView
    private lateinit var multiStateHelperTemplate: MultiStateHelper


    /**
     * The last tapped template. toEditActivity reads its templateId and dataType once the download
     * has been analysed.
     */
    private var clickTemplateNet: TemplateNet? = null

    /**
     * The group whose templates are shown. sortClick compares against it to skip reselecting the
     * same item, and selectDefaultGroup matches it by sortId after a reload.
     */
    private var currentGroupItem: ConsumerSortItem? = null
    /**
     * Fallback group. selectDefaultGroup sets it to the first entry when no group has been shown
     * yet.
     */
    private lateinit var consumerStorageItem: ConsumerSortItem
    private lateinit var groupEditDialog: EditDialog

    /**
     * 0 means a two-column grid; 1 and 2 mean a single column. ShowTypeUtils stores the value per
     * class name.
     */
    private var showType = 0
    /**
     * When true, toEditActivity leaves the event's templateId unset.
     */
    @JvmField
    @Autowired(name = "isProduct")
    var isProduct = false
    private lateinit var templateDownloadHelper: TemplateDownloadHelper
    private var userId: String? = null
    private lateinit var editDialog: EditDialog
    /**
     * Batch-management mode. An item tap toggles isSelect instead of opening or fast-selecting the
     * template, and the bottom move/delete bar is shown.
     */
    private var isManager = false
    /**
     * Built on first use and then reused, so tvMoveTo resets its group list and current group
     * before each show.
     */
    private val templateOperationPopupView: TemplateOperationPopupView by lazy {
        TemplateOperationPopupView(this)
    }
    internal val viewModel: TemplateViewModel by viewModel()
    private val mProgressDialog: KCircleProgressDialog by lazy {
        KCircleProgressDialog(this)
    }
    private val page = 1
    private val pageSize = 20

    /**
     * Dagger builds the component from the base activity component and a module that holds this
     * view, then injects this activity.
     */
    override fun initInjection() {
        DaggerTemplateConsumerComponent.builder()
                .activityComponent(mActivityComponent)
                .templateConsumerModule(TemplateConsumerModule(this)).build()
                .inject(this)
    }

    override fun initView() {
        // Must run first so that edit, fastPrintData and isProduct hold the launch values before
        // anything reads them. The click handlers below touch templateList, groupList and
        // fastPrintList only when they fire, so loadData must have created those lists by then.
        ARouter.getInstance().inject(this)
        binding =
                TemplateActivityTemplateConsumerBinding.bind(findViewById(R.id.template_ll_template_consumer))
        // The key includes the class name, so each screen keeps its own layout choice. It reads 0
        // (a two-column grid) when nothing has been stored.
        showType = SPUtils.getInstance().getInt("template_show_type" + javaClass.simpleName, 0)
        ImmersionBar.with(this).statusBarColor(R.color.BaseColorWhite).statusBarDarkFont(true)
                .init()
        rvStorage = findViewById(R.id.template_rv_template_storage)
        ivShowMoreGroup = findViewById(R.id.ivShowMoreGroup)
        divider2 = findViewById(R.id.divider2)
        rvTemplate = findViewById(R.id.template_rv_template_consumer)
        addFastData = findViewById(R.id.template_add_to_fast_list)
        rlLogin = findViewById(R.id.rlLogin)
        tvLogin = findViewById(R.id.tvLogin)
        multiStateViewTemplate = findViewById(R.id.template_msv_state_template)
        // Retry action for the error state. It repeats the current kind of query: a full refresh
        // when the search box is empty, otherwise the search. It reads search only when triggered,
        // after initSearchView has assigned it.
        multiStateHelperTemplate = MultiStateHelper(multiStateViewTemplate) {
            val searchStr = search.text.toString()
            if (TextUtils.isEmpty(searchStr)) {
                presenter.freshTemplateData(userId)
            } else {
                presenter.getTemplateDataBySearch(userId, searchStr)
            }
        }
        groupEditDialog = EditDialog(this)
        rlTemplateFresh = findViewById(R.id.template_rl_template_fresh)
        initFreshLayout()
        editDialog = EditDialog(this)
        initSearchView()

        // Passes the whole fastPrintList, removals included, to the previous screen by event, then
        // closes.
        addFastData.clickWithTrigger {
            EventBus.getDefault().post(FastPrintListChangeEvent(true).also {
                it.templateNetList = fastPrintList
            })
            onBackPressedDispatcher.onBackPressed()
        }

        // Edit mode has no fast-print list to return, so the add button is hidden.
        if (edit) {
            addFastData.visibility = View.GONE
        }
        findViewById<View>(R.id.iv_back).clickWithTrigger {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.llManager.visibility = View.GONE
        // Sets every shown item to the new select-all state. For example, with 3 of 5 selected and
        // the box unchecked, one tap selects all 5. checkTemplateCount then recomputes the box
        // from the real count.
        binding.tvSelectAll.clickWithTrigger {
            if (templateList.isEmpty()) return@clickWithTrigger
            binding.tvSelectAll.isSelected = !binding.tvSelectAll.isSelected
            templateList.forEach {
                it.isSelect = binding.tvSelectAll.isSelected
            }
            rvTemplate.bindingAdapter.notifyItemRangeChanged(0, templateList.size)
            checkTemplateCount()
        }
        // The label beside the checkbox performs the same toggle.
        binding.tvSelectAllText.clickWithTrigger {
            if (templateList.isEmpty()) return@clickWithTrigger
            binding.tvSelectAll.isSelected = !binding.tvSelectAll.isSelected
            templateList.forEach {
                it.isSelect = binding.tvSelectAll.isSelected
            }
            rvTemplate.bindingAdapter.notifyItemRangeChanged(0, templateList.size)
            checkTemplateCount()
        }
        // Fills the popup with the current group names and marks the group being shown. The
        // listener performs the move.
        binding.tvMoveTo.clickWithTrigger {
            val selectList = templateList.filter { it.isSelect }
            if (selectList.isEmpty()) {
                Toaster.showShort(R.string.template_please_select_template)
                return@clickWithTrigger
            }
            templateOperationPopupView.setTGroupList(groupList.map { it.sortName })
            val sortName = currentGroupItem?.sortName ?: ""
            templateOperationPopupView.setCurrentGroup(sortName)
            templateOperationPopupView.addCallBack(TemplateConsumerOperationListener(this, templateOperationPopupView))
            templateOperationPopupView.showDialog()
        }
        binding.tvDelete.clickWithTrigger {
            // The ids are comma-joined. The confirm text counts them by splitting, so "a,b,c"
            // gives 3.
            val selectIds = getSelectIds()
            if (selectIds.isEmpty()) {
                Toaster.showShort(R.string.template_please_select_template)
                return@clickWithTrigger
            }
            ActivityUtils.showConfirm(this, getString(R.string.base_tip),
                    getString(R.string.base_delete_select_template, selectIds.split(",").size.toString())) {
                viewModel.deleteTemplates(selectIds)
            }
        }

        // Toggles manager mode. Leaving the mode clears every selection through showManager.
        binding.tvManager.clickWithTrigger {
            isManager = !isManager
            changeManagerTextState()
            showManager(isManager)
        }
    }

    private fun changeManagerTextState() {
        binding.tvManager.text = if (isManager) getString(R.string.base_complete) else getString(R.string.base_manager)
        binding.tvManager.setTextColor(ContextCompat.getColor(this, if (isManager) R.color.BaseColorNew else R.color.BaseColorNewDefault))
    }

    /**
     * Sets each item's checkbox visibility: VISIBLE in manager mode, otherwise INVISIBLE and
     * deselected, so selections never survive leaving the mode. Reassigning models refreshes the
     * list.
     */
    private fun showManager(showManager: Boolean) {
        isManager = showManager
        binding.llManager.visibility = if (showManager) View.VISIBLE else View.GONE
        templateList.forEach {
            it.visible = if (showManager) View.VISIBLE else View.INVISIBLE
            if (!showManager) {
                it.isSelect = false
            }
        }
        rvTemplate.models = templateList
        checkTemplateCount()
    }

    /**
     * Returns an empty string when nothing is selected, which the delete handler treats as no
     * selection.
     */
    internal fun getSelectIds(): String {
        return templateList.filter { it.isSelect }
                .map { it.templateId }
                .joinToString(separator = ",")
    }

    /**
     * Derives the bottom bar from the selections. Select-all is checked only when the list is
     * non-empty and every item is selected: 5 of 5 checks it, while 4 of 5 or an empty list does
     * not. Move and delete are enabled and fully opaque only with at least one selection;
     * otherwise they are disabled at half alpha.
     */
    private fun checkTemplateCount() {
        val count = templateList.count { it.isSelect }
        binding.tvSelectAll.isSelected = if (templateList.isNotEmpty()) count == templateList.size else false
        binding.tvSelectAll.isEnabled = templateList.isNotEmpty()
        binding.tvSelectCount.text = getString(R.string.base_hava_select_count, count.toString())
        binding.tvMoveTo.isEnabled = count > 0
        binding.tvDelete.isEnabled = count > 0
        binding.tvMoveTo.alpha = if (count > 0) 1f else 0.5f
        binding.tvDelete.alpha = if (count > 0) 1f else 0.5f
    }

    private fun initSearchView() {
        search = findViewById(R.id.template_search_consumer)
        rightSearch = findViewById(R.id.template_tv_top_right_search)
        // The icon shows the stored type. Each tap lets ShowTypeUtils pick and return the next
        // type, and the adapter is then rebuilt for the new layout.
        binding.templateIvTopShowType.setImageResource(ShowTypeUtils.getShowTypeRes(showType))
        binding.templateIvTopShowType.clickWithTrigger {
            showType = ShowTypeUtils.changeShowType(binding.templateIvTopShowType, showType, javaClass.simpleName)
            changeRecyclerLayout()
        }

        // The sort options map to handleSortTemplate codes 0 to 4, with the default option marked
        // selected from the start.
        val sortList = ArrayList<EditOperationItem>()
        sortList.add(EditOperationItem(getString(R.string.base_text_default)) {
            handleSortTemplate(0)
        }.also {
            it.isSelect = true
        })
        sortList.add(EditOperationItem(getString(R.string.template_name_a_z)) {
            handleSortTemplate(1)
        })
        sortList.add(EditOperationItem(getString(R.string.template_name_z_a)) {
            handleSortTemplate(2)
        })
        sortList.add(EditOperationItem(getString(R.string.template_colon_large_to_small)) {
            handleSortTemplate(3)
        })
        sortList.add(EditOperationItem(getString(R.string.template_colon_small_to_large)) {
            handleSortTemplate(4)
        })

        rightSearch.clickWithTrigger {
            val popup = EditOperationPopup(this, sortList)
            popup.showPopupWindow(rightSearch)
        }

        // Every edit reloads. An empty box returns to the group view and shows the group strip
        // again. Non-empty text runs a server search and hides the group strip, its divider and
        // the more-groups button.
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val searchText = s.toString()
                if (TextUtils.isEmpty(searchText)) {
                    presenter.getTemplateData(userId)
                    rvStorage.visibility = View.VISIBLE
                    ivShowMoreGroup.visibility = View.VISIBLE
                    divider2.visibility = View.VISIBLE
                } else {
                    presenter.getTemplateDataBySearch(userId, searchText)
                    rvStorage.visibility = View.GONE
                    ivShowMoreGroup.visibility = View.GONE
                    divider2.visibility = View.GONE
                }
            }
        })

        val linearLayout = findViewById<View>(R.id.linearLayout)
        // Popup listing all groups. Choosing a group goes through sortClick, as a tap on the strip
        // does, and the popup's edit action opens the group edit screen.
        val customPartShadowPopupView = CustomPartShadowPopupView(context)
        customPartShadowPopupView.setOnEditClickListener {
            ARouter.getInstance().build("/TemplateModule/CloudTemplateGroupEditActivity").navigation()
        }
        ivShowMoreGroup.clickWithTrigger {
            customPartShadowPopupView.updateGroupList(groupList, {
                sortClick(it)
            }, {
            })
            customPartShadowPopupView.showDialog(linearLayout)
        }

        // A successful group operation reloads everything; a failure shows its error.
        viewModel.uiState.observeSticky(this) { state: CloudGroupUiState? ->
            state?.let {
                if (state.success) {
                    presenter.freshTemplateData(userId)
                } else {
                    showTip(state.error)
                }
            }
        }

        // The loading flag drives the progress dialog. A non-null addUseInfo means a copy
        // finished, so a sticky CreateTemplateEvent is posted for whichever screen subscribes
        // later. Any error is shown as a tip.
        viewModel.uiTemplateState.observeSticky(this) { state: CloudTemplateUiState? ->
            state?.let {
                if (state.loading) {
                    mProgressDialog.showLoading()
                } else {
                    mProgressDialog.hideLoading()
                }
                if (state.addUseInfo != null) {
                    Toaster.showShort(this.getString(R.string.base_copy_success))
                    EventBus.getDefault().postSticky(CreateTemplateEvent())
                }
                if (state.error != null) {
                    showTip(state.error)
                }
            }
        }
        // When the current group name changes, the move popup is told the new name and the data is
        // reloaded.
        viewModel.currentGroupName.observeSticky(this) { groupName ->
            templateOperationPopupView.notifyChangeGroup(groupName!!)
            presenter.freshTemplateData(userId)
        }
    }

    private fun initFreshLayout() {
        // This activity is the layout's delegate, so a pull calls
        // onBGARefreshLayoutBeginRefreshing.
        rlTemplateFresh.setDelegate(this)
        val refreshViewHolder = BGADefaultRefreshViewHolder(this, false)
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
        rlTemplateFresh.setRefreshViewHolder(refreshViewHolder)
    }

    override fun loadData() {
        // Creates the shared lists before any adapter binds them. Then it configures both
        // RecyclerViews, reads the user id, restores the fast-print selection and starts the first
        // full load.
        templateList = ArrayList()
        sourceTemplateList = ArrayList()
        groupList = ArrayList()
        fastPrintList = ArrayList()
        rvTemplate.divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }

        changeRecyclerLayout()

        // Group strip: tapping a group switches the shown templates through sortClick, and a long
        // press is consumed with no action.
        rvStorage.linear()
                .divider {
                    setDrawable(R.drawable.divider_grid)
                    startVisible = true
                    endVisible = true
                    includeVisible = true
                }.setup {
                    addType<ConsumerSortItem>(R.layout.template_item_storage)
                    onClick(R.id.item) {
                        sortClick(getModel<ConsumerSortItem>())
                    }
                    onLongClick(R.id.item) {}
                }
        templateDownloadHelper = TemplateDownloadHelper()
        // userId stays null when no user info is stored. changeLoginState in onResume also sets it
        // from App.userEntity.
        val userInfo = ARouter.getInstance().navigation(IUserProvider::class.java).readUserInfo()
        userInfo?.let {
            userId = it.userId
        }
        // Launching with fast-print data means the user is choosing templates, so manager mode is
        // not offered.
        fastPrintData?.let {
            fastPrintList = GsonUtils.fromJson<MutableList<TemplateNet>>(it,
                    object : TypeToken<ArrayList<TemplateNet>>() {}.type)
            binding.tvManager.visibility = View.GONE
        }
        presenter.freshTemplateData(userId)
    }

    /**
     * Code 0 restores the group's original items from sourceTemplateList, then orders them
     * ascending by DateHelper.getTime of updateTime, using "0" when the time is missing. Codes 1
     * to 4 reorder the current list in place: name A-Z, name Z-A, largest area first, smallest
     * area first. Null items compare as equal.
     */
    private fun handleSortTemplate(pos: Int) {
        when (pos) {
            0 -> {
                templateList.clear()
                templateList.addAll(sourceTemplateList)
                templateList.sortWith { o1, o2 ->
                    if ( o1 == null || o2 == null ) return@sortWith 0
                    val time1 = DateHelper.getTime(o1.updateTime ?: "0")
                    val time2 = DateHelper.getTime(o2.updateTime ?: "0")
                    return@sortWith time1.compareTo(time2)
                }
            }
            1 -> {
                templateList.sortWith { o1, o2 ->
                    if ( o1 == null || o2 == null ) return@sortWith 0
                    SortUtils.sortMixedList(o1.templateName, o2.templateName)
                }
            }
            2 -> {
                templateList.sortWith { o1, o2 ->
                    if ( o1 == null || o2 == null ) return@sortWith 0
                    SortUtils.sortMixedList(o2.templateName, o1.templateName)
                }
            }
            3 -> {
                // Area is width times height. With o1 at 50x20 and o2 at 40x30, the result is 1200
                // - 1000 = 200, so o1 goes after o2 and larger areas lead.
                templateList.sortWith { o1, o2 ->
                    if ( o1 == null || o2 == null ) return@sortWith 0
                    (StringUtils.parseFloat(o2.templateWidth) * StringUtils.parseFloat(o2.templateHeight)
                            -StringUtils.parseFloat(o1.templateWidth) * StringUtils.parseFloat(o1.templateHeight)).toInt()
                }
            }
            4 -> {
                templateList.sortWith { o1, o2 ->
                    if ( o1 == null || o2 == null ) return@sortWith 0
                    (StringUtils.parseFloat(o1.templateWidth) * StringUtils.parseFloat(o1.templateHeight)
                            -StringUtils.parseFloat(o2.templateWidth) * StringUtils.parseFloat(o2.templateHeight)).toInt()
                }
            }
        }
        // Reapplies the fast-print or edit-mode markers before rebinding.
        changeTemplateSelectVisible(templateList)
        rvTemplate.models = templateList
    }

    private fun sortClick(item: ConsumerSortItem) {
        // Only group items of itemType 0 or 2 switch the list. Reselecting the current group only
        // rebinds the strip. On a switch the old group is deselected, the new group's templates
        // are copied into templateList and the empty state is updated.
        if ((2 == item.itemType || item.itemType == 0)
                && currentGroupItem != item) {
            item.isSelected = true
            currentGroupItem?.isSelected = false
            currentGroupItem = item
            templateList.clear()
            sourceTemplateList = item.templateList
            templateList.addAll(sourceTemplateList)
            checkTemplateList()
            changeTemplateSelectVisible(templateList)
            rvTemplate.models = templateList
        }
        rvStorage.models = groupList
    }

    /**
     * The empty message depends on the search box: with no text it names the current group, and
     * with text it reports that the search found nothing.
     */
    private fun checkTemplateList() {
        if (templateList.isEmpty()) {
            if (search.text.toString().isEmpty()) {
                val sortName = currentGroupItem?.sortName ?: ""
                multiStateHelperTemplate.empty(getString(R.string.template_this_group_template_list_is_null,
                        sortName))
                multiStateHelperTemplate.emptyImage(R.drawable.base_bg_empty)
            } else {
                multiStateHelperTemplate.empty(context.getString(R.string.base_search_empty))
                multiStateHelperTemplate.emptyImage(R.drawable.base_bg_search_empty)
            }
        } else {
            multiStateHelperTemplate.content()
        }
    }

    private fun clickTemplate(templateNet: TemplateNet, position: Int) {
        // Edit mode downloads and opens the template. Otherwise the tap toggles the template's
        // fast-print selection.
        clickTemplateNet = templateNet
        if (edit) {
            downLoadTemplateNew(templateNet)
        } else {
            val limitCount = SPUtils.getInstance().getInt("fast_print_limit_count", 10)
            val tempFastPrintListSize = fastPrintList.size
            // Unselecting is always allowed. A new selection is refused only once
            // fastPrintList.size has reached the stored limit, which defaults to 10 when unset.
            if (tempFastPrintListSize >= limitCount && !templateNet.isSelect) {
                val tip: String = getString(R.string.base_tip_template_select_limit_fast_print, limitCount.toString())
                Toaster.showShort(tip)
                return
            }
            templateNet.isSelect = !templateNet.isSelect
            if (!templateNet.isSelect) {
                // Removal matches by templateId, so an entry parsed from fastPrintData, which is a
                // different object, is still found.
                for (i in fastPrintList.indices) {
                    if (fastPrintList[i].templateId == templateNet.templateId) {
                        fastPrintList.removeAt(i)
                        break
                    }
                }
            } else {
                fastPrintList.add(templateNet)
            }
            rvTemplate.adapter?.notifyItemChanged(position)
        }
    }

    private fun downLoadTemplateNew(templateNet: TemplateNet) {
        //获取打印模板名称
        val templateName = templateNet.templateName
        val fileUrl = templateNet.fileUrl
        val imageUrl = templateNet.imageUrl
        // Both URLs must pass isUrl or nothing is fetched. The Net request runs in a
        // lifecycle-bound scope, and any exception from the download or from analyseTemplate ends
        // in the download error.
        if (VerificationUtils.isUrl(fileUrl) && VerificationUtils.isUrl(imageUrl)) {
            scopeLife {
                try {
                    val templateFile = Get<File>(fileUrl!!) {
                        setDownloadFileName(templateName)
                    }.await()
                    presenter.analyseTemplate(templateFile, true)
                } catch (e: Exception) {
                    onError(R.string.template_download_error)
                }
            }
        } else {
            Toaster.showShort(R.string.base_url_invalid)
        }
    }

    fun downLoadTemplate(templateNet: TemplateNet) {
        // 模板名称
        val templateName = templateNet.templateName
        val templateFileName = templateNet.fileUrl
        // 下载图片url
        val templateImageName = templateNet.imageUrl
        if (VerificationUtils.isUrl(templateFileName) && VerificationUtils.isUrl(templateImageName)) {
            // This path uses TemplateDownloadHelper instead. Its listener shows loading on start
            // and hides it on error, and on success it passes the file to analyseTemplate.
            templateDownloadHelper.setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
                override fun onStart() {
                    showLoading()
                }

                override fun onDownloadSuccess(templateFile: File) {
                    presenter.analyseTemplate(templateFile, true)
                }

                override fun onError() {
                    hideLoading()
                    Toaster.showShort(context.getString(R.string.template_download_error))
                }

            }).download(templateName, templateFileName, templateImageName)
        } else {
            onError(R.string.base_url_invalid)
        }
    }

    override fun setTemplateData(sortMap: List<TemplateNet>) {
        // Search results replace the shown list directly and leave the groups unchanged.
        templateList.clear()
        templateList.addAll(sortMap)
        changeTemplateSelectVisible(templateList)
        rvTemplate.models = templateList
        checkTemplateList()
    }

    override fun setTemplateSortData(sortMap: List<ConsumerSortItem>) {
        // Marks the fast-print or edit state on every group's templates before storing the groups.
        // It then reselects a group, which puts that group's templates on screen.
        groupList.clear()
        sortMap.forEach { item ->
            val templates = item.templateList
            if (!templates.isNullOrEmpty()) {
                changeTemplateSelectVisible(templates)
            }
        }
        groupList.addAll(sortMap)
        if (groupList.isNotEmpty()) {
            selectDefaultGroup()
        }
    }

    private fun changeTemplateSelectVisible(templateList: MutableList<TemplateNet>) {
        // Selection is only added here, never cleared: a template whose id is in fastPrintList
        // becomes selected. In edit mode the checkbox is hidden instead, and manager mode then
        // forces every checkbox visible.
        for (templateNet in templateList) {
            if (!edit) {
                for (i in fastPrintList.indices) {
                    if (fastPrintList[i].templateId == templateNet.templateId) {
                        templateNet.isSelect = true
                        break
                    }
                }
            } else {
                templateNet.visible = View.INVISIBLE
            }
        }
        if (isManager) {
            for (templateNet in templateList) {
                templateNet.visible = View.VISIBLE
            }
        }
    }

    private fun selectDefaultGroup() {
        // If a group was already shown, the group with the same sortId in the new list is
        // reselected and the method returns. Otherwise consumerStorageItem is shown; it is set to
        // the first group when no group was shown before. A list with a single group then shows
        // the prompt to add a group.
        if (currentGroupItem != null) {
            for (i in groupList.indices) {
                val item = groupList[i]
                if (item.sortId == currentGroupItem!!.sortId) {
                    item.isSelected = true
                    sortClick(item)
                    return
                }
            }
        } else {
            consumerStorageItem = groupList[0]
        }
        // Clearing isSelected lets sortClick mark it selected again.
        consumerStorageItem.isSelected = false
        sortClick(consumerStorageItem)
        if (groupList.size > 1) {
            sortClick(groupList[0])
        } else {
            multiStateHelperTemplate.empty(R.string.template_please_add_your_group)
        }
    }

    override fun onParentMsvError(message: String) {
        // The incoming message is ignored and a fixed load-failure text is shown.
        multiStateHelperTemplate.error(R.string.provider_net_get_data_list_fail)
    }

    override fun refreshTemplateData(sortMap: List<ConsumerSortItem>) {
        // Works like setTemplateSortData, except that only fast-print selections are marked here.
        // It also ends a running pull-to-refresh.
        groupList.clear()
        sortMap.forEach {
            val result = it.templateList
            if (!result.isNullOrEmpty()) {
                for (templateNet in result) {
                    for (i in fastPrintList.indices) {
                        if (fastPrintList[i].templateId == templateNet.templateId) {
                            templateNet.isSelect = true
                            break
                        }
                    }
                }
            }
        }
        groupList.addAll(sortMap)
        if (groupList.isNotEmpty()) {
            selectDefaultGroup()
        }
        rlTemplateFresh.endRefreshing()
    }

    override fun onTemplateMsvError(message: String) {
        rlTemplateFresh.endRefreshing()
        multiStateHelperTemplate.error(message)
    }

    override fun deleteTemplate(templateNet: TemplateNet) {
        // Posts a cloud space update even when the item is not shown. When the item is found by
        // equality, it leaves both lists. Every recently-used record with the same name and URL
        // and data type "2" is then deleted, together with its local image and file.
        val indexOf = templateList.indexOf(templateNet)
        App.cloudSpaceUpdateNotify.postValue(StateEvent(true))
        if (indexOf > -1) {
            templateList.removeAt(indexOf)
            rvTemplate.models = templateList
            // the displayed list may be sorted or filtered, so remove by item rather than index
            sourceTemplateList.remove(templateNet)
            val recentlyUseInfoList = LitePal.where("name = ? and datatype=? and url=?",
                    templateNet.templateName, "2", templateNet.fileUrl)
                    .find(RecentlyUseInfo::class.java)
            if (recentlyUseInfoList != null && !recentlyUseInfoList.isEmpty()) {
                for (recentlyUseInfo in recentlyUseInfoList) {
                    val localImageUrl = recentlyUseInfo.localImageUrl
                    if (!TextUtils.isEmpty(localImageUrl)) {
                        val imageFile = File(localImageUrl!!)
                        if (imageFile.exists()) {
                            imageFile.delete()
                        }
                    }
                    val localUrl = recentlyUseInfo.localUrl
                    if (!TextUtils.isEmpty(localUrl)) {
                        val file = File(localUrl!!)
                        if (file.exists()) {
                            file.delete()
                        }
                    }
                    recentlyUseInfo.delete()
                }
            }
            checkTemplateList()
        } else {
            onError(R.string.template_delete_success_notify_fail)
        }
    }

    override fun toEditActivity(prtLabel: PrtLabel) {
        // 进入编辑界面属性
        val tagAttribute = TagAttribute()
        val fileInfo = prtLabel.fileInfo
        val defaultText = fileInfo.labelName
        tagAttribute.name = defaultText
        tagAttribute.width = StringUtils.parseFloat(fileInfo.width)
        tagAttribute.height = StringUtils.parseFloat(fileInfo.height)
        tagAttribute.paperType = 3
        tagAttribute.printDirection = 1
        // 用于控制是否打印背景
        tagAttribute.isShowBackground = "yes".equals(
                fileInfo.printBackground, ignoreCase = true)
        tagAttribute.shapeType = fileInfo.shapeType?.toIntOrNull() ?: 1
        tagAttribute.columnCount = fileInfo.columnCount?.toIntOrNull() ?: 1
        tagAttribute.columnPadding = fileInfo.columnPadding?.toIntOrNull() ?: 2
        if (!TextUtils.isEmpty(fileInfo.backgroundType)) {
            tagAttribute.imageType = when (fileInfo.backgroundType) {
                "GRAY" -> 1024
                "FLOYD" -> 512
                "BINARY" -> 1280
                else -> 768
            }
        }

        tagAttribute.canvasList = StringUtils.getListByStringWithComma(fileInfo.canvasUrl)
        val templateEvent = TemplateEvent()
        templateEvent.from = 1
        templateEvent.tagAttribute = tagAttribute
        templateEvent.background = fileInfo.background
        templateEvent.prtLabel = prtLabel
        templateEvent.dataType = 2
        // A null clickTemplateNet gives the string "null" here.
        templateEvent.tDataType = clickTemplateNet?.dataType.toString()
        prtLabel.fileInfo.templateCloudId = clickTemplateNet?.templateId
        templateEvent.templateData = GsonUtils.toJson(prtLabel)
        // Product launches leave templateId unset.
        if (clickTemplateNet != null && !isProduct) {
            templateEvent.templateId = clickTemplateNet?.templateId
        }
        // Requires a group to be shown.
        templateEvent.groupId = currentGroupItem!!.sortId
        // Posted as sticky before navigating, so the editor still receives the event when it
        // registers later.
        EventBus.getDefault().postSticky(templateEvent)
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    override fun toCheckFonts(prtLabel: PrtLabel, toEdit: Boolean) {
        // Checks the label's draw objects for missing fonts. Confirming downloads them and opens
        // the editor only when toEdit is true. Cancelling opens the editor regardless of toEdit.
        FontDownloadUtils.checkFontDownloadDialog(this, prtLabel.objectList.drawObjects, object : FontDownloadUtils.FontDialogCallback {
            override fun sure(fontLostList: List<DbFont>) {
                FontDownloadUtils.download(fontLostList, object : FontDownloadUtils.FontDownloadCallback {
                    override fun onDownLoadStart(fontFamily: String) {}
                    override fun onDownloadProgress(fontFamily: String, progress: Float) {}
                    override fun onDownloadCompleted() {
                        if (toEdit) {
                            toEditActivity(prtLabel)
                        }
                    }
                })
            }

            override fun cancel() {
                toEditActivity(prtLabel)
            }
        }, true)
    }

    override fun onModifyTemplateInfoResult(success: Boolean) {
        if (success) {
            showTip(R.string.template_hint_modify_template_success)
        } else {
            showTip(R.string.template_hint_modify_template_failed)
        }
    }

    override fun onResume() {
        super.onResume()
        changeLoginState()
    }

    private fun changeLoginState() {
        // Logged out: shows the login bar, hides the group controls and routes the login tap,
        // reassigning that listener on every call. Logged in: refreshes userId and restores the
        // controls.
        val userInfo = App.userEntity.value
        if (userInfo == null) {
            rlLogin.visibility = View.VISIBLE
            ivShowMoreGroup.visibility = View.GONE
            divider2.visibility = View.GONE
            tvLogin.clickWithTrigger {
                ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
            }
            return
        }
        userId = App.userEntity.value!!.userId
        rlLogin.visibility = View.GONE
        ivShowMoreGroup.visibility = View.VISIBLE
        divider2.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        // Releases the download helper and closes the group dialog if it is open, before the
        // activity is torn down.
        templateDownloadHelper.onDestroy()
        if (groupEditDialog.isShow) {
            groupEditDialog.dismiss()
        }
        super.onDestroy()
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
        // 下拉刷新刷新数据
        val searchStr = search.text.toString()
        if (TextUtils.isEmpty(searchStr)) {
            presenter.freshTemplateData(userId)
        } else {
            presenter.getTemplateDataBySearch(userId, searchStr)
        }
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
        // Returning false declines load-more, so only pull-to-refresh fetches data.
        return false
    }

    private fun changeRecyclerLayout() {
        // Rebuilds the layout manager and adapter for showType, then rebinds templateList. Type 0
        // uses a two-column grid with the standard item layout, type 1 a single column with the _1
        // layout, and type 2 a single column with the standard layout.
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
            when(showType) {
                0 -> {
                    addType<TemplateNet>(R.layout.template_item_template_net_person)
                }
                1 -> {
                    addType<TemplateNet>(R.layout.template_item_template_net_person_1)
                }
                2 -> {
                    addType<TemplateNet>(R.layout.template_item_template_net_person)
                }
            }
            // In manager mode a tap only toggles selection and updates the counter. Otherwise it
            // performs the normal tap, stores the id under cloudTemplateId and publishes the
            // opened template with origin 4.
            onClick(R.id.item) {
                val templateNet = getModel<TemplateNet>()
                if (isManager) {
                    templateNet.isSelect = !templateNet.isSelect
                    notifyItemChanged(modelPosition)
                    checkTemplateCount()
                } else {
                    clickTemplate(templateNet, modelPosition)
                    SPUtils.getInstance().put("cloudTemplateId", templateNet.templateId)
                    App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(templateNet).also { it.origin = 4 })
                }
            }
        }
        rvTemplate.models = templateList
    }

    override fun setContentView(): Int {
        return R.layout.template_activity_template_consumer
    }

}
