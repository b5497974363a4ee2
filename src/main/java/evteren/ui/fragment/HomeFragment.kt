/*
 * Drives the home tab: it shows the kept printer's name, print shortcuts, banners, a
 * recommended-consumable card and recently used templates, and turns a tap on a template into an
 * editor or print-preview screen. mineViewModel.labelList is sorted by updateTime into
 * viewModel.list, whose observer renders the list; EventBus create/delete events and copy results
 * refresh it through getUserLabelInfo. Opening branches on dataType: 0 rebuilds graphics from the
 * database, 1 parses a local file, 2 finds a cached cloud file or downloads it. Each path posts a
 * sticky HistoryEvent or PreviewEvent before ARouter navigation, and currentInfo keeps the last
 * tapped entry for later handlers.
 */
package evteren.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.google.android.material.appbar.AppBarLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.DateUtils
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.utils.EditorPrefs
import com.allavio.event.BuriedPointUtils
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.LabelAttribute
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.CreateHistoryEvent
import com.allavio.provider.event.CreateTemplateEvent
import com.allavio.provider.event.DeleteHistoryEvent
import com.allavio.provider.event.DeleteTemplateEvent
import com.allavio.provider.event.HistoryEvent
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.event.SaveLabelIdEvent
import com.allavio.provider.event.UploadEvent
import com.allavio.provider.provider.IPrintProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.utils.ThreadHelper
import com.allavio.template.ui.viewmodel.TemplateShareViewModel
import com.allavio.template.ui.viewmodel.TemplateViewModel
import com.allavio.template.ui.widget.ShareDialog
import com.allavio.template.utils.FontDownloadUtils
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.youth.banner.indicator.CircleIndicator
import evteren.ui.activity.HomeActivity
import kotlin.jvm.internal.Ref
import evteren.ui.adapter.BannerCanvasImageAdapter
import evteren.ui.adapter.BannerImageAdapter
import evteren.ui.data.HomeItemModel
import evteren.ui.data.HomeItemType
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EvterenFragmentHomeNewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import per.goweii.layer.guide.GuideLayer

/**
 * 首页
 */
@Route(path = "/EvteRen/HomeFragment")
class HomeFragment : BaseVBFragment<EvterenFragmentHomeNewBinding>(R.layout.evteren_fragment_home_new) {
    /**
     * A new dialog is assigned on every clickItem call and is only read inside that method after
     * the assignment, so it is never touched while still uninitialized.
     */
    private lateinit var kAlertView: KAlertView // 历史记录弹窗
    /**
     * sharedViewModel scopes these view models to the host activity, so values such as selectTab,
     * list and deviceName are shared with the activity and the other tabs rather than owned by
     * this fragment.
     */
    private val viewModel: HomeViewModel by sharedViewModel() // 首页viewmodel
    internal val templateViewModel: TemplateViewModel by sharedViewModel()
    private val mineViewModel: MineViewModel by sharedViewModel() // 控制台viewmodel
    /**
     * Built on first use with requireContext, so the first access must happen while the fragment
     * is attached. It is shown from background paths through runOnUiThread and hidden through
     * checkShowToHide or hideLoadingWithDelay.
     */
    internal val mProgressDialog by lazy {
        KCircleProgressDialog(requireContext())
    }

    /**
     * Set when a list item or its more button is tapped, and again before a cloud delete. Later
     * code depends on it: the delete observer removes it, the share-password observer reads its
     * data, toPreView(prtLabel) picks the origin from its dataType and SaveLabelIdEvent writes a
     * labelId into it.
     */
    private var currentInfo: RecentlyUseInfo? = null // 当前内容
    /**
     * onMainResume only animates the status icon once this is true, because the binding views are
     * set up in initView.
     */
    private var isInit = false
    /**
     * Holds the RFID guide layer so the recommended-consumable observer can dismiss it when the
     * recommendation becomes null.
     */
    private var guideDialog: GuideLayer? = null
    private val templateDownloadHelper: TemplateDownloadHelper by lazy {
        TemplateDownloadHelper()
    }
    /**
     * Unlike the shared view models above, this one is scoped to the fragment; its passWord result
     * is consumed by the observer in loadData.
     */
    private val templateVM by viewModel<TemplateShareViewModel>()
    /**
     * Kept so onResume can remove the previous listener before adding a new one; without that,
     * each resume would stack another listener on the app bar.
     */
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Null and empty input both give an empty string. When checkSpecialChar reports a special
     * character, removeSpecialChar replaces each one with the empty string; otherwise the name is
     * returned unchanged.
     */
    internal fun safeFileName(raw: String?): String {
        val name = raw.orEmpty()
        if (name.isEmpty()) return ""
        return if (StringCheckUtils.checkSpecialChar(name)) StringCheckUtils.removeSpecialChar(
            name,
            ""
        )!! else name
    }

    internal fun urlLastSegment(url: String?): String {
        val u = url.orEmpty()
        if (u.isEmpty()) return ""
        return u.substringBefore("#").substringBefore("?").substringAfterLast("/")
    }

    /**
     * Names already ending in a template suffix are left alone. For example "a.tprt" stays
     * "a.tprt", "a" with ".tprts" becomes "a.tprts", and "a.png" with ".tprt" becomes
     * "a.png.tprt".
     */
    internal fun ensureTemplateSuffix(fileName: String, suffix: String): String {
        return if (fileName.endsWith(".tprt") || fileName.endsWith(
                ".tprts"
            )
        ) fileName else (fileName + suffix)
    }

    /**
     * Only a URL whose last characters are exactly ".tprts" selects that suffix. A null URL, or
     * one ending in a query such as "x.tprts?v=1", falls back to ".tprt".
     */
    private fun templateSuffixByUrl(url: String?): String {
        return if (url?.endsWith(".tprts") == true) ".tprts" else ".tprt"
    }

