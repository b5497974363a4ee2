/*
 * Publishes the fetched PDF print help banner, possibly null, as a fresh UI state.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData

internal fun ScanCodeViewModel.onPdfPrintHelpBanner(data: BannerData?) {
    uiState.postValue(
        ScanCodeUiState(
            pdfPrintHelpBannerData = data,
        )
    )
}
