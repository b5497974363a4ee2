/*
 * Posts a new UI state that carries only the error message of a failed BannerData response,
 * passing a null message through unchanged.
 */
package evteren.ui.activity.scan.code

import kotlinx.coroutines.CoroutineScope

internal class ScanCodeImagePrintHelpErrorMessage(
    private val viewModel: ScanCodeViewModel,
) : suspend (CoroutineScope, String?) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, errorMessage: String?) = with(viewModel) {
        uiState.postValue(ScanCodeUiState(dataError = errorMessage))
    }
}
