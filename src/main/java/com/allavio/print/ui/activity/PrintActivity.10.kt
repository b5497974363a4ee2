package com.allavio.print.ui.activity

import NorneZo.HPRTPrinterHelper
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.drake.net.utils.runMain
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.lee.editorpanel.Align
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.utils.ImageUtils
import com.allavio.base.common.DeviceHelper
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.utils.IncrementRule
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.print.utils.RFIDUtils
import com.allavio.provider.common.App
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class PrintActivity : BaseActivity() {

    var currentPage = 1
    var totalPage = 1
    var checkRfid = false

    var origin = -1

    private lateinit var tvPrintCopies: TextView
    private lateinit var ibPrintFirstPage: ImageButton
    private lateinit var ibPrintPrevPage: ImageButton
    lateinit var tvPageNum: TextView
    private lateinit var ibPrintNextPage: ImageButton
    private lateinit var ibPrintLastPage: ImageButton
    private lateinit var ivPreview: SubsamplingScaleImageView
    lateinit var editorPanel: EditorPanel

    private var deviceBinder: DeviceService.DeviceBinder? = null
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var wifiBinder: WifiService.WifiBinder? = null

    private lateinit var serviceConnection: ServiceConnection
    private lateinit var wifiConnection: ServiceConnection
    private lateinit var deviceConnection: ServiceConnection

    private lateinit var editDialog: EditDialog

    //输入框过滤器
    private lateinit var inputFilters: Array<InputFilter>

    companion object {
        var IMAGE_PATH: String = ""
    }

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

    private fun printCopiesSub() {
        // If the text is not all digits, the count restarts from 1 before the step is applied.
        val printCopies = IncrementRule.sub(if (TextUtils.isDigitsOnly(tvPrintCopies.text.toString())) tvPrintCopies.text.toString().toInt() else 1)
        printCopiesChange(printCopies)
    }

    private fun printCopiesAdd() {
        val printCopies = IncrementRule.add(if (TextUtils.isDigitsOnly(tvPrintCopies.text.toString())) tvPrintCopies.text.toString().toInt() else 1)
        printCopiesChange(printCopies)
    }

    private fun printCopiesChange(printCopies: Int) {
        // CPCL devices accept at most 1024 copies, all other instruction sets 99999; larger values
        // are refused with a toast.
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

    //要显示的bitmap
    private var showBitmap: Bitmap? = null

    fun setShowBitmap(bitmap: Bitmap) {
        showBitmap = bitmap

        val direction = getPrintSettingVM().direction.value ?: 0
        val printOrientation = getPrintSettingVM().direction.value ?: 0

        // setBitmapDirection is given no bitmap argument, so the field must hold the new bitmap
        // before this call.
        showBitmap = setBitmapDirection(printOrientation)

        val needShowPrintLimitLine = DeviceHelper.needShowPrintLimitLine()
        if (needShowPrintLimitLine) {
            val deviceInfo = DeviceHelper.getDeviceKeep()
            val printWidth = deviceInfo.printerHeadWidth

            // Print head width divided by dpm, in the same unit as the label width it is compared
            // with; e.g. 576 / 8 = 72.
            val printWidthCm = printWidth / deviceInfo.dpm

            val attribute = editorPanel.getAttribute()
            var widthC = attribute.width
            var heightC = attribute.height
            // Falls back to 0 when the template has no usable height, which gives a limit line of
            // height 0.
            var sizeHeight = App.recommendTemplate.value?.sizeHeight?.toFloatOrNull() ?: 0f

            // For directions 2 and 4 the label is rotated, so width and height swap and the height
            // takes the longer side.
            if (direction == 2 || direction == 4) {
                widthC = attribute.height
                heightC = if (attribute.height < attribute.width) attribute.width else attribute.height
                // When the template is also rotated, its width becomes the height used to scale
                // the limit line.
                if (App.recommendTemplate.value?.printDirection == 2 || App.recommendTemplate.value?.printDirection == 4) {
                    heightC = attribute.width
                    sizeHeight = App.recommendTemplate.value?.sizeWidth?.toFloatOrNull() ?: 0f
                }
            }
            val lineColor = Color.parseColor("#3F80F5")

            if (PrintSettingUtils.isA200U()) {
                if (widthC > printWidthCm) {
                    if (App.needRightOffset1()) {
                        // Line x = bitmap width × print width / label width; e.g. 800 px × 60 / 80
                        // = 600 px, placed from the right.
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
                    // The label fits the print width here, so a centred line is drawn at label
                    // width minus 2; e.g. 800 px × 48 / 50 = 768 px.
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
                if (printWidthCm < widthC) {
                    // Paper positions 1, 2 and 3 map to -1, 0 and 1 (left, centre, right); any
                    // other value draws no line.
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
        if (!checkRfid || App.deviceInfo.value == null || App.disableConsumablePrintingLimit()) {
            return
        }
        // Stops at the first tip that returns false; otherwise it waits for any RFID write in
        // progress before closing the page.
        scopeLife {
            if (!showRfidTip1(normal)) {
                return@scopeLife
            }
            if (!showRfidTip1(normal)) {
                return@scopeLife
            }
            while (RFIDUtils.isAddingRfid()) {
                // Polls every 100 ms; there is no timeout.
                delay(100L)
            }
            checkRfid = false
            finish()
        }
    }

    private var haveChangePrintQuality = false

    //修改打印质量
    private fun changeQuality(notNetWork: Boolean) {
        // Status polling is paused while the quality change runs on IO, so the two do not talk to
        // the printer at once.
        scopeLife(dispatcher = Dispatchers.IO) {
            delay(300)
            DeviceService.stopCheckStatus()
            val changingPrintQuality = HPRTPrinterHelper.changingPrintQuality(false)
            DeviceService.startCheckStatus()
            // The result is handled on the main thread; printing goes ahead only if the change
            // succeeded.
            runMain {
                if (changingPrintQuality) {
                    bluetoothPrint()
                } else {
                    LogUtils.e("设置打印质量失败")
                }
            }
        }
        // The flag is set right away, not after the result comes back.
        if (!notNetWork) {
            haveChangePrintQuality = true
        }
    }

    override fun onDestroy() {
        // Each cleanup step is wrapped so that one failure cannot skip super.onDestroy.
        try {

            setPrintBackData()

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
            val externalFilesDir = Utils.getApp().getExternalFilesDir("hprtTemp")
            if (externalFilesDir != null && externalFilesDir.exists()) {
                externalFilesDir.listFiles()?.forEach {
                    if (it.name.contains("print")) {
                        // Matching temp files are only marked for deletion when the VM exits, not
                        // removed now.
                        it.deleteOnExit()
                    }
                }
            }
            getPrintSettingVM().savePrintSetting()
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Callers with origin 12 or 13 are taken back to the batch-print page, but only while a
        // device is still kept.
        if ((origin == 13 || origin == 12) && DeviceHelper.getDeviceKeep() != null) {
            App.reLaunchUniApp("uni-batch-print")
        }

        super.onDestroy()
    }


}
