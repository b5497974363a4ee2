/*
 * Shows the exception message of a failed add-data call in a short toast.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster

internal suspend fun ProductDataViewModel.onAddDataError(throwable: Throwable) {
    Toaster.showShort(throwable.message)
}
