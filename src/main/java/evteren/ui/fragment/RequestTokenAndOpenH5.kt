/*
 * Asks the server for an auth token for a user and, on success, opens an H5 page in the web module
 * with that token added to its URL. The caller shows the fragment's progress dialog first. This
 * function dismisses it on every path.
 */
package evteren.ui.fragment

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.hjq.toast.Toaster
import com.allavio.provider.model.remote.AtlasRequestMap
import hprt.com.evteren.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Fetches an auth token for [userId] and opens [h5UrlTemplate] in the web module
 * with the token appended as a query parameter.
 */
internal suspend fun CoroutineScope.requestTokenAndOpenH5(
    userId: String,
    fragment: MineFragment,
    h5UrlTemplate: String,
    title: String
) {
    try {
        // If the request or await fails, control goes to the outer catch, which shows the generic
        // error toast.
        val json = Post<String>("/api/tem.distInterface/distData") {
            json(
                AtlasRequestMap.create(
                    "User",
                    "userAuthToken",
                    "userId" to userId
                )
            )
        }.await()
        // Stays blank if parsing fails or no token key is found, which leads to the failure toast.
        var token: String = ""
        try {
            val jo = JSONObject(json)
            // If neither key is present, success defaults to true and the code to 200, so a bare
            // {"jwt":"x"} counts as success.
            val success = jo.optBoolean("Success", jo.optBoolean("success", true))
            val resultCode = jo.optInt("ResultCode", jo.optInt("code", 200))
            val dataJo = jo.optJSONObject("data") ?: jo.optJSONObject("Data")
            if (success && resultCode == 200) {
                // The token may sit at the top level or inside the data object, as "jwt" or "token"
                if (jo.has("jwt")) {
                    token = jo.optString("jwt")
                } else if (jo.has("token")) {
                    token = jo.optString("token")
                } else if (dataJo != null && dataJo.has("jwt")) {
                    token = dataJo.optString("jwt")
                } else if (dataJo != null && dataJo.has("token")) {
                    token = dataJo.optString("token")
                }
            }
        } catch (_: Exception) {
        }
        runMain {
            fragment.mProgressDialog.dismiss()
            if (token.isNotBlank()) {
                val url = Uri.parse(h5UrlTemplate)
                    .buildUpon()
                    .appendQueryParameter("token", token)
                    .build()
                    .toString()
                ARouter.getInstance()
                    .build("/WebModule/webActivity")
                    .withString("url", url)
                    .withString("url_name", title)
                    .navigation()
            } else {
                Toaster.showShort("获取凭证失败")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        runMain {
            fragment.mProgressDialog.dismiss()
            Toaster.showShort(fragment.getString(R.string.base_un_know_exception))
        }
    }
}
