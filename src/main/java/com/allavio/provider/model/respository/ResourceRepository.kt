package com.allavio.provider.model.respository

import com.allavio.base.data.bean.PublicTemp
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.provider.data.bean.BannerData
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Banners, help tips, recommended templates and the goods database password. Each method returns
 * a cold Flow that makes one call on Dispatchers.IO per collection.
 */
class ResourceRepository(private val apiService: ApiService) {

    /**
     * Banners or help tips of the place [key]; [type] picks the kind of entries (5 for videos).
     */
    fun getBannerData(userId: String, key: String, type: Int = 1): Flow<BusinessResponse<BannerData>> = flow {
        emit(apiService.getBannerData(BusinessRequestMap.create("user_id" to userId, "key" to key, "type" to type)))
    }.flowOn(Dispatchers.IO)

    /** Templates for the paper or ribbon with the code [specCode]. */
    fun codeModels(specCode: String): Flow<BusinessResponse<RecommendTemplate>> = flow {
        emit(apiService.codeModels(BusinessRequestMap.create(
            "user_id" to (com.allavio.provider.common.App.userEntity.value?.userId ?: ""),
            "spec_code" to specCode
        )))
    }.flowOn(Dispatchers.IO)

    fun getMoldByCode(code: String): Flow<BusinessResponse<List<PublicTemp>>> = flow {
        emit(apiService.getMoldByCode(BusinessRequestMap.create("code" to code)))
    }.flowOn(Dispatchers.IO)

    fun checkDatabasePsw(password: String): Flow<BusinessResponse<*>> = flow {
        emit(apiService.checkDatabasePsw(BusinessRequestMap.create("name" to password)))
    }.flowOn(Dispatchers.IO)
}
