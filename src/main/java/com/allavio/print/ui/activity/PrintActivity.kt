/*
 * Shows a preview of a label taken from an EditorPanel, lets the user adjust copies, data range,
 * page, offsets, paper type, density, direction, paper position and background, and sends the job
 * to a printer through bound services. A sticky PreviewEvent arrives through EventBus once
 * onResume registers the activity, and initEditPanel builds the panel from it. Every change then
 * re-renders through createShowBitmapWithNoLoadView and setShowBitmap, which rotates the bitmap,
 * may draw a print-limit line and shows it in the preview view. The print button either runs the
 * RFID consumable check in readNfcUidAndMileage or a status check task, and both lead to
 * bluetoothPrint, which hands the panel to DeviceService for a Bluetooth or cloud job. Results
 * return as ConnectionEvent intents, and onDestroy posts a DataBackEvent so the caller gets the
 * edited mementos back. currentPage, totalPage, checkRfid and keepPrintWhenOutOfPaper are shared
 * by all these paths.
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.text.InputFilter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.EditorPanel
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.ui.widget.KHeaderBar
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.ui.vm.PrintSettingViewModel
import com.allavio.print.ui.vm.PrintViewModel
import com.allavio.provider.attribute.DensityLevelHolder
import com.allavio.provider.attribute.PaperPositionHolder
import com.allavio.provider.attribute.PrintOrientationHolder
import com.allavio.provider.event.PreviewEvent
import evteren.ui.activity.scan.code.ScanCodeViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import NorneZo.HPRTPrinterHelper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.binding.hindAnimFromTop
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.data.bean.ExcelPrintData
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.SPreferencesUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.base.utils.number.NumberInputFilter
import com.allavio.event.BuriedPointUtils
import com.allavio.print.ui.activity.printselect.SelectDataBottomDialog
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.common.App
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import kotlinx.coroutines.Dispatchers
import android.animation.ValueAnimator
import androidx.core.widget.NestedScrollView
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.print.utils.PaperPositionPrefs
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.GTipDialog
import android.graphics.Color
import android.util.Log
import com.blankj.utilcode.util.ConvertUtils
import com.lee.editorpanel.print.PrintItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.utils.PrintSettingUtils
import evteren.ui.widget.CustomBubbleAttachPopup
import utils.ByteUtils
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.StringUtils
import com.allavio.edit.utils.EditorPrefs
import com.allavio.provider.data.database.PrinterSettingData
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs
import com.allavio.base.common.DeviceInfo
import com.allavio.print.event.ShowOpenHistoryEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.utils.TemplateOrigin
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.UnitConvertUtils
import org.json.JSONObject
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.utils.scopeNetLife
import com.allavio.base.data.bean.BatchPrintData
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterSettingEvent
import com.allavio.provider.event.ConnectEvent
import kotlin.math.roundToInt
import NorneZo.bean.RFIDInfo
import com.drake.net.Post
import com.drake.net.utils.withIO
import com.allavio.print.data.protocol.request.data.UidMileageRequest
import com.allavio.print.data.protocol.response.CheckUidMileageResponse
import com.allavio.print.event.RFIDInfoEvent
import com.davemorrissey.labs.subscaleview.ImageSource
import com.lee.editorpanel.Align
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.print.utils.IncrementRule
import com.allavio.print.utils.RFIDUtils
import com.allavio.provider.event.DataBackEvent

/**
 * The ARouter route under which the preview page is opened. The views are looked up once in
 * initView, the view models come from Koin, and three service binders are filled in asynchronously
 * by the ServiceConnection objects.
 */
@Route(path = "/PrintModule/printActivity")
class PrintActivity : BaseActivity() {
    private var beginTime: Long = 0
    private lateinit var tvLabelName: TextView
    private lateinit var ivPreview: SubsamplingScaleImageView
    /**
     * Shows the connected printer's name, or the not-connected text. isSelected is true exactly
     * when a device is known, so the layout can style the two states differently.
     */
    private var tvPrintStatus: TextView? = null
    private lateinit var ivPrintStatus: ImageView
    /**
     * The panel holding the label graphics. It is both the source of every preview bitmap and the
     * object that DeviceService prints from.
     */
    internal lateinit var editorPanel: EditorPanel
    private lateinit var tvPrintCopies: TextView
    private lateinit var ivPrintCopiesTip: ImageView
    private lateinit var lbAddCopies: LongClickImageView
    private lateinit var lbDecCopies: LongClickImageView
    private lateinit var llPrintCopies: LinearLayout
    private lateinit var llPrintRange: LinearLayout
    private lateinit var llPrintRangeContent: LinearLayout
    private lateinit var tvPrintRange: TextView
    private lateinit var ibPrintFirstPage: ImageButton
    private lateinit var ibPrintLastPage: ImageButton
    private lateinit var ibPrintNextPage: ImageButton
    private lateinit var ibPrintPrevPage: ImageButton
    private lateinit var tvHorizontalOffset: TextView
    private lateinit var tvVerticalOffset: TextView
    private lateinit var lbReduceVerticalOffset: LongClickImageView
    private lateinit var lbAddVerticalOffset: LongClickImageView
    private lateinit var lbReduceHorizontalOffset: LongClickImageView
    private lateinit var lbAddHorizontalOffset: LongClickImageView
    private lateinit var bgPaperType: KButtonGroupNew
    private lateinit var bgDensity: KButtonGroupNew
    private lateinit var bgDirection: KButtonGroupNew
    private lateinit var bgPaperPosition: KButtonGroupNew
    private lateinit var swPrintBg: SwitchButton
    /**
     * Set from getBinding() in initView. Code that runs before initView must not touch it.
     */
    internal lateinit var mBinding: PrintActivityPrintBinding
    private lateinit var headerBar: KHeaderBar
    internal lateinit var tvPageNum: TextView

    /**
     * The page shown in the preview, counted from 1. BaseIncrementalGraphical.changePage takes a
     * zero-based index, so callers pass currentPage - 1 or a value derived from it.
     */
    internal var currentPage = 1
    /**
     * The page count shown beside currentPage. It is capped at 99998 whenever a computed count
     * goes above 99999, and checkPageState compares against it.
     */
    internal var totalPage = 1
    /**
     *来源
     */
    private var origin = -1
    /**
     * One dialog instance shared by the copies and offset editors. Each caller reconfigures title,
     * hint, input type and listener before showing it.
     */
    private lateinit var editDialog: EditDialog
    private lateinit var llPrintBackground: LinearLayout
    /**
     * Kept after the sticky event is removed. onPrinterSettingReceive rebuilds the panel from it,
     * the success handler reads its origin, and setPrintBackData returns its mementos.
     */
    private var previewEvent: PreviewEvent? = null
    lateinit var previewEventStr: String
    /**
     * Null until onServiceConnected runs, and again after disconnect or onDestroy. bluetoothPrint
     * treats null as not connected.
     */
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var wifiBinder: WifiService.WifiBinder? = null
    /**
     * Used with ?. everywhere in this class, so print, paper-type and listener calls are silently
     * skipped while the service is not yet bound.
     */
    internal var deviceBinder: DeviceService.DeviceBinder?=null
    /**
     * All four view models come from Koin's viewModel delegate and are created on first access.
     * printVM is also bound into the layout as BR.vm.
     */
    private val printVM by viewModel<PrintViewModel>()
    private val scanCodeVM by viewModel<ScanCodeViewModel>()
    private val connectVM by viewModel<ConnectViewModel>()
    private val printSettingVM by viewModel<PrintSettingViewModel>()

    /**
     * Created in loadData. initEditPanel and bluetoothPrint read this holder, so loadData must run
     * before the first PreviewEvent is handled.
     */
    private lateinit var printOrientationHolder: PrintOrientationHolder
    private var paperPositionHolder: PaperPositionHolder?=null

    private lateinit var densityLevelHolder: DensityLevelHolder
    /**
     * Display strings of the paper positions the printer supports, always ordered left, middle,
     * right. setPaperPosition rebuilds it, and the paper-position button group's adapter reads it
     * directly.
     */
    val paperPositions: MutableList<String> = ArrayList()
    /**
     * The current height of the advanced-settings scroll view while it expands or collapses. It is
     * the start value of the collapse animation.
     */
    private var actualHeight: Int = 0
    /**
     * Set by changeQuality(false), the no-network path of readNfcUidAndMileage, after the printer
     * helper was asked for changingPrintQuality(false). The next print click with network
     * available calls changingPrintQuality(true) and clears it.
     */
    private var haveChangePrintQuality: Boolean = false
    /**
     * Makes the post-success block for PRINT_DATA_SEND_SUCCESS run only once per activity
     * instance.
     */
    private var haveSaveHistory: Boolean = false
    /**
     * Set to true only when the user chooses to resume printing after an out-of-size or
     * position-error dialog. It is passed to the service on the next job and reset at the end of
     * each bluetoothPrint path.
     */
    private var keepPrintWhenOutOfPaper: Boolean = false
    //要显示的bitmap
    private var showBitmap: Bitmap? = null

    /**
     * Filled in readNfcUidAndMileage from the kept device's sn, or an empty string, and sent in
     * the mileage request.
     */
    private lateinit var printerSN: String

    /**
     * Read once in loadData from IUserProvider. It is an empty string when no user info is
     * available.
     */
    private var  userPhone: String? = null

    //输入框过滤器
    private lateinit var inputFilters: Array<InputFilter>

    /**
     * Page count from the PreviewEvent. When it is 0, initEditPanel replaces it with the panel's
     * maxIncreaseGraphicalIndex. A value above 1 turns on the page controls.
     */
    private var increasePrintCount: Int = 0

    //最小滚动视图高度
    private var minScrollViewHeight: Int = 0
    /**
     * Equals minScrollViewHeight plus one item height per visible advanced-setting row. It is
     * measured after layout in initAdvanceSetting.
     */
    private var maxScrollViewHeight: Int = 0

    /**
     * Inflates print_activity_print and binds printVM to the layout's vm variable.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.print_activity_print, BR.vm, printVM)
    }
    var showRfidTipOnce = false
    var showRfidTipMileageOnce = false
    /**
     * True when the connected printer's model, as reported by printVM, has isCheck == 1 and the
     * consumable limit is not disabled. It routes the print button through the RFID mileage check,
     * and it is cleared on disconnect and by showRfidTip.
     */
    var checkRfid = false
    //打印浓度，-1 表示不设置
    var density = 0

