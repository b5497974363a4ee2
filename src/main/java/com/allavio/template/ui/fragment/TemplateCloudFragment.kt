/*
 * Shows cloud label templates as a row of groups above a grid or list of templates, and connects
 * search, sorting, bulk selection and Flutter pages to that list. Groups arrive through
 * setTemplateSortData or refreshTemplateData, and selectDefaultGroup then calls sortClick, which
 * copies the chosen group's templates into templateList and reapplies handleSortTemplate;
 * non-empty search text sends results through setTemplateData instead. Manager mode lives in each
 * item's visible field: 0 makes taps toggle selection, 4 makes taps open the action sheet, and
 * checkTemplateCount keeps the bottom bar in step. Opening, printing and copying start downloads
 * whose results return through view callbacks such as toCheckFonts and toEditActivity. Two
 * FlutterRouterManager instances deliver Flutter method calls to onMethodCall, and loadData must
 * run before any list is touched because it creates templateList and groupList.
 */
package com.allavio.template.ui.fragment

import com.allavio.template.ui.fragment.toPreView as toPreViewBlock
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.StateEvent
import com.kennyc.view.MultiStateView
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.allavio.base.ui.fragment.MvpFragment
import com.allavio.base.ui.widget.BGADefaultRefreshViewHolder
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.MultiStateHelper
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.SortUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.edit.ui.dialog.EditOperationItem
import com.allavio.edit.ui.dialog.EditOperationPopup
import com.allavio.event.BuriedPointUtils
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.event.DeleteTemplateEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.provider.IPrintProvider
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils as ProviderActivityUtils
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.template.data.bean.ConsumerSortItem
import com.allavio.template.injection.component.DaggerTemplateCloudComponent
import com.allavio.template.injection.module.TemplateCloudModule
import com.allavio.template.preseneter.TemplateConsumerPresenter
import com.allavio.template.preseneter.view.ITemplateConsumerView
import com.allavio.template.ui.viewmodel.TemplateShareViewModel
import com.allavio.template.ui.viewmodel.TemplateViewModel
import com.allavio.template.ui.widget.CustomPartShadowPopupView
import com.allavio.template.ui.widget.ShareDialog
import com.allavio.template.ui.widget.TemplateDetailEditDialog
import com.allavio.template.ui.widget.TemplateOperationPopupView
import com.allavio.template.utils.FlutterUtils
import com.allavio.template.utils.FontDownloadUtils
import com.allavio.template.utils.ShowTypeUtils

import hprt.com.evteren.R
import hprt.com.evteren.databinding.FragmentTemplateCloudNewBinding

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref

