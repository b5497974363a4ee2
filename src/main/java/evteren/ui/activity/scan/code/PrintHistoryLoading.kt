/*
 * Marks print history loading in the UI state, posting the state from the main thread through
 * runMain.
 */
package evteren.ui.activity.scan.code

import com.drake.net.utils.runMain

internal fun ScanCodeViewModel.showPrintHistoryLoading() {
    runMain {
        uiState.postValue(
            ScanCodeUiState(
                isLoading = true,
            )
        )
    }
}
