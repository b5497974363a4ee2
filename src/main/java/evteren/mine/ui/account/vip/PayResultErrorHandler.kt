/*
 * Logs a failed payment-result request and posts an error message derived from the throwable by
 * dispatchNetExceptionMsg, resolved with the app context.
 */
package evteren.mine.ui.account.vip

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

internal class PayResultErrorHandler(
    private val viewModel: AccountVipViewModel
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
