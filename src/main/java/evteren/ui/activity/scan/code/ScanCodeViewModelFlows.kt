/*
 * Holds the small adapters that ScanCodeViewModel's request chains are built from. An onStart
 * adapter posts a loading step, a catch adapter turns a thrown exception into the error step, and
 * a collect function hands each response to the response step. Every adapter forwards to a
 * ScanCodeViewModel member or to a handler object built with the view model. None of them holds
 * state. Extra arguments such as psw, code, scanCode and requestGoods pass through unchanged, so
 * the handler knows which request a reply belongs to. kotlinx catch only sees exceptions raised
 * upstream of it. An exception thrown inside a collect function therefore skips every OnError
 * adapter.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.Configuration
import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import com.otaliastudios.cameraview.frame.Frame
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/*
 * The names ScanCodeViewModel's request chains call, each handing on to the handler file that
 * holds the step (…Loading / …Error / …Response and the like beside this file).
 */

internal fun scanCodeInCameraJob(frame: Frame, viewModel: ScanCodeViewModel) = viewModel.recognizeCodesInFrame(frame)

// Database password
internal fun Flow<BusinessResponse<*>>.checkDatabasePswOnStart(viewModel: ScanCodeViewModel) =
    onStart { viewModel.checkDatabasePswLoading(this) }

/**
 * Inside catch, this is the FlowCollector. Passing it lets the failure handler emit a replacement
 * item downstream if it chooses to.
 */
internal fun Flow<BusinessResponse<*>>.checkDatabasePswOnError(viewModel: ScanCodeViewModel) =
    catch { viewModel.checkDatabasePswFailure(this, it) }

/**
 * The password that was checked goes to the response step along with the reply.
 */
internal suspend fun checkDatabasePswCollect(viewModel: ScanCodeViewModel, psw: String, response: BusinessResponse<*>) =
    viewModel.checkDatabasePswResponse(response, psw)

// Label paper by code
internal fun Flow<BusinessResponse<RecommendTemplate>>.codeModelsOnStart(viewModel: ScanCodeViewModel) =
    onStart { viewModel.codeModelsLoading(this) }

/**
 * The failure step receives the collector and the exception, matching the checkDatabasePsw chain.
 */
internal fun Flow<BusinessResponse<RecommendTemplate>>.codeModelsOnError(viewModel: ScanCodeViewModel) =
    catch { viewModel.codeModelsFailure(this, it) }

/**
 * Besides the reply, code and scanCode reach codeModelsResponse, so it knows which scanned code
 * the reply answers.
 */
internal suspend fun codeModelsCollect(
    viewModel: ScanCodeViewModel, code: String, scanCode: Boolean, response: BusinessResponse<RecommendTemplate>
) = viewModel.codeModelsResponse(response, code, scanCode)

// Templates by code
internal fun Flow<BusinessResponse<List<PublicTemp>>>.getMoldByCodeOnStart(viewModel: ScanCodeViewModel) =
    onStart { ScanCodeMoldLoading(viewModel)(this) }

/**
 * A new ScanCodeMoldError is constructed each time the catch runs, with the view model as its only
 * argument. The onStart and collect steps of this chain do the same with their own handler types.
 */
internal fun Flow<BusinessResponse<List<PublicTemp>>>.getMoldByCodeOnError(viewModel: ScanCodeViewModel) =
    catch { ScanCodeMoldError(viewModel)(this, it) }

/**
 * Each emitted template list builds a fresh ScanCodeMoldResponse and is handed straight to it.
 */
internal suspend fun getMoldByCodeCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<List<PublicTemp>>) =
    ScanCodeMoldResponse(viewModel)(response)

// Print by code
internal fun Flow<BusinessResponse<HashMap<String, Any>>>.printByCodeOnStart(viewModel: ScanCodeViewModel) =
    onStart { viewModel.reportPrintByCodeLoading() }

/**
 * Unlike the other catch adapters, this one does not pass the collector. It hands over the
 * exception together with requestGoods and code.
 */
internal fun Flow<BusinessResponse<HashMap<String, Any>>>.printByCodeOnError(
    requestGoods: Boolean, viewModel: ScanCodeViewModel, code: String
) = catch { viewModel.reportPrintByCodeError(it, requestGoods, code) }

internal suspend fun printByCodeCollect(
    requestGoods: Boolean, viewModel: ScanCodeViewModel, code: String, response: BusinessResponse<HashMap<String, Any>>
) {
    // A block body is used here, so the function's result is Unit whatever
    // handlePrintByCodeResponse returns.
    viewModel.handlePrintByCodeResponse(response, requestGoods, code)
}

// The user's goods with a code
internal fun Flow<BusinessResponse<List<HashMap<String, Any>>>>.getUserGoodsOnStart() = this

/**
 * getUserGoodsOnStart returns the flow unchanged. This request therefore has no loading step, only
 * error and response handling keyed by code.
 */
internal fun Flow<BusinessResponse<List<HashMap<String, Any>>>>.getUserGoodsOnError(viewModel: ScanCodeViewModel, code: String) =
    catch { viewModel.userGoodsCatch(this, it, code) }

internal suspend fun getUserGoodsCollect(
    viewModel: ScanCodeViewModel, code: String, response: BusinessResponse<List<HashMap<String, Any>>>
) = viewModel.userGoodsResponse(response, code)

// Help banners
internal fun Flow<BusinessResponse<BannerData>>.getScanPrintHelpOnError(viewModel: ScanCodeViewModel) =
    catch { viewModel.scanPrintHelpCatch(this, it) }

