/*
 * Shows a web page in an AgentWeb view and turns page print requests into printer jobs. initView
 * checks the URL and title and builds the toolbar and web view. initData binds the Bluetooth,
 * device and Wi-Fi services and registers with EventBus, and onDestroy undoes both. Each binder
 * arrives asynchronously in its ServiceConnection callback and stays null until then, so every use
 * of a binder is null-safe. Sticky UniAppBase64ImagePrintEvent posts go to onImagePrint, which
 * either opens the connection screen or decodes the Base64 image for the device binder; service
 * results come back as ConnectionEvent and become dialogs or toasts.
 */
package com.web.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.IBinder
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LanguageUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.just.agentweb.AgentWeb
import com.allavio.base.common.DeviceHelper
import com.allavio.base.event.UniAppBase64ImagePrintEvent
import com.allavio.base.utils.KLogger
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.widget.ZTipDialog
import evteren.ui.fragment.HomeViewModel
import hprt.com.evteren.R
import hprt.com.evteren.databinding.WebActivityBinding
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The route path lets ARouter open this screen by path.
 */
@Route(path = "/WebModule/webActivity")
class WebActivity : BaseVBActivity<WebActivityBinding>(R.layout.web_activity) {

    /**
     * Each service keeps its connection, so onDestroy can unbind exactly the ones that were bound.
     * Each also keeps a binder, which is set in onServiceConnected and cleared in
     * onServiceDisconnected.
     */
    private var bluetoothConnection: ServiceConnection? = null
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null

    private var wifiConnection: ServiceConnection? = null
    private var wifiBinder: WifiService.WifiBinder? = null

    private var deviceConnection: ServiceConnection? = null
    private var deviceBinder: DeviceService.DeviceBinder? = null

    /**
     * Public JVM fields read in initView, so they must be set before it runs; an empty URL or
     * title stops setup with a dialog.
     */
    @JvmField
    var mUrl: String? = null
    @JvmField
    var mTitle: String? = null
    @JvmField
    var mShowTitle = true
    private var mAgentWeb: AgentWeb? = null
    /**
     * Created on first use, which happens only when the URL or title check fails.
     */
    private val mTipDialog: ZTipDialog by lazy { ZTipDialog(this) }

    /**
     * Receives the device name and the loading flag from the ConnectEvent handler.
     */
    private val homeViewModel by viewModel<HomeViewModel>()

