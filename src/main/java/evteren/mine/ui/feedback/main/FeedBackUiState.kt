/*
 * Immutable screen state whose defaults mean idle, with nothing loading, no message and no
 * success; any change is a new instance, for example through the data class copy.
 */
package evteren.mine.ui.feedback.main

data class FeedBackUiState(
    val showLoading: Boolean = false,
    val showError: String? = null,
    val showSuccess: Boolean = false,
    val showUpload: Boolean = false,
    val showUploadSuccess: Boolean = false,
    val error: String? = null,
    val showUploadLoading: Boolean = false,
    // the names the view model posts under
    val isLoading: Boolean = false,
    val toastMsg: String? = null,
    val errorMsg: String? = null,
    val isFeedBackSuccess: Boolean = false
)
