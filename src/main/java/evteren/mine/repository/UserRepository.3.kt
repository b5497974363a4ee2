package evteren.mine.repository

import com.allavio.provider.data.bean.SmsCaptchaData
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every method returns a cold flow, so the request runs only when the flow is collected, once per
 * collection. flowOn moves that work onto the IO dispatcher.
 */
class UserRepository(private val apiService: ApiService) {

    suspend fun resetPassword(
        account: String,
        password: String,
        code: String,
        accountType: Int
    ): Flow<BusinessResponse<Any>> = flow {
        // accountType 2 表示邮箱账号，传 email 字段，否则传 phone 字段
        val keyName = if (accountType == 2) "email" else "phone"
        // Any accountType other than 2, unknown values included, sends the account under "phone".
        // accountType itself is sent as well.
        val map = AtlasRequestMap.create(
            "User", "newEditUserPwd",
            "newPwd" to password,
            "code" to code,
            keyName to account,
            "accountType" to accountType
        )
        // A failing call is not caught here, so its exception reaches the collector.
        emit(apiService.resetPassword(map))
    }.flowOn(Dispatchers.IO)

    suspend fun logout(
        account: String,
        code: String,
        accountType: Int
    ): Flow<BusinessResponse<String>> = flow {
        // accountType 2 表示邮箱账号，传 email 字段，否则传 phone 字段
        val keyName = if (accountType == 2) "email" else "phone"
        val map = AtlasRequestMap.create(
            "User", "accountLogout",
            "code" to code,
            keyName to account,
            "accountType" to accountType
        )
        emit(apiService.logout(map))
    }.flowOn(Dispatchers.IO)

    suspend fun getCaptcha(phone: String, type: Int): Flow<BusinessResponse<SmsCaptchaData>> = flow {
        val map = AtlasRequestMap.create(
            "User", "getCodeVerify",
            "phone" to phone,
            "smsType" to type
        )
        emit(apiService.getSmsCaptcha(map))
    }.flowOn(Dispatchers.IO)

    /**
     * Uses the same ApiService.getEmailCode call as getEmailCode below. Only the "bindSendEmail"
     * name and the third_type field set the two requests apart.
     */
    suspend fun getBindThirdEmailCode(email: String, thirdType: Int): Flow<BusinessResponse<Any>> = flow {
        val map = AtlasRequestMap.create(
            "User", "bindSendEmail",
            "email" to email,
            "third_type" to thirdType
        )
        emit(apiService.getEmailCode(map))
    }.flowOn(Dispatchers.IO)

    suspend fun getBindThirdPhoneCode(
        phone: String,
        verifyCode: String,
        sessionId: String,
        thirdType: Int
    ): Flow<BusinessResponse<Any>> = flow {
        val map = AtlasRequestMap.create(
            "User", "sendBindingMobile",
            "phone" to phone,
            "verify_code" to verifyCode,
            "session_id" to sessionId,
            "third_type" to thirdType
        )
        emit(apiService.getPhoneCode(map))
    }.flowOn(Dispatchers.IO)

    suspend fun getEmailCode(
        email: String,
        type: Int
    ): Flow<BusinessResponse<Any>> = flow {
        val map = AtlasRequestMap.create(
            "User", "sendEmail",
            "email" to email,
            "event" to type
        )
        emit(apiService.getEmailCode(map))
    }.flowOn(Dispatchers.IO)

}
