package evteren.mine.ui.about

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.ui.activity.BaseActivity
import com.allavio.base.utils.UrlHolder
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.interceptor.HeaderInterceptor
import com.allavio.provider.model.remote.interceptor.MonitoringTrustManager
import hprt.com.evteren.R
import me.jessyan.progressmanager.ProgressManager
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import java.net.Proxy
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

@Route(path = "/UserModule/aboutActivity")
class AboutActivity : BaseActivity() {

    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var wifiBinder: WifiService.WifiBinder? = null
    private var deviceBinder: DeviceService.DeviceBinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarColor(R.color.BaseColorWhite)
            .statusBarDarkFont(true)
            .init()
        setContentView(R.layout.user_about_activity)

        val toolbar: Toolbar = findViewById(R.id.tbTitle)
        setSupportActionBar(toolbar)
        val supportActionBar = supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val user_tv_official_website = findViewById<View>(R.id.user_tv_official_website)
        user_tv_official_website.clickWithTrigger {
            val language = LanguageHelper.getLanguageHeader()
            // This is true when the language header is "zh-cn" or any part of it, such as "zh" or
            // "cn"; every other header opens the global site.
            val baseUrl = if ("zh-cn".contains(language!!)) {
                "https://cn.vendor.example"
            } else {
                "https://www.vendor-global.example/"
            }
            toWebActivity(baseUrl, getString(R.string.user_about_official_website))
        }

        val user_tv_t_mail = findViewById<View>(R.id.user_tv_t_mail)
        user_tv_t_mail.clickWithTrigger {
            toWebActivity("https://vendor.shop.example/", getString(R.string.user_about_t_mail))
        }


        val privacy_agreement = findViewById<View>(R.id.tvPrivacyAgreement)
        privacy_agreement.clickWithTrigger {
            toWebActivity(UrlHolder.PRIVACY_AGREEMENT, getString(R.string.user_privacy_agreement))
        }

        val tvUseAgreement = findViewById<View>(R.id.tvUseAgreement)
        tvUseAgreement.clickWithTrigger {
            toWebActivity(UrlHolder.USER_AGREEMENT, getString(R.string.user_use_agreement))
        }

        val ll_change_service = findViewById<View>(R.id.ll_change_service)
        // The environment switch row is shown only when the version name contains "debug" or
        // "beta"; other builds keep it hidden.
        if (AppUtils.getAppVersionName().contains("debug") || AppUtils.getAppVersionName().contains("beta")) {
            val baseUrl = Url.getBusinessUrl().value
            val tvName = findViewById<TextView>(R.id.tv_change_service)
            // A base URL containing "vendor" counts as production, so the label names the
            // environment in use now ("正式环境" production, "测试环境" test).
            if (baseUrl!!.contains("vendor")) {
                tvName.text = "正式环境"
            } else {
                tvName.text = "测试环境"
            }
            ll_change_service.visibility = View.VISIBLE
            ll_change_service.clickWithTrigger {
                // baseUrl was read when the screen was created, so each tap switches to the
                // opposite of that environment. The test host uses port 8006 when App.isCn() and
                // 8062 otherwise.
                if (baseUrl.contains("vendor")) {
                    Toaster.showShort("测试环境")
                    SPUtils.getInstance().put("net_url", if (App.isCn()) "http://203.0.113.10:8006" else "http://203.0.113.10:8062")
                } else {
                    Toaster.showShort("正式环境")
                    SPUtils.getInstance().put("net_url", "https://business.vendor-data.example")
                }
                // Url is reset after the new net_url is stored, and the domain and Net client
                // below use the value Url reports after the reset.
                Url.resetUrl()
                RetrofitUrlManager.getInstance().putDomain("BUSINESS_BASE_URL", Url.getBusinessUrl().value)
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null,
                    arrayOf<TrustManager>(MonitoringTrustManager()),
                    SecureRandom()
                )
                // If Url still reports null, Net falls back to the production business host.
                NetConfig.initialize(Url.getBusinessUrl().value ?: "https://business.vendor-data.example",
                    applicationContext,
                    RetrofitUrlManager.getInstance()
                        .with(ProgressManager.getInstance().with(OkHttpClient.Builder()))
                        .addInterceptor(HeaderInterceptor())
                        .addInterceptor(LogRecordInterceptor(AppUtils.isAppDebug()))
                        .sslSocketFactory(sslContext.socketFactory, MonitoringTrustManager())
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .apply {
                            // Only non-debug builds use Proxy.NO_PROXY; debug builds keep the
                            // system proxy setting.
                            if (!AppUtils.isAppDebug()) {
                                this.proxy(Proxy.NO_PROXY)
                            }
                        }
                )
                // Bluetooth and Wi-Fi printer links are dropped before the relaunch. A binder that
                // is not connected yet is skipped.
                bluetoothBinder?.toDisConnectDevice()
                wifiBinder?.toDisConnectDevice()
                // The app restarts so it runs against the newly stored base URL.
                AppUtils.relaunchApp()
            }
        } else {
            ll_change_service.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The binder fields stay null until each connection callback fires, so every use of them
        // goes through ?.
        bindService()
    }

    private fun bindService() {
        //绑定service
        bindService(Intent(App.CONTEXT, BluetoothService::class.java), bluetoothConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(App.CONTEXT, WifiService::class.java), wifiConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(App.CONTEXT, DeviceService::class.java), deviceConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Opens the shared web screen through ARouter, passing the page address as "url" and the title
     * as "url_name".
     */
    private fun toWebActivity(url: String, name: String) {
        ARouter.getInstance().build("/WebModule/webActivity")
            .withString("url", url)
            .withString("url_name", name)
            .navigation()
    }

    private val bluetoothConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            //蓝牙
            bluetoothBinder = iBinder as BluetoothService.BluetoothBinder

        }

        // The binder is cleared when the service drops, so later ?. calls skip it and don't reach
        // a dead service.
        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothBinder = null
        }
    }

    private val wifiConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            wifiBinder = iBinder as WifiService.WifiBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            wifiBinder = null
        }
    }

    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
        }
    }

    override fun onDestroy() {
        // All three connections are unbound before super.onDestroy() so none outlive the activity.
        unbindService(bluetoothConnection)
        unbindService(wifiConnection)
        unbindService(deviceConnection)

        super.onDestroy()
    }
}
