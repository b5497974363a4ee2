/*
 * Wraps each backend call in a cold Flow that, when collected, builds a request from the caller's
 * arguments, calls the matching ApiService suspend function once and emits its single response.
 * The upstream work runs on Dispatchers.IO through flowOn, so collectors may sit on any
 * dispatcher. Most calls add the current user id from App.userEntity, which is read at collection
 * time rather than when the method is called. The two upload methods turn their text fields into
 * text/plain parts and their file paths into multipart file parts before calling the service.
 * Nothing is sent until a flow is collected, and collecting the same flow twice sends the request
 * twice.
 */
package com.allavio.provider.model.respository

import com.blankj.utilcode.util.GsonUtils
import com.allavio.base.data.bean.Configuration
import com.allavio.base.data.bean.TemplateProduct
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.FieldData
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds only the injected ApiService and no mutable state of its own; the shared state it depends
 * on is App.userEntity.
 */
class ProductStoreRepository(private val apiService: ApiService) {

    /**
     * If the user changes between creating and collecting this flow, the id sent is the one
     * current at collection.
     */
    suspend fun getUserVarList() = flow {
        // A null user sends an empty id instead of failing.
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.getUserVarList(
            BusinessRequestMap.create(
                "id" to userId
            )
        ))
    }.flowOn(Dispatchers.IO)

    /**
     * Sends a fixed code value and no user id, so the result does not depend on who is logged in.
     */
    suspend fun getColumns() = flow {
        emit(apiService.getColumns(
            BusinessRequestMap.create(
                "code" to "amoy"
            )
        ))
    }.flowOn(Dispatchers.IO)

    /**
     * Page and size are passed through unchecked, so any range or paging rule is left to the
     * server.
     */
    suspend fun goodsTempList(page: Int, size: Int) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.goodsTempList(BusinessRequestMap.create(
            "user_id" to userId,
            "page" to page,
            "size" to size
        )))
    }.flowOn(Dispatchers.IO)

    /**
     * Text fields become text/plain parts keyed by their map keys, and the img and file paths
     * become two multipart parts sent in one call.
     */
    suspend fun addUserVar(
        id: Int,
        name: String,
        from: String,
        img: String,
        file: String,
        url: String,
    ) = flow {
        //创建 RequestBody ，用于封装构建RequestBody
        val params = HashMap<String, RequestBody>()
        // Each entry of the built map is cast to String before being wrapped as a RequestBody.
        BusinessRequestMap.create(
            "id" to id,
            "name" to name,
            "from" to from,
            "url" to url
        ).forEach {
            params[it.key] =
                (it.value as String).toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // asRequestBody reads the file only when the request body is written, so a missing path
        // fails during the service call inside this flow and reaches the collector as an
        // exception.
        val imgFile = File(img)
        val fileFile = File(file)
        // MultipartBody.Part  这里的partName是用file
        val imgRequestFile: RequestBody =
            imgFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        val imgBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", imgFile.name, imgRequestFile)

        val fileRequestFile: RequestBody =
            fileFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // Both file parts use the form name file; the image part is passed to the service before
        // this one.
        val fileBody: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", fileFile.name, fileRequestFile)

        emit(apiService.addUserVar(params, imgBody, fileBody))
    }.flowOn(Dispatchers.IO)

    /**
     * The id sent here is the current user id, not a variable id; only the name comes from the
     * caller.
     */
    suspend fun editUserVar(name: String) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.editUserVar(BusinessRequestMap.create(
            "id" to userId,
            "name" to name
        )))
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike most methods here, no user id is added, so the request carries only the given id.
     */
    suspend fun delUserVar(id: String) = flow {
        emit(apiService.delUserVar(BusinessRequestMap.create(
            "id" to id
        )))
    }.flowOn(Dispatchers.IO)

    /**
     * The password travels as a plain value in the request map alongside the user id and code
     * name.
     */
    suspend fun printCode(password: String,codeName: String) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.printCode(BusinessRequestMap.create(
            "user_id" to userId,
            "password" to password,
            "code_name" to codeName
        )))
    }.flowOn(Dispatchers.IO)

    suspend fun userDefaultTem() = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.userDefaultTem(BusinessRequestMap.create(
            "user_id" to userId
        )))
    }.flowOn(Dispatchers.IO)

    suspend fun setUserDefaultTem(id: String) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.setUserDefaultTem(BusinessRequestMap.create(
            "user_id" to userId,
            "id" to id
        )))
    }.flowOn(Dispatchers.IO)

    suspend fun getUserGoods(search: String, page: Int, size: Int) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.getUserGoods(BusinessRequestMap.create(
            "user_id" to userId,
            "search" to search,
            "page" to page,
            "size" to size
        )))
    }.flowOn(Dispatchers.IO)

    suspend fun getUserGoodsInfo(id: String) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.getUserGoodsInfo(BusinessRequestMap.create(
            "user_id" to userId,
            "id" to id
        )))
    }.flowOn(Dispatchers.IO)

    /**
     * The id comes from the parameter, while editUserGoods takes it from data.id; articleNo is
     * sent under the key Item_number.
     */
    suspend fun addUserGoods(id: String, data: TemplateProduct) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.addUserGoods(
            BusinessRequestMap.create(
                "user_id" to userId,
                "id" to id,
                "name" to data.name,
                "code" to data.code,
                "specifications" to data.specifications,
                "from" to data.from,
                "price" to data.price,
                "trade" to data.trade,
                "Item_number" to data.articleNo,
                "unit" to data.unit,
                "brand" to data.brand
            )
        ))
    }.flowOn(Dispatchers.IO)

    suspend fun editUserGoods(data: TemplateProduct) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.editUserGoods(
            BusinessRequestMap.create(
                "user_id" to userId,
                "id" to data.id,
                "name" to data.name,
                "code" to data.code,
                "specifications" to data.specifications,
                "from" to data.from,
                "price" to data.price,
                "trade" to data.trade,
                "Item_number" to data.articleNo,
                "unit" to data.unit,
                "brand" to data.brand
            )
        ))
    }.flowOn(Dispatchers.IO)

    /**
     * The single id string is sent under the key ids.
     */
    suspend fun delUserGoods(id: String) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.delUserGoods(BusinessRequestMap.create(
            "user_id" to userId,
            "ids" to id
        )))
    }.flowOn(Dispatchers.IO)

    /**
     * Same multipart pattern as addUserVar, with the user id as the only text field and one file
     * part.
     */
    suspend fun batchImportGoods(file: String) = flow {
        //创建 RequestBody ，用于封装构建RequestBody
        val params = HashMap<String, RequestBody>()
        val userId = App.userEntity.value?.userId ?: ""
        BusinessRequestMap.create(
            "user_id" to userId
        ).forEach {
            params[it.key] =
                (it.value as String).toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // This local shadows the file path parameter; from here on, file means the File object.
        val file = File(file)
        // MultipartBody.Part  这里的partName是用file
        val requestFile: RequestBody =
            file.asRequestBody("image/jpg".toMediaTypeOrNull())
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, requestFile)

        emit(apiService.batchImportGoods(params, filePart))
    }.flowOn(Dispatchers.IO)

    suspend fun getConfiguration() = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(apiService.getConfiguration(BusinessRequestMap.create(
            "user_id" to userId,
        )))
    }.flowOn(Dispatchers.IO)

    /**
     * Gson turns the whole two-level array into one JSON string, so for example [["a","b"]] is
     * sent as the text [["a","b"]] under goods_arr.
     */
    suspend fun batchImportUniAppGoods(array: Array<Array<String>>) = flow {
        val userId = App.userEntity.value?.userId ?: ""
        emit(
            apiService.batchImportUniAppGoods(BusinessRequestMap.create(
            "user_id" to userId,
            "goods_arr" to GsonUtils.toJson(array)
        )))
    }.flowOn(Dispatchers.IO)
}
