/*
 * Opens a printer connection screen through ARouter routes: the Bluetooth list page on the first
 * call when no device is stored, and the general connect page on later calls or when a device is
 * known. Each screen can be started in one of three ways: by direct ARouter navigation, as a
 * Uni-App mini-program task through UnimpManagerCompat, or through an ActivityResultLauncher
 * registered earlier. For the TYPE_LAUNCHER path, registerLauncher must run first and its returned
 * key must be passed to open. The two maps share that key and hold the launchers and the one-shot
 * callbacks, which are dropped when the activity is destroyed or the clear methods run. A
 * "showFirst" flag in SPUtils is cleared when the Bluetooth list is chosen and set back to true
 * when that launch ends early.
 */
package com.allavio.print.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.evteren.uniapp.UnimpManagerCompat
import com.allavio.base.common.DeviceHelper
import com.allavio.base.utils.UniAppManager
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import org.litepal.LitePal

object ConnectManager {
    private val launcherMap = mutableMapOf<String, ActivityResultLauncher<Intent>>()
    private val callbackMap = mutableMapOf<String, (ActivityResult) -> Unit>()
    
    const val TYPE_DEFAULT = 0
    const val TYPE_UNI_APP = 1
    const val TYPE_LAUNCHER = 2
    const val SHOW_FIRST = "showFirst"
    const val OPEN_TYPE = "openType"

    fun registerLauncher(
        activity: ComponentActivity,
        callback: ((ActivityResult) -> Unit)? = null
    ): String {
        // The key is the activity's simple class name plus the current millis, for example
        // "MainActivity_1700000000000". Two registrations from the same class within one
        // millisecond give the same key, and the later one replaces the earlier entry in the map.
        val launcherKey = "${activity.javaClass.simpleName}_${System.currentTimeMillis()}"
        LogUtils.d("Registering launcher for activity: ${activity.javaClass.simpleName}, key: $launcherKey")
        
        // The Activity Result API requires this call before the activity reaches STARTED, so
        // registerLauncher belongs in onCreate or earlier.
        val launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            LogUtils.d("Activity result received, resultCode: ${result.resultCode}")
            // The callback given at registration fires on every result. The callback stored by
            // startWithLauncher fires once and is then removed, so a callback passed to open never
            // carries over to a later launch.
            callback?.invoke(result)
            callbackMap[launcherKey]?.invoke(result)
            callbackMap.remove(launcherKey)
        }
        
        launcherMap[launcherKey] = launcher
        
