package com.allavio.print.ui.activity

import NorneZo.HPRTPrinterHelper
import android.text.InputFilter
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.binding.hindAnimFromTop
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.data.bean.ExcelPrintData
import com.allavio.base.ui.widget.KButtonGroupNew
import com.allavio.base.ui.widget.LongClickImageView
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.SPreferencesUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.base.utils.number.NumberInputFilter
import com.allavio.event.BuriedPointUtils
import com.allavio.print.ui.activity.printselect.SelectDataBottomDialog
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.attribute.DensityLevelHolder
import com.allavio.provider.attribute.PaperPositionHolder
import com.allavio.provider.attribute.PrintOrientationHolder
import com.allavio.provider.common.App
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.provider.IUserProvider
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.BannerDispatchHelper
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import kotlinx.coroutines.Dispatchers

class PrintActivity : BaseActivity() {
    companion object {
        lateinit var IMAGE_PATH : String
    }

    lateinit var editorPanel: EditorPanel

    var mBinding: PrintActivityPrintBinding? = null

    var deviceBinder: DeviceService.DeviceBinder? = null

    var checkRfid = false
    var density = 0
    private var haveChangePrintQuality = false

    var currentPage = 1
    var totalPage = 1
    private var origin = -1

    private lateinit var bgDensity: KButtonGroupNew
    private lateinit var bgDirection: KButtonGroupNew
    private lateinit var bgPaperPosition: KButtonGroupNew
    private lateinit var bgPaperType: KButtonGroupNew

    private lateinit var swPrintBg: SwitchButton

    private lateinit var ibPrintFirstPage: ImageButton
    private lateinit var ibPrintPrevPage: ImageButton
    private lateinit var ibPrintNextPage: ImageButton
    private lateinit var ibPrintLastPage: ImageButton

    private lateinit var ivPrintCopiesTip: ImageView
    private lateinit var ivPreview: SubsamplingScaleImageView

    private lateinit var lbAddCopies: LongClickImageView
    private lateinit var lbDecCopies: LongClickImageView
    private lateinit var lbAddHorizontalOffset: LongClickImageView
    private lateinit var lbReduceHorizontalOffset: LongClickImageView
    private lateinit var lbAddVerticalOffset: LongClickImageView
    private lateinit var lbReduceVerticalOffset: LongClickImageView

    private lateinit var llPrintRangeContent: LinearLayout

    private lateinit var tvPrintCopies: TextView
    private lateinit var tvHorizontalOffset: TextView
    private lateinit var tvVerticalOffset: TextView
    lateinit var tvPageNum: TextView

    private lateinit var inputFilters: Array<InputFilter>

    private var densityLevelHolder: DensityLevelHolder? = null
    private var paperPositionHolder: PaperPositionHolder? = null
    private var previewEvent: PreviewEvent? = null

    private lateinit var printOrientationHolder: PrintOrientationHolder

    private lateinit var userPhone: String

    private var tvPrintStatus: TextView? = null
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

        // The short 10 ms trigger lets fast taps through, and holding the button repeats the same
        // step.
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

        val selectDataBottomDialog = SelectDataBottomDialog(this)

