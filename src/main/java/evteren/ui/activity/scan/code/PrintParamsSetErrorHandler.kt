/*
 * Handles an exception raised while setting print parameters: prints its stack trace, then posts a
 * new UI state whose requestError is the exception message.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PrintParamsSetErrorHandler(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(
        collector: FlowCollector<BusinessResponse<BannerData>>, e: Throwable,
    ) {
        e.printStackTrace()
        // Because e.message may be null, requestError can end up null here.
        viewModel.uiState.postValue(
            ScanCodeUiState(
                requestError = e.message
            )
        )
    }

}
