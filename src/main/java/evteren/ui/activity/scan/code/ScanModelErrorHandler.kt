/*
 * Reports a failure thrown in a flow by printing the stack trace and posting a fresh UI state that
 * holds the exception message as requestError.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ScanModelErrorHandler(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<BannerData>>, e: Throwable,
    ) {
        e.printStackTrace()
        // Other fields keep their defaults, and the message may be null.
        viewModel.uiState.postValue(
            ScanCodeUiState(
                requestError = e.message
            )
        )
    }

}
