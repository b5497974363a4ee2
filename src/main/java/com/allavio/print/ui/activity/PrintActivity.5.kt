package com.allavio.print.ui.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Color
import android.os.IBinder
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.drake.net.utils.scopeLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.lee.editorpanel.EditorPanel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.allavio.base.ui.widget.EditDialog
import com.allavio.base.utils.GuideUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.number.NumLengthInputFilter
import com.allavio.edit.utils.EditorPrefs
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class PrintActivity : BaseActivity() {
    private lateinit var editDialog: EditDialog

    private lateinit var tvVerticalOffset: TextView
    private lateinit var tvHorizontalOffset: TextView
    private var showBitmap: Bitmap? = null
    var checkRfid: Boolean = false

    lateinit var editorPanel: EditorPanel
    var mBinding: PrintActivityPrintBinding? = null


    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    private val wifiConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    private val deviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }


    override fun onResume() {
        super.onResume()
        // Registered only while resumed and unregistered in onPause, so events arrive only while
        // this screen is in front.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The model is loaded only while a printer name is known.
        if (App.deviceInfo.value?.printerName != null) {
            printVM.getModel(App.deviceInfo.value?.printerName!!)
        }else{
            //断开连接时，设置checkRfid为false
            checkRfid = false
        }
        if (!EditorPrefs.printPreviewGuideStatus) {
            scopeLife {
                // Polls every 100 ms until isCreate is set; the coroutine is tied to the activity
                // lifecycle.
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
        connectVM.getCloudPrinterList_2()
        if (App.deviceInfo.value != null) {
            readNfcUidAndMileage(false)
        }

        // Replays the paper direction animation on every resume, stopping at 0.61 of its length.
        mBinding?.printLavPaperDirection?.run {
            setMaxProgress(0.61f)
            playAnimation()
        }
    }


    override fun onPause() {
        super.onPause()
        // Hides any loading indicator so it is not left showing while the screen is in the
        // background.
        ActivityUtils.hideHmLoading(this@PrintActivity)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    
    /**
     * Adds the stored offsets to the current positions, so every call shifts the graphics by the
     * full offset again.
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
    private val printSettingData: PrinterSettingData
        get() = PrintSettingUtils.printSettingData[0]

    /**
     * 预览图片
     */
    private fun clickPreview() {
        // The millisecond timestamp gives each preview its own file name; earlier files are not
        // removed here.
        IMAGE_PATH =
            Utils.getApp().getExternalFilesDir("hprtTemp")?.absolutePath + "/print" + System.currentTimeMillis() + ".png"
        // The viewer opens only when the save reports success.
        if (ImageUtils.save(
                showBitmap,
                IMAGE_PATH,
                Bitmap.CompressFormat.PNG
            )
        ) {
            // Opens from the preview background view over a semi-transparent black backdrop.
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
                    // Only -10 to 10 inclusive is accepted; out-of-range, empty or non-numeric
                    // input only shows a toast and leaves the graphics and the setting unchanged.
                    if (abs(value) <= 10f) {
                        for (graphical in editorPanel.graphics) {
                            val move = UnitHelper.px2mmSecondFloat(graphical.startY)
                            // verticalOffset must already hold a value when the dialog completes,
                            // or this throws.
                            val verticalOffsetInitValue = printSettingVM.verticalOffset.value!!.toFloat()
                            val moveToX = graphical.startX
                            // The old offset is taken back out before the new one is added, so
                            // repeated edits replace the offset instead of stacking it. For
                            // example, an item at 22 mm with a saved offset of 2 and a new value
                            // of 5 moves to 22 - 2 + 5 = 25 mm.
                            val moveToY = UnitHelper.mm2pxFloat(move - verticalOffsetInitValue + value)
                            graphical.moveTo(moveToX, moveToY)
                        }
                        createShowBitmapWithNoLoadView(editorPanel)
                        // Shows the parsed float, so an input of "5" displays as "5.0".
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
                            // horizontalOffset must already hold a value when the dialog
                            // completes, or this throws.
                            val horizontalOffsetInitValue = printSettingVM.horizontalOffset.value!!.toFloat()
                            // Same replace-not-stack rule as the vertical offset, applied to X,
                            // with Y left as it is.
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
        // BIND_AUTO_CREATE creates each service when needed and keeps it running while bound; the
        // connection callbacks ignore the binders.
        bindService(Intent(this, BluetoothService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, WifiService::class.java), wifiConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, DeviceService::class.java), deviceConnection, Context.BIND_AUTO_CREATE)
    }



    companion object {
        // 保存打印预览图的本地地址
        private var IMAGE_PATH: String? = null
    }
}
