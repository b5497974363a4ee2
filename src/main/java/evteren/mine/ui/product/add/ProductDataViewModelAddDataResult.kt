/*
 * Handles the add-data response: the server message is toasted on every code, and true is posted
 * to save only when the code is 200.
 */
package evteren.mine.ui.product.add

import com.hjq.toast.Toaster
import com.allavio.provider.model.remote.response.BusinessResponse

internal suspend fun ProductDataViewModel.onAddDataResult(response: BusinessResponse<Boolean?>) {
    if (response.code == 200) {
        Toaster.showShort(response.message)
        save.postValue(true)
    } else {
        Toaster.showShort(response.message)
    }
}
