/*
 * Hosts a voice-input screen: it launches a speech-recognition dialog, appends each recognized
 * phrase to the view model's ocrResult, and previews that text in an EditorPanel as text, a
 * barcode or a QR code. Permission checks and a usage-count request run in initView. start() opens
 * the dialog. onActivityResult feeds ocrResult, whose observer redraws the panel according to
 * insertType. Saving either hands the text straight back (to the uni app when uniIdentify is set,
 * otherwise as an OcrResultEvent on EventBus) or first records a usage through addCount. In that
 * second case the hand-off waits for the ocrCount observer.
 */
package com.allavio.edit.ui.activity.ocr

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import com.baidu.aip.asrwakeup3.core.recog.MyRecognizer
import com.baidu.aip.asrwakeup3.core.recog.listener.ChainRecogListener
import com.baidu.aip.asrwakeup3.core.recog.listener.MessageStatusRecogListener
import com.baidu.aip.asrwakeup3.core.util.AuthUtil
import com.baidu.aip.asrwakeup3.core.util.MyLogger
import com.baidu.speech.EventListener
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.edit.data.bean.OcrCountLimit
import com.allavio.edit.rule.PositionRule
import com.allavio.edit.rule.TextSizeRule
import com.allavio.edit.ui.activity.ocr.dialog.BaiduASRDigitalDialog
import com.allavio.edit.ui.activity.ocr.dialog.CommonRecogParams
import com.allavio.edit.ui.activity.ocr.dialog.DigitalDialogInput
import com.allavio.edit.ui.activity.ocr.dialog.OnlineRecogParams
import com.allavio.provider.common.App
import com.allavio.provider.event.OcrResultEvent
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.BR
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditActivityVoiceOcrResultBinding
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Routed screen that also implements the speech SDK's EventListener; the override is empty because
 * recognizer events go through chainRecogListener instead.
 */
@Route(path = "/EditModule/VoiceOcrResultActivity")
open class VoiceOcrActivity : BaseActivity(), EventListener {

    private val vm: TakePictureOcrResultViewModel by viewModel()

