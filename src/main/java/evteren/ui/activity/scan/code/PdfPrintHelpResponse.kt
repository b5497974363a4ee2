/*
 * Routes a PDF print help business response through chained callbacks. On success its BannerData
 * goes to the banner handler, and on error its message goes to the toast handler.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun ScanCodeViewModel.handlePdfPrintHelpResponse(response: BusinessResponse<BannerData>) {
    response.doSuccess {
        onPdfPrintHelpBanner(it)
    }.doError {
        onPdfPrintHelpMessage(it)
    }
}
