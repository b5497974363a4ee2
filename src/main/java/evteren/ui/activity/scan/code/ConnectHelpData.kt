/*
 * Posts the help banner's list and name to the UI; null data posts null for both.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData

internal suspend fun ScanCodeViewModel.connectHelpData(data: BannerData?) {
    uiState.postValue((ScanCodeUiState(connect=data?.dataList,connectLink = data?.name)))
}
