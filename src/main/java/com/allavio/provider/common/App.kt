/*
 * Holds process-wide state in one singleton, mostly as LiveData that screens observe and that
 * these methods update: user, online configuration, current and kept printer, printer status, and
 * a registry of opened mini-program instances. updateWgt and openStore open an instance and
 * register it in uniApps and infos, then sendLocaleAndDevice pushes locale and device data to it.
 * updateLogin, changeDeviceStatus and updatePrint broadcast to every app in infos through
 * sendEvent, which looks the instance up in uniApps. closeApp unregisters an app and marks it
 * closed, so sendMsgToUniApp will not reopen it. Printer helpers read and write parameters through
 * HPRTPrinterHelper, using the parameter list of the kept device's printerBean.
 */
package com.allavio.provider.common

import NorneZo.HPRTPrinterHelper
import NorneZo.mt.MtPrinterStatus
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.evteren.uniapp.UnimpCompatProvider
import com.evteren.uniapp.UnimpConfigFactory
import com.evbelor.lib.mvvm.util.StateEvent
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.data.bean.AppCallback
import com.allavio.base.data.bean.Configuration
import com.allavio.base.data.bean.CustomConfiguration
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.ui.widget.MySplashView
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.print.data.bean.Param
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.dao.ConnectDeviceInfoDao
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.data.bean.IndustryItem
import com.allavio.provider.data.bean.TemplateInfoNew
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.data.bean.WechatAuthResult
import com.allavio.provider.data.database.UpdateInfo
import com.allavio.provider.utils.DownloadUtil
import com.allavio.provider.widget.GTipDialog
import com.allavio.template.data.bean.ConsumablesTemplate
import com.allavio.template.data.bean.FilterInfo
import evteren.mine.data.bean.BindDataField
import hprt.com.evteren.R
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import utils.ByteUtils
import kotlin.concurrent.thread

object App {
    /**
     * Starts false and is not written anywhere else in this object.
     */
    val isUpdateDeviceInfoList: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    //当前用户信息
    val userEntity: UnPeekLiveData<UserInfo> =
        UnPeekLiveData.Builder<UserInfo>().setAllowNullValue(true).create()

    /**
     * Set to true in the init block. Its JVM getter is isCN(), so the function form below carries
     * a different JVM name to avoid a clash.
     */
    var isCN: MutableLiveData<Boolean> = MutableLiveData()

    /** [isCN] in the function form most callers use. */
    @JvmName("isCNData")
    fun isCN(): MutableLiveData<Boolean> = isCN

    //行业选择
    val industryList: MutableList<IndustryItem> = ArrayList()

    //模板筛选：各系列的搜索尺寸
    val allFilterInfo: MutableList<FilterInfo> = ArrayList()

    val wechatAuthResult: MutableLiveData<StateEvent<WechatAuthResult>> = MutableLiveData()

    val cloudSpaceUpdateNotify: UnPeekLiveData<StateEvent<Boolean>> = UnPeekLiveData()

    /**
     * Current printer; every printerBean flag check near the end of this object reads it. Nulls
     * are allowed, and clearPrinterInfo posts one.
     */
    val deviceInfo: UnPeekLiveData<DeviceInfo> =
        UnPeekLiveData.Builder<DeviceInfo>().setAllowNullValue(true).create()

    /**
     * Only its name is used here: changeDeviceStatus sends it as "scangun", or the no-connection
     * text when this holds no value.
     */
    val scanDeviceInfo: UnPeekLiveData<DeviceInfo> =
        UnPeekLiveData.Builder<DeviceInfo>().setAllowNullValue(true).create()

    /**
     * Maps app id to the opaque instance handed back by UnimpCompatProvider. Callers change the
     * map in place with put and remove without setting a new value, so observers are not notified
     * of those changes.
     */
    val uniApps: MutableLiveData<MutableMap<String, Any>> = MutableLiveData()

    /**
     * Maps app id to its UpdateInfo. The broadcast methods iterate this map rather than uniApps,
     * and the entry's appName picks the event name.
     */
    val infos: MutableLiveData<MutableMap<String, UpdateInfo>> = MutableLiveData()

    /**
     * Maps app id to its registered callbacks; sendMsgToUniApp and reLaunchUniApp match callbacks
     * by their event field.
     */
    val uniAppsCallbacks: MutableLiveData<MutableMap<String, MutableList<AppCallback>>> = MutableLiveData()

    //打开app中的小程序
    val eventList: MutableLiveData<List<String>> = MutableLiveData()

    //线上配置
    val configuration: MutableLiveData<Configuration?> = MutableLiveData()

    //推荐模板
    val recommendTemplate: UnPeekLiveData<RecommendTemplate> =
        UnPeekLiveData.Builder<RecommendTemplate>().setAllowNullValue(true).create()

    //需要打开的耗材模板
    val openTemplate: UnPeekLiveData<ConsumablesTemplate?> =
        UnPeekLiveData.Builder<ConsumablesTemplate?>().setAllowNullValue(true).create()

    //单位的选择：1是inch，-1在英文环境下按inch处理，其余按cm处理
    val unitPos: UnPeekLiveData<Int> = UnPeekLiveData()


    //最后一次连接的信息
    val lastConnectDeviceInfo: MutableLiveData<ConnectDeviceInfo> = MutableLiveData()

    //需要打开模板
    val templateOpen: UnPeekLiveData<TemplateInfoNew> =
        UnPeekLiveData.Builder<TemplateInfoNew>().setAllowNullValue(true).create()


    /**
     * Posted from showBottomDeviceState on an IO coroutine.
     */
    val printerStatus: UnPeekLiveData<PrinterStatus?> =
        UnPeekLiveData.Builder<PrinterStatus?>().setAllowNullValue(true).create()

    /**
     * Written in two ways: set on the main thread by checkMtState, and posted from the MT overload
     * of showBottomDeviceState.
     */
    val mtPrinterStatus: UnPeekLiveData<MtPrinterStatus?> =
        UnPeekLiveData.Builder<MtPrinterStatus?>().setAllowNullValue(true).create()

    val bindFieldMaps: UnPeekLiveData<MutableList<BindDataField>> = UnPeekLiveData()

    /**
     * Must be assigned before changeDeviceStatus, showTip or getLastConnectDevice run, because
     * they read strings or open the database through it.
     */
    lateinit var CONTEXT: Context


    /**
     * Guarded by synchronizing on the set itself in the three helpers below. An id is added by
     * closeApp and removed by every successful open.
     */
    private val manuallyClosedUniApps = mutableSetOf<String>()

