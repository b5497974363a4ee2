/*
 * Scans codes from the camera or a gallery image and returns the text according to the entry flag
 * in from. A frame processor passes a frozen frame to the view model only while the volatile
 * mCanCheckFrame is true and clears it at once, so analysis pauses until that outcome is handled.
 * The flag is set on camera permission grant, when a frame holds no code, on the re-recognise
 * button of a frame error, and when the multi-code chooser closes. Outcomes arrive through
 * uiState; dispatchScanResult then replies by result intent, EventBus post or both, and finishes.
 */
package com.allavio.scan.ui.activity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.ktx.logD
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.event.ScanDataEvent
import com.allavio.provider.event.ScanDataInputEvent
import com.allavio.provider.event.ScanSearchEvent
import com.allavio.provider.utils.GlideEngine
import com.allavio.provider.utils.ImageFileCropEngine
import com.allavio.provider.widget.TypeSelectItem
import com.allavio.provider.widget.TypeSelectPopup
import com.allavio.provider.widget.ZOperationDialog
import com.allavio.provider.widget.ZTipDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ScanActivityContentBinding
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import razerdp.basepopup.BasePopupWindow

/**
 * 扫码界面
 */
@Route(path = "/ScanModule/scanContentView")
class ScanContentActivity : BaseVBActivity<ScanActivityContentBinding>(R.layout.scan_activity_content) {
    //扫码入口标识
    @Autowired(name = "flag_scan_key")
    var from: String? = null

    private val mScanCodeVM: ScanContentViewModel by viewModel()

