/*
 * Turns a failure thrown while collecting a flow into UI state: prints the stack trace, then posts
 * the exception message as the error.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrintHistoryErrorHandler(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<BannerData>>, e: Throwable,
    ) {
        e.printStackTrace()
        // Built fresh, so all other fields take their defaults, and e.message may be null.
        viewModel.uiState.postValue(
            ScanCodeUiState(
                requestError = e.message
            )
        )
    }

}
