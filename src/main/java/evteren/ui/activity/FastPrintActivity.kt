/*
 * Shows the user's quick-print templates in a searchable list and sends one or several of them to
 * a cloud printer or a Bluetooth-connected printer. fastVM.getFastPrintData loads the templates
 * into fastVM.list. The list observer reapplies the saved default selection, reapplies the search
 * filter, feeds the RecyclerView and recomputes the bottom-bar flags through changeSelectItems.
 * The isSelect and printCount fields of the shared TemplateNet objects are changed in place by row
 * clicks, the mode switches and the observers, and every path reads them back. Single prints go
 * through FastPrintFactory; batch prints go through bluetoothPrint, which needs the service
 * binders bound in onResume.
 */
package evteren.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.EditorPanel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UnitConvertUtils.convertMmToInch
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.ActivityUtils.hideHmLoading
import com.allavio.provider.utils.ActivityUtils.showTip
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.widget.VipTipDialog
import com.allavio.template.event.FastPrintListChangeEvent
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import com.allavio.template.utils.ShowTypeUtils
import github.com.st235.swipetoactionlayout.ActionBindHelper
import github.com.st235.swipetoactionlayout.SwipeAction
import github.com.st235.swipetoactionlayout.SwipeMenuListener
import evteren.ui.activity.scan.code.ScanCodeUiState
import evteren.ui.activity.scan.code.ScanCodeViewModel
import evteren.ui.viewmodel.FastPrintUiState
import evteren.ui.viewmodel.FastPrintViewModel
import evteren.ui.widget.CustomBubbleAttachPopup
import evteren.ui.widget.FastPrintListDialog
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EvterenItemFastPrint1Binding
import hprt.com.evteren.databinding.EvterenItemFastPrintBinding
import java.io.Serializable
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter registers the activity under this path string, so other modules open it by path rather
 * than by class.
 */
@Route(path = "/EvteRen/FastPrintActivity")
class FastPrintActivity : BaseActivity(), StatusAction {

    /**
     * Holds the list, the batch and print-type switches, the connection labels and the bottom-bar
     * flags; the layout binds it as BR.vm, so every value posted here redraws bound views.
     */
    private val fastVM by viewModel<FastPrintViewModel>()
    /**
     * bluetoothPrint reads editorPanels, which it fills on the batch path, and editorPanel, which
     * it reads with !!, so editorPanel must already hold a panel before the single-template path
     * runs.
     */
    internal val cloudModel by viewModel<TemplateCloudViewModel>()
    /**
     * Supplies the print-help banner and the template limit count that startObserve writes to
     * SPUtils.
     */
    private val mScanCodeVM by viewModel<ScanCodeViewModel>()
    /**
     * Both binders stay null until their ServiceConnection callbacks run, and calls through them
     * use ?., so any request made before binding completes is silently skipped.
     */
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var deviceBinder: DeviceService.DeviceBinder? = null
    /**
     * Set as soon as bindService is requested; onDestroy unbinds only when it is true.
     */
    private var servicesBound = false
    private var deviceService: DeviceService? = null
    private var templateDownloadHelper: TemplateDownloadHelper? = null

    /**
     * Created on first use in clickSelectList and reused for every later opening.
     */
    private val fastPrintListDialog by lazy {
        FastPrintListDialog(this)
    }

    /**
     * Resolved from the decor view on first access, so the first access has to come after the
     * data-binding layout has been set.
     */
    private val rvFastPrintList by lazy { ViewFindUtils.find<RecyclerView>(window.decorView, R.id.rvFastPrintList) }
    internal val editorPanelContainer by lazy { ViewFindUtils.find<FrameLayout>(window.decorView, R.id.editorPanelContainer) }
    private val templateIvTopShowType by lazy { (ViewFindUtils.find<View>(window.decorView, R.id.template_iv_top_show_type) as ImageView) }
    /**
     * Picks the row layout: 1 uses evteren_item_fast_print, 2 uses evteren_item_fast_print_1. Any
     * other value registers no TemplateNet type in changeRecyclerLayout.
     */
    private var showType = 1
    /**
     * Set by clickPrint just before a single print starts; bluetoothPrint adds the print count to
     * this template when batch mode is off.
     */
    private var currentTemplateNet: TemplateNet? = null

    /**
     * Becomes true only when the user taps resume in an out-of-size or position tip dialog. It is
     * passed to every print call so the printer side can skip the same check.
     */
    private var keepPrintWhenOutOfPaper = false
    /**
     * Marks that a print is waiting for the connection flow started from bluetoothPrint; the
     * callback consumes it once and retries the print.
     */
    private var waitPrint = false
    private val toConnectBluetooth = 1
    /**
     * The layout binds fastVM as vm and a FastPrintClick instance as click, so the layout's click
     * handlers land in the FastPrintClick methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.evteren_activity_fast_print, BR.vm, fastVM)
            .addBindingParam(BR.click, FastPrintClick())
    }

    /**
     * White status bar with dark icons to match the white page top.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true).init()
    }

    /**
     * StatusAction's showLayout and showComplete draw into this view, which the search filter uses
     * for its empty-result state.
     */
    override fun getStatusLayout(): StatusLayout {
        return ViewFindUtils.find(window.decorView, R.id.statusLayout)
    }

    override fun initViewModel() {

    }

