/*
 * Moves one or several files into folder tid with a single signed request whose endpoint depends
 * on the shape of id, and emits that response. Unlike deleteFileFlow, tid is always in the map
 * because it names the destination.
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
 * 移动文件
 * [id] 文件id
 */
internal fun CloudRepository.moveFilesFlow(
    userId: String,
    tid: String,
    id: String
): Flow<BaseResponse<List<CloudFileItem>>> =
    flow {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["tid"] = tid
        map["id"] = id
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()
        map["appid"] = "YOUR_APP_ID"
        val result = HprtSecurity.businessApiSign(map)
        // For example, id "4" is routed to moveFiles and "4,9" to moveAllFiles, and both receive
        // the same signed map.
        val response = if (!id.contains(",")) {
            //移动单个文件
            cloudService.moveFiles(LanguageHelper.getLanguageHeaderNew(), result)
        } else {
            //移动多个文件
            cloudService.moveAllFiles(LanguageHelper.getLanguageHeaderNew(), result)
        }
        emit(response)
    }