        selectDataBottomDialog.setOnSelectDataListener(object :
            SelectDataBottomDialog.OnSelectDataListener {
            override fun sure(
                selectDataBottomDialog: SelectDataBottomDialog,
                data: MutableList<ExcelPrintData>?
            ) {

                // An empty selection leaves the dialog open and asks the user to pick again.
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

        llPrintRangeContent.clickWithTrigger {
            // Keeps a second tap from reloading the data into a dialog that is already showing.
            if (selectDataBottomDialog.isShow) return@clickWithTrigger

            val editorPanel = this@PrintActivity.editorPanel
            val printData = editorPanel.getPrintData()
            selectDataBottomDialog.setSelectData(printData)
            selectDataBottomDialog.setExcelData(editorPanel.getExcelData())
            selectDataBottomDialog.showDataBasePrintCount(editorPanel.haveExcelFileData())
            selectDataBottomDialog.showDialog()
        }

        // The 1000 ms trigger stops a double tap from starting two prints.
        mBinding?.printTvBluetoothPrint?.clickWithTrigger(1000) {
            ActivityUtils.showHmLoading(this)
            if (checkRfid) {
                // The print-quality change is sent at most once per flagged change. The flag is
                // cleared first, so the next print does not repeat it, and the change waits while
                // there is no network.
                if (NetWorkCheckUtils.isNetworkAvailable(this) && haveChangePrintQuality) {
                    haveChangePrintQuality = false
                    HPRTPrinterHelper.changingPrintQuality(true)
                }
                scopeLife(dispatcher = Dispatchers.IO) {
                }
            } else {
                scopeLife(dispatcher = Dispatchers.IO) {
                }
            }
        }

        densityLevelHolder = DensityLevelHolder(this)
        printOrientationHolder = PrintOrientationHolder(this)
        paperPositionHolder = PaperPositionHolder(this)

        bgPaperType.setOnItemClickListener { s, i ->
          if (App.isPoli()){
              scopeLife {
              }
          }

        }

        bgDensity.setOnItemClickListener { s, i ->

            density = App.deviceInfo.value?.printerBean?.getDensitys()?.getOrNull(i)?.toIntOrNull() ?: -1

            // Stores the button position, not the density value.
            SPreferencesUtils.getInstance().putInt("sp_density_position", i)

            if (App.isPoli()) {
                scopeLife {
                }
            } else if (App.deviceInfo.value?.isMTSeries() == true) { //MT系列
                printSettingVM.density.value = i
                if (i < 3) {
                    scope(Dispatchers.IO) {
                    }
                }
            }
        }

        // Restores the density position kept in the view model.
        printSettingVM.density.value?.let {
            bgDensity.setItemPosition(it)
        }


        bgPaperPosition.setOnItemClickListener { s, i ->

            var mi = i
            // The stored position is worked out from the label text, not the button index, so
            // left, mid and right always save as 0, 1 and 2. Any other label keeps the clicked
            // index.
            if (s == getString(R.string.provider_print_position_left)) {
                mi = 0
            } else if (s == getString(R.string.provider_print_position_mid)) {
                mi = 1
            } else if (s == getString(R.string.provider_print_position_right)) {
                mi = 2
            }

            printSettingVM.paperPosition.value = mi
            printSettingVM.savePrintSetting()

            val editorPanel = editorPanel
            createShowBitmapWithNoLoadView(editorPanel)

            SPUtils.getInstance().put("havaChangePrintDirection",true)

        }

        bgDirection.setAdapter(object : KButtonGroupNew.KButtonAdapter() {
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


        swPrintBg.setOnCheckedChangeListener { _, b ->
            editorPanel.setPrintBackground(b)
            createShowBitmap(editorPanel)
        }


        // Falls back to an empty string when no user info is stored.
        userPhone = ARouter.getInstance().navigation(IUserProvider::class.java).readUserInfo()?.telephone ?: ""


        initReceiverAndroidService()


        inputFilters = arrayOf(NumberInputFilter.create(), NumLengthInputFilter.create())


        val tempDeviceInfo = DeviceHelper.getDeviceKeep()

        // Shows the kept device until the device observer below replaces it.
        tvPrintStatus?.text = tempDeviceInfo?.effectName ?: getString(R.string.provider_un_connected)
        tvPrintStatus?.isSelected = tempDeviceInfo != null

        mBinding?.printLlPrinterName?.clickWithTrigger {

            // Each graphic's offset is removed before the connection screen opens: its position is
            // turned to mm, the current horizontal or vertical offset is subtracted, and the
            // result is turned back to px. With startX at 12.5 mm and an offset of 2 mm, the
            // graphic moves to 10.5 mm.
            editorPanel.getGraphics().forEach {

                val startX = UnitHelper.px2mmSecondFloat(it.startX).toFloat() - printSettingData.printHorizontalOffset
                val startY = UnitHelper.px2mmSecondFloat(it.startY).toFloat() - printSettingData.printVerticalOffset
                it.moveTo(UnitHelper.mm2pxFloat(startX),
                    UnitHelper.mm2pxFloat(startY))

            }

            // Origins 12 and 13 open the connection screen with type = 1; every other origin,
            // including no preview event at all, uses the default.
            if (previewEvent?.origin == 12 || previewEvent?.origin == 13) {
                ConnectManager.open(this, type = 1)
            } else {
                ConnectManager.open(this)
            }
            BuriedPointUtils.connectSelectInPreview()
        }

        ibPrintFirstPage.clickWithTrigger {
            editorPanel.firstPage()
            currentPage = 1
            createShowBitmapWithNoLoadView(editorPanel)
        }

        // currentPage counts from 1, but changePage takes a zero-based index. currentPage - 2 is
        // the page before the current one, so from page 3 the graphics move to index 1, which is
        // page 2.
        ibPrintLastPage.clickWithTrigger {
            // Stops the counter from going below the first page.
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

        // Here currentPage is already the zero-based index of the following page: from page 1 the
        // graphics move to index 1, which is page 2.
        ibPrintNextPage.clickWithTrigger {
            // Stops the counter from going past totalPage.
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

        // Moves to index totalPage - 1, which is the final page, and sets the counter to match.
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

        printVM.uiState.observeSticky(this) {

            it.errMsg?.let { errMsg ->
                Toaster.showShort(errMsg)
            }
            it.success?.let { success ->
                Toaster.showShort(success)
                App.sendMsgToUniApp("tag-batchprint", isSuccess = false)
            }

            // checkRfid is changed only for the kept printer's model, and only while the
            // consumable limit is not disabled. If the list has no matching model, the previous
            // value stays.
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

        App.recommendTemplate.observeSticky(this) { rfidInfo ->

            if (rfidInfo == null) {
                showRfidTip()
                return@observeSticky
            }

            // While origin is -1, the tag info is only logged and not applied.
            if (origin == -1) {
                LogUtils.e("origin == -1")
                return@observeSticky
            }
            // runMain moves resetPaperType onto the main thread, since the thread of this callback
            // is not assumed.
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

        App.deviceInfo.observeSticky(this) {

            initAdvanceSetting()

            setPaperPosition()

            // Only vendor 1 printers have their paper type reset when the device changes.
            if (null != it && it.printerVendor == 1) {
                resetPaperType()
            }

            tvPrintStatus?.text = if (it == null) getString(R.string.provider_un_connected) else it.printerName
            tvPrintStatus?.isSelected = it != null


            // Without a printer name, RFID checking is turned off here. Otherwise the model list
            // fetched here sets it through the printVM observer.
            App.deviceInfo.value?.printerName?.let {
                printVM.getModel(it)
            } ?: run {
                checkRfid = false
            }


        }


        scanCodeVM.uiState.observeSticky(this) { uiState ->

            //校验扫码是否返回广告
            if (!uiState.banners.isNullOrEmpty()) {
                BannerDispatchHelper.dispatch(
                    App.userEntity.value?.getUserId() ?: "",
                    uiState.banners[0],
                    uiState.bannerName ?: ""
                )
            }

            // Clearing the state after handling it stops the sticky observer from dispatching the
            // same banner again when it re-subscribes.
            scanCodeVM.uiState.clean()
        }

        // Re-posts the current device so the device observers above run once, now that every
        // listener is in place.
        App.deviceInfo.postValue(App.deviceInfo.value)
        connectVM.getCloudPrinterDeviceList()
    }
}
