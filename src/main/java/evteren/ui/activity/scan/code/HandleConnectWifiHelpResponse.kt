package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

/**
 * 处理服务器返回的联网帮助数据。
 *
 * @param response BusinessResponse<BannerData> 联网帮助数据
 */
internal suspend fun ScanCodeViewModel.handleConnectWifiHelpResponse(response: BusinessResponse<BannerData>) {
    // The failure handler is attached to whatever doSuccess returns, so success handling is
    // chained before failure handling.
    response.doSuccess(connectWifiHelpSuccess()).doError(connectWifiHelpFailure())
}
