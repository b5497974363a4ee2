/*
 * Posts the throwable's message as an error state, shown by the activity.
 */
package evteren.mine.ui.product.excel

internal fun ProductExcelImportViewModel.handleVideoUrlError(e: Throwable) {
    uiState.postValue(ProductsExcelImportUiState(errorMsg = e.message))
}
