/*
 * Declares the cloud-drive requests as default methods. Each one posts its params and language to
 * a fixed path through BusinessApi.post and returns the resulting BaseResponse. Because every
 * method has a body, an empty object that implements the interface is a working client, as
 * CloudRepository's default argument uses. An implementer can override any single call and keep
 * the others.
 */
package evteren.mine.data.repository

import com.allavio.provider.model.remote.BusinessApi
import com.evbelor.lib.mvvm.data.response.BaseResponse
import evteren.mine.data.bean.CloudDataItem
import evteren.mine.data.bean.CloudFileItem

/**
 * The cloud drive calls; each posts its signed fields with the app language.
 */
interface CloudService {
    /**
     * The reply is the folder list, and each CloudDataItem carries its files in data.
     */
    suspend fun getList(language: String, params: Map<String, *>): BaseResponse<List<CloudDataItem>> =
        BusinessApi.post("/api/tem.app_cloud/getList", params, language)

    suspend fun addCatalogue(language: String, params: Map<String, *>): BaseResponse<List<CloudDataItem>> =
        BusinessApi.post("/api/tem.app_cloud/addCatalogue", params, language)

    suspend fun editCatalogue(language: String, params: Map<String, *>): BaseResponse<List<CloudDataItem>> =
        BusinessApi.post("/api/tem.app_cloud/editCatalogue", params, language)

    /**
     * The reply to deleting a folder is typed as a list of files, not folders.
     */
    suspend fun deleteCatalogue(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/deleteCatalogue", params, language)

    suspend fun addFile(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/addFile", params, language)

    suspend fun editFile(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/editFile", params, language)

    suspend fun deleteFile(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/deleteFile", params, language)

    /**
     * Here deleteAllFiles differs from deleteFile only in its path, as moveAllFiles does from
     * moveFiles, so what each one acts on depends only on params and the server.
     */
    suspend fun deleteAllFiles(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/deleteAllFiles", params, language)

    suspend fun moveFiles(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/moveFiles", params, language)

    suspend fun moveAllFiles(language: String, params: Map<String, *>): BaseResponse<List<CloudFileItem>> =
        BusinessApi.post("/api/tem.app_cloud/moveAllFiles", params, language)
}
