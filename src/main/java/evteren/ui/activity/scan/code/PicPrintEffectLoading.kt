/*
 * Posts a UI state whose only set field marks loading in progress.
 */
package evteren.ui.activity.scan.code

internal fun ScanCodeViewModel.showPicPrintEffectLoading() {
    uiState.postValue(
        ScanCodeUiState(
            isLoading = true,
        )
    )
}
