/*
 * On code 200, hands the font-group list to saveFontInfos; any other code is ignored and posts no
 * state.
 */
package evteren.ui.fragment

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.template.data.bean.FontGroup

internal suspend fun MineViewModel.handleGetNewFontListResponse(response: BaseResponse<out List<FontGroup>>) {
    if (response.code == 200) {
        // Null data becomes an empty list, so saveFontInfos still runs.
        val resultList = response.data ?: arrayListOf()
        saveFontInfos(resultList)
    }
}
