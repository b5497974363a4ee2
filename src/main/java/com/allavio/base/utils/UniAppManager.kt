/*
 * Connects events sent by embedded uni mini-programs to native screens, printing, print settings,
 * payment, sharing and device state, and sends the results back. checkEventCallback parses each
 * event's JSON and either answers at once through the given IUniMPCallback or starts a native
 * screen in the mini-program's task. When it starts a screen, it also queues an AppCallback in
 * App.uniAppsCallbacks so that sendManager or sendScanData can reply later. Template JSON becomes
 * a PrtLabel through getPrtLabel, and then flows through addBatchPrintData into toPreview or
 * toEditActivity. Target app ids are resolved from App.infos, App.uniApps and the event history in
 * App.eventList.
 */
package com.allavio.base.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils
import android.util.Base64

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.evteren.uniapp.IUniMPCallback
import com.evteren.uniapp.UnimpCompatProvider
import com.evteren.uniapp.UnimpManagerCompat
import com.evbelor.pay.HprtPayHelper
import com.evbelor.pay.weixin.WxPayRequest
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.Information
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.liulishuo.okdownload.DownloadListener
import com.allavio.edit.ui.activity.edit.InitAccessTokenListener
import com.liulishuo.okdownload.DownloadTask
import com.allavio.base.common.DeviceHelper
import com.allavio.base.data.bean.AppCallback
import com.allavio.base.event.UniAppBase64ImagePrintEvent
import com.allavio.base.event.UniAppBatchPrintEvent
import com.allavio.base.ui.activity.ShareDialogActivity
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.AdData
import com.allavio.provider.data.bean.PrepareOrderPayInfo
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.Font
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.provider.IPrintProvider
import com.allavio.provider.utils.AdDispatchHelper

import evteren.ui.activity.DownLoadFontActivity

import hprt.com.evteren.R

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Singleton with no per-instance state of its own: every piece of shared state (events, callbacks,
 * app maps, user) is read from or written to the App holders through .value.
 */
object UniAppManager {

    /**
     * Hook supplied by the host screen for events that need its own handling. checkEventCallback
     * calls doAction directly for import, editor, preview, create-image and connected batch-print
     * events. addNeedCallbackEvent can also store the hook in an AppCallback to run after a device
     * connects.
     */
    interface OnUniAPPManagerCallBack{
        @Throws(IOException::class, JSONException::class)
        fun doAction(event:String,data: String, appId: String)
    }

    const val HM_STORE_KEY = "__UNI__3E1659B"

    /**
     * getTagAppId accepts an app whose appName equals either this key or TAG_KEY, whichever it
     * meets first.
     */
    const val HM_TAG_MANAGE_KEY = "__UNI__1EF9542"

    const val TAG_KEY = "__UNI__4037531"

    /**
     * Matched against info.appName by getWasteAppId to pick the app that WASTE_PRINT results are
     * routed to.
     */
    const val WASTE_KEY = "__UNI__EC4F040"

    /**
     * Event names arrive as the event argument of checkEventCallback. The tag-, waste- and uni-
     * prefixes name the same action for different mini-programs, so several names share one
     * branch.
     */
    const val UNI_LOGIN = "uni-login"

    const val TAG_LOGIN = "tag-login"

    const val WASTE_LOGIN = "waste-login"

    const val TAG_NAVIGATE = "tag-navigate"

    const val WASTE_NAVIGATE = "waste-navigate"

    const val UNI_NAVIGATE = "uni-navigate"

    const val TAG_PRINT = "tag-print"

    /**
     * Every print event name here contains "print". The Intent overload of startUniAppActivity
     * depends on that substring to find the latest print request in App.eventList.
     */
    const val TAG_BATCH_PRINT = "tag-batchprint"

    const val UNI_BATCH_PRINT = "uni-batch-print"

    const val UNI_CREATE_IMAGE = "uni-create-image"

    const val UNI_PRINT = "uni-print"

    const val WASTE_PRINT = "waste-print"

    const val TAG_FILE = "tag-file"

    const val UNI_FILE = "uni-file"

    const val TAG_CLOSE = "tag-close"

    const val UNI_SCAN_GUN = "uni-scan-gun"

    /**
     * Used both as the registration event in checkEventCallback and as the event name pushed to
     * running mini-programs by sendScanData.
     */
    const val UNI_SCAN_DATA = "uni-scangun-data"

    const val UNI_CLOSE = "uni-close"

    const val WASTE_CLOSE = "waste-close"

    const val WASTE_CONNECT = "waste-connect"

    const val UNI_CONNECT = "uni-connect"

    const val WASTE_SETUP = "waste-setup"

    const val UNI_SET_SETUP = "uni-set-setup"

    const val UNI_GET_SETUP = "uni-get-setup"

    const val UNI_SETUP = "uni-setup"

    const val UNI_IDENTIFY = "uni-identify"

    const val WASTE_PAGE = "waste-page"

    const val UNI_PAGE = "uni-page"

    const val UNI_VIP = "uni-vip"

    const val TAG_VIP = "tag-vip"

    const val UNI_READY = "uni-ready"

    const val UNI_EDITOR = "uni-editor"

    const val UNI_PIC_PRINT = "uni-pic-print"

    const val UNI_DEVICE = "uni-device"

    const val WASTE_DEVICE = "waste-device"

    const val UNI_APP_UPDATE = "uni-app-update"

    const val EVENT_PRINT = "event-print"

    const val UNIMP_LOGIN = "unimp-login"

    const val UNIMP_PAY = "unimp-pay"

    const val UNIMP_SHARE = "unimp-share"

    const val UNI_SHARE = "uni-share"

    const val EVENT_DOWNLOAD_FONT = "event-download-font"

    const val UNI_SHARE_FILE = "uni-share-file"

    const val UNI_IMPORT_FILE = "uni-import-file"

    const val UNI_LOCALE = "uni-locale"

    const val UNI_USER_INFO = "uni-user-info"

    const val WASTE_STATES = "waste-status"

    const val UNI_PLAY_FILE = "uni-play-file"

    const val UNI_PREVIEW_IMAGE = "uni-preview-image"




