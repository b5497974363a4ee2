package com.allavio.print.ui.activity

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.lee.editorpanel.EditorPanel
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.event.BuriedPointUtils
import com.allavio.print.event.ShowOpenHistoryEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.attribute.PrintOrientationHolder
import com.allavio.provider.common.App
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * @Description:    打印页面
 */
class PrintActivity : BaseActivity() {

    internal var deviceBinder: DeviceService.DeviceBinder? = null
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null

    internal lateinit var editorPanel: EditorPanel

    private lateinit var printOrientationHolder: PrintOrientationHolder

    private var showBitmap: Bitmap? = null

    private lateinit var tvPrintCopies: TextView
    private lateinit var tvHorizontalOffset: TextView
    private lateinit var tvVerticalOffset: TextView

    /**
     *来源
     */
    private var origin = -1
    //打印浓度，-1 表示不设置
    internal var density = 0

    private var keepPrintWhenOutOfPaper = false

    /**
     * If no preview bitmap exists yet, this call only builds it and returns without printing.
     */
    internal fun bluetoothPrint() {
        if (showBitmap == null) {
            createShowBitmapWithNoLoadView(editorPanel)
            return
        }
        DeviceService.stopCheckStatus()
        // Text that is not all digits, such as "-1" or "2.5", falls back to one copy.
        val printNum = if (TextUtils.isDigitsOnly(tvPrintCopies.text.toString())) {
            tvPrintCopies.text.toString().toInt()
        } else {
            1
        }
        if (!App.haveConnectCloudPrinter()) {  //蓝牙打印
            // Without a live Bluetooth connection, this opens the connect flow keyed to this
            // activity and restarts the status check stopped above, instead of printing.
            if (bluetoothBinder == null || !bluetoothBinder!!.connectionStatus) {
                DeviceHelper.setDeviceKeep(null)
                ConnectManager.open(
                    this,
                    mutableMapOf("com.allavio.print.ui.activity.PrintActivity" to "com.allavio.print.ui.activity.PrintActivity"),
                    connectType = 1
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
                // The count is maxIncreaseGraphicalIndex times the copies, so 3 × 2 copies reports
                // 6.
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
                // Rewind to the first page so every job starts from page one, whatever page was
                // being previewed.
                editorPanel.firstPage()
                realBluetoothPrint(getPrintSettingData().printDirection, printNum)
            } ?: return
            // Reset only after realBluetoothPrint has already passed the current value to toPrint.
            keepPrintWhenOutOfPaper = false
            return
        }
        if (!NetWorkCheckUtils.isNetworkAvailable(this)) {
            Toaster.showShort(R.string.base_un_connect_net)
            ActivityUtils.hideHmLoading(this)
            return
        }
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
    }

    private fun realBluetoothPrint(printDegree: Int, copyNum: Int) {
        ActivityUtils.hideHmLoading(this)
        val deviceInfo: DeviceInfo? = DeviceHelper.getDeviceKeep()
        //判断指令
        if (deviceInfo != null) {
            if (!deviceInfo.checkInstruct()) {
                Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                return
            }
            // Rotation is (printDegree - 1) * 90, so direction values 1 to 4 become 0, 90, 180 and
            // 270 degrees; for example, 2 gives 90.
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

    private var previewEvent: PreviewEvent? = null

    @Throws(JSONException::class)
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPreviewReceive(previewEvent: PreviewEvent) {
        this.previewEvent = previewEvent
        initEditPanel(previewEvent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onShowOpenHistory(event: ShowOpenHistoryEvent) {
        runMain {
            GTipDialog(this)
                .tipTitle(R.string.base_kind_reminder)
                .tipMsg(R.string.base_open_print_history_tip)
                .confirmText(R.string.base_open_print_history)
                .cancelText(R.string.base_cancel)
                .confirmClick {
                    // Origins 12 and 13 open history through the uni-app container; all others use
                    // ARouter, both on page 2.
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
            // The flag is written when the dialog is shown, not when the user confirms.
            SPUtils.getInstance().put("haveShowOpenHistory", true)
        }
        // Removing the sticky event stops the dialog from showing again on the next registration.
        EventBus.getDefault().removeStickyEvent(event)
    }
}
