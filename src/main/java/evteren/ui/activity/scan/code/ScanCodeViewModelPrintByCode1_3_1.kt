/*
 * Shows the returned goods map when there is one.
 */
package evteren.ui.activity.scan.code

import java.util.HashMap

internal fun ScanCodeViewModel.reportPrintByCodeResult(
    goods: HashMap<String, Any>?,
    requestGoods: Boolean,
    code: String
) {
    // A null map is treated exactly like reportPrintByCodeNoResult: a goods lookup if requested,
    // otherwise the raw code.
    if (goods == null) {
        if (requestGoods) {
            getUserGoods(code)
        } else {
            uiState.postValue(ScanCodeUiState(result = code))
        }
    } else {
        uiState.postValue(ScanCodeUiState(printByCode = goods))
    }
}
