/*
 * Previews a PDF page by page and sends a chosen page range to a label printer. initView reads a
 * PDFPrintEvent stored as JSON in SPUtils, builds a ViewPager2 whose pages are rendered through
 * PdfiumCore, and wires up the page-range, copies, offset, paper, density and direction controls.
 * initData binds BluetoothService and DeviceService and registers for EventBus. bluetoothPrint
 * checks for a device, then realBluetoothPrint renders and offsets each page on a pool thread and
 * hands it to the device binder or gathers it for a cloud printer; outcomes return as
 * ConnectionEvent and hide the progress dialog. The inputFilters field is assigned only in
 * loadData, so the dialogs that pass it rely on loadData having run first.
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.removeZeros
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.SPreferencesUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper.mm2pxFloat
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.base.utils.number.NumberInputFilter
import com.allavio.base.utils.UnitHelper.px2mmSecondFloat
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PDFPrintEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.vm.PDFPrintViewModel
import com.allavio.print.ui.vm.PrintSettingViewModel
import com.allavio.print.ui.widget.PDFPreviewDialog
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.IncrementRule
import com.allavio.print.utils.PDFUtils
import com.allavio.print.utils.PaperPositionPrefs
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.attribute.DensityLevelHolder
import com.allavio.provider.attribute.PaperPositionHolder
import com.allavio.provider.attribute.PrintOrientationHolder
import com.allavio.provider.common.App
import com.allavio.provider.utils.DatabaseHelper
import com.allavio.provider.utils.ThreadHelper
import com.allavio.provider.widget.GTipDialog
import com.shockwave.pdfium.PdfiumCore
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPdfPrintBinding
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path.
 */
@Route(path = "/PrintModule/PDFPrintActivity")
class PDFPrintActivity : BaseVBActivity<PrintActivityPdfPrintBinding>(R.layout.print_activity_pdf_print) {
    companion object {
        const val TAG = "com.allavio.print.ui.activity.PDFPrintActivity"
        /**
         * Request code passed to ConnectManager.open when no device info is present;
         * onActivityResult retries printing on any RESULT_OK, whatever the request code.
         */
        private const val TO_CONNECT_BLUETOOTH = 1
    }

    /**
     * 密度档次
     */
    private var density = -1

    /**
     *  pdf 解析引擎
     */
    private lateinit var core: PdfiumCore

    /**
     * Set and cleared only by serviceConnection.
     */
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    /**
     * Set by deviceConnection once DeviceService connects and cleared on disconnect;
     * realBluetoothPrint dereferences it with !! for non-cloud pages, so printing to a local
     * device needs the binding to have completed.
     */
    private var deviceBinder: DeviceService.DeviceBinder? = null

    /**
     * Set to true just before both bindService calls; onDestroy unbinds both connections only when
     * it is true.
     */
    private var servicesBound = false

    /**
     * Numeric and length filters shared by the first-page, last-page and copies dialogs; the
     * offset dialogs build their own local array instead.
     */
    private lateinit var inputFilters: Array<InputFilter>

    /**
     * Created on first use; realBluetoothPrint shows it, and each ConnectionEvent branch except
     * density success hides it.
     */
    private val progressDialog: KCircleProgressDialog by lazy { KCircleProgressDialog(this) }

    /**
     * Starts false and becomes true once the user chooses to resume after an image position or
     * image size warning; it is passed to every later print call and never reset here.
     */
    private var keepPrintWhenOutOfPaper: Boolean = false

    /**
     * Raw JSON for the print event, read with "{}" as the default.
     */
    private var pdfPrintEvent: String? = null

    /**
     * 密度档次 holder
     */
    private lateinit var densityLevelHolder: DensityLevelHolder
    /**
     * Maps the direction button texts to orientation values 1 to 4 for getDegree.
     */
    private lateinit var printOrientationHolder: PrintOrientationHolder
    /**
     * Maps the selected paper-position text to the value handed to toPrintPDF.
     */
    private lateinit var paperPositionHolder: PaperPositionHolder

    /**
     * 字符输入对话框
     */
    private lateinit var editDialog: EditDialog

    /**
     * pdf 打印事件
     */
    private var event: PDFPrintEvent? = null

    /**
     * Expanded height of the advanced-settings scroll view: the collapsed height plus one item
     * height for each visible setting row.
     */
    var maxScrollViewHeight = 0

    /**
     * Collapsed height of the advanced-settings scroll view, measured after the first layout pass.
     */
    var minScrollViewHeight = 0

    /**
     * Scroll view height the collapse animation starts from; it is updated while expanding and at
     * the end of the expand animation.
     */
    var actualHeight = 0

    /**
     * Receives copies of the offsets and the print rotation chosen here.
     */
    private val vm: PDFPrintViewModel by viewModel()