    /**
     * Main-looper handler with no handleMessage of its own, passed to MessageStatusRecogListener
     * so recognizer status messages land on the UI thread.
     */
    private val handler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {}
    }

    /**
     * Read from the "uni-identify" intent extra; when non-empty, save sends the text to the uni
     * app instead of posting an EventBus event.
     */
    private var uniIdentify: String? = null

    /**
     * Set once any dialog result comes back; it decides whether save must first record a usage
     * through addCount.
     */
    private var clickStart = false

    /**
     * Set by save just before addCount so that the next ocrCount emission delivers the result and
     * finishes the screen.
     */
    private var toSave = false

    /**
     * Binds the view model to BR.vm and a VoiceOcrResultClick instance to BR.click, so the
     * layout's buttons call that inner class.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.edit_activity_voice_ocr_result, BR.vm, vm)
            .addBindingParam(BR.click, VoiceOcrResultClick())
    }

    /**
     * Supplies the base recognition parameters that fetchParams reads from the default
     * SharedPreferences; it is set in initView before start can be reached.
     */
    private lateinit var apiParams: CommonRecogParams

    /**
     * Order matters here: the recognizer and chainRecogListener must exist before start() builds
     * DigitalDialogInput from them, and onDestroy releases that recognizer.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        val binding = binding as EditActivityVoiceOcrResultBinding
        binding.editorPanel.setEditable(false)
        apiParams = OnlineRecogParams()
        // If the recognizer cannot be built, the screen closes at once and skips the permission
        // and count setup below.
        try {
            chainRecogListener = ChainRecogListener()
            myRecognizer = MyRecognizer(this, chainRecogListener)
        } catch (e: Throwable) {
            finish()
            return
        }
        chainRecogListener.addListener(MessageStatusRecogListener(handler))
        myRecognizer?.setEventListener(chainRecogListener)

        initPermission()
        // Requests the count figures (argument 2) only when a user is logged in; the ocrCount
        // observer renders them.
        App.userEntity.value?.let {
            vm.getCount(it.userId, 2)
        }
        uniIdentify = intent.getStringExtra("uni-identify")
    }

    /**
     * Returns early when recording is already granted. Otherwise it requests the permission
     * through an interceptor that shows a description, and on refusal offers a dialog leading to
     * the system permission page.
     */
    private fun initPermission() {
        val permissionRecord = Manifest.permission.RECORD_AUDIO
        if (XXPermissions.isGranted(this, permissionRecord)) {
            return
        }
        if (XXPermissions.isGranted(this, Permission.RECORD_AUDIO)) {
            requestAudioPermission(getString(
                    R.string.base_denied_permission_tip,
                    getString(R.string.edit_insert_voice)))
            return
        }
        XXPermissions.with(this)
            .permission(permissionRecord)
            .interceptor(PermissionInterceptor(R.string.base_permission_description_record_audio))
            .request(OnPermissionCallback { _, allGranted ->
                if (!allGranted) {
                    requestAudioPermission(getString(
                            R.string.base_denied_permission_tip_2,
                            getString(R.string.edit_insert_voice)))
                }
            })
    }

    /**
     * The confirm button opens the app's permission settings for RECORD_AUDIO; nothing re-checks
     * the grant afterwards here.
     */
    private fun requestAudioPermission(content: String) {
        ActivityUtils.showConfirm(this,
            getString(R.string.base_tip),
            content
        ) { XXPermissions.startPermissionActivity(this@VoiceOcrActivity, Permission.RECORD_AUDIO) }
    }

    override fun initViewModel() {}

    override fun startObserve() {
        // Null or empty text clears the panel. Any other text is redrawn in the current insert
        // mode.
        vm.ocrResult.observe(this) { content: String? ->
            if (content.isNullOrEmpty()) {
                val editorPanel = ViewFindUtils.find<EditorPanel>(
                    window.decorView,
                    R.id.editor_panel
                )
                editorPanel.clearContent()
            } else {
                // Only 0, 1 and 2 draw anything; a null or other insertType leaves the panel as it
                // is.
                when (vm.insertType.value) {
                    0 -> insertText(content)
                    1 -> insertBarcode(content)
                    2 -> insertQrCode(content)
                }
            }
        }
        vm.ocrCount.observe(this) { ocrCountLimit: OcrCountLimit ->
            val used = (ocrCountLimit.normalUserCount.toInt() - ocrCountLimit.remain.toInt()).toString()
            val remain = ocrCountLimit.normalUserCount
            val vipRemain = ocrCountLimit.vipCount
            var s = getString(R.string.edit_voice_remain_tip, used, remain, vipRemain)
            // For VIP users the tip is rebuilt from vipCount instead, e.g. vipCount 50 and remain
            // 45 show "5" used of 50.
            if(App.userEntity.value!!.isVip) {
                s = getString(R.string.edit_vip_remain_tip, (ocrCountLimit.vipCount.toInt() - ocrCountLimit.remain.toInt()).toString(), ocrCountLimit.vipCount)
            }
            vm.topTipContent.postValue(s)
            // This completes a save started with clickStart set: the count refresh after addCount
            // lands here and the text is delivered as in save's direct path.
            if (toSave) {
                vm.ocrResult.value?.let {
                    if(!TextUtils.isEmpty(uniIdentify)) {
                        App.sendMsgToUniApp("uni-identify", content = it)
                        finish()
                    }else {
                        // Maps the panel mode to the event's type code: text 0→1, barcode 1→4,
                        // anything else→5; the same mapping appears in save.
                        val insertType = when (vm.insertType.value) {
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
                        val ocrResultEvent = OcrResultEvent(it, insertType)
                        EventBus.getDefault().post(ocrResultEvent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Replaces the panel's content with a single auto-wrapping text item at (10,10) and shows that
     * item's rendered bitmap in showImage.
     */
    private fun insertText(content: String) {
        val binding = binding as EditActivityVoiceOcrResultBinding
        val graphicalText = GraphicalText(this)
        graphicalText.moveTo(10f, 10f)
        graphicalText.textSize = TextSizeRule.defaultSizeInPx()
        graphicalText.setContent(content)
        graphicalText.setAutoLine(true)
        graphicalText.fontFamily = getString(R.string.base_system_font)
        binding.editorPanel.clearContent()
        // The width is clamped only after the panel has been laid out (width > 0), so an item
        // wider than the panel is narrowed to fit.
        if (graphicalText.width > binding.editorPanel.width && binding.editorPanel.width > 0) {
            graphicalText.width = binding.editorPanel.width.toFloat()
        }
        // Empty text leaves the panel empty, but the preview bitmap is still updated.
        if (content.isNotEmpty()) {
            binding.editorPanel.addGraphical(graphicalText)
        }
        binding.editorPanel.clearSelect()
        binding.showImage.setImageBitmap(graphicalText.textBitmap)
    }

    /**
     * Same flow as insertText, but builds a barcode from PositionRule's start position and barcode
     * size, then centers it on the panel.
     */
    private fun insertBarcode(content: String) {
        val binding = binding as EditActivityVoiceOcrResultBinding
        val graphicalBarcode = GraphicalBarcode(this,
            PositionRule.startXInPx.toFloat(),PositionRule.startYInPx.toFloat(),
            PositionRule.barCodeWidth.toFloat(),PositionRule.barCodeHeight.toFloat()
        )
        graphicalBarcode.setCodeType(8)
        graphicalBarcode.setContent(content)
        binding.editorPanel.clearContent()
        if (content.isNotEmpty()) {
            binding.editorPanel.addGraphical(graphicalBarcode)
        }
        binding.editorPanel.alignGraphicsToCenter()
        binding.editorPanel.clearSelect()
        binding.showImage.setImageBitmap(graphicalBarcode.codeBitmap)
    }

    /**
     * QR variant of insertBarcode; qrCodeWidth is used for both sides, so the code is square.
     */
    private fun insertQrCode(content: String) {
        val binding = binding as EditActivityVoiceOcrResultBinding
        val graphicalQRCode = GraphicalQRCode(this,
            PositionRule.startXInPx.toFloat(),PositionRule.startYInPx.toFloat(),
            PositionRule.qrCodeWidth.toFloat(),PositionRule.qrCodeWidth.toFloat()
        )
        graphicalQRCode.setCodeType(10)
        graphicalQRCode.setContent(content)
        binding.editorPanel.clearContent()
        if (content.isNotEmpty()) {
            binding.editorPanel.addGraphical(graphicalQRCode)
        }
        binding.editorPanel.alignGraphicsToCenter()
        binding.editorPanel.clearSelect()
        binding.showImage.setImageBitmap(graphicalQRCode.codeBitmap)
    }

    override fun onEvent(name: String?, params: String?, data: ByteArray?, offset: Int, length: Int) {

    }

    /**
     * Releases the recognizer built in initView before the base class tears down the activity.
     */
    override fun onDestroy() {
        myRecognizer?.release()
        super.onDestroy()
    }

    private var input: DigitalDialogInput? = null
    private var myRecognizer: MyRecognizer? = null
    private lateinit var chainRecogListener: ChainRecogListener

    /**
     * Layers the AuthUtil app id, key and secret over the stored parameters, overwriting any saved
     * values under those keys.
     */
    private fun fetchParams(): MutableMap<String, Any?> {
        val sp = PreferenceManager.getDefaultSharedPreferences(this)
        val params = apiParams.fetch(sp)

        params["appid"] = AuthUtil.getAppId()
        params["key"] = AuthUtil.getAk()
        params["secret"] = AuthUtil.getSk()
        return params
    }

    /**
     * The static setInput hands the recognizer and listener to BaiduASRDigitalDialog before it is
     * launched with request code 2, which onActivityResult matches. running stays true until a
     * result arrives.
     */
    protected fun start() {
        val params: MutableMap<String, Any?> = fetchParams()
        input = DigitalDialogInput(myRecognizer, chainRecogListener, params)
        BaiduASRDigitalDialog.setInput(input)
        val intent = Intent(this, BaiduASRDigitalDialog::class.java)
        vm.running.postValue(true)
        startActivityForResult(intent, 2)
    }

    /**
     * Handles only request code 2. A successful, non-empty result appends its first entry to the
     * existing ocrResult text, and the posted value then triggers a redraw.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        vm.running.postValue(false)
        if (requestCode == 2) {
            val message: String
            clickStart = true
            if (resultCode == RESULT_OK) {
                val results = data!!.getStringArrayListExtra("results")
                message = if (results == null || results.isEmpty()) {
                    "对话框的识别结果："
                } else {
                    val result = results[0]
                    val oldStr = vm.ocrResult.value ?: ""
                    // Drops the last character of the phrase before appending: "abc." becomes
                    // "abc", so with old text "x" the result is "xabc".
                    val resultText = result.substring(0, result.length-1)
                    vm.ocrResult.postValue(oldStr+resultText)
                    "对话框的识别结果：$result"
                }
            } else {
                message = "对话框的识别结果：没有结果"
            }
            MyLogger.info(message)
        }
    }

    /**
     * Click handlers bound as BR.click. The three mode switches redraw immediately, then post the
     * new insertType so later ocrResult updates keep that mode.
     */
    inner class VoiceOcrResultClick {
        fun changeText() {
            vm.ocrResult.value?.let {
                insertText(it)
                vm.insertType.postValue(0)
            }
        }

        fun changeBarCode() {
            vm.ocrResult.value?.let {
                insertBarcode(it)
                vm.insertType.postValue(1)
            }
        }

        fun changeQrCode() {
            vm.ocrResult.value?.let {
                insertQrCode(it)
                vm.insertType.postValue(2)
            }
        }

        fun cancel() {
            finish()
        }

        fun save() {
            val editorPanel = ViewFindUtils.find<EditorPanel>(
                window.decorView,
                R.id.editor_panel
            )
            val timeLineList: List<BaseGraphical?> = editorPanel.graphics
            // Checks the panel itself: text that was never drawn, or an empty item list, counts as
            // nothing to save.
            if (timeLineList.isEmpty()) {
                Toaster.showShort(getString(R.string.base_ocr_empty_tip))
                return
            }
            App.userEntity.value?.let { userInfo ->
                if(clickStart){
                    toSave = true
                    vm.addCount(userInfo.userId, 2)
                }else {
                    // When no dialog result came back, the text is delivered directly without
                    // calling addCount.
                    vm.ocrResult.value?.let {
                        if(it.isEmpty()){
                            Toaster.showShort(getString(R.string.base_ocr_empty_tip))
                            return
                        }

                        if(!TextUtils.isEmpty(uniIdentify)) {
                            App.sendMsgToUniApp("uni-identify", content = it)
                            finish()
                        }else {
                            val insertType = when (vm.insertType.value) {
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
                            val ocrResultEvent = OcrResultEvent(it, insertType)
                            EventBus.getDefault().post(ocrResultEvent)
                            finish()
                        }
                    }
                }
            }
        }

        fun hideTip(){
            vm.hideTip.postValue(true)
        }

        /**
         * Exposed to the layout; it opens the recognition dialog through start().
         */
        fun startVoice(){
            start()
        }
    }
}
