/*
 * Logs a failed PDF print help request and shows its message as a toast.
 */
package evteren.ui.activity.scan.code

internal fun ScanCodeViewModel.onPdfPrintHelpError(e: Throwable) {
    e.printStackTrace()
    uiState.postValue(
        ScanCodeUiState(
            toastMsg = e.message,
        )
    )
}
