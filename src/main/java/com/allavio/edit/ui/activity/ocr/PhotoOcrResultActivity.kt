/*
 * Shows recognized text as text, a barcode or a QR code, then hands it back to the caller.
 * initView asks for the logged-in user's count. startObserve registers observers and then starts
 * recognition on the saved image file. The recognition callback joins the recognized words into
 * vm.ocrResult and adds to the user's count. The ocrResult observer renders the text in the form
 * given by vm.insertType, and the click handlers re-render and change insertType. save maps
 * insertType to a code, posts an OcrResultEvent through EventBus and closes the screen.
 */
package com.allavio.edit.ui.activity.ocr

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalText
import com.allavio.edit.data.bean.OcrResult
import com.allavio.edit.rule.PositionRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.utils.FileUtil
import com.allavio.edit.utils.RecognizeService
import com.allavio.edit.utils.ServiceListener
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.event.OcrResultEvent
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditActivityTakePictureOcrResultBinding
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/EditModule/OcrResultActivity")
class PhotoOcrResultActivity : BaseActivity() {
    /**
     * Holds the state shared between the observers, the recognition callback and the click
     * handlers: ocrResult, insertType, ocrCount, topTipContent and hideTip.
     */
    private val vm: TakePictureOcrResultViewModel by viewModel()

