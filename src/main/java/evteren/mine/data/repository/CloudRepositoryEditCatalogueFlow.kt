/*
 * Renames catalogue id to name for userId: a cold flow that, on each collection, builds the
 * parameter map with a fresh seconds timestamp, passes it to HprtSecurity.businessApiSign and
 * emits the one response from cloudService.editCatalogue.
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
 * 修改目录
 * [name] 目录名称
 * [id] 目录id
 */
internal fun CloudRepository.editCatalogueFlow(
    userId: String,
    name: String,
    id: String
): Flow<BaseResponse<List<CloudDataItem>>> =
    flow {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["name"] = name
        map["id"] = id
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        // A null isCN value is not true, so it is sent as 2, the same as false.
        map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()
        map["appid"] = "YOUR_APP_ID"
        val result = HprtSecurity.businessApiSign(map)
        val response = cloudService.editCatalogue(LanguageHelper.getLanguageHeaderNew(), result)
        emit(response)
    }
