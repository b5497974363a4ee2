/*
 * Posts map as JSON to the app download endpoint and parses the reply as UpdateInfoResponse.
 * Version, file url and force flag go into an UpdateInfo, with the caller's versionName as the old
 * version, which is then passed to showUpdateInfo. Network and parse errors are only printed and
 * never thrown.
 */
package evteren.ui.activity

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.allavio.provider.data.database.UpdateInfo
import evteren.ui.response.UpdateInfoResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun HomeActivity.getStoreUpdateInfo(scope: CoroutineScope, versionName: String, map: Map<String, String>) {
    try {
        val data = scope.Post<String>("/api/upgrade.Firmware/appDownload") {
            json(map)
        }.await()
        try {
            val info = GsonUtils.fromJson(data, UpdateInfoResponse::class.java)
            val updateInfo = UpdateInfo()
            // A reply with no data returns without showing anything.
            val d = info.data ?: return
            updateInfo.version = d.version
            updateInfo.url = d.fileUrl
            updateInfo.isForce = d.isForce
            updateInfo.oldVersion = versionName
            updateInfo.appName = "__UNI__PLACEHOLDER"
            showUpdateInfo(updateInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