    // 19 and 2 are the generated binding variable ids for the view model and the click handler
    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.edit_activity_take_picture_ocr_result, BR.vm, vm)
            .addBindingParam(BR.click, PhotoOcrResultClick())

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        val binding = getBinding() as EditActivityTakePictureOcrResultBinding
        // The panel is used only for display here, so the user cannot move or edit the inserted
        // item.
        binding.editorPanel.setEditable(false)
        // The count is requested only for a logged-in user. Without one, ocrCount never arrives
        // and the top tip stays unset.
        if (App.userEntity.value != null) {
            val uid = App.userEntity.value!!.userId
            vm.getCount(uid, 1)
        }
    }

    override fun initViewModel() {
    }

    override fun startObserve() {
        vm.ocrResult.observe(this) {
            // Picks the form from insertType's current value. A null value or any value other than
            // 0, 1 or 2 renders nothing.
            when (vm.insertType.value) {
                0 -> {
                    insertText(it)
                }
                1 -> {
                    insertBarcode(it)
                }
                2 -> {
                    insertQrCode(it)
                }
                else -> {

                }
            }
        }
        // The tip shows the used count as total minus remain. For example, normalUserCount "10"
        // and remain "3" give "7 of 10", with vipCount also passed to the string.
        vm.ocrCount.observe(this) { ocrCountLimit ->
            var topTips = getString(
                R.string.edit_voice_remain_tip,
                (ocrCountLimit.normalUserCount.toInt() - ocrCountLimit.remain.toInt()).toString(),
                ocrCountLimit.normalUserCount,
                ocrCountLimit.vipCount
            )

            val userInfo = App.userEntity.value as UserInfo
            // VIP users in the CN region get the VIP wording instead, with vipCount as the total.
            // For example, vipCount 50 and remain 20 give 30.
            if (userInfo.isVip && App.isCN.value == true) {
                topTips = getString(
                    R.string.edit_vip_remain_tip,
                    (ocrCountLimit.vipCount.toInt() - ocrCountLimit.remain.toInt()).toString(),
                    ocrCountLimit.vipCount
                )
            }
            vm.topTipContent.postValue(topTips)
        }
        // Called after both observers are registered, so the result that recognition posts is
        // observed.
        startOcr()
    }

    private fun startOcr() {
        // Recognition runs only when the "havaOcrToken" preference is true. Otherwise the dialog
        // is hidden and no text is produced.
        if (SPUtils.getInstance().getBoolean("havaOcrToken", false)) {
            showLoadingDialog()
            // 通用文字识别
            RecognizeService.recGeneralBasic(
                applicationContext, FileUtil.getSaveFile(applicationContext).absolutePath,
                object : ServiceListener {
                    // Handles the text first, then records one use for the current user, then
                    // hides the dialog.
                    override fun onResult(result: String) {
                        LogUtils.d(result)
                        result?.run {
                            handleOcrJson(this)
                        }
                        val userInfo: UserInfo? = App.userEntity.value
                        userInfo?.run {
                            // The count is added whether or not the result parsed into words.
                            vm.addCount(this.userId, 1)
                        }
                        hideLoadingDialog()
                    }
                }
            )
        } else {
            hideLoadingDialog()
        }
    }

    private fun insertText(text: String) {
        showLoadingDialog()
        val graphicalText = GraphicalText(this)
        // The text is placed at (10, 10) with the default size, and wraps automatically.
        graphicalText.moveTo(10f, 10f)
        graphicalText.setTextSize(TextSizeRule.defaultSizeInPx())
        graphicalText.content = text
        graphicalText.isAutoLine = true
        graphicalText.fontFamily = getString(R.string.base_system_font)

        val binding = getBinding() as EditActivityTakePictureOcrResultBinding
        binding.editorPanel.clearContent()
        // The width is narrowed only once the panel has been laid out (width > 0), so a long line
        // does not overflow it.
        if (graphicalText.width > binding.editorPanel.width && binding.editorPanel.width > 0) {
            graphicalText.setWidth(binding.editorPanel.width.toFloat())
        }
        binding.editorPanel.addGraphical(graphicalText)
        binding.editorPanel.clearSelect()
        // The preview shows the item's rendered bitmap, not the panel.
        binding.showImage.setImageBitmap(graphicalText.textBitmap)
        hideLoadingDialog()
    }

    private fun insertBarcode(text: String) {
        showLoadingDialog()
        val graphicalBarcode = GraphicalBarcode(
            this,
            PositionRule.getStartXInPx(),
            PositionRule.getStartYInPx(),
            PositionRule.getBarCodeWidth(),
            PositionRule.getBarCodeHeight()
        )
        graphicalBarcode.codeType = 8
        graphicalBarcode.content = text
        val binding = getBinding() as EditActivityTakePictureOcrResultBinding
        binding.editorPanel.clearContent()
        binding.editorPanel.addGraphical(graphicalBarcode)
        // Centers the code in the panel, overriding the start position given to the constructor.
        binding.editorPanel.alignGraphicsToCenter()
        binding.editorPanel.clearSelect()
        binding.showImage.setImageBitmap(graphicalBarcode.codeBitmap)
        hideLoadingDialog()
    }

    private fun insertQrCode(text: String) {
        showLoadingDialog()
        // The QR width is passed for both dimensions, so the code is square.
        val graphicalQRCode = GraphicalQRCode(
            this,
            PositionRule.getStartXInPx(),
            PositionRule.getStartYInPx(),
            PositionRule.getQrCodeWidth(),
            PositionRule.getQrCodeWidth()
        )
        graphicalQRCode.codeType = 10
        graphicalQRCode.content = text
        val binding = getBinding() as EditActivityTakePictureOcrResultBinding
        binding.editorPanel.clearContent()
        binding.editorPanel.addGraphical(graphicalQRCode)
        binding.editorPanel.alignGraphicsToCenter()
        binding.editorPanel.clearSelect()
        binding.showImage.setImageBitmap(graphicalQRCode.codeBitmap)
        hideLoadingDialog()
    }

    /**
     * Joins each recognized word with commas and drops the final comma. For example, words "AB"
     * and "12" become "AB,12". If words_result_num is 0, nothing is posted and the current content
     * stays. A result that does not look like JSON is shown as a toast, since it carries the
     * service's message.
     */
    fun handleOcrJson(result: String) {
        val isJsonResult = checkIfJson(result)
        if (isJsonResult) {
            val ocrResult: OcrResult = GsonUtils.fromJson(result, OcrResult::class.java)
            val stringBuffer = StringBuilder()
            if (ocrResult.words_result_num > 0) {
                for (word in ocrResult.words_result) {
                    stringBuffer.append(word.words).append(",")
                }
                // Guards the substring when the loop appended nothing; without it, the end index
                // would be -1.
                if (stringBuffer.isNotEmpty()) {
                    vm.ocrResult.postValue(
                        stringBuffer.substring(
                            0,
                            stringBuffer.length - 1
                        )
                    )
                }
            }
        } else {
            Toaster.showShort(result)
        }
    }

    /**
     * Checks only the first and last characters and does not parse the string.
     */
    private fun checkIfJson(json: String): Boolean {
        val startFlag = json.startsWith("{")
        val endFlag = json.endsWith("}")
        return startFlag and endFlag
    }

    /**
     * Inner so the handlers can reach vm and the render methods. It is bound to the layout as the
     * click variable.
     */
    inner class PhotoOcrResultClick {
        fun changeText() {
            // Renders directly instead of going through the ocrResult observer, then records the
            // choice so that save and later results use it. Without a result, nothing happens.
            vm.ocrResult.value?.run {
                insertText(this)
                vm.insertType.postValue(0)
            }
        }

        fun changeBarCode() {
            vm.ocrResult.value?.run {
                insertBarcode(this)
                vm.insertType.postValue(1)
            }
        }

        fun changeQrCode() {
            vm.ocrResult.value?.run {
                insertQrCode(this)
                vm.insertType.postValue(2)
            }
        }

        fun cancel() {
            finish()
        }

        /**
         * A null result does nothing, and an empty result shows a toast. insertType maps 0 to 1
         * and 1 to 4. Every other value, including 2 and null, maps to 5.
         */
        fun save() {
            vm.ocrResult.value?.run {
                if (this.isEmpty()) {
                    Toaster.showShort(getString(R.string.base_ocr_empty_tip))
                } else {
                    val insertType: Int =
                        when (vm.insertType.value) {
                            0 -> {
                                1
                            }
                            1 -> {
                                4
                            }
                            else -> {
                                5
                            }
                        }
                    // The event carries the text and the mapped code. The screen closes only after
                    // it is posted.
                    EventBus.getDefault().post(OcrResultEvent(this, insertType))
                    finish()
                }
            }
        }

        fun hideTip() {
            // Only sets the flag; what hides the tip is bound to hideTip elsewhere.
            vm.hideTip.postValue(true)
        }
    }
}
