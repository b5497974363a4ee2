/*
 * Shows a print effect message as a toast through the UI state.
 */
package evteren.ui.activity.scan.code

internal fun ScanCodeViewModel.onPicPrintEffectMessage(s: String) {
    uiState.postValue(
        ScanCodeUiState(
            toastMsg = s,
        )
    )
}
