/*
 * Handles an exception thrown by the add-catalogue flow, fitting a suspend (collector, throwable)
 * catch signature: it prints the stack trace and posts the exception message as a CloudUiState
 * error.
 */
package evteren.mine.ui.cloud.main

import com.evbelor.lib.mvvm.data.response.BaseResponse

import evteren.mine.data.bean.CloudDataItem

import kotlinx.coroutines.flow.FlowCollector

class AddCatalogueErrorHandler(private val model: CloudViewModel) : suspend (FlowCollector<BaseResponse<List<CloudDataItem>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<List<CloudDataItem>>>, e: Throwable) {
        e.printStackTrace()
        // e.message can be null, so the posted errorMsg may be null.
        model._uiState.postValue(CloudUiState(errorMsg = e.message))
    }
}
