/*
 * Converts a BusinessResponse of BannerData into UI state: success posts the data's list and name,
 * while an error posts only the error value as requestError.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal class PrintParamsSetResponseHandler(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(
        response: BusinessResponse<BannerData>,
    ) {
        // The data is nullable, so both posted fields can be null.
        response.doSuccess { data ->
            viewModel.uiState.postValue(
                ScanCodeUiState(
                    helpList = data?.dataList,
                    currentScanCode = data?.name
                )
            )
        }.doError { error ->
            viewModel.uiState.postValue(
                ScanCodeUiState(requestError = error)
            )
        }
    }

}
