/*
 * Toasts the exception message when a delete-data call throws.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster

internal suspend fun ProductDataViewModel.onDeleteDataError(throwable: Throwable) {
    Toaster.showShort(throwable.message)
}
