/*
 * Routes a fast-print limit response either to the success handler, which updates limitCount, or
 * to the failure handler, which shows a toast.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.Configuration
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

/**
 * 处理服务器返回的快速打印次数限制数据。
 *
 * @param response BusinessResponse<Configuration> 快速打印次数限制数据
 */
internal suspend fun ScanCodeViewModel.handleFastPrintTemplateLimitResponse(response: BusinessResponse<Configuration>) {
    // The failure factory is top-level, so it is called without the view model receiver.
    response.doSuccess(fastPrintTemplateLimitSuccess()).doError(fastPrintTemplateLimitFailure())
}
