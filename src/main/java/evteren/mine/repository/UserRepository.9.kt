package evteren.mine.repository

import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.base.utils.StringUtils
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.data.protocol.response.data.CloudDeviceStatusData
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
 * Each flow is cold, so nothing is sent until it is collected, and every collection sends the
 * request again. The user id is read at collection time, not when the flow is built.
 * flowOn(Dispatchers.IO) runs the call off the collector's thread.
 */
class UserRepository @Inject constructor(
    private val apiService: ApiService
){

    /**
     * 获取所有机型列表
     */
    fun getAllModels(): Flow<BaseResponse<List<PrinterBean?>?>> = flow {
        // Page 1 with size 10000 is meant to fetch the whole model list in a single request.
        // user_id falls back to "" when no user is set.
        emit(
            apiService.getModel(
                BusinessRequestMap.create(
                    Pair<String, Any>(
                        "user_id",
                        (App.userEntity.value as UserInfo?)?.userId ?: ""
                    ),
                    Pair<String, Any>("page", "1"),
                    Pair<String, Any>("size", "10000")
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    /**
     * 获取模板列表
     */
    fun tempDistinguishData(
        url: String,
        width: Int,
        height: Int
    ): Flow<BaseResponse<List<TemplateInfoNew?>?>> = flow {
        // Unlike the other requests, user_id is sent as null rather than "" when no user is set,
        // which is why this pair is typed Any?.
        emit(
            apiService.tempDistinguishData(
                BusinessRequestMap.create(
                    Pair<String, Any>("images", url),
                    Pair<String, Any>("width", width),
                    Pair<String, Any>("height", height),
                    Pair<String, Any>("platform", "1"),
                    Pair<String, Any?>(
                        "user_id",
                        (App.userEntity.value as UserInfo?)?.userId
                    )
                )
            )
        )
    }.flowOn(Dispatchers.IO)

    // 标签区域定位
    fun labelAreaPositioning(url: String) {
        BusinessRequestMap.create(
            Pair<String, Any>("images", url)
        )
    }

    /**
     * 获取云设备状态
     */
    fun getCloudDeviceStatus(snList: List<String>): Flow<BusinessResponse<CloudDeviceStatusData?>> =
        flow {
            // All serial numbers go in the single sn_arr value, so one request covers the whole
            // list.
            emit(
                apiService.getBindDeviceStatus(
                    AtlasRequestMap.create(
                        "File", "getHmEquipmentStatus",
                        "userId" to (App.userEntity.value as UserInfo?)?.userId,
                        "sn_arr" to StringUtils.getStringWithCommaByList(snList)
                    )
                )
            )
        }.flowOn(Dispatchers.IO)

    //  修改模板名称
    fun modifyTemplateInfo(
        id: String,
        newName: String
    ): Flow<BaseResponse<TemplateInfoNew?>?> = flow {
        emit(
            apiService.modifyTemplateInfo(
                BusinessRequestMap.create(
                    Pair<String, Any>(
                        "user_id",
                        (App.userEntity.value as UserInfo?)?.userId ?: ""
                    ),
                    Pair<String, Any>("id", id),
                    Pair<String, Any>("name", newName)
                )
            )
        )
    }.flowOn(Dispatchers.IO)

}
