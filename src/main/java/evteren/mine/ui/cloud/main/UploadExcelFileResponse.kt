/*
 * Routes the upload-token response for Excel files: on success the token and the same file paths
 * go to uploadExcelQiNiu, and on error the message becomes the UI error state.
 */
package evteren.mine.ui.cloud.main

import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

suspend fun uploadExcelFileResponse(model: CloudViewModel, filePaths:List<String>, it: BusinessResponse<QiNiuToken>) {
    it.doSuccess { data -> model.uploadExcelQiNiu(filePaths, data!!) }.doError { msg -> model._uiState.postValue(CloudUiState(false, errorMsg = msg)) }
}