    /**
     * 初始化View
     */
    override fun initView() {
        // Read by onMainResume, which can be called from outside before the views exist.
        isInit = true // 标记已经执行过initView
        val mBinding = mBinding
        // The layout binds its expressions to vm and click. The same HomeFragmentClick instance
        // also serves the shortcut grid below, so both paths share its clickTime.
        mBinding.vm = viewModel // 绑定viewmodel
        val click = HomeFragmentClick()
        mBinding.click = click // 绑定回调

        mBinding.header = ClassicsHeader(context)

        // The column count matches getHomeTopItems: 3 columns for the three China-region shortcuts
        // and 2 for the two others, so the shortcuts fill a single row.
        mBinding.homeRvItems.grid(if (App.isCn()) 3 else 2).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<HomeItemModel>(R.layout.item_home)
            // Dispatches on the model's type to the matching HomeFragmentClick action. Any other
            // type is ignored.
            onClick(R.id.item) {
                when (getModel<HomeItemModel>().type) {
                    HomeItemType.DOC_PRINT -> {
                        click.pdfPrint()
                    }

                    HomeItemType.SCAN_PRINT -> {
                        click.scanPrint()
                    }

                    HomeItemType.FAST_PRINT -> {
                        click.fastPrint()
                    }

                    HomeItemType.IMAGE_PRINT -> {
                        click.imagePrint()
                    }

                    else -> {}
                }
            }
        }.models = getHomeTopItems()
    }

    /**
     * The China-region list has document, scan and fast print, with scan marked isMiniSize. Every
     * other region gets document and image print. Keep this in step with the span count used in
     * initView.
     */
    private fun getHomeTopItems(): MutableList<HomeItemModel> {
        return if (App.isCn()) {
            mutableListOf(
                HomeItemModel(
                    getString(R.string.base_file_print),
                    R.mipmap.base_icon_doc_print,
                    HomeItemType.DOC_PRINT
                ),
                HomeItemModel(
                    getString(R.string.scan_code_print_title),
                    R.mipmap.base_icon_scan_print,
                    HomeItemType.SCAN_PRINT,
                    isMiniSize = true
                ),
                HomeItemModel(
                    getString(R.string.user_account_vip_right_5),
                    R.mipmap.base_icon_fast_print,
                    HomeItemType.FAST_PRINT
                )
            )
        } else {
            mutableListOf(
                HomeItemModel(
                    getString(R.string.base_file_print),
                    R.mipmap.base_icon_doc_print,
                    HomeItemType.DOC_PRINT
                ),
                HomeItemModel(
                    getString(R.string.base_text_image_print),
                    R.mipmap.base_icon_image_print,
                    HomeItemType.IMAGE_PRINT
                )
            )
        }
    }

    /**
     * All list, banner and observer wiring happens in loadData.
     */
    override fun initData() {
        loadData()
    }

    override fun startObserve() {
        // observeSticky delivers the latest state again on subscription, so an error or success
        // message already held in uiState is toasted once more when the observer is attached.
        viewModel.uiState.observeSticky(this) { state ->
            state.errorMsg?.apply { Toaster.showShort(this) }
            // On success, the copy of the list is scanned for entries whose templateId matches the
            // updated record. Each match is replaced in place and its row refreshed, and the whole
            // copy is then set back as the models. Replacing by index is not a structural change,
            // so forEach keeps iterating.
            state.successMsg?.apply {
                val data = mBinding.homeRvTemplateHistory.models?.toMutableList()

                data?.forEach {
                    if (it is RecentlyUseInfo && it.templateId == state.recentlyUseInfo?.templateId) {
                        val indexOf = data.indexOf(it)
                        data[indexOf] = state.recentlyUseInfo!!

                        mBinding.homeRvTemplateHistory.adapter?.notifyItemChanged(
                            indexOf
                        )
                    }
                }
                data?.let { mBinding.homeRvTemplateHistory.models = it }

                Toaster.showShort(this)
            }
            // A newly added record refreshes the list by calling the CreateTemplateEvent handler
            // directly instead of going through EventBus.
            state.addUseInfo?.apply {
                onCreateTemplateReceive(CreateTemplateEvent())
            }

        }
        // Copy results from TemplateViewModel can arrive on two paths, uiTemplateState.addUseInfo
        // or copySuccess; both show the copy toast and reload the labels.
        templateViewModel.uiTemplateState.observeSticky(this) {
            it.error?.let { error -> Toaster.showShort(error) }
            it.addUseInfo?.let {
                Toaster.showShort(R.string.base_copy_success)
                val event = CreateTemplateEvent()
                onCreateTemplateReceive(event)
            }
        }
        templateViewModel.copySuccess.observeSticky(this) {
            if (it) {
                Toaster.showShort(R.string.base_copy_success)
                val event = CreateTemplateEvent()
                onCreateTemplateReceive(event)
            }
        }
        // 单位切换
        App.unitPos.observeSticky(this) {
            // On a unit switch the labels are reloaded, and recommendTemplate is set to its own
            // value so its observer runs again and redraws the consumable size text in the new
            // unit.
            mineViewModel.getUserLabelInfo()

            App.recommendTemplate.value = App.recommendTemplate.value
        }
    }

    fun loadData() {
        // 注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // isRegistered guards the call because EventBus rejects a second registration of the
            // same subscriber; registration is undone in onDestroy.
            EventBus.getDefault().register(this)
        }
        // 当前连接的设备
        val deviceKeep = DeviceHelper.getDeviceKeep()
        // The printer name shown comes from the kept device. When none is kept, the not-connected
        // text is shown instead.
        if (deviceKeep != null) {
            viewModel.deviceName.postValue(deviceKeep.printerName)
        } else {
            viewModel.deviceName.postValue(getString(R.string.provider_un_connected))
        }
        /**
         * 设置Adapter
         */
        var lastClick = 0L
        // 模板列表
        mBinding.homeRvTemplateHistory.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            // Each row is a RecentlyUseInfo. The more button opens the action sheet, while a tap
            // on the row opens the template directly.
            addType<RecentlyUseInfo>(R.layout.evteren_item_home_history)
            onClick(R.id.home_rv_history_more) {
                val model = getModel<RecentlyUseInfo>()
                // currentInfo is set before clickItem so the sheet's actions and the observers
                // they trigger act on this entry.
                currentInfo = model
                clickItem(model)
                // For a cloud entry (dataType 2), its id is stored under cloudTemplateId and its
                // JSON data is parsed as TemplateInfoNew and published on templateOpen with origin
                // 4. A parse that yields null publishes nothing.
                if (model.dataType == 2) {
                    SPUtils.getInstance().put("cloudTemplateId", model.templateId)
                    model.data?.apply {
                        GsonUtils.fromJson(this, TemplateInfoNew::class.java)
                            ?.let {
                                it.origin = 4
                                App.templateOpen.postValue(it)
                            }
                    }
                }
            }
            onClick(R.id.item) {
                // lastClick is shared by every row tap in this list and only moves on accepted
                // taps. For example, taps at 0 ms and 1500 ms open once, and a tap at 2100 ms
                // opens again.
                if (System.currentTimeMillis() - lastClick < 2000) return@onClick
                lastClick = System.currentTimeMillis()
                val model = getModel<RecentlyUseInfo>()
                if (model.dataType == 2) {
                    SPUtils.getInstance().put("cloudTemplateId", model.templateId)
                    model.data?.apply {
                        GsonUtils.fromJson(this, TemplateInfoNew::class.java)
                            ?.let {
                                it.origin = 4
                                App.templateOpen.postValue(it)
                            }
                    }
                }
                currentInfo = model
                // dataType 0 is a database label and goes through toEditView. Types 1 and 2 are
                // template files and go through the PrtLabel path. Any other value opens nothing
                // but still records the open statistic below.
                if (model.dataType == 0) {
                    toEditView(model)
                } else if (model.dataType == 1 || model.dataType == 2) {
                    toEditViewWithPrtLabel(model)
                }
                BuriedPointUtils.homeTemplateOpen()
            }
        }

        // 列表
        viewModel.list.observeSticky(this) {
            // it!! requires the posted list to be non-null. The empty placeholder is shown only
            // for an empty list, and the guide check runs only when there are rows, because its
            // later steps point at the list.
            mBinding.rlHomeTemplateHistoryEmpty.visibility = if (it!!.isEmpty()) View.VISIBLE
            else View.GONE
            mBinding.homeRvTemplateHistory.models = it
            viewModel.startSearch.postValue(true)
            if (it.isNotEmpty()) {
                checkGuide()
            }
        }
        // 设备名字
        viewModel.deviceName.observeSticky(this) {
            mBinding.evterenTvPrinterState.text = it
        }

        // 广告

        var lastBannerClick = 0L
        // observe is used instead of observeSticky, so only new emissions rebuild the banner. Each
        // non-null list reconfigures the banner and gives it a fresh adapter.
        mineViewModel.uiBannerState.observe(this) { homeBannerUiState ->
            homeBannerUiState.homeBannerData?.apply homeBannerData@{
                // Records whether the banner has any entries, so other code reading showHomeBanner
                // sees the latest result.
                SPUtils.getInstance().put("showHomeBanner", this.isNotEmpty())

                mBinding.homeBanner.apply {
                    addBannerLifecycleObserver(activity)
                    setBannerRound(resources.getDimensionPixelSize(R.dimen.normal_16dp).toFloat())
                    setIndicator(CircleIndicator(activity))
                    val bannerAdapter = BannerImageAdapter(requireContext(), this@homeBannerData)
                    bannerAdapter.setOnBannerListener { item, _ ->
                        if (System.currentTimeMillis() - lastBannerClick < 1000) {
                            // A tap within 1000 ms of the previous one is ignored, and the ignored
                            // tap also restarts the window. For example, taps at 0, 800 and 1600
                            // ms dispatch only the first, because each later tap is measured from
                            // the one before it.
                            lastBannerClick = System.currentTimeMillis()
                            return@setOnBannerListener
                        }
                        BuriedPointUtils.adBanner("home", item.id)
                        val userInfo = App.userEntity.value
                        // When no user is logged in, an empty userId is passed to the dispatcher.
                        BannerDispatchHelper.dispatch(userInfo?.userId ?: "", item, "")

                        lastBannerClick = System.currentTimeMillis()
                    }
                    setAdapter(bannerAdapter)
                }
                viewModel.bannerList.postValue(this)
            }
        }
        // EDITOR数据
        mineViewModel.labelList.observeSticky(this) {
            // Entries are ordered newest updateTime first before being posted. The list observer
            // above then renders them and may start the guide.
            val sorted = it!!.sortedByDescending { info -> info.updateTime }.toMutableList()
            viewModel.list.postValue(sorted)
        }
        // 控制台返回删除相应数据
        mineViewModel.delete.observeSticky(this) {
            // True means the console view model finished a delete. The local currentInfo record is
            // removed and a sticky DeleteTemplateEvent is posted; onDeleteTemplateReceive picks it
            // up and reloads the list.
            if (it) {
                currentInfo?.delete()
                EventBus.getDefault().postSticky(DeleteTemplateEvent())
                // 删除模板统计
                BuriedPointUtils.homeTemplateDelete()
            }
        }

        // 推荐耗材
        App.recommendTemplate.observeSticky(this) { moldData ->
            moldData?.apply mold@{
                // Both sizes must be non-empty before the kept device is changed. Each string is
                // parsed as a float and truncated, so "50.8" becomes 50. With no kept device,
                // nothing is written.
                if (sizeWidth.isNotEmpty() && sizeHeight.isNotEmpty()) {
                    DeviceHelper.getDeviceKeep()?.apply {
                        labelWidth = this@mold.sizeWidth.toFloat().toInt()
                    }
                    DeviceHelper.getDeviceKeep()?.apply {
                        labelHeight = this@mold.sizeHeight.toFloat().toInt()
                    }
                }
            }
            // Posted even when the recommendation is null, so deviceInfo observers always get the
            // current kept device.
            App.deviceInfo.postValue(DeviceHelper.getDeviceKeep())

            val mBinding = mBinding
            mBinding.homeLlConsumables.visibility = if (moldData != null) View.VISIBLE else View.GONE

            // The RFID guide only makes sense while the card is visible, so it is dismissed when
            // the recommendation is cleared. Any exception from dismiss is swallowed.
            try {
                guideDialog?.apply {
                    if (moldData == null) {
                        dismiss()
                    }
                }
            } catch (e: Exception) {

            }

            moldData?.apply {
                mBinding.homeBannerConsumables.apply {
                    addBannerLifecycleObserver(activity)
                    setBannerRound(ConvertUtils.dp2px(5f).toFloat())
                    setIndicator(CircleIndicator(activity))
                    indicatorConfig.setGravity(1)

                    val listUrl = arrayListOf<String>()

                    // A non-empty thumbnailGroup fills the banner. Otherwise the single thumbnail
                    // is used, or an empty string when that is null.
                    if (thumbnailGroup.isNullOrEmpty()) {
                        listUrl.add(thumbnail ?: "")
                    } else {
                        listUrl.addAll(thumbnailGroup!!)
                    }

                    val canvasAdapter = BannerCanvasImageAdapter(requireContext(), listUrl)
                    // A banner tap opens the recommendation page with the current
                    // recommendTemplate value rather than the one captured when the banner was
                    // built.
                    canvasAdapter.setOnBannerListener { _, _ ->
                        ARouter.getInstance()
                            .build("/TemplateModule/recommendMold")
                            .withBoolean("recommendedConsumables", true)
                            .withParcelable("moldData", App.recommendTemplate.value)
                            .navigation()
                    }
                    setAdapter(canvasAdapter)
                }
                mBinding.homeTvConsumablesName.text = cName
                // Sizes are stored in millimetres. In inch mode each side is converted, otherwise
                // it is rounded. The pieces are joined as width, unit, multiplication sign,
                // height, unit.
                mBinding.homeTvConsumablesSize.text = if (App.isInchUnit()) {
                    // 英寸
                    StringUtils.builder(
                        UnitConvertUtils.convertMmToInch(sizeWidth.toFloat()),
                        getString(R.string.base_units_inch_abb),
                        getString(R.string.base_multiple_sign),
                        UnitConvertUtils.convertMmToInch(sizeHeight.toFloat()),
                        getString(R.string.base_units_inch_abb)
                    )
                } else {
                    StringUtils.builder(
                        UnitConvertUtils.round(sizeWidth),
                        getString(R.string.base_units_mm),
                        getString(R.string.base_multiple_sign),
                        UnitConvertUtils.round(sizeHeight),
                        getString(R.string.base_units_mm)
                    )
                }

                // showRfidGuide checks that the consumables panel is visible, so it has to run
                // after the visibility update above.
                showRfidGuide()
            }

        }
        // 连接中
        viewModel.connectLoading.observeSticky(this) {
            if (it) {
                // While connecting, the printer label switches to the loading text. A false value
                // leaves the current name in place.
                viewModel.deviceName.postValue(getString(R.string.base_connect_loading))
            }
        }

        // 显示引导页、模板新手引导
        viewModel.showTemplateGuide.observe(this) {
            // A non-sticky trigger, so the guides are checked only for new requests, not for a
            // value already held.
            if (it) {
                checkGuide()
                showRfidGuide()
            }
        }
        // 切回首页, 检查是否显示引导页
        viewModel.selectTab.observeSticky(this) {
            // Tab 0 is the home tab, the same test checkGuide and showRfidGuide use before showing
            // anything.
            if (it == 0) {
                checkGuide()
                showRfidGuide()
            }
        }

        App.userEntity.observeSticky(this) {
            // Each user change reloads labels and banner. The calls below cover a start with no
            // logged-in user as well.
            mineViewModel.getUserLabelInfo()
            mineViewModel.getHomeBanner()
        }
        if (App.userEntity.value == null) {
            mineViewModel.getUserLabelInfo()
            mineViewModel.getHomeBanner()
        }

        templateVM.passWord.observe(this) {
            // Hides the loading shown by shareTemplate. A non-empty password is combined with the
            // template name, width and height parsed from currentInfo's data into the share
            // message, which is copied to the clipboard.
            mProgressDialog.dismiss()
            if (it.isNotEmpty()) {
                currentInfo?.apply {
                    data?.apply {
                        val templateNet = GsonUtils.fromJson(this, TemplateNet::class.java)
                        val msg = getString(
                            R.string.template_share_msg,
                            templateNet.templateName,
                            templateNet.templateWidth,
                            templateNet.templateHeight,
                            it
                        )
                        ClipboardUtils.copyText(msg)
                    }
                }
            }
        }
        // 是否是中国区
        App.isCN.value?.apply {
            // Copies the region flag into the home view model only when one is already known.
            viewModel.isCN.postValue(this)
        }
    }

    /**
     * Builds the action sheet for one entry. The labels and icons are chosen by dataType: 1 adds
     * upload, 2 adds share, and every other type has print, copy, rename and delete. Taps are
     * matched by label text, so the first when-branch whose string equals the tapped name wins.
     */
    private fun clickItem(item: RecentlyUseInfo) {
        // 底部菜单弹框
        val rename = requireContext().getString(R.string.base_rename)
        val upload = requireContext().getString(R.string.base_upload)
        val share = requireContext().getString(R.string.base_text_share)
        val preView = requireContext().getString(R.string.template_print)
        val copy = requireContext().getString(R.string.base_copy)
        val delete = requireContext().getString(R.string.template_delete)
        val open = requireContext().getString(R.string.base_open)
        // Database labels keep their preview under the app's files directory, so the path is built
        // from filesDir and imageUrl. Types 1 and 2 replace it with imageUrl itself below.
        var url: String? = StringUtils.builder(
            activity?.filesDir ?: requireContext().filesDir,
            File.separator,
            item.imageUrl
        )
        val items = when (item.dataType) {
            1 -> {
                mutableListOf(
                    preView,
                    upload,
                    copy,
                    rename,
                    delete
                )
            }

            2 -> {
                mutableListOf(
                    preView,
                    share,
                    copy,
                    rename,
                    delete
                )
            }

            else -> {
                mutableListOf(
                    preView,
                    copy,
                    rename,
                    delete
                )
            }
        }
        // Icons are paired with the labels by position, so each icon array must keep the same
        // length and order as its items list.
        val icons = when (item.dataType) {
            1 -> {
                intArrayOf(
                    R.drawable.base_svg_print_circle,
                    R.drawable.base_svg_upload_circle,
                    R.drawable.base_svg_copy_circle,
                    R.drawable.base_svg_edit_circle,
                    R.drawable.base_svg_delete_circle
                )
            }

            2 -> {
                intArrayOf(
                    R.drawable.base_svg_print_circle,
                    R.drawable.base_svg_share_circle,
                    R.drawable.base_svg_copy_circle,
                    R.drawable.base_svg_edit_circle,
                    R.drawable.base_svg_delete_circle
                )
            }

            else -> {
                intArrayOf(
                    R.drawable.base_svg_print_circle,
                    R.drawable.base_svg_copy_circle,
                    R.drawable.base_svg_edit_circle,
                    R.drawable.base_svg_delete_circle
                )
            }
        }
        kAlertView = KAlertView(
            requireContext(),
            items,
            icons.toList(),
            false
        ).apply {
            showImage(true)
        }
        if (item.dataType == 1) {
            url = item.imageUrl
        } else if (item.dataType == 2) {
            url = item.imageUrl
        }
        kAlertView.setImage(url, "history-${item.dataType}-${item.updateTime}")
        // The size line reads like "50mmX30mm" in millimetre mode. Inch mode converts each side
        // and marks it with a double quote.
        kAlertView.setTemplateInfo(
            item.name,
            if (App.isInchUnit()) {
                "${UnitConvertUtils.convertMmToInch(item.width)}\"X${
                    UnitConvertUtils.convertMmToInch(
                        item.height
                    )
                }\""
            } else {
                "${UnitConvertUtils.round(item.width.toString())}mmX${UnitConvertUtils.round(item.height.toString())}mm"
            },
            DateUtils.getInstance().formatDay(item.updateTime)
        )
        kAlertView.setOnOperationNameListener {
            when (it) {
                rename -> {
                    // 判断当前Activity
                    activity?.apply {
                        ActivityUtils.showInputTip(
                            this@apply,
                            requireContext().getString(R.string.base_rename),
                            {
                                // A name with special characters is rejected first, then an empty
                                // name. Only a name that passes both checks is renamed and
                                // counted. item.name!! requires the entry to have a name.
                                if (StringCheckUtils.checkSpecialChar(it)) {
                                    Toaster.show(getString(R.string.base_check_have_special_characters) + "\\/:*?\"<>|")
                                } else if (TextUtils.isEmpty(it)) {
                                    Toaster.showShort(R.string.edit_template_name_cant_be_null)
                                } else {
                                    // 修改名称
                                    viewModel.renameTemplate(item, it)
                                    BuriedPointUtils.recentlyUse("rename")
                                }
                            },
                            {
                            }, item.name!!
                        )
                    }
                }

                // 打印
                preView -> {
                    // File-based entries (types 1 and 2) preview through the PrtLabel path, and
                    // database labels go through toPreView(info).
                    if (item.dataType == 1 || item.dataType == 2) {
                        toPreViewWithPrtLabel(item)
                    } else {
                        toPreView(item)
                    }
                    BuriedPointUtils.recentlyUse("print")
                    // 我的模板中打印
                    BuriedPointUtils.homeTemplatePrint()
                }
                // 上传
                upload -> {
                    uploadTemplate(item)
                    BuriedPointUtils.recentlyUse("upload")
                }
                // 分享
                share -> {
                    // Share is only offered for dataType 2, whose data is parsed as TemplateNet.
                    val templateNet = GsonUtils.fromJson(item.data, TemplateNet::class.java)
                    shareTemplate(templateNet)
                    BuriedPointUtils.recentlyUse("share")
                }
                // 复制
                copy -> {
                    copyTemplate(item)
                    BuriedPointUtils.recentlyUse("copy")
                }
                // 删除
                delete -> {
                    // 删除这个Info
                    deleteInfo(item)
                }
                // 编辑
                open -> {
                    if (item.dataType == 0) {
                        // 普通模式
                        toEditView(item)
                    } else if (item.dataType == 1 || item.dataType == 2) {
                        toEditViewWithPrtLabel(item)
                    }
                    BuriedPointUtils.homeTemplateOpen()
                }
            }
        }
        kAlertView.showDialog()
    }

    // 复制
    private fun copyTemplate(item: RecentlyUseInfo) {
        // For a local file the default copy name is the first free name_N. For example, with
        // Tag_1 and Tag_2 already on disk, Tag_3 is proposed; other entries propose name_1. The
        // user may edit it, and the typed name is what gets copied.
        var index = 1
        var newName = item.name!! + "_" + index
        if (item.dataType == 1) {
            // The suffix of the proposed local copy follows App.showCreateTemplateTorts, not the
            // suffix of the entry's own file.
            val suffix = if (App.showCreateTemplateTorts()) {
                ".tprts"
            } else {
                ".tprt"
            }
            var templateLocalPath =
                AppUtils.getRootFilesDir("template/local/file").absolutePath + File.separator + newName + suffix
            while (File(templateLocalPath).exists()) {
                templateLocalPath =
                    AppUtils.getRootFilesDir("template/local/file").absolutePath + File.separator + item.name + "_" + ++index + suffix
                newName = item.name + "_" + index
            }
            activity?.apply {
                ActivityUtils.showInputTip(this, requireContext().getString(R.string.base_copy), {
                    // The local copy is made from the entry's file and preview paths, the name
                    // typed in the dialog and the original size. A missing path is passed as "".
                    templateViewModel.copyTemplateLocal(
                        item.url ?: "",
                        item.imageUrl ?: "",
                        it, item.width, item.height
                    )
                }, {}, newName)
            }
        } else if (item.dataType == 2) {
            var cloudTemplateId = false
            // The dialog is launched from a coroutine tied to the list view's lifecycle. The cloud
            // copy result comes back through the uiTemplateState or copySuccess observers, which
            // refresh the list.
            mBinding.homeRvTemplateHistory.scopeNetLife {
                // 避免重复弹出复制框
                if (cloudTemplateId) return@scopeNetLife
                cloudTemplateId = true
                activity?.apply {
                    ActivityUtils.showInputTip(this, requireContext().getString(R.string.base_copy), {
                        templateViewModel.copyTemplate(it, item.data!!)
                    }, {}, newName)
                }
            }
        } else if (item.dataType == 0) {
            // A database label is copied with its elements, as the local label list copies it.
            val labelAttribute = GsonUtils.fromJson(item.data, LabelAttribute::class.java)
            activity?.apply {
                ActivityUtils.showInputTip(this, requireContext().getString(R.string.base_copy), {
                    // A database copy is synchronous: on success the toast is shown and the list
                    // reloaded directly. A false result shows nothing.
                    if (DatabaseHelper.copyLabel(labelAttribute.id, it)) {
                        Toaster.showShort(R.string.base_copy_success)
                        onCreateTemplateReceive(CreateTemplateEvent())
                    }
                }, {}, newName)
            }
        }
    }

    // 分享
    private fun shareTemplate(templateNet: TemplateNet) {
        // China-region builds share through ShareDialog. Other builds request a share password,
        // whose result is handled by the passWord observer in loadData; a null templateId does
        // nothing.
        if (App.isCn()) {
            // 如果是国内版, 显示弹窗
            ShareDialog(requireContext(), templateVM).also { dialog ->
                dialog.addTemplate(templateNet)
                dialog.showDialog()
            }
        } else {
            templateNet.templateId?.apply {
                mProgressDialog.showLoading()
                // 如果是国际版
                templateVM.getSharePassWord(App.userId, "1", this)
            }
        }
    }

    // 上传
    private fun uploadTemplate(item: RecentlyUseInfo) {
        // Logged-out users only see a login prompt, and nothing is posted.
        if (App.userEntity.value == null) { // 如果没有登录就弹登录
            activity?.apply {
                ActivityUtils.showConfirm(
                    this,
                    getString(R.string.base_tip),
                    getString(R.string.base_login_get_more_action), {
                        ARouter.getInstance()
                            .build("/UserModel/accountFastLogin").navigation()
                    },
                    {}
                )
            }
            return
        }
        val event = UploadEvent()
        event.from = 2
        event.templateName = item.name
        // The suffix is whatever follows the last dot in url: "/a/b.tprts" gives ".tprts", and a
        // null or empty url gives ".tprt".
        event.suffix =
            ".${item.url.takeIf { !it.isNullOrEmpty() }?.split(".")?.last() ?: "tprt"}"
        event.labelHeight = item.height.toString()
        event.labelWidth = item.width.toString()
        // Posted sticky before navigation so the upload screen finds the event when it subscribes.
        // from = 2 marks this source.
        EventBus.getDefault().postSticky(event)
        ARouter.getInstance().build("/TemplateModule/uploadActivity").navigation()
    }

    // 删除
    private fun deleteInfo(item: RecentlyUseInfo) {
        // A database label is deleted by its LabelAttribute id after confirmation. The plain
        // DeleteHistoryEvent reaches onDeleteHistoryReceive, which reloads the list. If the data
        // parses to null, no dialog is shown.
        if (item.dataType == 0) {
            val labelAttribute = GsonUtils.fromJson(item.data, LabelAttribute::class.java)
            if (labelAttribute != null) {
                activity?.apply {
                    ActivityUtils.showConfirm(
                        this,
                        resources.getString(R.string.base_tip),
                        requireContext().getString(R.string.template_tip_whether_delete_template),
                        {
                            // 删除对应的模板
                            DatabaseHelper.deleteLabel(labelAttribute.id)
                            EventBus.getDefault().post(DeleteHistoryEvent())
                            BuriedPointUtils.homeTemplateDelete()
                            BuriedPointUtils.recentlyUse("delete")
                        },
                        {}
                    )
                }
            }
        } else {
            activity?.apply {
                ActivityUtils.showConfirm(
                    this,
                    resources.getString(R.string.base_tip),
                    requireContext().getString(R.string.template_tip_whether_delete_template),
                    {
                        // A cloud template is deleted on the server by id. currentInfo is set
                        // first because the mineViewModel.delete observer removes that record once
                        // the server reports success.
                        if (item.dataType == 2) {
                            GsonUtils.fromJson(item.data, TemplateInfoNew::class.java)?.apply {
                                currentInfo = item
                                mineViewModel.deleteTemplate(id.toString())
                            }
                        } else {
                            // A local template's file and preview are deleted when present, then
                            // its record. The sticky DeleteTemplateEvent triggers the reload.
                            item.url?.apply {
                                if (File(this).exists()) {
                                    File(this).delete()
                                }
                            }
                            item.imageUrl?.apply {
                                if (File(this).exists()) {
                                    File(this).delete()
                                }
                            }
                            item.delete()
                            EventBus.getDefault()
                                .postSticky(DeleteTemplateEvent())
                            BuriedPointUtils.recentlyUse("delete")
                        }
                    },
                    {}
                )
            }
        }
    }

    // 去编辑
    private fun toEditView(info: RecentlyUseInfo) {
        // The loading dialog is shown on the UI thread. The JSON parse and database read run on
        // the calling thread, and the conversion below runs on a pool thread.
        activity?.runOnUiThread {
            mProgressDialog.showLoading()
        }
        val templateId = info.templateId
        val attribute = GsonUtils.fromJson(info.data, LabelAttribute::class.java)
        // Graphics are looked up by labelId when it is non-zero, otherwise by the attribute's own
        // id.
        val graphicalList = DatabaseHelper.getFromDB(
            if (attribute.labelId != 0L) attribute.labelId else attribute.id
        )
        ThreadHelper.getThreadPool().execute {
            TemplateConvert.getInstance().requestExcelData(graphicalList)
            // Copies the stored label attributes into the editor's TagAttribute. canvasUrl is a
            // comma-separated string split into the canvas list.
            val tagAttribute = TagAttribute()
            tagAttribute.name = attribute.name
            tagAttribute.width = attribute.width
            tagAttribute.height = attribute.height
            tagAttribute.paperType = attribute.paperType
            tagAttribute.printDirection = attribute.printDirection
            tagAttribute.backgroundImagePath = attribute.backgroundPath
            tagAttribute.setShowBackground(attribute.isShowBackground)
            tagAttribute.imageType = attribute.imageType
            tagAttribute.setCanvasList(
                StringUtils.getListByStringWithComma(
                    attribute.canvasUrl
                )
            )
            Log.e("saveTime", DateUtils.getInstance().format(attribute.updateTime))
            if (com.blankj.utilcode.util.AppUtils.getAppVersionCode() != 201000301) {
                tagAttribute.id = -1
            } else {
                tagAttribute.id = attribute.id
            }
            graphicalList?.apply {
                for (graphical in this) {
                    if (graphical is GraphicalText) {
                        // Text that was never saved (saveTime 0) with alignType 0 is switched to
                        // alignType 1. The same rule is applied in every preview path.
                        if (graphical.saveTime == 0L && graphical.alignType == 0) {
                            graphical.alignType = 1
                        }
                    }
                    // Every element's id is reset to -1 before the list goes to the editor.
                    graphical.id = -1
                }
            }
            // initRadio must run before the event is posted, so the editor starts with the pixel
            // ratio of this label width.
            initRadio(tagAttribute)
            val event = HistoryEvent()
            event.tagAttribute = tagAttribute
            event.graphicalList = graphicalList
            event.templateId = templateId
            // 模板来源
            event.origin = 1
            // 模板id
            event.labelId = attribute.id
            // EventBus delivers sticky events to subscribers that register later, so the editor
            // can read this event after ARouter starts it. The loading dialog is then hidden.
            EventBus.getDefault().postSticky(event)
            ARouter.getInstance().build("/EditModule/editView").navigation()
            checkShowToHide()
        }
    }

    /**
     * 去编辑页
     * type == 1 本地模式
     * type == 2 历史模式
     */
    private fun toEditViewWithPrtLabel(info: RecentlyUseInfo) {
        // Database labels are not handled here. Callers send dataType 0 to toEditView instead.
        if (info.dataType == 0) return
        var prtLabel: PrtLabel? = null
        if (info.dataType == 1) {
            // When the local file is missing, the other suffix is tried: "a.tprts" becomes
            // "a.tprt" and "a.tprt" becomes "a.tprts". info.url is rewritten too, because the file
            // is later parsed from info.url.
            var file = info.url?.let { File(it) }
            if (file != null) {
                activity?.runOnUiThread {
                    mProgressDialog.showLoading()
                }
                if (!file.exists()) {
                    // 文件不存在时, 尝试切换 .tprt/.tprts 后缀
                    if (file.name.endsWith(".tprts")) {
                        info.url = info.url?.replace(
                            ".tprts",
                            ".tprt"
                        )
                        file = File(
                            file.absolutePath.replace(
                                ".tprts",
                                ".tprt"
                            )
                        )
                    } else {
                        info.url = info.url?.replace(
                            ".tprt",
                            ".tprts"
                        )
                        file = File(
                            file.absolutePath.replace(
                                ".tprt",
                                ".tprts"
                            )
                        )
                    }
                }

                // If neither suffix exists, the user gets a not-found toast and the loading dialog
                // is hidden.
                if (!file.exists()) {
                    Toaster.showShort(R.string.base_file_no_found_exception)
                    checkShowToHide()
                    return
                }
                prtLabel = TemplateHelper.getInstance().analyse(info.url!!)
                // A file that TemplateHelper cannot parse ends the attempt silently, apart from
                // hiding the loading dialog.
                if (prtLabel == null) {
                    checkShowToHide()
                    return
                }
            }
        } else {
            // Cloud templates require a network connection and a login. App.requestLogin returning
            // true stops here.
            if (!NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
                if (context != null) {
                    activity?.apply {
                        ActivityUtils.showTip(
                            this,
                            getString(R.string.base_un_connect_net)
                        ) {}
                    }
                }
                return
            }
            if (App.requestLogin()) return
            val suffix = templateSuffixByUrl(info.url)
            val directory = AppUtils.getRootFilesDir("template/net/file").absolutePath
            // Candidate file names are tried in insertion order and duplicates are dropped:
            // localUrl, then the URL's last segment, then the cleaned name plus suffix. For
            // example url ".../t1.tprts" and name "Tag" check t1.tprts before Tag.tprts. The first
            // one that exists is used and remembered in info.localUrl.
            val candidateNames = LinkedHashSet<String>()
            info.localUrl?.takeIf { it.isNotBlank() }?.let { candidateNames.add(it) }
            urlLastSegment(info.url).takeIf { it.isNotBlank() }?.let { candidateNames.add(it) }
            safeFileName(info.name).takeIf { it.isNotBlank() }?.let {
                candidateNames.add(it + suffix)
            }
            var file: File? = null
            for (candidateName in candidateNames) {
                val safeName = ensureTemplateSuffix(safeFileName(candidateName), suffix)
                val candidateFile = File(StringUtils.builder(directory, "/", safeName))
                if (candidateFile.exists()) {
                    file = candidateFile
                    info.localUrl = safeName
                    break
                }
            }
            activity?.runOnUiThread {
                mProgressDialog.showLoading()
            }
            if (file != null && file.exists()) {
                prtLabel = TemplateHelper.getInstance().analyse(file.absolutePath)
                if (prtLabel == null) {
                    checkShowToHide()
                    return
                }
            } else {
                // 下载模板
                downLoadTemplateNew(info, true)
                return
            }
        }

        // Before opening, the template's draw objects are checked for fonts that are not
        // installed. sure downloads the missing fonts through HomeFragmentEditSureCallback, with
        // the label wrapped in a Ref.ObjectRef. cancel opens the editor with the fonts as they
        // are.
        context?.let { ctx ->
            prtLabel!!.also { element ->
                FontDownloadUtils.checkFontDownloadDialog(
                    ctx,
                    element.objectList.drawObjects,
                    object : FontDownloadUtils.FontDialogCallback {
                        override fun sure(fontLostList: List<DbFont>) {
                            FontDownloadUtils.download(
                                fontLostList,
                                HomeFragmentEditSureCallback(this@HomeFragment, info, Ref.ObjectRef<PrtLabel>().also { it.element = element })
                            )
                        }

                        override fun cancel() {
                            openEdit(info, prtLabel)
                        }

                    }
                )
            }
        }


    }

    internal fun openEdit(
        info: RecentlyUseInfo,
        prtLabel: PrtLabel?
    ) {
        // The conversion runs on the IO dispatcher. labelId comes from info, where
        // onSaveLabelReceive stores it after a save.
        scope(Dispatchers.IO) {
            val tagAttribute = prtLabel!!.fileInfo.convertTagAttribute()
            initRadio(tagAttribute)
            val event = HistoryEvent()
            event.tagAttribute = tagAttribute
            event.graphicalList = TemplateConvert.getInstance().convertToGraphList(prtLabel)
            event.templateId = info.templateId
            event.labelId = info.labelId
            EventBus.getDefault().postSticky(event)
            ARouter.getInstance().build("/EditModule/editView").navigation()
            checkShowToHide()
        }
    }

    /**
     * The device ratio is printerDpi × label width in mm ÷ (editor size in px × 25.4). For
     * example, 203 dpi and 50 mm with a 1980 px editor size give 10150 ÷ 50292 ≈ 0.202. UnitHelper
     * is initialised with the same values first.
     */
    internal fun initRadio(tagAttribute: TagAttribute) {
        val height = resources.getDimensionPixelSize(R.dimen.normal_660dp)
        UnitHelper.init(tagAttribute.width, height)
        val editScreenWidthPixel = height.toFloat()
        Information.setPrinterRatioDeviceInPX(
            ARouter.getInstance().navigation(
                IPrintProvider::class.java
            ).printerDpi * tagAttribute.width / (editScreenWidthPixel * 25.4f)
        )
    }

    // 去预览
    private fun toPreView(info: RecentlyUseInfo) {
        activity?.runOnUiThread {
            mProgressDialog.showLoading()
        }
        val attribute = GsonUtils.fromJson(info.data, LabelAttribute::class.java)
        val graphicalList = DatabaseHelper.getFromDB(
            if (attribute.labelId != 0L) attribute.labelId else attribute.id
        )
        ThreadHelper.getThreadPool().execute {
            TemplateConvert.getInstance().requestExcelData(graphicalList)
            val tagAttribute = TagAttribute()
            /**
             * 设置模板
             */
            tagAttribute.name = attribute.name
            tagAttribute.height = attribute.height
            tagAttribute.width = attribute.width
            tagAttribute.paperType = attribute.paperType
            tagAttribute.printDirection = attribute.printDirection
            tagAttribute.backgroundImagePath = attribute.backgroundPath
            tagAttribute.setShowBackground(attribute.isShowBackground)
            tagAttribute.imageType = attribute.imageType
            tagAttribute.setCanvasList(
                StringUtils.getListByStringWithComma(
                    attribute.canvasUrl
                )
            )
            tagAttribute.id = attribute.id
            val mementoList = ArrayList<BaseGraphical.BaseMemento>()
            graphicalList?.apply {
                for (graphical in this) {
                    if (graphical is GraphicalText) {
                        if (graphical.saveTime == 0L && graphical.alignType == 0) {
                            graphical.alignType = 1
                        }
                    }
                    // The null-safe call skips null entries, so they add no memento.
                    graphical?.apply {
                        mementoList.add(this.memento)
                    }
                }
            }
            initRadio(tagAttribute)
            val event = PreviewEvent()
            event.tagAttribute = tagAttribute
            event.mementos = mementoList
            event.origin = 1
            EventBus.getDefault().postSticky(event)
            ARouter.getInstance().build("/PrintModule/printActivity").navigation()
            checkShowToHide()
        }
    }

    /**
     * 去预览页
     * type == 1 本地模式
     * type == 2 历史模式
     */
    private fun toPreViewWithPrtLabel(info: RecentlyUseInfo) {
        if (info.dataType == 0) return
        var prtLabel: PrtLabel? = null
        if (info.dataType == 1) {
            val file = info.url?.let { File(it) }
            // The loading dialog is shown before the file is checked. Each early return below
            // hides it again through checkShowToHide.
            activity?.runOnUiThread {
                mProgressDialog.showLoading()
            }
            if (file != null) {
                if (!file.exists()) {
                    Toaster.showShort(R.string.base_file_no_found_exception)
                    checkShowToHide()
                    return
                }
                prtLabel = TemplateHelper.getInstance().analyse(info.url!!)
                if (prtLabel == null) {
                    checkShowToHide()
                    return
                }
            }
        } else {
            if (!NetWorkCheckUtils.isNetworkAvailable(App.CONTEXT)) {
                activity?.apply {
                    // Without a network connection the tip is shown and the preview is abandoned.
                    ActivityUtils.showTip(
                        this,
                        getString(R.string.base_un_connect_net)
                    )
                }
                return
            }
            if (App.requestLogin()) return
            val suffix = templateSuffixByUrl(info.url)
            val directory =
                AppUtils.getRootFilesDir("template/net/file").absolutePath
            val candidateNames = LinkedHashSet<String>()
            info.localUrl?.takeIf { it.isNotBlank() }?.let { candidateNames.add(it) }
            urlLastSegment(info.url).takeIf { it.isNotBlank() }?.let { candidateNames.add(it) }
            safeFileName(info.name).takeIf { it.isNotBlank() }?.let {
                candidateNames.add(it + suffix)
            }
            var file: File? = null
            for (candidateName in candidateNames) {
                val safeName = ensureTemplateSuffix(safeFileName(candidateName), suffix)
                val candidateFile = File(StringUtils.builder(directory, "/", safeName))
                if (candidateFile.exists()) {
                    file = candidateFile
                    info.localUrl = safeName
                    break
                }
            }
            activity?.runOnUiThread {
                mProgressDialog.showLoading()
            }
            if (file != null && file.exists()) {
                prtLabel = TemplateHelper.getInstance().analyse(file.absolutePath)
                if (prtLabel == null) {
                    checkShowToHide()
                    return
                }
            } else {
                // 下载模板
                downLoadTemplateNew(info, false)
                return
            }
        }
        context?.let { ctx ->
            prtLabel!!.also { element ->
                FontDownloadUtils.checkFontDownloadDialog(
                    ctx,
                    element.objectList.drawObjects,
                    object : FontDownloadUtils.FontDialogCallback {
                        override fun sure(fontLostList: List<DbFont>) {
                            FontDownloadUtils.download(
                                fontLostList,
                                HomeFragmentPreViewSureCallback(this@HomeFragment, Ref.ObjectRef<PrtLabel>().also { it.element = element })
                            )
                        }

                        override fun cancel() {
                            // Without downloading fonts, the preview opens with the label as it
                            // is.
                            toPreView(prtLabel)
                        }
                    }
                )
            }
        }
    }

    internal fun toPreView(prtLabel: PrtLabel?) {
        // A null label only gets the not-found toast.
        if (prtLabel == null) {
            Toaster.showShort(R.string.base_file_no_found_exception)
            return
        }
        activity?.runOnUiThread {
            mProgressDialog.showLoading()
        }
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = fileInfo.convertTagAttribute()
        initRadio(tagAttribute)
        var graphicalList: List<BaseGraphical>?
        try {
            // A failed conversion is caught: the loading dialog is hidden and the convert-fail
            // toast is shown instead of opening the preview.
            graphicalList =
                TemplateConvert.getInstance().convertToGraphList(prtLabel)
        } catch (e: Exception) {
            e.printStackTrace()
            checkShowToHide()
            Toaster.showShort(R.string.edit_template_convert_fail)
            return
        }
        val mementoList = ArrayList<BaseGraphical.BaseMemento>()
        for (graphical in graphicalList!!) {
            if (graphical is GraphicalText) {
                if (graphical.saveTime == 0L && graphical.alignType == 0) {
                    graphical.alignType = 1
                }
                // Text elements are bounded by the label size converted from mm to pixels with
                // UnitHelper, which initRadio set up above.
                graphical.setMaxWidth(UnitHelper.mm2pxFloat(tagAttribute.width))
                graphical.setMaxHeight(UnitHelper.mm2pxFloat(tagAttribute.height))
            }
            graphical.id = -1
            mementoList.add(graphical.memento)
        }
        val event = PreviewEvent()
        event.tagAttribute = tagAttribute
        event.mementos = mementoList
        event.background = fileInfo.background
        // currentInfo!! requires an entry to have been tapped. dataType 1 gives origin 3 and every
        // other type gives origin 4.
        event.origin = if (currentInfo!!.dataType == 1) {
            // 从本地预览
            3
        } else {
            // 从历史预览
            4
        }
        // The event is posted and the print screen opened only in the callback of
        // hideLoadingWithDelay, on the main thread.
        runMain {
            mProgressDialog.hideLoadingWithDelay {
                EventBus.getDefault().postSticky(event)
                ARouter.getInstance().build("/PrintModule/printActivity").navigation()
            }
        }
    }

    private fun downLoadTemplateNew(info: RecentlyUseInfo, openEdit: Boolean) {
        val templateName = info.name
        val templateUrl = info.url
        val templatePreviewUrl = info.imageUrl
        // Both the template URL and the preview URL must be valid before a coroutine starts the
        // download. Otherwise the invalid-URL toast is shown and the loading dialog hidden.
        if (VerificationUtils.isUrl(templateUrl) && VerificationUtils.isUrl(templatePreviewUrl)) {
            scope {
                downLoadTemplate(info, openEdit)
            }
            return
        } else {
            Toaster.showShort(R.string.base_url_invalid)
            mProgressDialog.hideLoading()
        }
    }

    internal fun downLoadTemplate(info: RecentlyUseInfo, openEdit: Boolean) {
        val templateName = info.name
        val templateUrl = info.url
        val templatePreviewUrl = info.imageUrl
        // The URLs are checked again here. The listener is set on the one lazily created helper,
        // so each call replaces the listener of the previous one.
        if (VerificationUtils.isUrl(templateUrl) && VerificationUtils.isUrl(templatePreviewUrl)) {
            templateDownloadHelper.setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
                override fun onStart() {
                }

                override fun onDownloadSuccess(templateFile: File) {
                    val prtLabel = TemplateHelper.getInstance()
                        .analyse(templateFile.absolutePath)
                    if (prtLabel == null) {
                        checkShowToHide()
                        return
                    }
                    // The label name is taken from the list entry when it has one, otherwise the
                    // name stored in the file is kept.
                    prtLabel.fileInfo.labelName = info.name ?: prtLabel.fileInfo.labelName
                    context?.let { ctx ->
                        FontDownloadUtils.checkFontDownloadDialog(
                            ctx,
                            prtLabel.objectList.drawObjects,
                            object : FontDownloadUtils.FontDialogCallback {
                                override fun sure(fontLostList: List<DbFont>) {
                                    FontDownloadUtils.download(
                                        fontLostList,
                                        FontDownloadProgressListener(this@HomeFragment, openEdit, info, prtLabel)
                                    )
                                }

                                override fun cancel() {
                                    if (openEdit) {
                                        this@HomeFragment.openEdit(info, prtLabel)
                                    } else {
                                        toPreView(prtLabel)
                                    }
                                }
                            }
                        )
                    }
                }

                override fun onError() {
                    // A failed download shows the error toast and hides the loading dialog.
                    Toaster.showShort(R.string.template_download_error)
                    checkShowToHide()
                }
            })
            templateDownloadHelper.download(templateName, templateUrl, templatePreviewUrl)
        } else {
            Toaster.showShort(R.string.base_url_invalid)
        }
    }

    internal fun checkShowToHide() {
        // The dialog is hidden on the UI thread, only while it is showing. When the fragment is
        // detached and activity is null, nothing is hidden.
        if (mProgressDialog.isShow) {
            activity?.apply {
                runOnUiThread {
                    mProgressDialog.hideLoading()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val mBinding = mBinding

        // 下拉刷新
        mBinding.homeTemplateRlListRefresh.setOnRefreshListener {
            // 刷新banner和耗材
            mineViewModel.getHomeBanner()
            mineViewModel.getUserLabelInfo()
            if (DeviceHelper.getDeviceKeep() != null) {
                SPUtils.getInstance().getString("currentRecommendTemplateCode")?.apply {
                    // 刷新耗材
                    App.updateRecommendTemplateInfo(this)
                }
            }
            mBinding.homeTemplateRlListRefresh.isRefreshing = false // 结束刷新
        }
        // app标题栏一些参数
        val bannerHeight = resources.getDimensionPixelSize(R.dimen.negative_597dp)
        val titleSize = resources.getDimensionPixelSize(R.dimen.negative_24dp)
        val theSize = resources.getDimensionPixelSize(R.dimen.negative_12dp)

        // 监听
        offsetChangedListener?.let { mBinding.appBar.removeOnOffsetChangedListener(it) }
        mBinding.appBar.addOnOffsetChangedListener(
            object : AppBarLayout.OnOffsetChangedListener {
                private var lastSpaceDp = 0f

                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    // 获取AppBarLayout滑动距离
                    if (appBarLayout.height == 0) return
                    // 范围[0,1], 1是全展开
                    val scale = 1 - (0 - verticalOffset).toFloat() / (bannerHeight * 1f)
                    val screenWidth = mBinding.root.width * 1.0f
                    var spaceDp = (ConvertUtils.dp2px(32f) * 2 + titleSize) * (1 - scale)
                    val bannerDp =
                        screenWidth * (720f / 1049.0f) / 2.0f / ConvertUtils.dp2px(
                            1f
                        ) - scale * 100f
                    if (bannerDp < spaceDp) {
                        spaceDp = theSize * (1 - scale)
                    }
                    // Repeated offsets that give the same spacing are skipped. Only changes update
                    // lastSpaceDp.
                    if (spaceDp == lastSpaceDp) {
                        return
                    }
                    lastSpaceDp = spaceDp
                }
            }.also { offsetChangedListener = it }
        )
    }

    /**
     * Shows one guide step at a time, and only on the home tab: connect guide, then print-function
     * guide, then the template-detail guide. The detail guide also waits for the add-guide flag, a
     * visible fragment and a non-empty list. Once the detail status is saved, nothing runs.
     */
    private fun checkGuide() {
        // 根据是否是从控制台完成连接，其次再显示模板新手引导
        val currItem = viewModel.selectTab.value
        val isCurItemHome = currItem == 0
        if (!isCurItemHome) return
        if (!EditorPrefs.getHomeGuideTemplateDetailStatus()) {
            if (!EditorPrefs.getHomeGuideStatus()) {
                GuideUtils.showConnectGuide(
                    requireContext(),
                    mBinding.evterenLlPrinterConnectStatus
                ) {
                    // Dismissing the connect guide saves its status, waits 500 ms and re-enters
                    // checkGuide, so the next step follows without another trigger.
                    scopeLife {
                        EditorPrefs.saveHomeGuideStatus(true)
                        delay(500)
                        checkGuide()
                    }
                }
            } else {
                if (!EditorPrefs.getHomeGuidePrintFunStatus()) {
                    GuideUtils.showPrintFunGuide(
                        requireContext(),
                        mBinding.homeRvItems
                    ) {
                        EditorPrefs.saveHomeGuidePrintFunStatus(true)
                        // The add guide is shown by whoever observes showAddGuide. The detail
                        // guide stays blocked until getHomeAddGuideStatus returns true.
                        viewModel.showAddGuide.postValue(true)
                    }
                } else {
                    if (EditorPrefs.getHomeAddGuideStatus()) {
                        if (isVisible && !EditorPrefs.getHomeGuideTemplateDetailStatus()) {
                            val templateList = viewModel.list.value
                            if ((templateList?.size ?: 0) > 0) {
                                // After the 500 ms delay the tab and context are checked again,
                                // because the user may have switched tabs or left the screen in
                                // between.
                                mBinding.llHomeTemplateGuide.postDelayed({
                                    val currItem1 = viewModel.selectTab.value
                                    val isCurItemHome1 = currItem1 == 0
                                    if (!isCurItemHome1 || context == null) return@postDelayed
                                    GuideUtils.showTemplateDetailGuide(
                                        requireContext(),
                                        mBinding.llHomeTemplateGuide
                                    ) {
                                        // The detail status is saved when the first detail guide
                                        // is dismissed, before the second one appears, so the
                                        // sequence is not repeated.
                                        EditorPrefs.saveHomeGuideTemplateDetailStatus(true)
                                        GuideUtils.showTemplateDetailGuide2(
                                            requireContext(),
                                            mBinding.llHomeTemplateGuide
                                        ) {

                                        }
                                    }
                                }, 500)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 监听创建历史记录事件
     * @param createHistoryEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateHistoryReceive(createHistoryEvent: CreateHistoryEvent) {
        // Every create and delete event below reloads labels the same way. The labelList observer
        // then re-sorts them into viewModel.list.
        mineViewModel.getUserLabelInfo()
    }

    // 创建模板时刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateTemplateReceive(createHistoryEvent: CreateTemplateEvent) {
        mineViewModel.getUserLabelInfo()
    }

    /**
     * 监听删除历史记录事件
     * @param deleteHistoryEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteHistoryReceive(deleteHistoryEvent: DeleteHistoryEvent) {
        mineViewModel.getUserLabelInfo()
    }

    // 删除模板
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteTemplateReceive(deleteHistoryEvent: DeleteTemplateEvent) {
        mineViewModel.getUserLabelInfo()
    }

    // 保存本地模板的时候保存labelId
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveLabelReceive(event: SaveLabelIdEvent) {
        val id = event.labelId
        // Stores the saved labelId on the last tapped entry and persists it. openEdit later copies
        // info.labelId into the HistoryEvent.
        currentInfo?.apply {
            this.labelId = id
            this.update(id)
        }
    }

    override fun onDestroy() {
        // Undoes the registration made in loadData, so EventBus holds no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The first two results must both be granted (0 is PackageManager.PERMISSION_GRANTED).
        // Request codes 11 and 22 are forwarded unchanged as scanCodeType.
        if (grantResults.size >= 2 && grantResults[0] == 0 && grantResults[1] == 0) {
            if (requestCode == 11) {
                ARouter.getInstance().build("/EvteRen/ScanCode")
                    .withInt("scanCodeType", 11)
                    .navigation()
            }
            if (requestCode == 22) {
                ARouter.getInstance().build("/EvteRen/ScanCode")
                    .withInt("scanCodeType", 22)
                    .navigation()
            }
        }
    }

    /**
     * Click handlers bound to the layout and the shortcut grid. clickTime is shared by myModel and
     * help, so a tap on one within 1000 ms of a tap on the other is ignored.
     */
    inner class HomeFragmentClick {
        var clickTime: Long = 0

        // 连接打印机
        fun connect() {
            // Opens the connection flow and tags it as started from home.
            ConnectManager.open(requireActivity(), mutableMapOf("connect_from" to "home"))
            BuriedPointUtils.connectSelectInHome()
        }

        // pdf打印
        fun pdfPrint() {
            ARouter.getInstance().build("/TemplateModule/pdfHistoryActivity")
                .navigation()
            BuriedPointUtils.clickPdfPrint()
        }

        // 扫码打印
        fun scanPrint() {
            activity?.let {
                // With the camera already granted the scanner opens at once. If refuseCamera is
                // stored, a tip offers the system permission page. Otherwise the permission is
                // requested with an explanatory interceptor.
                if (XXPermissions.isGranted(it, "android.permission.CAMERA")) {
                    ARouter.getInstance().build("/EvteRen/ScanCode")
                        .withInt("scanCodeType", 22)
                        .navigation()
                } else {
                    if (SPUtils.getInstance().getBoolean("refuseCamera", false)) {
                        ActivityUtils.showTip(
                            requireActivity(),
                            getString(
                                R.string.common_permission_manual_assign_fail_hint,
                                getString(R.string.common_permission_camera)
                            )
                        ) {
                            XXPermissions.startPermissionActivity(
                                it,
                                listOf("android.permission.CAMERA")
                            )
                        }
                    } else {
                        XXPermissions.with(it)
                            .permission("android.permission.CAMERA")
                            .interceptor(PermissionInterceptor(getString(R.string.base_permissions_scan_code_request_tip)))
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    // A partial grant is treated as a failure and the scanner is
                                    // not opened.
                                    if (!allGranted) {
                                        Toaster.showShort(R.string.common_permission_fail)
                                        return
                                    }
                                    BuriedPointUtils.mineScanCode()

                                    ARouter.getInstance()
                                        .build("/EvteRen/ScanCode")
                                        .withInt(
                                            "scanCodeType",
                                            22
                                        )
                                        .navigation()
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // When the user chose not to be asked again, this callback
                                    // shows no toast.
                                    if (!doNotAskAgain) {
                                        Toaster.show(R.string.common_permission_fail)
                                    }
                                }
                            })
                    }
                }
            }
        }

        // 快速添加
        fun fastPrint() {
            // Fast print needs a login. requestLogin returning true stops here.
            if (App.requestLogin()) return
            ARouter.getInstance().build("/EvteRen/FastPrintActivity")
                .navigation()
        }

        // 扫码获取模板
        fun scanModelPrint() {
            activity?.let {
                if (XXPermissions.isGranted(it, "android.permission.CAMERA")) {
                    ARouter.getInstance().build("/EvteRen/ScanCode")
                        .withInt("scanCodeType", 11)
                        .navigation()
                } else {
                    // Unlike scanPrint, a stored refusal only shows a toast here, with no link to
                    // the permission page.
                    if (SPUtils.getInstance().getBoolean("refuseCamera", false)) {
                        Toaster.showShort(
                            getString(
                                R.string.common_permission_manual_assign_fail_hint,
                                getString(R.string.common_permission_camera)
                            )
                        )
                    } else {
                        // 申请相机权限
                        XXPermissions.with(it)
                            .permission("android.permission.CAMERA")
                            .interceptor(PermissionInterceptor(R.string.base_permission_description_camera))
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    if (!allGranted) {
                                        Toaster.showShort(R.string.common_permission_fail)
                                        return
                                    }
                                    ARouter.getInstance()
                                        .build("/EvteRen/ScanCode")
                                        .withInt(
                                            "scanCodeType",
                                            11
                                        )
                                        .navigation()
                                }

                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    if (!doNotAskAgain) {
                                        Toaster.show(R.string.common_permission_fail)
                                    }
                                }
                            })
                    }
                }
            }
        }

        // 进入我的模板
        fun myModel() {
            // A tap within 1000 ms of the previous one is ignored and also restarts the window.
            // Only accepted taps open the page and record the statistics.
            if (System.currentTimeMillis() - clickTime < 1000) {
                clickTime = System.currentTimeMillis()
                return
            }
            ARouter.getInstance()
                .build("/TemplateModule/historyTemplateActivity")
                .withInt("pageNow", 0)
                .navigation()
            clickTime = System.currentTimeMillis()
            // 点击我的模板
            BuriedPointUtils.cloudTemplate(
                "cloud_template_enter",
                "enter_from_new_my_template"
            )
            BuriedPointUtils.homeToMyTemplate()
        }

        // 推荐模版列表
        fun recommendedConsumables() {
            ARouter.getInstance().build("/TemplateModule/recommendMold")
                .withBoolean("recommendedConsumables", true)
                .withParcelable("moldData", App.recommendTemplate.value)
                .navigation()
        }

        // 使用说明
        fun help() {
            if (System.currentTimeMillis() - clickTime < 1000) {
                clickTime = System.currentTimeMillis()
                return
            }
            // Only the first tutorial entry is dispatched, and only when the returned list is
            // non-empty.
            GuideUtils.getTutorialUrl(requireActivity()) {
                if (it.dataList.isNotEmpty()) {
                    val userInfo = App.userEntity.value
                    BannerDispatchHelper.dispatch(
                        userInfo?.userId ?: "",
                        it.dataList[0],
                        it.name
                    )
                }
            }
            clickTime = System.currentTimeMillis()
            BuriedPointUtils.mineUseIntroduce()
        }

        // 图片打印
        fun imagePrint() {
            ARouter.getInstance().build("/EvteRen/ImgPrintActivity")
                .navigation()
        }
    }

    private fun showRfidGuide() {
        // Runs only while the consumables panel is visible and the guide has not been marked
        // shown. The flag is set only when the guide is dismissed, so a guide that is never
        // dismissed can appear again.
        if (mBinding.homeLlConsumables.visibility == View.VISIBLE &&
            !SPUtils.getInstance().getBoolean("showRfidTemplateGuide", false)
        ) {
            // 显示rfid新手引导
            mBinding.homeLlConsumablesContent.postDelayed({
                val topActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity()
                // After 500 ms the guide is shown only if HomeActivity is on top and the home tab
                // is selected. The layer is kept in guideDialog so the recommendation observer can
                // dismiss it.
                if (topActivity != null && topActivity is HomeActivity) {
                    // 只有首页时的执行引导
                    val currItem = viewModel.selectTab.value
                    val isCurItemHome = currItem == 0
                    if (!isCurItemHome) return@postDelayed
                    guideDialog = GuideUtils.showGuide(
                        requireContext(),
                        mBinding.homeLlConsumablesContent,
                        R.layout.guide_rfid_template_tip,
                        object : GuideUtils.OnGuideListener {
                            override fun onDismiss() {
                                SPUtils.getInstance().put("showRfidTemplateGuide", true)
                            }
                        }
                    )
                }
            }, 500)

        }
    }

    // 未连接打印机时, 晃动连接状态图标
    fun onMainResume() {
        // The shake runs only when no device is kept and initView has run. It starts 500 ms later
        // in a lifecycle-bound coroutine, and any exception while loading or starting the
        // animation is printed and ignored.
        if (DeviceHelper.getDeviceKeep() == null) {
            if (isInit) {
                scopeLife {
                    delay(500)
                    try {
                        mBinding.evterenIvPrinterConnectStatus.startAnimation(
                            AnimationUtils.loadAnimation(
                                requireContext(),
                                R.anim.shake
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
