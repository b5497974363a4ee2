/*
 * Converts a banner-data business response into scan UI state: success posts the list and name,
 * and an error posts only its message.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

suspend fun ScanCodeViewModel.scanModelHelpResponse(response: BusinessResponse<BannerData>) {
    response.doSuccess {
        // A null payload still posts a state, with both fields null.
        uiState.postValue(ScanCodeUiState(resultModel = it?.dataList, remark = it?.name))
    }.doError {
        uiState.postValue(ScanCodeUiState(msg = it))
    }
}