    override fun initView() {
        // Applies the app's chosen language to this activity's configuration before any strings
        // are set. A null result leaves the system locale in place.
        val language = LanguageUtils.getAppliedLanguage()
        if (language != null) {
            this.resources.configuration.setLocale(language)
        }
        //利用 ImmersionBar 第三方库来快速设置状态栏
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .autoDarkModeEnable(true) //自动状态栏字体和导航栏图标变色
            .init()

        // With no URL there is nothing to load, so setup stops here. The dialog button calls
        // onNewBackPressed; because mAgentWeb is still null at that point, back() yields null and
        // the dispatcher closes the screen.
        if (mUrl.isNullOrEmpty()) {
            mTipDialog.tipMsg("Url is Empty").operation(getString(R.string.base_i_know)) { onNewBackPressed() }
                .show()
            return
        }

        if (mTitle.isNullOrEmpty()) {
            mTipDialog.tipMsg("Title is Empty").operation(getString(R.string.base_i_know)) { onNewBackPressed() }
                .show()
            return
        }
        val binding = mBinding
        setSupportActionBar(binding.tbTitle)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        binding.tbTitle.setNavigationOnClickListener { onNewBackPressed() }
        // Only the toolbar is hidden when mShowTitle is false; both title views still receive
        // mTitle.
        binding.tbTitle.visibility = if (mShowTitle) View.VISIBLE else View.GONE
        binding.tvCenterTitle.text = mTitle
        binding.tvTitle.text = mTitle
        // Builds the web view to fill webContainer (-1 is match parent). It adds a progress
        // indicator, an error layout for main-frame failures and strict security checks, exposes
        // WebJsInterface to page scripts as android, and intercepts unknown URL schemes; go starts
        // loading mUrl.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.webContainer, LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(ContextCompat.getColor(this, R.color.BaseColorNew))
            .setMainFrameErrorView(R.layout.base_layout_error, R.id.base_tv_error_msg)
            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
            .addJavascriptInterface("android", WebJsInterface())
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(mUrl)
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        mAgentWeb?.agentWebSettings?.webSettings?.setUseWideViewPort(true)
        mAgentWeb?.agentWebSettings?.webSettings?.setLoadWithOverviewMode(true)

        mAgentWeb?.webCreator?.webView?.run {
            //禁止长按复制
            setOnLongClickListener { true }
            //禁止过度滚动效果
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.ivBack.clickWithTrigger {
            onNewBackPressed()
        }
    }

    override fun initData() {
        // Registration delivers any pending sticky print event to onImagePrint at once, and the
        // binders bound just above may still be null at that moment. The isRegistered check avoids
        // a second registration, which EventBus rejects with an exception.
        bindService()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun startObserve() {

    }

    override fun onResume() {
        // The web view's lifecycle is forwarded so it pauses and resumes along with the activity.
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        // A connection is unbound only if it is set, and is then nulled, so the same connection is
        // never unbound twice.
        bluetoothConnection?.let {
            this.unbindService(it)
            bluetoothConnection = null
        }
        wifiConnection?.let {
            this.unbindService(it)
            wifiConnection = null
        }
        deviceConnection?.let {
            this.unbindService(it)
            deviceConnection = null
        }
        // Unregistering stops delivery to a destroyed activity; sticky events stay in the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When AgentWeb reports the key as handled, it is consumed here. Otherwise, or while no
        // web view exists, the activity's default handling runs.
        if (mAgentWeb != null && mAgentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun onNewBackPressed() {
        // back() returns true when the web view stepped back in its history. A false or null
        // result closes the screen, so the toolbar arrow and the back icon first walk through the
        // page history.
        if (mAgentWeb?.back() != true) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // Whatever orientation is requested, 1 is passed to the framework, so no caller can change
        // this screen's orientation.
        super.setRequestedOrientation(1)
    }

    /**
     * Binds the three print services with BIND_AUTO_CREATE, which creates each service if it is
     * not running. The casts in onServiceConnected require each service to return exactly these
     * binder classes.
     */
    private fun bindService() {
        bluetoothConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                bluetoothBinder = service as BluetoothService.BluetoothBinder
            }

            override fun onServiceDisconnected(name: ComponentName) {
                bluetoothBinder = null
            }
        }
        this.bindService(
            Intent(this, BluetoothService::class.java),
            bluetoothConnection!!,
            BIND_AUTO_CREATE
        )
        deviceConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
                deviceBinder = iBinder as DeviceService.DeviceBinder
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                deviceBinder = null
            }
        }
        this.bindService(
            Intent(this, DeviceService::class.java),
            deviceConnection!!,
            BIND_AUTO_CREATE
        )
        wifiConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                wifiBinder = service as WifiService.WifiBinder
            }

