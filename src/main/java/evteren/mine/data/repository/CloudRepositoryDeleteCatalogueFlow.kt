/*
 * Deletes catalogues one at a time: ids is split on commas, each piece gets its own signed
 * deleteCatalogue request, and every response is emitted in order. A collector therefore sees one
 * emission per id, and response codes are not checked here.
 */
package evteren.mine.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import evteren.mine.data.bean.CloudFileItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 删除目录
 * [ids] 目录ids
 */
internal fun CloudRepository.deleteCatalogueFlow(
    ids: String,
    userId: String
): Flow<BaseResponse<List<CloudFileItem>>> =
    flow {
        // "3,5" gives two requests, and an empty ids string still gives one request with an empty
        // id.
        for (id in ids.split(",")) {
            val map = HashMap<String, String>()
            map["user_id"] = userId
            map["id"] = id
            map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
            map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()
            map["appid"] = "YOUR_APP_ID"
            val result = HprtSecurity.businessApiSign(map)
            val response = cloudService.deleteCatalogue(
                LanguageHelper.getLanguageHeaderNew(),
                result
            )
            emit(response)
        }
    }
