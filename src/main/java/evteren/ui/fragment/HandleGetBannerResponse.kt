/*
 * Publishes the result of a banner request on uiMineBannerState. Success posts a MineUiBannerState
 * with the banner dataList in list, and an error posts one carrying only the error value.
 */
package evteren.ui.fragment

import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.response.doError
import com.allavio.provider.model.remote.response.doSuccess

internal suspend fun MineViewModel.handleGetBannerResponse(response: BusinessResponse<BannerData>) {
    response.run {
        doSuccess {
            // A null BannerData still posts a state, with list set to null.
            uiMineBannerState.postValue(MineUiBannerState(list = it?.dataList))
        }.doError {
            uiMineBannerState.postValue(MineUiBannerState(errorMessage = it))
        }
    }
}
