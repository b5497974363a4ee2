package evteren.mine.repository

import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.print.data.protocol.response.data.CloudListData
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every method returns a cold Flow. The request is built and sent only when the Flow is collected,
 * and flowOn runs that work on Dispatchers.IO.
 */
class UserRepository(private val apiService: ApiService) {

    /**
     * 反馈文件
     */
    fun uploadFeedBackMsg(
        userId: String?,
        userName: String?,
        userPhone: String?,
        feedbackType: Int, //反馈类型
        feedbackContent: String?,//内容
        imageUrls: List<String>?,//图片地址
        mobileInfo: String?,//手机信息
        systemVersion: String?,//手机os信息
        softVersion: String?, //软件信息
        model: String?,//型号
        firmware: String?,//固件版本
        sn: String?,
        logFile: String?//日志
    ): Flow<BusinessResponse<String>> = flow {
        // timestamp and feedbackTime are whole seconds, e.g. 12_345_678 ms becomes "12345". The
        // clock is read twice, so the two values can differ by one across a second boundary.
        val createRequest = AtlasRequestMap.create(
            *arrayOf(
                "language" to LanguageHelper.getLanguageHeaderNew(),
                "userId" to userId,
                "fun" to "newFeedback",
                "appId" to "YOUR_APP_ID",
                "timestamp" to ((System.currentTimeMillis() / 1000)).toString(),
                "feedbackTime" to ((System.currentTimeMillis() / 1000)).toString(),//反馈时间
                "requestType" to "operation",//固定值 operation
                "productType" to "3",//固定值 3
                "contacts" to userName,//用户名
                "contactsPhone" to userPhone,//手机号
                "feedbackType" to feedbackType,//反馈类型
                "feedbackContent" to feedbackContent,//反馈内容
                "feedbackImg" to StringUtils.getStringWithCommaByList(imageUrls),//反馈图片
                "mobileInfo" to mobileInfo,//手机信息
                "systemVersion" to systemVersion,//手机版本
                "softVersion" to softVersion,//软件版本
                "model" to model,//型号
                "firmware" to firmware ,//固件版本
                "sn" to sn ,
                "log_file" to logFile
            )
        )
        // Emits exactly one response. Any exception from apiService is not caught here, so it
        // reaches the collector.
        emit(apiService.uploadFeedBack(createRequest))
    }.flowOn(Dispatchers.IO)


    /**
     * 获取绑定的云打印机列表
     */
    fun getCloudPrinterList(): Flow<BusinessResponse<CloudListData>> = flow {
        // The user is read when the Flow is collected, not when this method is called. If
        // App.userEntity holds no UserInfo, userId is null and the request is still sent.
        val userId = (App.userEntity.value as UserInfo?)?.userId
        val createRequest = AtlasRequestMap.create(
            "File", "hmBindEquipmentList",
            "userId" to userId
        )
        emit(apiService.getCloudList(createRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 绑定指定的云打印机
     */
    fun bindCloudPrinter(sn: String, model: String): Flow<BusinessResponse<String>> = flow {
        // As in getCloudPrinterList, a missing user gives a null userId rather than skipping the
        // request.
        val userId = (App.userEntity.value as UserInfo?)
        val createRequest = AtlasRequestMap.create(
            "File", "hmBindEquipment",
            "userId" to userId?.userId,
            "sn" to sn,
            "model" to model
        )
        emit(apiService.bindCloudPrinter(createRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 网络print解绑
     */
    fun unbindCloudPrinter(sn: String): Flow<BusinessResponse<String>> = flow {
        val userId = (App.userEntity.value as UserInfo?)
        val createRequest = AtlasRequestMap.create(
            "File", "hmUnbindEquioment",
            "userId" to userId?.userId,
            "sn" to sn
        )
        emit(apiService.unbindCloudPrinter(createRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 使用指定的云打印机打印文件
     */
    fun cloudPrint(
        files: List<String>,
        sn: String,
        printType: String,
        printCount: String,
        printFileType: Int
    ): Flow<BusinessResponse<String>> = flow {
        // The user is read at collection time, so a sign-out before collecting sends a null
        // userId.
        val userId = (App.userEntity.value as UserInfo?)
        val tmpId = userId?.userId
        val createRequest = AtlasRequestMap.create(
            "File", "hmPrintFile",
            "userId" to tmpId,
            "sn" to sn,
            "print_type" to printType,
            "phr" to printCount,
            "print_file_type" to printFileType,
            "files" to StringUtils.getStringWithCommaByList(files),
        )
        emit(apiService.cloudPrint(createRequest))
    }.flowOn(Dispatchers.IO)

}
