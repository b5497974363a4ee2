/*
 * Posts a print effect banner's item list and name as UI state, and a null banner leaves both
 * null.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData

internal fun ScanCodeViewModel.onPicPrintEffectBanner(data: BannerData?) {
    uiState.postValue(
        ScanCodeUiState(
            picPrintEffectBannerDataList = data?.dataList,
            picPrintEffectBannerTitle = data?.name,
        )
    )
}
