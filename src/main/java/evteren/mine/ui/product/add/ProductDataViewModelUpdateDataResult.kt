/*
 * On code 200 posts true to save without a toast, unlike the add-data handler; otherwise it only
 * toasts the server message.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster
import com.allavio.provider.model.remote.response.BusinessResponse

internal suspend fun ProductDataViewModel.onUpdateDataResult(response: BusinessResponse<Boolean?>) {
    if (response.code == 200) {
        save.postValue(true)
    } else {
        Toaster.showShort(response.message)
    }
}
