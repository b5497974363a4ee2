/*
 * Maps a banner-data business response to UI state: on success it posts the payload's list and
 * name, and on error it posts the error text instead.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

suspend fun ScanCodeViewModel.scanPrintHelpResponse(response: BusinessResponse<BannerData>) {
    response.doSuccess {
        // When the payload is null, resultModel and remark are both posted as null.
        uiState.postValue(ScanCodeUiState(resultModel = it?.dataList, remark = it?.name))
    }.doError {
        uiState.postValue(ScanCodeUiState(msg = it))
    }
}