    //此类弹框需注意配合 mCanCheckFrame 使用
    private val mTipDialog by lazy { ZTipDialog(this) }
    private val mOperationDialog by lazy { ZOperationDialog(this) }
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }

    @Volatile
    private var mCanCheckFrame: Boolean = false
    private val mFrameProcessor by lazy {
        FrameProcessor { frame ->
            try {
                if (mCanCheckFrame) {
                    // Cleared before decoding so frames arriving meanwhile are released instead of
                    // queued; freeze() gives the view model a copy that stays valid after this
                    // callback returns.
                    mCanCheckFrame = false
                    mScanCodeVM.scanCodeInCamera(frame.freeze())
                } else {
                    frame.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Chooser shown when one image holds several codes; each item uses the code as both label and
     * value, and picking one dispatches it.
     */
    private val mTypeCodeSelectPopup by lazy {
        TypeSelectPopup<String>(
            this, onItemClickListener = {
                dispatchScanResult(it)
            }).apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    //选择框关闭后继续识别
                    mCanCheckFrame = true
                }
            })
        }
    }


    /**
     * Launched from initData. The three lambdas cover outright denial, never-ask-again with a
     * settings shortcut, and the first-time rationale whose buttons cancel or proceed the request;
     * the trailing block runs on grant and is where scanning first starts.
     */
    private val mPermissionCamera by lazy {
        constructPermissionsRequest(
            this,
            arrayOf(android.Manifest.permission.CAMERA),
            {
                //没有相机权限
                mTipDialog.tipMsg(getString(R.string.permission_camera_denied))
                    .operation(getString(R.string.base_i_know)) { onBackPressed() }
                    .show()
            },
            {
                //不再提示
                mOperationDialog.operationMsg(getString(R.string.permission_camera_never_ask_again))
                    .operationL(getString(R.string.permission_exit)) { onBackPressed() }
                    .operationR(getString(R.string.permission_go_to_settings)) {
                        PermissionProxy.settingsView(
                            this, it
                        )
                    }
                    .show()
            },
            { _, p ->
                //首次弹框
                mOperationDialog.operationMsg(R.string.permission_camera_rationale)
                    .operationL(R.string.permission_deny) { p.cancel() }
                    .operationR(getString(R.string.permission_allow)) { p.proceed() }
                    .show()
            }
        ) {
            mCanCheckFrame = true
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .autoDarkModeEnable(true)
            .init()
        //绑定控件
        mBinding.cameraView.apply {
            //生命周期绑定
            setLifecycleOwner(this@ScanContentActivity)
            //添加处理回调
            addFrameProcessor(mFrameProcessor)
        }
        //选择本地图片
        mBinding.provideIvLocalImage.clickWithTrigger {
            // Single-image gallery pick with cropping; the first result's availablePath goes to
            // scanCodeInPhoto, and its outcome returns through uiState like camera results. A
            // cancelled pick does nothing.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.getMimeType(""))
                .setImageEngine(GlideEngine.createEngine())
                .setCropEngine(ImageFileCropEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
                .setImageSpanCount(3)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        //识别所选图片中的二维码
                        result?.firstOrNull()?.let {
                            mScanCodeVM.scanCodeInPhoto(it.availablePath)
                        }
                    }

                    override fun onCancel() {
                    }
                })
        }
        //闪光灯
        mBinding.ivFlash.clickWithTrigger {
            try {
                // The button's selected state mirrors the flash: selected is TORCH, a steady
                // light, unselected is OFF.
                if (it.isSelected) {
                    it.isSelected = false
                    mBinding.cameraView.flash = Flash.OFF
                    //关闭闪光灯
                } else {
                    it.isSelected = true
                    mBinding.cameraView.flash = Flash.TORCH
                    //开启闪光灯
                }
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }

        // Only the product-info entry changes the title and viewfinder tip; other entries keep the
        // layout defaults.
        if ("flag_scan_from_product_info" == from) {
            mBinding.scanHeaderBar.setCenterText(getString(R.string.base_import_scan_code))
            mBinding.viewfinderView.setTipText(getString(R.string.base_scan_content_tip))
        }
    }

    override fun initData() {
        //检查相机权限
        mPermissionCamera.launch()
    }

    override fun startObserve() {
        // Fields of each state are checked independently, so one emission may toggle the loader
        // and also show a dialog or results.
        mScanCodeVM.uiState.observe(this) { state ->
            //加载状态
            if (state.showLoad) {
                mProgressDialog.showLoading()
            } else {
                mProgressDialog.hideLoading()
            }
            //照片扫码异常
            state.photoErrorMsg?.let {
                // Photo errors only inform; they do not touch mCanCheckFrame, so camera scanning
                // keeps its current state.
                mTipDialog
                    .tipMsg(it)
                    .operation(R.string.base_i_know)
                    .show()
            }
            //帧回调扫码异常
            state.frameErrorMsg?.let {
                // Frame scanning stays paused until the user taps re-recognise, which re-enables
                // it.
                mTipDialog
                    .tipMsg(it)
                    .operation(R.string.scan_code_re_recognize) { mCanCheckFrame = true }
                    .show()
            }
            //帧中未发现有效的二维码
            if (state.frameCodeEmpty) {
                mCanCheckFrame = true
            }
            //识别出有效的二维码
            state.scanCodeList?.let {
                // Exactly one code is dispatched directly; any other size, including an empty
                // list, goes to the chooser.
                if (it.size == 1) {
                    //单个二维码，直接跳转处理
                    dispatchScanResult(it.first())
                } else {
                    //多个二维码，显示选择框
                    mTypeCodeSelectPopup.dataSource(it.map { code ->
                        TypeSelectItem(code, code)
                    }).showPopupWindow()
                }
            }
        }
    }

    /**
     * Stops further frame decoding and closes a pending tip dialog before replying. Unknown or
     * null from just finishes without a result.
     */
    private fun dispatchScanResult(result: String) {
        mCanCheckFrame = false
        if (mTipDialog.isShowing) {
            mTipDialog.cancel()
        }
        "dispatchScanResult -> $result".logD()

        when (from) {
            "flag_scan_from_product_info" -> {
                val intent = Intent()
                intent.putExtra("result", result)
                // Result code 200 is used rather than RESULT_OK, so callers must compare against
                // 200.
                setResult(200, intent)
                finish()
            }
            "flag_scan_from_data_input" -> {
                EventBus.getDefault().post(ScanDataInputEvent(result))
                finish()
            }
            "flag_scan_from_data_search" -> {
                EventBus.getDefault().post(ScanSearchEvent(result))
                finish()
            }
            "flag_scan_from_cloud_printer_add", "flag_scan_from_cloud_printer_add_distribution_network"-> {//扫码添加打印机
                EventBus.getDefault().post(ScanDataEvent(result))
                val intent = Intent()
                intent.putExtra("result", result)
                intent.putExtra("flag_scan_key", from)
                setResult(200, intent)
                finish()
            }
            else -> {
                finish()
            }
        }
    }

}
