package evteren.mine.repository

import com.allavio.provider.data.bean.OrderResult
import com.allavio.provider.data.bean.PrepareOrderPayInfo
import com.allavio.provider.data.bean.ServiceOrder
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method returns a cold flow that emits one response. The request is sent only when the flow
 * is collected, and again on every new collection. Any exception from apiService reaches the
 * collector.
 */
class UserRepository(private val apiService: ApiService) {

    /**
     * flowOn(Dispatchers.IO) runs the request on the IO dispatcher, while the collector keeps its
     * own context.
     */
    suspend fun getPhoneCode(phone: String, verifyCode: String, sessionId: String, type: Int): Flow<BusinessResponse<*>> =
        flow {
            // Only this call builds its body with AtlasRequestMap, which also takes the "User" and
            // "newSmsValidate" names. type is sent as an Int under "smsType".
            emit(
                apiService.getPhoneCode(
                    AtlasRequestMap.create(
                        "User", "newSmsValidate",
                        "phone" to phone,
                        "verify_code" to verifyCode,
                        "session_id" to sessionId,
                        "smsType" to type
                    )
                )
            )
        }.flowOn(Dispatchers.IO)

    suspend fun queryOrderResult(
        userId: String,
        orderSN: String
    ): Flow<BusinessResponse<OrderResult>> =
        flow {
            // The order number is sent under "o_id", as in both prepare calls.
            emit(
                apiService.queryOrderResult(
                    BusinessRequestMap.create(
                        "user_id" to userId,
                        "o_id" to orderSN
                    )
                )
            )
        }.flowOn(Dispatchers.IO)

    suspend fun preparePayOrder(
        userId: String,
        orderSN: String
    ): Flow<BusinessResponse<PrepareOrderPayInfo>> =
        flow {
            emit(
                apiService.preparePayOrder(
                    BusinessRequestMap.create(
                        "user_id" to userId,
                        "o_id" to orderSN
                    )
                )
            )
        }.flowOn(Dispatchers.IO)

    suspend fun preparePaySpace(
        userId: String,
        orderSN: String
    ): Flow<BusinessResponse<PrepareOrderPayInfo>> =
        flow {
            emit(
                apiService.preparePaySpace(
                    BusinessRequestMap.create(
                        "user_id" to userId,
                        "o_id" to orderSN
                    )
                )
            )
        }.flowOn(Dispatchers.IO)


    suspend fun createServiceOrder(
        userId: String, serviceId: String
    ): Flow<BusinessResponse<ServiceOrder>> =
        flow {
            // The caller's serviceId is sent as "m_id". pay_type is always the string "1", with no
            // parameter to change it.
            emit(
                apiService.createServiceOrder(
                    BusinessRequestMap.create(
                        "user_id" to userId,
                        "m_id" to serviceId,
                        "pay_type" to "1"
                    )
                )
            )
        }.flowOn(Dispatchers.IO)


    suspend fun createServiceSpaceOrder(
        userId: String, serviceId: String
    ): Flow<BusinessResponse<ServiceOrder>> =
        flow {
            // This has the same request shape as createServiceOrder, but the id goes under
            // "space_form_id".
            emit(
                apiService.createServiceSpaceOrder(
                    BusinessRequestMap.create(
                        "user_id" to userId,
                        "space_form_id" to serviceId,
                        "pay_type" to "1"
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
}
