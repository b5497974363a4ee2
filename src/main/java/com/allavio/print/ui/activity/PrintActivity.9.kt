package com.allavio.print.ui.activity

import NorneZo.bean.RFIDInfo
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Post
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.binding.hindAnimFromTop
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.protocol.request.data.UidMileageRequest
import com.allavio.print.data.protocol.response.CheckUidMileageResponse
import com.allavio.print.event.RFIDInfoEvent
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.PrintActivityPrintBinding
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

class PrintActivity : BaseActivity() {

    private lateinit var editorPanel: EditorPanel

    var totalPage = 1
    var currentPage = 1

    private var checkRfid = false

    private var deviceBinder: DeviceService.DeviceBinder? = null

    var mBinding: PrintActivityPrintBinding? = null

    private lateinit var printerSN: String

    private lateinit var tvHorizontalOffset: TextView

    lateinit var tvPageNum: TextView

    private lateinit var tvVerticalOffset: TextView

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is ignored. Any OK result either re-runs the RFID check or prints directly.
        if (resultCode == RESULT_OK) {
            if (checkRfid) {
                readNfcUidAndMileage()
            } else {
                bluetoothPrint()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 读取uid和剩余里程
     */
    private fun readNfcUidAndMileage(print: Boolean = true) {
        if (!checkRfid) return
        scopeLife(dispatcher = Dispatchers.IO) {
            // Status polling is paused only for the RFID read and restarted right after, before
            // any early return, so every path below leaves polling running again.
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
            printerSN = DeviceHelper.deviceKeep.sn ?: ""
            // An empty serial ends the check with a toast only, without the RFID tip or a quality
            // change.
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
            // The mileage is compared as a string, so only the exact text "0" counts as empty
            // here.
            if (remainMileage == null || remainMileage == "0") {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                //如果读到的里程数为0则提示
                showRfidTip()
                if (print) changeQuality(true)
                return@scopeLife
            }
            // With no network the server check is skipped and changeQuality(false) is applied
            // instead of the tip.
            if (!NetWorkCheckUtils.isNetworkAvailable(this@PrintActivity)) {
                ActivityUtils.hideHmLoading(this@PrintActivity)
                if (print) changeQuality(false)
                return@scopeLife
            }
            try {
                val request = UidMileageRequest()
                request.cn = uid
                request.sc = remainMileage
                request.sn = printerSN
                // sign() runs after cn, sc and sn are set, so the signature covers all three
                // values.
                request.sign()

                val await = Post<String>(
                    "/api/tem.distInterface/distData",
                ) {
                    json(GsonUtils.toJson(request))
                }.await()

                val response = GsonUtils.fromJson(await, CheckUidMileageResponse::class.java)
                if (response != null) {
                    // Only 200 goes on to print. 501 and 502 show the tip, 500 shows the server's
                    // reason, and 503 shows the tip with false.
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

    private fun incrementHorizontalOffset() {
        printSettingVM.addHorizontalOffSet()
        val horizontalOffset = printSettingVM.horizontalOffset.value!!
        // The view-model value changes before this check, so beyond ±10 the graphics are not moved
        // and nothing is saved. Each step shifts every graphic by 0.1 mm, so 10 steps move it 1
        // mm.
        if (abs(horizontalOffset) <= 10f) {
            editorPanel.graphics.forEach {
                // The position is converted to mm, shifted by 0.1 mm and converted back, so the
                // step is the same physical distance whatever the pixel density.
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

    private fun incrementNumChange(incrementNum: Int) {
        // Counts above 99999 are rejected and the page state is left unchanged.
        if (99999 >= incrementNum) {
            totalPage = incrementNum
            if (currentPage > incrementNum) {
                // Only when the current page was exactly one past the new total are the
                // incremental graphics moved to the new last page, which is zero-based index
                // currentPage - 2. Example: total 5 to 4 while on page 5 gives changePage(3).
                if (currentPage == incrementNum + 1) {
                    editorPanel.graphics.forEach {
                        if (it is BaseIncrementalGraphical) {
                            it.changePage(currentPage - 2)
                        }
                    }
                    createShowBitmapWithNoLoadView(editorPanel)
                }
                // Clamps the current page so it never exceeds the new total.
                currentPage = totalPage
            }
            tvPageNum.text = getString(R.string.print_page_num, currentPage, totalPage)
            checkPageState()
        } else {
            Toaster.showShort(R.string.print_increment_num_max_999)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRFIDUidEvent(event: RFIDInfoEvent) {
        // The event is sticky, so this acts only while this activity is on top. The tip is hidden
        // once the event or its RFID info carries a model.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is PrintActivity) {
            if (!event.model.isNullOrEmpty() || !event.rfidInfo?.model.isNullOrEmpty()) {
                mBinding?.printLlRfidTip?.hindAnimFromTop()
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPrinterStatus(status: PrinterStatus) {
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() is PrintActivity) {
            // The sticky status is removed so it is not redelivered on the next registration and
            // the print is not stopped again.
            EventBus.getDefault().removeStickyEvent(status)
            deviceBinder?.stopPrint()
        }
    }

}