    /**
     * Sets up every control. The holders and core are created before the stored event is replayed,
     * because the preview adapter built by onPDFPrintEventReceive renders pages through core.
     */
    override fun initView() {

        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        editDialog = EditDialog(this)
        densityLevelHolder = DensityLevelHolder(this)
        printOrientationHolder = PrintOrientationHolder(this)
        paperPositionHolder = PaperPositionHolder(this)
        core = PdfiumCore(this)

        // Loads the saved print settings before the offset, density and paper values below are
        // read from printSettingVM.
        printSettingVM.getPrintSetting()

        // removeZeros trims the float text, so a stored 2.0 shows without the trailing zero.
        mBinding.printTvVerticalOffset.text = printSettingVM.verticalOffset.value.toString().removeZeros()
        mBinding.printTvHorizontalOffset.text = printSettingVM.horizontalOffset.value.toString().removeZeros()

        // Mirrors the saved offsets into vm so both models start from the same values.
        vm.verticalOffset.value = printSettingVM.verticalOffset.value
        vm.horizontalOffset.value = printSettingVM.horizontalOffset.value

        // Paper type and density groups are filled before their stored selections are applied.
        resetPaperType()
        resetDensity()

        // When the key is absent the "{}" default is parsed, giving an event whose fields keep
        // their defaults.
        pdfPrintEvent = SPUtils.getInstance().getString("sp_pdf_print_event", "{}")
        if (pdfPrintEvent != null) {
            // An exception thrown while parsing or while onPDFPrintEventReceive builds the preview
            // is only printed; event may already have been assigned when the exception occurs.
            try {
                val event = GsonUtils.fromJson(pdfPrintEvent, PDFPrintEvent::class.java)
                onPDFPrintEventReceive(event)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Decides which advanced rows are visible and prepares the expand and collapse animation.
        initAdvanceSetting()

        // The tapped button position is converted to a density level through densityLevelHolder,
        // and the position, not the level, is saved under sp_density_position.
        mBinding.printBgDensity.setOnItemClickListener { _: String?, position: Int ->
            density = densityLevelHolder.getLevelByPosition(position)
            SPreferencesUtils.getInstance().putInt("sp_density_position", position) //保存密度档位
        }
        printSettingVM.density.value?.let { mBinding.printBgDensity.setItemPosition(it) }

        // Builds the paper-position buttons before the listener below converts their texts back to
        // values.
        setPaperPosition()
        // The list may show only some positions, so the button index is not the stored value; the
        // label text is matched instead. With only mid and right offered, tapping right gives i =
        // 1 but stores 2. A text matching none of the three labels keeps the raw index.
        mBinding.printBgPaperPosition.setOnItemClickListener { s: String?, i: Int ->
            var position = i
            when {
                s == getString(R.string.provider_print_position_left) -> {
                    position = 0
                }

                s == getString(R.string.provider_print_position_mid) -> {
                    position = 1
                }

                s == getString(R.string.provider_print_position_right) -> {
                    position = 2
                }
            }
            printSettingVM.paperPosition.value = position
            printSettingVM.savePrintSetting()
            SPUtils.getInstance().put("havaChangePrintDirection", true)
        }
        // Direction buttons come straight from the holder's list, so their indexes line up with
        // orientation values minus one.
        mBinding.printBgDirection.setAdapter(object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = printOrientationHolder.getPrintOrientations().size

            override fun getViewText(position: Int): String = printOrientationHolder.getPrintOrientations()[position]
        })
        // index is zero-based; saveDirection adds one itself, and setBitmapDirection receives
        // index + 1, so index 1 becomes orientation 2 and a 90 degree rotation.
        mBinding.printBgDirection.setOnItemClickListener { _: String?, index: Int ->
            saveDirection(index)
            setBitmapDirection(index + 1)
        }
        // Initial selection is taken from the editor panel's 1-based print direction, so direction
        // 1 selects button 0.
        mBinding.printBgDirection.setItemPosition(mBinding.editorPanel.getAttribute().getPrintDirection() - 1)

        with(mBinding) {
            //点击份数显示输入文本框
            printTvPrintCopies.setOnClickListener { clickPrintCopies() }
            printLbAddPrintCopies.setOnClickListener { printCopiesAdd() }
            printLbDecPrintCopies.setOnClickListener { printCopiesSub() }
            printLbAddPrintCopies.setLongClickRepeatListener { printCopiesAdd() }
            printLbDecPrintCopies.setLongClickRepeatListener { printCopiesSub() }
            // The range starts as page 1 to the page count, covering every page of the document.
            printTvFirPrintCopies.text = 1.toString()
            printTvLastPrintCopies.text = event?.pdfPages?.size.toString()
            //第一次增加
            printLbAddFirPrintCopies.setOnClickListener {
                val copy = printTvFirPrintCopies.text.toString().toInt() + 1
                changeFirstPage(copy)
            }
            //第一次长按增加
            printLbAddFirPrintCopies.setLongClickRepeatListener {
                val copy = printTvFirPrintCopies.text.toString().toInt() + 1
                changeFirstPage(copy)
            }
            //第一次减少
            printLbDecFirPrintCopies.setOnClickListener {
                val copy = printTvFirPrintCopies.text.toString().toInt() - 1
                changeFirstPage(copy)
            }
            //第一次长按减少
            printLbDecFirPrintCopies.setLongClickRepeatListener {
                val copy = printTvFirPrintCopies.text.toString().toInt() - 1
                changeFirstPage(copy)
            }
            //最后一次增加
            printLbAddLastPrintCopies.setOnClickListener {
                val copy = printTvLastPrintCopies.text.toString().toInt() + 1
                changeLastPage(copy)
            }
            //最后一次长按增加
            printLbAddLastPrintCopies.setLongClickRepeatListener {
                val copy = printTvLastPrintCopies.text.toString().toInt() + 1
                changeLastPage(copy)
            }
            //最后一次减少
            printLbDecLastPrintCopies.setOnClickListener {
                val copy = printTvLastPrintCopies.text.toString().toInt() - 1
                changeLastPage(copy)
            }
            //最后一次长按减少
            printLbDecLastPrintCopies.setLongClickRepeatListener {
                val copy = printTvLastPrintCopies.text.toString().toInt() - 1
                changeLastPage(copy)
            }
            //第一次打印值点击
            printTvFirPrintCopies.clickWithTrigger {
                // changeFirstPage is called with isReturn = true, so it checks the value without
                // writing it; the text is set by the complete listener. Out-of-range input still
                // clamps the text: entering 50 for a 10-page document sets the first page to 10
                // and returns false, which shows the failure toast.
                editDialog.setInputContent(printTvFirPrintCopies.text.toString())
                    .setDialogTitle(R.string.print_input_first_page)
                    .setInputHint(R.string.print_input_first_page)
                    .setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilters)
                    .setBeforeCompleteListener {
                        // && binds tighter than ||, so the lambda runs only when the text is
                        // empty, not an integer, 0, or outside the page range. It shows the toast
                        // and returns false.
                        !TextUtils.isEmpty(it)
                                && StringUtils.isInteger(it)
                                && it.toInt() != 0
                                && changeFirstPage(it.toInt(), true) || {
                            // 数值设置不成功,请重新设置
                            Toaster.showShort(getString(R.string.base_value_set_fail, getString(R.string.base_home_page)))
                            false
                        }.invoke()
                    }
                    .setOnCompleteListener {
                        // 设置为当前首页
                        printTvFirPrintCopies.text = it
                    }
                    .showDialog()
            }

            //最后一次打印值点击
            printTvLastPrintCopies.clickWithTrigger {
                // Checks run in order: format and zero, then the value against the current first
                // page, then the page range through changeLastPage with isReturn = true. With
                // first page 3, entering 2 shows the first-page tip with the failure text, while
                // entering 15 for 10 pages clamps the text to 10 and fails.
                editDialog.setInputContent(printTvLastPrintCopies.text.toString())
                    .setDialogTitle(R.string.print_input_last_page)
                    .setInputHint(R.string.print_input_last_page)
                    .setUnit(R.string.base_empty_text)
                    .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilters)
                    .setBeforeCompleteListener {
                        (TextUtils.isEmpty(it)
                                || !StringUtils.isInteger(it)
                                || it.toInt() == 0).let { check ->
                            if (check) {
                                // 数值设置不成功,请重新设置
                                Toaster.showShort(
                                    getString(
                                        R.string.base_value_set_fail,
                                        getString(R.string.base_trailer_page)
                                    )
                                )
                                return@setBeforeCompleteListener false
                            }
                        }
                        val newValue = it.toInt()
                        val first = printTvFirPrintCopies.text.toString().toInt()
                        // This check runs before changeLastPage so a value below the first page
                        // gets the combined message that names the first page.
                        if (newValue < first) {
                            // 数值设置不成功,请重新设置
                            val msg = getString(R.string.base_first_page_tip, first.toString()) + "," +
                                    getString(R.string.base_value_set_fail, getString(R.string.base_trailer_page))
                            Toaster.showShort(msg)
                            return@setBeforeCompleteListener false
                        }
                        if (!changeLastPage(it.toInt(), true)) {
                            // 数值设置不成功,请重新设置
                            val msg = getString(R.string.base_value_set_fail, getString(R.string.base_trailer_page))
                            Toaster.showShort(msg)
                            return@setBeforeCompleteListener false
                        }
                        true
                    }
                    .setOnCompleteListener {
                        // 设置为当前末页
                        printTvLastPrintCopies.text = it
                    }
                    .showDialog()
            }

            //蓝牙打印
            printTvBluetoothPrint.clickWithTrigger(1000L) {
                bluetoothPrint()
            }

            //第一页
            printIbFirstPage.clickWithTrigger {
                // Jumps to page index 0 without the scroll animation.
                printVpPdfPreview.setCurrentItem(0, false)
            }

            //上一页
            printIbLastPage.clickWithTrigger {
                // Handler of printIbLastPage: moves back one page and does nothing on the first
                // page.
                val currentItem: Int = printVpPdfPreview.currentItem
                if (currentItem <= 0) {
                    return@clickWithTrigger
                }
                printVpPdfPreview.setCurrentItem(currentItem - 1, true)
            }

            //下一页
            printIbNextPage.clickWithTrigger {
                // Handler of printIbNextPage: moves forward one page; it needs event and its page
                // list to be non-null.
                val currentItem: Int = printVpPdfPreview.currentItem
                if (currentItem == event!!.pdfPages!!.size) {
                    return@clickWithTrigger
                }
                printVpPdfPreview.setCurrentItem(currentItem + 1, true)
            }

            //最后一页
            printIbPrevPage.clickWithTrigger {
                // Handler of printIbPrevPage: jumps without animation to the final index, size -
                // 1.
                printVpPdfPreview.setCurrentItem(event!!.pdfPages!!.size - 1, false)
            }
            printLlPrinterName.clickWithTrigger {
                // Opens the printer connection screen, tagging the request with connect_from =
                // document_print.
                ConnectManager.open(this@PDFPrintActivity, mutableMapOf("connect_from" to "document_print"))
            }

            // The picker opens its own Pdfium document on the same file with the shared core.
            // Choosing a page moves the pager without animation, and the picker starts on the page
            // shown now.
            printTvPageNum.clickWithTrigger {
                val pdfPreviewDialog = PDFPreviewDialog(this@PDFPrintActivity)
                val pdfFile = File(event?.history?.path ?: "")
                val pdfParcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
                val document = core.newDocument(pdfParcelFileDescriptor)
                val pdfPage = event?.pdfPages ?: ArrayList()
                pdfPreviewDialog.initPdfPages(pdfPage, core, document)
                pdfPreviewDialog.addClickProxy { value: Int ->
                    mBinding.printVpPdfPreview.setCurrentItem(value, false)
                }
                pdfPreviewDialog.setPage(mBinding.printVpPdfPreview.currentItem)
                pdfPreviewDialog.showDialog()
            }
            // Single taps and long-press repeats call the same step functions, so each repeat
            // moves the offset and the graphics once more.
            printLbReduceVerticalOffset.setOnClickListener { reduceVerticalOffset() }
            printLbReduceVerticalOffset.setLongClickRepeatListener { reduceVerticalOffset() }
            printLbAddVerticalOffset.setOnClickListener { incrementVerticalOffset() }
            printLbAddVerticalOffset.setLongClickRepeatListener { incrementVerticalOffset() }

            printLbReduceHorizontalOffset.setOnClickListener { reduceHorizontalOffset() }
            printLbReduceHorizontalOffset.setLongClickRepeatListener { reduceHorizontalOffset() }
            printLbAddHorizontalOffset.setOnClickListener { incrementHorizontalOffset() }
            printLbAddHorizontalOffset.setLongClickRepeatListener { incrementHorizontalOffset() }
            printTvVerticalOffset.clickWithTrigger {
                clickVerticalOffSet()
            }
            printTvHorizontalOffset.clickWithTrigger {
                clickHorizontalOffSet()
            }
        }
    }

    /**
     * The local filter array holds only NumLengthInputFilter, unlike the field used by the page
     * dialogs. The value must parse as a float with an absolute value of at most 10 in both
     * listeners.
     */
    private fun clickVerticalOffSet() {
        val inputFilters = arrayOf<InputFilter>(NumLengthInputFilter.create())
        editDialog.setInputContent(mBinding.printTvVerticalOffset.text.toString())
            .setDialogTitle(R.string.print_input_vertical_offset)
            .setInputHint(R.string.print_input_vertical_offset)
            .setUnit(R.string.base_empty_text)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilters)
            .setBeforeCompleteListener {
                (TextUtils.isEmpty(it)
                        || !StringUtils.isFloat(it)).let { check ->
                    if (check) {
                        // 数值设置不成功,请重新设置
                        Toaster.showShort(R.string.print_vertical_offset_invalid)
                        return@setBeforeCompleteListener false
                    }
                }
                if (abs(it.toFloat()) > 10) {
                    Toaster.showShort(R.string.print_vertical_offset_invalid)
                    return@setBeforeCompleteListener false
                }
                true
            }
            .setOnCompleteListener {
                if (!TextUtils.isEmpty(it) && StringUtils.isFloat(it)) {
                    val float = it.toFloat()
                    if (abs(float) <= 10) {

                        // Each graphic is moved by the difference between the new and the saved
                        // offset: an element at 20 mm with a saved offset of 2 and a new offset of
                        // 5 goes to 23 mm. The saved offset is read before the new value is
                        // posted, so the subtraction uses the old one.
                        for (element in mBinding.editorPanel.getGraphics()) {
                            val y = px2mmSecondFloat(element.startY)
                            val diffMM = y - printSettingVM.verticalOffset.value!!.toFloat()
                            element.moveTo(element.startX, mm2pxFloat(diffMM + float))
                        }
                        // After the graphics move, the label, printSettingVM (saved) and vm all
                        // receive the same new value.
                        mBinding.printTvVerticalOffset.text = float.toString().removeZeros()
                        printSettingVM.verticalOffset.postValue(float)
                        printSettingVM.savePrintSetting()
                        vm.verticalOffset.postValue(float)
                    } else {
                        Toaster.showShort(R.string.print_vertical_offset_invalid)
                    }
                } else {
                    Toaster.showShort(R.string.print_vertical_offset_invalid)
                }
            }
            .showDialog()
    }

    /**
     * Horizontal counterpart of clickVerticalOffSet, with the same limit of ±10 and the same
     * two-step validation.
     */
    private fun clickHorizontalOffSet() {
        val inputFilters = arrayOf<InputFilter>(NumLengthInputFilter.create())
        editDialog.setInputContent(mBinding.printTvHorizontalOffset.text.toString())
            .setDialogTitle(R.string.print_input_horizontal_offset)
            .setInputHint(R.string.print_input_horizontal_offset)
            .setUnit(R.string.base_empty_text)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilters)
            .setBeforeCompleteListener {
                (TextUtils.isEmpty(it)
                        || !StringUtils.isFloat(it)).let { check ->
                    if (check) {
                        // 数值设置不成功,请重新设置
                        Toaster.showShort(R.string.print_horizontal_offset_invalid)
                        return@setBeforeCompleteListener false
                    }
                }
                if (abs(it.toFloat()) > 10) {
                    Toaster.showShort(R.string.print_horizontal_offset_invalid)
                    return@setBeforeCompleteListener false
                }
                true
            }
            .setOnCompleteListener {
                if (!TextUtils.isEmpty(it) && StringUtils.isFloat(it)) {
                    val float = it.toFloat()
                    if (abs(float) <= 10) {

                        for (element in mBinding.editorPanel.getGraphics()) {
                            // Here y holds the element's x position in millimetres; only x
                            // changes, by new offset minus saved offset.
                            val y = px2mmSecondFloat(element.startX)
                            val diffMM = y - printSettingVM.horizontalOffset.value!!.toFloat()
                            element.moveTo(mm2pxFloat(diffMM + float), element.startY)
                        }
                        mBinding.printTvHorizontalOffset.text = float.toString().removeZeros()
                        printSettingVM.horizontalOffset.postValue(float)
                        printSettingVM.savePrintSetting()
                        vm.horizontalOffset.postValue(float)
                    } else {
                        Toaster.showShort(R.string.print_horizontal_offset_invalid)
                    }
                } else {
                    Toaster.showShort(R.string.print_horizontal_offset_invalid)
                }
            }
            .showDialog()
    }

    /**
     * printSettingVM changes its own value first; the value read back must lie within ±10 before
     * the graphics, label, saved setting and vm are updated. The graphics move a fixed 0.1 mm to
     * the left per call.
     */
    private fun reduceHorizontalOffset() {
        printSettingVM.subHorizontalOffSet()
        val float = printSettingVM.horizontalOffset.value!!.toFloat()
        if (abs(float) <= 10) {

            for (element in mBinding.editorPanel.getGraphics()) {
                element.moveTo(mm2pxFloat(px2mmSecondFloat(element.startX) - 0.1f), element.startY)
            }
            mBinding.printTvHorizontalOffset.text = float.toString().removeZeros()
            printSettingVM.savePrintSetting()
            vm.horizontalOffset.postValue(float)
        }
    }

    /**
     * Same pattern as reduceHorizontalOffset on the y axis: each graphic moves up 0.1 mm when the
     * read-back offset is within ±10.
     */
    private fun reduceVerticalOffset() {
        printSettingVM.subVerticalOffSet()
        val float = printSettingVM.verticalOffset.value!!.toFloat()
        if (abs(float) <= 10) {

            for (element in mBinding.editorPanel.getGraphics()) {
                val y = px2mmSecondFloat(element.startY)
                element.moveTo(element.startX, mm2pxFloat(y - 0.1f))
            }
            mBinding.printTvVerticalOffset.text = float.toString().removeZeros()
            printSettingVM.savePrintSetting()
            vm.verticalOffset.postValue(float)
        }
    }

    /**
     * Same pattern with addHorizontalOffSet: graphics move 0.1 mm to the right per call inside the
     * ±10 bound.
     */
    private fun incrementHorizontalOffset() {
        printSettingVM.addHorizontalOffSet()
        val float = printSettingVM.horizontalOffset.value!!.toFloat()
        if (abs(float) <= 10) {

            for (element in mBinding.editorPanel.getGraphics()) {
                element.moveTo(mm2pxFloat(px2mmSecondFloat(element.startX) + 0.1f), element.startY)
            }
            mBinding.printTvHorizontalOffset.text = float.toString().removeZeros()
            printSettingVM.savePrintSetting()
            vm.horizontalOffset.postValue(float)
        }
    }

    /**
     * Same pattern with addVerticalOffSet: graphics move 0.1 mm down per call inside the ±10
     * bound.
     */
    private fun incrementVerticalOffset() {
        printSettingVM.addVerticalOffSet()
        val float = printSettingVM.verticalOffset.value!!.toFloat()
        if (abs(float) <= 10) {

            for (element in mBinding.editorPanel.getGraphics()) {
                val y = px2mmSecondFloat(element.startY)
                element.moveTo(element.startX, mm2pxFloat(y + 0.1f))
            }
            mBinding.printTvVerticalOffset.text = float.toString().removeZeros()
            printSettingVM.savePrintSetting()
            vm.verticalOffset.postValue(float)
        }
    }

    /**
     * Koin's viewModel() delegate is lazy, so initView can use this property although it is
     * declared further down.
     */
    private val printSettingVM: PrintSettingViewModel by viewModel()

    /**
     * Number of visible advanced-setting rows; it sizes the expanded panel and picks the animation
     * duration.
     */
    var itemCount = 6

    /**
     * Starts from six rows and removes one for each hidden section. With device info: a single
     * loading position is written to the setting and its row hidden; a single paper type or a
     * cloud printer hides paper type; density stays for MT-series devices, otherwise it needs
     * havePrintDensitySetting, a non-cloud printer and isPoli or openSetDensity. Example: one
     * position, one paper type and no density setting leave 6 - 3 = 3 rows. Without device info
     * all three rows are hidden and the count is 3.
     */
    private fun initAdvanceSetting() {
        itemCount = 6
        mBinding.llPaperType.visibility = View.VISIBLE
        mBinding.llDensity.visibility = View.VISIBLE
        mBinding.llPaperPosition.visibility = View.VISIBLE
        App.deviceInfo.value?.let {
            val loadingPosition = it.printerBean?.loadingPosition?.let { position ->
                position.split(",")
            }
            if (loadingPosition != null && loadingPosition.size <= 1) {
                itemCount--
                if (loadingPosition.size == 1) {
                    // A lone listed position such as "2" is stored as paper position 2.
                    printSettingVM.paperPosition.value = loadingPosition[0].toInt()
                } else {
                    printSettingVM.paperPosition.value = 1
                }
                printSettingVM.savePrintSetting()
                mBinding.llPaperPosition.visibility = View.GONE
            }
            val paperTypes = it.printerBean?.paperType?.split(",")
            if (paperTypes?.size == 1) {
                mBinding.llPaperType.visibility = View.GONE
                itemCount--
            } else {
                if (it.printerBean?.isCloudPrinter == true) {
                    mBinding.llPaperType.visibility = View.GONE
                    itemCount--
                }
            }
            if (it.isMTSeries) {
                mBinding.llDensity.visibility = View.VISIBLE
            } else {
                if (it.printerBean?.havePrintDensitySetting == true) {
                    if (it.printerBean?.isCloudPrinter == true) {
                        mBinding.llDensity.visibility = View.GONE
                        itemCount--
                    } else {
                        mBinding.llDensity.visibility = View.VISIBLE
                        if (!App.isPoli() && !App.openSetDensity()) {
                            mBinding.llDensity.visibility = View.GONE
                            itemCount--
                        }
                    }
                } else {
                    mBinding.llDensity.visibility = View.GONE
                    itemCount--
                }
            }

        } ?: run {
            mBinding.llPaperType.visibility = View.GONE
            mBinding.llDensity.visibility = View.GONE
            mBinding.llPaperPosition.visibility = View.GONE
            itemCount = 3
        }

        val advancedSettingContainer = findViewById<LinearLayout>(R.id.print_ll_advanced_setting_container)
        val advancedSettingIcon = findViewById<ImageView>(R.id.print_iv_advanced_setting)
        val advancedSettingScrollView = findViewById<NestedScrollView>(R.id.print_ns_advanced_setting)

        val linearLayout = findViewById<LinearLayout>(R.id.print_ll_printer_container)

        // Height of one settings row, also the collapsed height of the container.
        val itemHeight = resources.getDimensionPixelSize(R.dimen.normal_88dp)
        // Rotation 0 means collapsed. When the panel is found expanded, it is snapped back to the
        // collapsed sizes without animation.
        if (advancedSettingIcon.rotation == 0f) {
            advancedSettingContainer.layoutParams.height = itemHeight
        } else {
            actualHeight = maxScrollViewHeight
            advancedSettingContainer.layoutParams.height = itemHeight
            advancedSettingContainer.requestLayout()
            advancedSettingScrollView.layoutParams.height = minScrollViewHeight
            advancedSettingScrollView.requestLayout()
            advancedSettingIcon.rotation = 0f
        }
        // Posting waits for layout so measuredHeight is real. With a collapsed height of 600 px,
        // rows of 264 px and 4 rows, the expanded height becomes 600 + 4 × 264 = 1656 px.
        linearLayout.post {
            minScrollViewHeight = advancedSettingScrollView.measuredHeight
            maxScrollViewHeight = minScrollViewHeight + itemCount * itemHeight
            actualHeight = maxScrollViewHeight
        }
        val maxPdfPreviewHeight = resources.getDimensionPixelSize(R.dimen.normal_300dp)
        // Expanding animates from collapsed to expanded height, taking 400 ms with more than three
        // rows and 300 ms otherwise.
        mBinding.printLlAdvancedSetting.clickWithTrigger {
            if (advancedSettingIcon.rotation == 0f) {
                advancedSettingIcon.rotation = 180f
                val valueAnimator = ValueAnimator.ofInt(minScrollViewHeight, maxScrollViewHeight)
                valueAnimator.duration = if (itemCount > 3) 400L else 300L
                valueAnimator.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    // While the preview pager is at most 300dp tall, the scroll view follows only
                    // ticks where actualHeight still equals the full expanded height; the first
                    // such tick overwrites actualHeight, so later ticks leave the scroll view
                    // alone while the container keeps growing. A taller preview lets the scroll
                    // view follow every tick.
                    if (mBinding.printVpPdfPreview.measuredHeight <= maxPdfPreviewHeight) {
                        if (minScrollViewHeight + itemHeight * itemCount == actualHeight) {
                            actualHeight = animatedValue
                            advancedSettingScrollView.layoutParams.height = animatedValue
                            advancedSettingScrollView.requestLayout()
                        }
                    } else {
                        advancedSettingScrollView.layoutParams.height = animatedValue
                        advancedSettingScrollView.requestLayout()
                    }
                    // The container grows from one row to itemCount + 1 rows: with rows of 264 px
                    // and 4 rows it runs from 264 px to 1320 px.
                    advancedSettingContainer.layoutParams.height = animatedValue - minScrollViewHeight + itemHeight
                    advancedSettingContainer.requestLayout()
                    // At the final value the measured height is stored so the next collapse starts
                    // from the size actually reached.
                    if (animatedValue == maxScrollViewHeight) {
                        actualHeight = advancedSettingScrollView.measuredHeight
                    }
                }
                valueAnimator.start()
            } else {
                advancedSettingIcon.rotation = 0f
                // Collapse runs from actualHeight back to the collapsed height, shrinking the
                // container with the same formula.
                val valueAnimator = ValueAnimator.ofInt(actualHeight, minScrollViewHeight)
                valueAnimator.duration = if (itemCount > 3) 400L else 300L
                valueAnimator.addUpdateListener {
                    val animatedValue = it.animatedValue as Int
                    if (animatedValue <= actualHeight) {
                        advancedSettingScrollView.layoutParams.height = animatedValue
                        advancedSettingScrollView.requestLayout()
                    }
                    advancedSettingContainer.layoutParams.height = animatedValue - minScrollViewHeight + itemHeight
                    advancedSettingContainer.requestLayout()
                }
                valueAnimator.start()
            }
        }
    }

    /**
     * 末页页码改变
     */
    private fun changeLastPage(value: Int, isReturn: Boolean = false): Boolean {
        if (value < 1) {
            mBinding.printTvLastPrintCopies.text = 1.toString()
            return false
        }
        if (value > (event?.pdfPages?.size ?: 1)) {
            mBinding.printTvLastPrintCopies.text = (event?.pdfPages?.size ?: 1).toString()
            return false
        }
        if (value < (mBinding.printTvFirPrintCopies.text.toString().toInt())) {
            return false
        }
        if (!isReturn) {
            mBinding.printTvLastPrintCopies.text = value.toString()
        }

        return true
    }

    /**
     * 首页页码改变
     */
    private fun changeFirstPage(value: Int, isReturn: Boolean = false): Boolean {
        if (value < 1) {
            mBinding.printTvFirPrintCopies.text = 1.toString()
            return false
        }
        if (value > (event?.pdfPages?.size ?: 1)) {
            mBinding.printTvFirPrintCopies.text = (event?.pdfPages?.size ?: 1).toString()
            return false
        }
        if (value > (mBinding.printTvLastPrintCopies.text.toString().toInt())) {
            return false
        }
        if (!isReturn) {
            mBinding.printTvFirPrintCopies.text = value.toString()
        }
        return true
    }

    /**
     * 纸张位置 List
     */
    val paperPositions: MutableList<String> = ArrayList()

    /**
     * Turns the device's comma-separated codes "0", "1" and "2" into left, mid and right labels.
     * Left is put at the front and mid at index 1 once two labels exist, so "2,0,1" gives [right],
     * then [left, right], then [left, mid, right]. Unknown codes are skipped, an empty result
     * falls back to all three labels, and a single label hides the group.
     */
    private fun setPaperPosition() {
        paperPositions.clear()
        val loadingPosition = App.deviceInfo.value
            ?.printerBean?.loadingPosition?.split(",")
        loadingPosition?.forEach {
            when (it) {
                "0" -> { // 左
                    if (paperPositions.isEmpty()) {
                        paperPositions.add(getString(R.string.provider_print_position_left))
                    } else {
                        paperPositions.add(0, getString(R.string.provider_print_position_left))
                    }
                }

                "1" -> { // 中
                    if (paperPositions.isEmpty()) {
                        paperPositions.add(getString(R.string.provider_print_position_mid))
                    } else if (paperPositions.size == 1) {
                        paperPositions.add(getString(R.string.provider_print_position_mid))
                    } else {
                        paperPositions.add(1, getString(R.string.provider_print_position_mid))
                    }
                }

                "2" -> { // 右
                    paperPositions.add(getString(R.string.provider_print_position_right))
                }
            }
        }
        if (paperPositions.isEmpty()) {
            paperPositions.add(getString(R.string.provider_print_position_left))
            paperPositions.add(getString(R.string.provider_print_position_mid))
            paperPositions.add(getString(R.string.provider_print_position_right))
        }
        if (paperPositions.size == 1) {
            mBinding.printBgPaperPosition.visibility = View.GONE
        }
        mBinding.printBgPaperPosition.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = paperPositions.size

            override fun getViewText(position: Int): String = paperPositions[position]
        }

        // Stored values 1 and 2 select mid and right, and any other value selects left; the label
        // is looked up by text because its index depends on which positions are listed.
        val paperPosition = printSettingVM.paperPosition.value

        val paperPositionString = when (paperPosition) {
            1 -> {
                getString(R.string.provider_print_position_mid)
            }

            2 -> {
                getString(R.string.provider_print_position_right)
            }

            else -> {
                getString(R.string.provider_print_position_left)
            }
        }
        if (paperPositions.size > 1) {
            paperPositions.forEachIndexed { index, s ->
                if (s == paperPositionString) {
                    mBinding.printBgPaperPosition.setItemPosition(index)
                }
            }
        }
    }

    /**
     * index is zero-based while the stored direction is 1-based, so index 2 is saved as direction
     * 3 in the editor attribute, the first stored print setting record and printSettingVM, while
     * PaperPositionPrefs receives the raw index. It reads element [0], so at least one print
     * setting record must exist.
     */
    private fun saveDirection(index: Int) {
        val attribute = mBinding.editorPanel.getAttribute()
        attribute.setPrintDirection(index + 1)
        mBinding.editorPanel.setAttribute(attribute)
        val printSettingData = PrintSettingUtils.getPrintSettingData()[0]
        printSettingData.printDirection = index + 1
        printSettingVM.direction.value = index + 1
        printSettingVM.savePrintSetting()
        PaperPositionPrefs.savePaperPosition(index)
    }

    /**
     * Labels start as label, continuous and black-mark paper, then are filtered by the printer's
     * show flags. The stored index is selected when it fits the list, otherwise 0 is selected and
     * stored. The device's reported paperType then overrides it: device 0 selects continuous and
     * stores 1, device 1 black mark and 2, device 2 label and 0. With label paper hidden the list
     * is [continuous, black mark], so device type 1 selects button 1 and stores 2.
     */
    private fun resetPaperType() {
        val paperTypes = mutableListOf<String>()
        val labels = getString(R.string.base_label_set_label_paper)
        val continuous = getString(R.string.provider_label_set_continuous_paper)
        val blackMarkPaper = getString(R.string.provider_label_set_blank_paper)
        paperTypes.add(labels)// 标签纸
        paperTypes.add(continuous)// 连续纸
        paperTypes.add(blackMarkPaper)// 黑标纸
        App.deviceInfo.value?.printerBean?.let {
            paperTypes.clear()
            if (it.showLabelPaper) {
                paperTypes.add(labels)// 标签纸
            }

            if (it.showContinuousPaper) {
                paperTypes.add(continuous)// 连续纸
            }

            if (it.showBlackMarkPaper) {
                paperTypes.add(blackMarkPaper)// 黑标纸
            }
        }
        mBinding.printBgPaperType.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = paperTypes.size

            override fun getViewText(position: Int): String = paperTypes[position]
        }
        val selectedPaperType = printSettingVM.paperType.value
        selectedPaperType?.let {
            if (mBinding.printBgPaperType.adapter.getCount() > it) {
                mBinding.printBgPaperType.setItemPosition(selectedPaperType)
            } else {
                mBinding.printBgPaperType.setItemPosition(0)
                printSettingVM.paperType.value = 0
            }
        }
        App.deviceInfo.value?.let {
            when (it.paperType) {
                0 -> { // 连续纸
                    mBinding.printBgPaperType.setItemPosition(paperTypes.indexOf(continuous))
                    printSettingVM.paperType.value = 1
                }

                1 -> { // 黑标纸
                    mBinding.printBgPaperType.setItemPosition(paperTypes.indexOf(blackMarkPaper))
                    printSettingVM.paperType.value = 2
                }

                2 -> { // 标签纸
                    mBinding.printBgPaperType.setItemPosition(paperTypes.indexOf(labels))
                    printSettingVM.paperType.value = 0
                }
            }
            printSettingVM.savePrintSetting()
        }
    }

    /**
     * TL31W and D25RBT printers show levels 0 to 3, others 1 to 4, followed by a not-set label at
     * position 4. The selection stored in printSettingVM is a button position, not a level.
     */
    private fun resetDensity() {
        val density = mutableListOf<String>()

        if (PrintSettingUtils.isTL31W() || PrintSettingUtils.isD25RBT()) {
            density.add("0")
            density.add("1")
            density.add("2")
            density.add("3")
        } else {
            density.add("1")
            density.add("2")
            density.add("3")
            density.add("4")
        }
        val ignore = getString(R.string.base_text_no_set)
        density.add(ignore)
        mBinding.printBgDensity.adapter = object : KButtonGroupNew.KButtonAdapter {
            override fun getCount(): Int = density.size

            override fun getViewText(position: Int): String = density[position]
        }

        printSettingVM.density.value?.let { mBinding.printBgDensity.setItemPosition(it) }
    }

    /**
     * Binding the services, creating the input filters and registering for EventBus all happen in
     * loadData.
     */
    override fun initData() {
        loadData()
    }

    fun loadData() {
        initReceiverAndroidService()
        inputFilters = arrayOf(
            NumberInputFilter.create(),
            NumLengthInputFilter.create()
        )
        // The isRegistered check keeps a repeated loadData call from registering this subscriber
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Keeps the event for the other methods, shows the label size and builds the preview. The size
     * shows as W''XH'' in inch mode, otherwise as WmmXHmm, e.g. 40mmX30mm.
     */
    private fun onPDFPrintEventReceive(event: PDFPrintEvent) {
        this.event = event
        val size = if (App.isInchUnit()) {
            UnitConvertUtils.convertMmToInch(event.labelWidth.toFloat(), true) + "''X" +
                    UnitConvertUtils.convertMmToInch(event.labelHeight.toFloat(), true) + "''"
        } else {
            "${UnitConvertUtils.round(event.labelWidth.toString())}mmX" +
                    "${UnitConvertUtils.round(event.labelHeight.toString())}mm"
        }
        mBinding.printTvLabelSize.text = size
        // With state saving off, the pager does not restore a saved page position into the adapter
        // built here.
        mBinding.printVpPdfPreview.isSaveEnabled = false
        mBinding.printVpPdfPreview.setAdapter(object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val imageView = ImageView(parent.context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                return object : RecyclerView.ViewHolder(imageView) {}
            }

            // Each bind opens the file, creates a document, renders one page and closes the
            // document again, so no document stays open between binds; a null history path leaves
            // the image unset.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // 渲染当前页的预览图
                val path = event.history.path ?: return
                val descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)
                val document = core.newDocument(descriptor)
                val bitmap = PDFUtils.displayPdfBitmap(core, document, event.pdfPages!![position])
                (holder.itemView as ImageView).setImageBitmap(bitmap)
                core.closeDocument(document)
            }

            // Zero pages when the event has no page list, giving an empty pager.
            override fun getItemCount(): Int = event.pdfPages?.size ?: 0
        })
        // 注册页面变化监听器
        mBinding.printVpPdfPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 页面选择变化时的处理逻辑
                super.onPageSelected(position)
                changePageState(position)
            }
        })


        // 设置初始状态
        changePageState(0)

    }


    /**
     * Delivered on the main thread, so the dialogs and toasts can be shown directly. Every action
     * except density success hides the loading dialog; the two continue-printing dialogs set
     * keepPrintWhenOutOfPaper and print the whole range again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEvent(event: ConnectionEvent) {
        val intent = event.intent
        intent?.action?.let {
            when (it) {
                // 打印数据发送成功
                "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {
                    Toaster.showShort(getString(R.string.print_send_success))
                    progressDialog.hideLoading()
                }

                // 打印数据发送失败
                "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {
                    Toaster.showShort(getString(R.string.print_send_failed))
                    progressDialog.hideLoading()
                }

                // 图片位置错误，是否继续打印
                "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {
                    GTipDialog(this)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(R.string.print_image_position_error_tips)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick { dialog: GTipDialog ->
                            dialog.cancel()
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint()
                        }.show()
                    progressDialog.hideLoading()
                }

                // 设置纸张类型失败
                "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                    NotifyDialog(this)
                        .setNotifyTitle(R.string.base_tip)
                        .setContent(R.string.print_hint_set_paper_type_failed)
                        .showDialog()
                    progressDialog.hideLoading()
                }

                // 图片打印超出打印数据缓存区域
                "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {
                    Toaster.showShort(getString(R.string.print_image_out_of_count))
                    progressDialog.hideLoading()
                }

                // 图片打印超出最大的打印宽度，是否继续打印
                "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                    // Ten is subtracted from the extra; a missing extra defaults to -1, giving -11
                    // and the message without a value. An extra of 58 gives 48 and shows 48mm in
                    // metric mode.
                    val size = intent.getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f) - 10
                    val printerSize = if (App.isInchUnit()) {
                        val printerWidth = UnitConvertUtils.convertMmToInch(size)
                        "$printerWidth\""
                    } else {
                        "${size.roundToInt()}mm"
                    }
                    val msg = if (size > 0) {
                        getString(R.string.print_text_print_max_size_tips_with_value, printerSize)
                    } else {
                        getString(R.string.print_text_print_max_size_tips_without_value)
                    }
                    GTipDialog(this)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(msg)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick { dialog: GTipDialog ->
                            dialog.cancel()
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint()
                        }.show()
                    progressDialog.hideLoading()
                }

                // 设置浓度成功
                "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {
                }

                // 设置浓度失败
                "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                    Toaster.showShort(getString(R.string.print_set_density_fail))
                    progressDialog.hideLoading()
                }

            }
        }
    }

    /**
     *  蓝牙打印
     */
    private fun bluetoothPrint() {
        if (event == null) {
            Toaster.showShort(getString(R.string.print_data_is_null))
            return
        }
        val copyNum = mBinding.printTvPrintCopies.text.toString().toInt() //打印份数

        App.deviceInfo.value?.let {
            realBluetoothPrint(getDegree(), copyNum)
        } ?: apply {
            ConnectManager.open(
                this, mutableMapOf(
                    PDFPrintActivity::class.java.name to PDFPrintActivity::class.java.name
                ), requestCode = TO_CONNECT_BLUETOOTH
            )
        }
    }

    /**
     * Returns without feedback when no device is kept. Page sizes become pixels at the device's
     * dots per millimetre (the constant when it reports none), rounded half up: 50 mm × 7.992126 +
     * 0.5 = 400.1, which gives 400 px.
     */
    private fun realBluetoothPrint(printDegree: Int, copyNum: Int) {
        DeviceHelper.getDeviceKeep() ?: return
        BuriedPointUtils.pdfPrint(
            event!!.labelWidth.toDouble(),
            event!!.labelHeight.toDouble(),
            0, 0, true, 0
        )

        //转化位置信息,转换页码尺寸
        val dpmm = DeviceHelper.getDeviceKeep()?.dpm ?: 7.992126f
        event?.pdfPages?.forEach {
            it.width = (event!!.labelWidth * dpmm + 0.5).toInt()
            it.height = (event!!.labelHeight * dpmm + 0.5).toInt()
        }
        progressDialog.showLoading()
        // Rendering and sending run on a pool thread; only the final toast and history save go
        // back to the UI thread.
        ThreadHelper.getThreadPool().execute {
            var success = false
            // The first page becomes a zero-based start and the last page an exclusive end, so a
            // range of 2 to 4 renders indexes 1, 2 and 3.
            val firstCopies = mBinding.printTvFirPrintCopies.text.toString().toInt() - 1
            val lastCopies = mBinding.printTvLastPrintCopies.text.toString().toInt()

            val path = event!!.history.path
            val file = path?.let { File(path) }
            val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfDocument = core.newDocument(parcelFileDescriptor)
            val toPrintCloudPrintBitmaps = ArrayList<Bitmap>()
            var pageSuccess = false

            // Each page is rendered and shifted by the saved offsets in pixels. Cloud pages are
            // collected for one later call; otherwise each page is sent on its own with copies,
            // paper position and degree, and the loop stops at the first page that fails.
            for (i in firstCopies until lastCopies) {
                val pageBitmap = PDFUtils.displayPdfBitmap(core, pdfDocument, event!!.pdfPages!![i])
                val horizontalOffset = printSettingVM.horizontalOffset.value!!.toFloat()
                val horizontalOffsetInPx = mm2pxFloat(horizontalOffset)
                val verticalOffset = printSettingVM.verticalOffset.value!!.toFloat()
                val verticalOffsetInPx = mm2pxFloat(verticalOffset)
                val changedBitmap = ImageUtils.offsetBitmap(pageBitmap, horizontalOffsetInPx, verticalOffsetInPx)
                if (App.haveConnectCloudPrinter()) {
                    pageSuccess = true
                    toPrintCloudPrintBitmaps.add(changedBitmap)
                } else {
                    pageSuccess = deviceBinder!!.toPrintPDF(
                        copyNum,
                        paperPositionHolder.getValueBySelectText(mBinding.printBgPaperPosition.currentSelect),
                        printDegree, true, changedBitmap, keepPrintWhenOutOfPaper
                    )
                }
                if (!pageSuccess) {
                    break
                }
            }
            if (toPrintCloudPrintBitmaps.size > 0) {
                // degree / 90 being even means 0 or 180, which passes the label width; 90 and 270
                // pass the label height, e.g. 90 / 90 = 1 selects labelHeight.
                if (printDegree / 90 % 2 == 0) {
                    event?.run {
                        deviceBinder?.toPrintCloudBitmap(
                            toPrintCloudPrintBitmaps,
                            copyNum,
                            printDegree,
                            labelWidth.toFloat(),
                            keepPrintWhenOutOfPaper
                        )
                    }
                } else {
                    event?.run {
                        deviceBinder?.toPrintCloudBitmap(
                            toPrintCloudPrintBitmaps,
                            copyNum,
                            printDegree,
                            labelHeight.toFloat(),
                            keepPrintWhenOutOfPaper
                        )
                    }
                }
            } else {
                // success is set only on the non-cloud path, from the result of the last page
                // sent, so a cloud job never reaches the toast or history save below.
                success = pageSuccess
            }
            // The document is closed whether or not a page failed.
            core.closeDocument(pdfDocument)
            if (success) {
                // The success toast and dismissal apply only without a cloud printer, and the
                // history entry is saved in either case.
                runOnUiThread {
                    if (!App.haveConnectCloudPrinter()) {
                        Toaster.showShort(R.string.print_send_success)
                        progressDialog.dismiss()
                    }
                    DatabaseHelper.savePDFHistory(event!!.history)
                }
            }
        }
    }


    /**
     * BIND_AUTO_CREATE creates the services if needed; the binders arrive later through the
     * connection callbacks, not when bindService returns.
     */
    private fun initReceiverAndroidService() {
        servicesBound = true
        bindService(
            Intent(AppUtils.getContext(), BluetoothService::class.java),
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )

        bindService(
            Intent(AppUtils.getContext(), DeviceService::class.java),
            deviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    /**
     * Validation runs in the complete listener: a non-empty integer other than 0 goes through
     * printCopiesChange and its cap, and anything else shows a toast and keeps the old count.
     */
    private fun clickPrintCopies() {
        editDialog.setInputContent(mBinding.printTvPrintCopies.text.toString())
            .setDialogTitle(R.string.print_input_print_copies)
            .setInputHint(R.string.print_input_print_copies)
            .setUnit(R.string.base_empty_text)
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED, inputFilters)
            .setOnCompleteListener {
                if (!TextUtils.isEmpty(it) && StringUtils.isInteger(it)
                    && it.toInt() != 0
                ) {
                    printCopiesChange(it.toInt())
                } else {
                    Toaster.showShort(R.string.print_copies_num_invalid)
                }
            }
            .showDialog()

    }

    /**
     * The stepped value from IncrementRule still goes through the cap in printCopiesChange.
     */
    private fun printCopiesSub() {
        printCopiesChange(IncrementRule.sub(mBinding.printTvPrintCopies.text.toString().toInt()))
    }

    private fun printCopiesAdd() {
        printCopiesChange(IncrementRule.add(mBinding.printTvPrintCopies.text.toString().toInt()))
    }

    /**
     * The cap is 1024 for a kept device using the CPCL instruction set and 99999 otherwise; a
     * larger value shows the cap in a toast and keeps the old count, e.g. 1025 on a CPCL device
     * shows 1024.
     */
    private fun printCopiesChange(value: Int) {
        val deviceKeep = DeviceHelper.getDeviceKeep()
        val max = if (deviceKeep != null && "CPCL".equals(deviceKeep.instruct, ignoreCase = true)) {
            1024
        } else {
            99999
        }
        if (max >= value) {
            mBinding.printTvPrintCopies.text = value.toString()
        } else {
            Toaster.showShort(
                getString(
                    R.string.print_hint_max_print_number,
                    max.toString()
                )
            )
        }
    }

    /**
     * Orientation values 1 to 4 map to 0, 90, 180 and 270 degrees, and any other value to 0.
     */
    private fun getDegree(): Int {
        return when (printOrientationHolder.getPrintOrientationBySelectText(mBinding.printBgDirection.currentSelect)) {
            1 -> {
                0
            }

            2 -> {
                90
            }

            3 -> {
                180
            }

            4 -> {
                270
            }

            else -> {
                0
            }
        }
    }

    /**
     * 改变bitmap 旋转角度
     */
    private fun setBitmapDirection(printOrientation: Int) {
        when (printOrientation) {
            1 -> {
                vm.printRotation.postValue(0f)
            }
            2 -> {
                vm.printRotation.postValue(90f)
            }
            3 -> {
                vm.printRotation.postValue(180f)
            }
            4 -> {
                vm.printRotation.postValue(270f)
            }
        }
        val isExchange = printOrientation != 1 && printOrientation != 3
        val size = if (App.isInchUnit()) {
            val width = UnitConvertUtils.convertMmToInch(if (isExchange) event!!.labelHeight.toFloat() else event!!.labelWidth.toFloat(), true) + "''"
            val height =
                UnitConvertUtils.convertMmToInch(if (isExchange) event!!.labelWidth.toFloat() else event!!.labelHeight.toFloat(), true) + "''"
            "${width}X${height}"
        } else {
            val width = UnitConvertUtils.round(if (isExchange) event!!.labelHeight.toString() else event!!.labelWidth.toString())
            val height = UnitConvertUtils.round(if (isExchange) event!!.labelWidth.toString() else event!!.labelHeight.toString())
            "${width}mmX${height}mm"
        }
        mBinding.printTvLabelSize.text = size
    }


    /**
     * Before retrying the print it pushes a paper type to the kept device: 1 when the first stored
     * setting has paperType 1, otherwise 0, and 0 when there is no stored setting.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            val printSettingData = PrintSettingUtils.getPrintSettingData()
            val device = DeviceHelper.getDeviceKeep()
            val isEmptyPrintSetting = printSettingData.isEmpty()
            if (isEmptyPrintSetting) {
                device?.let {
                    PrintSettingUtils.changePaperType(device, 0)
                }
            } else {
                val printerSettingData = printSettingData[0]
                device?.let {
                    PrintSettingUtils.changePaperType(device, if (printerSettingData.paperType == 1) 1 else 0)
                }
            }
            bluetoothPrint()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * 状态改变：
     *  1. 页码数量
     *  2. 首页末页预览按钮状态
     *  3. 只有一页时隐藏翻页栏
     */
    private fun changePageState(page: Int) {
        // 页码数量
        val pageNum = "${page + 1}/${event!!.pdfPages!!.size}"
        mBinding.printTvPageNum.text = pageNum

        // 首页末页预览按钮状态
        with(mBinding) {
            if (event != null && event!!.pdfPages != null && event!!.pdfPages!!.size == 1) {
                printLlPage.visibility = View.GONE
            }
            printIbFirstPage.isEnabled = !(page == 0)
            printIbLastPage.isEnabled = !(page == 0)
            printIbNextPage.isEnabled = !(page == event!!.pdfPages!!.size - 1)
            printIbPrevPage.isEnabled = !(page == event!!.pdfPages!!.size - 1)
        }
    }


    override fun startObserve() {

    }

    /**
     * Also unregisters from EventBus and dismisses a progress dialog still showing, e.g. when the
     * activity closes before a ConnectionEvent hid it.
     */
    override fun onDestroy() {

        // Unbinds whenever the services were bound, whether or not a binder arrived.
        if (servicesBound) {
            unbindService(serviceConnection)
        }
        if (servicesBound) {
            unbindService(deviceConnection)
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (progressDialog.isShow) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Holds the BluetoothService binder from connection until the service disconnects.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            bluetoothBinder = service as BluetoothService.BluetoothBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothBinder = null
        }
    }

    /**
     * Supplies deviceBinder, through which realBluetoothPrint sends local and cloud print jobs.
     */
    private val deviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceBinder = service as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
        }
    }

}
