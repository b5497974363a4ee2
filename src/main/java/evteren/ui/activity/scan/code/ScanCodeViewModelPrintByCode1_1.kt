/*
 * Posts a state that only marks print-by-code as loading.
 */
package evteren.ui.activity.scan.code

internal fun ScanCodeViewModel.reportPrintByCodeLoading() {
    uiState.postValue(ScanCodeUiState(printLoading = true))
}
