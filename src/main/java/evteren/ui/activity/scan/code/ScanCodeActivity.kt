/*
 * Runs a camera preview whose frame processor hands frames to ScanCodeViewModel, and also lets the
 * user pick one gallery photo to scan. The view model answers through uiState. The observer shows
 * or hides loading and toasts the first error. It sends the first decoded code to printByCode or
 * codeModels according to scanCodeType. When a recommended template or product arrives, it opens
 * that screen and finishes. mCanCheckFrame is the gate shared by the camera's frame thread and the
 * main-thread observer. The gate closes when a frame is taken or a code is dispatched, and it
 * reopens on an error, an empty decode or an unrecognized code.
 */
package evteren.ui.activity.scan.code

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.util.PictureSelectorStyleUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.frame.FrameProcessor
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.provider.common.App
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.utils.GlideEngine
import hprt.com.evteren.R
import hprt.com.evteren.databinding.ScanCodeActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 扫码: scanCodeType 11 looks up the label paper of a scanned consumable code and opens its
 * recommended templates; 22 looks up the product of a scanned code and opens its print page. The
 * camera permission is granted before this screen is opened.
 */
@Route(path = "/EvteRen/ScanCode")
class ScanCodeActivity : BaseVBActivity<ScanCodeActivityBinding>(R.layout.scan_code_activity) {

    /**
     * Starts as SCAN_MODEL. The injector replaces it with the "scanCodeType" int extra, or keeps
     * SCAN_MODEL when that extra is absent.
     */
    @JvmField
    @Autowired(name = "scanCodeType")
    var scanCodeType: Int = SCAN_MODEL

    private val mScanCodeVM: ScanCodeViewModel by viewModel()
    private val mProgressDialog by lazy { KCircleProgressDialog(this) }

    /** One frame at a time; a result stops the scanning until it is handled. */
    @Volatile
    private var mCanCheckFrame = true

    private val mFrameProcessor = FrameProcessor { frame ->
        if (mCanCheckFrame) {
            // The gate closes before the frame is handed on, so frames that arrive while a decode
            // is running are dropped.
            mCanCheckFrame = false
            mScanCodeVM.scanCodeInCamera(frame.freeze())
        }
    }

    override fun initView() {
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        mBinding.cameraView.apply {
            // With the activity as lifecycle owner, the camera opens and closes with it.
            setLifecycleOwner(this@ScanCodeActivity)
            addFrameProcessor(mFrameProcessor)
        }
        mBinding.provideIvLocalImage.clickWithTrigger {
            PictureSelector.create(this)
                .openGallery(PictureMimeType.getMimeType(""))
                .setImageEngine(GlideEngine.createEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setSelectorUIStyle(PictureSelectorStyleUtils.getPictureSelectorStyle())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only the first picked item is scanned. A null or empty result does
                        // nothing.
                        result?.firstOrNull()?.let { mScanCodeVM.scanCodeInPhoto(it.availablePath) }
                    }

                    override fun onCancel() {}
                })
        }
        mBinding.ivFlash.clickWithTrigger {
            // The button's selected state doubles as the torch state: selected means TORCH,
            // unselected means OFF.
            it.isSelected = !it.isSelected
            mBinding.cameraView.flash = if (it.isSelected) Flash.TORCH else Flash.OFF
        }
        mBinding.tvScanCodeHelp.clickWithTrigger {
            // Only SCAN_PRINT gets the print help. Every other value, SCAN_MODEL included, gets
            // the model help.
            if (scanCodeType == SCAN_PRINT) mScanCodeVM.getScanPrintHelp() else mScanCodeVM.getScanModelHelp()
        }
    }

    override fun initData() {
        // scanCodeType holds its default until this injection runs.
        ARouter.getInstance().inject(this)
    }

    override fun startObserve() {
        // For each emitted state, the observer sets the loading dialog first. It then checks
        // errors, decoded codes, banners, navigation targets and unrecognized results in that
        // order.
        mScanCodeVM.uiState.observe(this) { state ->
            if (state.showLoad) mProgressDialog.showLoading() else mProgressDialog.hideLoading()
            // A failure of this scan lets the next frame through.
            (state.errorMsg ?: state.photoErrorMsg ?: state.frameErrorMsg ?: state.showViewError ?: state.dataError)?.let {
                // Only the first non-null of the five error fields is shown. For example, with
                // both errorMsg and dataError set, only errorMsg appears.
                Toaster.showShort(it)
                mCanCheckFrame = true
            }
            // The frame held no code, so the next frame may be checked.
            if (state.frameCodeEmpty) mCanCheckFrame = true
            // Only the first decoded code is acted on. Any further codes in the same list are
            // ignored.
            state.scanCodeList?.firstOrNull()?.let { dispatchScanResult(it) }
            // Help banners open their first entry.
            state.banners?.firstOrNull()?.let {
                // With no logged-in user, or no banner name, an empty string is passed in its
                // place.
                BannerDispatchHelper.dispatch(App.userEntity.value?.userId ?: "", it, state.bannerName ?: "")
            }
            state.recommendTemplate?.let {
                ARouter.getInstance().build("/TemplateModule/recommendMold")
                    .withParcelable("moldData", it)
                    .navigation()
                // Finishing right after navigation keeps the scanner off the back stack.
                finish()
            }
            state.templateProduct?.let {
                // The product is sent as a JSON string under "scanResult".
                ARouter.getInstance().build("/EvteRen/ScanCode/print")
                    .withString("scanResult", GsonUtils.toJson(it))
                    .navigation()
                finish()
            }
            // A code without a product or paper: scanning goes on.
            state.scanResult?.let {
                // The gate reopens here, so the camera keeps scanning after the toast.
                Toaster.showShort(getString(R.string.scan_code_not_recognized_to_code))
                mCanCheckFrame = true
            }
        }
    }

    private fun dispatchScanResult(code: String) {
        // Closing the gate here also covers photo results, which reach this method without passing
        // through the frame processor.
        mCanCheckFrame = false
        if (scanCodeType == SCAN_PRINT) {
            mScanCodeVM.printByCode(code, true)
        } else {
            mScanCodeVM.codeModels(code)
        }
    }

    companion object {
        /** Consumable / template code. */
        const val SCAN_MODEL = 11
        /** Scan a product and print it. */
        const val SCAN_PRINT = 22
    }
}
