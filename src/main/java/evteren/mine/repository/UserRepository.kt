/*
 * Wraps ApiService's remote calls for accounts, verification codes, orders, VIP data, templates,
 * logos, feedback and cloud printers as cold flows. Most functions build a parameter map, pass it
 * to the matching ApiService function and emit that one response. AtlasRequestMap.create takes a
 * service name and a method name, then key pairs. BusinessRequestMap.create takes key pairs only.
 * Maps are built inside the flow block, so device data, timestamps and the user id from
 * App.userEntity are read when the flow is collected, not when the function is called, and flowOn
 * moves that work to the IO dispatcher. The class holds no state besides the injected ApiService;
 * its other shared inputs are the global App values.
 */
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
import com.allavio.provider.data.bean.IndustryItem
import com.allavio.provider.data.bean.UserDetail
import com.allavio.provider.data.bean.SmsCaptchaData
import com.allavio.provider.data.bean.OrderResult
import com.allavio.provider.data.bean.PrepareOrderPayInfo
import com.allavio.provider.data.bean.ServiceOrder
import com.allavio.provider.data.bean.VipConfigInfo
import com.allavio.provider.data.bean.VipInfo
import com.allavio.provider.data.bean.VipServiceItem
import evteren.mine.data.bean.PurchaseRecord
import com.allavio.base.data.bean.AppGroup
import com.allavio.base.data.bean.Configuration
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import javax.inject.Inject
import com.blankj.utilcode.util.AppUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.ExcelParseResponse
import com.allavio.provider.data.bean.AppUpdateInfoNew
import com.allavio.template.data.bean.LogoDetail
import com.allavio.template.data.bean.LogoSortItem
import com.allavio.base.utils.StringUtils
import com.allavio.print.data.protocol.response.data.CloudListData
import com.evbelor.lib.mvvm.data.response.BaseResponse
import com.allavio.print.data.bean.PrinterBean
import com.allavio.print.data.protocol.response.data.CloudDeviceStatusData

/**
 * Remote user calls, each returned as a flow that runs on the IO dispatcher.
 */
