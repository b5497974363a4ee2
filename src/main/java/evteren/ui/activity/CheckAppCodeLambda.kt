/*
 * Looks up one app in the server's app-group list, matching by download key, and pairs it with any
 * update record stored for it in LitePal. It then asks the upgrade endpoint for the current
 * download and passes a merged UpdateInfo, with appCode, to HomeActivity.openUniApp. The two POSTs
 * run one after the other on the given scope, because the second needs the matched app and the
 * stored version. Errors in the list request propagate to the caller. Errors after the app is
 * matched are shown as a toast, except cancellation, which is rethrown.
 */
package evteren.ui.activity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.allavio.base.convert.GsonConverter
import com.allavio.base.data.bean.AppGroup
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.provider.common.App
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.model.remote.BusinessRequestMap
import evteren.ui.response.UpdateInfoResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.litepal.LitePal

class CheckAppCodeLambda(
    private val appId: String,
    val activity: HomeActivity,
    val appCode: String
) {
    /**
     * Ends silently, without calling openUniApp, when no group holds an app whose downloadUrlKey
     * equals appId.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // is_overseas is "1" only when App.isCN is true; false or null both give "2". Only the
        // first page of at most 100 entries is requested, so apps beyond it are never matched.
        val requestMap = BusinessRequestMap.create(
            Pair("user_id", App.userEntity.value?.userId ?: ""),
            Pair("page", "1"),
            Pair("size", "100"),
            Pair("time_stamp", System.currentTimeMillis().toString()),
            Pair("appid", "YOUR_APP_ID"),
            Pair("is_overseas", (if (App.isCN.value == true) 1 else 2).toString())
        )
        val data: List<AppGroup> = scope.Post<List<AppGroup>>(
            "/api/tem.new_class/appList",
            null
        ) {
            json(requestMap)
            converter = GsonConverter()
        }.await()
        // A group whose apps list is null counts as no match, because a null `any` result fails
        // the `== true` test.
        val first = data.firstOrNull { e -> e.apps?.any { it.downloadUrlKey == appId } == true }
            ?: return
        // The group search only finds the container, so the app is picked out again from that
        // group.
        val appItem = first.apps?.firstOrNull { it.downloadUrlKey == appId } ?: return
        try {
            // The stored record is keyed by appName equal to the download key; the result is null
            // when nothing has been saved yet.
            val localUpdateInfo =
                LitePal.where("appName = ?", appItem.downloadUrlKey).findFirst(
                    UpdateInfo::class.java
                )
            // With no stored record, "0.0" is sent as the installed version.
            val oldVersion = localUpdateInfo?.version ?: "0.0"
            val body = BusinessRequestMap.create(
                "version" to oldVersion,
                "app_package_name" to appId,
                "app_type" to "5",
                "user_id" to (App.userEntity.value?.userId ?: ""),
                "time_stamp" to System.currentTimeMillis().toString(),
                "appid" to "YOUR_APP_ID",
                "is_overseas" to (if (App.isCN.value == true) 1 else 2).toString(),
                "language" to LanguageHelper.getLanguageHeaderNew()
            )
            // No converter is set here, so the reply is read as a raw string and parsed by hand
            // below.
            val appDownload = scope.Post<String>("/api/upgrade.Firmware/appDownload", null) {
                json(body)
            }.await()
            // Any parse failure, including a null result hitting `!!`, becomes a code-500 response
            // with null data, so the flow continues on fallbacks instead of aborting.
            val response = try {
                GsonUtils.fromJson(
                    appDownload,
                    UpdateInfoResponse::class.java
                )!!
            } catch (e: Exception) {
                UpdateInfoResponse(500, e.message ?: "", null)
            }
            val updateInfo = UpdateInfo().also {
                it.oldVersion = localUpdateInfo?.version
                it.appItem = appItem
                it.appName = appItem.downloadUrlKey
                // URL order is the server's fileUrl, then the stored url, then "". For example, a
                // failed parse with a stored url "a.zip" gives "a.zip".
                it.url = response.data?.fileUrl ?: (localUpdateInfo?.url ?: "")
                it.version = response.data?.version
            }
            activity.openUniApp(updateInfo, appCode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure skips openUniApp and shows the exception message.
            e.printStackTrace()
            ToastUtils.showShort(e.message)
        }
    }

}
