/*
 * Builds the handler for a successful fast-print help response, which posts the banner list and
 * title to uiState.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import kotlinx.coroutines.CoroutineScope

/**
 * 获取快速打印帮助的请求成功时调用此方法。
 */
internal fun ScanCodeViewModel.fastPrintHelpSuccess(): suspend CoroutineScope.(data: BannerData?) -> Unit {
    return { data ->
        uiState.postValue(
            ScanCodeUiState(
                bannerList = data?.dataList,
                bannerTitle = data?.name
            )
        )
    }
}
