/*
 * Owns one FlutterEngine per instance. Construction builds the engine, sets targetRoute as its
 * initial route, runs the custom Dart entrypoint with the list from createArguments, and registers
 * the engine in FlutterEngineCache and in the static managers map under mEngineId. push then opens
 * BaseFlutterActivity on that cached engine by id, so the id must be registered before push is
 * called. addChannel attaches one MethodChannel with the caller's handler, addMethodChannelResult
 * parks a pending reply, and onVipStatusChanged answers the parked replies of all managers.
 * destroy removes the instance from managers and destroys its engine.
 */
package com.allavio.flutter.engine

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.allavio.flutter.bean.FlutterEntrypointArg
import com.allavio.provider.common.App
import com.allavio.template.ui.activity.BaseFlutterActivity
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

// 路由管理，可以对不同的flutter模块进行管理
class FlutterRouterManager(val targetRoute: String, val mEngineId: String, val mContext: Activity) {

    init {
        createCachedEngine()
    }

    var mMethodChannel: MethodChannel? = null
    var result: MethodChannel.Result? = null

    var mEngine: FlutterEngine? = null
    /**
     * The initial route is set before the entrypoint runs because Flutter reads it when Dart
     * starts; setting it later would not change the first page.
     */
    private fun createCachedEngine(): FlutterEngine {
        val flutterEngine = FlutterEngine(mContext)
        flutterEngine.navigationChannel.setInitialRoute(targetRoute)
        /// 以自定义的main入口启动dart代码
        flutterEngine.dartExecutor.executeDartEntrypoint(
            defaultDartEntrypoint,
            createArguments()
        )
        // Putting under an id that is already in use replaces the earlier engine in the cache and
        // the earlier manager in managers.
        FlutterEngineCache.getInstance().put(mEngineId, flutterEngine)
        mEngine = flutterEngine
        managers[mEngineId] = this

        return flutterEngine
    }

    /**
     * Recomputes the argument list from the current settings and user state and runs the
     * entrypoint again; does nothing while mEngine is null.
     */
    fun sendArguments() {
        mEngine?.dartExecutor?.executeDartEntrypoint(defaultDartEntrypoint, createArguments())
    }


    fun getMethodChannel(): MethodChannel? {
        return mMethodChannel
    }

    fun getMethodChannelResult(): MethodChannel.Result? {
        return result
    }