    /**
     * setValue on MutableLiveData must run on the main thread, so the first access to App has to
     * happen there. The maps are LinkedHashMap instances, so broadcasts visit apps in the order
     * they were first registered.
     */
    init {
        isCN.setValue(true)

        uniApps.setValue(LinkedHashMap<String, Any>())
        infos.setValue(LinkedHashMap<String, UpdateInfo>())
        uniAppsCallbacks.setValue(LinkedHashMap<String, MutableList<AppCallback>>())
        eventList.setValue(ArrayList())
        unitPos.setValue(0)

        bindFieldMaps.value = ArrayList()

    }

    /**
     * Empty ids are ignored here, and in the two helpers below as well.
     */
    fun markUniAppClosed(appId: String) {
        if (appId.isEmpty()) return
        synchronized(manuallyClosedUniApps) {
            manuallyClosedUniApps.add(appId)
        }
    }

    /**
     * Called after every successful open, so a manual close only blocks event-driven reopening
     * until the app is opened again.
     */
    fun clearUniAppClosedFlag(appId: String) {

        if (appId.isEmpty()) return
        synchronized(manuallyClosedUniApps) {
            manuallyClosedUniApps.remove(appId)


        }
    }

    /**
     * Returns false for an empty id, and for any id that has not been closed since it was last
     * opened.
     */
    fun wasUniAppManuallyClosed(appId: String): Boolean {
        if (appId.isEmpty()) return false
        return synchronized(manuallyClosedUniApps) {
            manuallyClosedUniApps.contains(appId)
        }
    }


    /**
     * Opens or refreshes one mini-program. A known version takes a fast path; anything else
     * downloads the package, and opens it only after the release step when open is true.
     */
    fun updateWgt(
        context: Context,
        updateInfo: UpdateInfo,
        open: Boolean = false,
        config: Any? = null,
        listener: OnUniAppDownloadListener? = null
    ) {
        val wgtUrl = updateInfo.url
        val wgtName = updateInfo.appIdWgtFileName
        val wgtKey = updateInfo.appId
        Log.d("TAG", "wgtUrl:$wgtUrl wgtName:$wgtName wgtKey:$wgtKey")
        // Returns without calling any listener method, so a caller waiting for a start, success or
        // failure callback hears nothing.
        if (!UnimpCompatProvider.compat.isInitialized()) {
            Log.e("uniapp", "UniMP SDK未初始化")
            return
        }
        val currentUniApp = uniApps.value?.get(wgtKey)
        // With no new version the branches below apply. A new version goes straight to the
        // download at the end.
        if (!updateInfo.haveNewVersion()) {
            if (currentUniApp != null) {
                // The app is already running, so it is brought to the front and sent the login
                // config and locale again instead of opening a second instance.
                if (UnimpCompatProvider.compat.isUniMPRunning(currentUniApp)) {
                    UnimpCompatProvider.compat.showUniMP(currentUniApp)
                    UnimpCompatProvider.compat.sendUniMPEvent(
                        currentUniApp,
                        "initLogin",
                        UniAppManager.getLoginConfig()
                    )
                    sendLocaleAndDevice(currentUniApp)
                    return
                }
                // The entry exists but the app no longer runs, so the stale instance is dropped
                // and the app is reopened with the caller's config. The listener is not called on
                // this path.
                uniApps.value?.remove(wgtKey)
                val iUniMP = UnimpCompatProvider.compat.openUniMP(context, wgtKey, config)
                if (iUniMP != null) {
                    uniApps.value?.put(wgtKey, iUniMP)
                    clearUniAppClosedFlag(wgtKey)
                    infos.value?.put(wgtKey, updateInfo)
                    sendLocaleAndDevice(iUniMP)
                }
                return
            }
            // There is no registered instance, so the app is opened here only when its package
            // exists locally and open is true. With open false, or with no package, control falls
            // through to the download even though no new version exists.
            if (UnimpCompatProvider.compat.isExistsApp(wgtKey) && open) {
                val iUniMP = UnimpCompatProvider.compat.openUniMP(context, wgtKey, config)
                if (iUniMP != null) {
                    uniApps.value?.put(wgtKey, iUniMP)
                    clearUniAppClosedFlag(wgtKey)
                    val infoMap = infos.value
                    infoMap?.put(wgtKey, updateInfo)
                    infos.value = infoMap!!
                    sendLocaleAndDevice(iUniMP)
                }
                // Reported as success even when openUniMP returned null.
                listener?.onDownloadSuccess()
                return
            }
        }
        // onDownloadStart reaches the caller before DownloadUtil is invoked. The object below
        // forwards each callback to the caller's listener unchanged, and adds only the open step
        // after release.
        listener?.onDownloadStart()
        DownloadUtil.get().download(
            context, wgtUrl, "",
            wgtName,
            // The listener below opens the app itself, so the release step is told not to.
            UpdateWgtDownloadListener(object : OnUniAppDownloadListener {
                override fun onDownloadFailed() {
                    listener?.onDownloadFailed()
                }

                override fun onDownloadStart() {
                    listener?.onDownloadStart()
                }

                override fun onDownloadSuccess() {
                    listener?.onDownloadSuccess()
                }

                override fun onDownloading(progress: Int) {
                    listener?.onDownloading(progress)
                }

                override fun onReleaseWgtError(msg: String) {
                    listener?.onReleaseWgtError(msg)
                }

                // The caller's listener is told first. The app is then opened without the caller's
                // config, unlike on the no-update paths above.
                override fun onReleaseWgtToRunPath(code: Int, msg: String) {
                    listener?.onReleaseWgtToRunPath(code, msg)
                    if (open) {
                        val iUniMP = UnimpCompatProvider.compat.openUniMP(context, wgtKey)
                        if (iUniMP != null) {
                            uniApps.value?.put(wgtKey, iUniMP)
                            clearUniAppClosedFlag(wgtKey)
                            infos.value?.put(wgtKey, updateInfo)
                            sendLocaleAndDevice(iUniMP)
                        }
                    }
                }
            }, wgtKey, false, updateInfo, context))
    }

    /**
     * Receives callbacks for updateWgt's download-and-release sequence. Only onReleaseWgtError has
     * a default body, so implementers must supply the other five.
     */
    interface OnUniAppDownloadListener {
        fun onDownloadFailed()

        fun onDownloading(progress: Int)

        fun onDownloadStart()
        fun onDownloadSuccess()

        /**
         * updateWgt opens the app from inside this callback when asked to.
         */
        fun onReleaseWgtToRunPath(code: Int, msg: String)

        // Not every caller listens for a failed release.
        fun onReleaseWgtError(msg: String) {}
    }

