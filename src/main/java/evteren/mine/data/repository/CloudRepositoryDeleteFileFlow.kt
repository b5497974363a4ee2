/*
 * Deletes one or several files with a single signed request, chooses the endpoint from the shape
 * of ids, and emits that one response.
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
 * 删除文件
 */
internal fun CloudRepository.deleteFileFlow(
    userId: String,
    ids: String,
    tid: String
): Flow<BaseResponse<List<CloudFileItem>>> =
    flow {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["id"] = ids
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()
        map["appid"] = "YOUR_APP_ID"
        // Only the comma-separated case sends tid; for a single id the tid argument is ignored.
        if (ids.contains(",")) {
            map["tid"] = tid
        }
        val result = HprtSecurity.businessApiSign(map)
        // For example, "7" goes to deleteFile, while "7,8" goes to deleteAllFiles as one request
        // carrying the whole list.
        val response = if (!ids.contains(",")) {
            cloudService.deleteFile(LanguageHelper.getLanguageHeaderNew(), result)
        } else {
            cloudService.deleteAllFiles(LanguageHelper.getLanguageHeaderNew(), result)
        }
        emit(response)
    }