    /**
     * Transparent background mode lets the activity beneath show through wherever Flutter draws
     * nothing.
     */
    fun push() {
        mContext.startActivity(
            BaseFlutterActivity.withCachedEngine(mEngineId)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent).build(mContext)
        )
    }

    /**
     * Removal from managers comes first, so onVipStatusChanged no longer reaches this instance
     * once its engine is gone.
     */
    fun destroy() {
        if (managers.containsKey(mEngineId)) {
            managers.remove(mEngineId)
        }
        mEngine?.destroy()
    }

    /**
     * Only the first successful call installs a handler; later calls return this unchanged and
     * drop their handler. While mEngine is null, the channel stays null, so a later call tries
     * again.
     */
    fun addChannel(callHandler: MethodChannel.MethodCallHandler): FlutterRouterManager {
        if (mMethodChannel != null) {
            return this
        }
        //创建与dart的channel
        //这里的dart代码的入口main是自定义的，这里的channel能接收
        mMethodChannel = mEngine?.dartExecutor?.binaryMessenger?.let {
            MethodChannel(it, CHANNEL_NAME).apply {
                this.setMethodCallHandler(callHandler)
            }
        }

        return this
    }

    /**
     * Holds a single pending reply; a second call overwrites the first before it is answered.
     */
    fun addMethodChannelResult(result: MethodChannel.Result): FlutterRouterManager {
        this.result = result
        return this
    }

    companion object {
        /**
         * Must equal the channel name registered on the Dart side, or calls in either direction
         * never meet.
         */
        const val CHANNEL_NAME = "com.evbelor.platform.plugin.channel"
        const val DEVICE_MODEL = "/deviceModel"//flutter对未连接设备的管理
        const val SHARE_MANAGER = "/shareManage"//分享3d文件管理
        const val ROUTE_RECOVER = "/dataRecover"//打印配置数据管理
        const val PRODUCT_INFO = "/ptype"//产品排版模板创建
        const val PRODUCT_INFO_BIND = "/ptypeBind"//查看绑定的模板
        const val PRODUCT_INFO_TEMPLATE = "/ptypeTemplate"//三层模板的单层模板列表
        const val ROUTE_SHARE_TEMPLATE = "/shareTemplate"//分享模板

        const val FLUTTER_ENGINE_ID_SHARE = "evteren_engine_share"
        const val FLUTTER_ENGINE_ID_SHARE_MANAGER = "evteren_engine_share_manager" //分享3d文件管理
        const val FLUTTER_ENGINE_ID_RECOVER = "evteren_engine_restore"
        /**
         * The Dart library and top-level function that the engine starts in place of main; both
         * must exist in the bundled Dart code.
         */
        const val FLUTTER_ENTRY_MAIN = "package:hprt_mark/app_main.dart"
        const val FLUTTER_ENTRY_MAIN_FUNCTION = "startEntrypoint"

        //N2F:native调用Flutter 请求处理
        const val N2F_PUSH_PAGE_EVENT = "n2fRefreshEvent"
        const val N2F_FILE_OPENED_EVENT = "n2fFileOpenedEvent" //云文件打开
        const val N2F_GET_LOGIN_INFO_EVENT = "n2fGetLoginInfoEvent" //获取登录信息

        //F2N:Flutter调用native 请求处理
        const val F2N_PUSH_VIP_PAGE_EVENT = "f2nPushVipPageEvent" //打开vip页面

        const val F2N_OPEN_TEMPLATE_EDITOR_PAGE_EVENT =
            "f2nOpenTemplateEditorPageEvent" //打开“模板编辑器”页面
        const val F2N_OPEN_TEMPLATE_PREVIEW_POPUP_EVENT =
            "f2nOpenTemplatePreviewPopupEvent" //打开“模板预览”弹窗
        const val F2N_OPEN_TEMPLATE_PRINT_PREVIEW_PAGE_EVENT =
            "f2nOpenTemplatePrintPreviewPageEvent" //打开“打印预览”页面

        const val F2N_LOGIN_INVALID_EVENT = "f2nLoginInvalidEvent" //登陆失效
        const val F2N_SHARE_ALERT_EVENT = "f2nShareAlertEvent" //分享提示
        const val F2N_BACK_APP_EVENT = "f2nBackAppEvent" //退出Flutter
        const val F2N_ALLOW_POP_GESTURE_EVENT = "f2nAllowPopGestureEvent" //设置是否可滑动
        const val F2N_OPEN_WEB_VIEW_EVENT = "f2nOpenWebViewEvent" //打开webiview浏览器
        const val F2N_IS_IMPORT_EXCEL_PAGE_EVENT = "f2nIsImportExcelPageEvent" //是否是文件导入页面
        const val F2N_CREATE_BIND_TEMPLATE_EVENT = "f2nCreateBindTemplateEvent" //是否是弹出绑定模板的页面
        const val F2N_GET_BIND_TEMPLATE_COMPONENT_EVENT =
            "f2nGetBindTemplateComponentEvent" //获取编辑好要素编辑模板内容
        const val F2N_BIND_TEMPLATE_HANDLE_EVENT = "f2nBindTemplateHandleEvent" //处理绑定模板的功能
        const val F2N_SET_DEFAULT_TEMPLATE_EVENT = "f2nChangeTemplateEvent" //设置默认模板


        /**
         * Every live manager keyed by engine id, shared across the process; onVipStatusChanged
         * walks it.
         */
        val managers = mutableMapOf<String, FlutterRouterManager>()

        val defaultDartEntrypoint: DartExecutor.DartEntrypoint
            get() = DartExecutor.DartEntrypoint(
                FlutterInjector.instance().flutterLoader().findAppBundlePath(),
                FLUTTER_ENTRY_MAIN,
                FLUTTER_ENTRY_MAIN_FUNCTION
            )

        /**
         * Layout: [0] is the FlutterEntrypointArg JSON. When a user is logged in, [1] is the user JSON and
         * [2] is the vip JSON or "{}". Logged out gives a single element.
         */
        fun createArguments(): List<String> {
            val arguments: MutableList<String> = ArrayList()
            // Example: a stored net_url without the substring hprt gives true.
            val isOverseas = !SPUtils.getInstance().getString("net_url")!!.contains("hprt")//是否海外服
            // Order is positional: ignoreVip and the trailing isOverseas field both take
            // !App.isCn(), while the net_url check above fills debugEnable.
            val flutterArg =
                FlutterEntrypointArg(
                    LanguageUtils.getAppContextLanguage().language,
                    !App.isCn(),
                    isOverseas,
                    if (App.isInchUnit()) "inch" else "mm",
                    !App.isCn()
                )
            arguments.add(GsonUtils.toJson(flutterArg))
            if (App.userEntity.value != null) {
                val userEntityString = GsonUtils.toJson(App.userEntity.value)
                arguments.add(userEntityString)
                val vipInfoString: String =
                    App.userEntity.value?.vipInfo?.jsonOrigin ?: "{}"
                arguments.add(vipInfoString)
            }
            return arguments
        }


        /**
         * 用户刷新flutter内的vip信息，当vip状态发生改变的时候(需要保证的是当用户登录的时候，vip状态正常获取正常)
         */
        fun onVipStatusChanged() {
            // Each parked Result is answered once with the current vip JSON and then cleared,
            // because a MethodChannel reply may be submitted only once; managers with nothing
            // parked are skipped by the null-safe call.
            for (entry in managers) {
                val vipInfoString: String = App.userEntity.value?.vipInfo?.jsonOrigin ?: "{}"
                entry.value?.result?.success(vipInfoString)
                entry.value?.result = null
            }
        }
    }
}