    fun sendLocaleAndDevice(iUniMP: Any) {
        // This runs on its own thread because it sleeps. It polls every 100 ms until the instance
        // reports running, and only then sends locale, device and status. It ends early if the
        // instance is no longer registered or the thread is interrupted.
        Thread {
            // 等待小程序运行后再下发语言和设备信息
            while (!UnimpCompatProvider.compat.isUniMPRunning(iUniMP)) {
                if (uniApps.value?.containsValue(iUniMP) != true) return@Thread
                try {
                    Thread.sleep(100)
                } catch (e: InterruptedException) {
                    return@Thread
                }
            }
            // "zh" is sent as "zh-Hans". Every other language header is passed on as returned.
            var lan: String = LanguageHelper.getLanguageHeaderNew()
            if ("zh" == lan) {
                lan = "zh-Hans"
            }
            var i = 0
            // The send repeats until it succeeds or five retries have failed: at most six attempts
            // with 100 ms pauses in between. An interrupt during a pause is only printed and the
            // loop continues, whereas the wait loop above quits.
            while (!UnimpCompatProvider.compat.sendUniMPEvent(iUniMP, "locale", lan) && i < 5) {
                try {
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                i++
            }
            var uniLocaleRetry = 0
            // The same retry scheme is used for "uni-locale". It runs even when every "locale"
            // attempt failed.
            while (!UnimpCompatProvider.compat.sendUniMPEvent(iUniMP, "uni-locale", lan) && uniLocaleRetry < 5) {
                try {
                    Thread.sleep(100L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                uniLocaleRetry++
            }
            // The device name is sent once, with no retry, and only when a device is kept. A kept
            // device without a printer name sends an empty string.
            val keep1 = DeviceHelper.getDeviceKeep()
            if (keep1 != null) {
                UnimpCompatProvider.compat.sendUniMPEvent(iUniMP, "device", keep1.printerName ?: "")
            }
            try {
                Thread.sleep(1000L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
            // changeDeviceStatus broadcasts to every app in infos, not only to this instance.
            changeDeviceStatus()
        }.start()
    }

    /**
     * 打开小程序
     *
     * @param context    界面上下文
     * @param updateInfo 小程序信息
     */
    fun openStore(
        context: Context,
        updateInfo: String?,
        path: String? = null
    ) {
        // updateInfo is a JSON form of UpdateInfo. A null or empty string returns without opening
        // anything.
        var iUniMP: Any? = null
        if (updateInfo.isNullOrEmpty()) {
            return
        }
        val info: UpdateInfo? = GsonUtils.fromJson(updateInfo, UpdateInfo::class.java)
        if (info != null) {
            // A logged-out user gets the SDK's default open, with no splash, no login data and no
            // path.
            if (userEntity.value == null) {
                iUniMP = UnimpCompatProvider.compat.openUniMP(context, info.appId)
            } else {
                val config: Any? = UnimpConfigFactory.createOpenConfiguration()
                if (config != null) {
                    UnimpConfigFactory.setSplashClass(config, MySplashView::class.java)
                    UnimpConfigFactory.putExtraData(
                        config,
                        "initLogin",
                        UniAppManager.getLoginConfig()
                    )
                    // When the package is not installed locally, a fixed start page is used. An
                    // explicit path below still overrides it.
                    if (!UnimpCompatProvider.compat.isExistsApp(info.appId)) {
                        UnimpConfigFactory.setPath(config, "pages/goods_cate/goods_cate")
                    }
                    // A path of "0" counts as none. A leading slash is dropped, so "/pages/a/b"
                    // becomes "pages/a/b".
                    if (path != null && "0" != path) {
                        if (path.startsWith("/")) {
                            UnimpConfigFactory.setPath(config, path.substring(1))
                        } else {
                            UnimpConfigFactory.setPath(config, path)
                        }
                    }
                    iUniMP = UnimpCompatProvider.compat.openUniMP(context, info.appId, config)
                } else {
                    iUniMP = UnimpCompatProvider.compat.openUniMP(context, info.appId)
                }
            }

            // The same registration as in updateWgt: record the instance and its info, clear the
            // closed flag, then push locale and device.
            if (iUniMP != null) {
                uniApps.value?.put(info.appId, iUniMP)
                clearUniAppClosedFlag(info.appId)
                infos.value?.put(info.appId, info)
                sendLocaleAndDevice(iUniMP)
            }
        }
    }

    /**
     * 关闭小程序
     *
     * @param appId 小程序的ID
     */
    fun closeApp(appId: String) {
        // Closes the instance if one is registered. The id is then removed from all three maps and
        // marked closed whether or not an instance existed.
        val instance: Any? = uniApps.value?.get(appId)
        instance?.let {
            UnimpCompatProvider.compat.closeUniMP(it)
        }
        uniApps.value?.remove(appId)
        uniAppsCallbacks.value?.remove(appId)
        infos.value?.remove(appId)
        markUniAppClosed(appId)
    }

    /**
     * Walks every callback of every app. Each callback whose event matches is handled, so an app
     * with two matching callbacks is handled twice.
     */
    fun sendMsgToUniApp(
        event: String,
        openApp: Boolean = false,
        notSendEvent: Boolean = false,
        content: String? = null,
        contents: List<String>? = null
    ) {
        uniAppsCallbacks.value?.let {
            for ((key, value) in it) {
                for (appCallback in value) {
                    if (event != appCallback.event) continue

                    if (openApp) {
                        // A manual close wins over the callback's restart flag.
                        if (wasUniAppManuallyClosed(key)) {
                            LogUtils.d("event", "skip reopen for $event because $key was closed manually")
                        } else if (shouldShowMiniApp(key, appCallback.restart)) {
                            UniAppManager.open(key)
                        }
                    }

                    // The event goes through UniAppManager with the callback, not the app id, and
                    // does not depend on openApp.
                    if (!notSendEvent) {
                        LogUtils.d("event", "$event  $content $contents")
                        UniAppManager.sendManager(event, appCallback.callback, content, contents)
                    }
                }
            }
        }
    }

    /**
     * running is false when no instance is registered, so the result then depends on allowRestart
     * alone.
     */
    private fun shouldShowMiniApp(appId: String, allowRestart: Boolean): Boolean {
        val running = uniApps.value?.get(appId)?.let { UnimpCompatProvider.compat.isUniMPRunning(it) } ?: false
        return allowRestart || running
    }

    /**
     * 发送用户登录信息到小程序
     */
    fun updateLogin(userInfo: UserInfo?) {
        // Iterates infos. For an app with no live instance, sendEvent sends nothing and still
        // reports success.
        infos.value?.let {
            for ((key, value) in it) {
                // On logout, apps named "__UNI__4037531" and "__UNI__EC4F040" get nothing. Every
                // other app gets "logout", whether it matches "__UNI__3E1659B" or falls to the
                // else branch.
                if (userInfo == null) {
                    when (value.appName) {
                        "__UNI__4037531" -> {

                        }

                        "__UNI__EC4F040" -> {

                        }

                        "__UNI__3E1659B" -> {
                            sendEvent(key, "logout")
                        }

                        else -> {
                            sendEvent(key, "logout")
                        }
                    }

                    continue
                }
                // Each login payload carries user_id and vip as "1" or "0". For example, a VIP
                // user sends "waste-login" with vip "1" to an app named "__UNI__EC4F040".
                // "__UNI__3E1659B" has no case here and gets "uni-login".
                when (value.appName) {
                    "__UNI__4037531" -> {
                        sendEvent(
                            key, "tag-login", mapOf(
                                Pair("user_id", userInfo.userId),
                                Pair("vip", if (userInfo.isVip) "1" else "0")
                            )
                        )
                    }

                    "__UNI__EC4F040" -> {
                        sendEvent(
                            key, "waste-login", mapOf(
                                Pair("user_id", userInfo.userId),
                                Pair("vip", if (userInfo.isVip) "1" else "0")
                            )
                        )
                    }

                    else -> {
                        sendEvent(
                            key, "uni-login", mapOf(
                                Pair("user_id", userInfo.userId),
                                Pair("vip", if (userInfo.isVip) "1" else "0")
                            )
                        )
                    }
                }

            }
        }


    }

    /**
     * 发送事件到小程序(统一接口)
     */
    private fun sendEvent(
        appId: String, event: String, map: Map<String, String> = emptyMap()
    ): Boolean {
        // Flattens the map into a JSONObject with one string per key. An empty map sends an empty
        // object.
        val jsonObject = JSONObject()
        for (entry in map.entries) {
            jsonObject.put(entry.key, entry.value)
        }
        val instance: Any? = uniApps.value?.get(appId)
        // With no registered instance nothing is sent and the result is still true. False comes
        // only from a failed SDK send, which is logged.
        if (instance != null) {
            if (!UnimpCompatProvider.compat.sendUniMPEvent(instance, event, jsonObject)) {
                LogUtils.e("发送事件失败 appId:$appId event:$event data:$jsonObject")
                return false
            }
        }
        return true
    }

    /**
     * 发送设备状态信息到小程序
     */
    fun changeDeviceStatus() {
        // The kept device and the scan gun are read on the calling thread before the switch to the
        // main thread, and that one snapshot is used for every app.
        val keep: DeviceInfo? = DeviceHelper.getDeviceKeep()
        val scanGun = scanDeviceInfo.value
        // The broadcast runs through runMain, so string lookups and sends happen on the main
        // thread.
        runMain { infos.value?.let {
            for (entry in it.entries) {
                // With no device, apps named "__UNI__4037531" and "__UNI__3E1659B" get nothing.
                // "__UNI__EC4F040" gets "waste-device" with state "fail", and every other app gets
                // "uni-device" with state "fail".
                if (keep == null) {
                    when (entry.value.appName) {
                        "__UNI__4037531" -> {

                        }

                        "__UNI__EC4F040" -> {
                            sendEvent(
                                entry.key, "waste-device", mapOf(
                                    Pair("state", "fail"),
                                    Pair("status", CONTEXT.getString(R.string.print_no_connection_now))
                                )
                            )
                        }

                        "__UNI__3E1659B" -> {

                        }

                        else -> {
                            // A failed "uni-device" send is retried exactly once, at once, and the
                            // retry's result is only logged. "waste-device" sends have no retry.
                            if (!sendEvent(
                                    entry.key, "uni-device", mapOf(
                                        Pair("state", "fail"),
                                        Pair("device", CONTEXT.getString(R.string.print_no_connection_now)),
                                        Pair(
                                            "scangun",
                                            scanGun?.name ?: CONTEXT.getString(R.string.print_no_connection_now)
                                        )
                                    )
                                )
                            ) {
                                LogUtils.e("发送设备状态失败 重试一次")
                                LogUtils.d(
                                    "重试结果:${
                                        sendEvent(
                                            entry.key,
                                            "uni-device",
                                            mapOf(
                                                Pair("state", "fail"),
                                                Pair(
                                                    "device",
                                                    CONTEXT.getString(R.string.print_no_connection_now)
                                                ),
                                                Pair(
                                                    "scangun",
                                                    scanGun?.name ?: CONTEXT.getString(
                                                        R.string.print_no_connection_now
                                                    )
                                                )
                                            )
                                        )
                                    }"
                                )
                            }
                        }
                    }

                    continue
                }

                // With a device but no printer name, nothing is sent. Only "__UNI__4037531" is
                // skipped here; "__UNI__3E1659B", skipped while disconnected, falls into the else
                // branch and gets "uni-device".
                when (entry.value.appName) {
                    "__UNI__4037531" -> {

                    }

                    "__UNI__EC4F040" -> {
                        if (keep.printerName != null) {
                            sendEvent(
                                entry.key, "waste-device", mapOf(
                                    Pair("state", "ok"), Pair("status", keep.printerName!!)
                                )
                            )
                        }
                    }

                    else -> {
                        // Uses the same single immediate retry as the no-device branch.
                        if (keep.printerName != null) {
                            if (!sendEvent(
                                    entry.key, "uni-device", mapOf(
                                        Pair("state", "ok"),
                                        Pair("device", keep.printerName!!),
                                        Pair(
                                            "scangun",
                                            scanGun?.name ?: CONTEXT.getString(
                                                R.string.print_no_connection_now
                                            )
                                        )
                                    )
                                )
                            ) {
                                LogUtils.e("发送设备状态失败 重试一次")
                                LogUtils.d(
                                    "重试结果:${
                                        sendEvent(
                                            entry.key,
                                            "uni-device",
                                            mapOf(
                                                Pair("state", "ok"),
                                                Pair("device", keep.printerName!!),
                                                Pair(
                                                    "scangun",
                                                    scanGun?.name ?: CONTEXT.getString(
                                                        R.string.print_no_connection_now
                                                    )
                                                )
                                            )
                                        )
                                    }"
                                )
                            }
                        }
                    }
                }

            }
        } }

    }

    /**
     * 打印成功
     */
    fun updatePrint() {
        infos.value?.let {
            for (entry in it.entries) {
                // Every app in infos gets one print event with state "ok". Any app name without
                // its own case gets "uni-pic-print".
                when (entry.value.appName) {
                    "__UNI__4037531" -> {
                        sendEvent(entry.key, "tag-print", mapOf(Pair("state", "ok")))
                    }

                    "__UNI__EC4F040" -> {
                        sendEvent(entry.key, "waste-print", mapOf(Pair("state", "ok")))
                    }

                    "uni-batch-print" -> {
                        sendEvent(entry.key, "uni-batch-print", mapOf(Pair("state", "ok")))
                    }

                    else -> {
                        sendEvent(entry.key, "uni-pic-print", mapOf(Pair("state", "ok")))
                    }
                }

            }
        }


    }

    /**
     * 重新打开小程序调用到小程序的event方法
     */
    fun reLaunchUniApp(event: String) {
        // For each callback whose event matches, checkEventCallback runs again with the stored
        // data and callbacks. Callbacks without data are skipped.
        uniAppsCallbacks.value?.let {
            for ((appId, value) in it) {
                for (appCallback in value) {
                    if (event != appCallback.event) {
                        continue
                    }
                    appCallback.data?.let { data ->
                        UniAppManager.checkEventCallback(
                            AppUtils.getContext(), appId,
                            appCallback.event, data,
                            appCallback.callback,
                            appCallback.onUniAPPManagerCallBack
                        )
                    }
                }
            }
        }

    }

    /**
     * 是否显示商城
     */
    fun showStore(): Boolean {
        // Before any configuration arrives, the store is shown.
        if (configuration.value == null) {
            return true
        }
        // For example: isCN true with is_show_shop 1 gives true; isCN true with is_show_shop 0
        // gives false even if is_show_shop_hy is 1; isCN false with is_show_shop_hy 1 gives true;
        // isCN null always gives false.
        return if (isCN.value == true && configuration.value!!.is_show_shop == 1) {
            //国内版且开启商城
            true
        } else configuration.value!!.is_show_shop_hy == 1
                && (isCN.value == false) //海外版且开启商城
    }

    /**
     * 上传AI扫描的图片
     */
    fun uploadAiImage(): Boolean {
        if (configuration.value == null) {
            return false
        }
        // custom_configuration is a JSON string that is parsed again on every call. A null parse
        // result gives false, and the later configuration flags follow the same pattern.
        val custom: CustomConfiguration? = GsonUtils.fromJson(
            configuration.value!!.custom_configuration,
            CustomConfiguration::class.java
        )
        return custom?.upload_ocr_image == true
    }

    /**
     * 打开前设置浓度
     */
    fun openSetDensity(): Boolean {
        if (configuration.value == null) {
            return false
        }
        val custom: CustomConfiguration? = GsonUtils.fromJson(
            configuration.value!!.custom_configuration,
            CustomConfiguration::class.java
        )
        return custom?.android_set_density_before_print == true
    }

    fun isInchUnit(): Boolean {
        // For example: unitPos 1 means inch in any language, and -1 means inch only when the
        // language header is "en". The initial 0, any other value, and null mean not inch.
        if (unitPos.value != null && unitPos.value!!.toInt() == 1 || (LanguageHelper.getLanguageHeaderNew() == "en") && (unitPos.value != null && unitPos.value!!.toInt() == -1)) {
            return true
        }
        return false
    }

    /** [isInchUnit] in the property form some screens read. */
    val isInchUnit: Boolean
        /**
         * The property's JVM getter would otherwise be isInchUnit(), which clashes with the
         * function above.
         */
        @JvmName("inchUnit") get() = isInchUnit()


    fun isCn(): Boolean {
        // A null value counts as not CN.
        if (isCN.value == true) {
            return true
        }
        return false
    }

    fun showBottomDeviceState(status: PrinterStatus?) {
        // Posts the status and forwards it to the package-level showBottomDeviceState. The
        // qualified name picks that top-level function, not this member overload.
        scope(Dispatchers.IO) {
            printerStatus.postValue(status)
            com.allavio.provider.common.showBottomDeviceState(status)
        }
    }

    fun showBottomDeviceState(status: MtPrinterStatus?) {
        LogUtils.d("status", status.toString())
        val info = deviceInfo.value
        // An MT-series device reporting state 6 is ignored: it is neither posted nor forwarded.
        // dispatchState returns 6 when 0x0001 is the first of its bits to match.
        if (info != null && info.isMTSeries && status != null && status.state == 6) {
            return
        }
        //当前设备显示充电弹窗
        if (GTipDialog.dialogConfigs.isNotEmpty()) {
            // While any GTipDialog config is present, the status is dropped, not queued.
            return
        }


        scope(Dispatchers.IO) {
            mtPrinterStatus.postValue(status)
            com.allavio.provider.common.showBottomDeviceState(status)
        }
    }

    val userId: String
        get() {
        // Empty when no user is logged in.
        return userEntity.value?.userId ?: ""
    }

    fun supportForExternalPrinters(): Boolean {
        // False when there is no configuration or the JSON does not parse.
        configuration.value?.let {
            val configuration =
                GsonUtils.fromJson(it.custom_configuration, CustomConfiguration::class.java)
            if (configuration != null) {
                return configuration.support_for_external_printers
            }
        }
        return false
    }

    fun updateDeviceInfoByPrinter(deviceInfo: DeviceInfo) {
        scope(Dispatchers.IO) {
            // The package-level function runs first, then the device is posted. The post is
            // asynchronous, so deviceInfo.value may still show the old device right after this
            // returns.
            com.allavio.provider.common.updateDeviceInfoByPrinter(deviceInfo)
            App.deviceInfo.postValue(deviceInfo)
        }
    }

    /**
     * 根据浓度参数的hashList换算查询到的浓度值
     */
    fun resetDensity(bytes: ByteArray, param: Param, deviceInfo: DeviceInfo) {

        // One byte is used as is, and two bytes go through bytes2ToInt_l from offset 0. Any other
        // length, including empty, counts as 0.
        val rawValue: Int = when (bytes.size) {
            1 -> bytes[0].toInt()
            2 -> ByteUtils.bytes2ToInt_l(bytes, 0)
            else -> 0
        }
        // Without a mapping list, the raw value is stored as is; bytes [3] give density 3.
        if (param.hashList.isEmpty()) {
            deviceInfo.density = rawValue
            return
        }
        // With a mapping list, only editMode 3 or 6 changes density. Any other mode leaves the old
        // value.
        if (param.editMode == 3 || param.editMode == 6) {
            //解析浓度设置返回hashMap
            val hashList = param.hashList
            if (hashList.size >= 3) {
                val v = hashList[0].hashValue?.toIntOrNull() ?: 0
                val v1 = hashList[1].hashValue?.toIntOrNull() ?: 0
                // Missing or non-numeric entries fall back to 0, 0 and 1. For example, hashValues
                // "1", "10" and "2" call getValueByRange(raw, 1, 10, 2).
                val v2 = hashList[2].hashValue?.toIntOrNull() ?: 1

                //按范围换算浓度值
                deviceInfo.density = ByteUtils.getValueByRange(rawValue, v, v1, v2)
            } else {
                deviceInfo.density = rawValue
            }
        }
    }

    suspend fun updateMtSeriesInfo(
        deviceInfo: DeviceInfo, callback: ((MtPrinterStatus?) -> Unit)? = null
    ) {
        // Polling is paused for the direct reads below and resumed at the end of this method.
        DeviceService.stopCheckStatus()
        val statusBuf = HPRTPrinterHelper.getMTPrinterStatusNotFilter(1)
        // When statusBuf is null, the callback is never invoked. Otherwise checkMtState passes
        // null for buffers under 16 bytes, or else the decoded status on the main thread.
        statusBuf?.let {
            checkMtState(it) { status ->
                if (status != null && callback != null) {
                    callback.invoke(status)
                    return@checkMtState
                }
                callback?.invoke(null)
            }
        }
        // Accepted only when strictly between 0 and 200000. Zero, negatives and 200000 or more
        // keep the previous value.
        val remain: Int = HPRTPrinterHelper.getCarbonSurplus()
        if (remain > 0 && remain < 200000) {
            deviceInfo.consumablesRemain = remain
        }
        val carbonNo: String = HPRTPrinterHelper.getCarbonNo()
        // Set only when the reply is not "—" and the device has no number yet. An existing number
        // is never overwritten.
        if ("—" != carbonNo && deviceInfo.carbonNo.isEmpty()) {
            deviceInfo.carbonNo = carbonNo
        }
        DeviceService.startCheckStatus()
    }

    fun setSpeed(speed: Int) {
        val keep = DeviceHelper.getDeviceKeep() ?: return
        // The speed parameter is found by commandValue "202" in the kept device's printerBean. A
        // missing device, bean or parameter leaves everything unchanged.
        val OFFSETS = keep.printerBean ?: return
        val find = OFFSETS.params.find {
            it.commandValue == "202"
        } ?: return

        // The read acts as a probe. The write, saveParamZone and the local speed update happen
        // only when it returns at least one byte, and the write's result is not checked.
        if (HPRTPrinterHelper.getValue(
                find.commandType.toIntOrNull() ?: 0,
                find.commandValue,
                find.encode,
                find.name
            ).isNotEmpty()
        ) {
            HPRTPrinterHelper.send(
                find.commandType.toIntOrNull() ?: 0,
                find.commandValue,
                speed.toString(),
                find.encode,
                find.name
            )
            HPRTPrinterHelper.saveParamZone()
            keep.speed = speed
        }
        return
    }

    fun getSpeed(): Int {
        // Returns the first byte read as an Int, with no range mapping unlike resetSpeed. It
        // returns 0 when the device, bean or parameter is missing or the read is empty.
        val keep = DeviceHelper.getDeviceKeep() ?: return 0
        val OFFSETS = keep.printerBean ?: return 0
        val find = OFFSETS.params.find {
            it.commandValue == "202"
        } ?: return 0

        val value = HPRTPrinterHelper.getValue(
            find.commandType.toIntOrNull() ?: 0,
            find.commandValue,
            find.encode,
            find.name
        )
        if (value.isNotEmpty()) {
            return value[0].toInt()
        }
        return 0
    }

    /**
     * Same probe, write, save and local update as setSpeed, using commandValue "206".
     */
    fun setPaperType(paperType: Int) {
        val keep = DeviceHelper.getDeviceKeep() ?: return
        val OFFSETS = keep.printerBean ?: return
        val find = OFFSETS.params.find {
            it.commandValue == "206"
        } ?: return

        if (HPRTPrinterHelper.getValue(
                find.commandType.toIntOrNull() ?: 0,
                find.commandValue,
                find.encode,
                find.name
            ).isNotEmpty()
        ) {
            HPRTPrinterHelper.send(
                find.commandType.toIntOrNull() ?: 0,
                find.commandValue,
                paperType.toString(),
                find.encode,
                find.name
            )
            HPRTPrinterHelper.saveParamZone()
            keep.paperType = paperType
        }
        return
    }

    fun refreshDeviceInfo() {
        // Posts the kept device into deviceInfo from an IO coroutine. Without a kept device
        // nothing is posted.
        val deviceKeep = DeviceHelper.getDeviceKeep() ?: return
        scope(Dispatchers.IO) {
            deviceInfo.postValue(deviceKeep)
        }
    }

    /**
     * T260LR扩容盖出纸方向修改为背面出纸
     */
    @Throws(Exception::class)
    fun checkT260LRDefaultModify(deviceInfo: DeviceInfo): Boolean {
        // Needs parameter "215" in the given device's printerBean; without it the result is false
        // and no flag is stored.
        val keep = deviceInfo.printerBean ?: return false
        val find = keep.params.find {
            it.commandValue == "215"
        } ?: return false
        // Per-device-name preference flag. Once it is true, this check never runs again for that
        // name.
        val closureCapBackChecked = SPUtils.getInstance().getBoolean(
            "needModifyClosureCapBack" + deviceInfo.name, false
        )
        // Acts only when the printerBean asks for the change and this device name has not been
        // checked yet.
        if (keep.needModifyClosureCapBack && !closureCapBackChecked) {
            val value = HPRTPrinterHelper.getValue(
                find.commandType.toIntOrNull() ?: 0,
                find.commandValue,
                find.encode,
                find.name
            )
            // Only a read value of 0 is changed: "2" is written, the zone saved, the cache
            // cleared, the flag set, and true returned. Any other value, or an empty read, just
            // sets the flag and returns false.
            if (value.isNotEmpty() && value[0].toInt() == 0) {
                HPRTPrinterHelper.send(
                    find.commandType.toIntOrNull() ?: 0,
                    find.commandValue,
                    "2",
                    find.encode,
                    find.name
                )
                HPRTPrinterHelper.saveParamZone()
                HPRTPrinterHelper.clearCache()
                SPUtils.getInstance()
                    .put("needModifyClosureCapBack" + deviceInfo.name, true)
                return true
            }
            SPUtils.getInstance().put("needModifyClosureCapBack" + deviceInfo.name, true)
        }
        return false
    }

    fun checkChangeSpeed() {
        val keep = DeviceHelper.getDeviceKeep() ?: return
        val printerBean = keep.printerBean ?: return
        val find = printerBean.params.find {
            it.commandValue == "202"
        } ?: return
        // Writes "70" on every call while needModifyPoliControlSpeed is set and the parameter is
        // readable. No preference check guards it here.
        if (printerBean.needModifyPoliControlSpeed) {
            val value = HPRTPrinterHelper.getValue(
                find.commandType.toIntOrNull() ?: 0,
                find.commandValue,
                find.encode,
                find.name
            )
            if (value.isNotEmpty()) {
                HPRTPrinterHelper.send(
                    find.commandType.toIntOrNull() ?: 0,
                    find.commandValue,
                    "70",
                    find.encode,
                    find.name
                )
                HPRTPrinterHelper.saveParamZone()
                // This method writes the flag but never reads it.
                SPUtils.getInstance().put("needModifySpeed" + keep.name, false)
                //重新读取速度值
                val readBytes = HPRTPrinterHelper.getValue(
                    find.commandType.toIntOrNull() ?: 0,
                    find.commandValue,
                    find.encode,
                    find.name
                )
                // Re-reads after saving, so resetSpeed stores the value and unit the printer now
                // reports into the kept device.
                resetSpeed(readBytes, find, keep)
            }
        }

    }

    /**
     * 打印速度
     */
    fun resetSpeed(bytes: ByteArray, param: Param, deviceInfo: DeviceInfo) {
        // Uses the same byte rules as resetDensity: one byte as is, two through bytes2ToInt_l,
        // otherwise 0.
        val rawValue: Int = when (bytes.size) {
            1 -> bytes[0].toInt()
            2 -> ByteUtils.bytes2ToInt_l(bytes, 0)
            else -> 0
        }

        // Unlike resetDensity there is no early return, so the unit assignment below runs on every
        // path.
        if (param.hashList.isEmpty()) {
            deviceInfo.speed = rawValue
        } else if (param.editMode == 3 || param.editMode == 6) {
            //解析速度设置返回hashMap
            val hashList = param.hashList
            if (hashList.size >= 3) {
                val v = hashList[0].hashValue?.toIntOrNull() ?: 0
                val v1 = hashList[1].hashValue?.toIntOrNull() ?: 0
                val v2 = hashList[2].hashValue?.toIntOrNull() ?: 1

                //按范围换算速度值
                deviceInfo.speed = ByteUtils.getValueByRange(rawValue, v, v1, v2)
            } else {
                deviceInfo.speed = rawValue
            }
        }
        // A null or empty unit becomes "mm/s".
        if (param.unit.isNullOrEmpty()) {
            deviceInfo.speedUnit = "mm/s"
        } else {
            deviceInfo.speedUnit = param.unit
        }
    }

    fun showAiScan():Boolean{
        configuration.value?.let {
            val configuration =
                GsonUtils.fromJson(it.custom_configuration, CustomConfiguration::class.java)
            if (configuration != null) {
                return configuration.show_ai_scan
            }
        }
        return false
    }

    fun disabledAiLimitUse():Boolean{
        configuration.value?.let {
            val configuration =
                GsonUtils.fromJson(it.custom_configuration, CustomConfiguration::class.java)
            if (configuration != null) {
                return configuration.disabled_ai_limit_use
            }
        }
        // Defaults to true when there is no configuration or the JSON does not parse, unlike most
        // flags here.
        return true
    }

    fun disabledAiScanUse():Boolean{
        configuration.value?.let {
            val configuration =
                GsonUtils.fromJson(it.custom_configuration, CustomConfiguration::class.java)
            if (configuration != null) {
                return configuration.disabled_ai_scan_use
            }
        }
        // Also defaults to true when there is no configuration or the JSON does not parse.
        return true
    }

    fun showCreateTemplateTorts():Boolean{
        configuration.value?.let {
            val configuration =
                GsonUtils.fromJson(it.custom_configuration, CustomConfiguration::class.java)
            if (configuration != null) {
                return configuration.create_template_tprts
            }
        }
        return false
    }

    fun enableReprintV3():Boolean{
        // Reads the current deviceInfo, not the kept device.
        deviceInfo.value?.let {
            val printerBean=it.printerBean
            if (printerBean!=null){
                return printerBean.enableReprintV3
            }
        }
        return false
    }

    //清空打印机相关信息
    fun clearPrinterInfo(){
        // These two posts are asynchronous, while setDeviceKeep(null) takes effect at once.
        // getDeviceKeep therefore returns null before observers see deviceInfo become null.
        deviceInfo.postValue(null)
        recommendTemplate.postValue(null)
        DeviceHelper.setDeviceKeep(null)
    }

    fun showTip(res:Int,msg:String?=null){
        // With no top activity nothing is shown. The dialog is built on that activity's UI thread.
        ActivityUtils.getTopActivity()?.let {
            it.runOnUiThread(){
                // With msg, res is a format string given msg as its one argument. Without msg, res
                // is shown as is.
                msg?.let { message ->
                    GTipDialog(it)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(CONTEXT.getString(res,message))
                        .hideCancel()
                        .confirmClick {
                            it.dismiss()
                        }.show()
                }?:GTipDialog(it)
                    .tipTitle(R.string.base_tip)
                    .tipMsg(res)
                    .hideCancel()
                    .confirmClick {
                        it.dismiss()
                    }.show()
            }

        }
    }


    //获取最后一次连接的打印机信息
    fun getLastConnectDevice(){
        // Both preferences are read on the calling thread. The database lookup runs on a new
        // thread.
        val lastConnectDeviceName=SPUtils.getInstance().getString("lastConnectDeviceName","")
        val lastConnectPrinterVendor=SPUtils.getInstance().getInt("lastConnectPrinterVendor",0)
        thread {
            // A database is built and closed on every call.
            val appDatabase: AppDatabase =
                AppDatabase.buildDatabase(CONTEXT)
            val connectDeviceInfoDao: ConnectDeviceInfoDao = appDatabase.connectDeviceInfoDao()
            val lastConnectDevice: ConnectDeviceInfo? =connectDeviceInfoDao.getItemByName(lastConnectDeviceName)
            appDatabase.close()
            lastConnectDevice?.let {
                // The vendor stored in preferences replaces the entity's own value.
                lastConnectDevice.printerVendor=lastConnectPrinterVendor
            }
            // Null is posted when nothing matches, which clears any previous value.
            lastConnectDeviceInfo.postValue(lastConnectDevice)
        }
    }

    //移除最后一次成功连接的打印机信息
    fun removeLastConnectDevice(){
        // Removes both preference keys only; database rows stay.
        SPUtils.getInstance().remove("lastConnectDeviceName")
        SPUtils.getInstance().remove("lastConnectPrinterVendor")
        lastConnectDeviceInfo.postValue(null)
    }

    //是否已登录
    fun isLogin():Boolean{
        // The return inside let leaves isLogin directly, so the result is true whenever a user is
        // set.
        return userEntity.value?.let {
            return true
        }?:false
    }

    //是否VIP
    fun isVip():Boolean{
        // Returns the user's isVip when a user is set, otherwise false.
        return userEntity.value?.let {
            return it.isVip
        }?:false
    }

    //是否连接云打印机
    fun haveConnectCloudPrinter():Boolean{
        // False when there is no device, no printerBean, or the bean's cloud flag is off.
        deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.isCloudPrinter){
                    return true
                }
            }
        }
        return false
    }

