/*
 * Prepares the application process at startup. Before the base onCreate runs, it stores the
 * context, region flag and saved unit in App and turns off the Qiniu uploader's DNS prefetch and
 * connection check. Only in the main process does it then choose the stored server address, start
 * Koin and register activity callbacks. Every process afterwards configures crash handling, Gson
 * parse logging, the Net HTTP client on the resolved business URL, state layouts and refresh
 * headers. Consent-dependent SDKs start separately through initPrivacyRelatedSdk, which a volatile
 * flag and a lock keep to a single run.
 */
package evteren.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.multidex.MultiDex
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.statelayout.StateConfig
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.gyf.immersionbar.ImmersionBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.evteren.uniapp.UnimpServiceProvider
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.error.ErrorActivity
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.security.HprtSecurity
import com.allavio.base.common.ApplicationConfig
import com.allavio.base.common.BaseApplication
import com.allavio.base.common.CommonActivityLifecycleCallbacks
import com.allavio.base.leaks.FixMemLeak
import com.allavio.base.leaks.IMMLeaks
import com.allavio.base.utils.UniTaskStackManager
import com.allavio.edit.di.appModuleEdit
import com.allavio.print.di.printModule
import com.allavio.print.ui.service.DeviceService
import com.allavio.provider.common.App
import com.allavio.provider.data.net.OkGoHelper
import com.allavio.provider.di.appModuleProvider
import com.allavio.provider.model.remote.interceptor.HeaderInterceptor
import com.allavio.provider.model.remote.interceptor.MonitoringTrustManager
import com.allavio.template.di.appModuleTemplate
import com.qiniu.android.storage.GlobalConfiguration
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zhihu.matisse.ui.MatisseActivity
import evteren.di.appModule
import evteren.mine.di.appModuleUser
import evteren.ui.splash.main.SplashActivity
import hprt.com.evteren.R
import java.net.Proxy
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class EvteRenApplication : BaseApplication() {
    companion object {
        /**
         * Read outside the lock as a fast path in initPrivacyRelatedSdk, so it is volatile to make
         * a write from one thread visible to others.
         */
        @Volatile
        private var isPrivacySdkInitialized = false
        /**
         * Fully qualified class names handed, together with the package id, to ApplicationConfig
         * in initInHostProcess.
         */
        private val MODULE_LIST = mutableListOf(
            "com.allavio.edit.common.EditApplicationInit",
            "com.allavio.print.common.PrintApplicationInit",
            "com.allavio.scan.common.ScanApplicationInit",
            "com.allavio.template.common.TemplateApplicationInit"
        )
    }

    override fun onCreate() {
        // These App values are assigned before super.onCreate(), so anything the base class runs
        // already sees them.
        App.CONTEXT = this
        App.isCN.value = false
        // Holds -1 when no unit has ever been saved.
        App.unitPos.value = SPUtils.getInstance().getInt("unit", -1)

        //关闭七牛sdk的DNS预解析与连接检查
        GlobalConfiguration.getInstance().isDnsOpen = false
        GlobalConfiguration.getInstance().connectCheckEnable = false
        // The Qiniu settings above are applied before the base onCreate runs.
        super.onCreate()

        // Only the process whose name equals the package name runs this block; other processes
        // skip Koin and the callbacks but still run everything after it.
        if (TextUtils.equals(getCurrentProcessName(), packageName)) {
            initOcrAdapter()
            
            //设置是否输出log日志
            App.openWriteLog(true)
            // SPUtils returns an empty string when the key was never stored, which sends
            // debug/beta builds into the else branch below.
            val urlStr = SPUtils.getInstance().getString("net_url")
            // debug/beta 版本根据已保存的地址决定是否重置
            if (AppUtils.getAppVersionName().contains("debug") || AppUtils.getAppVersionName()
                    .contains("beta")
            ) {
                // In debug/beta builds a saved https address other than the default is replaced by
                // the default and the URL reset. A saved address without "https", or none at all,
                // is kept and only reset. A saved address equal to the default leaves everything
                // untouched, with no reset.
                if (urlStr.isNotEmpty() && urlStr.contains("https")) {
                    if ("https://api.sample.example" != urlStr) {
                        SPUtils.getInstance().put("net_url", "https://api.sample.example")
                        Url.resetUrl()
                    }

                } else {
                    Url.resetUrl()
                }
            } else {
                //正式环境使用
                SPUtils.getInstance().put("net_url", "https://api.sample.example")
                // Release builds always overwrite the saved address with the default before
                // resetting.
                Url.resetUrl()
            }
            // Registers the current business URL under the domain name BUSINESS_BASE_URL in
            // RetrofitUrlManager; this runs only in the main process.
            RetrofitUrlManager.getInstance()
                .putDomain("BUSINESS_BASE_URL", Url.businessUrl.value)

            //初始化Koin依赖注入
            startKoin {
                // Binds the Application as Koin's Android context so modules can resolve it.
                this.androidContext(this@EvteRenApplication)
                // All feature modules are merged into one list; startKoin is reached once per main
                // process.
                this.modules(
                    appModuleProvider + appModuleEdit + appModuleUser + appModuleTemplate + appModule + printModule
                )
            }

            // 注册Activity生命周期回调，修复内存泄漏并设置状态栏
            registerActivityLifecycleCallbacks(object : CommonActivityLifecycleCallbacks() {
                // The IMM focused-view leak fix runs on every activity creation, not only for a
                // particular screen.
                override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                    super.onActivityCreated(activity, bundle)
                    //修复输入法焦点View导致的内存泄漏
                    IMMLeaks.fixFocusedViewLeak(this@EvteRenApplication)
                    // Only the Matisse picker gets a white status bar with dark icons and
                    // system-window fitting here.
                    if (activity is MatisseActivity) {
                        //设置 状态栏样式
                        ImmersionBar.with(activity)
                            .statusBarColor(R.color.BaseColorWhite)
                            .fitsSystemWindows(true)
                            .statusBarDarkFont(true)
                            .init()
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    super.onActivityDestroyed(activity)
                    // Leak cleanup runs after each activity is destroyed, following the base
                    // callback.
                    FixMemLeak.fixLeak(this@EvteRenApplication)
                }
            })
            //初始化UniTaskStackManager
            UniTaskStackManager.init(this)
        }

        /**
         * 配置闪屏页面路由地址
         */
        AppStatusManager.splashPath = "/EvteRen/splash"
        // Crashes in the background are handled silently, no details or restart button are shown,
        // SplashActivity is the restart target, and crashes less than 1000 ms apart are treated as
        // repeated.
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT).enabled(true)
            .showErrorDetails(false).showRestartButton(false).logErrorOnRestart(false)
            .trackActivities(true).minTimeBetweenCrashesMs(1000)
            .restartActivity(SplashActivity::class.java).errorActivity(ErrorActivity::class.java)
            .apply()

        // 通用异常错误监听
        initGsonErrorListener()

        // 初始化网络框架
        val baseUrl = Url.businessUrl.value ?: "https://api.sample.example"

        // The TLS context's only trust manager is a MonitoringTrustManager; a separate new
        // instance of the same type is passed to sslSocketFactory below.
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(MonitoringTrustManager()), SecureRandom())
        // The OkHttp builder is wrapped by ProgressManager first and then RetrofitUrlManager. The
        // header interceptor runs before the log interceptor, which records only in debug builds.
        // baseUrl falls back to the default when businessUrl holds null.
        NetConfig.initialize(baseUrl, this, RetrofitUrlManager.getInstance().with(ProgressManager.getInstance().with(OkHttpClient.Builder()))
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(LogRecordInterceptor(AppUtils.isAppDebug()))
        .sslSocketFactory(sslContext.socketFactory, MonitoringTrustManager())
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .apply {
                    // Release builds bypass any system proxy, while debug builds keep the device
                    // proxy settings.
                    if (!AppUtils.isAppDebug()) {
                        proxy(Proxy.NO_PROXY)
                    }
                }
        )
        // 配置状态布局管理者配置
        StateConfig.apply {
            emptyLayout = R.layout.base_layout_empty
            errorLayout = R.layout.base_layout_error
            loadingLayout = R.layout.base_layout_loading
            // The loading callback is set but does nothing.
            onLoading { }
        }

        // 全局配置SmartRefresh框架
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, _: RefreshLayout -> ClassicsHeader(context) }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout -> ClassicsFooter(context) }
    }

    override fun initInHostProcess() {
        // Injects this Application into ApplicationConfig with the package id and MODULE_LIST,
        // then initialises the OkGo helper.
        ApplicationConfig.getInstance().init("hprt.com.evteren", MODULE_LIST).inject(this)
        OkGoHelper.getInstance().init(this)
    }

    override fun attachBaseContext(base: Context) {
        // MultiDex is installed on the base context before the superclass attaches it, ahead of
        // onCreate.
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    /**
     * Gson解析异常回调
     */
    private fun initGsonErrorListener() {
        // Each callback only logs the type, field name and JSON token; none of them changes how
        // parsing proceeds.
        GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback {
            override fun onParseObjectException(typeToken: TypeToken<*>?, fieldName: String?, jsonToken: JsonToken?) {
                Log.e("GsonFactory", "Object parse error: $typeToken#$fieldName, token: $jsonToken")
            }

            override fun onParseListItemException(typeToken: TypeToken<*>?, fieldName: String?, listItemJsonToken: JsonToken?) {
                Log.e("GsonFactory", "List item parse error: $typeToken#$fieldName, token: $listItemJsonToken")
            }

            override fun onParseMapItemException(typeToken: TypeToken<*>?, fieldName: String?, mapItemKey: String?, mapItemJsonToken: JsonToken?) {
                Log.e("GsonFactory", "Map item parse error: $typeToken#$fieldName, key: $mapItemKey, token: $mapItemJsonToken")
            }
        })
    }

    /**
     * 初始化隐私相关的SDK
     * 在用户同意隐私协议后调用
     */
    fun initPrivacyRelatedSdk() {
        // The lock-free check lets repeat calls return at once; the second check inside
        // synchronized stops two threads that both passed it from initialising twice.
        if (isPrivacySdkInitialized) {
            Log.d("EvteRenApplication", "Privacy related SDK already initialized")
            return
        }

        synchronized(this@EvteRenApplication) {
            if (isPrivacySdkInitialized) return

            Log.i("EvteRenApplication", "Initializing privacy related SDK after user consent")

            // An exception here is not caught, so the flag stays false and a later call tries
            // again.
            HprtSecurity.init(this)

            Log.i("unimp", "onCreate----")
            // A UniMP failure is logged and swallowed, so device status checking still starts and
            // the flag is still set.
            try {
                UnimpServiceProvider.getService().init(this)
            } catch (e: Exception) {
                Log.e("unimp", "UniMP SDK initialization failed", e)
            }

            // 设备状态检测
            DeviceService.setCheckStatus(false)
            // Status checking is first set to false and then started.
            DeviceService.startCheckStatus()

            // Set last, inside the lock, so any thread that reads true sees the steps above
            // already done.
            isPrivacySdkInitialized = true
        }
    }

    /**
     * 初始化OCR适配器
     */
    private fun initOcrAdapter() {
        // The initializer is looked up by name. A missing class, constructor or method, or an
        // exception thrown inside it, ends in the catch below, and startup carries on.
        try {
            // 使用反射调用IntlOcrAdapterInitializer
            val initializerClass = Class.forName("com.allavio.base.utils.IntlOcrAdapterInitializer")
            val initializer = initializerClass.getDeclaredConstructor().newInstance()
            val initMethod = initializerClass.getMethod("initializeOcrAdapter")
            initMethod.invoke(initializer)
        } catch (e: Exception) {
            // Only the message and stack trace are logged; the OCR adapter simply stays
            // uninitialised.
            Log.e("OCRAdapter", "OCR适配器初始化失败: ${e.message}")
            e.printStackTrace()
        }
    }

}
