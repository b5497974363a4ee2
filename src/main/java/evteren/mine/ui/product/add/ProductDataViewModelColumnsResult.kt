/*
 * Publishes the field columns from a code-200 response, posting an empty list instead when the
 * inner list is null; responses with any other code are ignored.
 */
package evteren.mine.ui.product.add

import com.allavio.provider.data.bean.FieldData
import com.allavio.provider.data.bean.FieldItem
import com.allavio.provider.model.remote.response.BusinessResponse

internal suspend fun ProductDataViewModel.onColumnsResult(response: BusinessResponse<FieldData?>) {
    val data = response.data
    if (response.code == 200) {
        // A 200 response whose data is null throws IllegalStateException here.
        checkNotNull(data)
        val items = data.data
        if (items != null) {
            columns.postValue(items)
        } else {
            columns.postValue(java.util.ArrayList<FieldItem>())
        }
    }
}
