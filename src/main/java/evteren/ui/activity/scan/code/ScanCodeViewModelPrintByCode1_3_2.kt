/*
 * Falls back to a goods lookup when asked to, otherwise posts the raw code.
 */
package evteren.ui.activity.scan.code

internal fun ScanCodeViewModel.reportPrintByCodeNoResult(requestGoods: Boolean, code: String) {
    if (requestGoods) {
        getUserGoods(code)
    } else {
        uiState.postValue(ScanCodeUiState(result = code))
    }
}
