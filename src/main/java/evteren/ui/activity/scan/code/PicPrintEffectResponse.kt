/*
 * Routes a print effect business response through chained callbacks. On success its BannerData
 * goes to the banner handler, and on error its message string goes to the toast handler.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun ScanCodeViewModel.handlePicPrintEffectResponse(response: BusinessResponse<BannerData>) {
    response.doSuccess {
        onPicPrintEffectBanner(it)
    }.doError {
        onPicPrintEffectMessage(it)
    }
}
