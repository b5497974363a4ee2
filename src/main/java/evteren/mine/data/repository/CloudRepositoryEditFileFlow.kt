/*
 * Updates file id with a new name and folder tid in one signed editFile request, emitted once per
 * collection. Unlike deleteFileFlow and moveFilesFlow, there is no comma check, so id is sent as
 * given.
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
 * 修改文件
 * [name] 文件名称
 * [tid] 文件夹id
 * [id] 文件id
 */
internal fun CloudRepository.editFileFlow(
    userId: String,
    name: String,
    tid: String,
    id: String
): Flow<BaseResponse<List<CloudFileItem>>> =
    flow {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["name"] = name
        map["tid"] = tid
        map["id"] = id
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        // Only an isCN value of true gives 1; false and null both give 2.
        map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()
        map["appid"] = "YOUR_APP_ID"
        val result = HprtSecurity.businessApiSign(map)
        val response = cloudService.editFile(LanguageHelper.getLanguageHeaderNew(), result)
        emit(response)
    }
