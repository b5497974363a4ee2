/*
 * Publishes the result of a home banner request on _uiBannerState. Success fills homeList rather
 * than list, and an error posts only the error value.
 */
package evteren.ui.fragment

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun MineViewModel.handleGetHomeBannerResponse(response: BusinessResponse<BannerData>) {
    response.run {
        doSuccess {
            // A null BannerData still posts, with homeList set to null.
            _uiBannerState.postValue(MineUiBannerState(homeList = it?.dataList))
        }.doError {
            _uiBannerState.postValue(MineUiBannerState(errorMessage = it))
        }
    }
}
