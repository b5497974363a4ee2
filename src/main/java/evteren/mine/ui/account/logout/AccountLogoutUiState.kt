package evteren.mine.ui.account.logout

/**
 * State of the account deletion request. The screen reads the message as errorMsg and the result
 * as resetSuccess.
 */
data class AccountLogoutUiState(
    val showLoad: Boolean = false,
    val userMsg: String? = null,
    val isLogoutSuccess: Boolean = false
) {
    val errorMsg: String? get() = userMsg
    val resetSuccess: Boolean get() = isLogoutSuccess
}
