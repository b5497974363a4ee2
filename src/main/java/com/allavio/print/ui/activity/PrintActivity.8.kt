package com.allavio.print.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drake.net.utils.scopeNetLife
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kyleduo.switchbutton.SwitchButton
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.data.bean.BatchPrintData
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterSettingEvent
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.event.PreviewEvent
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

/**
 * 打印页
 *
 */
class PrintActivity : BaseActivity() {

    var deviceBinder: DeviceService.DeviceBinder? = null

    lateinit var editorPanel: EditorPanel

    private var haveSaveHistory: Boolean = false

    private var increasePrintCount: Int = 0

    private var keepPrintWhenOutOfPaper: Boolean = false

    private lateinit var llPrintCopies: LinearLayout

    private lateinit var llPrintRange: LinearLayout

    private var previewEvent: PreviewEvent? = null

    private lateinit var swPrintBg: SwitchButton

    lateinit var tvPageNum: TextView

    private var tvPrintStatus: TextView? = null

    private var wifiBinder: WifiService.WifiBinder? = null

    /**
     * 打印页数状态变化
     */
    private fun changePrintPageState() {
        // The pager appears only for more than one page. With 0 or 1 pages, the copies row is
        // shown and the range row is hidden.
        if (increasePrintCount > 1) {
            mBinding?.printLlPage?.visibility = View.VISIBLE
            totalPage = increasePrintCount
            tvPageNum.text = getString(R.string.print_page_num, "" + currentPage, "" + totalPage)
            if (editorPanel.haveExcel() || editorPanel.haveIncremental()) {
                // For Excel or incremental content, a total above 99999 is lowered to 99998 before
                // incrementNumChange, so 120000 becomes 99998.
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

    var currentPage: Int = 1
    var totalPage: Int = 1
    private var origin: Int = -1

    private fun setCanvasImage(url: String) {
        if (NetWorkCheckUtils.isNetworkAvailable(this)) {
            Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    editorPanel.backgroundCanvasImage = resource
                    editorPanel.refresh()
                    changeViewOffset()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        } else {
            // Without a network the background image is skipped, but the view offset is still
            // applied. With a network, the offset waits until the image is ready.
            changeViewOffset()
        }
    }

    private var showBitmap: Bitmap? = null

    private fun setBitmapDirection(printOrientation: Int): Bitmap {
        // A recycled bitmap cannot be rotated or drawn, so a 1x1 blank bitmap is returned instead.
        if (showBitmap?.isRecycled == true) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        when (printOrientation) {
            2 -> return com.lee.editorpanel.utils.ImageUtils.rotateBitmap(showBitmap, 90f)
            3 -> return com.lee.editorpanel.utils.ImageUtils.rotateBitmap(showBitmap, 180f)
            4 -> return com.lee.editorpanel.utils.ImageUtils.rotateBitmap(showBitmap, 270f)
        }
        // Orientation 1, or any value other than 2 to 4, returns the bitmap unrotated. A null
        // showBitmap throws here.
        return showBitmap!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Throws(JSONException::class)
    fun onPrinterSettingReceive(event: PrinterSettingEvent) {
        // The sticky event is removed as soon as it arrives, so a later registration does not
        // deliver the same settings change again.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.haveChange) {
            editorPanel.clearContent()
            // The background switch is read before the panel is cleared and rebuilt, then applied
            // again at the end so the user's choice survives the rebuild.
            val currentSwitchCheck = swPrintBg.isChecked
            previewEvent?.let { self ->
                initEditPanel(self)
            }
            changePrintPageState()
            editorPanel.graphics.forEach {
                if (it is BaseIncrementalGraphical) {
                    // changePage takes a zero-based index while currentPage counts from 1, so page
                    // 3 becomes index 2.
                    it.changePage(currentPage - 1)
                }
            }
            createShowBitmapWithNoLoadView(editorPanel)
            editorPanel.setPrintBackground(currentSwitchCheck)
        }
    }

    var mBinding: PrintActivityPrintBinding? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnect(event: ConnectEvent) {
        val deviceKeep = DeviceHelper.getDeviceKeep()
        // The label and its selected state follow whether a device is stored, not event.isConnect.
        tvPrintStatus?.text = deviceKeep?.effectName ?: getString(R.string.provider_un_connected)
        tvPrintStatus?.isSelected = deviceKeep != null
        if (event.isConnect) {
            deviceBinder?.addPrinterStatusLister()
            deviceKeep?.printerName?.let { printer ->
                printVM.getModel(printer)
            }
        } else {
            deviceBinder?.stopPrinterStatusListener()
            // Only connect type 1 triggers a Wi-Fi reconnect, and only while this screen is on
            // top.
            if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is PrintActivity) {
                val connectType = event.connectType
                if (connectType == 1) {
                    wifiBinder?.reConnectWifi()
                }
            }
        }
        // The data filter is switched on or off to match the new connection state in both
        // branches.
        deviceBinder?.openDataFilter(event.isConnect)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEventReceive(event: ConnectionEvent) {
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
                                // One specific running app id receives "tag-print". Every other
                                // app receives "uni-pic-print".
                                if (UniAppManager.runningAppId == "__UNI__XXXXXXX") {
                                    App.sendMsgToUniApp("tag-print")
                                } else {
                                    //UNIPIC打印流程
                                    App.sendMsgToUniApp("uni-pic-print")
                                }
                                return
                            }
                        }
                        // haveSaveHistory is set below, so repeated send-success messages run this
                        // block only once.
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
                            // imageType 512 is the only tag value kept. Every other value, and a
                            // missing tag, falls back to 1280.
                            val isNative = previewEvent?.tagAttribute?.imageType == 512
                            if (!isNative) {
                                editorPanel.attribute.imageType = 1280
                            }
                            editorPanel.resetBackgroundImage()
                        }
                    }
                    "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                        // The extra defaults to -1, and 10 is subtracted from it. For example, 25
                        // gives "15mm", while a missing extra gives -11 and the tip without a
                        // value.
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
                                it.dismiss()
                                // Confirming sets the flag so the next bluetoothPrint continues
                                // past this check instead of stopping again.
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
}
