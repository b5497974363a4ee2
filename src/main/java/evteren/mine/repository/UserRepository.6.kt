package evteren.mine.repository

import com.blankj.utilcode.util.DeviceUtils
import com.allavio.base.data.bean.AppGroup
import com.allavio.base.data.bean.Configuration
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each call returns a cold flow that emits one response. Nothing is read or sent until it is
 * collected, and the work runs on Dispatchers.IO while the collector keeps its own context.
 */
class UserRepository @Inject constructor(
    private val apiService: ApiService
) {
    /**
     * 一键登录
     * @param token 登录token
     * @param type   登录类型
     */
    suspend fun oneKeyLogin(token: String, type: Int): Flow<BusinessResponse<UserInfo>> = flow {
        val map = AtlasRequestMap.create(
            "Third",
            "flash",
            "appKey" to "YOUR_APP_KEY",
            "token" to token,
            "type" to type,
            "login_model" to DeviceUtils.getModel(),
            "login_uuid" to DeviceUtils.getUniqueDeviceId()
        )
        // If the call throws, the exception reaches the collector and nothing is emitted.
        emit(apiService.login(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取配置
     */
    suspend fun getConfiguration(): Flow<BusinessResponse<Configuration>> = flow {
        // Read at collection time. With no signed-in user the request still goes out with an empty
        // user_id.
        val userId = App.userEntity.value?.userId ?: ""
        val map = BusinessRequestMap.create(
            "user_id" to userId
        )
        emit(apiService.getConfiguration(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取云端模板
     */
    suspend fun getTemplateInfo(): Flow<BusinessResponse<List<TemplateInfoNew>>> = flow {
        val userId = App.userEntity.value?.userId ?: ""
        // Only the first page of up to 30 templates is requested; later pages are never fetched
        // here.
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "page" to "1",
            "size" to "30"
        )
        emit(apiService.getUserCloudTemplates(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 删除模板
     */
    suspend fun deleteTemplate(templateId: String): Flow<BusinessResponse<String>> = flow {
        val userId = App.userEntity.value?.userId ?: ""
        // time_stamp is epoch milliseconds, taken on each collection. is_overseas is "1" only when
        // isCN() holds true, and "2" when it is false or unset.
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "id" to templateId,
            "time_stamp" to System.currentTimeMillis().toString(),
            "appid" to "YOUR_APP_ID",
            "is_overseas" to (if (App.isCN().value == true) 1 else 2).toString()
        )
        emit(apiService.deleteTemplate(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 兑换码
     */
    suspend fun exchangeCode(code: String): Flow<BusinessResponse<String>> = flow {
        val userId = App.userEntity.value?.userId ?: ""
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "exchange_code" to code,
            "time_stamp" to System.currentTimeMillis().toString(),
            "appid" to "YOUR_APP_ID",
            "is_overseas" to (if (App.isCN().value == true) 1 else 2).toString()
        )
        emit(apiService.exchangeCode(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取app列表
     */
    suspend fun getAppList(): Flow<BusinessResponse<List<AppGroup>>> = flow {
        val userId = App.userEntity.value?.userId ?: ""
        // Only the first page, up to 100 app groups, is requested.
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "page" to "1",
            "size" to "100",
            "time_stamp" to System.currentTimeMillis().toString(),
            "appid" to "YOUR_APP_ID",
            "is_overseas" to (if (App.isCN().value == true) 1 else 2).toString()
        )
        emit(apiService.getAppList(map))
    }.flowOn(Dispatchers.IO)
}