    override fun initView() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The saved layout choice is keyed by this class's simple name, the same suffix
        // clickShowType passes to ShowTypeUtils, and defaults to 1.
        showType = SPUtils.getInstance().getInt("template_show_type" + this::class.java.simpleName, 1)
        BuriedPointUtils.mark("soon_print", "click_event", "enter")
        templateDownloadHelper = TemplateDownloadHelper()
        // Starts from the disconnected label. When DeviceHelper.getDeviceKeep() returns a device,
        // its name and connected state are posted; posted values are applied after these direct
        // assignments, so they win.
        fastVM.connect.value = false
        fastVM.deviceName.value = getString(R.string.provider_un_connected)
        DeviceHelper.getDeviceKeep()?.let {
            fastVM.deviceName.postValue(it.effectName)
            fastVM.connect.postValue(true)
        }
        // The region flag is copied only when App.isCN already holds a value.
        App.isCN.value?.let {
            fastVM.isCN().set(it)
        }
        rvFastPrintList.divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.VERTICAL
            includeVisible = true
        }
        // The icon, the adapter setup and an empty model list are in place before startObserve
        // posts the first real list into the adapter.
        templateIvTopShowType.setImageResource(ShowTypeUtils.getShowTypeResTwoState(showType))
        changeRecyclerLayout()
        rvFastPrintList.setModels(mutableListOf())

        val topDivider = ViewFindUtils.find<View>(window.decorView, R.id.topDivider)
        // The divider under the header is shown only while the list can still scroll upward, which
        // means it has been scrolled away from the top.
        rvFastPrintList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                topDivider.visibility =
                    if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
            }
        })
        // Filters the visible rows without changing fastVM.list: an empty query restores the full
        // list and its footer, and any other query keeps the rows whose name or label-size text
        // contains it. The match is case-sensitive.
        ViewFindUtils.find<TextView>(window.decorView, R.id.etTemplateSearch).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s.toString().run {
                        // Returning here keeps the filter code below from running on the full list
                        // that was just restored.
                        if (this.isEmpty()) {
                            rvFastPrintList.setModels(fastVM.list.value)
                            rvFastPrintList.bindingAdapter.addFooter("footer")
                            showComplete()
                            return
                        }
                        // For a query of "40", a template named "Tag 40" matches, and so does one
                        // whose getLabelSizeSearch text contains "40", even if its name does not.
                        val newList = fastVM.list.value?.filter {
                            (it.templateName?.contains(this) == true) || (it.getLabelSizeSearch().contains(this))
                        }
                        // The "footer" string row is the add-label entry, and it is hidden while
                        // results are filtered.
                        rvFastPrintList.bindingAdapter.removeFooter("footer")
                        rvFastPrintList.setModels(newList)
                        // No match shows the search-empty image and message in the status layout,
                        // sized from the normal_420dp and normal_240dp dimens.
                        if (newList?.isEmpty() == true) {
                            this@FastPrintActivity.showLayout(
                                ContextCompat.getDrawable(this@FastPrintActivity, R.drawable.base_bg_search_empty),
                                this@FastPrintActivity.getString(R.string.base_search_empty),
                                this@FastPrintActivity.resources.getDimensionPixelSize(R.dimen.normal_420dp),
                                this@FastPrintActivity.resources.getDimensionPixelSize(R.dimen.normal_240dp),
                                null
                            )
                        } else {
                            showComplete()
                        }
                    }
                }
            }
        )
    }

    /**
     * Both show types use a vertical linear layout and differ only in row layout and binding
     * class. Each call builds a new adapter setup and a new ActionBindHelper, so clickShowType
     * reloads the data afterwards to fill it.
     */
    private fun changeRecyclerLayout() {
        // Tracks the swipe layout of each row by templateId so that opening one row's menu can
        // close the others.
        val actionBindHelper = ActionBindHelper()
        rvFastPrintList.apply {
            when (showType) {
                1 -> {
                    this.linear(RecyclerView.VERTICAL)
                }

                2 -> {
                    this.linear(RecyclerView.VERTICAL)
                }
            }
            setup {
                when (showType) {
                    1 -> {
                        addType<TemplateNet>(R.layout.evteren_item_fast_print)
                    }

                    2 -> addType<TemplateNet>(R.layout.evteren_item_fast_print_1)
                }
                // Rows whose model is a String, here the single "footer" entry, use the footer
                // layout.
                addType<String>(R.layout.evteren_item_footer)
                // Rows are recycled, so every bind rewires the listeners to the model now shown in
                // that row; listeners from a previous bind would otherwise keep writing into an
                // old model.
                onBind {
                    val model = getModel<Any>()
                    if (model is TemplateNet) {
                        if (showType == 2) {
                            getBindingOrNull<EvterenItemFastPrint1Binding>()?.apply {
                                actionBindHelper.bind(model.templateId.toString(), item)
                                item.setMenuListener(object : SwipeMenuListener {
                                    override fun onClosed(view: View) {
                                    }

                                    override fun onOpened(view: View) {
                                        // Opening one swipe menu closes every other tracked row,
                                        // so at most one delete action is visible at a time.
                                        actionBindHelper.closeOtherThan(model.templateId.toString())
                                    }

                                    override fun onFullyOpened(view: View, quickAction: SwipeAction) {
                                    }

                                    override fun onActionClicked(view: View, action: SwipeAction) {
                                    }
                                })
                                // The checkbox area shows whenever batchPrint is true or not yet
                                // set, and is hidden only when it is explicitly false.
                                llCheck.visibility = if (fastVM.batchPrint.value != false) View.VISIBLE else View.GONE
                                (etNum.getTag(R.id.etNum) as? TextWatcher)?.let { etNum.removeTextChangedListener(it) }
                                // The watcher returned by addTextChangedListener is stored in the
                                // view tag so the next bind can remove it before adding its own.
                                etNum.setTag(R.id.etNum, etNum.addTextChangedListener {
                                    // Only typing in a focused field changes the model. Text that
                                    // data binding writes after notifyChange arrives without focus
                                    // and is ignored, which keeps the two from feeding each other.
                                    if (etNum.isFocused) {
                                        // In this layout an emptied field leaves printCount
                                        // unchanged until focus leaves; the other layout resets it
                                        // to 1 at once.
                                        if (it.isNullOrEmpty()) {
                                            return@addTextChangedListener
                                        }
                                        // Digits typed by the user replace the count directly, for
                                        // example "12" gives printCount 12. Text that toInt cannot
                                        // parse, such as a value above Int.MAX_VALUE, throws here.
                                        model.printCount = it.toString().toInt()
                                        model.notifyChange()
                                    }
                                })
                                // Leaving an empty field restores the count to 1, so a row never
                                // keeps a blank copy count.
                                etNum.setOnFocusChangeListener { v, hasFocus ->
                                    if (hasFocus) {

                                    } else {
                                        if (etNum.text.toString().isEmpty()) {
                                            model.printCount = 1
                                            model.notifyChange()
                                        }
                                    }
                                }

                                // The minus button stops at 1 and the plus button has no upper
                                // limit; both pass 10 to clickWithTrigger as its repeat-click
                                // interval.
                                liSub.clickWithTrigger(10) {
                                    if (model.printCount > 1) {
                                        model.printCount--
                                        model.notifyChange()
                                    }
                                }
                                liAdd.clickWithTrigger(10) {
                                    model.printCount++
                                    model.notifyChange()
                                }

                                // Holding a button repeats the same step with the same lower bound
                                // of 1.
                                liSub.setLongClickRepeatListener {
                                    if (model.printCount > 1) {
                                        model.printCount--
                                        model.notifyChange()
                                    }
                                }

                                liAdd.setLongClickRepeatListener {
                                    model.printCount++
                                    model.notifyChange()
                                }
                            }
                        } else {
                            // Show type 1 wires the same listeners to the
                            // EvterenItemFastPrintBinding row.
                            getBindingOrNull<EvterenItemFastPrintBinding>()?.apply {
                                actionBindHelper.bind(model.templateId.toString(), item)
                                item.setMenuListener(object : SwipeMenuListener {
                                    override fun onClosed(view: View) {
                                    }

                                    override fun onOpened(view: View) {
                                        actionBindHelper.closeOtherThan(model.templateId.toString())
                                    }

                                    override fun onFullyOpened(view: View, quickAction: SwipeAction) {
                                    }

                                    override fun onActionClicked(view: View, action: SwipeAction) {
                                    }
                                })
                                llCheck.visibility = if (fastVM.batchPrint.value != false) View.VISIBLE else View.GONE
                                (etNum.getTag(R.id.etNum) as? TextWatcher)?.let { etNum.removeTextChangedListener(it) }
                                etNum.setTag(R.id.etNum, etNum.addTextChangedListener {
                                    if (etNum.isFocused) {
                                        // Here an emptied field resets printCount to 1 immediately
                                        // instead of waiting for focus to leave.
                                        if (it.isNullOrEmpty()) {
                                            model.printCount = 1
                                            model.notifyChange()
                                        } else {
                                            model.printCount = it.toString().toInt()
                                            model.notifyChange()
                                        }
                                    }
                                })
                                etNum.setOnFocusChangeListener { v, hasFocus ->
                                    if (hasFocus) {

                                    } else {
                                        if (etNum.text.toString().isEmpty()) {
                                            model.printCount = 1
                                            model.notifyChange()
                                        }
                                    }
                                }

                                liSub.clickWithTrigger(10) {
                                    if (model.printCount > 1) {
                                        model.printCount--
                                        model.notifyChange()
                                    }
                                }
                                liAdd.clickWithTrigger(10) {
                                    model.printCount++
                                    model.notifyChange()
                                }

                                liSub.setLongClickRepeatListener {
                                    if (model.printCount > 1) {
                                        model.printCount--
                                        model.notifyChange()
                                    }
                                }

                                liAdd.setLongClickRepeatListener {
                                    model.printCount++
                                    model.notifyChange()
                                }
                            }
                        }
                    }

                }
                // Deletes one template on the server through delTag. On success the row is removed
                // from the adapter and the template is dropped from fastVM.list; on failure only
                // the message is shown.
                onClick(R.id.delete) {
                    val model = getModel<TemplateNet>()
                    val delIds = mutableListOf<Int>()
                    model.templateId?.let {
                        delIds.add(it.toInt())
                    }
                    fastVM.delTag(delIds.toIntArray()) { success, msg ->
                        if (success) {
                            // The adapter list can differ from fastVM.list while a search is
                            // active, so the row is looked up there and removal is skipped when it
                            // is not found.
                            val position = rvFastPrintList.mutable.indexOf(model)
                            if (position != -1) {
                                val binding = getBindingOrNull<EvterenItemFastPrintBinding>()
                                // The swipe menu is closed before the row goes away.
                                binding?.item?.close()
                                rvFastPrintList.mutable.removeAt(position)
                                rvFastPrintList.bindingAdapter.notifyItemRemoved(position)
                                // At this point fastVM.list still contains the deleted model,
                                // which is filtered out just below. Re-running the selection rules
                                // on it keeps the summary flags in step when a selected row
                                // disappears.
                                if (model.isSelect) {
                                    changeSelectItems()
                                    checkChangeSelect(fastVM.list.value!!)
                                    fastVM.list.value?.find { it.isSelect }?.notifyChange()
                                }
                            }
                            // Assigning a new filtered list triggers the list observer, which
                            // reapplies the default selection and the search filter.
                            fastVM.list.value = fastVM.list.value?.filter {
                                !(it.templateId == model.templateId)
                            }
                            // A null or empty result is replaced with an empty mutable list, so
                            // observers always receive a non-null list.
                            if (fastVM.list.value.isNullOrEmpty()) {
                                fastVM.list.value = mutableListOf()
                            }
                        } else {
                            Toaster.showShort(msg)
                        }
                    }

                }
                // In batch mode a tap toggles the row freely. In single mode with print type 0
                // every flag is cleared first, so the toggle always ends true; tapping the
                // selected row keeps it selected, and its id is saved as the new default. In
                // single mode with print type 1 the tap changes nothing.
                onClick(R.id.template_tv_template_group) {
                    val model = getModel<TemplateNet>()
                    if (fastVM.batchPrint.value == false) {
                        if (fastVM.printType.value == 0) {
                            fastVM.list.value?.forEach {
                                it.isSelect = false
                            }
                            model.isSelect = !model.isSelect
                            // This saved id is read back by checkChangeSelect,
                            // clickDefaultPrintType and clickPrint.
                            SPUtils.getInstance().put("fast_print_data_print_type_default_template_id", model.templateId)
                            // Posting the same list instance re-runs the list observer so every
                            // row redraws with its new flag.
                            fastVM.list.postValue(fastVM.list.value)
                        }
                    } else {
                        model.isSelect = !model.isSelect
                    }
                    changeSelectItems()
                    model.notifyChange()
                }
                // The footer hands the whole current list to the template picker as JSON, so the
                // picker can start from the templates already in the list.
                onClick(R.id.evteren_add_label) {
                    val json = GsonUtils.toJson(fastVM.list.value)
                    ARouter.getInstance().build("/TemplateModule/consumerActivity")
                        .withString("printFastData", json)
                        .navigation()
                }

            }.addFooter("footer")
        }
    }

    override fun startObserve() {
        // Leaving batch mode with print type 0 reduces the selection to the first selected
        // template, or selects the first template when none is selected. With print type 1 it
        // clears every selection. Entering batch mode keeps the flags as they are. Example: A and
        // B selected in batch, switching to single leaves only A.
        fastVM.batchPrint.observeSticky(this, {
            val list = fastVM.list.value
            if (!it) {
                if (fastVM.printType.value == 0) {
                    val findSelect = list?.firstOrNull { it.isSelect }
                    if (findSelect != null) {
                        val selectTemplateId = findSelect.templateId
                        list.forEach {
                            it.isSelect = it.templateId == selectTemplateId
                        }
                        fastVM.list.postValue(list)
                        // The list has already been posted with the reduced selection, so the
                        // shared post below is skipped.
                        return@observeSticky
                    } else {
                        list?.firstOrNull()?.isSelect = true
                    }
                } else {
                    list?.forEach {
                        it.isSelect = false
                    }
                }
            }
            fastVM.list.postValue(list)
        })
        // The observer is sticky, so it also receives the list that is current when it attaches.
        fastVM.list.observeSticky(this@FastPrintActivity, {
            checkChangeSelect(it)
            // The summary text is the count followed by the item-size string, for example "3" plus
            // base_item_size.
            fastVM.selectItems.postValue("${it.filter { it.isSelect }.size}${getString(R.string.base_item_size)}")
            // The current search text is reapplied on every list update, so data changes do not
            // clear an active filter.
            val textSearch = ViewFindUtils.find<EditText>(window.decorView, R.id.etTemplateSearch).text.toString()
            rvFastPrintList.setModels(
                (if (textSearch.isEmpty()) {
                    it
                } else {
                    it.filter {
                        (it.templateName?.contains(textSearch) == true) || (it.getLabelSizeSearch().contains(textSearch))
                    }
                })
            )
            changeSelectItems()
        })
        // Loading starts only after both list observers are attached, so the first result goes
        // through the selection rules.
        fastVM.getFastPrintData()

        // The help icon asks mScanCodeVM for the help banners, and the uiState observer below
        // dispatches them.
        ViewFindUtils.find<ImageView>(window.decorView, R.id.tvFastPrintHelp).clickWithTrigger {
            mScanCodeVM.getFastPrintHelp()
        }

        //监听打印帮助指南的点击事件
        mScanCodeVM.uiState.observeSticky(this, Observer<ScanCodeUiState> {
            // Only the first banner is dispatched, with an empty user id when no user is signed
            // in.
            if (!it.banners.isNullOrEmpty()) {
                BannerDispatchHelper.dispatch(
                    App.userEntity.value?.userId ?: "",
                    it.banners!![0],
                    it.bannerName ?: ""
                )
            }
            // The state is cleared after handling so the sticky observer does not dispatch the
            // same banner again.
            mScanCodeVM.uiState.clean()
        })

        fastVM.uiState.observeSticky(this@FastPrintActivity, Observer<FastPrintUiState> {
            if (it.errMsg != null) Toaster.showShort(it.errMsg)
        })

        // VIP users get 1000, signed-out users get 10, and other users get the value fetched from
        // the server; the observer below saves whatever count arrives under
        // fast_print_limit_count.
        if (App.userEntity.value != null) {
            if (App.userEntity.value!!.isVip) {
                mScanCodeVM.limitCount.postValue(1000)
            } else {
                mScanCodeVM.getFastPrintTemplateLimit()
            }
        } else {
            mScanCodeVM.limitCount.postValue(10)
        }
        mScanCodeVM.limitCount.observeSticky(this, {
            it?.let { count ->
                SPUtils.getInstance().put("fast_print_limit_count", count)
            }
        })
    }

    /**
     * Binds BluetoothService and DeviceService with BIND_AUTO_CREATE. It returns early only when
     * both binders are already present, so it rebinds whenever either binder is missing.
     */
    private fun bindService() {
        if (bluetoothBinder != null && deviceBinder != null) {
            return
        }
        // The flag is set before the calls so onDestroy unbinds even if the connection callbacks
        // have not arrived yet.
        servicesBound = true
        bindService(Intent(AppUtils.getContext(), BluetoothService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(AppUtils.getContext(), DeviceService::class.java), deviceConnection, Context.BIND_AUTO_CREATE)
    }


    /**
     * Runs in a lifecycle-bound coroutine. In batch mode it checks the selection and the width
     * first and builds one EditorPanel per selected template. It then sends through the cloud
     * printer if one is connected, otherwise through the Bluetooth printer, or it opens the
     * connection flow and retries after connecting.
     */
    internal fun bluetoothPrint(data: PrinterSettingData) {
        scopeLife {
            // Selection is read from the isSelect flags of fastVM.list, not from the rows
            // currently shown.
            var selectItems = fastVM.list.value?.filter { it.isSelect } ?: mutableListOf()
            if (fastVM.batchPrint.value == true) {
                if (selectItems.isEmpty()) {
                    Toaster.showShort(getString(R.string.base_tip_please_select_one))
                    hideHmLoading()
                    return@scopeLife
                }
                // The first selected template that needs the out-of-size tip stops the batch. Its
                // width in dots is the width in mm times dpm, defaulting to 8 dots per mm; a 50 mm
                // template at 8 dpm gives 400.
                if (!keepPrintWhenOutOfPaper) {
                    val itemNeedSendTip = selectItems.firstOrNull {
                        DeviceHelper.needSendOutOfSizeTip(
                            keepPrintWhenOutOfPaper,
                            App.deviceInfo.value, ((it.templateWidth?.toFloatOrNull() ?: 0.0f)
                                * (App.deviceInfo.value?.dpm ?: 8.0f)).toInt()
                        )
                    }
                    if (itemNeedSendTip != null) {
                        // Builds the same kind of intent the print service uses and hands it
                        // straight to onConnectionEventReceive, which shows the resume-or-cancel
                        // dialog.
                        val intent = Intent("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE")
                        val printWidth =
                            App.deviceInfo.value?.printerBean?.printPaperWidth?.toIntOrNull() ?: 0
                        val dpmm = App.deviceInfo.value?.dpm ?: 8.0f
                        // widen the paper width by a 10 mm tolerance
                        val maxWidthPx = if (printWidth > 0) printWidth + (10.0f * dpmm + 0.5).toInt() else 0
                        intent.putExtra(
                            "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE",
                            (if (maxWidthPx > 0) maxWidthPx / dpmm else itemNeedSendTip.templateWidth) as Serializable?
                        )
                        intent.putExtra("ImagePrint", true)
                        onConnectionEventReceive(ConnectionEvent(intent))
                        hideHmLoading()
                        return@scopeLife
                    }
                }
                // Panels are built one after another. Each one is attached to editorPanelContainer
                // and collected for the send calls below.
                val editorPanels = mutableListOf<EditorPanel>()
                selectItems.forEach { net ->
                    changeTemplateNetToEditorPanel(net).apply {
                        val printCopies = this.printCopies
                        // Every copy slot of a panel takes its template's printCount; a template
                        // set to 3 prints three copies.
                        printCopies.indices.forEach { printCopies[it] = net.printCount }
                        editorPanelContainer.addView(this)
                        editorPanels.add(this)
                    }
                }
                // The panel list is stored on cloudModel, where both batch send calls read it.
                cloudModel.editorPanels.value = editorPanels
            }
            // The cloud route takes priority over Bluetooth whenever a cloud printer is connected.
            if (App.haveConnectCloudPrinter()) {
                if (fastVM.batchPrint.value == true) {
                    //多份打印
                    val printCopies = selectItems.map { it.printCount }
                    deviceBinder?.toPrintCloud(
                        this@FastPrintActivity, data.printDirection - 1,
                        cloudModel.editorPanels.value!!, printCopies,
                        keepPrintWhenOutOfPaper,
                        7
                    )
                } else {
                    // The scale ratio uses the first comma-separated value of the printer's dpi
                    // string, or 203 when there is none.
                    deviceBinder?.toPrintCloud(
                        this@FastPrintActivity, 1, data.printDirection - 1,
                        cloudModel.editorPanel.value!!, calculatePrinterRatioDeviceInPX(
                            App.deviceInfo.value?.printerBean?.dpi?.split(",")?.get(0)?.toInt()
                                ?: 203, cloudModel.editorPanel.value!!.attribute.width,
                            cloudModel.editorPanel.value!!.widthInPx
                        ), keepPrintWhenOutOfPaper,
                        7
                    )
                }
            } else {
                // The Bluetooth route requires a live connection on the Bluetooth binder;
                // otherwise the connection flow is opened instead.
                if (bluetoothBinder?.connectionStatus == true) {
                    cloudModel.editorPanel.value?.takeIf { DeviceHelper.getDeviceKeep() != null }?.let {
                        BuriedPointUtils.printData(
                            7,
                            it.attribute.width,
                            it.attribute.height,
                            DeviceHelper.getDeviceKeep().name ?: "",
                            DeviceHelper.getDeviceKeep().instruct,
                            data.paperType, if (data.printDensity == -1) "不设置" else "${data.printDensity}",
                            "${(data.printDirection - 1) * 90}°", data.printPaperPosition,
                            data.printHorizontalOffset,
                            data.printVerticalOffset, true,
                            1
                        )
                        BuriedPointUtils.printCount(
                            it.width.toInt(),
                            it.height.toInt(),
                            DeviceHelper.getDeviceKeep().name ?: "", 1
                        )
                    }

                    val device = DeviceHelper.getDeviceKeep()
                    // getDeviceKeep() can be null here. The analytics block above is skipped in
                    // that case.
                    if (device == null) {
                        Toaster.showShort(R.string.print_printer_un_connection)
                        hideHmLoading()
                        return@scopeLife
                    }
                    // A device whose instruction set does not pass checkInstruct cannot be sent
                    // to, so loading is hidden and the print stops.
                    if (!device.checkInstruct()) {
                        Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                        hideHmLoading()
                        return@scopeLife
                    }
                    ActivityUtils.showHmLoading(this@FastPrintActivity)
                    // Paper position is passed zero-based and direction as degrees, so
                    // printDirection 2 becomes 90; paper type 3 sets the boolean flag.
                    if (fastVM.batchPrint.value == true) {
                        val printCopies = selectItems.map { it.printCount }
                        deviceBinder?.toPrint(
                            this@FastPrintActivity,
                            data.printPaperPosition - 1,
                            (data.printDirection - 1) * 90,
                            data.paperType == 3,
                            cloudModel.editorPanels.value!!,
                            printCopies,
                            keepPrintWhenOutOfPaper,
                            7
                        )
                    } else {
                        deviceBinder?.toPrint(
                            this@FastPrintActivity,
                            1,
                            data.printPaperPosition - 1,
                            (data.printDirection - 1) * 90,
                            data.paperType == 3,
                            cloudModel.editorPanel.value!!,
                            calculatePrinterRatioDeviceInPX(
                                DeviceHelper.getDeviceKeep().printerDpi,
                                cloudModel.editorPanel.value!!.attribute.width,
                                cloudModel.editorPanel.value!!.widthInPx
                            ),
                            keepPrintWhenOutOfPaper,
                            7,
                            data.printDensity
                        )
                    }
                    // Batch mode counts one print per selected template id; single mode counts
                    // only the template clickPrint stored last.
                    if (fastVM.batchPrint.value == true) {
                        selectItems.forEach {
                            it.templateId?.let {
                                fastVM.addPrintCount(it)
                            }
                        }
                    } else {
                        currentTemplateNet?.let {
                            it.templateId?.let {
                                fastVM.addPrintCount(it)
                            }
                        }
                    }
                } else {
                    // Opens the connection flow. Its callback retries the print once if a print is
                    // still waiting and device info exists, using the first saved print setting;
                    // otherwise it only hides the loading indicator.
                    ConnectManager.open(
                        this@FastPrintActivity,
                        mutableMapOf(this@FastPrintActivity.localClassName to this@FastPrintActivity.localClassName),
                        2,
                        "",
                        toConnectBluetooth,
                        launcherKey
                    ) {
                        if (waitPrint) {
                            waitPrint = false
                            if (App.deviceInfo.value != null) {
                                bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                            } else {
                                hideHmLoading()
                            }
                        }
                    }
                    waitPrint = true
                }
            }
            // Every print attempt clears the resume flag, so the next print is checked again.
            keepPrintWhenOutOfPaper = false
        }
    }

    /**
     * Downloads the template bytes on the IO dispatcher, parses them into a label with the parser
     * chosen from fileUrl's type, and converts the label to an EditorPanel tied to this activity.
     * The three stages are timed in the log. fileUrl must be non-null or the !! throws.
     */
    internal suspend fun changeTemplateNetToEditorPanel(element: TemplateNet): EditorPanel {
        var start = System.currentTimeMillis()
        val byteString = withIO {
            fetchTemplateBytes(element)
        }
        LogUtils.e("下载时间：${System.currentTimeMillis() - start}")
        start = System.currentTimeMillis()
        val prtLabel =
            TemplateHelper.getInstance().getPrtLabel(byteString, TemplateHelper.getInstance().getFileType(element.fileUrl!!))
        LogUtils.e("解析时间：${System.currentTimeMillis() - start}")
        start = System.currentTimeMillis()
        return (TemplateConvert.getInstance().convertToEditorPanel(this, prtLabel) as EditorPanel).apply {
            LogUtils.e("转换时间：${System.currentTimeMillis() - start}")
            // The converted panel is refreshed before it is returned, so callers receive it ready
            // to add and print.
            refresh()
        }
    }

    /**
     * Runs on the main thread. It mirrors the connection state into fastVM and starts or stops the
     * printer status listener and data filter, but only when the device binder is already bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(connectEvent: ConnectEvent) {
        fastVM.connect.postValue(connectEvent.isConnect)
        // The label shows the printer name when device info is present and the not-connected text
        // otherwise.
        fastVM.deviceName.postValue(App.deviceInfo.value?.printerName ?: getString(R.string.provider_un_connected))
        if (connectEvent.isConnect) {
            deviceBinder?.addPrinterStatusLister()
        } else deviceBinder?.stopPrinterStatusListener()
        deviceBinder?.openDataFilter(connectEvent.isConnect)
    }

    /**
     * Hides loading first, because every result ends the wait, then maps the service's action to a
     * toast or dialog. Actions not listed here are ignored. bluetoothPrint also calls this
     * directly for the out-of-size tip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEventReceive(event: ConnectionEvent) {
        hideHmLoading()
        event.intent?.let {
            when (it.action) {
                "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> NotifyDialog(this)
                    .setNotifyTitle(R.string.base_tip)
                    .setContent(R.string.print_hint_set_paper_type_failed)
                    .showDialog()
                "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> Toaster.showShort(getString(R.string.print_send_failed))
                "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {}
                "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> Toaster.showShort(getString(R.string.print_set_density_fail))
                "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> Toaster.showShort(getString(R.string.print_image_out_of_count))
                "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> Toaster.showShort(getString(R.string.print_send_success))
                "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> GTipDialog(this)
                    .tipTitle(R.string.base_tip)
                    .tipMsg(R.string.print_image_position_error_tips)
                    .cancelText(R.string.base_cancel_printing)
                    .confirmText(R.string.base_resume_printing)
                    .confirmClick {
                        it.dismiss()
                        // The resume flag must be set before re-running bluetoothPrint, so the
                        // repeated attempt skips the check that raised this dialog.
                        keepPrintWhenOutOfPaper = true
                        bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                    }.show()
                "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                    // subtract the 10 mm tolerance added when the tip was raised
                    val maxWidth = it.getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1.0f)
                        .minus(10.0f)
                    // Inch units format the width with a trailing quote mark; otherwise it is
                    // rounded to whole millimetres, for example 48.4 becomes 48mm.
                    val maxWidthInfo = if (App.isInchUnit()) {
                        ("${
                            maxWidth.convertMmToInch()
                        }\"")
                    } else {
                        "${maxWidth.roundToInt()}mm"
                    }
                    val content = if (maxWidth > 0)
                        getString(R.string.print_text_print_max_size_tips_with_value, maxWidthInfo)
                    else
                        getString(R.string.print_text_print_max_size_tips_without_value)
                    GTipDialog(this)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(content)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick {
                            it.dismiss()
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                        }.show()

                }
            }
        }
    }

    /**
     * Compares the current list with the edited one by templateId. Templates that disappeared are
     * deleted on the server and new ones are added. Example: current ids [1,2,3] and new ids
     * [2,3,4] delete 1 and add 4. fastVM.list must be loaded, because it is read with !!.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeListEvent(fastPrintListChangeEvent: FastPrintListChangeEvent) {
        if (fastPrintListChangeEvent.isChange) {
            val delIds = mutableListOf<Int>()
            val originList = fastVM.list.value!!
            val newList = fastPrintListChangeEvent.templateNetList
            val deleteData = originList.filterNot { containData(newList, it) }
            deleteData.forEach {
                it.templateId?.let {
                    delIds.add(it.toInt())
                }
            }
            fastVM.delTag(delIds.toIntArray())
            val addIds = mutableListOf<Int>()
            val addData = newList.filterNot { containData(originList, it) }
            addData.forEach {
                it.templateId?.let {
                    addIds.add(it.toInt())
                }
            }
            fastVM.addFastPrintTag(addIds.toIntArray())
            // The new list starts with no selection, and print type 0 then selects its first
            // template, so single mode always has one selected.
            newList.forEach {
                it.isSelect = false
            }
            if (fastVM.printType.value == 0) {
                newList.firstOrNull()?.isSelect = true
            }
            fastVM.list.postValue(newList)
        }
    }


    /**
     * Linear search by templateId, used on both sides of the list diff.
     */
    private fun containData(list: List<TemplateNet>, data: TemplateNet): Boolean {
        list.forEach {
            if (it.templateId == data.templateId) {
                return true
            }
        }
        return false
    }

    /**
     * The layout calls these methods through the click binding variable.
     */
    inner class FastPrintClick {
        fun back() {
            finish()
        }

        /**
         * Switches to default mode and reselects the saved default template, falling back to the
         * first template when the saved id is no longer in the list. With no saved id it returns
         * after the switch and leaves the flags as they are.
         */
        fun clickDefaultPrintType() {
            fastVM.printType.postValue(0)
            val lastDefaultTemplateId = SPUtils.getInstance().getString("fast_print_data_print_type_default_template_id", null)
            if (lastDefaultTemplateId.isNullOrEmpty()) {
                return
            }
            var isHaveDefaultTemplate = false
            fastVM.list.value?.forEach {
                it.isSelect = it.templateId == lastDefaultTemplateId
                if (it.isSelect) {
                    isHaveDefaultTemplate = true
                }
            }
            if (!isHaveDefaultTemplate) {
                if (fastVM.list.value!!.isNotEmpty()) {
                    fastVM.list.value!![0].isSelect = true
                }
            }
            fastVM.list.postValue(fastVM.list.value)
        }

        /**
         * fast_print_data holds the time of the last print press. A non-VIP user in the CN region
         * who already pressed print today gets the VIP prompt instead of random mode.
         */
        fun clickRandomPrintType() {
            val randomTodayPrintFirstTime = SPUtils.getInstance().getLong("fast_print_data", 0L)
            val todayPrintFirst = TimeUtils.isToday(randomTodayPrintFirstTime)
            if (todayPrintFirst && App.userEntity.value?.isVip != true && App.isCN.value == true) {
                VipTipDialog(this@FastPrintActivity)
                    .tipMsg(getString(R.string.base_tip_upgrade_vip_to_get_more_service))
                    .operation { ARouter.getInstance().build("/UserModule/accountVip").navigation() }
                    .showDialog()
                return
            }
            // Random mode starts with nothing selected, and each row is told to redraw its
            // checkbox.
            fastVM.printType.postValue(1)
            fastVM.list.value?.forEach {
                it.isSelect = false
                it.notifyChange()
            }
        }

        /**
         * Opens the printer connection flow tagged as coming from quick print and records the
         * analytics event.
         */
        fun clickConnectPrinter() {
            ConnectManager.open(
                this@FastPrintActivity, mutableMapOf("connect_from" to "fast_print")
            )
            BuriedPointUtils.connectSelectInFastPrint()
        }

        fun clickPrintSetting() {
            ARouter.getInstance().build("/PrintModule/PrintSettingActivity").navigation(this@FastPrintActivity)
        }

        /**
         * The bubble appears only for the CN region and is anchored above the print-type text.
         */
        fun clickPrintSettingTip() {
            if (App.isCN.value == true) {
                XPopup.Builder(this@FastPrintActivity).atView(findViewById(R.id.print_tv_print_type))
                    .hasShadowBg(true)
                    .offsetY(ConvertUtils.dp2px(6f))
                    .popupPosition(PopupPosition.Top)
                    .asCustom(
                        CustomBubbleAttachPopup(this@FastPrintActivity)
                            .setText(getString(R.string.fast_print_random_vip_one_tip))
                            .setBubbleBgColor(Color.WHITE)
                            .setArrowWidth(ConvertUtils.dp2px(5f))
                            .setArrowHeight(ConvertUtils.dp2px(6f))
                            .setArrowRadius(
                                XPopupUtils.dp2px(
                                    this@FastPrintActivity,
                                    3f
                                )
                            )
                    ).show()
            }
        }

        /**
         * The timestamp is saved before any check, so even a rejected press counts as today's
         * print for clickRandomPrintType.
         */
        fun clickPrint() {
            SPUtils.getInstance().put("fast_print_data", System.currentTimeMillis())
            if (fastVM.batchPrint.value == false) {
                if (fastVM.printType.value == 1) {
                    if (fastVM.list.value.isNullOrEmpty()) {
                        Toaster.showShort(getString(R.string.print_data_is_null))
                        return
                    }
                    // Non-VIP users are moved back to default mode synchronously, so the check on
                    // the saved default id just below already sees type 0.
                    if (!App.isVip()) {
                        fastVM.printType.value = 0
                    }

                    val lastDefaultTemplateId = SPUtils.getInstance()
                        .getString("fast_print_data_print_type_default_template_id", null)
                    if (!lastDefaultTemplateId.isNullOrEmpty()) {
                        if (fastVM.printType.value == 0) {
                            fastVM.list.value?.forEach {
                                it.isSelect = it.templateId == lastDefaultTemplateId
                            }
                        }
                    }
                    // The template is drawn at random from the whole list, whatever selection was
                    // just applied.
                    val selectItem = getRandomData()
                    ActivityUtils.showHmLoading(this@FastPrintActivity)
                    BuriedPointUtils.fastPrintRandomPrint()
                    // currentTemplateNet is set before the print starts, so a later bluetoothPrint
                    // in single mode counts this template.
                    scopeNetLife {
                        currentTemplateNet = selectItem
                        FastPrintFactory.getPrinterDevice(selectItem).print(selectItem, selectItem.printCount)
                    }
                } else {
                    //单份打印
                    val selectItem = fastVM.list.value!!.firstOrNull {
                        it.isSelect
                    }
                    if (selectItem == null) {
                        Toaster.showShort(getString(R.string.base_tip_please_select_one))
                        return
                    }
                    ActivityUtils.showHmLoading(this@FastPrintActivity)
                    BuriedPointUtils.fastPrintDefaultPrint()
                    scopeNetLife {
                        currentTemplateNet = selectItem
                        FastPrintFactory.getPrinterDevice(selectItem).print(selectItem, selectItem.printCount)
                    }
                }
            } else {
                // Batch mode uses the first saved print setting; first() throws if no setting has
                // been saved.
                ActivityUtils.showHmLoading(this@FastPrintActivity)
                BuriedPointUtils.fastPrintBatchPrint()
                bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
            }
        }

        /**
         * random() throws on an empty list, so callers check for an empty list first.
         */
        private fun getRandomData(): TemplateNet {
            return fastVM.list.value!!.random()
        }

        /**
         * Signed-out users are asked to log in first; signed-in users go straight to the template
         * picker.
         */
        fun clickAddTemplate() {
            if (App.userEntity.value == null) {
                ActivityUtils.showConfirm(
                    this@FastPrintActivity,
                    getString(R.string.base_tip),
                    getString(R.string.base_login_get_more_tip)
                ) {
                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                }
            } else {
                ARouter.getInstance().build("/TemplateModule/consumerActivity").navigation()
            }
        }

        /**
         * The selected-list dialog opens only when at least one template is selected, and removing
         * an item there refreshes the summary.
         */
        fun clickSelectList() {
            if (fastVM.list.value?.find { it.isSelect } != null) {
                fastPrintListDialog.addPrintList(fastVM.list.value!!).addRemoveListener {
                    changeSelectItems()
                }.showDialog()
            } else {
                val message = StringUtils.builder(
                    getString(R.string.print_data_is_null), ",",
                    getString(R.string.template_please_select_template)
                )
                this@FastPrintActivity.showTip(message!!)
            }
        }

        /**
         * CN-region non-VIP users get the VIP prompt instead of the switch. The toggle reads
         * batchPrint with !!, so it must already hold a value.
         */
        fun clickPrintMode() {
            if (App.isCn() && !App.isVip()) {
                VipTipDialog(this@FastPrintActivity)
                    .tipMsg(getString(R.string.base_tip_upgrade_vip_to_get_more_service))
                    .operation { ARouter.getInstance().build("/UserModule/accountVip").navigation() }
                    .showDialog()
            } else fastVM.batchPrint.postValue(!fastVM.batchPrint.value!!)
        }

        /**
         * If every template is selected, all are cleared; otherwise all are selected. With 2 of 5
         * selected, a press selects all 5, and a second press clears them.
         */
        fun clickSelectAll() {
            val list = fastVM.list.value
            if (list.isNullOrEmpty()) {
                return
            }
            var selectItems = list.filter { it.isSelect }
            if (selectItems.size == list.size) {
                list.forEach {
                    it.isSelect = false
                }
            } else {
                list.forEach {
                    it.isSelect = true
                }
            }
            fastVM.list.postValue(list)
        }

        /**
         * ShowTypeUtils returns the new show type. The adapter is rebuilt for the new layout, and
         * the data is reloaded so the rebuilt adapter gets its rows.
         */
        fun clickShowType(view: View) {
            this@FastPrintActivity.showType =
                ShowTypeUtils.changeShowTypeTwoState(view as ImageView, showType, this@FastPrintActivity::class.java.simpleName)
            changeRecyclerLayout()
            fastVM.getFastPrintData()
        }
    }

    /**
     * Applies only in default mode with batch off. The saved default id is selected and compared
     * as a string; the first template is selected when no id is saved or the id is not found.
     * Example: saved "12" with ids [5,12] selects 12, and with ids [5,7] selects 5.
     */
    private fun checkChangeSelect(list: List<TemplateNet>) {
        val lastDefaultTemplateId = SPUtils.getInstance().getString("fast_print_data_print_type_default_template_id", null)
        if (fastVM.printType.value == 0) {
            if (fastVM.batchPrint.value == false) {
                if (lastDefaultTemplateId.isNullOrEmpty()) {
                    if (list.isNotEmpty()) {
                        list[0].isSelect = true
                    }
                } else {
                    list.forEach {
                        it.isSelect = it.templateId == lastDefaultTemplateId
                    }
                    val findItem = list.find { it.templateId == lastDefaultTemplateId }
                    if (findItem == null) {
                        if (list.isNotEmpty()) {
                            list[0].isSelect = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes the count text, the size-warning animation flags, the select-all state and
     * whether printing is allowed, all from the isSelect flags in fastVM.list.
     */
    private fun changeSelectItems() {
        fastVM.list.value?.let {
            val selectItems = it.filter { it.isSelect }
            fastVM.selectItems.postValue("${selectItems.size}${getString(R.string.base_item_size)}")
            if (selectItems.size > 1) {
                val firstItem = selectItems[0]
                // Holds the first selected template whose width or height differs from the first
                // one's, and is null when all selected templates share one size.
                val isSameSize =
                    selectItems.find {
                        !(firstItem.templateWidth
                            == it.templateWidth
                            && firstItem.templateHeight == it.templateHeight)
                    }
                // With 40x30, 40x30 and 50x30 selected a mismatch is found and the show animation
                // is posted; it is posted only while the show flag is currently false.
                if (fastVM.showAnimFromBottom.value == false) {
                    if (isSameSize != null) {
                        fastVM.showAnimFromBottom.postValue(true)
                        fastVM.hideAnimFromBottom.postValue(false)
                    }
                }
                if (fastVM.hideAnimFromBottom.value == false) {
                    if (isSameSize == null) {
                        fastVM.hideAnimFromBottom.postValue(true)
                        fastVM.showAnimFromBottom.postValue(false)
                    }
                }
            } else {
                // Zero or one selection always hides the size warning.
                fastVM.hideAnimFromBottom.postValue(true)
                fastVM.showAnimFromBottom.postValue(false)
            }
            // Select-all is true when every template is selected, which also holds for an empty
            // list.
            fastVM.selectAll.postValue(it.size == selectItems.size)
            // Batch mode and default mode need at least one selection to print; random mode can
            // always print.
            if (fastVM.batchPrint.value == true) {
                fastVM.canPrint.postValue(selectItems.isNotEmpty())
            } else {
                if (fastVM.printType.value == 0) {
                    fastVM.canPrint.postValue(selectItems.isNotEmpty())
                } else {
                    fastVM.canPrint.postValue(true)
                }
            }
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The cast assumes BluetoothService returns its BluetoothBinder from onBind.
            bluetoothBinder = service as BluetoothService.BluetoothBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Runs when the service process goes away unexpectedly, so print calls through the
            // binder become no-ops until it reconnects.
            bluetoothBinder = null
        }
    }


    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceBinder = service as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
            deviceService = null
        }
    }


    /**
     * Binds on every resume; bindService returns early only when both binders are already held.
     */
    override fun onResume() {
        super.onResume()
        bindService()
    }

    /**
     * EventBus is unregistered before the services are unbound, so no event handler calls a binder
     * that is being released.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // unbindService throws IllegalArgumentException for a connection that isn't bound.
        // Unbinding is therefore tied to the services having been bound.
        if (servicesBound) {
            unbindService(deviceConnection)
        }
        if (servicesBound) {
            unbindService(serviceConnection)
        }
        LogUtils.e("super.onDestroy()")
        super.onDestroy()
    }


    /**
     * 计算标签相对打印机的比值（标签原始尺寸(px) 转 打印机尺寸(px)）
     * @param printDpi 打印机dpi
     * @param labelWidth 标签宽(mm)
     * @param labelWidthInPx 标签宽(px)
     */
    private fun calculatePrinterRatioDeviceInPX(
        printDpi: Int,
        labelWidth: Float,
        labelWidthInPx: Int
    ): Float {
        // Converts label pixels to printer pixels as dpi times label width in mm, divided by the
        // label pixel width times 25.4 mm per inch. Example: 203 dpi, 50 mm and 400 px give 10150
        // / 10160 ≈ 0.999.
        return printDpi * labelWidth / (labelWidthInPx * 25.4f)
    }
}