            override fun onServiceDisconnected(name: ComponentName) {
                wifiBinder = null
            }
        }
        this.bindService(
            Intent(this, WifiService::class.java), wifiConnection!!,
            BIND_AUTO_CREATE
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(event: ConnectionEvent) {
        val intent = event.intent
        when (intent.action) {
            "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is WebActivity) {
                    GTipDialog(this)
                        .tipTitle(R.string.base_tip)
                        .tipMsg(R.string.print_image_position_error_tips)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick { dialog ->
                        dialog.dismiss()
                            // Confirming sets the flag and replays the stored print event, so the
                            // next toPrintBitmap call receives true; onImagePrint resets the flag
                            // afterwards.
                            keepPrintWhenOutOfPaper = true
                            printEvent?.apply {
                                onImagePrint(this)
                            }
                    }.show()
                }
            }

            "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is WebActivity) {
                    Toaster.showShort(getString(R.string.print_send_success))
                }
            }

            "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is WebActivity){
                    Toaster.showShort(getString(R.string.print_send_failed))
                }
            }

            "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS" -> {

            }

            "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is WebActivity){
                    // The extra is reduced by 10 before display. For example, an extra of 60 shows
                    // 50mm, or its inch value when inch units are on; a missing extra gives -1 -
                    // 10 = -11, which selects the message without a value.
                    val size = intent.getFloatExtra(
                        "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f
                    ) - 10
                    val value = if (App.isInchUnit()) "${with(UnitConvertUtils) { size.convertMmToInch() }}\"" else "${size.roundToInt()}mm"
                    val tipText = if (size > 0) {
                        getString(R.string.print_text_print_max_size_tips_with_value, value)
                    } else {
                        getString(R.string.print_text_print_max_size_tips_without_value)
                    }
                    GTipDialog(this).tipTitle(R.string.base_tip).tipMsg(tipText)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick { dialog ->
                        dialog.dismiss()
                        // This is the same resume path as the position-error dialog: set the flag,
                        // then replay the kept print event if there is one.
                        keepPrintWhenOutOfPaper = true
                        printEvent?.apply {
                            onImagePrint(this)
                        }
                    }.show()
                }
            }

            "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is WebActivity){
                    Toaster.showShort(getString(R.string.print_image_out_of_count))
                }
            }

            "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity is WebActivity){
                    Toaster.showShort(R.string.print_hint_set_paper_type_failed)
                }
            }

            "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {
            }

            "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity is WebActivity){
                        Toaster.showShort(getString(R.string.print_set_density_fail))
                    }
            }

            else -> {

            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(connectEvent: ConnectEvent) {
        // The device name falls back to the unconnected text when no device is kept. postValue
        // hands the value to observers on the main thread.
        KLogger.d("connectEvent:${connectEvent}")
        val mDevice = DeviceHelper.getDeviceKeep()
        if (mDevice != null) {
            homeViewModel.deviceName.postValue(mDevice.printerName)
        }else{
            homeViewModel.deviceName.postValue(getString(R.string.provider_un_connected))
        }

        // Printer status listening and the data filter both follow the connection state. All three
        // binder calls do nothing while deviceBinder is null.
        if (connectEvent.isConnect()) {
            deviceBinder?.addPrinterStatusLister()
        } else {
            deviceBinder?.stopPrinterStatusListener()
        }
        deviceBinder?.openDataFilter(connectEvent.isConnect())
        // Loading is cleared whether the connection succeeded or failed.
        homeViewModel.connectLoading.postValue(false)
    }

    /**
     * Set only by the resume buttons of the two error dialogs and reset right after the next
     * toPrintBitmap call, so it affects a single job.
     */
    private var keepPrintWhenOutOfPaper = false
    /**
     * The last print request, kept so the error dialogs and the connect callback can replay it.
     */
    private var printEvent: UniAppBase64ImagePrintEvent? = null

    /**
     * The subscription is sticky, so a request posted before this activity registers is still
     * delivered on registration. The event is stored first so that every retry path can call this
     * method again with it.
     */
    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onImagePrint(event: UniAppBase64ImagePrintEvent) {
        printEvent = event
        // Only an explicit false opens the connect screen; while the Bluetooth binder is unbound,
        // the comparison is false and the request goes straight to the print branch. After
        // connecting, the callback replays the stored event only if a device is now kept.
        if (bluetoothBinder?.connectionStatus == false) {
            ConnectManager.open(
                this,
                mutableMapOf(Pair(localClassName, localClassName)),
                2,
                requestCode = 1,
                launcherKey = launcherKey,
                callback = {
                    if (DeviceHelper.getDeviceKeep() != null) {
                        printEvent?.run { onImagePrint(this) }
                    }
                }
            )
        } else {
            if (event.event == "H5Print") {
                // Text after the last comma is taken as the Base64 payload, so a data URL header
                // before it is dropped. Data without a comma is decoded whole.
                val imageBase64 = event.data.split(",").run {
                    if (this.size > 1){
                        this.last()
                    }else{
                        event.data
                    }
                }
                // Invalid Base64 gives null here instead of throwing, and bytes that are not an
                // image give a null bitmap. Either case removes the sticky event and stops.
                val decodeByteArray = try {
                    Base64.decode(imageBase64,Base64.DEFAULT)
                } catch (e: IllegalArgumentException) {
                    null
                }
                val bitmap = decodeByteArray?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                if (bitmap == null) {
                    EventBus.getDefault().removeStickyEvent(event)
                    return
                }
                // Uses the first saved setting. Paper position is shifted to start at zero, and
                // direction becomes degrees: for example, direction 2 gives (2 - 1) * 90 = 90.
                // Width and height go from pixels to millimetres.
                val printSettingData = PrintSettingUtils.getPrintSettingData().first()
                deviceBinder?.toPrintBitmap(
                    mutableListOf(bitmap),
                    1,
                    printSettingData.printPaperPosition - 1,
                    (printSettingData.printDirection - 1) * 90,
                    printSettingData.paperType == 3,
                    UnitHelper.px2mmSecondFloat(bitmap.width),
                    UnitHelper.px2mmSecondFloat(bitmap.height),
                    keepPrintWhenOutOfPaper
                )
                keepPrintWhenOutOfPaper = false
                // The sticky event is cleared once an H5Print job is handed to the binder or its
                // image cannot be decoded.
                // Otherwise it stays in the bus and is delivered again on the next registration.
                EventBus.getDefault().removeStickyEvent(event)
            }
        }
    }
}