    //是否为菜鸟云标签打印机
    fun isCaiNiaoCloudPrinter():Boolean{
        deviceInfo.value?.let {
            // A null printerBean counts as false.
            return it.printerBean?.isCaiNiaoCloudPrinter?:false
        }
        return false
    }

    //更新当前推荐模板编码
    fun updateRecommendTemplateInfo(
        code: String
    ){
        // The code is saved synchronously before the IO coroutine starts.
        SPUtils.getInstance().put("currentRecommendTemplateCode", code)
        scope(Dispatchers.IO) {
            this.updateRecommendTemplateInfo(code)
        }
    }

    //检测推荐模板通知
    fun checkRecommendTemplateInfo(){
        // Returns at once; the package-level check runs on an IO coroutine.
        scope(Dispatchers.IO) {
            com.allavio.provider.common.checkRecommendTemplateInfo()
        }
    }

    fun checkMtState(
        bytes: ByteArray,
        callback: ((MtPrinterStatus?) -> Unit)? = null
    ) {
        // Buffers under 16 bytes yield a null callback and leave mtPrinterStatus unchanged.
        if (bytes.size < 16) {
            callback?.invoke(null)
            return
        }
        val status1 = ByteArray(5)
        System.arraycopy(bytes, 0, status1, 0, status1.size)

        val payload = ByteArray(12)
        if (bytes.size > 16) {
            System.arraycopy(bytes, 5, payload, 0, payload.size)
        }
        // Byte layout used here: 5 and 6 form the status word, 7 is the charging flag, and 8, 9,
        // 13, 14 and 15 go into MtPrinterStatus in that order, with 14 as the current battery.
        val currentBattery = bytes[14]
        val status2 = byteArrayOf(bytes[5], bytes[6])

        // In Kotlin the infix and binds tighter than !=, so this reads as (word and 0x0100) !=
        // 0x0100. A word of 0x0102 gives false, and 0x0002 gives true.
        val isBatteryRecycled = ByteUtils.bytes2ToInt(status2, 0) and 0x0100 != 0x0100

        // Only the exact value 0x01 counts as charging.
        val isBatteryCharging = bytes[7].toInt() == 0x01

        val state = dispatchState(status2)
        val status = MtPrinterStatus(
            state,
            bytes[8],
            bytes[9],
            bytes[13],
            currentBattery,
            bytes[15],
            isBatteryRecycled,
            isBatteryCharging
        )
        try {
            // On the main thread the callback runs first, then the LiveData is set. An exception
            // from either is caught and printed.
            runMain {
                callback?.invoke(status)
                mtPrinterStatus.value = status
                LogUtils.d("mt->" + mtPrinterStatus.value)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    fun dispatchState(stateByte: ByteArray?): Int {
        LogUtils.d("test", "dispatchState---" + ByteUtils.bytetohex(stateByte!!))
        // The first matching bit wins, checked in the order 0x0002, 0x0008, 0x0010, 0x0020,
        // 0x0200, 0x0040, 0x0001, 0x0080; none gives 8. For example, 0x0041 gives 7 and 0x0242
        // gives 1. A null stateByte throws at the !! above.
        val state = ByteUtils.bytes2ToInt(stateByte, 0)
        //放纸
        return if (state and 0x0002 == 0x0002) {
            1
        } else if (state and 0x0008 == 0x0008) { //充电
            2
        } else if (state and 0x0010 == 0x0010) { //充电完成
            3
        } else if (state and 0x0020 == 0x0020) { //开盖
            4
        } else if (state and 0x0200 == 0x0200) { //低温
            9
        } else if (state and 0x0040 == 0x0040) { //打印中
            7
        } else if (state and 0x0001 == 0x0001) { //打开
            6
        } else if (state and 0x0080 == 0x0080) { //低电量
            5
        } else {
            8
        }
    }

    fun openWriteLog(open: Boolean) {
        // All three helper log flags always change together.
        HPRTPrinterHelper.isLog = open
        HPRTPrinterHelper.isWriteLog = open
        HPRTPrinterHelper.isHex = open
    }

    fun isDebugOrBeta():Boolean{
        // Matches "debug" or "beta" anywhere in the version name, ignoring case.
        return com.blankj.utilcode.util.AppUtils.getAppVersionName().contains("debug", true)||
                com.blankj.utilcode.util.AppUtils.getAppVersionName().contains("beta", true)
    }

    /**
     * 请求用户登录信息
     */
    fun requestLogin():Boolean{
        // True only when no user is set and a top activity can show the prompt. Confirming opens
        // the "/UserModel/accountFastLogin" route, and cancelling does nothing.
        if (userEntity.value==null){
            val activity=ActivityUtils.getTopActivity()
            activity?.let {
                com.allavio.provider.utils.ActivityUtils.showConfirm(
                    it,it.getString(R.string.base_tip), it.getString(R.string.base_login_get_more_action),{
                        ARouter.getInstance().build("/UserModel/accountFastLogin").navigation()
                    },{})
                return true
            }
        }
        return false
    }

    fun isPoli():Boolean{
        // The printerBean flag checks from here on read the current deviceInfo, and return false
        // when there is no device or bean.
        App.deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.isPoli){
                    return true
                }
            }
        }
        return false
    }

