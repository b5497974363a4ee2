/*
 * Deletes tags by joining the ids into a comma list and emitting the cloud delTag response. Unlike
 * the other calls here, it passes only user_id and ids to BusinessRequestMap.create.
 */
package com.allavio.template.ui.data.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.model.remote.BusinessRequestMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun TemplateNetRepository.delTag(
    ids: IntArray,
    userId: String
): Flow<BaseResponse<String>> {
    return flow {
        val sb = StringBuilder()
        ids.forEach {
            sb.append(it)
            sb.append(",")
        }
        // Empty ids emit nothing and send no request.
        if (sb.isEmpty()) return@flow
        val idStr = sb.toString()
        val idsStr = idStr.substring(0, sb.length - 1)
        val params = BusinessRequestMap.create("user_id" to userId, "ids" to idsStr)
        emit(cloud.delTag(LanguageHelper.getLanguageHeaderNew(), params))
    }
}
