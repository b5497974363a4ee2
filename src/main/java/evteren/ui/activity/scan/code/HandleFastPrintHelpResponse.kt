/*
 * Routes a fast-print help response to the success or failure handler, each built in its own file,
 * and both post to uiState.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

/**
 * 处理服务器返回的快速打印帮助数据。
 *
 * @param response BusinessResponse<BannerData> 快速打印帮助数据
 */
internal suspend fun ScanCodeViewModel.handleFastPrintHelpResponse(response: BusinessResponse<BannerData>) {
    // Each call invokes the factories, so the handlers are built fresh every time.
    response.doSuccess(fastPrintHelpSuccess()).doError(fastPrintHelpFailure())
}