@Route(path = "/TemplateModule/cloudTemplateNewFragment")
class TemplateCloudFragment : MvpFragment<TemplateConsumerPresenter>(),
    ITemplateConsumerView,
    BGARefreshLayout.BGARefreshLayoutDelegate, MethodChannel.MethodCallHandler {

    /**
     * Obtained through Koin's sharedViewModel, so it belongs to the host activity and is shared
     * with anything else in that activity that asks for it. Its uiState, uiTemplateState and
     * currentGroupName streams are observed in loadData.
     */
    internal val viewModel : TemplateViewModel by sharedViewModel()


    /**
     * Created lazily on the first move-to tap, using whichever activity is on top at that moment.
     * The same instance is then reused, and the currentGroupName observer calls notifyChangeGroup
     * on it.
     */
    private val templateOperationPopupView : TemplateOperationPopupView by lazy {
        TemplateOperationPopupView(ActivityUtils.getTopActivity())
    }

    private lateinit var rvStorage: RecyclerView
    private lateinit var ivShowMoreGroup: ImageView
    private lateinit var divider2: View
    private lateinit var rvTemplate: RecyclerView
    private lateinit var search: EditText
    private var rlLogin: RelativeLayout? = null
    private var tvLogin: TextView? = null
    private lateinit var rightSearch: AppCompatImageView
    private lateinit var multiStateViewTemplate: MultiStateView
    private var multiStateHelperTemplate: MultiStateHelper? = null
    private var rlTemplateFresh: BGARefreshLayout? = null
    private lateinit var editDialog: EditDialog
    /**
     * Group entries shown in the horizontal row. The list is created in loadData and refilled in
     * place by setTemplateSortData and refreshTemplateData. Reading it before loadData throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var groupList: MutableList<ConsumerSortItem>
    /**
     * The group whose templates are on screen. sortClick compares against it to skip reselecting
     * the same group, and selectDefaultGroup uses its sortId to keep the same group after a
     * refresh.
     */
    private var currentGroupItem: ConsumerSortItem? = null
    private var consumerStorageItem: ConsumerSortItem? = null
    /**
     * The selected group's own template list, with no copy made. The default sort (0) rebuilds
     * templateList from it, and deleteTemplate also removes the deleted entry from it.
     */
    private var sourceTemplateList: MutableList<TemplateNet>? = null
    /**
     * Backing list for the template adapter. It is sorted and cleared in place, and every change
     * is followed by assigning it to rvTemplate.models or notifying the adapter.
     */
    private lateinit var templateList: MutableList<TemplateNet>
    private lateinit var binding: FragmentTemplateCloudNewBinding
    private var userId: String? = null
    /**
     * Layout mode, read from SPUtils under "template_show_type" plus the class simple name. 0
     * gives a two-column grid; 1 and 2 give one column, and only 1 uses the _1 item layout.
     */
    private var showType = 0
    private var templateDownloadHelper: TemplateDownloadHelper? = null
    /**
     * Last template the user or Flutter acted on. toEditActivity reads its id and dataType, and
     * the share-password observer uses its name and size in the copied text.
     */
    private var clickTemplateNet: TemplateNet? = null
    /**
     * When true, every displayed item gets visible = 0, so taps toggle selection instead of
     * opening the action sheet. Set only through showManager.
     */
    private var isManager = false
    private lateinit var llManager : LinearLayout

    /**
     * Menu index of the active sort (0 to 4). sortClick reapplies it each time the group changes.
     */
    private var  currentSortType = 0

    /**
     * Together with the next two fields this gates OPEN_TEMPLATE_PRINT_PREVIEW_PAGE calls. The
     * flag is set in canStartPrintPreview and cleared by resetPrintPreviewState.
     */
    private var isPrintPreviewHandling = false
    private var lastPrintPreviewTemplateId: String? = null
    private var lastPrintPreviewAt = 0L

    private var templateDetailDialog: TemplateDetailEditDialog? = null

    /**
     * Set in onViewCreated and replaced on each share-card tap. Its result property is the stored
     * Flutter reply, and several callbacks answer it with success(true).
     */
    private lateinit var shareTemplateManger: FlutterRouterManager

    private val templateVM: TemplateShareViewModel by viewModel()

    override fun setContentView(): Int {
        return R.layout.fragment_template_cloud_new
    }

    /**
     * Builds the injection component from the activity component and a module built around this
     * fragment, then injects into this instance.
     */
    override fun initInjection() {
        DaggerTemplateCloudComponent.builder()
            .activityComponent(mActivityComponent)
            .templateCloudModule(TemplateCloudModule(this))
            .build()
            .inject(this)
    }

    /**
     * showType must be read before loadData, because loadData picks the layout and the toggle icon
     * from it.
     */
    override fun initView(view: View) {
        showType = SPUtils.getInstance().getInt(
            "template_show_type" + javaClass.simpleName, 0
        )
        binding = FragmentTemplateCloudNewBinding.bind(view)
        rvStorage = view.findViewById(R.id.template_rv_template_storage)
        ivShowMoreGroup = view.findViewById(R.id.ivShowMoreGroup)
        divider2 = view.findViewById(R.id.divider2)
        rvTemplate = view.findViewById(R.id.template_rv_template_consumer)
        search = view.findViewById(
            R.id.template_search_consumer
        )
        rlLogin = view.findViewById(R.id.rlLogin)
        tvLogin = view.findViewById(R.id.tvLogin)
        rightSearch = view.findViewById(R.id.template_tv_top_right_search)
        multiStateViewTemplate = view.findViewById(R.id.template_msv_state_template)
        llManager = view.findViewById(R.id.ll_manager)


        // Builds the sort menu. The index each entry passes to handleSortTemplate is the sort
        // type: 0 default, 1 name A to Z, 2 name Z to A, 3 size large to small, 4 size small to
        // large. Only the default entry starts out selected.
        val items = mutableListOf<EditOperationItem>()
        items.add(
            EditOperationItem(getString(R.string.base_text_default),{
                handleSortTemplate(0)
            }).apply {
                this.isSelect = true
            }
        )
        items.add(EditOperationItem(getString(R.string.template_name_a_z),{
            handleSortTemplate(1)
        }))
        items.add(EditOperationItem(getString(R.string.template_name_z_a),{
            handleSortTemplate(2)
        }))
        items.add(EditOperationItem(getString(R.string.template_colon_large_to_small),{
            handleSortTemplate(3)
        }))
        items.add(EditOperationItem(getString(R.string.template_colon_small_to_large),{
            handleSortTemplate(4)
        }))


        // Opens the sort menu anchored under the sort icon. A new popup is built on each tap, but
        // it reuses the same items list.
        rightSearch.clickWithTrigger {
            EditOperationPopup(ActivityUtils.getTopActivity(), items)
                .showPopupWindow(rightSearch)

        }

        // Retry action for the error and empty states. Non-empty search text repeats the search;
        // otherwise the full group data is reloaded.
        val onLoadCallback = MultiStateHelper.OnLoadCallback {
            val s = search.text.toString()
            if (TextUtils.isEmpty(s)) {
                presenter!!.freshTemplateData(userId)
            } else {
                presenter!!.getTemplateDataBySearch(userId, s)
            }
        }
        multiStateHelperTemplate = MultiStateHelper(multiStateViewTemplate, onLoadCallback)
        rlTemplateFresh = view.findViewById(R.id.template_rl_template_fresh)
        initFreshLayout()
        editDialog = EditDialog(view.context)
        // Every text change starts a request. Clearing the box reloads the groups and shows the
        // group row again, while any text sends a search and hides the row, divider and
        // more-groups arrow.
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                if (TextUtils.isEmpty(s)) {
                    presenter!!.getTemplateData(userId)
                    rvStorage.visibility = View.VISIBLE
                    ivShowMoreGroup.visibility = View.VISIBLE
                    divider2.visibility = View.VISIBLE
                } else {
                    presenter!!.getTemplateDataBySearch(userId, s)
                    rvStorage.visibility = View.GONE
                    ivShowMoreGroup.visibility = View.GONE
                    divider2.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        // Horizontal group row. A tap hands the tapped ConsumerSortItem to sortClick; long presses
        // are consumed with no action.
        rvStorage.linear(RecyclerView.HORIZONTAL).divider {
            setDrawable(R.drawable.divider_grid)
            startVisible = true
            endVisible = true
            includeVisible = true
        }.setup {
            addType<ConsumerSortItem>(R.layout.template_item_storage)
            onClick(R.id.item) {
                sortClick(getModel())
            }
            onLongClick(R.id.item) {
            }
        }

        val linearLayout = view.findViewById<View>(R.id.linearLayout)
        // From here on, view names this popup, not the fragment root passed to initView.
        val view = CustomPartShadowPopupView(this.context!!)
        view.setOnEditClickListener{
            ARouter.getInstance().build("/TemplateModule/CloudTemplateGroupEditActivity").navigation(ActivityUtils.getTopActivity())
        }
        // Passes the current groupList contents each time the popup opens, so groups loaded later
        // appear. Picking a group goes through sortClick just like a tap in the row.
        ivShowMoreGroup.clickWithTrigger {
            view.updateGroupList(groupList, {
                sortClick(it)
            }, {
            })
            view.showDialog(linearLayout!!)
        }

        binding.llManager.visibility = View.GONE
        // Select-all flips its own selected state and copies it to every template, refreshes all
        // rows, then recomputes the counters. It does nothing while the list is empty.
        binding.tvSelectAll.clickWithTrigger {
            if (templateList.isEmpty()) return@clickWithTrigger
            binding.tvSelectAll.isSelected = !binding.tvSelectAll.isSelected
            templateList.forEach {
                it.isSelect = binding.tvSelectAll.isSelected
            }
            rvTemplate.bindingAdapter.notifyItemRangeChanged(0, templateList.size)
            checkTemplateCount()
        }

        binding.tvSelectAllText.clickWithTrigger {
            if (templateList.isEmpty()) return@clickWithTrigger
            binding.tvSelectAll.isSelected = !binding.tvSelectAll.isSelected
            templateList.forEach {
                it.isSelect = binding.tvSelectAll.isSelected
            }
            rvTemplate.bindingAdapter.notifyItemRangeChanged(0, templateList.size)
            checkTemplateCount()
        }

        // Requires at least one selected template. The popup gets every group name plus the
        // current group's name, or "" when no group is selected.
        binding.tvMoveTo.clickWithTrigger {
            val selectList = templateList.filter { it.isSelect }
            if(selectList.isEmpty()){
                Toaster.showShort(R.string.template_please_select_template)
                return@clickWithTrigger
            }
            templateOperationPopupView.setTGroupList(groupList.map { it.sortName }.toMutableList())
            templateOperationPopupView.setCurrentGroup(currentGroupItem?.sortName ?: "")
            templateOperationPopupView.addCallBack(TemplateCloudOperationListener(this))
            templateOperationPopupView.showDialog()
        }

        // getSelectIds joins the ids with commas, so the count in the prompt is the number of
        // pieces; for "12,15,20" it is 3. After confirmation viewModel.deleteTemplates runs, and a
        // successful uiState then triggers a refresh in loadData.
        binding.tvDelete.clickWithTrigger {
            val selectIds = getSelectIds()
            if (selectIds.isEmpty()) {
                Toaster.showShort(R.string.template_please_select_template)
                return@clickWithTrigger
            }
            with(ProviderActivityUtils) {
                ActivityUtils.getTopActivity().showConfirm(
                    resources.getString(R.string.base_tip),
                    getString(R.string.base_delete_select_template, selectIds.split(",").size.toString())
                ) {
                    viewModel.deleteTemplates(selectIds)
                }
            }
        }

        // App.requestLogin returning true stops the action here. The same guard is used by the
        // share, restore and VIP entries.
        binding.clCloudFastPrint.clickWithTrigger {
            if (App.requestLogin()) return@clickWithTrigger
            ARouter.getInstance().build("/EvteRen/FastPrintActivity")
                .navigation(ActivityUtils.getTopActivity())
        }

        binding.clCloudShareTemplate.clickWithTrigger {
            if(App.requestLogin()) return@clickWithTrigger
            // The previous share manager is destroyed first, and a new one registered with this
            // fragment as channel handler is pushed. This keeps shareTemplateManger pointing at
            // the live page whose result later callbacks answer.
            shareTemplateManger.destroy()
            shareTemplateManger = FlutterRouterManager(
                "/shareTemplate",
                "evteren_engine_share",
                ActivityUtils.getTopActivity()
            ).addChannel(this)
            shareTemplateManger.push()
        }

        binding.clCloudRestoreData.clickWithTrigger {
            if(App.requestLogin()) return@clickWithTrigger
            // Same replacement pattern as the share card, using the restore route and engine name.
            recoverManager.destroy()
            recoverManager = FlutterRouterManager(
                "/dataRecover",
                "evteren_engine_restore",
                ActivityUtils.getTopActivity()
            ).addChannel(this)
            recoverManager.push()
        }

        // ShowTypeUtils returns the next mode and updates the icon, and changeRecyclerLayout then
        // rebuilds the adapter for it.
        binding.templateIvTopShowType.clickWithTrigger {
            showType = ShowTypeUtils.changeShowType(binding.templateIvTopShowType, showType, javaClass.simpleName)
            changeRecyclerLayout()
        }

    }

    /**
     * Created in onViewCreated, replaced on each restore tap, destroyed in onDestroyView.
     */
    private lateinit var recoverManager: FlutterRouterManager

    /**
     * Forwards success, error and notImplemented to a wrapped Flutter result. Any call made before
     * setMethodChannelResult is dropped by the safe calls.
     */
    class MethodChannelResult : MethodChannel.Result{
        private var result : MethodChannel.Result? = null
        fun setMethodChannelResult(result: MethodChannel.Result){
             this.result = result
        }
        override fun success(result: Any?) {
            this.result?.success(result)
        }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
            this.result?.error(errorCode, errorMessage , errorDetails)
        }
        override fun notImplemented() {
            this.result?.notImplemented()
        }
    }

    /**
     * Comma-joined ids of the selected templates in list order; for example ids 12 and 15 give
     * "12,15". Returns an empty string when nothing is selected.
     */
    fun getSelectIds(): String {
        val selectTemplates = templateList.filter { it.isSelect }
        val map = selectTemplates.map {
            it.templateId
        }
        return map.joinToString(",")
    }

    /**
     * This fragment becomes the refresh delegate, so a pull calls
     * onBGARefreshLayoutBeginRefreshing. Both refresh colours use the base background.
     */
    private fun initFreshLayout() {
        rlTemplateFresh!!.setDelegate(this)
        val refreshViewHolder = BGADefaultRefreshViewHolder(getContext(), false)
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.BaseBackgroundColor)
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.BaseBackgroundColor)
        rlTemplateFresh!!.setRefreshViewHolder(refreshViewHolder)
    }

    /**
     * Sets the layout manager for showType: grid(2) for 0 and grid(1) for 1 and 2; any other value
     * keeps the current manager. The adapter is then set up again so the item layout matches the
     * mode.
     */
    private fun changeRecyclerLayout(){
        when(showType) {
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
            if(showType == 1) {
                addType<TemplateNet>(R.layout.template_item_template_net_person_1)
            }else {
                addType<TemplateNet>(R.layout.template_item_template_net_person)
            }
            // Items with visible 0 are in manager mode, so a tap toggles selection and updates the
            // counters. Otherwise the action sheet opens, the id is saved as cloudTemplateId, and
            // templateOpen is posted with origin 4.
            onClick(R.id.item) {
                val model = getModel<TemplateNet>()
                if(model.visible == 0){
                    model.isSelect = !model.isSelect
                    notifyItemChanged(modelPosition)
                    checkTemplateCount()
                }else{
                    clickTemplate(model)
                    SPUtils.getInstance().put("cloudTemplateId" , model.templateId)
                    App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(model).apply {
                        origin = 4
                    })
                }
            }
            // Only debug builds react to a long press, downloading the PC variant of the file.
            onLongClick(R.id.item){
                if (AppUtils.isAppDebug()) {
                    downLoadPCTemplate(getModel<TemplateNet>())
                }
            }
            // The print button skips the action sheet and goes straight to the network and login
            // checks in toPreViewWithPrtLabel, then records the template just like an open.
            onClick(R.id.tvPrint){
                val model = getModel<TemplateNet>()
                toPreViewWithPrtLabel(model)
                SPUtils.getInstance().put("cloudTemplateId" , model.templateId)
                App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(model).apply {
                    origin = 4
                })
            }
            // Same behaviour as tapping the item itself.
            onClick(R.id.tvMore){
                val model = getModel<TemplateNet>()
                if(model.visible == 0){
                    model.isSelect = !model.isSelect
                    notifyItemChanged(modelPosition)
                    checkTemplateCount()
                }else{
                    clickTemplate(model)
                    SPUtils.getInstance().put("cloudTemplateId" , model.templateId)
                    App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(model).apply {
                        origin = 4
                    })
                }
            }
        }.models = templateList
    }

    /**
     * Both managers have to exist before any card tap or onDestroyView, because those paths call
     * destroy on these lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareTemplateManger = FlutterRouterManager("/shareTemplate", "evteren_engine_share", ActivityUtils.getTopActivity())
            .addChannel(this)

        recoverManager = FlutterRouterManager(
            "/dataRecover",
            "evteren_engine_restore",
            ActivityUtils.getTopActivity()
        ).addChannel(this)
    }

    /**
     * Creates both lists first; every later handler depends on them.
     */
    override fun loadData() {
        templateList = mutableListOf()
        groupList = mutableListOf()
        rvTemplate.divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }

        binding.templateIvTopShowType.setImageResource(
            ShowTypeUtils.getShowTypeRes(showType))
        changeRecyclerLayout()
        templateDownloadHelper = TemplateDownloadHelper()

        // userId starts from the stored user info; changeLoginState overwrites it from
        // App.userEntity on each resume.
        ARouter.getInstance().navigation(IUserProvider::class.java).readUserInfo()?.let {
            userId = it.userId
        }

        // A successful uiState (from bulk delete, for example) reloads all groups; a failure shows
        // its error text. Observed with the activity as lifecycle owner.
        viewModel.uiState.observeSticky(requireActivity()) {
            it?.let {
                if (it.success) {
                    presenter!!.freshTemplateData(userId)
                } else {
                    showTip(it.error)
                }
            }
        }

        // Drives the loading overlay from the loading flag. addUseInfo answers the pending Flutter
        // call and posts a sticky CreateTemplateEvent, which this fragment's own subscriber also
        // receives. rename answers Flutter and reloads.
        viewModel.uiTemplateState.observeSticky(requireActivity()){
            it?.let {
                if(it.loading) {
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        with(ProviderActivityUtils) {
                            topActivity.showHmLoading()
                        }
                    }
                }else {
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        with(ProviderActivityUtils) {
                            topActivity.hideHmLoading()
                        }
                    }
                }

                it.addUseInfo?.let {
                    shareTemplateManger.result?.success(true)
                    EventBus.getDefault().postSticky(CreateTemplateEvent())
                }

                if (it.error != null){
                    showTip(it.error)
                }

                if(it.rename) {
                    shareTemplateManger.result?.success(true)
                    presenter!!.freshTemplateData(userId)
                }
            }
        }

        // A group-name change refreshes the move-to popup and reloads data. The !! throws if a
        // null is emitted.
        viewModel.currentGroupName.observeSticky(requireActivity()){
            templateOperationPopupView.notifyChangeGroup(it!!)
            presenter!!.freshTemplateData(userId)
        }


        templateVM.apply {
            // Answer to getSharePassword in shareTemplate. The loading overlay is always hidden;
            // only a non-empty password, together with a non-null clickTemplateNet, puts the share
            // message on the clipboard.
            passWord.observeSticky(requireActivity()) { s ->
                ActivityUtils.getTopActivity()?.let {
                    with(ProviderActivityUtils) { it.hideHmLoading() }
                }
                if (s!!.isNotEmpty()) {
                    clickTemplateNet?.let {
                        ClipboardUtils.copyText(
                            getString(
                                R.string.template_share_msg,
                                it.templateName,
                                it.templateWidth,
                                it.templateHeight,
                                s
                            )
                        )
                    }
                }
            }
        }

        // Registration is guarded so a repeated loadData cannot register twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Reloads after a template is created elsewhere, keeping the current search if there is one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateHistoryReceive(createHistoryEvent: CreateTemplateEvent) {
        val s = search.text.toString()
        if (TextUtils.isEmpty(s)) {
            presenter!!.freshTemplateData(userId)
        } else {
            presenter!!.getTemplateDataBySearch(userId, s)
        }
    }

    /**
     * deleteTemplate in this fragment also posts DeleteTemplateEvent, so deletes made here come
     * back through this handler and trigger a second request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteHistoryReceive(deleteHistoryEvent: DeleteTemplateEvent) {
        val s = search.text.toString()
        if (TextUtils.isEmpty(s)) {
            presenter!!.freshTemplateData(userId)
        } else {
            presenter!!.getTemplateDataBySearch(userId, s)
        }
    }

    override fun onResume() {
        super.onResume()
        changeLoginState()
    }

    /**
     * Logged out: shows the login bar, forces the content state and hides the group row; the login
     * click listener is set again on every resume. Logged in: takes userId from App.userEntity and
     * requests the group data.
     */
    private fun changeLoginState() {
        if (App.userEntity.value == null) {
            rlLogin!!.visibility = View.VISIBLE
            multiStateHelperTemplate?.content()
            ivShowMoreGroup.visibility = View.GONE
            divider2.visibility = View.GONE
            rvStorage.visibility = View.GONE
            tvLogin!!.clickWithTrigger {
                ARouter.getInstance().build("/UserModel/accountFastLogin")
                    .navigation(ActivityUtils.getTopActivity())
            }
        } else {
            userId = App.userEntity.value!!.userId
            rlLogin!!.visibility = View.GONE
            ivShowMoreGroup.visibility = View.VISIBLE
            divider2.visibility = View.VISIBLE
            rvStorage.visibility = View.VISIBLE
            presenter!!.getTemplateData(userId)
        }
    }

    /**
     * Sorts templateList in place by menu index. Index 0 first refills it from sourceTemplateList,
     * then orders by templateId descending. Because templateId is a String, the order is
     * lexicographic: "9" comes before "10", and null ids go last.
     */
    private fun handleSortTemplate(pos:Int){
        currentSortType = pos
        if(pos == 0){
            templateList.clear()
            sourceTemplateList?.let {
                templateList.addAll(it)
            }
            templateList.sortByDescending {
                it.templateId
            }
        }else if(pos == 1){
            // Null elements compare as equal in every comparator here, so they keep their relative
            // order within the sort.
            templateList.sortWith(Comparator { f, g ->
                if (f != null && g != null) {
                    SortUtils.sortMixedListAZ(f.templateName,g.templateName)
                }else 0
            })
        }else if(pos == 2){
            templateList.sortWith(Comparator { f, g ->
                if (f != null && g != null) {
                    SortUtils.sortMixedListZA(f.templateName,g.templateName)
                }else 0
            })
        }else if(pos == 3){
            // Large to small: width descending, then height descending, then name. For example
            // 50x20 comes before 40x30, and 40x30 before 40x20. Widths are compared as floats
            // parsed by StringUtils.parseFloat.
            templateList.sortWith(Comparator { f, g ->
                if (f != null && g != null) {
                    val widthCompare = java.lang.Float.compare(StringUtils.parseFloat(g.templateWidth),
                        StringUtils.parseFloat(f.templateWidth)
                    )
                    if (widthCompare != 0) widthCompare else {
                        val heightCompare = java.lang.Float.compare(
                            StringUtils.parseFloat(g.templateHeight),
                            StringUtils.parseFloat(f.templateHeight)
                        )
                        if (heightCompare != 0) heightCompare else SortUtils.sortMixedList(
                            f.templateName,
                            g.templateName
                        )
                    }
                } else {
                    0
                }
            })
        }else if(pos == 4){
            // Mirror of index 3: width ascending, then height ascending, then the same name
            // tie-break.
            templateList.sortWith(Comparator { f, g ->
                if (f != null && g != null) {
                    val widthCompare = java.lang.Float.compare(StringUtils.parseFloat(f.templateWidth),
                        StringUtils.parseFloat(g.templateWidth)
                    )
                    if (widthCompare != 0) widthCompare else {
                        val heightCompare = java.lang.Float.compare(
                            StringUtils.parseFloat(f.templateHeight),
                            StringUtils.parseFloat(g.templateHeight)
                        )
                        if (heightCompare != 0) heightCompare else SortUtils.sortMixedList(
                            f.templateName,
                            g.templateName
                        )
                    }
                } else {
                    0
                }
            })
        }

        // Sorting does not touch visible. This pass restores manager mode for the items that case
        // 0 just reloaded.
        if(isManager) {
            templateList.forEach {
                it.visible = 0
            }
        }

        // The sort icon is highlighted for any order other than the default. Rebinding on the main
        // thread lets the sort callbacks run from the popup without touching views off that
        // thread.
        runMain {
            rightSearch.isSelected = (pos) != 0
            rvTemplate.models = templateList
        }

    }

    /**
     * Only itemType 0 or 2 switches groups, and choosing the current group (by equals) changes
     * nothing but the row redraw. On a switch, selection moves to the new item, templateList is
     * refilled from the group's list, those items get visible 4, and the current sort is
     * reapplied.
     */
    private fun sortClick(item: ConsumerSortItem) {
        if (2 == item.itemType || item.itemType == 0) {
            if (currentGroupItem != item) {
                item.isSelected = true
                currentGroupItem?.let {
                    it.isSelected = false
                }
                currentGroupItem = item
                templateList.clear()
                sourceTemplateList = item.templateList
                item.templateList?.let {
                    templateList.addAll(it)
                    it.forEach {
                        it.visible = 4
                    }
                }
                // The empty or content state is decided before the sort, which never changes the
                // item count.
                checkTemplateList()
                if(isManager) {
                    templateList.forEach {
                        it.visible = 0
                    }
                }
                handleSortTemplate(currentSortType)
            }
        }
        rvStorage.models = groupList
    }

    /**
     * 检查模板列表状态
     */
    private fun checkTemplateList() {
        // An empty list with search text shows the search-empty message. An empty list without
        // search text shows a message naming the current group, or "" when none is selected.
        // Anything else shows content.
        if (templateList.isEmpty()) {
            if (search.text.toString().isNotEmpty()) {
                multiStateHelperTemplate!!.empty(getString(R.string.base_search_empty))
                multiStateHelperTemplate!!.emptyImage(R.drawable.base_bg_search_empty)
            } else {
                multiStateHelperTemplate!!.empty(
                    getString(
                        R.string.template_this_group_template_list_is_null,
                        currentGroupItem?.sortName ?: ""
                    )
                )
                multiStateHelperTemplate!!.emptyImage(R.drawable.base_bg_empty)
            }
        } else {
            multiStateHelperTemplate!!.content()
        }
    }

    /**
     * 点击模板
     */
    private fun clickTemplate(templateNet: TemplateNet) {
        // data and icons are built in the same order, so entry n shows icon n. The chosen entry is
        // matched by comparing its text with these localized labels, so two labels with identical
        // text would both go to the first matching branch.
        clickTemplateNet = templateNet
        val data:MutableList<String> = mutableListOf()
        val show_detail = context!!.getString(R.string.template_net_alert_view_show_detail)
        val down_open = context!!.getString(R.string.template_net_alert_view_down_and_open)
        val print = context!!.getString(R.string.base_print)
        val share = context!!.getString(R.string.base_text_share)
        val delete = context!!.getString(R.string.template_net_alert_view_delete)
        val copy = context!!.getString(R.string.base_copy)
        val edit = context!!.getString(R.string.base_rename)
        data.add(down_open)
        data.add(print)
        data.add(share)
        data.add(copy)
        data.add(edit)
        data.add(show_detail)
        data.add(delete)
        val icons = mutableListOf(R.drawable.base_svg_open_circle,R.drawable.base_svg_print_circle,R.drawable.base_svg_share_circle,
            R.drawable.base_svg_copy_circle,R.drawable.base_svg_edit_circle,R.drawable.base_svg_details_circle, R.drawable.base_svg_delete_circle)
        val kAlertView = KAlertView(ActivityUtils.getTopActivity(), data, icons, false)
        kAlertView.run {
            showImage(true)
            // The image key includes updateTime, or "0" when it is null, so a changed template
            // gets a different key.
            setImage(templateNet.imageUrl, "history-" + (templateNet.updateTime ?: "0"))
            // Size text is rounded millimetres, such as "50mmX30mm", unless the app uses inches,
            // in which case each side goes through convertMmToInch. The date shown is the part of
            // updateTime before its first space.
            setTemplateInfo(
                templateNet.templateName,if(!App.isInchUnit())  UnitConvertUtils.round(templateNet.templateWidth.toString())+"mmX"+UnitConvertUtils.round(templateNet.templateHeight.toString())+"mm" else with(UnitConvertUtils) { "${templateNet.templateWidth?.toFloatOrNull()?.convertMmToInch()}\"X${templateNet.templateHeight?.toFloatOrNull()?.convertMmToInch()}\"" },
                templateNet.updateTime?.split(" ")?.get(0) ?: "")
            setOnOperationNameListener { name ->
                if(name == show_detail){
                    showTemplateDetail(currentGroupItem,templateNet)
                }else if(name == down_open){
                    downLoadTemplateNew(templateNet, true)
                }else if(name == print){
                    toPreViewWithPrtLabel(templateNet)
                }else if(name == delete){
                    // After confirmation the presenter deletes the template; the list update
                    // happens later in deleteTemplate.
                    ActivityUtils.getTopActivity()?.let{ topActivity ->
                        with(ProviderActivityUtils) {
                            topActivity.showConfirm(getString(R.string.base_tip),ActivityUtils.getTopActivity().getString(
                                R.string.template_delete_template_tip,templateNet.templateName)){
                                presenter!!.deleteTemplate(userId, templateNet)
                                BuriedPointUtils.cloudTemplate("template_opt", "delete")
                            }
                        }
                    }
                } else if (name == share){
                    shareTemplate(templateNet)
                    BuriedPointUtils.cloudTemplate("template_opt", "share")
                }else if (name == copy) {
                    // The copy starts with index 1 and the name plus "_1"; for "Label" that is
                    // "Label_1". Both go in mutable refs so clickTemplateCopy can change them.
                    // templateName!! throws if the name is null.
                    val mNeedCopyTemplateIndex = Ref.IntRef().apply { element = 1 }
                    val mNeedCopyTemplateName = Ref.ObjectRef<String>().apply { element = templateNet.templateName!! + "_1" }
                    scope { clickTemplateCopy(Ref.BooleanRef(), mNeedCopyTemplateIndex, mNeedCopyTemplateName, templateNet) }
                }else if (name == edit) {
                    ActivityUtils.getTopActivity()?.let { topActivity ->
                        with(ProviderActivityUtils) {
                            topActivity.showInputTip(
                                getString(R.string.base_rename),{
                                    // Special characters are checked before emptiness. A valid
                                    // name goes to viewModel.renameCloudTemplate, and the rename
                                    // flag in uiTemplateState then reloads the list.
                                    if (StringCheckUtils.checkSpecialChar(it)) {
                                        Toaster.show(
                                            getString(R.string.base_check_have_special_characters)
                                                    + "\\/:*?\"<>|"
                                        )
                                        return@showInputTip
                                    }
                                    if (TextUtils.isEmpty(it)) {
                                        Toaster.showShort(R.string.edit_template_name_cant_be_null)
                                        return@showInputTip
                                    }
                                    viewModel.renameCloudTemplate(templateNet,it)
                                    BuriedPointUtils.recentlyUse("rename")
                                }, {

                                }, templateNet.templateName!!
                            )
                        }
                    }
                }
            }
        }
        kAlertView.showDialog()
    }
    /**
     * 比较模板名是否重复
     */
    fun checkTemplateName(templateName: String?): Boolean {
        val repeatNames: MutableList<TemplateNet> = mutableListOf()
        templateList.forEach {
            if(it.templateName == templateName) repeatNames.add(it)
        }
        if(repeatNames.isNotEmpty()) return true
        return false
    }

    /**
     * When App.isCn() is true, the share dialog handles everything. Otherwise the app requests a
     * share password with type "1" and shows loading; the passWord observer in loadData hides it
     * and copies the message. A null templateId does nothing.
     */
    private fun shareTemplate(templateNet: TemplateNet) {
        if (App.isCn()) {
            val shareDialog = ShareDialog(
                    ActivityUtils.getTopActivity(),
                    templateVM
            )
            shareDialog.addTemplate(templateNet)
            shareDialog.showDialog()
        } else {
            templateNet.templateId?.let { templateId ->
                ActivityUtils.getTopActivity()?.let { activity ->
                    with(ProviderActivityUtils) { activity.showHmLoading() }
                }
                templateVM.getSharePassWord(
                        App.userId,
                    "1",
                        templateId
                )
            }
        }
    }

    /**
     * Needs a network connection and a login, then downloads the file with isEdit false. This path
     * does not go through canStartPrintPreview.
     */
    private fun toPreViewWithPrtLabel(info: TemplateNet) {
        if (!NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
            with(ProviderActivityUtils) {
                ActivityUtils.getTopActivity().showTip(getString(R.string.base_un_connect_net))
            }
            return
        }
        if (App.requestLogin()) return
        downLoadTemplateNew(info,false)
    }

    /**
     * A null label means the file could not be read, so the user gets a toast and the
     * print-preview flag is cleared so a later request can proceed.
     */
    fun toPreView(prtLabel: PrtLabel?) {
        prtLabel?.let {
            toPreViewBlock(it)
        }?:run {
            Toaster.showShort(R.string.base_file_no_found_exception)
            resetPrintPreviewState()
        }
    }

    /**
     * Sets the device pixel ratio to dpi × width ÷ (printSize × 25.4), with 25.4 converting
     * millimetres to inches. For example, 203 dpi, width 50 and a printSize of 660 px give 10150 ÷
     * 16764 ≈ 0.606.
     */
    fun initRadio(tagAttribute: TagAttribute){
        val printSize = resources.getDimensionPixelSize(R.dimen.normal_660dp)
        UnitHelper.init(
            tagAttribute.width,
            printSize
        )
        //初始化比例尺 Initialize scale ruler
        Information.setPrinterRatioDeviceInPX(
            ARouter.getInstance().navigation(IPrintProvider::class.java)
                .printerDpi * tagAttribute.width / (printSize * 25.4f)
        )
    }

    /**
     * 显示模板详情
     */
    private fun showTemplateDetail(group: ConsumerSortItem?, template: TemplateNet) {
        // Nothing opens when no group is selected. Confirming sends the edited name and group to
        // the presenter, and onModifyTemplateInfoResult receives the outcome.
        if (group == null) {
            return
        }
        templateDetailDialog = TemplateDetailEditDialog(
                ActivityUtils.getTopActivity(),
                template,
                group,
                groupList
        )
        templateDetailDialog!!.setOnConfirmClickListener { packageId, templateId, templateName, groupId ->
            BuriedPointUtils.cloudTemplateModifyInfo()
            presenter!!.modifyTemplateInfo(userId, packageId, templateId, templateName, groupId)
        }
        templateDetailDialog!!.showDialog()
    }

    /**
     * Both the file URL and the image URL must pass isUrl; otherwise the user gets a toast and any
     * loading overlay is hidden. The download itself continues in downLoadTemplateNewBlock inside
     * a scope coroutine.
     */
    private fun downLoadTemplateNew(templateNet: TemplateNet, isEdit: Boolean) {
        val fileName = templateNet.templateName
        val  url = templateNet.fileUrl
        val netPictureUrl = templateNet.imageUrl
        if (!VerificationUtils.isUrl(url) || !VerificationUtils.isUrl(netPictureUrl)){
            Toaster.showShort(R.string.base_url_invalid)
            ActivityUtils.getTopActivity()?.let {
                with(ProviderActivityUtils) { it.hideHmLoading() }
            }
            return
        }

        scope {
            downLoadTemplateNewBlock(templateNet, isEdit, url, netPictureUrl, fileName)
        }
    }

    /**
     * 下载模板
     */
    fun downLoadTemplate(templateNet: TemplateNet, isEdit: Boolean) {
        val fileName = templateNet.templateName
        val  url = templateNet.fileUrl
        val netPictureUrl = templateNet.imageUrl
        if (!VerificationUtils.isUrl(url) || !VerificationUtils.isUrl(netPictureUrl)){
            onError(R.string.base_url_invalid)
            return
        }
        templateDownloadHelper!!.setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
            override fun onStart() {
                ActivityUtils.getTopActivity()?.let {
                    with(ProviderActivityUtils) { it.showHmLoading() }
                }
            }
            override fun onDownloadSuccess(templateFile: File) {
                BuriedPointUtils.cloudTemplateDownload()
                presenter!!.analyseTemplate(templateFile, isEdit)
            }
            override fun onError() {
                ActivityUtils.getTopActivity()?.let {
                    with(ProviderActivityUtils) { it.hideHmLoading() }
                }
                Toaster.showShort(this@TemplateCloudFragment.getString(R.string.template_download_error))
                resetPrintPreviewState()
            }
        }).download(fileName, url, netPictureUrl)
    }
    /**
     * Downloads imagePcUrl as the template file into separate pc folders. Success only hides
     * loading; no parsing follows.
     */
    private fun downLoadPCTemplate(templateNet: TemplateNet) {
        val fileName = templateNet.templateName
        val  url = templateNet.imagePcUrl
        val netPictureUrl = templateNet.imageUrl
        if (!VerificationUtils.isUrl(url) || !VerificationUtils.isUrl(netPictureUrl)){
            onError(R.string.base_url_invalid)
            return
        }
        templateDownloadHelper!!.setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
            override fun onStart() {
                ActivityUtils.getTopActivity()?.let {
                    with(ProviderActivityUtils) { it.showHmLoading() }
                }
            }
            override fun onDownloadSuccess(templateFile: File) {
                ActivityUtils.getTopActivity()?.let {
                    with(ProviderActivityUtils) { it.hideHmLoading() }
                }
            }
            override fun onError() {
                ActivityUtils.getTopActivity()?.let {
                    with(ProviderActivityUtils) { it.hideHmLoading() }
                }
                Toaster.showShort(this@TemplateCloudFragment.getString(R.string.template_download_error))
            }
        }).setFileFolderPath("template/pc/file").setImgFolderPath("template/pc/image").download(fileName, url, netPictureUrl)
    }

    /**
     * The empty state is decided first; visible is then reset to 4, or 0 in manager mode, on the
     * same objects templateList holds.
     */
    override fun setTemplateData(sortMap: List<TemplateNet>) {
        templateList.clear()
        templateList.addAll(sortMap)
        checkTemplateList()
        sortMap.forEach{
            it.visible = if (isManager) 0 else 4
        }
        rvTemplate.models = templateList
    }

    /**
     * An empty group list shows the empty state and stops; otherwise a group is chosen and opened.
     */
    override fun setTemplateSortData(sortMap: List<ConsumerSortItem>) {
        groupList.clear()
        groupList.addAll(sortMap)
        if (groupList.size == 0) {
            multiStateHelperTemplate!!.empty()
            return
        }
        selectDefaultGroup()
    }

    /**
     * 选择默认展示的group
     */
    private fun selectDefaultGroup() {
        // After a reload, the group with the same non-empty sortId as currentGroupItem is
        // reopened. Without a match, the first group is used, but only when there are at least two
        // groups; with [A] the "add your group" prompt appears, with [A, B] A opens.
        if (currentGroupItem != null) {
            var groupSelect: ConsumerSortItem?
            for (i in 0 until groupList.size) {
                groupSelect = groupList[i]
                if (!TextUtils.isEmpty(groupSelect.sortId) && groupSelect.sortId == currentGroupItem!!.sortId) {
                    groupSelect.isSelected = true
                    sortClick(groupSelect)
                    return
                }
            }
            consumerStorageItem = groupList[0]
        } else {
            consumerStorageItem = groupList[0]
        }
        // Cleared first so that sortClick sets it again when this item is opened.
        consumerStorageItem!!.isSelected = false
        if (groupList.size> 1) {
            sortClick(groupList[0])
        } else {//二级分组列表没有数据了
            multiStateHelperTemplate!!.empty(R.string.template_please_add_your_group)
        }
    }

    /**
     * Group loading failed: shows the error state and logs the message.
     */
    override fun onParentMsvError(msg: String) {
        multiStateHelperTemplate!!.error(R.string.provider_net_get_data_list_fail)
        Log.e("TemplateCloudFragment", msg)
    }

    /**
     * Same flow as setTemplateSortData, and it also updates the manager counters and ends the
     * pull-to-refresh animation.
     */
    override fun refreshTemplateData(sortMap: List<ConsumerSortItem>) {
        groupList.clear()
        groupList.addAll(sortMap)
        if (groupList.isEmpty()) {
            multiStateHelperTemplate!!.empty()
        }else{
            selectDefaultGroup()
        }
        checkTemplateCount()
        rlTemplateFresh!!.endRefreshing()
    }

    override fun onTemplateMsvError(msg: String) {
        rlTemplateFresh!!.endRefreshing()
        multiStateHelperTemplate!!.error(R.string.provider_net_get_data_list_fail)
    }

    /**
     * The template is looked up by equals. When found, it is removed from both lists, the
     * cloud-space notifier fires, DeleteTemplateEvent is posted and the empty state is checked.
     * The toast and the Flutter success(true) reply happen even when it is not found.
     */
    override fun deleteTemplate(templateNet: TemplateNet) {
        val indexOf = templateList.indexOf(templateNet)
        if(indexOf > -1){
            templateList.removeAt(indexOf)
            rvTemplate.models = templateList
            sourceTemplateList?.remove(templateNet)
            App.cloudSpaceUpdateNotify.postValue(
                StateEvent(true)
            )
            EventBus.getDefault().post(DeleteTemplateEvent())
            checkTemplateList()
        }
        Toaster.showShort(R.string.template_text_delete_success)
        shareTemplateManger.result?.success(true)
    }

    /**
     * Besides the base handling, clears the loading overlay and the print-preview flag, so a
     * failed analysis does not block the next request.
     */
    override fun onError(strId: String) {
        super.onError(strId)
        ActivityUtils.getTopActivity()?.let {
            with(ProviderActivityUtils) { it.hideHmLoading() }
        }
        resetPrintPreviewState()
    }


    /**
     * fileInfo!! throws when the label has no file info. Width and height must both be non-empty,
     * otherwise a toast is shown. The event is posted sticky before navigating, so an editor that
     * subscribes after it starts still receives it.
     */
    override fun toEditActivity(prtLabel: PrtLabel) {
        val tag = prtLabel.fileInfo
        val width = tag!!.width
        val height = tag.height
        if (!TextUtils.isEmpty(width) && !TextUtils.isEmpty(height)) {
            val radio = tag.convertTagAttribute()
            val event = TemplateEvent()
            event.origin = 4
            event.from = 1
            event.tagAttribute = radio
            event.background = tag.background
            event.prtLabel = prtLabel
            event.dataType = 2
            // Becomes the string "null" when clickTemplateNet is null, because toString runs on
            // the nullable result.
            event.tDataType = clickTemplateNet?.dataType.toString()
            tag.templateCloudId = clickTemplateNet?.templateId?:""
            event.templateData = GsonUtils.toJson(prtLabel)
            clickTemplateNet?.run {
               event.templateId = this.templateId
            }
            currentGroupItem?.run {
                event.groupId = this.sortId
            }
            BuriedPointUtils.cloudTemplate("template_opt", "open")
            EventBus.getDefault().postSticky(event)
            ARouter.getInstance()
                    .build("/EditModule/editView")
                    .navigation(ActivityUtils.getTopActivity())
            return
        }
        Toaster.showLong(R.string.template_tip_width_or_height_is_null)
    }

    /**
     * The progress dialog, this fragment, isEdit and the label go to ToCheckFontsCallback, which
     * receives the outcome of the font check.
     */
    override fun toCheckFonts(prtLabel: PrtLabel, isEdit: Boolean) {
        val toast = KCircleProgressDialog(ActivityUtils.getTopActivity())
        FontDownloadUtils.checkFontDownloadDialog(ActivityUtils.getTopActivity(), prtLabel.objectList.drawObjects, ToCheckFontsCallback(toast, this, isEdit, prtLabel), true)
    }

    /**
     * Success answers the pending Flutter call, shows a tip and puts the list back into its
     * loading state; failure only shows a tip.
     */
    override fun onModifyTemplateInfoResult(isSuccess: Boolean) {
        if (isSuccess) {
            shareTemplateManger.result?.success(true)
            showTip(R.string.template_hint_modify_template_success)
            multiStateHelperTemplate!!.startLoading()
            BuriedPointUtils.cloudTemplate("template_opt", "edit")
        } else {
            showTip(R.string.template_hint_modify_template_failed)
        }
    }

    /**
     * Releases the download helper and undoes the EventBus registration made in loadData.
     */
    override fun onDestroy() {
        if (templateDownloadHelper != null) {
            templateDownloadHelper!!.onDestroy()
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * A pull repeats the search when there is text, otherwise it reloads all groups.
     */
    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout) {
        val s = search.text.toString()
        if (TextUtils.isEmpty(s)) {
            presenter!!.freshTemplateData(userId)
        } else {
            presenter!!.getTemplateDataBySearch(userId, s)
        }
    }

    /**
     * Returning false tells the layout there is no next page to load.
     */
    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout): Boolean {
        return false
    }

    override fun saveViewData(): String? {
        return null
    }

    override fun restoreViewData(data: String) {}

     /**
      * Public switch for manager mode. Turning it off also clears every selection; either way the
      * list is rebound and the counters refresh.
      */
     fun showManager(showManager: Boolean) {
        isManager = showManager
        llManager.visibility = if (showManager) View.VISIBLE else View.GONE
        templateList.forEach{
            it.visible = if (showManager) 0 else 4
            if(!showManager) {
                it.isSelect = false
            }
        }
        rvTemplate.models = templateList
        checkTemplateCount()
    }

    /**
     * Select-all is on only when the list is non-empty and every item is selected; for example 3
     * of 3. With 0 selected, move and delete are disabled and drawn at 0.5 alpha.
     */
    private fun checkTemplateCount(){
        val selectCount = templateList.count { it.isSelect }
        binding.tvSelectAll.isSelected = templateList.isNotEmpty() && selectCount == templateList.size
        binding.tvSelectAll.isEnabled = templateList.size > 0
        binding.tvSelectCount.text = getString(R.string.base_hava_select_count,selectCount.toString())
        binding.tvMoveTo.isEnabled = selectCount > 0
        binding.tvDelete.isEnabled = selectCount > 0
        binding.tvMoveTo.alpha = 1.0f.takeIf { selectCount > 0 }?:0.5f
        binding.tvDelete.alpha = 1.0f.takeIf { selectCount > 0 }?:0.5f
    }



    fun isManager() = isManager

    /**
     * Rejects any request while one is in progress, and rejects the same non-empty id within 800
     * ms of the last accepted request. For example, accepted at 1000 and cleared, the same id is
     * rejected at 1500 and accepted at 1900. Only accepted requests update the time and id.
     */
    private fun canStartPrintPreview(templateNet: TemplateNet?): Boolean {
        val now = SystemClock.elapsedRealtime()
        val templateId = templateNet?.templateId
        val sameTemplate = !templateId.isNullOrEmpty() && templateId == lastPrintPreviewTemplateId
        if (isPrintPreviewHandling) return false
        if (sameTemplate && now - lastPrintPreviewAt < 800) return false

        isPrintPreviewHandling = true
        lastPrintPreviewAt = now
        lastPrintPreviewTemplateId = templateId
        return true
    }

    fun resetPrintPreviewState() {
        isPrintPreviewHandling = false
    }

    /**
     * Destroys the managers created in onViewCreated before the view goes away.
     */
    override fun onDestroyView() {
        shareTemplateManger.destroy()
        recoverManager.destroy()
        super.onDestroyView()
    }

    /**
     * FlutterUtils decodes the call into a function and a payload. Both managers register this
     * fragment, so calls from either engine arrive here; functions without a branch are ignored at
     * this level.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        FlutterUtils.handleFlutterRouterFunction(call, result) { function, payload ->
            when (function) {
                FlutterRouterFunctionEnum.OPEN_TEMPLATE_PREVIEW_POPUP -> {
                    // The reply is stored on the share manager so later callbacks, such as
                    // deleteTemplate or a rename, can answer it with success(true).
                    shareTemplateManger.addMethodChannelResult(result)
                    if (payload is TemplateNet) {
                        clickTemplateNet = payload
                        App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(payload).apply {
                            origin = 16
                        })
                        // toString turns a missing parent_id into "null", which then matches no
                        // group's sortId, leaving groupName empty.
                        val groupId = call.argument<Any>("parent_id").toString()
                        var groupItem = groupList.firstOrNull {
                            it.sortId == groupId
                        }
                        clickTemplateNet!!.apply {
                            groupName = groupItem?.sortName ?: ""
                            clickTemplate(this)
                        }
                    }
                }

                FlutterRouterFunctionEnum.OPEN_TEMPLATE_PRINT_PREVIEW_PAGE -> {
                    if (payload is TemplateNet) {
                        // The debounce in canStartPrintPreview drops repeated taps. An accepted
                        // request downloads with isEdit false, and the preview flag is cleared
                        // again on the error paths.
                        if (!canStartPrintPreview(payload)) return@handleFlutterRouterFunction
                        clickTemplateNet = payload
                        App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(payload).apply {
                            origin = 16
                        })
                        val groupId = call.argument<Any>("parent_id").toString()
                        val groupItem = groupList.firstOrNull {
                            it.sortId == groupId
                        }
                        clickTemplateNet!!.apply {
                            groupName = groupItem?.sortName ?: ""
                            downLoadTemplate(this, false)
                        }
                    }
                }


                // Opens the template for editing through downLoadTemplateNew with isEdit true,
                // after recording the group name from parent_id.
                FlutterRouterFunctionEnum.PUSH_PAGE -> {
                    if (payload is TemplateNet) {
                        clickTemplateNet = payload
                        App.templateOpen.postValue(TemplateInfoNew.getObjFromTemplateNet(payload).apply {
                            origin = 16
                        })
                        val groupId = call.argument<Any>("parent_id").toString()
                        val groupItem = groupList.firstOrNull {
                            it.sortId == groupId
                        }
                        clickTemplateNet!!.apply {
                            groupName = groupItem?.sortName ?: ""
                            downLoadTemplateNew(this, true)
                        }
                    }
                }

                FlutterRouterFunctionEnum.SHARE_ALERT -> {
                    // payload must be a String here; any other type throws ClassCastException.
                    ShareDialog(ActivityUtils.getTopActivity(),templateVM).setShareContent(payload as String).showDialog()
                }

                // The reply is stored only after navigation to the VIP page; a login prompt
                // returns before storing it.
                FlutterRouterFunctionEnum.PUSH_VIP_PAGE -> {
                    if(App.requestLogin()) return@handleFlutterRouterFunction
                    ARouter.getInstance().build("/UserModule/accountVip").navigation(ActivityUtils.getTopActivity())
                    shareTemplateManger.addMethodChannelResult(result)
                }

                // The url and title arguments may be null. Navigation uses no explicit context.
                FlutterRouterFunctionEnum.OPEN_WEB_VIEW -> {
                    val webUrl: String? = call.argument("url")
                    val webTitle: String? = call.argument("title")
                    ARouter.getInstance().build("/WebModule/webActivity")
                        .withString("url", webUrl)
                        .withString("url_name", webTitle)
                        .navigation()
                }

                else -> {}
            }
        }
    }
}
