/*
 * Wraps calls to the remote ApiService for cloud templates, consumables, template groups, tags and
 * print records. Each call is returned as a Flow that emits one BaseResponse. Every method puts
 * its arguments into a BusinessRequestMap under fixed request keys and calls one ApiService
 * function inside a flow builder. flowOn then moves that work to Dispatchers.IO. Several requests
 * also read shared state from App: the signed-in user id, the connected printer's model id, and
 * whether inch units are active. Nothing is sent until a caller collects the returned Flow, and
 * each collection sends a new request.
 */
package com.allavio.template.ui.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.base.utils.StringUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.service.ApiService
import com.allavio.template.data.bean.ConsumablesTemplate
import com.allavio.template.data.bean.Group
import com.allavio.template.data.bean.ShareResponse
import com.allavio.template.data.bean.TemplateSeries
import com.allavio.template.ui.activity.cloudgroup.GroupSort
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state apart from the injected ApiService. cloud is internal, so other code in the same
 * module can call the service directly.
 */
class TemplateNetRepository(internal val cloud: ApiService) {

    /**
     * Sends the user id, the time string and the template id. The time value is forwarded exactly
     * as the caller passes it, with no formatting here.
     */
    fun shareTemplate(userId: String, time: String, templateId: String): Flow<BaseResponse<ShareResponse>> = flow {
        // emit returns Unit, so return@flow only ends the block after its single emission. An
        // exception from the service call is not caught here and reaches the collector, which must
        // handle failures such as network errors.
        return@flow emit(
            cloud.shareTemplate(
                BusinessRequestMap.create(
                    "user_id" to userId,
                    "time" to time,
                    "id" to templateId
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getFastPrintList(userId: String): Flow<BaseResponse<List<TemplateNet>>> = flow {
        return@flow emit(
            cloud.getFastPrintList(
                BusinessRequestMap.create(
                    "user_id" to userId
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The ids array goes into the map unchanged under the single key id. How it is encoded in the
     * request is decided by BusinessRequestMap.
     */
    fun addTag(userId: String, ids: IntArray): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.addTag(
                BusinessRequestMap.create(
                    "user_id" to userId,
                    "id" to ids
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the same keys and the same array shape as addTag, but to the delTag endpoint.
     */
    fun delTag(userId: String, ids: IntArray): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.delTag(
                BusinessRequestMap.create(
                    "user_id" to userId,
                    "id" to ids
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getPrintCount(userId: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.getPrintCount(
                BusinessRequestMap.create(
                    "user_id" to userId
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun addPrintTag(userId: String, id: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.addPrintTag(
                BusinessRequestMap.create(
                    "user_id" to userId,
                    "id" to id
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * count and page are passed through as strings, so the caller formats the paging numbers.
     */
    fun getTemplateOpenData(count: String, page: String): Flow<BaseResponse<List<Group>>> = flow {
        return@flow emit(
            cloud.getTemplateOpenData(
                BusinessRequestMap.create(
                    "count" to count,
                    "page" to page
                )
            )
        )
    }.flowOn(Dispatchers.IO)
    /**
     * Filters public templates. model_id comes from the connected printer and becomes an empty
     * string when there is no device or printer info. unit_size is "1" in inch mode and "0"
     * otherwise. Both values are read when the flow is collected, not when this method is called.
     * A later collection after the printer or unit setting changes therefore sends the new values.
     */
    fun getTemplateOpenDataList(count: String, page: String,cid:String,order:String,seriesIds:String,sizeList:List<String>,catIds:String): Flow<BaseResponse<List<TemplateNet>>> = flow {
        return@flow emit(
            cloud.getTemplateOpenDataList(
                BusinessRequestMap.create(
                    "count" to count,
                    "page" to page,
                    "c_id" to cid,
                    "order" to order,
                    "series_ids" to seriesIds,
                    "model_id" to (App.deviceInfo.value?.printerBean?.modelId ?: ""),
                    "size_list" to StringUtils.getStringWithCommaByList(sizeList),
                    "cat_ids" to catIds,
                    "unit_size" to if (App.isInchUnit()) "1" else "0"
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Fetches the filter series for the template search. The only input is the unit setting, read
     * at collection time.
     */
    fun searchList(): Flow<BaseResponse<List<TemplateSeries>>> = flow {
        return@flow emit(
            cloud.getSearchList(
                BusinessRequestMap.create(
                    "unit_size" to if (App.isInchUnit()) "1" else "0"
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getSearchList(searchCondition:String, count: String, page: String): Flow<BaseResponse<List<TemplateNet>>> = flow {
        return@flow emit(
            cloud.getTemplateBySearch(
                BusinessRequestMap.create(
                    "count" to count,
                    "page" to page,
                    "search" to searchCondition
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun getTemplateConsumablesData(count: String, page: String): Flow<BaseResponse<List<Group>>> = flow {
        return@flow emit(
            cloud.getTemplateConsumablesData(
                BusinessRequestMap.create(
                    "count" to count,
                    "page" to page
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike getTemplateOpenDataList, this request includes the free-text search and sends the
     * series and size filters under series_id and w_h_size. Each key has to match what this
     * endpoint reads.
     */
    fun getTemplateConsumablesDataList(
        searchContent: String, count: String,
        page: String,
        cid: String,
        order: String,
        seriesIds: String,
        sizeList: List<String>,
        catIds: String
    ): Flow<BaseResponse<List<ConsumablesTemplate>>> = flow {
        return@flow emit(
            cloud.getTemplateConsumablesDataList(
                BusinessRequestMap.create(
                    "search" to searchContent,
                    "count" to count,
                    "page" to page,
                    "c_id" to cid,
                    "order" to order,
                    "unit_size" to if (App.isInchUnit()) "1" else "0",
                    "series_id" to seriesIds,
                    "model_id" to (App.deviceInfo.value?.printerBean?.modelId ?: ""),
                    "w_h_size" to StringUtils.getStringWithCommaByList(sizeList),
                    "cat_ids" to catIds
                )
            )
        )
    }.flowOn(Dispatchers.IO)


    fun getConsumablesSearchList(): Flow<BaseResponse<List<TemplateSeries>>> = flow {
        return@flow emit(
            cloud.getConsumablesSearchList(
                BusinessRequestMap.create(
                    "unit_size" to if (App.isInchUnit()) "1" else "0"
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The group id goes out as c_id, the same key the list queries use for their category filter.
     */
    fun getTemplateConsumables(count: String, page: String,groupId:String): Flow<BaseResponse<List<ConsumablesTemplate>>> = flow {
        return@flow emit(
            cloud.getTemplateConsumables(
                BusinessRequestMap.create(
                    "count" to count,
                    "page" to page,
                    "unit_size" to if (App.isInchUnit()) "1" else "0",
                    "c_id" to groupId
                )
            )
        )
    }.flowOn(Dispatchers.IO)


    /**
     * The group and template-management methods from here on take the user id from App.userEntity
     * at collection time instead of from a parameter. If nobody is signed in, the request carries
     * an empty user_id instead of failing locally.
     */
    fun getTemplateGroupList(): Flow<BaseResponse<List<Group>>> = flow {
        return@flow emit(
            cloud.classificationList(
                BusinessRequestMap.create(
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun deleteTemplateGroup(groupId: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.deleteTemplateGroup(
                BusinessRequestMap.create(
                    "id" to groupId,
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    fun renameTemplateGroup(newName: String, groupId: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.renameTemplateGroup(
                BusinessRequestMap.create(
                    "id" to groupId,
                    "name" to newName,
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The parameter it is the name of the new group.
     */
    fun createTemplateGroup(it: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.createTemplateGroup(
                BusinessRequestMap.create(
                    "name" to it,
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The whole list is serialized with Gson into one JSON string sent under sort_list. The fields
     * of GroupSort therefore decide the JSON the server receives.
     */
    fun updateTemplateGroupOrder(list: List<GroupSort>): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.updateTemplateGroupOrder(
                BusinessRequestMap.create(
                   "user_id" to (App.userEntity.value?.userId ?: ""),
                    "sort_list" to GsonUtils.toJson(list)
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The target group id is sent as parent_id.
     */
    fun moveTemplateToGroup(templateId: String, groupId: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.moveTemplateToGroup(
                BusinessRequestMap.create(
                    "id" to templateId,
                    "parent_id" to groupId,
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * ids is one string, so the caller must join several ids into it before calling.
     */
    fun deleteTemplates(ids: String): Flow<BaseResponse<String>> = flow {
        return@flow emit(
            cloud.deleteTemplates(
                BusinessRequestMap.create(
                    "id" to ids,
                    "user_id" to (App.userEntity.value?.userId ?: "")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * The server replies with the TemplateInfoNew of the copy. parent_id picks the target group,
     * and the remark is forwarded as given.
     */
    fun copyTemplateInfo(
        id: String, groupId: String, newName: String, remark: String
    ): Flow<BaseResponse<TemplateInfoNew>> = flow {
        return@flow emit(
           cloud.copyTemplateInfo(
                BusinessRequestMap.create(
                    "user_id" to (App.userEntity.value?.userId ?: ""),
                    "id" to id,
                    "parent_id" to groupId,
                    "name" to newName,
                    "remark" to remark
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Calls the modifyTemplateInfo endpoint with only the id and the new name.
     */
    fun renameTemplateInfo(id: String, newName: String): Flow<BaseResponse<TemplateInfoNew>> = flow {
        return@flow emit(
            cloud.modifyTemplateInfo(
                BusinessRequestMap.create(
                    "user_id" to (App.userEntity.value?.userId ?: ""),
                    "id" to id,
                    "name" to newName
                )
            )
        )
    }.flowOn(Dispatchers.IO)
    /**
     * Looks up a single consumables template by code, sent as code_num. No user id, model id or
     * unit setting is included.
     */
    fun getTemplateConsumablesByCode(code:String): Flow<BaseResponse<ConsumablesTemplate>> = flow {
        return@flow emit(
            cloud.getTemplateConsumablesByCode(
                BusinessRequestMap.create(
                    "code_num" to code
                )
            )
        )
    }.flowOn(Dispatchers.IO)

}
