package evteren.mine.repository

import com.blankj.utilcode.util.DeviceUtils
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.bean.WxCode2OpenIdData
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Remote user calls, each returned as a flow that runs on the IO dispatcher.
 */
class UserRepository(
    private val apiService: ApiService
) {
    /**
     * 绑定手机/邮箱
     */
    suspend fun bindContact(
        account: String,
        accountType: Int,
        openId: String,
        thirdType: Int,
        code: String
    ): Flow<BusinessResponse<UserInfo>> = flow {
        // An accountType of 2 sends the account under "email"; any other value sends it under
        // "phone". accountType itself is also sent, so the two must agree.
        val params = AtlasRequestMap.create(
            serviceName = "User",
            method = "bindThirdAccount",
            "third_type" to thirdType,
            "code" to code,
            "source" to 0x5,
            "openid" to openId,
            if (accountType == 2) "email" to account else "phone" to account,
            "accountType" to accountType
        )
        // The request runs only when the flow is collected, and again on each collection.
        // Exceptions from the call are not caught here and reach the collector.
        emit(apiService.bindContact(params))
    }.flowOn(Dispatchers.IO)

    /**
     * 第三方登陆接口
     * @param openId 授权成功后，用户的openid
     * @param thirdType
     */
    suspend fun checkThirdAuthBind(openId: String, thirdType: Int): Flow<BusinessResponse<UserInfo>> = flow {
        // Each login also sends the device model and unique device id, read when the flow is
        // collected.
        val params = AtlasRequestMap.create(
            serviceName = "User",
            method = "thirdLogin",
            "third_type" to thirdType,
            "openid" to openId,
            "login_model" to DeviceUtils.getModel(),
            "login_uuid" to DeviceUtils.getUniqueDeviceId()
        )
        emit(apiService.checkThirdAuthBind(params))
    }.flowOn(Dispatchers.IO)

    /**
     * code换取openid
     * @param code 微信授权code
     */
    suspend fun wxCode2OpenId(code: String): Flow<BusinessResponse<WxCode2OpenIdData>> =
        flow {
            // third_type is fixed here rather than taken as a parameter.
            val params = AtlasRequestMap.create(
                serviceName = "User",
                method = "getThirdOpenid",
                "code" to code,
                "third_type" to 0x1,
                "verify_type" to 2
            )
            emit(apiService.wxCode2OpenId(params))
        }.flowOn(Dispatchers.IO)

    /**
     * 更新头像
     * @param url 头像
     */
    suspend fun modifyAvatar(userId: String, url: String) =
        flow {
            val params = AtlasRequestMap.create(
                serviceName = "User",
                method = "editHmUserInfo",
                "head_pic" to url,
                "userId" to userId
            )
            emit(apiService.modifyAvatar(params))
        }.flowOn(Dispatchers.IO)

    //获取七牛云上传凭证
    suspend fun getQiNiuToken(): Flow<BusinessResponse<QiNiuToken>> = flow {
        val params = AtlasRequestMap.create(
            serviceName = "File",
            method = "hmqnToken",
        )
        emit(apiService.getQiNiuToken(params))
    }.flowOn(Dispatchers.IO)

    //获取七牛云临时上传凭证
    suspend fun getQiNiuTempToken(): Flow<BusinessResponse<QiNiuToken>> = flow {
        // This builds a BusinessRequestMap with no service or method name, unlike the other calls,
        // and always asks for the fixed "temp-hprt" bucket.
        val params = BusinessRequestMap.create(
            "bucket" to "temp-hprt",
        )
        emit(apiService.getQiNiuTemporaryToken(params))
    }.flowOn(Dispatchers.IO)

}
