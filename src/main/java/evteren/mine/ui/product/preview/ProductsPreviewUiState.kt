package evteren.mine.ui.product.preview

/**
 * State of the product table load; the screen reads the texts as loadingMsg, errorMsg and
 * successMsg.
 */
data class ProductsPreviewUiState(
    val isLoad: String? = null,
    val isErr: String? = null,
    val isSuccess: String? = null
) {
    val loadingMsg: String? get() = isLoad
    val errorMsg: String? get() = isErr
    val successMsg: String? get() = isSuccess
}
