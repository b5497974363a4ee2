/*
 * Sends a connect-help banner response onward: the success value goes to a
 * ConnectHelpSuccessHandler built on each call, and the error value is posted to the view model as
 * UI state.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

/**
 * Description: 代码-连接助手响应处理器
 *
 */
class ConnectHelpResponseHandler(
    private val viewModel: ScanCodeViewModel
) {
    suspend operator fun invoke(response: BusinessResponse<BannerData>) {
        response
            .doSuccess( ConnectHelpSuccessHandler(viewModel))
            .doError {
                // A new state object is posted, so every field except errorMessage keeps its
                // constructor default.
                viewModel.uiState.postValue(ScanCodeUiState(
                    errorMessage = it
                ))
            }
    }
}
