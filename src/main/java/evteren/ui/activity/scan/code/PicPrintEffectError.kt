/*
 * Logs a failed print effect request and shows its message as a toast.
 */
package evteren.ui.activity.scan.code

internal fun ScanCodeViewModel.onPicPrintEffectError(e: Throwable) {
    e.printStackTrace()
    uiState.postValue(
        ScanCodeUiState(
            toastMsg = e.message,
        )
    )
}
