/*
 * Checks the delete-catalogue response code. Only 200 counts as success: the message is posted as
 * successMsg and refresh is set to true. Any other code posts the message as errorMsg.
 */
package evteren.mine.ui.cloud.main

import com.evbelor.lib.mvvm.data.response.BaseResponse

import evteren.mine.data.bean.CloudFileItem

class DeleteCatalogueResponseHandler(private val model: CloudViewModel) : suspend (BaseResponse<List<CloudFileItem>>) -> Unit {
    override suspend fun invoke(response: BaseResponse<List<CloudFileItem>>) {
        if (response.code == 200) {
            model._uiState.postValue(CloudUiState(successMsg = response.message))
            model.refresh.postValue(true)
        } else {
            model._uiState.postValue(CloudUiState(errorMsg = response.message))
        }
    }
}
