/*
 * Maps a BusinessResponse carrying BannerData onto UI state: a success posts the data's list and
 * name, and an error posts the error value instead.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal class PrintHistoryResponseHandler(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(
        response: BusinessResponse<BannerData>,
    ) {
        // Data may be null, in which case both helpList and currentScanCode are posted as null.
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
