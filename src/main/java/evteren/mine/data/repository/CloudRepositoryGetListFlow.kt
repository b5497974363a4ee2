/*
 * Fetches the user's cloud list: type and order are passed through unchanged with userId, the map
 * goes through HprtSecurity.businessApiSign, and the single getList response is emitted without
 * its code being checked.
 */
package evteren.mine.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import evteren.mine.data.bean.CloudDataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取列表
 */
internal fun CloudRepository.getListFlow(
    userId: String,
    type: String,
    order: String
): Flow<BaseResponse<List<CloudDataItem>>> =
    flow {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["type"] = type
        map["order"] = order
        // Division by 1000 drops the milliseconds, so two collections within the same second send
        // the same value.
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()
        map["appid"] = "YOUR_APP_ID"
        val result = HprtSecurity.businessApiSign(map)
        val response = cloudService.getList(LanguageHelper.getLanguageHeaderNew(), result)
        emit(response)
    }
