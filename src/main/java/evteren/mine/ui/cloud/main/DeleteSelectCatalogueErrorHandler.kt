/*
 * Handles an exception from the delete-selected-catalogue flow: it prints the stack trace, then
 * turns the throwable into text with dispatchNetExceptionMsg and App.CONTEXT and posts that as a
 * CloudUiState error.
 */
package evteren.mine.ui.cloud.main

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.allavio.provider.common.App

import evteren.mine.data.bean.CloudFileItem

import kotlinx.coroutines.flow.FlowCollector

class DeleteSelectCatalogueErrorHandler(private val model: CloudViewModel) : suspend (FlowCollector<BaseResponse<List<CloudFileItem>>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BaseResponse<List<CloudFileItem>>>, t: Throwable) {
        t.printStackTrace()
        model._uiState.postValue(CloudUiState(errorMsg = t.dispatchNetExceptionMsg(App.CONTEXT)))
    }
}