    fun needRightSpace():Boolean{
        App.deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.needShowRightSpace){
                    return true
                }
            }
        }
        return false
    }

    fun needRightOffset1():Boolean{
        App.deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.needRightOffset1){
                    return true
                }
            }
        }
        return false
    }

    fun isPda():Boolean{
        // The ROM name must equal "smartpda" or "alps" exactly. List contains compares
        // case-sensitively, and only the literal is lowercased.
        return mutableListOf("SmartPDA".lowercase(),"alps").contains(RomUtils.getRomInfo().name)
    }

    fun displayFullBluetoothName():Boolean{
        App.deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.displayFullBluetoothName){
                    return true
                }
            }
        }
        return false
    }

    fun disableConsumablePrintingLimit():Boolean{
        App.deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.disableConsumablePrintingLimit){
                    return true
                }
            }
        }
        return false
    }

    fun useEscTwoColorPrint():Boolean{
        App.deviceInfo.value?.let {
            it.printerBean?.let { printerBean ->
                if (printerBean.useEscTwoColorPrint){
                    return true
                }
            }
        }
        return false
    }

    fun productLimitShow():Boolean{

        // False when there is no configuration or the JSON does not parse.
        configuration.value?.let {
            val configuration =
                GsonUtils.fromJson(it.custom_configuration, CustomConfiguration::class.java)
            if (configuration != null) {
                return configuration.use_commodity_database_old_function
            }
        }
        return false
    }

    fun initBindData(){
        // Returns at once; the work runs in the IO coroutine that scope starts.
        scope(Dispatchers.IO) {
            this.initBindData()
        }
    }

}
