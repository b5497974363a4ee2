/*
 * Registers each URL as a file in catalogue tid, one signed addFile request per URL in list order,
 * and emits a list of failures once at the end. An empty result means every response had code 200,
 * and an empty urls list emits an empty list without sending any request.
 */
package evteren.mine.data.repository

import com.evbelor.security.HprtSecurity
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 新增文件，指定目录
 * [tid] 目录id
 */
internal fun CloudRepository.addFilesFlow(
    urls: List<String>,
    userId: String,
    tid: String
): Flow<List<String>> = flow {
    val errorList = arrayListOf<String>()
    for (index in urls.indices) {
        val map = HashMap<String, String>()
        map["user_id"] = userId
        map["name"] = urls[index]
            .split("/")
            .last()
        map["url"] = urls[index]
        map["tid"] = tid
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        map["is_overseas"] = (if (true == App.isCN.value) 1 else 2).toString()//国内用户：1，国外用户：2
        map["appid"] = "YOUR_APP_ID"
        val result = HprtSecurity.businessApiSign(map)
        val response = cloudService.addFile(LanguageHelper.getLanguageHeaderNew(), result)
        // Entries look like "2-<message>" when the third URL fails.
        if (response.code != 200) errorList.add("$index-${response.message}")
    }
    emit(errorList)
}