        // Dropping the entries on destroy stops the map from holding launchers of dead activities.
        // After that, the key is unknown and startWithLauncher logs an error and returns.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                LogUtils.d("Cleaning up launcher for key: $launcherKey")
                launcherMap.remove(launcherKey)
                callbackMap.remove(launcherKey)
                super.onDestroy(owner)
            }
        })
        
        return launcherKey
    }

    /**
     * 打开连接页面
     * @param context 上下文
     * @param map 参数Map
     * @param type 页面类型
     * @param appId Uni-App的appid，如果需要uni-app方式打开
     * @param requestCode 请求码，为 -1 时不等待返回结果
     * @param launcherKey 注册 launcher 时返回的 key
     * @param callback 额外的回调处理
     */
    fun open(
        context: Context? = null,
        map: MutableMap<String, Any> = mutableMapOf(),
        type: Int = TYPE_DEFAULT,
        appId: String = "",
        requestCode: Int = -1,
        launcherKey: String? = null,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        // A null context returns before the flag is read, so the first-time state stays untouched.
        if (context == null) {
            LogUtils.e("Context is null")
            return
        }
        
        LogUtils.d("Opening connect manager, type: $type, launcherKey: $launcherKey")
        
        // The default is true, so on a fresh install the first call with no stored device goes to
        // the Bluetooth list.
        val showFirst = SPUtils.getInstance().getBoolean(SHOW_FIRST, true)
        val localConnectDeviceInfos = LitePal.findAll(LocalConnectDeviceInfo::class.java)

        // A device counts as known if the LitePal table has any row or DeviceHelper keeps one.
        val hasConnectedDevice = localConnectDeviceInfos.isNotEmpty() || 
                               DeviceHelper.getDeviceKeep() != null

        LogUtils.d("showFirst: $showFirst, hasConnectedDevice: $hasConnectedDevice")

        if (!hasConnectedDevice && showFirst) {
            // The flag is cleared before launching, so later calls go to the connect page even if
            // the user leaves the list without connecting.
            SPUtils.getInstance().put(SHOW_FIRST, false)
            when (type) {
                TYPE_DEFAULT -> startBluetoothListActivity(context, map, requestCode)
                TYPE_UNI_APP -> {
                    // The value 1 matches TYPE_UNI_APP. Every value is then turned into a String,
                    // so an Int 5 arrives at the target as the extra "5".
                    map[OPEN_TYPE] = 1
                    val stringParams = map.mapValues { it.value.toString() }.toMutableMap()
                    startUniAppActivity(
                        context = context,
                        appId = appId,
                        routePath = "/PrintModule/BlueToothListActivity",
                        map = stringParams,
                        requestCode = requestCode
                    )
                }
                TYPE_LAUNCHER -> {
                    if (launcherKey.isNullOrEmpty()) {
                        LogUtils.e("LauncherKey is required for TYPE_LAUNCHER")
                        // Nothing was launched, so the flag is restored and the Bluetooth list is
                        // still shown on the next call.
                        SPUtils.getInstance().put(SHOW_FIRST, true)
                        return
                    }
                    startWithLauncher(context, launcherKey, "/PrintModule/BlueToothListActivity", map, callback)
                }
                else -> {
                    // The flag is restored before throwing, for the same reason.
                    SPUtils.getInstance().put(SHOW_FIRST, true)
                    throw IllegalArgumentException("Unsupported type: $type")
                }
            }
        } else {
            // This branch never changes the flag, so an early return here needs no reset.
            when (type) {
                TYPE_DEFAULT -> startDefaultActivity(context, map, requestCode)
                TYPE_UNI_APP -> {
                    map[OPEN_TYPE] = 1
                    val stringParams = map.mapValues { it.value.toString() }.toMutableMap()
                    startUniAppActivity(
                        context = context,
                        appId = appId,
                        routePath = "/PrintModule/GConnectActivity",
                        map = stringParams,
                        requestCode = requestCode
                    )
                }
                TYPE_LAUNCHER -> {
                    if (launcherKey.isNullOrEmpty()) {
                        LogUtils.e("LauncherKey is required for TYPE_LAUNCHER")
                        return
                    }
                    startWithLauncher(context, launcherKey, "/PrintModule/GConnectActivity", map, callback)
                }
                else -> throw IllegalArgumentException("Unsupported type: $type")
            }
        }
    }

    private fun startBluetoothListActivity(context: Context, params: MutableMap<String, Any>, requestCode: Int) {
        LogUtils.d("Starting BluetoothListActivity")
        val postcard = ARouter.getInstance()
            .build("/PrintModule/BlueToothListActivity")
            
        // Only String, Int, Boolean, Long, Float and Double are accepted. Any other value throws
        // before navigation happens.
        params.forEach { (key, value) ->
            when (value) {
                is String -> postcard.withString(key, value)
                is Int -> postcard.withInt(key, value)
                is Boolean -> postcard.withBoolean(key, value)
                is Long -> postcard.withLong(key, value)
                is Float -> postcard.withFloat(key, value)
                is Double -> postcard.withDouble(key, value)
                else -> throw IllegalArgumentException("Unsupported type: ${value::class.java}")
            }
        }
        // This runs after the caller's params, so an OPEN_TYPE in the map is overwritten with 0.
        postcard.withInt(OPEN_TYPE, TYPE_DEFAULT)
        
        // A requestCode of -1 means no result is awaited. Otherwise the result goes to the
        // activity. The safe cast gives null when the context is not an Activity.
        if (requestCode == -1) {
            postcard.navigation()
        } else {
            postcard.navigation(context as? Activity, requestCode)
        }
    }

    private fun startDefaultActivity(context: Context, params: MutableMap<String, Any>, requestCode: Int) {
        LogUtils.d("Starting default connect activity")
        val postcard = ARouter.getInstance().build("/PrintModule/GConnectActivity")
        
        params.forEach { (key, value) ->
            when (value) {
                is String -> postcard.withString(key, value)
                is Int -> postcard.withInt(key, value)
                is Boolean -> postcard.withBoolean(key, value)
                is Long -> postcard.withLong(key, value)
                is Float -> postcard.withFloat(key, value)
                is Double -> postcard.withDouble(key, value)
                else -> throw IllegalArgumentException("Unsupported type: ${value::class.java}")
            }
        }
        
        if (requestCode == -1) {
            postcard.navigation()
        } else {
            postcard.navigation(context as? Activity, requestCode)
        }
    }

    /**
     * Unlike the two ARouter helpers, this one is public and builds an explicit Intent rather than
     * letting ARouter start the screen.
     */
    fun startUniAppActivity(
        context: Context,
        appId: String,
        routePath: String,
        map: Map<String, Any> = mutableMapOf(),
        requestCode: Int = -1
    ) {
        LogUtils.d("Starting UniApp activity, appId: $appId, routePath: $routePath")
        val postcard: Postcard = ARouter.getInstance().build(routePath)
        // completion resolves the route path to its destination class, which the Intent below
        // needs.
        LogisticsCenter.completion(postcard)

        val intent = Intent(context, postcard.destination)
        // Unsupported value types are logged and skipped here rather than thrown.
        map.forEach { (key, value) ->
            when (value) {
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                else -> LogUtils.w("Unsupported parameter type: ${value::class.java}, key: $key")
            }
        }

        // An empty appId falls back to the last app id that UniAppManager holds.
        val targetAppId = if (appId.isEmpty()) UniAppManager.getLastAppId() else appId
        if (requestCode == -1) {
            UnimpManagerCompat.startActivityForUniMPTask(targetAppId, intent)
        } else {
            UnimpManagerCompat.startActivityForUniMPTask(targetAppId, intent, requestCode, -1)
        }
    }

    private fun startWithLauncher(
        context: Context,
        launcherKey: String,
        routePath: String,
        params: Map<String, Any>,
        callback: ((ActivityResult) -> Unit)?
    ) {
        LogUtils.d("Starting activity with launcher, key: $launcherKey, routePath: $routePath")
        val launcher = launcherMap[launcherKey]
        if (launcher == null) {
            LogUtils.e("Launcher not found for key: $launcherKey. Did you call registerLauncher()?")
            // Only the Bluetooth list path cleared the flag, so only that route restores it.
            if (routePath == "/PrintModule/BlueToothListActivity") SPUtils.getInstance().put(SHOW_FIRST, true)
            return
        }
        
        // The callback is stored before launching so the result lambda in registerLauncher can
        // find it. A null callback leaves the map as it is.
        callback?.let { callbackMap[launcherKey] = it }
        
        try {
            val postcard = ARouter.getInstance().build(routePath)
            // As in startUniAppActivity, the route is resolved to a class so the launcher can
            // start an explicit Intent.
            LogisticsCenter.completion(postcard)
            val intent = Intent(context, postcard.destination)
            
            params.forEach { (key, value) ->
                when (value) {
                    is String -> intent.putExtra(key, value)
                    is Int -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    else -> LogUtils.w("Unsupported parameter type: ${value::class.java}, key: $key")
                }
            }
            // This adds one extra whose key and value are both the caller's simple class name, for
            // example "MainActivity" mapped to "MainActivity".
            intent.putExtra(context::class.java.simpleName,context::class.java.simpleName)
            LogUtils.d("Launching activity with intent: ${intent.component}")
            launcher.launch(intent)
        } catch (e: Exception) {
            LogUtils.e("Error launching activity: ${e.message}")
            e.printStackTrace()
            // No result will arrive for this failed launch, so the stored one-shot callback is
            // discarded.
            callbackMap.remove(launcherKey)
            if (routePath == "/PrintModule/BlueToothListActivity") SPUtils.getInstance().put(SHOW_FIRST, true)
        }
    }

    /**
     * 获取已注册的 launcher keys
     */
    fun getRegisteredLaunchers(): Set<String> {
        // The keys are copied into a new set, so callers cannot change the map through the
        // returned value.
        return launcherMap.keys.toSet()
    }

    /**
     * 手动清理指定的 launcher
     */
    fun clearLauncher(launcherKey: String) {
        LogUtils.d("Manually clearing launcher: $launcherKey")
        // Only the map entries are dropped. The launcher stays registered with its activity, and
        // its registration callback still fires on results.
        launcherMap.remove(launcherKey)
        callbackMap.remove(launcherKey)
    }

    /**
     * 清理所有 launcher
     */
    fun clearAllLaunchers() {
        LogUtils.d("Clearing all launchers")
        // After this, every launcher key is unknown, and TYPE_LAUNCHER calls log an error until
        // registerLauncher runs again.
        launcherMap.clear()
        callbackMap.clear()
    }
}