    /**
     * setPrintBackData runs first because it needs editorPanel and previewEvent intact. The inner
     * catch keeps a failure there from preventing the unbinding.
     */
    override fun onDestroy() {
        // Cleanup is wrapped so that one failure cannot skip super.onDestroy, and building the
        // returned data has its own wrapper so it cannot skip the unbinding.
        try {

            try {
                setPrintBackData()
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            deviceBinder = null
            bluetoothBinder = null
            wifiBinder = null
            unbindService(serviceConnection)
            unbindService(wifiConnection)
            unbindService(deviceConnection)
            if (editDialog.isShow()) {
                editDialog.dismiss()
            }
            ActivityUtils.hideHmLoading(this)
            // Deletes the preview PNGs that clickPreview writes into this folder, whose names
            // contain "print".
            val externalFilesDir = Utils.getApp().getExternalFilesDir("hprtTemp")
            if (externalFilesDir != null && externalFilesDir.exists()) {
                externalFilesDir.listFiles()?.forEach {
                    if (it.name.contains("print")) {
                        it.deleteOnExit()
                    }
                }
            }
            // Persists the setting once more, so the last offsets, direction and paper choices
            // survive the page closing.
            printSettingVM.savePrintSetting()
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // For origin 12 or 13, with a device still kept, relaunches the "uni-batch-print" page
        // after the page's own cleanup and before super.onDestroy.
        if ((origin == 13 || origin == 12) && DeviceHelper.getDeviceKeep() != null) {
            App.reLaunchUniApp("uni-batch-print")
        }

        super.onDestroy()
    }

    /**
     * The base class's observe hook, used to wire all listeners, observers and service bindings
     * through loadData.
     */
    override fun startObserve() {
        loadData()
    }

    override fun initViewModel() {

    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)          //状态栏颜色
            .statusBarDarkFont(true)
            .init()
        // Clears the flag that checkRfidSize sets to true when the user accepts a label-size
        // change, so a stale true does not carry over from an earlier visit.
        SPUtils.getInstance().put("changePrintLabelSize", false)
        mBinding = getBinding() as PrintActivityPrintBinding
        headerBar = ViewFindUtils.find(window.decorView, R.id.print_view_k_header_bar)
        tvLabelName = ViewFindUtils.find(window.decorView, R.id.print_tv_label_name)
        ivPreview = ViewFindUtils.find(window.decorView, R.id.print_iv_print_preview)
        tvPrintStatus = ViewFindUtils.find(window.decorView, R.id.print_tv_printer_name)
        ivPrintStatus = ViewFindUtils.find(window.decorView, R.id.print_iv_printer_name_next)
        editorPanel = ViewFindUtils.find(window.decorView, R.id.print_ep_to_increment)
        tvPrintCopies = ViewFindUtils.find(window.decorView, R.id.print_tv_print_copies)
        tvPrintCopies.text = this.getString(R.string.print_default_number)
        ivPrintCopiesTip = ViewFindUtils.find(window.decorView, R.id.print_iv_print_copies_tip)
        lbAddCopies = ViewFindUtils.find(window.decorView, R.id.print_lb_add_print_copies)
        lbDecCopies = ViewFindUtils.find(window.decorView, R.id.print_lb_dec_print_copies)
        llPrintCopies = ViewFindUtils.find(window.decorView, R.id.print_ll_print_copies)
        llPrintRange = ViewFindUtils.find(window.decorView, R.id.print_ll_print_range)
        llPrintRangeContent = ViewFindUtils.find(window.decorView, R.id.print_ll_print_range_content)
        tvPrintRange = ViewFindUtils.find(window.decorView, R.id.print_tv_print_range)
        tvHorizontalOffset = ViewFindUtils.find(window.decorView, R.id.print_tv_horizontal_offset)
        lbReduceHorizontalOffset = ViewFindUtils.find(window.decorView, R.id.print_lb_reduce_horizontal_offset)
        lbAddHorizontalOffset = ViewFindUtils.find(window.decorView, R.id.print_lb_add_horizontal_offset)
        tvVerticalOffset = ViewFindUtils.find(window.decorView, R.id.print_tv_vertical_offset)
        lbReduceVerticalOffset = ViewFindUtils.find(window.decorView, R.id.print_lb_reduce_vertical_offset)
        lbAddVerticalOffset = ViewFindUtils.find(window.decorView, R.id.print_lb_add_vertical_offset)
        bgPaperType = ViewFindUtils.find(window.decorView, R.id.print_bg_paper_type)
        bgDensity = ViewFindUtils.find(window.decorView, R.id.print_bg_density)
        bgDirection = ViewFindUtils.find(window.decorView, R.id.print_bg_direction)
        bgPaperPosition = ViewFindUtils.find(window.decorView, R.id.print_bg_paper_position)
        swPrintBg = ViewFindUtils.find(window.decorView, R.id.print_sw_print_bg)
        ibPrintFirstPage = ViewFindUtils.find(window.decorView, R.id.print_ib_first_page)
        ibPrintLastPage = ViewFindUtils.find(window.decorView, R.id.print_ib_last_page)
        ibPrintNextPage = ViewFindUtils.find(window.decorView, R.id.print_ib_next_page)
        ibPrintPrevPage = ViewFindUtils.find(window.decorView, R.id.print_ib_prev_page)
        tvPageNum = ViewFindUtils.find(window.decorView, R.id.print_tv_page_num)
        editDialog = EditDialog(this);
        llPrintBackground = ViewFindUtils.find(window.decorView, R.id.ll_print_background)
        // Loads the stored print setting first, because resetPaperType and resetDensity read
        // paperType and density from printSettingVM.
        printSettingVM.getPrintSetting()
        resetPaperType()
        resetDensity()
    }


    /**
     * Builds the density button labels in one of three ways, then picks the selected button.
     * Non-MT printers start from a copy of printerBean.densitys, so adding "0" does not change the
     * bean. For example, densitys ["2","4"] become ["2","4","0"] and show as "2", "4" and the
     * not-set text. When the printer lists a param with commandValue "203" that has a non-empty
     * hashList, its hashName, hashMap or hashValue, in that order of fallback, replaces all
     * labels.
     */
    private fun resetDensity() {
        val densityNum = mutableListOf<String>()
        // Stays an empty list when no printer bean is known, which leads to the five default
        // values "1" to "4" and "0" below.
        var copyValue = App.deviceInfo.value?.printerBean?.densitys?.toMutableList() ?: mutableListOf()
        val isMTSeries = App.deviceInfo.value?.isMTSeries ?: false
        if (isMTSeries) {
            densityNum.add(getString(R.string.base_density_level_2))
            densityNum.add(getString(R.string.base_density_level_3))
            densityNum.add(getString(R.string.base_density_level_4))
            densityNum.add(getString(R.string.base_text_default))
        } else if (PrintSettingUtils.isTL31W() || PrintSettingUtils.isD25RBT()) {
            densityNum.add("0")
            densityNum.add("1")
            densityNum.add("2")
            densityNum.add("3")
            densityNum.add(getString(R.string.base_text_no_set))
        } else {
            if (copyValue.isEmpty()) {
                copyValue.add("1")
                copyValue.add("2")
                copyValue.add("3")
                copyValue.add("4")
                copyValue.add("0")
            }
            if (!copyValue.contains("0")) {
                copyValue.add("0")
            }

            for (value in copyValue) {
                if (value == "0") {
                    densityNum.add(getString(R.string.base_text_no_set))
                } else {
                    densityNum.add(value)
                }
            }
            App.deviceInfo.value?.printerBean?.params?.find { it.commandValue == "203" }
                ?.apply {
                    val hashList = this.hashList
                    if (hashList.isEmpty()) {
                        return@apply
                    }
                    densityNum.clear()
                    for (value in hashList) {
                        val hashValue = value.hashName ?: (value.hashMap ?: (value.hashValue ?: ""))
                        densityNum.add(hashValue)
                    }
                }
        }

        bgDensity.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = densityNum.size

            override fun getViewText(position: Int): String = densityNum[position]
        }
        // First restores the position stored in printSettingVM. The isPoli and MT branches below
        // may then override it from what the device reports.
        printSettingVM.density.value?.apply {
            bgDensity.setItemPosition(this)
        }
        // Looks for the hashList entry whose hashValue equals the device's density as text. If it
        // finds one, it selects that index and takes the density number at the same index of
        // copyValue. Otherwise it selects the "0" entry and density becomes -1, meaning not set.
        if (App.isPoli()) {
            var deviceDensity = App.deviceInfo.value?.density
            App.deviceInfo.value?.printerBean?.params?.find { it.commandValue == "203" }
                ?.apply {
                    var index = -1
                    hashList.forEachIndexed { i, param ->
                        if (param.hashValue == deviceDensity.toString()) {
                            index = i
                        }
                    }
                    if (index != -1) {
                        bgDensity.setItemPosition(index)
                        density = copyValue[index].toIntOrNull() ?: -1
                    } else {
                        val defaultIndex = copyValue.indexOf("0")
                        bgDensity.setItemPosition(defaultIndex)
                        density = -1
                    }
                }
        } else if (App.deviceInfo.value?.isMTSeries == true) {
            // The MT device reports density 1 to 3, which map to buttons 0 to 2. Any other value,
            // including null, selects button 3, the default button.
            var mtDensity = App.mtPrinterStatus.value?.density
            bgDensity.setItemPosition(
                when (mtDensity) {
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> 3
                }
            )
        }
    }

    /**
     * Builds the paper-type buttons, the three defaults filtered by the printer bean's show flags,
     * and then selects one. The stored printSettingVM.paperType is clamped to the button count and
     * falls back to 0 when it is too large. The device's own paperType then wins and is translated
     * to the view model's code: 0 selects the continuous button and stores 1, 1 selects the
     * blank_paper button and stores 2, and 2 selects the label button and stores 0. The result is
     * saved at once.
     */
    private fun resetPaperType() {
        val paperBtnNum = mutableListOf<String>()
        var label = getString(R.string.base_label_set_label_paper)
        val continuous_paper = getString(R.string.provider_label_set_continuous_paper)
        val blank_paper = getString(R.string.provider_label_set_blank_paper)
        paperBtnNum.add(label)
        paperBtnNum.add(continuous_paper)
        paperBtnNum.add(blank_paper)

        // When the bean is known, the list is rebuilt from scratch. Its order is always label,
        // continuous, blank_paper, minus any types the printer does not show.
        App.deviceInfo.value?.printerBean?.let {
            paperBtnNum.clear()
            if (it.showLabelPaper) {
                paperBtnNum.add(label)
            }
            if (it.showContinuousPaper) {
                paperBtnNum.add(continuous_paper)
            }
            if (it.showBlackMarkPaper) {
                paperBtnNum.add(blank_paper)
            }
        }

        bgPaperType.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = paperBtnNum.size

            override fun getViewText(position: Int): String = paperBtnNum[position]
        }

