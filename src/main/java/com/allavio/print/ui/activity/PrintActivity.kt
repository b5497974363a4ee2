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
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList

@Route(path = "/PrintModule/printActivity")
class PrintActivity : BaseActivity() {
    private var beginTime: Long = 0
    private lateinit var tvLabelName: TextView
    private lateinit var ivPreview: SubsamplingScaleImageView
    private var tvPrintStatus: TextView? = null
    private lateinit var ivPrintStatus: ImageView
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
    internal lateinit var mBinding: PrintActivityPrintBinding
    private lateinit var headerBar: KHeaderBar
    internal lateinit var tvPageNum: TextView

    /**
     * Pages are counted from 1, and a label with a single page has currentPage == totalPage == 1.
     */
    internal var currentPage = 1
    internal var totalPage = 1
    private var origin = -1

    private var editDialog: EditDialog? = null // 全局变量引用 EditDialog
    private lateinit var llPrintBackground: LinearLayout
    private var previewEvent: PreviewEvent? = null
    lateinit var previewEventStr: String
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var wifiBinder: WifiService.WifiBinder? = null
    internal var deviceBinder: DeviceService.DeviceBinder?=null
    private val printVM by viewModel<PrintViewModel>()
    private val scanCodeVM by viewModel<ScanCodeViewModel>()
    private val connectVM by viewModel<ConnectViewModel>()
    private val printSettingVM by viewModel<PrintSettingViewModel>()
    private var printOrientationHolder: PrintOrientationHolder? = null
    private var paperPositionHolder: PaperPositionHolder?=null
    private var densityLevelHolder: DensityLevelHolder?=null
    val paperPositions: MutableList<String> = ArrayList()
    private var actualHeight: Int = 0
    private var haveChangePrintQuality: Boolean = false
    private var haveSaveHistory: Boolean = false
    private var keepPrintWhenOutOfPaper: Boolean = false
    private var showBitmap: Bitmap? = null

    private var printerSN: String? = null

    private var  userPhone: String? = null

    private var inputFilters: Array<InputFilter>? = null

    private var increasePrintCount: Int = 0

    //最小滚动视图高度
    private var minScrollViewHeight: Int = 0
    private var maxScrollViewHeight: Int = 0

    /**
     * The layout chosen here decides the binding class that initView casts to.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.print_activity_print, 19, printVM)
    }
    var showRfidTipOnce = false
    var showRfidTipMileageOnce = false
    var checkRfid = false
    var density = 0


    override fun onDestroy() {
        super.onDestroy()
        // Each binder is set only in its connection's onServiceConnected callback and cleared on
        // disconnect, so a non-null binder is the sign that this connection was bound and is still
        // live. Only those connections are unbound here.
        if (bluetoothBinder != null) {
            unbindService(serviceConnection)
        }
        if (wifiBinder != null) {
            unbindService(wifiConnection)
        }
        if(deviceBinder != null) {
            unbindService(deviceConnection)
        }
    }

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
        // Clears the shared preference flag each time this screen builds its views, so a value
        // left by an earlier visit does not carry over.
        SPUtils.getInstance().put("changePrintLabelSize", false)
        // The cast only holds while getDataBindingConfig inflates print_activity_print. Changing
        // that layout without changing the cast throws ClassCastException here.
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
        printSettingVM.getPrintSetting()
        // Both reset methods read the button groups found above. Calling them before those lookups
        // would throw UninitializedPropertyAccessException on the lateinit fields.
        resetPaperType()
        resetDensity()
    }

    /**
     * Same rule as resetPaperType for density. The selected level keeps the coloured drawable and
     * stays enabled, while every other level is greyed and disabled, so density is shown but
     * cannot be picked here.
     */
    private fun resetDensity(){
        for (i in 0 until bgDensity.itemCount) {
            if (i == bgDensity.selectIndex) {
                changeImageButtonStyle(
                    bgDensity.getButtonGroupItem(i)?.button,
                    R.drawable.print_density_select,
                    R.drawable.print_density_select,
                    R.drawable.print_density_select,
                    R.drawable.print_density_select,
                    true
                )
                bgDensity.getButtonGroupItem(i)?.button?.isEnabled = true
            } else {
                changeImageButtonStyle(
                    bgDensity.getButtonGroupItem(i)?.button,
                    R.drawable.print_density_gray_select,
                    R.drawable.print_density_gray_select,
                    R.drawable.print_density_gray_select,
                    R.drawable.print_density_gray_select,
                    true
                )
                bgDensity.getButtonGroupItem(i)?.button?.isEnabled = false
            }
        }
    }

    /**
     * Draws the paper type group so only the selected item looks active and can be tapped. Every
     * other item is disabled, so the user cannot change the paper type from this group.
     */
    private fun resetPaperType(){
        for(i in 0 until bgPaperType.itemCount){
            if (i == bgPaperType.selectIndex) {
                changeImageButtonStyle(
                    bgPaperType.getButtonGroupItem(i)?.button,
                    R.drawable.print_paper_type_select,
                    R.drawable.print_paper_type_unselect,
                    R.drawable.print_paper_type_unselect,
                    R.drawable.print_paper_type_unselect,
                    true
                )
                bgPaperType.getButtonGroupItem(i)?.button?.isEnabled = true
            } else {
                // With a single item that is not the selected index, for example itemCount 1 and
                // selectIndex -1, the lone button still gets the selected drawable. It stays
                // disabled like any other unselected item.
                if (bgPaperType.itemCount == 1) {
                    changeImageButtonStyle(
                        bgPaperType.getButtonGroupItem(i)?.button,
                        R.drawable.print_paper_type_select,
                        R.drawable.print_paper_type_unselect,
                        R.drawable.print_paper_type_unselect,
                        R.drawable.print_paper_type_unselect,
                        true
                    )
                } else {
                    changeImageButtonStyle(
                        bgPaperType.getButtonGroupItem(i)?.button,
                        R.drawable.print_paper_type_unselect,
                        R.drawable.print_paper_type_unselect,
                        R.drawable.print_paper_type_unselect,
                        R.drawable.print_paper_type_unselect,
                        true
                    )
                }
                bgPaperType.getButtonGroupItem(i)?.button?.isEnabled = false
            }
        }
    }

    fun loadData() {
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Throws ClassCastException if the bound service hands back a binder of another type.
            // Each connection must be bound only to its matching service.
            bluetoothBinder = service as BluetoothService.BluetoothBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothBinder = null
        }
    }

    private val wifiConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Same rule as the Bluetooth connection: this connection must be bound only to
            // WifiService.
            wifiBinder = service as WifiService.WifiBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            wifiBinder = null
        }
    }

    private val deviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // Same rule as the Bluetooth connection: this connection must be bound only to
            // DeviceService.
            deviceBinder = service as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
        }
    }

    private var itemCount = 6


    companion object {
        var IMAGE_PATH: String
        const val TAG = "com.allavio.print.ui.activity.PrintActivity"

        //预览界面选择设备连接
        private const val TO_CONNECT_BLUETOOTH = 1

        init {

            // The path is built once, when the companion object is first initialised, so every use
            // of IMAGE_PATH in the same process shares one file name, shaped like <app files
            // dir>/hprtTemp/print<millis>.png.
            IMAGE_PATH = Utils.getApp().getExternalFilesDir("hprtTemp")?.absolutePath + "/print" +
                    System.currentTimeMillis() + ".png"
        }
    }
}
