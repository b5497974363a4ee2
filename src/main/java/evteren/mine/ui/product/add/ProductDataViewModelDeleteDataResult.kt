/*
 * Posts true to delete on code 200; any other code only toasts the server message and leaves
 * delete unchanged.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster
import com.allavio.provider.model.remote.response.BusinessResponse

internal suspend fun ProductDataViewModel.onDeleteDataResult(response: BusinessResponse<Boolean?>) {
    if (response.code == 200) {
        delete.postValue(true)
    } else {
        Toaster.showShort(response.message)
    }
}
