package evteren.mine.repository

import com.blankj.utilcode.util.DeviceUtils
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.bean.VipConfigInfo
import com.allavio.provider.data.bean.VipInfo
import com.allavio.provider.data.bean.VipServiceItem
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import evteren.mine.data.bean.PurchaseRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Wraps remote user, VIP and login calls. Each function here builds a cold flow
// of one API response, run on the IO dispatcher.
class UserRepository(private val apiService: ApiService) {

    /**
     * 获取用户空间购买记录
     */
    suspend fun getSpacePurchaseRecord(userId: String): Flow<BusinessResponse<List<PurchaseRecord>>> {
        // Nothing is requested until the flow is collected, and each new collection sends the
        // request again.
        return flow {
            val map = BusinessRequestMap.create(
                "user_id" to userId,
            )
            emit(apiService.userSpaceFormList(map))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取vip说明
     */
    suspend fun getVipService(): Flow<BusinessResponse<List<VipServiceItem>>> {
        return flow {
            val map = BusinessRequestMap.create(
                "app" to "1",
            )
            emit(apiService.getVipService(map))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取vip空间说明
     */
    suspend fun getVipSpaceInfo(): Flow<BusinessResponse<List<VipServiceItem>>> {
        return flow {
            val map = BusinessRequestMap.create(
                "member_app" to "1",
            )
            emit(apiService.getVipSpaceInfo(map))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 获取用户Vip信息
     */
    suspend fun getVipInfo(userId: String): Flow<BusinessResponse<VipInfo>> {
        return flow {
            val map = BusinessRequestMap.create(
                "user_id" to userId,
            )
            emit(apiService.getVipInfo(map))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 查询会员配置信息
     */
    suspend fun getConfigIns(): Flow<BusinessResponse<List<VipConfigInfo>>> {
        return flow {
            // This request passes no key-value pairs of its own.
            val map = BusinessRequestMap.create()
            emit(apiService.getVipConfigInfo(map))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 登录方法
     */
    suspend fun login(
        account: String,
        passwordOrCode: String,
        accountType: Int,
        codeLogin: Boolean
    ): Flow<BusinessResponse<UserInfo>> {
        // The device model and id are read inside the flow, so they are read on the IO dispatcher
        // and read again on every collection.
        return flow {
            // codeLogin picks both the remote action ("codeLogin" or "newLogin") and the key that
            // carries passwordOrCode ("code" or "password"). All other fields are the same in both
            // branches.
            val map = if (codeLogin) {
                // Only accountType 2 sends the account under "email". Every other value, including
                // unexpected ones, sends it under "phone". accountType itself is sent unchanged
                // either way.
                AtlasRequestMap.create(
                    "User", "codeLogin",
                    "code" to passwordOrCode,
                    if (accountType == 2) "email" to account else "phone" to account,
                    "accountType" to accountType,
                    "login_model" to DeviceUtils.getModel(),
                    "login_uuid" to DeviceUtils.getUniqueDeviceId()
                )
            } else {
                AtlasRequestMap.create(
                    "User", "newLogin",
                    "password" to passwordOrCode,
                    if (accountType == 2) "email" to account else "phone" to account,
                    "accountType" to accountType,
                    "login_model" to DeviceUtils.getModel(),
                    "login_uuid" to DeviceUtils.getUniqueDeviceId()
                )
            }
            emit(apiService.login(map))
        }.flowOn(Dispatchers.IO)
    }

}
