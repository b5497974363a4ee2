/*
 * Maps a purchase-record response to VIP account UI state: the record list on success, the error
 * message otherwise.
 */
package evteren.mine.ui.account.vip

import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

import evteren.mine.data.bean.PurchaseRecord

internal class CloudSpaceRecordResponseHandler(
    private val viewModel: AccountVipViewModel,
) {
    suspend operator fun invoke(t: BusinessResponse<List<PurchaseRecord>>) {
        t.doSuccess {
            // A fresh state sets only the records; other fields fall back to their defaults.
            viewModel._uiState.postValue(
                AccountVipUiState(
                    cloudSpaceRecords = it,
                )
            )
        }.doError {
            viewModel._uiState.postValue(
                AccountVipUiState(
                    errorMessage = it
                )
            )
        }

    }
}
