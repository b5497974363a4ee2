package evteren.mine.repository

import com.blankj.utilcode.util.AppUtils
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.ExcelParseResponse
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AppUpdateInfoNew
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.model.remote.response.BusinessResponse
import com.allavio.provider.model.remote.service.ApiService
import com.allavio.template.data.bean.LogoDetail
import com.allavio.template.data.bean.LogoSortItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Each method returns a cold Flow that emits exactly one ApiService response; an exception from
 * the call reaches the collector.
 */
class UserRepository(
    private val apiService: ApiService,
) {

    //检测版本更新
    suspend fun queryAppUpdateVersion(
        version: String,
        model: String
    ): Flow<BusinessResponse<AppUpdateInfoNew?>> {
        // Nothing is sent until the flow is collected, and each collection sends a new request
        // with a fresh time_stamp. flowOn moves the call onto IO so collecting on the main thread
        // does not block it.
        return flow {
            // is_overseas is "1" only when App.isCN is true; false or not yet set both send "2".
            // With no signed-in user, user_id is sent as an empty string.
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

    fun getAppUpdateInfo(): Flow<BusinessResponse<AppUpdateInfoNew?>> {
        return flow {
            // Only the part before the first "-" is sent, so "2.1.0-debug" goes out as "2.1.0"; a
            // name with no "-" is sent whole.
            val version = AppUtils.getAppVersionName().split("-")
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
        // Here "id" carries LanguageHelper's language number rather than a value from the caller.
        return flow {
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
            // A null search is sent as "", so the key is always present.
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
            // Unlike the other requests, this one sends no time_stamp, appid or is_overseas.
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
}
