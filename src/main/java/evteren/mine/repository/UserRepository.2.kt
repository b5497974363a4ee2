package evteren.mine.repository

import com.blankj.utilcode.util.DeviceUtils
import com.allavio.provider.data.bean.IndustryItem
import com.allavio.provider.data.bean.QiNiuToken
import com.allavio.provider.data.bean.UserDetail
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Suspend functions that fetch tokens, user details and industry data, and that change
// user information, each returning a Flow that runs its network call on the IO dispatcher.
class UserRepository(
    private val apiService: ApiService
) {

    /**
     * 获取七牛云上传 token - 上传到 hm-hprt 存储空间
     */
    suspend fun getQiNiuTokenHm(): Flow<BusinessResponse<QiNiuToken>> = flow {
        // Each flow here is cold, so every collect sends a new request. The bucket is fixed, and
        // this call alone builds its map with BusinessRequestMap.
        emit(apiService.getQiNiuTemporaryToken(BusinessRequestMap.create("bucket" to "hm-hprt")))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取七牛云上传 token
     */
    suspend fun getQiNiuTokenUser(): Flow<BusinessResponse<String>> = flow {
        // No bucket is sent, and the token comes back as a plain String.
        emit(apiService.getQiNiuTokenUser(AtlasRequestMap.create("User", "getUploadToken")))
    }.flowOn(Dispatchers.IO)

    /**
     * 修改行业
     */
    suspend fun modifyIndustry(userId: String, industryId: Int, extra: String): Flow<BusinessResponse<Any>> =
        flow {
            // This shares editHmUserInfo with modifyNickName. Each call sends userId plus only the
            // fields it changes.
            emit(
                apiService.modifyIndustry(
                    AtlasRequestMap.create(
                        "User", "editHmUserInfo",
                        "userId" to userId,
                        "trade" to industryId,
                        "custom_trade" to extra
                    )
                )
            )
        }.flowOn(Dispatchers.IO)

    /**
     * 修改用户昵称
     */
    suspend fun modifyNickName(userId: String, nickName: String): Flow<BusinessResponse<Any>> = flow {
        emit(
            apiService.modifyNickName(
                AtlasRequestMap.create(
                    "User", "editHmUserInfo",
                    "userId" to userId,
                    "nickname" to nickName
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * 获取行业列表
     */
    suspend fun getIndustryList(): Flow<BusinessResponse<List<IndustryItem>>> = flow {
        emit(apiService.getIndustryList(AtlasRequestMap.create("User", "getTrade")))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取用户详情
     */
    suspend fun getUserDetail(userId: String): Flow<BusinessResponse<UserDetail>> = flow {
        emit(
            apiService.getUserDetail(
                AtlasRequestMap.create(
                    "User",
                    "hmUserInfo",
                    "userId" to userId
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Registers through the newestRegister action. The address, thirdType, userType and source
     * fields are fixed here, so callers cannot set them.
     */
    suspend fun register(
        account: String,
        password: String,
        code: String,
        accountType: Int
    ): Flow<BusinessResponse<Any>> = flow {
        // The account string is always sent as userName and also, depending on accountType, as
        // either email or phone. tourist_num comes from the device id helper with a fixed prefix,
        // so it depends on the device rather than the account.
        emit(
            apiService.resetPassword(
                AtlasRequestMap.create(
                    "User", "newestRegister",
                    "userName" to account,
                    "password" to password,
                    "address" to "-",
                    "thirdType" to 1,
                    "userType" to 1,
                    "tourist_num" to DeviceUtils.getUniqueDeviceId("AndroidHereLabel"),
                    "code" to code,
                    // accountType 2 registers by e-mail, otherwise by phone
                    if (accountType == 2) "email" to account else "phone" to account,
                    "accountType" to accountType,
                    "source" to 5
                )
            )
        )
    }.flowOn(Dispatchers.IO)
}
