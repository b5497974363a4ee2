/*
 * Sends a share password to the shared-template endpoint and acts on the reply. The request map is
 * signed by businessApiSign and posted as JSON. A reply naming a sharer shows a tip on the top
 * activity, and its confirm button opens the Flutter share page; any other reply is parsed as a
 * ShareTemplateResponse and handed to the activity when its code is 200. Exceptions are printed
 * and swallowed.
 */
package evteren.ui.activity

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.drake.net.utils.runMain
import com.evbelor.security.HprtSecurity
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.TemplateNet
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.utils.FlutterUtils
import evteren.ui.response.ShareTemplateResponse
import hprt.com.evteren.R
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun CoroutineScope.requestSharedTemplate(password: String, activity: HomeActivity) {
    try {
        val map = hashMapOf<String, Any?>()
        map["senha_string"] = password
        // Timestamp in whole seconds; e.g. 12345 ms becomes "12".
        map["time_stamp"] = "${System.currentTimeMillis() / 1000}"
        // "1" when App.isCN holds true and "2" otherwise, including when its value is null.
        map["is_overseas"] = if (App.isCN.value == true) "${1}" else "${2}"
        map["appid"] = "YOUR_APP_ID"
        map["user_id"] = App.userId
        // The signed map is sent in place of the original, so every field must be set before this
        // call.
        val map1 = HprtSecurity.businessApiSign(map)

        val data = Post<String>("/api/tem.app_shared/getSenHa") {
            json(map1)
        }.await()

        // A plain substring test on the raw body picks the branch, so the sharer key appearing
        // anywhere in the reply selects the tip path.
        if (data.contains("shared_by_name")) {
            val string = JSONObject(data).optJSONObject("data")?.optString("shared_by_name")

            string?.run {
                // An empty or missing name shows nothing.
                length.takeIf { it > 0 }?.apply {
                    // The tip is shown on the main thread over whatever activity is on top, while
                    // its strings come from the passed activity's resources.
                    runMain {
                        com.blankj.utilcode.util.ActivityUtils.getTopActivity().run {
                            ActivityUtils.showTip(
                                this,
                                activity.resources.getString(R.string.base_kind_reminder),
                                activity.resources.getString(
                                    R.string.base_share_template_account,
                                    string
                                ),
                                activity.resources.getString(R.string.base_check_new)
                            ) {
                                FlutterRouterManager(
                                    "/shareTemplate",
                                    "evteren_engine_share",
                                    activity
                                )
                                    .addChannel { call, result ->
                                        FlutterUtils.handleFlutterRouterFunction(
                                            call,
                                            result
                                        ) { function, params ->
                                            when (function) {
                                                FlutterRouterFunctionEnum.OPEN_TEMPLATE_PRINT_PREVIEW_PAGE -> {
                                                    if (params is TemplateNet) {
                                                        // A template that the activity refuses to preview
                                                        // stops here, before the open event is posted.
                                                        if (activity.canStartPrintPreview(params).not()) return@handleFlutterRouterFunction
                                                        // The template is posted with origin 16 and then
                                                        // downloaded with the flag set to true.
                                                        App.templateOpen
                                                            .postValue(TemplateInfoNew.getObjFromTemplateNet(params).apply {
                                                                origin = 16
                                                            })
                                                        activity.downLoadTemplate(params, true)
                                                    }
                                                }
                                                else -> {}
                                            }
                                        }
                                    }
                                    .push()
                            }
                        }
                    }
                }
            }
        } else {
            // Only code 200 passes data on; any other code is ignored without notice.
            val share = GsonUtils.fromJson(data, ShareTemplateResponse::class.java)
            if (share.code == 200) {
                activity.setShareTemplateData(share.data)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
