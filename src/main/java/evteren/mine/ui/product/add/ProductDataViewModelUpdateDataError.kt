package evteren.mine.ui.product.add

import com.hjq.toast.Toaster

/**
 * Toasts the exception message only; save is not posted.
 */
internal suspend fun ProductDataViewModel.onUpdateDataError(throwable: Throwable) {
    Toaster.showShort(throwable.message)
}
