/*
 * Chooses the UI state for a goods lookup by scanned code: a 200 response with at least one map
 * posts that first map as userGoods, while any other outcome posts only the code.
 */
package evteren.ui.activity.scan.code

import com.allavio.provider.model.remote.response.BusinessResponse

suspend fun ScanCodeViewModel.userGoodsResponse(
    response: BusinessResponse<List<HashMap<String, Any>>>,
    code: String
) {
    // Any other status code is treated like an empty result.
    if (response.code == 200) {
        if (!response.data.isNullOrEmpty()) {
            // Only index 0 is read, so a second match is dropped.
            val map = response.data!![0]
            uiState.postValue(
                ScanCodeUiState(
                    userGoods = map
                )
            )
        } else {
            uiState.postValue(
                ScanCodeUiState(
                    scanCode = code
                )
            )
        }
    } else {
        uiState.postValue(
            ScanCodeUiState(
                scanCode = code
            )
        )
    }
}