    /**
     * Every incoming event is first appended to App.eventList, whether a branch handles it or not.
     * Then data is parsed as a JSONObject, so non-object data throws JSONException before any
     * branch runs. Events with no branch are recorded and otherwise ignored. Branches that open a
     * screen queue the callback for a later reply from sendManager, while the others reply inline
     * or not at all.
     */
    fun checkEventCallback(context: Context, appId: String, event: String, data:String, callback: IUniMPCallback? = null, onUniAPPManagerCallBack: OnUniAPPManagerCallBack?=null){
        // The history is never trimmed here. startUniAppActivity(Intent) scans it from the newest
        // entry to find which print event a result belongs to.
        App.eventList.value?.let { (it as MutableList).add(event) }
        val json = JSONObject(data)
        when (event) {
            WASTE_NAVIGATE,
            TAG_NAVIGATE,
            UNI_NAVIGATE,
                -> {
                baseNavigate(context, appId, json)
            }

            UNIMP_LOGIN,
                -> {
                // With a user logged in, replies with getLoginConfig(). Otherwise it opens the
                // fast-login route and closes the mini-program, and the callback is not called.
                if (App.userEntity.value != null) {
                    callback?.invoke(getLoginConfig())
                } else {
                    ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                    App.closeApp(appId)
                }
            }

            UNIMP_SHARE,
            UNI_SHARE,
                -> {
                // getString throws if "path" is absent, unlike optBoolean and optString, which
                // default to false and "".
                val path = json.getString("path")
                val showPop = json.optBoolean("showPop")
                val type = json.optString("type")
                val intent = Intent(context, ShareDialogActivity::class.java)
                intent.putExtra("content", path)
                intent.putExtra("showDialog", showPop)
                intent.putExtra("type", type)
                UnimpManagerCompat.startActivityForUniMPTask(appId, intent)
            }

            UNI_SHARE_FILE,
                -> {
                val file = json.optString("file")
                toDownload(file) {
                    val intent = OpenFileUtils.openFileThirdApp(it)
                    UnimpManagerCompat.startActivityForUniMPTask(getRunningAppId(), intent!!)
                }
            }

            UNI_PLAY_FILE,
                -> {
                val file = json.optString("file")
                val intent = Intent(Intent.ACTION_VIEW)
                // The file string is used as a URI as given, and the MIME type is fixed to
                // "video/mp4" whatever the file is.
                intent.setDataAndType(Uri.parse(file), "video/mp4")
                UnimpManagerCompat.startActivityForUniMPTask(getRunningAppId(), intent)
            }


            WASTE_SETUP,
            UNI_SETUP,
                -> {
                // type "getInfo" replies with the stored settings and "setInfo" writes them, both
                // returning early. Any other type opens the print-settings screen and waits for
                // sendManager to reply.
                val type = json.optString("type")
                if (type == "getInfo") {
                    callback?.invoke(buildPrintSetupPayload())
                    return
                }
                if (type == "setInfo") {
                    val data = PrintSettingUtils.getPrintSettingData().first()
                    val h = json.optInt("direction", 0)
                    // Offsets arrive as strings, and a missing or non-numeric value becomes 0.0
                    // instead of failing the request.
                    val h1 = json.optString("h_offset", "0.0").toFloatOrNull() ?: 0.0f
                    val h2 = json.optString("v_offset", "0.0").toFloatOrNull() ?: 0.0f
                    val hprt = json.optInt("paperPosition",1)
                    // Integer division maps degrees to a 1-based index: 0→1, 90→2, 180→3, 270→4.
                    // An in-between value such as 100 gives 100/90+1 = 2. buildPrintSetupPayload
                    // reverses this, so 3 reads back as (3−1)×90 = "180".
                    data.printDirection = h / 90 + 1   // 角度 0 / 90 / 180 / 270 转为方向序号
                    data.printHorizontalOffset = h1  //水平移动
                    data.printVerticalOffset = h2 //垂直移动
                    data.printPaperPosition = hprt
                    data.save()


                    callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok"))))
                    return
                }
                // The map passes the event name as an extra under its own key, so the settings
                // screen can tell which mini-program event opened it.
                startUniAppActivity(context, "/PrintModule/PrintSettingActivity", appId, mutableMapOf(event to event))
                addNeedCallbackEvent(appId, event, callback, data = data)
            }

            UNI_SET_SETUP,
                -> {
                // Same update as the "setInfo" path of the setup branch, without the type check;
                // it always writes and replies "ok".
                val setting = PrintSettingUtils.getPrintSettingData().first()
                val h = json.optInt("direction", 0)
                val h1 = json.optString("h_offset", "0.0").toFloatOrNull() ?: 0.0f
                val h2 = json.optString("v_offset", "0.0").toFloatOrNull() ?: 0.0f
                val hprt = json.optInt("paperPosition",1)
                setting.printDirection = h / 90 + 1   // 角度 0 / 90 / 180 / 270 转为方向序号
                setting.printHorizontalOffset = h1  //水平移动
                setting.printVerticalOffset = h2 //垂直移动
                setting.printPaperPosition = hprt
                setting.save()

                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok"))))
            }

            UNI_GET_SETUP,
                -> {
                callback?.invoke(buildPrintSetupPayload())
            }

                WASTE_STATES,
            -> {
                // When no device is kept, replies state "fail" with a not-connected status.
                // Otherwise it replies "ok" and sends the device's effectName as status.
                val device = DeviceHelper.getDeviceKeep()
                if (device == null) {
                    callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "fail", "status" to "设备未连接"))))
                    return
                }
                callback?.invoke(
                    JSONObject(
                        GsonUtils.toJson(
                            mapOf(
                                "state" to "ok",
                                "status" to device.effectName
                            )
                        )
                    )
                )
            }

            UNI_IDENTIFY,
                -> {
                // Requests an OCR access token before the screen opens; any failure there is only
                // printed. The result comes back later through sendManager(UNI_IDENTIFY, content).
                initAccessToken()
                // Only type "pic" opens the camera screen. Any other value, including a missing
                // type, opens the voice OCR result screen.
                if (("pic" == json.optString("type"))) {
                    addNeedCallbackEvent(appId, event, callback, data = data)
                    startUniAppActivity(context, "/EditModule/TakePictureActivity", appId, mutableMapOf(UNI_IDENTIFY to UNI_IDENTIFY))
                } else {
                    addNeedCallbackEvent(appId, event, callback, data = data)
                    startUniAppActivity(context, "/EditModule/VoiceOcrResultActivity", appId, mutableMapOf(UNI_IDENTIFY to UNI_IDENTIFY))
                }
            }

            WASTE_PAGE,
            UNI_PAGE,
                -> {
                val activity = ActivityUtils.getTopActivity()
                // Replies home "1" only when the top activity's localClassName contains
                // "HomeActivity". It replies "0" otherwise, including when there is no activity.
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("home" to if (null != activity && activity.localClassName.contains("HomeActivity")) "1" else "0"))))
            }

            TAG_CLOSE,
            UNI_CLOSE,
            WASTE_CLOSE,
                -> {
                App.closeApp(appId)
            }

            UNI_VIP,
            TAG_VIP,
                -> {
                addNeedCallbackEvent(appId, event, callback, data = data)
                startUniAppActivity(context, "/UserModule/accountVip", appId, mutableMapOf(event to event))
            }

            UNI_FILE,
            TAG_FILE,
                -> {
                // File import is queued with reStart true, a flag kept in the AppCallback for
                // whoever handles the result.
                addNeedCallbackEvent(appId, event, callback, true, data)
                startUniAppActivity(context, "/UserModule/ProductExcelImportActivity", appId, mutableMapOf(event to event))
            }

            UNI_IMPORT_FILE,
                -> {
                // The host hook runs before the callback is queued. Its reply comes later through
                // sendManager(UNI_IMPORT_FILE, content=file).
                onUniAPPManagerCallBack?.doAction(UNI_IMPORT_FILE,data, appId)
                addNeedCallbackEvent(appId, event, callback, true, data)
            }

            UNI_APP_UPDATE,
                -> {
                // FLAG_ACTIVITY_NEW_TASK lets the view intent open an external handler outside the
                // current task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/download/"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                UnimpManagerCompat.startActivityForUniMPTask(appId, intent)
            }

            TAG_PRINT,
            UNI_PRINT,
            TAG_BATCH_PRINT,
                -> {
                // Single and batch tag prints do not print here. They go through
                // DownLoadFontActivity carrying the event and the raw JSON, and reply later with
                // state "ok" through sendManager.
                addNeedCallbackEvent(appId, event, callback, data = data)
                startFontCheckActivity(context, data, event,appId)
            }

            WASTE_PRINT,
                -> {
                // With no kept device, opens the connect flow tagged connect_from "app" and
                // carrying the event. With a device kept, it behaves like TAG_PRINT. The callback
                // is queued in both cases.
                if (DeviceHelper.getDeviceKeep() == null) {
                    addNeedCallbackEvent(appId, event, callback, data = data)
                    ConnectManager.open(context, mutableMapOf<String, Any>().apply {
                        this[event] = event
                        this["connect_from"] = "app"
                    }, 1,appId)
                } else {
                    addNeedCallbackEvent(appId, event, callback, data = data)
                    startFontCheckActivity(context, data, event,appId)
                }
            }

            UNI_BATCH_PRINT,
                -> {
                // With no device, the callback is stored with reStart true and the host hook, so
                // the batch can run after connecting. With a device, the hook runs at once and a
                // plain entry is queued.
                if (DeviceHelper.getDeviceKeep() == null) {
                    addNeedCallbackEvent(appId, event, callback, true, data,onUniAPPManagerCallBack)
                    ConnectManager.open(context, mutableMapOf<String, Any>().apply {
                        this[event] = event
                        this["connect_from"] = "app"
                    }, 1,appId)
                } else {
                    onUniAPPManagerCallBack?.doAction(UNI_BATCH_PRINT,data, appId)
                    addNeedCallbackEvent(appId, event, callback, data = data)
                }
            }


            UNI_PIC_PRINT -> {
                addNeedCallbackEvent(appId, event, callback, data = data)
                // Printing is left to whichever subscriber handles UniAppBase64ImagePrintEvent;
                // this branch only forwards the raw data.
                EventBus.getDefault().post(UniAppBase64ImagePrintEvent(event, data))
            }

            UNI_EDITOR, UNI_PREVIEW_IMAGE, UNI_CREATE_IMAGE -> {
                onUniAPPManagerCallBack?.doAction(event,data, appId)
                addNeedCallbackEvent(appId, event, callback, data = data)
            }

            UNIMP_PAY,
                -> {
                // The local appId is the payment app id from jsConfig and shadows the mini-program
                // id. Only "weixin" and "alipay" do anything. Both set navigationToThirdApp in
                // SPUtils after starting the payment, and neither calls the callback.
                if (json.getString("paytype") == "weixin") {
                    // mchId is passed as partnerId and paySign as sign in WxPayRequest.
                    val pre = GsonUtils.fromJson(json.getString("jsConfig"), PrepareOrderPayInfo::class.java)
                    val appId = pre.appId
                    val partnerId = pre.mchId
                    val prepayId = pre.prepayId
                    val nonceStr = pre.nonceStr
                    val timeStamp = pre.timeStamp
                    val sign = pre.paySign
                    HprtPayHelper.wxPay(context, WxPayRequest(appId, partnerId, prepayId, nonceStr, timeStamp, sign))
                    SPUtils.getInstance().put("navigationToThirdApp",true)
                } else if (json.getString("paytype") == "alipay") {
                    // The Alipay path needs the context to be an Activity and receives jsConfig as
                    // a raw string, not a parsed object.
                    HprtPayHelper.aliPay(context as Activity, json.getString("jsConfig"))
                    SPUtils.getInstance().put("navigationToThirdApp",true)
                }
            }

            UNI_SCAN_GUN,
                -> {
                // The scan-gun list screen is opened with the callback queued with reStart false.
                addNeedCallbackEvent(appId, event, callback, false, data)

                val str = App.scanDeviceInfo.value
                startUniAppActivity(context, "/PrintModule/ScanGunListActivity", appId, mutableMapOf(event to event))
            }

            UNI_SCAN_DATA,
                -> {
                // The queued entry keeps the callback for sendScanData, which calls it once per
                // scan. The immediate "ok" reply means the callback also fires once now.
                addNeedCallbackEvent(appId, event, callback, data = data)
                LogUtils.i("UniAppManager", "UniApp[$appId] 注册扫码数据监听")
                // 发送确认消息
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok", "msg" to "扫码数据监听已注册"))))
            }

            UNI_CONNECT,
            WASTE_CONNECT,
            -> {
                addNeedCallbackEvent(appId, event, callback, data = data)
                // Always opens the connect flow, even when a device is already kept. The reply
                // with device status comes from sendManager for UNI_CONNECT or WASTE_CONNECT.
                ConnectManager.open(context, mutableMapOf<String, Any>().apply {
                    this[event] = event
                    this["connect_from"] = "app"
                }, 1,appId)
            }

            UNI_READY,
            -> {
                // Only asks App to refresh device status; no reply is sent from this branch.
                App.changeDeviceStatus()
            }

            UNI_USER_INFO,
                -> {
                // Logged-out users get an empty JSON object rather than no reply.
                if (App.userEntity.value != null) {
                    callback?.invoke(getLoginConfig())
                } else {
                    callback?.invoke(JSONObject())
                }
            }
        }
    }

    /**
     * "help" fetches the tutorial list and opens its first URL in the web screen; nothing opens
     * when the list is empty. "suggest" opens feedback with type "0". Any other page parses the
     * whole JSON as an AdItem and dispatches it for the current user, or "" when logged out.
     */
    private fun baseNavigate(context: Context, appId: String, json: JSONObject) {
        val page = json.optString("page")
        if (page == "help") {
            // The context must be a FragmentActivity here, or the cast throws.
            GuideUtils.getTutorialUrl(context as FragmentActivity) {
                if(it.dataList.isNotEmpty()) {
                    startUniAppActivity(context, "/WebModule/webActivity", appId, mutableMapOf("url" to it.dataList[0].url, "url_name" to it.name))
                }
            }
        } else if (page == "suggest") {
            startUniAppActivity(context, "/UserModule/feedbackActivity", appId, mutableMapOf("type" to "0"))
        } else {
            val ad: AdData.AdItem = GsonUtils.fromJson(json.toString(), AdData.AdItem::class.java)
            dispatch(context, appId, App.userEntity.value?.userId ?: "", ad)
        }
    }

    /**
     * Starts the font check screen inside the mini-program's task and hands it the event name and
     * the unparsed JSON string.
     */
    private fun startFontCheckActivity(context: Context, data: String, event: String, appId: String) {
        // 检查字体需下载
        val intent = Intent(context, DownLoadFontActivity::class.java)
        intent.putExtra("event", event)
        intent.putExtra("data", data)
        UnimpManagerCompat.startActivityForUniMPTask(appId, intent)
    }

    /**
     * Builds one column per named draw object from printArr rows, keyed by the object's name. Rows
     * lacking the name are skipped, so columns can differ in length. For objects "name" and "code"
     * and rows [{"name":"A","code":"1"},{"name":""}], the result is name→["A"," "] and code→["1"].
     * Without printArr the map is empty.
     */
    fun addBatchPrintData(data: String, prtLabel: PrtLabel): HashMap<String, List<String>> {
        val printArr = JSONObject(data).optJSONArray("printArr")
        val batchData = HashMap<String, List<String>>()
        if (printArr != null) {
            prtLabel.objectList.drawObjects.forEach { drawObject ->
                val list = mutableListOf<String>()
                (0..<printArr.length()).forEach {
                    val item = printArr.optJSONObject(it)
                    if (item.has(drawObject.name)) {
                        // Empty strings and JSON null, which optString returns as "null", become a
                        // single space, so the row still takes a slot in the column.
                        val string = item.optString(drawObject.name, " ").let { item -> if (!TextUtils.isEmpty(item) && item != "null") item else " " }
                        list.add(string)
                    }
                }
                // Objects with a null name are skipped. Duplicate names overwrite earlier columns.
                drawObject.name?.also { key ->
                    batchData[key] = list
                }
            }

        }
        return batchData
    }

    /**
     * Sets copy counts for each printArr row i from its "num", defaulting to 1. The count goes to
     * element i+1 of every printData list whose key the row contains, so element 0 is never set
     * here. With two rows and a three-element list, row 0 sets [1] and row 1 sets [2]. Rows past
     * the list's end are ignored.
     */
    @Throws(JSONException::class)
    fun updatePrintCounts(data: String, editorPanel: EditorPanel) {
        val jsonObject = JSONObject(data)
        val jsonArray = jsonObject.optJSONArray("printArr") // 获取 "printArr" 数组

        val printData = editorPanel.printData

        if (jsonArray != null) {
            for (i in 0..<jsonArray.length()) {
                val itemObj = jsonArray.optJSONObject(i) // 获取数组中的每个对象

                // 遍历 printData 中的每个 key
                for ((key, tagAttributes) in printData!!) {
                    if (itemObj.has(key)) { // 检查当前对象是否包含该 key
                        // content is only read for the debug log line below and does not affect
                        // the counts.
                        val content = itemObj.optString(key, " ") // 获取对应的 content
                        val num = itemObj.optInt("num", 1) // 获取 num，默认为 1

                        // 更新打印份数
                        val index = i + 1
                        if (tagAttributes.size > index) {
                            tagAttributes[index].printCopies = num
                        }

                        // 打印调试信息
                        LogUtils.d("content:$content updatePrintCounts: $num")
                    }
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun removeAtSignFromKeys(json: Any): Any {
        return when (json) {
            is JSONObject -> {
                val newObject = JSONObject()
                val keys: Iterator<String> = json.keys()
                while (keys.hasNext()) {
                    var key = keys.next()
                    val value = json[key]
                    // 去掉字段名开头的 @
                    if (key.startsWith("@")) {
                        key = key.substring(1)
                    }
                    newObject.put(key, removeAtSignFromKeys(value))
                }
                newObject
            }

            is JSONArray -> {
                val newArray = JSONArray()
                for (i in 0..<json.length()) {
                    val value = json[i]
                    newArray.put(removeAtSignFromKeys(value))
                }
                newArray
            }

            else -> json // 返回原始值（如基本类型）
        }
    }

    /**
     * Needs a "template" object (getJSONObject throws otherwise) and returns null without a
     * DrawObject array. It cleans the DrawObject items in place, lets Gson parse the whole
     * template, re-reads Text and Barcode fonts, then wraps the result with file info.
     */
    fun getPrtLabel(jsonObject: JSONObject, event: String): PrtLabel? {
        val template = jsonObject.getJSONObject("template")
        val drawObjectJson = template.optJSONArray("DrawObject") ?: return null
        try {
            for (i in 0..<drawObjectJson.length()) {
                val drawObjectItem = drawObjectJson.getJSONObject(i)
                // 处理脏数据：TextSuffix/TextPrefix/zOrder 字段为空对象时转为空字符串
                listOf("TextSuffix", "TextPrefix", "zOrder").forEach { key ->
                    if (drawObjectItem.has(key)) {
                        val value = drawObjectItem.opt(key)
                        // Only empty objects are replaced. Non-empty objects under these keys are
                        // left for Gson to handle.
                        if (value is JSONObject && value.length() == 0) {
                            drawObjectItem.put(key, "")
                        }
                    }
                }
                // Stripped keys are copied back onto the same item, so the original "@"-prefixed
                // keys stay alongside their stripped copies.
                val cleanedObj = removeAtSignFromKeys(drawObjectItem) as JSONObject
                // The loop iterates cleanedObj's keys while writing into drawObjectItem, so the
                // object being changed is never the one being iterated.
                for (key in cleanedObj.keys()) {
                    drawObjectItem.put(key, cleanedObj[key])
                }
            }
        } catch (je: Exception) {
            je.printStackTrace()
            LogUtils.e("getPrtLabel 处理字段格式失败", je)
        }

        // Serialising template picks up the in-place edits, because each drawObjectItem is part of
        // template's own array.
        val objectList = GsonUtils.fromJson(template.toString(), ObjectList::class.java)

        // 处理字体格式：Font: {"$": {...}}
        val drawObjects = objectList.drawObjects
        try {
            for (i in 0..<drawObjectJson.length()) {
                // JSON items and parsed drawObjects are paired by index. A length mismatch throws
                // and is caught by the outer handler, keeping earlier font updates.
                val drawObject = drawObjects[i]
                if (drawObject.type == "Text" || drawObject.type == "Barcode") {
                    val drawObjectItem = drawObjectJson.getJSONObject(i)
                    val fontObj = drawObjectItem.optJSONObject("Font")
                    // A Font written as {"$": {...}} is parsed from its inner object and replaces
                    // the font Gson produced. If that parse fails, Gson's result is kept.
                    if (fontObj != null && fontObj.has("$")) {
                        try {
                            drawObject.font = GsonUtils.fromJson(fontObj.getJSONObject("$").toString(), Font::class.java)
                        } catch (e: Exception) {
                            // 解析失败时忽略，使用默认解析结果
                            LogUtils.w("Font.$ 字段解析失败，使用默认解析结果", e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // 解析 Font.$ 字段失败，忽略，不影响正常流程
            e.printStackTrace()
            LogUtils.e("重新解析字体数据失败", e)
        }
        val tagLabel = PrtLabel()
        val info = FileInfo()
        info.width = template.optString("Width")
        info.height = template.optString("Height")
        // Every label built here uses background type "COLORFUL". Width and Height are copied as
        // strings, "" when absent.
        info.backgroundType = "COLORFUL"
        if (event == WASTE_PRINT) {
            info.labelName = "危废"
        } else {
            info.labelName = template.optString("LabelName")
        }
        info.canvasUrl = template.optString("Canvas")
        tagLabel.fileInfo = info
        tagLabel.objectList = objectList
        return tagLabel
    }


    /**
     * Resolves an ARouter path to its activity class through LogisticsCenter.completion so a plain
     * Intent can be started in the mini-program's task. Map values are added as String extras,
     * followed by the from-uni flag and the app id.
     */
    private fun startUniAppActivity(
        context: Context,
        activityPath: String,
        appId: String,
        map: Map<String, String?> = LinkedHashMap()
    ) {
        // 标记进入 UniApp 上下文
        UniTaskStackManager.enterUniAppContext(appId)
        
        val intent =
            ARouter.getInstance().build(activityPath)
        LogisticsCenter.completion(intent)
        val target = intent.destination
        val destination = Intent(context, target)

        for ((key, value) in map) {
            destination.putExtra(key, value)
        }
        // 添加标记，标识这个 Activity 是从 UniApp 启动的
        destination.putExtra("extra_from_uni_app", true)
        destination.putExtra("extra_uni_app_id", appId)
        UnimpManagerCompat.startActivityForUniMPTask(appId, destination)
    }

    /**
     * Starts a result screen in whichever mini-program made the latest print request. For history
     * ["uni-ready","tag-print","uni-connect"], the backward scan stops at "tag-print" and routes
     * to getTagAppId(). When no print event is recorded, nothing starts. A requestCode of -1 means
     * a plain start.
     */
    fun startUniAppActivity(destination: Intent, requestCode: Int = -1, resultCode: Int = -1) {
        var event: String? = null

        for (i in App.eventList.value!!.indices.reversed()) {
            val e: String = App.eventList.value!![i]!!
            if (e.contains("print")) {
                event = e
                break
            }
        }
        if (event != null) {
            val appId: String? = when (event) {
                TAG_PRINT, TAG_BATCH_PRINT -> UniAppManager.getTagAppId()

                UniAppManager.WASTE_PRINT -> UniAppManager.getWasteAppId()
                else -> {
                    // forEach keeps overwriting runningAppId, so the last running app in map order
                    // is chosen, unlike getRunningAppId(), which returns the first.
                    var runningAppId: String? = null
                    App.uniApps.value?.forEach { (key, value) ->
                        if (UnimpCompatProvider.compat.isUniMPRunning(value)) {
                            runningAppId = key
                        }
                    }
                    runningAppId
                }
            }
            if (requestCode != -1) {
                UnimpManagerCompat.startActivityForUniMPTask(appId, destination, requestCode, resultCode)
            } else {
                UnimpManagerCompat.startActivityForUniMPTask(appId, destination)
            }
        }
    }

    /** Some screens read the ids as properties. */
    val tagAppId: String
        /**
         * JvmName is needed because these getters would otherwise compile to getTagAppId() and
         * getRunningAppId(), clashing with the functions of the same JVM signature.
         */
        @JvmName("tagAppIdValue") get() = getTagAppId()

    val runningAppId: String
        @JvmName("runningAppIdValue") get() = getRunningAppId()

    /**
     * Returns the first app, in App.infos iteration order, whose appName matches either tag key.
     * Failing that it returns the last key, and "" when the map is empty or null.
     */
    fun getTagAppId(): String {
        App.infos.value?.forEach { (appId, info) ->
            if (info.appName == TAG_KEY) {
                return appId
            } else if (info.appName == HM_TAG_MANAGE_KEY) {
                return appId
            }
        }
        if (App.infos.value?.isNotEmpty() == true) {
            return App.infos.value?.keys?.last() ?: ""
        }
        return ""
    }

    /**
     * Returns "" when no app is named WASTE_KEY, and does not fall back to another app.
     */
    private fun getWasteAppId(): String {
        App.infos.value?.forEach { app ->
            if (app.value.appName == WASTE_KEY) {
                return app.key
            }
        }
        return ""
    }


    /**
     * Appends an AppCallback to the list for appId, replacing the stored list with a new copy
     * instead of changing the old one, so anyone holding the old list keeps its old contents.
     * Duplicate events are allowed, nothing is removed here, and nothing is stored if the map
     * itself is null.
     */
    private fun addNeedCallbackEvent(
        appId: String,
        event: String,
        callback: IUniMPCallback?,
        reStart: Boolean = false,
        data: String? = null,
        onUniAPPManagerCallBack: OnUniAPPManagerCallBack?=null
    ) {
        val callbacks = App.uniAppsCallbacks.value?.get(appId)
        if (callbacks == null) {
            App.uniAppsCallbacks.value?.put(appId, mutableListOf(AppCallback(event, callback, reStart, data,onUniAPPManagerCallBack)))
        } else {
            val list = mutableListOf<AppCallback>()
            list.addAll(callbacks)
            list.add(AppCallback(event, callback,reStart, data,onUniAPPManagerCallBack))
            App.uniAppsCallbacks.value?.put(appId, list)
        }
    }

    /**
     * Sends the delayed reply for an event queued by checkEventCallback, using the callback the
     * caller passes in rather than looking one up. Events not listed are ignored. UNI_CREATE_IMAGE
     * returns contents as a "files" array, which is empty when contents is null.
     */
    fun sendManager(
        event: String, callback: IUniMPCallback? = null,
        content: String? = null,
        contents: List<String>? = null
    ) {

        when (event) {
            UNI_IDENTIFY,
                -> {
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok", "content" to if (content.isNullOrEmpty()) "" else content))))
            }

            WASTE_SETUP,
            UNI_SET_SETUP,
            UNI_GET_SETUP,
            UNI_SETUP,
                -> {
                // All setup variants reply with the current stored settings, whichever screen
                // changed them.
                callback?.invoke(buildPrintSetupPayload())
            }

            UNI_BATCH_PRINT,
            TAG_BATCH_PRINT,
            UNI_EDITOR,
                -> {
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok"))))
            }

            UNI_CREATE_IMAGE,
                -> {
                val json = JSONObject()
                json.put("state", "ok")
                val array = JSONArray()
                contents?.forEach {
                    array.put(it)
                }
                json.put("files", array)
                callback?.invoke(json)
            }

            TAG_FILE,
            UNI_FILE,
            UNI_VIP,
            TAG_VIP,
                -> {
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok"))))
            }

            UNI_IMPORT_FILE,
                -> {
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok", "file" to if (content.isNullOrEmpty()) "" else content))))
            }

            TAG_PRINT,
            UNI_PIC_PRINT,
            UNI_PRINT,
                -> {
                callback?.invoke(JSONObject(GsonUtils.toJson(mapOf("state" to "ok"))))
            }

            UNI_CONNECT,
            WASTE_CONNECT,
            UNI_READY,
            UNI_DEVICE,
                -> {
                // status and device both carry effectName when connected. scangun is added only
                // when scan device info exists, using the string resource when it has no name.
                val device = DeviceHelper.getDeviceKeep()
                val hashMap = LinkedHashMap<String, String?>()
                val deviceStatus = App.scanDeviceInfo.value
                if (device == null) {
                    hashMap["state"] = "fail"
                    hashMap["status"] = "设备未连接"
                } else {
                    hashMap["state"] = "ok"
                    hashMap["status"] = device.effectName
                    hashMap["device"] = device.effectName
                }
                if (deviceStatus != null) {
                    hashMap["scangun"] = deviceStatus.name ?: App.CONTEXT.getString(R.string.print_no_connection_now)
                }
                callback?.invoke(JSONObject(GsonUtils.toJson(hashMap)))
            }
        }
    }

    /**
     * Delivers the raw scan string two ways: to every queued UNI_SCAN_DATA callback in every app,
     * and as a UNI_SCAN_DATA event to every running mini-program. An app that registered and is
     * running gets it twice. Failures are logged per target, and hasCallback reflects only the
     * first path.
     */
    fun sendScanData(scanData: String) {
        var hasCallback = false
        
        // 方式1: 直接通过注册的回调发送数据
        App.uniAppsCallbacks.value?.forEach { (appId, list) ->
            list.forEach { callback ->
                if (callback.event == UNI_SCAN_DATA) {
                    try {
                        callback.callback?.invoke(scanData)
                        LogUtils.d("UniAppManager", "✅ 通过回调发送扫码数据到 UniApp[$appId]: $scanData")
                        hasCallback = true
                    } catch (e: Exception) {
                        LogUtils.e("UniAppManager", "发送扫码数据失败: ${e.message}")
                        e.printStackTrace()
                    }
                }
            }
        }
        
        // 方式2: 通过事件发送数据（如果uni-app代码中有监听）
        try {
            App.uniApps.value?.forEach { (appId, uniMP) ->
                if (UnimpCompatProvider.compat.isUniMPRunning(uniMP)) {
                    try {
                        UnimpCompatProvider.compat.sendUniMPEvent(uniMP, UNI_SCAN_DATA, scanData)
                        LogUtils.d("UniAppManager", "✅ 通过事件发送扫码数据到 UniApp[$appId]: $scanData")
                    } catch (e: Exception) {
                        LogUtils.e("UniAppManager", "通过事件发送扫码数据失败[$appId]: ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("UniAppManager", "发送扫码数据到运行中的 UniApp 失败", e)
        }
        
        if (!hasCallback) {
            LogUtils.w("UniAppManager", "⚠️ 没有找到注册的扫码数据监听器，已尝试直接发送事件")
        }
    }

    /**
     * Type 0 renders the label through IPrintProvider, grays and watermarks it, saves it to a file
     * and the album, reopens the mini-program and shows a toast. Other types build their own
     * TagAttribute, fill incremental elements from batchInfo by fieldName, save to the table, and
     * then post the batch event when data is given.
     */
    public fun toPreview(context: Context, prtLabel: PrtLabel, type: Int, appId: String, batchInfo: Map<String, List<String>>? = null, data: String? = null, event: String? = null, callback: IUniMPCallback? = null) {

        val fileInfo = prtLabel.fileInfo
        val unTagData2TagAttribute = fileInfo.convertTagAttribute()
        unTagData2TagAttribute.id = -1  // 固定为 -1
        if (fileInfo.background != null) {
            // A Base64 background is decoded and saved beside the preview as previewImagePath +
            // "_Background" before rendering.
            val decode = Base64.decode(fileInfo.background, Base64.DEFAULT)
            val decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.size)
            val backgroundImagePath = com.lee.editorpanel.utils.ImageUtils.saveImageAsFile(context, decodeByteArray, unTagData2TagAttribute.previewImagePath + "_Background")
            unTagData2TagAttribute.backgroundImagePath = backgroundImagePath
        }
        initRadio(context, unTagData2TagAttribute)
        // Everything after initRadio runs in an IO coroutine, so the caller returns before the
        // preview or save finishes.
        scope(Dispatchers.IO) {
            val iPrintProvider = ARouter.getInstance().navigation(IPrintProvider::class.java)
            if (type == 0) {
                // 原模式
                iPrintProvider.getBitmap(prtLabel, null, context) {
                    if (it.second != null) {
                        val item = AddMarkUtils().addWaterMask(BitmapHelper.convertBmpToGrayPng(it.second))
                        saveBitmapWithScanner(context, item)
                        MediaAlbumHelper.savePngToAlbum(item)
                        open(appId)
                        Toaster.showShort(context.getString(R.string.save_preview_file_tips, BitmapHelper.BITMAP_PATH))

                    }
                }
            } else {
                val info = fileInfo
                val attribute = info.convertTagAttribute()
                attribute.id = -1
                if (info.background != null) {
                    val decode: ByteArray = Base64.decode(info.background, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    val backgroundImagePath = com.lee.editorpanel.utils.ImageUtils.saveImageAsFile(context, bitmap, attribute.previewImagePath + "_Background")
                    attribute.backgroundImagePath = backgroundImagePath
                }
                val objects = prtLabel.objectList
                attribute.textList = objects
                attribute.objectList = objects.convertBaseGraphical(attribute)
                val graphicalList: List<BaseGraphical> = attribute.objectList.filter { it.isAloneDrawing }
                graphicalList.forEach { item: BaseGraphical ->
                    if (batchInfo != null) {
                        if (batchInfo.containsKey(item.fieldName)) {
                            val value = batchInfo[item.fieldName]
                            setIncrementDataSource(item, value)
                        }
                    }
                }
                GenerateHelper.saveDataToTable(attribute, showDialog = false) {
                    // 返回
                    if (data != null) {
                        // Posted sticky so a subscriber registering after this point still
                        // receives the batch print request.
                        EventBus.getDefault().postSticky(UniAppBatchPrintEvent(2, prtLabel, appId, data, event!!, callback))
                    }
                }
            }
        }
    }

    /**
     * Sets the printer-to-canvas ratio as dpi × tag width ÷ (canvas px × 25.4). With dpi 203,
     * width 50 and a 660 px canvas, that gives 10150 ÷ 16764 ≈ 0.6055.
     */
    private fun initRadio(context: Context, tagAttribute: TagAttribute) {
        val maxTagWidth = context.resources.getDimensionPixelSize(R.dimen.normal_660dp)
        UnitHelper.init(tagAttribute.width, maxTagWidth)
        val navigationProvider = ARouter.getInstance().navigation(IPrintProvider::class.java)
        val canvasWidth = maxTagWidth
        val tagWidth = tagAttribute.width
        val printerDpi = navigationProvider.printerDpi
        val printerLengthInMm = (printerDpi * tagWidth / (canvasWidth * 25.4f))
        Information.setPrinterRatioDeviceInPX(printerLengthInMm)
    }

    /**
     * Applies only to BaseIncrementalGraphical with a non-empty list. It sets the list as data
     * source, saves content, sets dataType 3 and then moves to page 0.
     */
    internal fun setIncrementDataSource(selectGraphical: BaseGraphical, dataList: List<String>?) {
        if (dataList != null && dataList.isNotEmpty()) {
            if (selectGraphical is BaseIncrementalGraphical) {
                selectGraphical.setDataSource(dataList)
                selectGraphical.saveContent()
                selectGraphical.dataType = 3
                selectGraphical.changePage(0)
            }
        }
    }


    /**
     * 广告分发
     */
    fun dispatch(context: Context, appId: String, userId: String, adItem: AdData.AdItem) {
        // The click is counted before dispatch, whether or not anything opens.
        AdDispatchHelper.countAdClickTimes(userId, adItem.id)
        try {
            when (adItem.type) {
                // 分发网页
                1, 3 -> {
                    UnimpManagerCompat.startActivityForUniMPTask(appId, Intent(Intent.ACTION_VIEW, Uri.parse(adItem.url)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                }
                // 分发微信小程序
                2 -> {
                    // The URL is split on "-" into user name and path, so "gh-pages/a" gives "gh"
                    // and "pages/a". For "a-b-c" the path is only "b". Fewer than two parts
                    // returns without launching.
                    val temp: List<String> = adItem.url.split("-")
                    if (temp.size < 2) return
                    launchWeChatMiniProgram(context, "YOUR_WECHAT_APP_ID", temp[0], temp[1])
                }
                // 应用内网页打开
                4 -> {
                    // In-app web view, titled with the ad name, or a fixed fallback when the name
                    // is null.
                    startUniAppActivity(context, "/WebModule/webActivity", appId, mutableMapOf("url" to adItem.url, "url_name" to (adItem.name ?: "提示")))
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    ///启动微信小程序
    fun launchWeChatMiniProgram(context: Context, appId: String, userName: String, path: String): Boolean {
        return try {
            // 1. 获取 WXAPI
            val apiFactoryClass = Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory")
            val createWXAPIMethod = apiFactoryClass.getDeclaredMethod("createWXAPI", Context::class.java, String::class.java)
            val api = createWXAPIMethod.invoke(null, context, appId)

            // 2. 创建请求对象
            val reqClass = Class.forName("com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram\$Req")
            val req = reqClass.newInstance()

            // 3. 设置参数
            val userNameField = reqClass.getDeclaredField("userName")
            userNameField.isAccessible = true
            userNameField.set(req, userName)

            val pathField = reqClass.getDeclaredField("path")
            pathField.isAccessible = true
            pathField.set(req, path)

            val miniprogramTypeField = reqClass.getDeclaredField("miniprogramType")
            miniprogramTypeField.isAccessible = true
            miniprogramTypeField.set(req, 0) // 0 = 线上版本

            // 4. 调用 sendReq
            val iwxapiClass = Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI")
            val sendReqMethod = iwxapiClass.getDeclaredMethod("sendReq", Class.forName("com.tencent.mm.opensdk.modelbase.BaseReq"))
            sendReqMethod.invoke(api, req)

            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * An unknown appId does nothing. Otherwise the closed flag is cleared before the mini-program
     * is shown, and it then receives "initLogin" with the login config, which is empty when logged
     * out.
     */
    fun open(appId: String) {
        val uniMP = App.uniApps.value?.get(appId)
        if (uniMP != null) {
            App.clearUniAppClosedFlag(appId)
            UnimpCompatProvider.compat.showUniMP(uniMP)
            UnimpCompatProvider.compat.sendUniMPEvent(uniMP, "initLogin", getLoginConfig())
        }
    }

    /**
     * Returns an empty object when no user is logged in. account falls back from savedAccount to
     * telephone to email, vip is "1" or "0", and the invite code is added only when appCode is
     * given.
     */
    fun getLoginConfig(appCode: String? = null): JSONObject {
        val config = JSONObject()
        val userInfo = App.userEntity.value
        if (userInfo != null) {
            config.put("user_id", userInfo.userId)
            config.put("appid", "YOUR_APP_ID")
            config.put("auth_token", userInfo.token)
            config.put("account", userInfo.savedAccount ?: userInfo.telephone ?: userInfo.email)
            config.put("app_version", com.blankj.utilcode.util.AppUtils.getAppVersionCode().toString())
            config.put("vip", if (userInfo.isVip) "1" else "0")
            if (appCode != null) {
                config.put("tbi_invite_code", appCode)
            }
        }
        return config
    }

    /**
     * The TemplateEvent is posted sticky before the editor starts, so the editor can read it when
     * it subscribes during creation.
     */
    fun toEditActivity(context: Context, prtLabel: PrtLabel, batchInfo: Map<String, List<String>>, size: Int, appId: String, event: String, uniAppData: String? = null) {
        val info = prtLabel.fileInfo
        val attribute = info.convertTagAttribute()
        val templateEvent = TemplateEvent()
        templateEvent.origin = 10
        templateEvent.from = 1
        templateEvent.tagAttribute = attribute
        templateEvent.background = info.background
        templateEvent.prtLabel = prtLabel
        templateEvent.batchInfo = batchInfo
        templateEvent.batchCount = size
        templateEvent.uniAppData = uniAppData
        EventBus.getDefault().postSticky(templateEvent)
        startUniAppActivity(context, "/EditModule/editView", appId, mutableMapOf<String, String?>(event to event))
    }

    /**
     * Returns the first running mini-program in App.uniApps order, or "" when none is running.
     */
    fun getRunningAppId(): String {
        App.uniApps.value?.forEach { (appId, uniMP) ->
            if (UnimpCompatProvider.compat.isUniMPRunning(uniMP)) {
                return appId
            }
        }
        return ""
    }

    /**
     * A null adapter is skipped through ?., and any thrown exception is printed and ignored.
     */
    private fun initAccessToken() {
        try {
            val adapter = OcrAdapterFactory.getAdapter()
            adapter?.getAccessToken(App.CONTEXT.applicationContext, InitAccessTokenListener())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rejects empty URLs or ones not starting with "http" (which also covers "https"), showing a
     * toast posted via runMain. The file name is the last path segment after stripping "#" and
     * "?", so ".../a/b.pdf?x=1#f" gives "b.pdf". The download runs asynchronously and the listener
     * receives the directory, name and function.
     */
    fun toDownload(imageUrl: String, function: (String) -> Unit) {
        if (TextUtils.isEmpty(imageUrl) || !imageUrl.startsWith("http")) {
            runMain { Toaster.showShort(App.CONTEXT.getString(R.string.base_url_invalid)) }
            return
        }
        val fileSi = AppUtils.getContext().getExternalFilesDir(null)
        if (null == fileSi) {
            runMain { Toaster.showShort(App.CONTEXT.getString(R.string.base_file_no_found_exception)) }
            return
        }

        // 获取文件名，去除URL中的查询参数（#和?后的内容）
        var tempUrl = imageUrl.substringBefore("#").substringBefore("?")
        var filename = tempUrl.substringAfterLast("/")

        // 如果文件名为空（比如URL是根目录），使用默认文件名
        if (filename.isBlank()) {
            filename = StringUtils.builder("download_", System.currentTimeMillis())
        }

        // 检查文件是否可以创建
        if (!canCreateFile(fileSi, filename)) {
            // 清理文件名中的特殊字符
            if (StringCheckUtils.checkSpecialChar(filename)) {
                filename = StringCheckUtils.removeSpecialChar(filename, "")
            }

            // 再次检查文件名是否有效
            if (filename.isBlank()) {
                filename = StringUtils.builder("download_", System.currentTimeMillis())
            }
        }

        val task = DownloadTask.Builder(imageUrl, fileSi.getAbsolutePath(), filename).build()
        val listener: DownloadListener = downloadListener(fileSi, filename, function)
        task.enqueue(listener)
    }

    /**
     * An existing file counts as creatable. Otherwise it probes by creating and deleting the file,
     * and any exception means false.
     */
    fun canCreateFile(dir: File, name: String): Boolean {
        val file = File(dir, name)
        if (file.exists()) return true
        return try {
            val result = file.createNewFile()
            if (result) {
                file.delete()
            }
            result
        } catch (e: Exception) {
            false
        }
    }

    fun getLastAppId(): String {
        // Returns the last key of App.uniApps in iteration order, or "" when the map is empty or
        // null.
        return App.uniApps.value?.keys?.lastOrNull() ?: ""
    }

    /**
     * Mirrors the setInfo conversion back into degrees, so printDirection 2 reads as "90". Every
     * value is sent as a string inside "setUp".
     */
    @Throws(JSONException::class)
    private fun buildPrintSetupPayload(): JSONObject {
        val setting = PrintSettingUtils.getPrintSettingData().first()
        val data = mapOf(
            "state" to "ok",
            "setUp" to mapOf(
                "direction" to ((setting.printDirection - 1) * 90).toString(),
                "h_offset" to setting.printHorizontalOffset.toString(),
                "v_offset" to setting.printVerticalOffset.toString(),
                "paperPosition" to setting.printPaperPosition.toString()
            )
        )
        return JSONObject(GsonUtils.toJson(data))
    }

}

/** An element that carries its own data, which batch values can replace by field name. */
private val BaseGraphical.isAloneDrawing: Boolean
    get() = this is BaseIncrementalGraphical
