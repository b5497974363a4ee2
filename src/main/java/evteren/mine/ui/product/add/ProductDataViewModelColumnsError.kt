/*
 * Shows the exception message of a failed column-fetch call in a short toast.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster

internal suspend fun ProductDataViewModel.onColumnsError(throwable: Throwable) {
    Toaster.showShort(throwable.message)
}
