/*
 * Creates a catalogue: a cold flow that, on each collection, builds the parameter map, passes it
 * to HprtSecurity.businessApiSign and emits the single response from cloudService.addCatalogue.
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
 * 新增目录
 * [name] 目录名称
 */
internal fun CloudRepository.addCatalogueFlow(
    userId: String,
    name: String
): Flow<BaseResponse<List<CloudDataItem>>> =
    flow {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["name"] = name
        // Seconds since the epoch, cut down by integer division, so 12345 ms gives "12"; the value
        // is rebuilt on each collection.
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        map["appid"] = "YOUR_APP_ID"
        map["is_overseas"] = (if (App.isCN.value == true) 1 else 2).toString()
        val result = HprtSecurity.businessApiSign(map)
        val response = cloudService.addCatalogue(LanguageHelper.getLanguageHeaderNew(), result)
        emit(response)
    }