/**
 * Along with getConnectHelpOnError and several help chains below, this help request has no onStart
 * adapter, so no loading state is posted for it.
 */
internal suspend fun getScanPrintHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    viewModel.scanPrintHelpResponse(response)

/**
 * The model-help failure goes to a ScanModelErrorHandler built per exception, while its response
 * goes to a view model member.
 */
internal fun Flow<BusinessResponse<BannerData>>.getScanModelHelpOnError(viewModel: ScanCodeViewModel) =
    catch { ScanModelErrorHandler(viewModel)(this, it) }

internal suspend fun getScanModelHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    viewModel.scanModelHelpResponse(response)

internal fun Flow<BusinessResponse<BannerData>>.getConnectHelpOnError(viewModel: ScanCodeViewModel) =
    catch { viewModel.connectHelpFailure(this, it) }

/**
 * Connect-help replies go through a ConnectHelpResponseHandler built per reply.
 */
internal suspend fun getConnectHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    ConnectHelpResponseHandler(viewModel)(response)

internal fun Flow<BusinessResponse<BannerData>>.getConnectWifiHelpOnError(viewModel: ScanCodeViewModel) =
    catch { WifiHelpCatchHandler(viewModel)(this, it) }

internal suspend fun getConnectWifiHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    WifiHelpResponseHandler(viewModel)(response)

/**
 * Print-history help is one of the few help chains with a loading step.
 */
internal fun Flow<BusinessResponse<BannerData>>.getPrintHistoryHelpOnStart(viewModel: ScanCodeViewModel) =
    onStart { viewModel.showPrintHistoryLoading() }

internal fun Flow<BusinessResponse<BannerData>>.getPrintHistoryHelpOnError(viewModel: ScanCodeViewModel) =
    catch { PrintHistoryErrorHandler(viewModel)(this, it) }

internal suspend fun getPrintHistoryHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    PrintHistoryResponseHandler(viewModel)(response)

internal fun Flow<BusinessResponse<BannerData>>.getConnectWifiCloudHelpOnError(viewModel: ScanCodeViewModel) =
    catch { WifiCloudHelpCatchHandler(viewModel)(this, it) }

internal suspend fun getConnectWifiCloudHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    WifiCloudHelpResponseHandler(viewModel)(response)

/**
 * fastPrintHelpError() is called once, when the chain is built, and must return the catch action
 * itself. The other adapters instead call their handler each time an exception arrives.
 */
internal fun Flow<BusinessResponse<BannerData>>.getFastPrintHelpOnError(viewModel: ScanCodeViewModel) =
    catch(viewModel.fastPrintHelpError())

internal suspend fun getFastPrintHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    viewModel.handleFastPrintHelpResponse(response)

internal fun Flow<BusinessResponse<BannerData>>.getImagePrintHelpOnError(viewModel: ScanCodeViewModel) =
    catch { ScanCodeImagePrintHelpError(viewModel)(this, it) }

internal suspend fun getImagePrintHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    ScanCodeImagePrintHelpResponse(viewModel)(response)

/**
 * Like the fast-print help chain, fastPrintTemplateLimitError() supplies the catch action when the
 * chain is built.
 */
internal fun Flow<BusinessResponse<Configuration>>.getFastPrintTemplateLimitOnError(viewModel: ScanCodeViewModel) =
    catch(viewModel.fastPrintTemplateLimitError())

internal suspend fun getFastPrintTemplateLimitCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<Configuration>) =
    viewModel.handleFastPrintTemplateLimitResponse(response)

internal fun Flow<BusinessResponse<BannerData>>.getPdfPrintHelpOnStart(viewModel: ScanCodeViewModel) =
    onStart { ScanCodePdfPrintHelpLoading(viewModel)(this) }

/**
 * onPdfPrintHelpError receives only the exception, not the collector.
 */
internal fun Flow<BusinessResponse<BannerData>>.getPdfPrintHelpOnError(viewModel: ScanCodeViewModel) =
    catch { viewModel.onPdfPrintHelpError(it) }

internal suspend fun getPdfPrintHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    viewModel.handlePdfPrintHelpResponse(response)

internal fun Flow<BusinessResponse<BannerData>>.getPrintParamsSetHelpOnStart(viewModel: ScanCodeViewModel) =
    onStart { PrintParamsSetStartHandler(viewModel)(this) }

internal fun Flow<BusinessResponse<BannerData>>.getPrintParamsSetHelpOnError(viewModel: ScanCodeViewModel) =
    catch { PrintParamsSetErrorHandler(viewModel)(this, it) }

/**
 * Parameter-setting help builds a new handler object for each step: start, error and response.
 */
internal suspend fun getPrintParamsSetHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    PrintParamsSetResponseHandler(viewModel)(response)

internal fun Flow<BusinessResponse<BannerData>>.getPicPrintEffectHelpOnStart(viewModel: ScanCodeViewModel) =
    onStart { viewModel.showPicPrintEffectLoading() }

internal fun Flow<BusinessResponse<BannerData>>.getPicPrintEffectHelpOnError(viewModel: ScanCodeViewModel) =
    catch { viewModel.onPicPrintEffectError(it) }

/**
 * Each picture-effect help reply goes straight to handlePicPrintEffectResponse.
 */
internal suspend fun getPicPrintEffectHelpCollect(viewModel: ScanCodeViewModel, response: BusinessResponse<BannerData>) =
    viewModel.handlePicPrintEffectResponse(response)
