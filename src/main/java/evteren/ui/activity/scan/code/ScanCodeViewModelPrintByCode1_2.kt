package evteren.ui.activity.scan.code

// On failure, either falls back to the user's goods lookup or reports the scanned code as the result.
internal fun ScanCodeViewModel.reportPrintByCodeError(
    error: Throwable,
    requestGoods: Boolean,
    code: String
) {
    error.printStackTrace()
    // Same fallback as a missing result; the error itself is only logged.
    if (requestGoods) {
        getUserGoods(code)
    } else {
        uiState.postValue(ScanCodeUiState(result = code))
    }
}
