/*
 * Routes a connect-Wi-Fi help response to one of two handlers, both of which post to uiState. The
 * success handler sends the banner list and title, and the failure handler sends the server
 * message. handleConnectWifiHelpResponse chains doSuccess and doError on the same response, and
 * the other two functions only build the lambdas it passes.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess
import kotlinx.coroutines.CoroutineScope

/**
 * 处理服务器返回的联网帮助数据。
 *
 * @param response BusinessResponse<BannerData> 联网帮助数据
 */
internal suspend fun ScanCodeViewModel.handleConnectWifiHelpResponse(response: BusinessResponse<BannerData>) {
    response.doSuccess(connectWifiHelpSuccess()).doError(connectWifiHelpFailure())
}

/**
 * 获取联网帮助的请求成功时调用此方法。
 */
internal fun ScanCodeViewModel.connectWifiHelpSuccess(): suspend CoroutineScope.(data: BannerData?) -> Unit {
    return { data ->
        uiState.postValue(ScanCodeUiState(wifiBannerList = data?.dataList, wifiBannerTitle = data?.name))
    }
}

/**
 * 获取联网帮助的请求失败时调用此方法。
 */
internal fun ScanCodeViewModel.connectWifiHelpFailure(): suspend CoroutineScope.(message: String) -> Unit {
    // Sets errorMessage, a different field from the errorMsgValue used by the fast-print help
    // handlers.
    return { message ->
        uiState.postValue(ScanCodeUiState(errorMessage = message))
    }
}
