/*
 * Turns an about-us list response into an AboutUsUiState posted to _aboutUsState: code 200 posts
 * the list, and any other code posts the response message instead.
 */
package evteren.ui.fragment

import com.evbelor.lib.mvvm.data.response.BaseResponse

import evteren.mine.ui.aboutus.AboutUsUiState
import evteren.mine.ui.aboutus.SelectItem

internal suspend fun MineViewModel.handleGetAboutUsListResponse(response: BaseResponse<out List<SelectItem>>) {
    if (response.code == 200) {
        // A 200 response with null data posts nothing, so observers keep the previous state.
        response.data?.let {
            _aboutUsState.postValue(AboutUsUiState(listAboutUsData = it))
        }
    } else {
        _aboutUsState.postValue(AboutUsUiState(errorMessage = response.message))
    }
}
