/*
 * Toasts the failure message, then posts false to delete to mark the deletion as failed.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster

internal suspend fun ProductDataViewModel.onDeleteDataFailure(throwable: Throwable) {
    Toaster.showShort(throwable.message)
    delete.postValue(false)
}
