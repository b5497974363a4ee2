/*
 * Applies a template response: success posts the template with its code and, for non-scan
 * requests, shares it through App.recommendTemplate; failure posts the message and clears that
 * shared value.
 */
package evteren.ui.activity.scan.code

import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.response.BusinessResponse

internal suspend fun ScanCodeViewModel.codeModelsResponse(
    response: BusinessResponse<RecommendTemplate>,
    code: String,
    scanCode: Boolean
) {
    // Success means code 200 only, so any other code, such as 201, takes the error branch.
    if (response.code==200){
        uiState.postValue(ScanCodeUiState(isNetRecommendTemplate = response.data,
            netTemplateCode = code))
        if (!scanCode) {
            App.recommendTemplate.value = response.data
        }
    }else{
        uiState.postValue(ScanCodeUiState(isShowDialog = false, showViewError =response.message))
        App.recommendTemplate.value=null
    }
}
