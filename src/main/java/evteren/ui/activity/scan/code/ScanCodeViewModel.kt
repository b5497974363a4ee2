/*
 * Drives a code-scanning screen: it reads barcodes from camera frames or stored photos, then looks
 * up, prints or checks data for a scanned code through two repositories. Photo decoding runs
 * inline with ML Kit and posts its outcome to uiState. Every repository call has the same shape: a
 * Flow gets action-specific start and error handlers, then a matching collect function consumes
 * it, and most of these receive this view model. The help methods differ mainly in the tip key
 * they request for the current user. limitCount starts at 10, and mDatabaseProvider is resolved
 * once when the view model is built.
 */
package evteren.ui.activity.scan.code

import android.graphics.BitmapFactory

import com.alibaba.android.arouter.launcher.ARouter
import com.drake.net.utils.scope
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.otaliastudios.cameraview.frame.Frame
import com.allavio.provider.common.App
import com.allavio.provider.model.respository.ProductStoreRepository
import com.allavio.provider.model.respository.ResourceRepository
import com.allavio.provider.provider.IDatabaseProvider

import hprt.com.evteren.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest

/**
 * The scanner is internal, so other code in the same module can reach it; the repositories stay
 * private to this class.
 */
class ScanCodeViewModel(
    internal val codeScanner: BarcodeScanner, //二维码解析
    private val resourceRepository: ResourceRepository,
    private val productStoreRepository: ProductStoreRepository
) : BaseViewModel() {
    /**
     * The single state channel for results. Photo decoding posts ScanCodeUiState values here
     * directly.
     */
    val uiState: UiStateLiveData = UiStateLiveData()

    /** The screens call clean() to drop a handled result; it is the live data's clear(). */
    class UiStateLiveData : UnPeekLiveData<ScanCodeUiState>() {
        fun clean() = clear()
    }
    /**
     * ARouter resolves the provider by interface once, at construction; printByCode reads the
     * stored database password from it.
     */
    internal val mDatabaseProvider = ARouter.getInstance().navigation(
        IDatabaseProvider::class.java
    )
    var limitCount: UnPeekLiveData<Int> = UnPeekLiveData<Int>()

    init {
        // Default limit, kept until something assigns a new value; getFastPrintTemplateLimit hands
        // this view model to its collector after the configuration request.
        limitCount.value = 10
    }

    fun scanCodeInCamera(frame: Frame) {
        // Each frame starts its own coroutine and passes the frame and this view model to
        // scanCodeInCameraJob.
        launchOnUI {
            scanCodeInCameraJob(
                frame,
                viewModel = this@ScanCodeViewModel
            )
        }
    }

    /**
     * 图片识别二维码
     */
    fun scanCodeInPhoto(imagePath: String) {
        launchOnUI {
            // postValue hands values to the main thread, so an observer may see only the last of
            // several quick posts, e.g. only the error when decoding fails at once.
            uiState.postValue(ScanCodeUiState(isOptRunning = true))
            val bitmap = BitmapFactory.decodeFile(imagePath)
            // decodeFile returns null for a missing or undecodable file; the not-recognized error
            // is posted and the scanner is never called.
            if (bitmap == null) {
                uiState.postValue(
                    ScanCodeUiState(
                        isOptRunning = false,
                        scanCodeError = App.CONTEXT.getString(R.string.scan_code_not_recognized_to_code)
                    )
                )
                return@launchOnUI
            }
            // Rotation 0 means the bitmap is scanned exactly as decoded.
            val image = InputImage.fromBitmap(
                bitmap,
                0
            )
            // process returns a Task and the coroutine does not wait on it, so the final state
            // comes later from these listeners.
            codeScanner.process(image)
                .addOnSuccessListener { barcodes: List<Barcode>? ->
                    try {
                        // Keeps only barcodes with text, so the !! in the map cannot fail. For
                        // display values "A", null and "" the result is ["A"]. The !! on barcodes
                        // sits inside the try, so a null list lands in the catch.
                        val data = barcodes!!.filter {
                            !it.displayValue.isNullOrEmpty()
                        }.map {
                            it.displayValue!!
                        }
                        // Barcodes that were found but carry no text are reported the same way as
                        // finding none.
                        if(data.isEmpty()){
                            uiState.postValue(
                                ScanCodeUiState(
                                    isOptRunning = false,
                                    scanCodeError = App.CONTEXT.getString(R.string.scan_code_not_recognized_to_code),
                                )
                            )
                        }else{
                            // Every decoded text is delivered at once, in the scanner's order, as
                            // scanCodeAlbum.
                            uiState.postValue(
                                ScanCodeUiState(
                                    isOptRunning = false,
                                    scanCodeAlbum = data
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception in the success handler becomes the same not-recognized
                        // error, so the running state is always cleared.
                        e.printStackTrace()
                        uiState.postValue(
                            ScanCodeUiState(
                                isOptRunning = false,
                                scanCodeError = App.CONTEXT.getString(R.string.scan_code_not_recognized_to_code)
                            )
                        )
                    }

                }
                .addOnFailureListener {
                    // A failure of the scanner itself uses scan_code_recognize_error, a different
                    // message from the not-found cases.
                    uiState.postValue(
                        ScanCodeUiState(
                            isOptRunning = false,
                            scanCodeError = App.CONTEXT.getString(R.string.scan_code_recognize_error)
                        )
                    )
                }
        }
    }

    fun checkDatabasePsw(psw: String) {
        launchOnUI {
            // The password goes to both the request and the collector, so the collector knows
            // which password produced each response.
            resourceRepository.checkDatabasePsw(psw)
                .checkDatabasePswOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .checkDatabasePswOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    // collectLatest cancels an unfinished collector call when a newer value
                    // arrives.
                    checkDatabasePswCollect(
                        viewModel = this@ScanCodeViewModel,
                        psw = psw,
                        response = it
                    )
                }
        }

    }

    fun printByCode(
        code: String,
        requestGoods: Boolean
    ){
        // Runs through Net's scope on Dispatchers.IO rather than launchOnUI, so the password read
        // and the request begin off the main thread.
        scope(Dispatchers.IO) {
            val psw= mDatabaseProvider.readDatabasePsw()
            // Precondition: a password must already be stored; a null read throws here before any
            // print request is built.
            productStoreRepository.printCode(psw!!, code)
                .printByCodeOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .printByCodeOnError(
                    requestGoods = requestGoods,
                    viewModel = this@ScanCodeViewModel,
                    code = code
                )
                .collectLatest {
                    // code and requestGoods reach both the error handler and the collector, so
                    // either path knows what was asked for.
                    printByCodeCollect(
                        requestGoods = requestGoods,
                        viewModel = this@ScanCodeViewModel,
                        code = code,
                        response = it
                    )
                }
        }
    }

    internal fun getUserGoods(code: String) {
        launchOnUI {
            // Uses the fixed arguments 1 and 0; unlike the other chains, its start handler takes
            // no view model.
            productStoreRepository.getUserGoods(code, 1, 0)
                .getUserGoodsOnStart()
                .getUserGoodsOnError(
                    viewModel = this@ScanCodeViewModel,
                    code = code
                )
                .collectLatest {
                    // The collector receives the code as well as the response, as the error
                    // handler does.
                    getUserGoodsCollect(
                        viewModel = this@ScanCodeViewModel,
                        code = code,
                        response = it
                    )
                }
        }
    }

    /**
     * scanCode defaults to true, so a caller that omits it is treated as coming from a scan.
     */
    fun codeModels(code: String, scanCode: Boolean = true, callback: (() -> Unit)? = null) {
        launchOnUI {
            resourceRepository.codeModels(code)
                .codeModelsOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .codeModelsOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    // scanCode is forwarded only to the collector, not to the start or error
                    // handlers.
                    codeModelsCollect(
                        viewModel = this@ScanCodeViewModel,
                        code = code,
                        scanCode = scanCode,
                        response = it
                    )
                }
        }

    }

    fun getMoldByCode(code: String) {
        launchOnUI {
            resourceRepository.getMoldByCode(code)
                .getMoldByCodeOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .getMoldByCodeOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    // Only the response is passed on; the code stays with the repository request.
                    getMoldByCodeCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 扫码打印帮助
     */
    fun getScanPrintHelp() {
        launchOnUI {
            // When no user entity is loaded, the request is still made with the fallback id.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_ScanPrint"
            )
                .getScanPrintHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    // No start handler is attached here, unlike the PDF, print-history and
                    // print-parameter help requests.
                    getScanPrintHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 智能扫码
     */
    fun getScanModelHelp() {
        launchOnUI {
            // Same chain as getScanPrintHelp; only the tip key and the handler pair differ.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_ScanNew"
            )
                .getScanModelHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getScanModelHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 连接打印机蓝牙帮助
     */
    fun getConnectHelp() {
        launchOnUI {
            // Passes the extra argument 5, as five other tip requests do; the rest call
            // getBannerData with two arguments.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_BleConnect", 5
            )
                .getConnectHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getConnectHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 连接打印机wifi帮助
     */
    fun getConnectWifiHelp() {
        launchOnUI {
            // Same shape as getConnectHelp, keyed for the Wi-Fi tip.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_WifiConnect",
                5
            )
                .getConnectWifiHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getConnectWifiHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 打印历史帮助
     */
    fun getPrintHistoryHelp() {
        launchOnUI {
            // Reads App.userId directly instead of using the userEntity fallback the other tip
            // requests use.
            resourceRepository.getBannerData(
                App.userId,
                "Tips_PrintHistory", 5
            ).getPrintHistoryHelpOnStart(
                viewModel = this@ScanCodeViewModel
            )
                .getPrintHistoryHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getPrintHistoryHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 云连接帮助
     */
    fun getConnectWifiCloudHelp() {
        launchOnUI {
            // Same shape as the Wi-Fi help, keyed for the cloud connection tip.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_CloudConnect",
                5
            )
                .getConnectWifiCloudHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getConnectWifiCloudHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 快速打印帮助
     */
    fun getFastPrintHelp() {
        launchOnUI {
            // Two-argument request, like the scan-print and photo-print tips.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_FastPrint"
            )
                .getFastPrintHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getFastPrintHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    /**
     * 图片打印帮助
     */
    fun getImagePrintHelp() {
        launchOnUI {
            // Same chain as getFastPrintHelp, keyed for photo printing.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_PrintPhoto"
            )
                .getImagePrintHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getImagePrintHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    fun getFastPrintTemplateLimit() {
        launchOnUI {
            // Only an error handler is attached, so nothing runs before the configuration request
            // starts.
            productStoreRepository.getConfiguration()
                .getFastPrintTemplateLimitOnError(viewModel = this@ScanCodeViewModel)
                .collectLatest {
                    getFastPrintTemplateLimitCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    fun getPdfPrintHelp() {
        launchOnUI {
            // One of the tip requests that attach a start handler before the error handler.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_PdfPrint"
            )
                .getPdfPrintHelpOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .getPdfPrintHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getPdfPrintHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    fun getPrintParamsSetHelp() {
        launchOnUI {
            // Combines a start handler with the extra argument 5.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_PrintParamsSet",
                5
            )
                .getPrintParamsSetHelpOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .getPrintParamsSetHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getPrintParamsSetHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }

    fun getPicPrintEffectHelp() {
        launchOnUI {
            // Same shape as getPrintParamsSetHelp; only the key and handlers change.
            resourceRepository.getBannerData(
                App.userEntity.value?.userId ?: "",
                "Tips_PicPrintEffect",
                5
            )
                .getPicPrintEffectHelpOnStart(
                    viewModel = this@ScanCodeViewModel
                )
                .getPicPrintEffectHelpOnError(
                    viewModel = this@ScanCodeViewModel
                )
                .collectLatest {
                    getPicPrintEffectHelpCollect(
                        viewModel = this@ScanCodeViewModel,
                        response = it
                    )
                }
        }
    }
}
