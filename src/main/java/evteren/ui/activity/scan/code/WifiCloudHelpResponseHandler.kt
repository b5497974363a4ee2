/*
 * Turns a Wi-Fi cloud help banner response into UI state: the success block posts the banner list
 * and title, and the error block posts the message, each as a new ScanCodeUiState.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

/**
 * Description: Wi-Fi云联助手响应处理器
 *
 */
class WifiCloudHelpResponseHandler(
    private val viewModel: ScanCodeViewModel
) {
    suspend operator fun invoke(response: BusinessResponse<BannerData>) {
        response
            .doSuccess {
                // The success value may be null; the safe calls then post a null list and title
                // instead of throwing.
                viewModel.uiState.postValue(ScanCodeUiState(
                    wifiBannerList = it?.dataList,
                    wifiBannerTitle = it?.name
                ))
            }
            .doError {
                viewModel.uiState.postValue(ScanCodeUiState(
                    errorMessage = it
                ))
            }
    }
}