class UserRepository @Inject constructor(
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
        // The if expression picks the key for the account. An accountType of 2 sends it as
        // "email"; any other value, such as 1, sends it as "phone". accountType itself is also
        // sent, so the server gets both the key and the type.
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
        // Nothing runs until a collector starts the flow. An exception thrown by
        // apiService.bindContact is not caught here and reaches the collector.
        emit(apiService.bindContact(params))
    }.flowOn(Dispatchers.IO)

    /**
     * 第三方登陆接口
     * @param openId 授权成功后，用户的openid
     * @param thirdType
     */
    suspend fun checkThirdAuthBind(openId: String, thirdType: Int): Flow<BusinessResponse<UserInfo>> = flow {
        // DeviceUtils reads the device model and unique device id at collection time and sends
        // them as login_model and login_uuid. login and oneKeyLogin attach the same pair.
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
            // third_type and verify_type are fixed here, unlike in checkThirdAuthBind, where
            // third_type comes from the caller. Only the code varies between calls.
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
            // Uses the same "editHmUserInfo" method as modifyIndustry and modifyNickName; each of
            // the three sends userId plus only the field it edits. This function declares no
            // return type, so its flow type is inferred from apiService.modifyAvatar.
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
        // The map holds only the service and method names; no user id or bucket is passed.
        val params = AtlasRequestMap.create(
            serviceName = "File",
            method = "hmqnToken",
        )
        emit(apiService.getQiNiuToken(params))
    }.flowOn(Dispatchers.IO)

    //获取七牛云临时上传凭证
    suspend fun getQiNiuTempToken(): Flow<BusinessResponse<QiNiuToken>> = flow {
        // getQiNiuTokenHm calls the same ApiService function and differs only in the bucket value.
        val params = BusinessRequestMap.create(
            "bucket" to "temp-hprt",
        )
        emit(apiService.getQiNiuTemporaryToken(params))
    }.flowOn(Dispatchers.IO)


    // Suspend functions that fetch tokens, user details and industry data, and that change
    // user information, each returning a Flow that runs its network call on the IO dispatcher.

    /**
     * 获取七牛云上传 token - 上传到 hm-hprt 存储空间
     */
    suspend fun getQiNiuTokenHm(): Flow<BusinessResponse<QiNiuToken>> = flow {
        // The map is built inline but is otherwise the same as in getQiNiuTempToken, apart from
        // the bucket string.
        emit(apiService.getQiNiuTemporaryToken(BusinessRequestMap.create("bucket" to "hm-hprt")))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取七牛云上传 token
     */
    suspend fun getQiNiuTokenUser(): Flow<BusinessResponse<String>> = flow {
        // Unlike the other token calls, this one yields a plain String payload rather than a
        // QiNiuToken. It passes the service and method names positionally.
        emit(apiService.getQiNiuTokenUser(AtlasRequestMap.create("User", "getUploadToken")))
    }.flowOn(Dispatchers.IO)

    /**
     * 修改行业
     */
    suspend fun modifyIndustry(userId: String, industryId: Int, extra: String): Flow<BusinessResponse<Any>> =
        flow {
            // industryId goes under "trade" and the free text under "custom_trade". Both keys are
            // sent even when extra is empty.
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
        // Takes no user id; the request is defined by the service and method names alone.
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
     * Sends the account, password and code with the "newestRegister" method, along with fixed
     * address, thirdType, userType and source values. tourist_num is a device id from
     * DeviceUtils.getUniqueDeviceId, called here with a string argument.
     */
    suspend fun register(
        account: String,
        password: String,
        code: String,
        accountType: Int
    ): Flow<BusinessResponse<Any>> = flow {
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


    /**
     * Sends the new password as "newPwd" with the "newEditUserPwd" method. Unlike login, no device
     * model or id is attached.
     */
    suspend fun resetPassword(
        account: String,
        password: String,
        code: String,
        accountType: Int
    ): Flow<BusinessResponse<Any>> = flow {
        // accountType 2 表示邮箱账号，传 email 字段，否则传 phone 字段
        val keyName = if (accountType == 2) "email" else "phone"
        val map = AtlasRequestMap.create(
            "User", "newEditUserPwd",
            "newPwd" to password,
            "code" to code,
            keyName to account,
            "accountType" to accountType
        )
        emit(apiService.resetPassword(map))
    }.flowOn(Dispatchers.IO)

    /**
     * Needs a verification code but no password. The payload comes back as a String, not as user
     * data.
     */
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

    /**
     * Phone only: there is no accountType or email branch, and smsType passes the caller's type
     * through unchanged.
     */
    suspend fun getCaptcha(phone: String, type: Int): Flow<BusinessResponse<SmsCaptchaData>> = flow {
        val map = AtlasRequestMap.create(
            "User", "getCodeVerify",
            "phone" to phone,
            "smsType" to type
        )
        emit(apiService.getSmsCaptcha(map))
    }.flowOn(Dispatchers.IO)

    suspend fun getBindThirdEmailCode(email: String, thirdType: Int): Flow<BusinessResponse<Any>> = flow {
        // Calls the same ApiService function as getEmailCode below. The two differ only in the
        // method name ("bindSendEmail" vs "sendEmail") and in sending third_type instead of event.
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
        // Calls the same ApiService function as getPhoneCode, but with the method
        // "sendBindingMobile" and third_type in place of smsType. verify_code and session_id are
        // passed through as received.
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
        // The caller's type is sent under the key "event", not "smsType".
        val map = AtlasRequestMap.create(
            "User", "sendEmail",
            "email" to email,
            "event" to type
        )
        emit(apiService.getEmailCode(map))
    }.flowOn(Dispatchers.IO)



    /**
     * The return type is BusinessResponse<*>, so callers can read the data only as Any? unless
     * they cast it.
     */
    suspend fun getPhoneCode(phone: String, verifyCode: String, sessionId: String, type: Int): Flow<BusinessResponse<*>> =
        flow {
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

    /**
     * queryOrderResult, preparePayOrder and preparePaySpace all send the same two keys: user_id,
     * and o_id taken from orderSN. They differ only in which ApiService function they call.
     */
    suspend fun queryOrderResult(
        userId: String,
        orderSN: String
    ): Flow<BusinessResponse<OrderResult>> =
        flow {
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
            // pay_type is always the string "1" here and in createServiceSpaceOrder. This function
            // sends the service id as m_id; the space order sends it as space_form_id.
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

    // Wraps remote user, VIP and login calls. Each function here builds a cold flow
    // of one API response, run on the IO dispatcher.

    /**
     * 获取用户空间购买记录
     */
    suspend fun getSpacePurchaseRecord(userId: String): Flow<BusinessResponse<List<PurchaseRecord>>> {
        // A block body that returns the flow behaves the same as the expression-bodied functions
        // above: the map is still built at collection time.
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
            // The constant flag key differs from getVipSpaceInfo: "app" here and "member_app"
            // there, each with the value "1".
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
            // No caller input is needed; the map is created with no pairs at all.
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
        return flow {
            // codeLogin selects both the method and the key for passwordOrCode. true sends it as
            // "code" with "codeLogin"; false sends it as "password" with "newLogin". In both
            // branches the account key follows accountType, and the same device fields are added.
            val map = if (codeLogin) {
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
            // oneKeyLogin emits through the same apiService.login, so both functions yield
            // BusinessResponse<UserInfo>.
            emit(apiService.login(map))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 一键登录
     * @param token 登录token
     * @param type   登录类型
     */
    suspend fun oneKeyLogin(token: String, type: Int): Flow<BusinessResponse<UserInfo>> = flow {
        // Goes to the "Third" service with the method "flash". type is passed through as received,
        // and the device pair matches the one login sends.
        val map = AtlasRequestMap.create(
            "Third",
            "flash",
            "appKey" to "YOUR_APP_KEY",
            "token" to token,
            "type" to type,
            "login_model" to DeviceUtils.getModel(),
            "login_uuid" to DeviceUtils.getUniqueDeviceId()
        )
        emit(apiService.login(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取配置
     */
    suspend fun getConfiguration(): Flow<BusinessResponse<Configuration>> = flow {
        // A null entity or a null userId becomes an empty string rather than null. The value is
        // read at collection time, so a login or logout between creating and collecting the flow
        // changes what is sent.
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
        // Only page "1" with size "30" is requested; no parameter lets a caller ask for other
        // pages.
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
        // deleteTemplate, exchangeCode, getAppList and the update and logo calls share this block.
        // time_stamp is the clock in milliseconds as a decimal string, appid is a constant, and
        // is_overseas is "1" only when App.isCN.value is true, or "2" when it is false or null.
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "id" to templateId,
            "time_stamp" to System.currentTimeMillis().toString(),
            "appid" to "YOUR_APP_ID",
            "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString()
        )
        emit(apiService.deleteTemplate(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 兑换码
     */
    suspend fun exchangeCode(code: String): Flow<BusinessResponse<String>> = flow {
        val userId = App.userEntity.value?.userId ?: ""
        // The caller's code is sent unchanged under "exchange_code", alongside the shared user and
        // clock fields.
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "exchange_code" to code,
            "time_stamp" to System.currentTimeMillis().toString(),
            "appid" to "YOUR_APP_ID",
            "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString()
        )
        emit(apiService.exchangeCode(map))
    }.flowOn(Dispatchers.IO)

    /**
     * 获取app列表
     */
    suspend fun getAppList(): Flow<BusinessResponse<List<AppGroup>>> = flow {
        val userId = App.userEntity.value?.userId ?: ""
        // The list is requested as page "1" with size "100", with the user id falling back to ""
        // when no user is held.
        val map = BusinessRequestMap.create(
            "user_id" to userId,
            "page" to "1",
            "size" to "100",
            "time_stamp" to System.currentTimeMillis().toString(),
            "appid" to "YOUR_APP_ID",
            "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString()
        )
        emit(apiService.getAppList(map))
    }.flowOn(Dispatchers.IO)


    //检测版本更新
    suspend fun queryAppUpdateVersion(
        version: String,
        model: String
    ): Flow<BusinessResponse<AppUpdateInfoNew?>> {
        return flow {
            // The caller's model argument is sent as app_package_name, with app_type fixed at "5".
            // The user id is read inline with the same "" fallback as elsewhere.
            emit(
                apiService.queryAppUpdateVersion(
                    BusinessRequestMap.create(
                        "version" to version,
                        "app_package_name" to model,
                        "app_type" to "5",
                        "appid" to "YOUR_APP_ID",
                        "user_id" to (App.userEntity.value?.userId ?: ""),
                        "time_stamp" to System.currentTimeMillis().toString(),
                        "appid" to "YOUR_APP_ID",
                        "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString(),
                        "language" to LanguageHelper.getLanguageHeaderNew()
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This function is not marked suspend, so it can be called outside a coroutine, but the flow
     * still has to be collected from one.
     */
    fun getAppUpdateInfo(): Flow<BusinessResponse<AppUpdateInfoNew?>> {
        return flow {
            // split always returns at least one element, so version[0] exists. "2.4.0-debug"
            // becomes "2.4.0", and "2.4.0" stays unchanged.
            val version = AppUtils.getAppVersionName().split("-")
            // Unlike queryAppUpdateVersion, the package name and app_type "2" are fixed here, and
            // no user_id is sent.
            emit(
                apiService.getAppUpdateInfo(
                    BusinessRequestMap.create(
                        "language" to LanguageHelper.getLanguageHeaderNew(),
                        "app_type" to "2",
                        "app_package_name" to "herelabel_android",
                        "version" to version[0],
                        "time_stamp" to System.currentTimeMillis().toString(),
                        "appid" to "YOUR_APP_ID",
                        "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString(),
                        "language" to LanguageHelper.getLanguageHeaderNew()
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    //获取logo图库排类目
    fun getLogoGroup(): Flow<BusinessResponse<List<LogoSortItem>>> {
        return flow {
            // "id" carries LanguageHelper.getLanguageInt() as a string, so the group list follows
            // the current app language rather than any caller value.
            emit(
                apiService.getLogoGroupList(
                    BusinessRequestMap.create(
                        "language" to LanguageHelper.getLanguageHeaderNew(),
                        "time_stamp" to System.currentTimeMillis().toString(),
                        "appid" to "YOUR_APP_ID",
                        "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString(),
                        "id" to LanguageHelper.getLanguageInt().toString()
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun getLogoList(id: String, search: String?): Flow<BusinessResponse<List<LogoDetail>>> {
        return flow {
            // A null or empty search both become "", so the "search" key is always present with a
            // non-null string.
            emit(
                apiService.getLogoList(
                    BusinessRequestMap.create(
                        "language" to LanguageHelper.getLanguageHeaderNew(),
                        "time_stamp" to System.currentTimeMillis().toString(),
                        "appid" to "YOUR_APP_ID",
                        "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString(),
                        "id" to id,
                        "search" to (if (search.isNullOrEmpty()) "" else search)
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    //获取excel表格数据
    fun parseExcel(url: String): Flow<BusinessResponse<List<ExcelParseResponse>>> {
        return flow {
            // RowIndex "0" and TableIndex "-1" are fixed strings; only the file URL comes from the
            // caller.
            emit(
                apiService.parseExcel(
                    BusinessRequestMap.create(
                        "language" to LanguageHelper.getLanguageHeaderNew(),
                        "FileUrl" to url,
                        "RowIndex" to "0",
                        "TableIndex" to "-1"
                    )
                )
            )
        }.flowOn(Dispatchers.IO)
    }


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
        // The pairs are spread into create as varargs, and the operation is named by the "fun" key
        // rather than by service and method arguments. Both timestamps are in seconds through
        // integer division, so 5,500 ms gives "5". Each reads the clock separately. Nullable
        // caller values are put in as they are.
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
        // The feedback result comes back as a String payload.
        emit(apiService.uploadFeedBack(createRequest))
    }.flowOn(Dispatchers.IO)


    /**
     * 获取绑定的云打印机列表
     */
    fun getCloudPrinterList(): Flow<BusinessResponse<CloudListData>> = flow {
        // userId stays nullable here, with no "" fallback as in getConfiguration. The bind,
        // unbind, print and status calls below handle it the same way.
        val userId = App.userEntity.value?.userId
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
        val userInfo = App.userEntity.value
        // The user entity is read once into userInfo; sn and model are sent exactly as given.
        val createRequest = AtlasRequestMap.create(
            "File", "hmBindEquipment",
            "userId" to userInfo?.userId,
            "sn" to sn,
            "model" to model
        )
        emit(apiService.bindCloudPrinter(createRequest))
    }.flowOn(Dispatchers.IO)

    /**
     * 网络print解绑
     */
    fun unbindCloudPrinter(sn: String): Flow<BusinessResponse<String>> = flow {
        val userInfo = App.userEntity.value
        // Only userId and sn identify the printer; no model is sent, unlike bindCloudPrinter.
        val createRequest = AtlasRequestMap.create(
            "File", "hmUnbindEquioment",
            "userId" to userInfo?.userId,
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
        printType: String?,
        printCount: String?,
        printFileType: Int
    ): Flow<BusinessResponse<String>> = flow {
        val userInfo = App.userEntity.value
        // printCount goes under "phr", and files becomes one string through
        // StringUtils.getStringWithCommaByList. printType and printCount may be null and are put
        // in as they are.
        val createRequest = AtlasRequestMap.create(
            "File", "hmPrintFile",
            "userId" to userInfo?.userId,
            "sn" to sn,
            "print_type" to printType,
            "phr" to printCount,
            "print_file_type" to printFileType,
            "files" to StringUtils.getStringWithCommaByList(files),
        )
        emit(apiService.cloudPrint(createRequest))
    }.flowOn(Dispatchers.IO)



    /**
     * 获取所有机型列表
     */
    fun getAllModels(): Flow<BaseResponse<List<PrinterBean>>> = flow {
        // Returns BaseResponse rather than BusinessResponse, as do tempDistinguishData and
        // modifyTemplateInfo. With the user id falling back to "", every pair matches its declared
        // Pair<String, Any> type.
        emit(
            apiService.getModel(
                BusinessRequestMap.create(
                    Pair<String, Any>(
                        "user_id",
                        App.userEntity.value?.userId ?: ""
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
    ): Flow<BaseResponse<List<TemplateInfoNew?>>> = flow {
        // width and height go in as Int values, not strings as most values in this class do.
        // user_id is typed Any?, so it stays null when no user is held.
        emit(
            apiService.tempDistinguishData(
                BusinessRequestMap.create(
                    Pair<String, Any>("images", url),
                    Pair<String, Any>("width", width),
                    Pair<String, Any>("height", height),
                    Pair<String, Any>("platform", "1"),
                    Pair<String, Any?>(
                        "user_id",
                        App.userEntity.value?.userId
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
            // The whole sn list is turned into one string under sn_arr, so a single request covers
            // every device in snList. The declared type allows the data to be null.
            emit(
                apiService.getBindDeviceStatus(
                    AtlasRequestMap.create(
                        "File", "getHmEquipmentStatus",
                        "userId" to App.userEntity.value?.userId,
                        "sn_arr" to StringUtils.getStringWithCommaByList(snList)
                    )
                )
            )
        }.flowOn(Dispatchers.IO)

    //  修改模板名称
    fun modifyTemplateInfo(
        id: String,
        newName: String
    ): Flow<BaseResponse<TemplateInfoNew>> = flow {
        // Sends id and newName as given, with user_id falling back to "". The result is a
        // BaseResponse carrying a TemplateInfoNew.
        emit(
            apiService.modifyTemplateInfo(
                BusinessRequestMap.create(
                    Pair<String, Any>(
                        "user_id",
                        App.userEntity.value?.userId ?: ""
                    ),
                    Pair<String, Any>("id", id),
                    Pair<String, Any>("name", newName)
                )
            )
        )
    }.flowOn(Dispatchers.IO)

}
