/*
 * Logs a failed configuration request and posts its raw exception message as the UI error.
 */
package evteren.mine.ui.account.vip

internal class ConfigErrorHandler(private val viewModel: AccountVipViewModel) {
    suspend operator fun invoke(t: Throwable) {
        t.printStackTrace()
        viewModel._uiState.postValue(AccountVipUiState(errorMessage = t.message))

    }
}
