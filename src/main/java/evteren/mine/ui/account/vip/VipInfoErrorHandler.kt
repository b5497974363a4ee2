/*
 * Logs a failed VIP-info request and posts a UI error message produced by dispatchNetExceptionMsg
 * with the app context, replacing previous state fields.
 */
package evteren.mine.ui.account.vip

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

internal class VipInfoErrorHandler(
    private val viewModel: AccountVipViewModel,
) {
    suspend operator fun invoke(t: Throwable) {
        t.printStackTrace()
        viewModel._uiState.postValue(
            AccountVipUiState(
                errorMessage = t.dispatchNetExceptionMsg(App.CONTEXT)
            )
        )
    }

}