        printSettingVM.paperType.value?.apply {
            if (bgPaperType.adapter.count > this) {
                bgPaperType.setItemPosition(this)
            } else {
                bgPaperType.setItemPosition(0)
                printSettingVM.paperType.value = 0
            }
        }
        App.deviceInfo.value?.apply {
            when (paperType) {
                0 -> {
                    bgPaperType.setItemPosition(paperBtnNum.indexOf(continuous_paper))
                    printSettingVM.paperType.value = 1
                }
                1 -> {
                    bgPaperType.setItemPosition(paperBtnNum.indexOf(blank_paper))
                    printSettingVM.paperType.value = 2
                }
                2 -> {
                    bgPaperType.setItemPosition(paperBtnNum.indexOf(label))
                    printSettingVM.paperType.value = 0
                }
            }
            //保存打印设置
            printSettingVM.savePrintSetting()
        }
    }
    /**
     * Wires every click, long-press and observer on the page, binds the services, and finally
     * re-posts the device info. It is called once, from startObserve.
     */
    fun loadData() {
        tvPrintCopies.clickWithTrigger {
            clickPrintCopies()
        }

        ivPrintCopiesTip.clickWithTrigger {
            clickPrintCopiesTip()
        }

        ivPreview.clickWithTrigger {
            clickPreview()
        }

        // The copy and offset step buttons pass 10 to clickWithTrigger, while the print button
        // passes 1000 and other views use the default. Holding a step button repeats the same step
        // through setLongClickRepeatListener.
        lbAddCopies.clickWithTrigger(10) {
            printCopiesAdd()
        }

        lbDecCopies.clickWithTrigger(10) {
            printCopiesSub()
        }

        lbAddCopies.setLongClickRepeatListener {
            printCopiesAdd()
        }

        lbDecCopies.setLongClickRepeatListener {
            printCopiesSub()
        }

        tvHorizontalOffset.clickWithTrigger(10) {
            clickHorizontalOffSet()
        }
        tvVerticalOffset.clickWithTrigger(10) {
            clickVerticalOffSet()
        }

        lbReduceHorizontalOffset.clickWithTrigger(10) {
            reduceHorizontalOffset()
        }
        lbReduceHorizontalOffset.setLongClickRepeatListener {
            reduceHorizontalOffset()
        }

        lbReduceVerticalOffset.clickWithTrigger(10) {
            reduceVerticalOffset()
        }
        lbReduceVerticalOffset.setLongClickRepeatListener {
            reduceVerticalOffset()
        }


        lbAddHorizontalOffset.clickWithTrigger(10) {
            incrementHorizontalOffset()
        }
        lbAddHorizontalOffset.setLongClickRepeatListener {
            incrementHorizontalOffset()
        }

        lbAddVerticalOffset.clickWithTrigger(10) {
            incrementVerticalOffset()
        }
        lbAddVerticalOffset.setLongClickRepeatListener {
            incrementVerticalOffset()
        }

        // One dialog instance is created here and reused for every range selection, so it keeps
        // its state between openings.
        val selectDataBottomDialog = SelectDataBottomDialog(this)

        selectDataBottomDialog.setOnSelectDataListener(object :
            SelectDataBottomDialog.OnSelectDataListener {
            override fun sure(
                selectDataBottomDialog: SelectDataBottomDialog,
                data: List<ExcelPrintData>?
            ) {

                // A null or empty selection only shows a toast and leaves the dialog open, so the
                // user can choose again.
                if (data == null || data.isEmpty()) {
                    Toaster.showShort(getString(R.string.base_select_again_tip))
                    return
                }

                selectDataBottomDialog.dismiss()
                if (data.isNotEmpty()) {
                    refreshSelectPrintData(data)
                }

            }

            override fun cancelSoftInput() {
                KeyboardUtils.hideSoftInputByToggle(this@PrintActivity)
            }
        })

        tvPageNum.clickWithTrigger {
            FullScreenDialog.show(object : OnBindView<FullScreenDialog>(R.layout.print_dialog_page_num) {
                override fun onBind(dialog: FullScreenDialog?, v: View?) {
                }
            })
        }

        // The isShow guard keeps repeated taps from reopening the dialog. Each opening reloads it
        // with the panel's current print data and Excel data.
        llPrintRangeContent.clickWithTrigger {
            if (selectDataBottomDialog.isShow) return@clickWithTrigger

            val editorPanel = this@PrintActivity.editorPanel
            val printData = editorPanel.getPrintData()
            selectDataBottomDialog.setSelectData(printData)
            selectDataBottomDialog.setExcelData(editorPanel.getExcelData())
            selectDataBottomDialog.showDataBasePrintCount(editorPanel.haveExcelFileData())
            selectDataBottomDialog.showDialog()
        }

        // Shows the loading overlay, then runs the check on the IO dispatcher. With checkRfid set,
        // it first restores print quality if an earlier no-network read changed it, then reads the
        // consumable's RFID. Otherwise it runs StatusCheckTask.
        mBinding?.printTvBluetoothPrint?.clickWithTrigger(1000) {
            ActivityUtils.showHmLoading(this)
            if (checkRfid) {
                if (NetWorkCheckUtils.isNetworkAvailable(this) && haveChangePrintQuality) {
                    haveChangePrintQuality = false
                    HPRTPrinterHelper.changingPrintQuality(true)
                }
                scopeLife(dispatcher = Dispatchers.IO) {
                    readNfcUidAndMileage()
                }
            } else {
                scopeLife(dispatcher = Dispatchers.IO) {
                    StatusCheckTask(this@PrintActivity).run()
                }
            }
        }

        // These holders must exist before initEditPanel runs, which happens when the sticky
        // PreviewEvent is delivered in onResume.
        densityLevelHolder = DensityLevelHolder(this)
        printOrientationHolder = PrintOrientationHolder(this)
        paperPositionHolder = PaperPositionHolder(this)

        bgPaperType.setOnItemClickListener { s, i ->
          if (App.isPoli()){
              scopeLife {
              }
          }

        }

        // Takes the density from printerBean.densitys at the tapped index, or -1 when the index or
        // number is missing, and remembers the button in "sp_density_position". On MT printers
        // only buttons 0 to 2 send SetDensityTask on the IO dispatcher. Button 3, the default,
        // changes just the view model.
        bgDensity.setOnItemClickListener { s, i ->

            density = App.deviceInfo.value?.printerBean?.densitys?.getOrNull(i)?.toIntOrNull() ?: -1

            SPreferencesUtils.getInstance().putInt("sp_density_position", i)

            if (App.isPoli()) {
                scopeLife {
                }
            } else if (App.deviceInfo.value?.isMTSeries == true) { //MT系列
                printSettingVM.density.value = i
                if (i < 3) {
                    scope(Dispatchers.IO) {
                        SetDensityTask(i).run()
                    }
                }
            }
        }

        printSettingVM.density.value?.let {
            bgDensity.setItemPosition(it)
        }


        // Maps the tapped label back to its position code, because hidden positions shift the
        // button indexes. With loadingPosition "1,2" the list is [mid, right], so tapping right
        // gives i = 1 but stores code 2.
        bgPaperPosition.setOnItemClickListener { s, i ->

            var paperPosition = i
            if (s == getString(R.string.provider_print_position_left)) {
                paperPosition = 0
            } else if (s == getString(R.string.provider_print_position_mid)) {
                paperPosition = 1
            } else if (s == getString(R.string.provider_print_position_right)) {
                paperPosition = 2
            }

            printSettingVM.paperPosition.value = paperPosition
            printSettingVM.savePrintSetting()

            val editorPanel = editorPanel
            createShowBitmapWithNoLoadView(editorPanel)

            SPUtils.getInstance().put("havaChangePrintDirection",true)

        }

        // The direction buttons come straight from the orientation holder's list. Button i stands
        // for direction i + 1 in saveDirection.
        bgDirection.setAdapter(object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int {
                return printOrientationHolder.printOrientations.size
            }

            override fun getViewText(position: Int): String {
                return printOrientationHolder.printOrientations[position]
            }
        })

        bgDirection.setOnItemClickListener { s, i ->
            saveDirection(i)
            val editorPanel = editorPanel
            createShowBitmapWithNoLoadView(editorPanel)
        }


        // Switches the template background in or out of the print and re-renders the preview.
        swPrintBg.setOnCheckedChangeListener { _, b ->
            editorPanel.setPrintBackground(b)
            createShowBitmap(editorPanel)
        }


        userPhone = ARouter.getInstance().navigation(IUserProvider::class.java).readUserInfo()?.telephone ?: ""


        // Binds the Bluetooth, Wi-Fi and device services. onDestroy unbinds all three.
        initReceiverAndroidService()


        inputFilters = arrayOf(NumberInputFilter.create(), NumLengthInputFilter.create())


        // The status text starts from the kept device. The App.deviceInfo observer below later
        // replaces it with printerName.
        val tempDeviceInfo = DeviceHelper.getDeviceKeep()

        tvPrintStatus?.text = tempDeviceInfo?.effectName ?: getString(R.string.provider_un_connected)
        tvPrintStatus?.isSelected = tempDeviceInfo != null

        // Before opening the connect screen, subtracts the saved horizontal and vertical offsets
        // (mm) from every graphic, the inverse of changeViewOffset. Origin 12 or 13 opens the
        // screen with type = 1.
        mBinding?.printLlPrinterName?.clickWithTrigger {

            editorPanel.getGraphics().forEach {

                val startX = UnitHelper.px2mmSecondFloat(it.startX).toFloat() - printSettingData.printHorizontalOffset
                val startY = UnitHelper.px2mmSecondFloat(it.startY).toFloat() - printSettingData.printVerticalOffset
                it.moveTo(UnitHelper.mm2pxFloat(startX),
                    UnitHelper.mm2pxFloat(startY))

            }

            if (previewEvent?.origin == 12 || previewEvent?.origin == 13) {
                ConnectManager.open(this, type = 1)
            } else {
                ConnectManager.open(this)
            }
            BuriedPointUtils.connectSelectInPreview()
        }

        // editorPanel.firstPage() moves the incremental graphics back to their first page, so only
        // the counter is reset here.
        ibPrintFirstPage.clickWithTrigger {
            editorPanel.firstPage()
            currentPage = 1
            createShowBitmapWithNoLoadView(editorPanel)
        }

        // Steps back one page. Moving from page 3 to page 2 passes currentPage - 2 = 1, the
        // zero-based index of page 2.
        ibPrintLastPage.clickWithTrigger {
            if (currentPage > 1) {
                editorPanel.getGraphics().forEach {
                    if (it is BaseIncrementalGraphical) {
                        it.changePage(currentPage - 2)
                    }
                }
                currentPage--

                createShowBitmapWithNoLoadView(editorPanel)
            }
        }

        // Steps forward one page. Moving from page 2 to page 3 passes currentPage = 2, the
        // zero-based index of page 3.
        ibPrintNextPage.clickWithTrigger {
            if (currentPage < totalPage) {
                editorPanel.getGraphics().forEach {
                    if (it is BaseIncrementalGraphical) {
                        it.changePage(currentPage)
                    }
                }
                currentPage++

                createShowBitmapWithNoLoadView(editorPanel)
            }
        }

        // Jumps to the final page, whose zero-based index is totalPage - 1.
        ibPrintPrevPage.clickWithTrigger {
            editorPanel.getGraphics().forEach {
                if (it is BaseIncrementalGraphical) {
                    it.changePage(totalPage - 1)
                }
            }
            currentPage = totalPage
            createShowBitmapWithNoLoadView(editorPanel)
        }

        mBinding?.ivCloseRfidTip?.clickWithTrigger {
            mBinding?.printLlRfidTip?.hindAnimFromTop()
        }

        mBinding?.printDtvAdvancedSetting?.clickWithTrigger {
            scanCodeVM.getPrintParamsSetHelp()
        }

        // The sticky observer toasts errors and successes and recomputes checkRfid from the model
        // list. A success also sends "false" to "tag-batchprint". If the list is non-empty but no
        // model name matches the kept printer, checkRfid keeps its previous value.
        printVM.uiState.observeSticky(this) {

            it.errMsg?.let { errMsg ->
                Toaster.showShort(errMsg)
            }
            it.success?.let { success ->
                Toaster.showShort(success)
                App.sendMsgToUniApp("tag-batchprint", content = false.toString())
            }

            it.printers?.let { printerBeans ->
                if (printerBeans.isNotEmpty()) {

                    val printerName = DeviceHelper.getDeviceKeep()?.printerName

                    printerBeans.forEach { printerBean ->
                        if (printerBean.modelName == printerName && !App.disableConsumablePrintingLimit()) {
                            checkRfid = printerBean.isCheck == 1
                        }
                    }

                } else {
                    checkRfid = false
                }
            }
        }

        // A null recommendation shows the RFID tip. Origin -1 means no PreviewEvent has been
        // handled yet, so nothing else is done. Otherwise the device switches paper type, the
        // paper buttons are rebuilt on the main thread once that finishes, and the label size is
        // compared with the detected consumable.
        App.recommendTemplate.observeSticky(this) { rfidInfo ->

            if (rfidInfo == null) {
                showRfidTip()
                return@observeSticky
            }

            if (origin == -1) {
                LogUtils.e("origin == -1")
                return@observeSticky
            }
            deviceBinder?.changePaperType(rfidInfo) {
                runMain {
                    resetPaperType()
                }
            }

            createShowBitmapWithNoLoadView(editorPanel)

            checkRfidSize(rfidInfo)
        }

        connectVM.uiState.observeSticky(this) { uiState ->

            if (uiState.success != null) {
                Toaster.showShort(uiState.success)
                ActivityUtils.hideHmLoading(this)
            }

        }

        // Each device change rebuilds the advanced-settings rows and paper positions and updates
        // the status text. It then asks printVM for the model list, which recomputes checkRfid, or
        // clears checkRfid when no printer name is known.
        App.deviceInfo.observeSticky(this) {

            initAdvanceSetting()

            setPaperPosition()

            if (null != it && it.printerVendor == 1) {
                resetPaperType()
            }

            tvPrintStatus?.text = if (it == null) getString(R.string.provider_un_connected) else it.printerName
            tvPrintStatus?.isSelected = it != null


            App.deviceInfo.value?.printerName?.let {
                printVM.getModel(it)
            } ?: run {
                checkRfid = false
            }


        }


        // Dispatches the first banner, if any, then cleans the state, so the sticky observer does
        // not dispatch it a second time.
        scanCodeVM.uiState.observeSticky(this) { uiState ->

            //校验扫码是否返回广告
            if (!uiState.banners.isNullOrEmpty()) {
                BannerDispatchHelper.dispatch(
                    App.userEntity.value?.getUserId() ?: "",
                    uiState.banners[0],
                    uiState.bannerName ?: ""
                )
            }

            scanCodeVM.uiState.clean()
        }

        // Re-posts the current device info so that the App.deviceInfo observers registered above
        // run again with it.
        App.deviceInfo.postValue(App.deviceInfo.value)
        connectVM.getCloudPrinterDeviceList()
    }

    /**
     * The three connections only store or clear their binder. The cast fails if the service
     * returns another binder type.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            bluetoothBinder = service as BluetoothService.BluetoothBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothBinder = null
        }
    }

    private val wifiConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            wifiBinder = service as WifiService.WifiBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            wifiBinder = null
        }
    }

    private val deviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceBinder = service as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
        }
    }

    /**
     * The number of visible advanced-setting rows. It starts at 6, loses one for each hidden row
     * in initAdvanceSetting, and is 3 with no device. It sets the expanded height and the
     * animation length.
     */
    private var itemCount = 6


    /**
     * IMAGE_PATH is first computed when the class loads and is recomputed in clickPreview, so each
     * preview writes a new file with a timestamp in its name.
     */
    companion object {
        // 保存打印预览图的本地地址
        var IMAGE_PATH: String
        const val TAG = "com.allavio.print.ui.activity.PrintActivity"

        //预览界面选择设备连接
        private const val TO_CONNECT_BLUETOOTH = 1

        init {

            // If getExternalFilesDir returns null, the string template turns the missing path into
            // the text "null" in front of "/print".
            IMAGE_PATH = Utils.getApp().getExternalFilesDir("hprtTemp")?.absolutePath + "/print" +
                    System.currentTimeMillis() + ".png"
        }
    }

    /**
     * Decides which advanced-setting rows are shown and recomputes the heights for the expand
     * animation. The local density is a 300dp pixel threshold for the preview height, not the
     * print density field. For example, a printer with a single loading position and a single
     * paper type hides two rows, so itemCount drops from 6 to 4.
     */
    private fun initAdvanceSetting() {
        val density = resources.getDimensionPixelSize(R.dimen.normal_300dp)
        itemCount = 6
        mBinding?.llPaperType?.visibility = View.VISIBLE
        mBinding?.llDensity?.visibility = View.VISIBLE
        mBinding?.llPaperPosition?.visibility = View.VISIBLE
        val deviceInfo = App.deviceInfo.value
        deviceInfo?.let { it ->
            it.printerBean?.loadingPosition?.split(",")?.let { paperPos ->
                if (paperPos.size <= 1) {
                    itemCount--
                    if (paperPos.size == 1) {
                        printSettingVM.paperPosition.value = paperPos[0].toInt()
                    } else {
                        printSettingVM.paperPosition.value = 1
                    }
                    printSettingVM.savePrintSetting()
                    mBinding?.llPaperPosition?.visibility = View.GONE
                }
            }
            val paperTypes = it.printerBean?.paperType

            if (paperTypes?.split(",")?.size == 1 || it.printerBean?.isCloudPrinter == true) {
                mBinding?.llPaperType?.visibility = View.GONE
                itemCount--
            }
            when {
                // MT printers always show the density row. Other printers show it only when they
                // have a density setting, are not cloud printers, and either App.isPoli() or
                // App.openSetDensity() is true.
                it.isMTSeries -> {
                    mBinding?.llDensity?.visibility = View.VISIBLE
                }

                it.printerBean?.havePrintDensitySetting == true && it.printerBean?.isCloudPrinter != true -> {
                    mBinding?.llDensity?.visibility = View.VISIBLE
                    if (!App.isPoli() && !App.openSetDensity()) {
                        mBinding?.llDensity?.visibility = View.GONE
                        itemCount--
                    }
                }

                else -> {
                    mBinding?.llDensity?.visibility = View.GONE
                    itemCount--
                }
            }
        } ?: run {
            mBinding?.llPaperType?.visibility = View.GONE
            mBinding?.llDensity?.visibility = View.GONE
            mBinding?.llPaperPosition?.visibility = View.GONE
            itemCount = 3
        }
        val llAdvancedSettingContainer: LinearLayout = findViewById(R.id.print_ll_advanced_setting_container)
        val ivAdvanceSetting: ImageView = findViewById(R.id.print_iv_advanced_setting)
        val nsAdvancedSetting: NestedScrollView = findViewById(R.id.print_ns_advanced_setting)
        val llPrinterContainer: LinearLayout = findViewById(R.id.print_ll_printer_container)

        val itemHeight = resources.getDimensionPixelSize(R.dimen.normal_88dp)

        // A device change while the panel is expanded collapses it at once and resets the arrow,
        // so the measurements below start from the collapsed state.
        if (ivAdvanceSetting.rotation == 0f) {
            llAdvancedSettingContainer.layoutParams.height = itemHeight
        } else {
            actualHeight = maxScrollViewHeight
            llAdvancedSettingContainer.layoutParams.height = itemHeight
            llAdvancedSettingContainer.requestLayout()
            nsAdvancedSetting.layoutParams.height = minScrollViewHeight
            nsAdvancedSetting.requestLayout()
            ivAdvanceSetting.rotation = 0f
        }

        // Measured after layout. For example, with itemCount 4, an item height of 264px and a
        // collapsed scroll view of 500px, the expanded height is 500 + 4 * 264 = 1556px.
        llPrinterContainer.post {
            minScrollViewHeight = nsAdvancedSetting.measuredHeight
            maxScrollViewHeight = minScrollViewHeight + itemCount * itemHeight
            actualHeight = maxScrollViewHeight
        }
        // The arrow's rotation doubles as the expanded flag: 0 is collapsed and 180 is expanded.
        // The animation takes 400ms for more than three rows and 300ms otherwise.
        mBinding?.printLlAdvancedSetting?.clickWithTrigger {
            if (ivAdvanceSetting.rotation == 0f) {
                ivAdvanceSetting.rotation = 180f
                val valueAnimator = ValueAnimator.ofInt(minScrollViewHeight, maxScrollViewHeight)
                valueAnimator.duration = (if (itemCount > 3) 400 else 300).toLong()
                valueAnimator.addUpdateListener { animation ->
                    val animatedValue = animation.animatedValue as Int
                    // When the preview is at most 300dp tall, the scroll view is resized only
                    // while actualHeight still equals the full expanded height, which holds on the
                    // first frame. In every case the inner container grows.
                    if (ivPreview.measuredHeight <= density) {
                        if (minScrollViewHeight + itemCount * itemHeight == actualHeight) {
                            actualHeight = animatedValue
                            nsAdvancedSetting.layoutParams.height = animatedValue
                            nsAdvancedSetting.requestLayout()
                        }
                    } else {
                        nsAdvancedSetting.layoutParams.height = animatedValue
                        nsAdvancedSetting.requestLayout()
                    }

                    // Grows the container by the same amount as the scroll view, starting from one
                    // row. At the maximum it is itemCount * itemHeight + itemHeight.
                    llAdvancedSettingContainer.layoutParams.height =
                        animatedValue - minScrollViewHeight + itemHeight
                    llAdvancedSettingContainer.requestLayout()

                    if (animatedValue == maxScrollViewHeight) {
                        actualHeight = nsAdvancedSetting.measuredHeight
                    }
                }
                valueAnimator.start()
            } else {
                ivAdvanceSetting.rotation = 0f
                // Collapses from whatever height the expand animation left, not from the computed
                // maximum.
                val valueAnimator2 = ValueAnimator.ofInt(actualHeight, minScrollViewHeight)
                valueAnimator2.duration = (if (itemCount > 3) 400 else 300).toLong()
                valueAnimator2.addUpdateListener { valueAnimator ->
                    val intValue = valueAnimator.animatedValue as Int
                    if (intValue <= actualHeight) {
                        nsAdvancedSetting.layoutParams.height = intValue
                        nsAdvancedSetting.requestLayout()
                    }
                    llAdvancedSettingContainer.layoutParams.height =
                        intValue - minScrollViewHeight + itemHeight
                    llAdvancedSettingContainer.requestLayout()
                }
                valueAnimator2.start()
            }
        }
    }

    /**
     * Returns quietly when the detected consumable has the same size as the label. Otherwise
     * confirming the dialog closes the page and sets "changePrintLabelSize" to true, and
     * cancelling sets it to false.
     */
    private fun checkRfidSize(it: RecommendTemplate) {
        if (TemplateHelper.instance.theSameSize(
                it, editorPanel
            )
        ) return
        GTipDialog(this)
            .tipTitle(R.string.base_new_consumables_detected)
            .tipMsg(R.string.base_currunt_rfid_model_change_tip)
            .confirmText(R.string.base_confirm).canceledOnTouchOutside(false)
            .confirmClick { dialog ->
                dialog.dismiss()
                onBackPressedDispatcher.onBackPressed()
                SPUtils.getInstance().put("changePrintLabelSize", true)
            }.cancelText(R.string.base_cancel).cancelClick {
                SPUtils.getInstance().put("changePrintLabelSize", false)
                true
            }.show()
    }

    /**
     * Renders the panel at scale 1.0 and shows the first bitmap. getRedrawBitmap must return at
     * least one non-null bitmap here, or the call throws.
     */
    fun createShowBitmapWithNoLoadView(editorPanel: EditorPanel) {
        val printBitmap = editorPanel.getRedrawBitmap(1.0)[0]
        setShowBitmap(printBitmap!!)
    }

    /**
     * Same rendering as createShowBitmapWithNoLoadView. The background switch uses this one.
     */
    private fun createShowBitmap(editorPanel: EditorPanel) {
        val printBitmap = editorPanel.getRedrawBitmap(1.0)[0]
        setShowBitmap(printBitmap!!)
    }

    /**
     * Button indexes are zero-based while stored directions start at 1, so button 2 is stored as
     * direction 3. The direction goes to the panel attribute, the shared setting and the view
     * model. It is persisted, along with PaperPositionPrefs, only when no template is open.
     */
    private fun saveDirection(position: Int) {
        val attribute = editorPanel.attribute
        attribute.printDirection = position + 1
        editorPanel.setAttribute(attribute)
        printSettingData.printDirection = position + 1
        printSettingVM.direction.value = position + 1
        if (App.openTemplate.value == null) {
            printSettingVM.savePrintSetting()
            PaperPositionPrefs.savePaperPosition(position)
        }
    }
    /**
     * Turns the comma-separated codes into labels while keeping left first, middle second and
     * right last. For "2,0,1": "2" gives [right], "0" is inserted at 0 giving [left, right], and
     * "1" with size 2 is inserted at 1 giving [left, mid, right]. Unknown codes are ignored, and a
     * repeated code adds its label again.
     */
    private fun setPaperPosition() {
        paperPositions.clear()
        val deviceInfo = App.deviceInfo.value
        deviceInfo?.printerBean?.loadingPosition?.split(",")?.forEach {
            when (it) {
                "0" -> {
                    if (paperPositions.isEmpty()) {
                        paperPositions.add(getString(R.string.provider_print_position_left))
                    } else {
                        paperPositions.add(0, getString(R.string.provider_print_position_left))
                    }
                }

                "1" -> {
                    if (paperPositions.isEmpty()) {
                        paperPositions.add(getString(R.string.provider_print_position_mid))
                    } else if (paperPositions.size == 1) {
                        paperPositions.add(getString(R.string.provider_print_position_mid))
                    } else {
                        paperPositions.add(1, getString(R.string.provider_print_position_mid))
                    }
                }

                "2" -> {
                    paperPositions.add(getString(R.string.provider_print_position_right))
                }

                else -> {

                }
            }
        }

        if (paperPositions.isEmpty()) {
            // No usable loading positions reported: offer all three
            paperPositions.add(getString(R.string.provider_print_position_left))
            paperPositions.add(getString(R.string.provider_print_position_mid))
            paperPositions.add(getString(R.string.provider_print_position_right))
        }
        // A single position needs no choice, so the group is hidden.
        if (paperPositions.size == 1) {
            bgPaperPosition.visibility = View.GONE
        } else {
            bgPaperPosition.visibility = View.VISIBLE
        }
        bgPaperPosition.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = paperPositions.size

            override fun getViewText(position: Int): String {
                return paperPositions[position]
            }
        }
        // When the stored position has no button in the list, no selection is changed.
        val currentSelected = when (printSettingVM.paperPosition.value) {
            1 -> getString(R.string.provider_print_position_mid)
            2 -> getString(R.string.provider_print_position_right)
            else -> getString(R.string.provider_print_position_left)
        }
        if (paperPositions.size > 1) {
            paperPositions.forEachIndexed { index, it ->
                if (it == currentSelected) {
                    bgPaperPosition.setItemPosition(index)
                }
            }
        }
    }

    // This file shows part of the PrintActivity class: the paper type and density pickers,
    // the copies tip, the refresh of selected print data, and the printer status read.
    // Used here, declared in other parts:
    //   private val printSettingVM: PrintSettingViewModel
    //   internal fun createShowBitmapWithNoLoadView(editorPanel: EditorPanel)
    //   private fun incrementNumChange(incrementNum: Int)
    //   internal fun checkPageState()
    private fun clickPrintCopiesTip() {
        // A white bubble with the copies tip, drawn with a 5dp by 6dp arrow with 3dp corners.
        val bubbleAttachPopup = CustomBubbleAttachPopup(this)
            .setText(this.getString(R.string.print_increase_copies_tip))
            .setBubbleBgColor(Color.WHITE)
            .setArrowWidth(ConvertUtils.dp2px(5F))
            .setArrowHeight(ConvertUtils.dp2px(6F))
            .setArrowRadius(XPopupUtils.dp2px(this, 3f))
        // Anchors the bubble above the tip icon, 6dp away on both axes, with a shadowed
        // background.
        XPopup.Builder(this)
            .atView(ViewFindUtils.find<View>(window.decorView, R.id.print_iv_print_copies_tip))
            .hasShadowBg(true)
            .offsetY(ConvertUtils.dp2px(6F))
            .offsetX(ConvertUtils.dp2px(6F))
            .popupPosition(PopupPosition.Top)
            .asCustom(bubbleAttachPopup)
            .show()
    }

    /**
     * Row 0 of the selection is the header, and its list gives the print-data keys. Every item is
     * first reset to not printed with 1 copy. Then each selected data row i marks item i under
     * every key. For example, rows [header, r1 selected with count 2, r2 not selected] and keys
     * ["A","B"] print A[1] and B[1] twice each, and skip A[2] and B[2].
     */
    private fun refreshSelectPrintData(it: List<ExcelPrintData>) {
        if (it.isEmpty()) {
            return
        }
        var printData = editorPanel.printData
        printData.forEach {
            it.value.forEach {
                it.isNeedPrint = false
                it.printCopies = 1
            }
        }
        val exThead = it[0]
        val printD = exThead.list
        val size = it.size
        for (i in 0..<size) {
            if (i == 0) {
                continue
            }
            val excelPrintData = it[i]
            if (excelPrintData.select) {
                for (s in printD) {
                    var items = printData[s]
                    // A row index past the end of a key's item list is skipped for that key only.
                    if (i >= (items?.size ?: 0)) {
                        continue
                    }
                    items?.get(i)?.isNeedPrint = true
                    items?.get(i)?.printCopies = excelPrintData.printCount
                }
            }
        }
        editorPanel.changeDataSource()
        // Item 0 of every key is the header, so only indexes from 1 up decide whether everything
        // is selected. The break leaves only the inner loop, but selectAll stays false.
        var selectAll = true
        for (mutableEntry: MutableMap.MutableEntry<String, MutableList<PrintItem>> in printData) {
            for (i in mutableEntry.value.indices) {
                if (i != 0 && !mutableEntry.value[i].isNeedPrint) {
                    selectAll = false
                    break
                }
            }
        }
        currentPage = 1
        totalPage = editorPanel.maxDataSourceIndex
        if (totalPage > 99999) {
            totalPage = 99998
        }

        if (selectAll) {//全选
            tvPrintRange.text = getString(R.string.base_all_data)
        } else {
            // The range text is built from the panel. When it comes back empty, the first-page
            // text is shown instead.
            val printRangeStr = editorPanel.getPrintRangeStr(it.size)
            if (printRangeStr.isNullOrEmpty()) {
                tvPrintRange.text = getString(R.string.print_text_first_page)
            } else {
                tvPrintRange.text = printRangeStr
            }
        }
        tvPageNum.text = getString(R.string.print_page_num, "" + currentPage, "" + totalPage)
        // The page count is applied through incrementNumChange. toPrePage and the re-render then
        // bring the preview in line with the new data source.
        incrementNumChange(totalPage)
        checkPageState()
        editorPanel.toPrePage()
        createShowBitmapWithNoLoadView(editorPanel)
    }

    /**
     * Pauses DeviceService's status polling while it reads the printer status directly. A reply of
     * two bytes or fewer gives null. A negative value is read once more, and if that second read
     * returns null its bytes count as 0, which gives status 0. A value still negative gives null.
     */
    @Throws(Exception::class)
    internal fun getStatus(): PrinterStatus? {
        DeviceService.stopCheckStatus()
        val pstatus = HPRTPrinterHelper.getPrintStatus(1)
        DeviceService.startCheckStatus()
        if (pstatus == null || pstatus.size <= 2) {
            return null
        }
        var pStatus = ByteUtils.bytes2ToInt_l(byteArrayOf(pstatus[0], pstatus[1]), 0)
        if (pStatus < 0) {
            val checkStatus = HPRTPrinterHelper.getPrintStatus(1)
            pStatus = ByteUtils.bytes2ToInt_l(
                byteArrayOf(checkStatus?.get(0) ?: 0.toByte(), checkStatus?.get(1) ?: 0.toByte()),
                0
            )
        }
        if (pStatus < 0) return null
        val status = PrinterStatus(pStatus)
        Log.e("printStatus", "toPrint: $pStatus")
        return status
    }


    override fun onResume() {
        super.onResume()
        // Registering here delivers any pending sticky events, such as PreviewEvent,
        // PrinterSettingEvent and ShowOpenHistoryEvent, to this activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Refreshes the model list so checkRfid matches the printer that is connected now.
        if (App.deviceInfo.value?.printerName != null) {
            printVM.getModel(App.deviceInfo.value?.printerName!!)
        }else{
            //断开连接时，设置checkRfid为false
            checkRfid = false
        }
        if (!EditorPrefs.printPreviewGuideStatus) {
            // Polls every 100ms until the base class reports isCreate. If the page row is still
            // hidden at that point, the guide is not shown.
            scopeLife {
                while (!isCreate) {
                    delay(100)
                }
                // 当前面板还没加载出来时，直接拦截
                if (mBinding?.printLlPage?.visibility == View.GONE) {
                    return@scopeLife
                }
                mBinding?.printLlPage?.let {
                    GuideUtils.showEditInsertGuide(
                        this@PrintActivity,
                        it,
                        R.layout.guide_print_preview_tip,
                        onResumeGuideListener(this@PrintActivity)
                    )
                }
            }
        }
        connectVM.getCloudPrinterList()
        // Runs the RFID check with print = false, which checks the consumable without starting a
        // job.
        if (App.deviceInfo.value != null) {
            readNfcUidAndMileage(false)
        }

        // Plays the paper-direction animation only up to 0.61 of its progress.
        mBinding?.printLavPaperDirection?.run {
            setMaxProgress(0.61f)
            playAnimation()
        }
    }


    override fun onPause() {
        super.onPause()
        // Removes the loading overlay and unregisters. Sticky events posted while the page is
        // paused wait for the next onResume, and non-sticky ConnectEvent and ConnectionEvent posts
        // are not delivered here.
        ActivityUtils.hideHmLoading(this@PrintActivity)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    
    /**
     * Moves every graphic by the saved offsets, going through millimetres. For example, a graphic
     * at 5.0mm with a 0.5 horizontal offset moves to 5.5mm, converted back to pixels with the
     * scale set in initEditPanel.
     */
    private fun changeViewOffset() {
        for (graphical in editorPanel.graphics) {
            var moveToX = UnitHelper.px2mmSecondFloat(graphical.startX)
            var moveToY = UnitHelper.px2mmSecondFloat(graphical.startY)
            graphical.moveTo(
                UnitHelper.mm2pxFloat(moveToX + printSettingData.printHorizontalOffset),
                UnitHelper.mm2pxFloat(moveToY + printSettingData.printVerticalOffset)
            )
        }
        createShowBitmapWithNoLoadView(editorPanel)
    }
    /**
     * Reads element 0 of PrintSettingUtils.printSettingData on every access, so changes made there
     * are seen right away. The list must not be empty.
     */
    private val printSettingData: PrinterSettingData
        get() = PrintSettingUtils.printSettingData[0]

    // The print calls read the current setting through this function form.
    @JvmName("currentPrintSettingData")
    private fun getPrintSettingData() = printSettingData

    /**
     * 预览图片
     */
    private fun clickPreview() {
        // A new timestamped path on every tap. The viewer opens only if the PNG was actually
        // written.
        IMAGE_PATH =
            Utils.getApp().getExternalFilesDir("hprtTemp")?.absolutePath + "/print" + System.currentTimeMillis() + ".png"
        if (com.blankj.utilcode.util.ImageUtils.save(
                showBitmap,
                IMAGE_PATH,
                Bitmap.CompressFormat.PNG
            )
        ) {
            XPopup.Builder(this@PrintActivity)
                .isLightStatusBar(true)
                .asImageViewer(
                    mBinding?.printIvPrintPreviewBg,
                    IMAGE_PATH,
                    false,
                    0,
                    0,
                    0,
                    false,
                    Color.parseColor("#80000000"),
                    SmartGlideImageLoader(R.mipmap.base_icon_image),
                    null
                )
                .show()
        }
    }

    /**
     * 调整竖向偏移量
     */
    private fun clickVerticalOffSet() {
        // The user types the absolute offset, and each graphic moves by the difference from the
        // stored offset. For example, a graphic at 10mm with stored offset 1.0 and input 2.5 moves
        // to 10 - 1.0 + 2.5 = 11.5mm. Input that is not a number or whose magnitude exceeds 10
        // only shows a toast.
        editDialog.setInputContent(tvVerticalOffset.text.toString())
            .setDialogTitle(R.string.print_input_vertical_offset)
            .setInputHint(R.string.print_input_vertical_offset)
            .setUnit(R.string.base_empty_text)
            .setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
                arrayOf<InputFilter>(NumLengthInputFilter.create())
            )
            .setOnCompleteListener { inputContent ->
                if (!TextUtils.isEmpty(inputContent) && StringUtils.isFloat(inputContent)) {
                    val value = inputContent.toFloat()
                    if (abs(value) <= 10f) {
                        for (graphical in editorPanel.graphics) {
                            val move = UnitHelper.px2mmSecondFloat(graphical.startY)
                            val verticalOffsetInitValue = printSettingVM.verticalOffset.value!!.toFloat()
                            val moveToX = graphical.startX
                            val moveToY = UnitHelper.mm2pxFloat(move - verticalOffsetInitValue + value)
                            graphical.moveTo(moveToX, moveToY)
                        }
                        createShowBitmapWithNoLoadView(editorPanel)
                        tvVerticalOffset.text = value.toString()
                        printSettingVM.verticalOffset.postValue(value)
                        printSettingVM.savePrintSetting()
                    } else {
                        Toaster.showShort(R.string.print_vertical_offset_invalid)
                    }
                } else {
                    Toaster.showShort(R.string.print_vertical_offset_invalid)
                }
            }.showDialog()
    }

    /**
     * 调整横向偏移量
     */
    private fun clickHorizontalOffSet() {
        // Same as the vertical editor but on the x axis. A graphic at 20mm with stored offset -1.0
        // and input 0.5 moves to 21.5mm. Values beyond ±10 are refused.
        editDialog.setInputContent(tvHorizontalOffset.text.toString())
            .setDialogTitle(R.string.print_input_horizontal_offset)
            .setInputHint(R.string.print_input_horizontal_offset)
            .setUnit(R.string.base_empty_text)
            .setInputType(
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED,
                arrayOf<InputFilter>(NumLengthInputFilter.create())
            )
            .setOnCompleteListener { inputContent ->
                if (!TextUtils.isEmpty(inputContent) && StringUtils.isFloat(inputContent)) {
                    val value = inputContent.toFloat()
                    if (abs(value) <= 10f) {
                        for (graphical in editorPanel.graphics) {
                            val move = UnitHelper.px2mmSecondFloat(graphical.startX)
                            val horizontalOffsetInitValue = printSettingVM.horizontalOffset.value!!.toFloat()
                            val moveToX = UnitHelper.mm2pxFloat(move - horizontalOffsetInitValue + value)
                            val moveToY = graphical.startY
                            graphical.moveTo(moveToX, moveToY)
                        }
                        createShowBitmapWithNoLoadView(editorPanel)
                        tvHorizontalOffset.text = value.toString()
                        printSettingVM.horizontalOffset.postValue(value)
                        printSettingVM.savePrintSetting()
                    } else {
                        Toaster.showShort(R.string.print_horizontal_offset_invalid)
                    }
                } else {
                    Toaster.showShort(R.string.print_horizontal_offset_invalid)
                }
            }.showDialog()
    }


    //绑定蓝牙、WiFi和设备服务
    private fun initReceiverAndroidService() {
        // BIND_AUTO_CREATE starts each service if needed. The binders arrive later through the
        // connection callbacks, so they can still be null right after these calls.
        bindService(Intent(this, BluetoothService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, WifiService::class.java), wifiConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, DeviceService::class.java), deviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * @Description:    打印页面
     */
    internal fun bluetoothPrint() {
        // With no bitmap yet, this renders one and returns without printing, so the caller must
        // trigger printing again.
        if (showBitmap == null) {
            createShowBitmapWithNoLoadView(editorPanel)
            return
        }
        // Polling is paused for the job. The not-connected and no-network branches restart it
        // before returning.
        DeviceService.stopCheckStatus()
        // The copies count comes from the text field and falls back to 1 when the text is not all
        // digits.
        val printNum = if (TextUtils.isDigitsOnly(tvPrintCopies.text.toString())) {
            tvPrintCopies.text.toString().toInt()
        } else {
            1
        }
        if (!App.haveConnectCloudPrinter()) {  //蓝牙打印
            // A missing or disconnected Bluetooth binder clears the kept device and opens the
            // connect screen with this activity's class name as extra data, instead of printing.
            if (bluetoothBinder == null || !bluetoothBinder!!.connectionStatus) {
                DeviceHelper.setDeviceKeep(null)
                ConnectManager.open(
                    this,
                    mutableMapOf("com.allavio.print.ui.activity.PrintActivity" to "com.allavio.print.ui.activity.PrintActivity")
                )
                DeviceService.startCheckStatus()
                keepPrintWhenOutOfPaper = false
                return
            }
            DeviceHelper.getDeviceKeep()?.let { deviceInfo ->
                if (deviceInfo.printerName.isNullOrEmpty()) {
                    Toaster.showShort(R.string.print_printer_name_is_null)
                    return
                }
                BuriedPointUtils.printData(
                    origin,
                    editorPanel.attribute.width, editorPanel.attribute.height,
                    deviceInfo.printerName ?: "",
                    deviceInfo.instruct,
                    getPrintSettingData().paperType,
                    if (density == -1) "不设置" else density.toString(),
                    printOrientationHolder.getPrintOrientationBySelect(
                        printOrientationHolder.getIndexPrintOrientation(editorPanel.attribute.printDirection)
                    ),
                    getPrintSettingData().printPaperPosition,
                    tvHorizontalOffset.text.toString().toFloat(),
                    tvVerticalOffset.text.toString().toFloat(),
                    editorPanel.isPrintBackground,
                    editorPanel.printCopies.sum()
                )
                BuriedPointUtils.printCount(
                    editorPanel.widthInPx,
                    editorPanel.heightInPx,
                    deviceInfo.printerName ?: "",
                    editorPanel.maxIncreaseGraphicalIndex * printNum
                )
                when (origin) {
                    9 -> {
                        BuriedPointUtils.mineProduceDataPrint(0)
                        BuriedPointUtils.mineProduceDataPrint(1)
                    }
                    10 -> {
                        BuriedPointUtils.mineProduceDataPrint(0)
                        BuriedPointUtils.mineProduceDataPrint(2)
                    }
                    1 -> {
                        BuriedPointUtils.homeTemplatePrintToPrint()
                    }
                }
                // Rewinds the incremental graphics to their first page before the job is handed to
                // the service.
                editorPanel.firstPage()
                realBluetoothPrint(getPrintSettingData().printDirection, printNum)
            } ?: return
            keepPrintWhenOutOfPaper = false
            return
        }
        // Cloud printing needs a network connection. Without one the method restores polling and
        // the loading state and stops.
        if (!NetWorkCheckUtils.isNetworkAvailable(this)) {
            Toaster.showShort(R.string.base_un_connect_net)
            ActivityUtils.hideHmLoading(this)
            DeviceService.startCheckStatus()
            return
        }
        // The cloud job gets the direction as a zero-based value and a scale from the first entry
        // of the printer's comma-separated dpi list, or 203 when that is missing.
        deviceBinder?.toPrintCloud(
            this,
            printNum,
            getPrintSettingData().printDirection - 1,
            editorPanel,
            calculatePrinterRatioDeviceInPX(
                App.deviceInfo.value?.printerBean?.dpi
                    ?.split(",")?.get(0)?.toInt() ?: 203
                ,
                editorPanel.attribute.width,
                editorPanel.widthInPx
            ),
            keepPrintWhenOutOfPaper,
            origin
        )
        keepPrintWhenOutOfPaper = false
    }

    /**
     * Hides the loading overlay, then refuses to print when the kept device's command set fails
     * checkInstruct. The arguments shift the stored codes: paper position 0 to 2 becomes -1 to 1,
     * and direction 1 to 4 becomes a rotation of 0, 90, 180 or 270 degrees. The boolean is true
     * for every paper type except 1.
     */
    private fun realBluetoothPrint(printDegree: Int, copyNum: Int) {
        ActivityUtils.hideHmLoading(this)
        val deviceInfo: DeviceInfo? = DeviceHelper.getDeviceKeep()
        //判断指令
        if (deviceInfo != null) {
            if (!deviceInfo.checkInstruct()) {
                Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                return
            }
            deviceBinder?.toPrint(
                this,
                copyNum,
                getPrintSettingData().printPaperPosition - 1,
                (printDegree - 1) * 90,
                getPrintSettingData().paperType != 1,
                editorPanel,
                calculatePrinterRatioDeviceInPX(
                    deviceInfo.printerDpi,
                    editorPanel.attribute.width,
                    editorPanel.widthInPx
                ),
                keepPrintWhenOutOfPaper,
                origin,
                getPrintSettingData().printDensity
            )
        }
    }

    /**
     * The sticky preview event is stored for later rebuilds and then applied to the panel. A
     * malformed uniAppData JSON string makes initEditPanel throw JSONException.
     */
    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPreviewReceive(previewEvent: PreviewEvent) {
        this.previewEvent = previewEvent
        initEditPanel(previewEvent)
    }

    /**
     * Offers to open print history, choosing the route by the preview's origin. It records
     * "haveShowOpenHistory" and removes the sticky event, so the dialog is not shown again on the
     * next resume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShowOpenHistory(event: ShowOpenHistoryEvent) {
        runMain {
            GTipDialog(this)
                .tipTitle(R.string.base_kind_reminder)
                .tipMsg(R.string.base_open_print_history_tip)
                .confirmText(R.string.base_open_print_history)
                .cancelText(R.string.base_cancel)
                .confirmClick {
                    if (previewEvent?.origin == 12
                        || previewEvent?.origin == 13) {
                        ConnectManager.startUniAppActivity(
                            this@PrintActivity,
                            "",
                            "/TemplateModule/historyTemplateActivity",
                            mutableMapOf("pageNow" to 2)
                        )
                    } else {
                        ARouter.getInstance()
                            .build("/TemplateModule/historyTemplateActivity")
                            .withInt("pageNow", 2)
                            .navigation()
                    }
                    it.dismiss()
                }
                .show()
            SPUtils.getInstance().put("haveShowOpenHistory", true)
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Applies a PreviewEvent to the page: it sets the origin, the size label, the direction and
     * paper position, rebuilds the panel's graphics from the mementos, applies the offsets, and
     * decides between the copies row and the range and page controls. onPrinterSettingReceive
     * calls it again to rebuild after a settings change.
     */
    private fun initEditPanel(previewEvent: PreviewEvent) {
        origin = previewEvent.origin
        val uniApp = previewEvent.uniAppData
        val hasUniAppData = !uniApp.isNullOrEmpty()
        val templateOrigin = TemplateOrigin.getTemplateOrigin(origin)
        BuriedPointUtils.templateTemplateOrigin("$templateOrigin")
        if (origin == 8) {
            BuriedPointUtils.scanCodeMoldPrint(previewEvent.tagAttribute.name)
        }
        // Removed as soon as it is read, so the next EventBus registration in onResume does not
        // rebuild the panel again. The event stays in the previewEvent field.
        EventBus.getDefault().removeStickyEvent(previewEvent)
        increasePrintCount = previewEvent.increasePrintCount
        val attribute = TagAttribute(previewEvent.tagAttribute.getMemento())
        // Origin 13 hides both the copies and background rows, and origin 12 hides only the
        // background row.
        if (origin == 13) {
            llPrintCopies.visibility = View.GONE
            llPrintBackground.visibility = View.GONE
        } else if (origin == 12) {
            llPrintBackground.visibility = View.GONE
        }
        val column = previewEvent.tagAttribute.columnCount
        // Builds the size label in inches or millimetres and appends the column count only when
        // there are two or more columns.
        val text = if (App.isInchUnit()) {
            StringBuilder(
                getString(
                    R.string.base_tip_width_and_height_inch,
                    UnitConvertUtils.convertMmToInch(attribute.width) + "\"",
                    UnitConvertUtils.convertMmToInch(attribute.height) + "\""
                )
            ).append(if (column > 1) " ," + column + getString(R.string.base_column, "") else "")
                .toString()
        } else {
            StringBuilder(
                getString(
                    R.string.base_tip_width_and_height,
                    UnitConvertUtils.round(attribute.width.toString()).toString(),
                    UnitConvertUtils.round(attribute.height.toString()).toString()
                )
            ).append(if (column > 1) " ," + column + getString(R.string.base_column, "") else "")
                .toString()
        }
        tvLabelName.text = text
        // The density level comes from the density button currently selected, which resetDensity
        // set earlier.
        density = densityLevelHolder.getLevelByPosition(bgDensity.currentPosition)
        val gravity = when (printSettingVM.paperPosition.value) {
            1 -> getString(R.string.provider_print_position_mid)
            2 -> getString(R.string.provider_print_position_right)
            else -> getString(R.string.provider_print_position_left)
        }
        if (paperPositions.size > 1)
            paperPositions.forEachIndexed { index, s ->
                if (s == gravity) bgPaperPosition.setItemPosition(index)
            }
        // The stored direction starts at 1. With no stored value it is 0, which gives button index
        // -1.
        attribute.printDirection = printSettingVM.direction.value ?: 0

        bgDirection.setItemPosition(attribute.printDirection - 1)
        // 标模的方向建议
        if (attribute.labelType == 1) {
            // Picks the orientation button whose label has the same number as the recommended
            // direction saved in SPUtils.
            val recommendDirection =
                SPUtils.getInstance().getString("recommend_template_direction")
            printOrientationHolder.printOrientations.forEachIndexed { index, string ->
                if (UnitConvertUtils.getNumber(string) == UnitConvertUtils.getNumber(recommendDirection)) {
                    bgDirection.setItemPosition(index)
                    saveDirection(index)
                }
            }
        }
        // The open template's direction is turned into degrees to match the number in each
        // orientation label: direction 3 becomes (3 - 1) * 90 = 180. This runs after the
        // recommendation above, so on a conflict the template wins.
        App.openTemplate.value?.let {
            printOrientationHolder.printOrientations.forEachIndexed { index, s ->
                if (UnitConvertUtils.getNumber(s) == (it.printDirection - 1) * 90f) {
                    bgDirection.setItemPosition(index)
                    saveDirection(index)
                }
            }
        }
        tvHorizontalOffset.text = printSettingVM.horizontalOffset.value.toString()
        tvVerticalOffset.text = printSettingVM.verticalOffset.value.toString()
        attribute.isPrintBackground = previewEvent.isPrintBackground
        editorPanel?.attribute = attribute
        // Any image type other than 512 is replaced by 1280. The loop over images below applies
        // the same rule to displayMode.
        if (attribute.imageType != 512) {
            editorPanel?.attribute!!.imageType = 1280
        }
        // Sets the millimetre-to-pixel scale from the label width in millimetres and its width in
        // pixels. Every offset move in this class converts through this scale, so it must come
        // before changeViewOffset.
        UnitHelper.init(attribute.width, editorPanel!!.widthInPx)
        // The on-screen preview renders at ratio 1. The real printer ratio is passed with each job
        // through calculatePrinterRatioDeviceInPX.
        Information.setPrinterRatioDeviceInPX(1f)
        // New mementos replace the whole content. The select memento(s) only restore which items
        // are selected.
        if (previewEvent.mementos != null && previewEvent.mementos.isNotEmpty()) {
            editorPanel.clearContent()
            editorPanel.resetByMementos(previewEvent.mementos)
        }
        if (previewEvent.selectMemento != null) {
            editorPanel.resetBySelectMemento(previewEvent.selectMemento)
        }
        if (previewEvent.selectMementos != null) {
            editorPanel.resetBySelectMementos(previewEvent.selectMementos)
        }
        // Status 2 for multiple choice and 1 otherwise, the same mapping setPrintBackData writes
        // into the returned event.
        editorPanel.setStatus(if (previewEvent.isMultipleChoice) 2 else 1)
        editorPanel.setShowType(1)
        val mGraphics = editorPanel.graphics
        // Every incremental graphic saves its content before paging starts.
        for (baseGraphical in mGraphics) {
            if (baseGraphical is BaseIncrementalGraphical) {
                baseGraphical.saveContent()
            }
        }
        val imageCount = mGraphics.indices
        for (i in imageCount) {
            val baseGraphical = mGraphics[i]
            if (baseGraphical is GraphicalImage) {
                if (baseGraphical.displayMode != 512) {
                    (baseGraphical as GraphicalImage).displayMode = 1280
                }
            } else if (baseGraphical is GraphicalTable) {
                (baseGraphical as GraphicalTable).clearSelect()
            }
        }
        //  是否具备模板背景显示能力
        if (editorPanel!!.backgroundImageCache != null) {
            editorPanel!!.resetBackgroundImage()
            editorPanel!!.refresh()
            swPrintBg.isEnabled = true
            swPrintBg.setCheckedNoEvent(attribute.isPrintBackground)
        } else {
            swPrintBg.isEnabled = false
            llPrintBackground.visibility = View.GONE
        }
        // When the event sets a page count, each incremental graphic is reset to page 0 and saves
        // that page's content, so the preview starts on page 1.
        if (increasePrintCount > 0) {
            for (graphic in editorPanel.graphics) {
                if (graphic is BaseIncrementalGraphical) {
                    graphic.setPage(0)
                    graphic.saveContent()
                    graphic.changePage(0)
                }
            }
        }
        editorPanel.setAllDataSource()

        // With canvas images, the selected one is loaded as the background and the offsets are
        // applied after it arrives. Otherwise the offsets are applied at once.
        previewEvent.tagAttribute.canvasList?.let { canvasList ->
            if (canvasList.isNotEmpty()) {
                setCanvasImage(canvasList[previewEvent.tagAttribute.canvasPos])
            } else {
                changeViewOffset()
            }
        } ?: run {
            changeViewOffset()
        }

        // No page count in the event means the panel's own largest increment index is used.
        if (increasePrintCount == 0) {
            increasePrintCount = editorPanel.maxIncreaseGraphicalIndex
        }
        // The copies tip is shown only for labels with incremental content.
        ivPrintCopiesTip.visibility =
            if (editorPanel.haveIncremental()) View.VISIBLE else View.GONE
        // 有excel||有自增编号||有多页打印的情况
        if (editorPanel.haveExcel() || editorPanel.haveIncremental() || increasePrintCount > 1) {
            llPrintCopies.visibility = View.GONE
            llPrintRange.visibility = View.VISIBLE
        } else {
            llPrintCopies.visibility = View.VISIBLE
            llPrintRange.visibility = View.GONE
        }
        // Writes the per-item counts from the uniAppData into the panel, then shows the largest
        // "num" above 1 as the copies value. For nums [1, 3, 2] the field shows 3, and with no num
        // above 1 it shows 1.
        if (hasUniAppData) {
            UniAppManager.updatePrintCounts(uniApp!!, editorPanel)
            // 更新UI上的打印份数显示
            var maxPrintCount = 1
            JSONObject(uniApp).optJSONArray("printArr")?.let { printArr ->
                for (i in 0 until printArr.length()) {
                    printArr.optJSONObject(i)?.let { item ->
                        if (item.has("num")) {
                            val count = item.optInt("num", 1)
                            if (count > 1 && count > maxPrintCount) {
                                maxPrintCount = count
                            }
                        }
                    }
                }
            }
            tvPrintCopies.text = maxPrintCount.toString()
        }
        // Runs last, because it depends on increasePrintCount and on the rows chosen above.
        changePrintPageState()
    }

    /**
     * 打印页
     *
     */
    /**
     * 打印页数状态变化
     */
    private fun changePrintPageState() {
        // With more than one page, the page row is shown and totalPage takes the page count. The
        // 99998 cap and incrementNumChange apply only to Excel or incremental labels. With a
        // single page, the copies row replaces the range row.
        if (increasePrintCount > 1) {
            mBinding?.printLlPage?.visibility = View.VISIBLE
            totalPage = increasePrintCount
            tvPageNum.text = getString(R.string.print_page_num, "" + currentPage, "" + totalPage)
            if (editorPanel.haveExcel() || editorPanel.haveIncremental()) {
                if (totalPage > 99999) {
                    totalPage = 99998
                }
                incrementNumChange(totalPage)
            }
            checkPageState()
        } else {
            mBinding?.printLlPage?.visibility = View.GONE
            llPrintCopies.visibility = View.VISIBLE
            llPrintRange.visibility = View.GONE
        }
    }

    /**
     * Loads the canvas image only when a network connection is available, otherwise it just
     * applies the offsets. The offsets and a refresh run from onResourceReady after Glide delivers
     * the bitmap.
     */
    private fun setCanvasImage(url: String) {
        if (NetWorkCheckUtils.isNetworkAvailable(this)) {
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    editorPanel.setBackgroundCanvasImage(resource)
                    editorPanel.refresh()
                    changeViewOffset()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        } else {
            changeViewOffset()
        }
    }

    /**
     * Directions 2, 3 and 4 rotate the preview by 90, 180 and 270 degrees. Any other value,
     * including 1 and 0, returns it unrotated. A recycled bitmap is replaced by a 1x1 placeholder.
     */
    private fun setBitmapDirection(printOrientation: Int): Bitmap {
        if (showBitmap?.isRecycled == true) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        when (printOrientation) {
            2 -> return com.lee.editorpanel.utils.ImageUtils.rotateBitmap(showBitmap, 90f)
            3 -> return com.lee.editorpanel.utils.ImageUtils.rotateBitmap(showBitmap, 180f)
            4 -> return com.lee.editorpanel.utils.ImageUtils.rotateBitmap(showBitmap, 270f)
        }
        return showBitmap!!
    }

    /**
     * When settings changed, the panel is cleared and rebuilt from the stored preview event, and
     * then moved back to the page that was showing. The switch state is saved first and applied
     * afterwards, because initEditPanel sets the switch from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Throws(JSONException::class)
    fun onPrinterSettingReceive(event: PrinterSettingEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        if (event.haveChange) {
            editorPanel.clearContent()
            val currentSwitchCheck = swPrintBg.isChecked
            previewEvent?.let { self ->
                initEditPanel(self)
            }
            changePrintPageState()
            editorPanel.graphics.forEach {
                if (it is BaseIncrementalGraphical) {
                    it.changePage(currentPage - 1)
                }
            }
            createShowBitmapWithNoLoadView(editorPanel)
            editorPanel.setPrintBackground(currentSwitchCheck)
        }
    }

    /**
     * Updates the printer status text for both outcomes. On connect it starts the status listener
     * and refreshes the model. On disconnect it stops the listener and, only while this page is on
     * top and the connect type is 1, reconnects Wi-Fi. The data filter follows the connection
     * state either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnect(event: ConnectEvent) {
        val deviceKeep = DeviceHelper.getDeviceKeep()
        tvPrintStatus?.text = deviceKeep?.effectName ?: getString(R.string.provider_un_connected)
        tvPrintStatus?.isSelected = deviceKeep != null
        if (event.isConnect) {
            deviceBinder?.addPrinterStatusLister()
            deviceKeep?.printerName?.let { printer ->
                printVM.getModel(printer)
            }
        } else {
            deviceBinder?.stopPrinterStatusListener()
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is PrintActivity) {
                val connectType = event.connectType
                if (connectType == 1) {
                    wifiBinder?.reConnectWifi()
                }
            }
        }
        deviceBinder?.openDataFilter(event.isConnect)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEventReceive(event: ConnectionEvent) {
        // Any recognised service action first removes the loading overlay.
        event.intent?.run {
            action?.let { action ->
                ActivityUtils.hideHmLoading(this@PrintActivity)
                when (action) {
                    "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {
                        Toaster.showShort(getString(R.string.print_image_out_of_count))
                    }
                    "com.allavio.print.ui.service.MSG_CLOUD_PRINT_FAIL" -> {

                    }
                    "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {
                        Toaster.showShort(getString(R.string.print_send_success))
                        // Origin 13 records the batch with its share code and print list, and
                        // origin 12 notifies the uni app. Both return before the block below.
                        previewEvent?.let { preview ->
                            if (preview.origin == 13) {
                                val uniData = preview.uniAppData
                                try {
                                    val bean = GsonUtils.fromJson(uniData, BatchPrintData::class.java)
                                    printVM.addUniAppRecord(bean.share_code, GsonUtils.toJson(bean.printArr))
                                } catch (e: JSONException) {
                                }
                                return
                            }
                            if (preview.origin == 12) {
                                // A running app id equal to this constant sends "tag-print", and
                                // any other id sends "uni-pic-print".
                                if (UniAppManager.runningAppId == "__UNI__XXXXXXX") {
                                    App.sendMsgToUniApp("tag-print")
                                } else {
                                    //UNIPIC打印流程
                                    App.sendMsgToUniApp("uni-pic-print")
                                }
                                return
                            }
                        }
                        // Runs once per page. For origin 4 it updates the cloud template's use
                        // time with the saved "cloudTemplateId". It then sets origin to 2 and
                        // resets the image type to the event's value when that is 512 and to 1280
                        // otherwise.
                        if (!haveSaveHistory) {
                            editorPanel.attribute.imageType = previewEvent?.tagAttribute?.imageType
                                ?: 1280
                            editorPanel.resetBackgroundImage()
                            SPUtils.getInstance().put("KEY_EDIT_SAVE_HISTORY", false)
                            when (previewEvent?.origin) {
                                3, 4, 2, 1 -> {}
                                else -> {}
                            }
                            if (previewEvent?.origin == 4) {
                                scopeNetLife {
                                    val templateId =
                                        SPUtils.getInstance().getString("cloudTemplateId")
                                    printVM.updateCloudTemplateUseTime(templateId)
                                }
                            }
                            origin = 2
                            haveSaveHistory = true
                            val isNative = previewEvent?.tagAttribute?.imageType == 512
                            if (!isNative) {
                                editorPanel.attribute.imageType = 1280
                            }
                            editorPanel.resetBackgroundImage()
                        }
                    }
                    "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                        // The extra carries a size from which 10 is subtracted before it is shown.
                        // For example, 15.4 becomes 5.4 and shows as "5mm" in millimetre mode. A
                        // missing extra defaults to -1, which becomes -11 and selects the message
                        // without a value.
                        var offset = getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f)
                        offset -= 10
                        val msgOffset: String = if (App.isInchUnit()) {
                            "${UnitConvertUtils.convertMmToInch(offset)}\""
                        } else {
                            "${offset.roundToInt()}mm"
                        }
                        val printMaxSizeTips = if (offset > 0) {
                            getString(R.string.print_text_print_max_size_tips_with_value, msgOffset)
                        } else {
                            getString(R.string.print_text_print_max_size_tips_without_value)
                        }
                        GTipDialog(this@PrintActivity)
                            .tipTitle(R.string.base_tip)
                            .tipMsg(printMaxSizeTips)
                            .cancelText(R.string.base_cancel_printing)
                            .confirmText(R.string.base_resume_printing)
                            .confirmClick {
                                // Resuming sets keepPrintWhenOutOfPaper so the next job tells the
                                // service to print anyway, and then restarts printing.
                                it.dismiss()
                                keepPrintWhenOutOfPaper = true
                                bluetoothPrint()
                            }.show()
                    }
                    "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {
                        GTipDialog(this@PrintActivity)
                            .tipTitle(R.string.base_tip)
                            .tipMsg(R.string.print_image_position_error_tips)
                            .cancelText(R.string.base_cancel_printing)
                            .confirmText(R.string.base_resume_printing)
                            .confirmClick {
                                it.dismiss()
                                keepPrintWhenOutOfPaper = true
                                bluetoothPrint()
                            }.show()
                    }
                    "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                        NotifyDialog(this@PrintActivity)
                            .setNotifyTitle(R.string.base_tip)
                            .setContent(R.string.print_hint_set_paper_type_failed)
                            .showDialog()
                    }
                    "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {
                        Toaster.showShort(getString(R.string.print_send_failed))
                    }
                    "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {

                    }
                    "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                        Toaster.showShort(getString(R.string.print_set_density_fail))
                    }
                }
            }
        }
    }

    /**
     * Any successful result restarts printing, through the RFID check when checkRfid is set and
     * directly otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            if (checkRfid) {
                readNfcUidAndMileage()
            } else {
                bluetoothPrint()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    // The consumable's RFID tag as the printer reads it; null when it has none.
    private val rfidInfo: RFIDInfo?
        get() = HPRTPrinterHelper.getRFIDInfo()

    /**
     * 读取uid和剩余里程
     */
    private fun readNfcUidAndMileage(print: Boolean = true) {
        // Does nothing unless checkRfid is set. Status polling is paused only around the RFID
        // read, which runs on IO. A missing reading, a missing uid or mileage, or a mileage of "0"
        // shows the tip and, when printing, calls changeQuality(true). Without a network it calls
        // changeQuality(false) instead. Otherwise it sends the uid, mileage and serial number to
        // the server.
        if (!checkRfid) return
        scopeLife {
            DeviceService.stopCheckStatus()
            val info: RFIDInfo? = withIO {
                rfidInfo
            }
            DeviceService.startCheckStatus()
            if (info == null) {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                showRfidTip()
                if (print) changeQuality(true)
                return@scopeLife
            }
            if (info.uid == null || info.remainMileage == null) {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                showRfidTip()
                if (print) changeQuality(true)
                return@scopeLife
            }
            val uid = info.uid
            val remainMileage = info.remainMileage
            printerSN = DeviceHelper.getDeviceKeep().sn ?: ""
            if (TextUtils.isEmpty(printerSN)) {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                Toaster.showShort("打印机参数获取失败,请检查下网络和打印机状态")
                return@scopeLife
            }
            if (uid == null) {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                showRfidTip()
                if (print) changeQuality(true)
                return@scopeLife
            }
            if (remainMileage == null || remainMileage == "0") {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                //如果读到的里程数为0则提示
                showRfidTip()
                if (print) changeQuality(true)
                return@scopeLife
            }
            if (!NetWorkCheckUtils.isNetworkAvailable(this@PrintActivity)) {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                if (print) changeQuality(false)
                return@scopeLife
            }
            try {
                // The request carries the uid, the remaining mileage and the printer serial number
                // and is signed before it is sent.
                val request = UidMileageRequest()
                request.cn = uid
                request.sc = remainMileage
                request.sn = printerSN
                request.sign()

                val await = Post<String>(
                    "/api/tem.distInterface/distData",
                ) {
                    json(GsonUtils.toJson(request))
                }.await()

                val response = GsonUtils.fromJson(await, CheckUidMileageResponse::class.java)
                if (response != null) {
                    // 200 prints and hides the tip. 501 and 502 show the tip. 500 shows the
                    // server's reason. 503 shows the tip with normal = false. Any other code, or a
                    // null response, does nothing here. Request errors are logged and remove the
                    // loading overlay.
                    when (response.code) {
                        200 -> {
                            if (print) {
                                bluetoothPrint()
                                mBinding?.printLlRfidTip?.hindAnimFromTop()
                            }
                        }
                        501, 502 -> {
                            ActivityUtils.hideHmLoading(this@PrintActivity)
                            showRfidTip()
                            if (print) changeQuality(true)
                        }
                        500 -> {
                            Toaster.showShort(response.reason)
                            ActivityUtils.hideHmLoading(this@PrintActivity)
                        }
                        503 -> {
                            showRfidTip(false)
                            if (print) changeQuality(true)
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e.toString())
                ActivityUtils.hideHmLoading(this@PrintActivity)
            }
        }
    }

    /**
     * The view model changes the offset first. Only when the new value is within ±10 are the
     * graphics moved 0.1mm right, the text updated and the setting saved. For example, 1.0 becomes
     * 1.1 and each graphic moves +0.1mm.
     */
    private fun incrementHorizontalOffset() {
        printSettingVM.addHorizontalOffSet()
        val horizontalOffset = printSettingVM.horizontalOffset.value!!
        if (abs(horizontalOffset) <= 10f) {
            editorPanel.graphics.forEach {
                val mm2pxF = UnitHelper.mm2pxFloat(UnitHelper.px2mmSecondFloat(it.startX) + 0.1f)
                it.moveTo(
                    mm2pxF,
                    it.startY
                )
            }
            createShowBitmapWithNoLoadView(editorPanel)
            tvHorizontalOffset.text = "$horizontalOffset"
            printSettingVM.savePrintSetting()
        }
    }

    /**
     * Same as incrementHorizontalOffset on the y axis: 0.1mm down per step while the new offset
     * stays within ±10.
     */
    private fun incrementVerticalOffset() {
        printSettingVM.addVerticalOffSet()
        val verticalOffset = printSettingVM.verticalOffset.value!!
        if (abs(verticalOffset)  <= 10f) {
            editorPanel.graphics.forEach {
                val unit = UnitHelper.px2mmSecondFloat(it.startY) + 0.1f
                val mm2pxF = UnitHelper.mm2pxFloat(unit)
                it.moveTo(
                    it.startX,
                    mm2pxF
                )
            }
            createShowBitmapWithNoLoadView(editorPanel)
            tvVerticalOffset.text = "$verticalOffset"
            printSettingVM.savePrintSetting()
        }
    }

    /**
     * Moves every graphic 0.1mm left per step while the new offset stays within ±10.
     */
    private fun reduceHorizontalOffset() {
        printSettingVM.subHorizontalOffSet()
        val horizontalOffset = printSettingVM.horizontalOffset.value!!
        if (abs(horizontalOffset)  <= 10f) {
            editorPanel.graphics.forEach {
                val mm2pxF = UnitHelper.mm2pxFloat(UnitHelper.px2mmSecondFloat(it.startX) - 0.1f)
                it.moveTo(
                    mm2pxF,
                    it.startY
                )
            }
            createShowBitmapWithNoLoadView(editorPanel)
            tvHorizontalOffset.text = "$horizontalOffset"
            printSettingVM.savePrintSetting()
        }
    }

    /**
     * Moves every graphic 0.1mm up per step while the new offset stays within ±10.
     */
    private fun reduceVerticalOffset() {
        printSettingVM.subVerticalOffSet()
        val verticalOffset = printSettingVM.verticalOffset.value!!
        if (abs(verticalOffset) <= 10f) {
            editorPanel.graphics.forEach {
                val unit = UnitHelper.px2mmSecondFloat(it.startY) - 0.1f
                val mm2pxF = UnitHelper.mm2pxFloat(unit)
                it.moveTo(
                    it.startX,
                    mm2pxF
                )
            }
            createShowBitmapWithNoLoadView(editorPanel)
            tvVerticalOffset.text = "$verticalOffset"
            printSettingVM.savePrintSetting()
        }
    }

    /**
     * Accepts counts up to 99999, and larger counts only show a toast. If the current page is past
     * the new total, it is clamped. When it is exactly one past, the graphics are also stepped
     * back a page and the preview re-rendered. For example, total 5 to 4 on page 5 calls
     * changePage(3) and shows page 4, while page 7 with total 4 just resets the counter to 4.
     */
    private fun incrementNumChange(incrementNum: Int) {
        if (99999 >= incrementNum) {
            totalPage = incrementNum
            if (currentPage > incrementNum) {
                if (currentPage == incrementNum + 1) {
                    editorPanel.graphics.forEach {
                        if (it is BaseIncrementalGraphical) {
                            it.changePage(currentPage - 2)
                        }
                    }
                    createShowBitmapWithNoLoadView(editorPanel)
                }
                currentPage = totalPage
            }
            tvPageNum.text = getString(R.string.print_page_num, currentPage, totalPage)
            checkPageState()
        } else {
            Toaster.showShort(R.string.print_increment_num_max_999)
        }
    }

    /**
     * Hides the RFID tip when the event or its RFID info carries a model, and only while this page
     * is on top. The event stays sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRFIDUidEvent(event: RFIDInfoEvent) {
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is PrintActivity) {
            if (!event.model.isNullOrEmpty() || !event.rfidInfo?.model.isNullOrEmpty()) {
                mBinding?.printLlRfidTip?.hindAnimFromTop()
            }
        }
    }

    /**
     * Any printer status event received while this page is on top stops the running job and is
     * consumed. Otherwise it stays sticky and is delivered again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPrinterStatus(status: PrinterStatus) {
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is PrintActivity) {
            EventBus.getDefault().removeStickyEvent(status)
            deviceBinder?.stopPrint()
        }
    }

    /**
     * Rejects empty input, input that is not an integer, and zero. Accepted values go through the
     * same cap check as the step buttons.
     */
    private fun clickPrintCopies() {

        editDialog.setInputContent(tvPrintCopies.text.toString())
            .setDialogTitle(R.string.print_input_print_copies)
            .setInputHint(R.string.print_input_print_copies)
            .setUnit(R.string.base_empty_text)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilters)
            .setOnCompleteListener { inputContent ->
                if (TextUtils.isEmpty(inputContent) || !StringUtils.isInteger(inputContent) || inputContent.toInt() == 0) {
                    Toaster.showShort(R.string.print_copies_num_invalid)
                    return@setOnCompleteListener
                }
                printCopiesChange(inputContent.toInt())
            }.showDialog()

    }

    /**
     * IncrementRule decides the step. A field that is not all digits counts as 1.
     */
    private fun printCopiesSub() {
        val printCopies = IncrementRule.sub(if (TextUtils.isDigitsOnly(tvPrintCopies.text.toString())) tvPrintCopies.text.toString().toInt() else 1)
        printCopiesChange(printCopies)
    }

    private fun printCopiesAdd() {
        val printCopies = IncrementRule.add(if (TextUtils.isDigitsOnly(tvPrintCopies.text.toString())) tvPrintCopies.text.toString().toInt() else 1)
        printCopiesChange(printCopies)
    }

    /**
     * The cap is 1024 copies for CPCL printers and 99999 otherwise. A value above the cap leaves
     * the field unchanged and shows the cap in a toast.
     */
    private fun printCopiesChange(printCopies: Int) {
        val maxPrintQuantity = if (DeviceHelper.getDeviceKeep()?.instruct.equals("CPCL", ignoreCase = true)) {
            1024
        } else {
            99999
        }

        if (maxPrintQuantity >= printCopies) {
            tvPrintCopies.text = printCopies.toString()
        } else {
            Toaster.showShort(getString(R.string.print_hint_max_print_number, maxPrintQuantity.toString()))
        }
    }

    /**
     * Rotates the rendered bitmap for the chosen direction, may draw a limit line where the
     * printer can print, then shows it and refreshes the page label. Both direction and
     * printOrientation come from the same view model value.
     */
    fun setShowBitmap(bitmap: Bitmap) {
        showBitmap = bitmap

        val direction = printSettingVM.direction.value ?: 0
        val printOrientation = printSettingVM.direction.value ?: 0

        showBitmap = setBitmapDirection(printOrientation)

        // The usable width is printerHeadWidth divided by the device's dpm and is compared
        // directly with the label width.
        val needShowPrintLimitLine = DeviceHelper.needShowPrintLimitLine()
        if (needShowPrintLimitLine) {
            val deviceInfo = DeviceHelper.getDeviceKeep()
            val printWidth = deviceInfo.printerHeadWidth

            val printWidthCm = printWidth / deviceInfo.dpm

            val attribute = editorPanel.getAttribute()
            var widthC = attribute.width
            var heightC = attribute.height
            var sizeHeight = App.recommendTemplate.value?.sizeHeight?.toFloatOrNull() ?: 0f

            // For directions 2 and 4 the preview is turned, so the label height serves as the
            // width and the longer side as the height. If the recommended template is also turned,
            // the height is the label width and sizeHeight comes from sizeWidth.
            if (direction == 2 || direction == 4) {
                widthC = attribute.height
                heightC = if (attribute.height < attribute.width) attribute.width else attribute.height
                if (App.recommendTemplate.value?.printDirection == 2 || App.recommendTemplate.value?.printDirection == 4) {
                    heightC = attribute.width
                    sizeHeight = App.recommendTemplate.value?.sizeWidth?.toFloatOrNull() ?: 0f
                }
            }
            val lineColor = Color.parseColor("#3F80F5")

            // In the isA200U branch, a label wider than the head gets a right-aligned line at the
            // printable fraction of the width. A narrower one gets a centred line at widthC - 2.
            // For example, widthC 50 on a 500px bitmap gives 500 * 48 / 50 = 480px.
            if (PrintSettingUtils.isA200U()) {
                if (widthC > printWidthCm) {
                    if (App.needRightOffset1()) {
                        showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                            Align.RIGHT,
                            (showBitmap!!.width * printWidthCm / widthC).toInt(),
                            (showBitmap!!.height * sizeHeight / heightC).toInt(),
                            lineColor,
                            0,
                            UnitHelper.mm2pxFloat(-1f).toInt(),
                            UnitHelper.mm2pxFloat(1f).toInt())

                    } else {
                        showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                            Align.RIGHT,
                            (showBitmap!!.width * printWidthCm / widthC).toInt(),
                            (showBitmap!!.height * sizeHeight / heightC).toInt(),
                            lineColor,
                            0,
                            (showBitmap!!.width / widthC).toInt(),
                            (showBitmap!!.width / widthC).toInt())
                    }
                } else {
                    val needRightOffset1 = App.deviceInfo.value?.printerBean?.needRightOffset1 ?: false
                    if (needRightOffset1) {
                        showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                            Align.CENTER,
                            (showBitmap!!.width * (widthC - 2) / widthC).toInt(),
                            (showBitmap!!.height * sizeHeight / heightC).toInt(),
                            lineColor,
                            1)
                    } else {
                        showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                            Align.CENTER,
                            (showBitmap!!.width * (widthC - 2) / widthC).toInt(),
                            (showBitmap!!.height * sizeHeight / heightC).toInt(),
                            lineColor,
                            0)
                    }
                }


            } else {
                // Other printers draw a line only when the label is wider than the head. The paper
                // position code minus 1 picks the alignment: -1 left, 0 centre, 1 right. For
                // example, a 48 wide head, a 60 wide label and a 600px bitmap give a 480px line
                // whose height is scaled by sizeHeight / heightC.
                if (printWidthCm < widthC) {
                    val yOffSize = getPrintSettingData().printPaperPosition - 1
                    when (yOffSize) {
                        -1 -> {
                            //左对齐画线
                            showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                                Align.LEFT,
                                (showBitmap!!.width * printWidthCm / widthC).toInt(),
                                (showBitmap!!.height * sizeHeight / heightC).toInt(),
                                lineColor,
                                0)
                        }
                        0 -> {
                            //居中对齐画线
                            showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                                Align.CENTER,
                                (showBitmap!!.width * printWidthCm / widthC).toInt(),
                                (showBitmap!!.height * sizeHeight / heightC).toInt(),
                                lineColor, 0)
                        }
                        1 -> {
                            //右对齐画线
                            showBitmap = ImageUtils.drawOutSizeLine(showBitmap,
                                Align.RIGHT,
                                (showBitmap!!.width * printWidthCm / widthC).toInt(),
                                (showBitmap!!.height * sizeHeight / heightC).toInt(),
                                lineColor,
                                0)
                        }
                    }
                }
            }
        }

        ivPreview.setImage(ImageSource.bitmap(showBitmap!!))
        tvPageNum.text = getString(R.string.print_page_num, currentPage, totalPage)
        checkPageState()
    }

    /**
     * The first and back buttons need a page before this one, and the forward and final buttons
     * need a page after it. On page 1 of 1 all four are disabled.
     */
    fun checkPageState() {
        ibPrintFirstPage.isEnabled = currentPage > 1
        ibPrintLastPage.isEnabled = currentPage > 1
        ibPrintNextPage.isEnabled = currentPage < totalPage
        ibPrintPrevPage.isEnabled = currentPage < totalPage
    }

    /**
     * 提示耗材打印限制信息
     */
    private fun showRfidTip(normal: Boolean = true) {
        // Only acts while checkRfid is set, a device is connected and the consumable limit is
        // active. Whenever it runs it clears checkRfid and closes the page.
        if (!checkRfid || App.deviceInfo.value == null || App.disableConsumablePrintingLimit()) {
            return
        }
        // Shows the tip, then waits for any RFID write in progress before closing the page.
        scopeLife {
            RfidTipTask(this@PrintActivity, normal).run()
            while (RFIDUtils.isAddingRfid()) {
                delay(100L)
            }
            checkRfid = false
            finish()
        }
    }

    //修改打印质量
    private fun changeQuality(notNetWork: Boolean) {
        // After 300ms it pauses polling and asks the printer helper for
        // changingPrintQuality(false). If that succeeds it prints again on the main thread.
        // haveChangePrintQuality is set right away for false, before the coroutine finishes, so
        // the next print click restores the quality.
        scopeLife(dispatcher = Dispatchers.IO) {
            delay(300)
            DeviceService.stopCheckStatus()
            val changingPrintQuality = HPRTPrinterHelper.changingPrintQuality(false)
            DeviceService.startCheckStatus()
            runMain {
                if (changingPrintQuality) {
                    bluetoothPrint()
                } else {
                    LogUtils.e("设置打印质量失败")
                }
            }
        }
        if (!notNetWork) {
            haveChangePrintQuality = true
        }
    }

    /**
     * 组装回传数据并通过 EventBus 发送
     */
    private fun setPrintBackData() {
        // printDirection is reset to 0 even when there is no preview event to send back. When the
        // template has a positive id, graphic ids are copied into the mementos by index, so the
        // memento list must be at least as long as the graphics. The event is posted non-sticky,
        // so only subscribers registered at that moment receive it.
        val event = DataBackEvent()
        event.origin = origin
        editorPanel.attribute.printDirection = 0
        previewEvent ?: return
        val mementos = previewEvent!!.mementos
        if (editorPanel.attribute.id > 0) {
            editorPanel.graphics.forEachIndexed { index, graphical -> mementos[index].id = graphical.id }
        }
        event.mementos = mementos
        event.selectMemento = previewEvent!!.selectMemento
        event.selectMementos = previewEvent!!.selectMementos
        event.state = if (previewEvent!!.isMultipleChoice) 2 else 1
        val attribute = editorPanel.attribute
        attribute.printDirection = 0
        attribute.imageType = previewEvent!!.tagAttribute.imageType
        attribute.isPrintBackground = (mBinding?.printSwPrintBg?.isChecked == true)
        event.attribute = attribute
        EventBus.getDefault().post(event)
    }

    /**
     * 打印机的分辨率和手机分辨率的比值
     * @param printDpi 打印机的分辨率
     * @param paperWidth 纸宽（单位毫米）
     * @param labelWidthInPx  手机端打印纸的宽（单位像素px）
     * @return 像素（px）数值差异倍数
     */
    private fun calculatePrinterRatioDeviceInPX(printDpi: Int, paperWidth: Float, labelWidthInPx: Int): Float {
        // Scales the panel's pixels to printer dots. For example, 203 dpi, 50mm paper and 600px on
        // screen give 203 * 50 / (25.4 * 600) ≈ 0.666.
        return printDpi * paperWidth / (25.4f * labelWidthInPx)
    }
}

/** The print preview guide: nothing more to do when it is dismissed. */
private fun onResumeGuideListener(activity: PrintActivity) = object : GuideUtils.OnGuideListener {}
