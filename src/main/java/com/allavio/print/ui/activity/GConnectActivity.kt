/*
 * Hosts the printer connection screen, with Bluetooth, Wi-Fi and (in CN builds only) cloud tabs in
 * a ViewPager that drives a MagicIndicator tab strip. Each onResume binds BluetoothService,
 * WifiService and DeviceService and stores their binders in ConnectViewModel, which the observers
 * and actions share. The services report back through EventBus events such as ConnectionEvent,
 * ConnectEvent and FirmwareEvent, and the handlers turn them into loading dialogs, toasts, a
 * failure counter and help prompts. A firmware update runs from a FirmwareEvent or
 * UpdateFirmwareEvent through downloadFirmware and prepareUpdateFirmware to the DeviceBinder, and
 * progress returns as broadcast actions. onDestroy unbinds the services, notifies other flows
 * chosen by intent extras, and unregisters from EventBus.
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.Typeface
import android.os.IBinder
import android.text.TextUtils
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.utils.scope
import com.drake.statusbar.immersive
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.base.adapter.FragmentPagerAdapter
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.lxj.xpopup.XPopup
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Progress
import com.lzy.okserver.OkDownload
import com.lzy.okserver.download.DownloadTask
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.event.NfcEvent
import com.allavio.base.ui.widget.ConnectBottomView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.ui.widget.ScaleTransitionPagerTitleView
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.FormatUtils
import com.allavio.base.utils.UniTaskStackManager
import com.allavio.base.utils.VerificationUtils
import com.allavio.edit.utils.EditorPrefs
import com.allavio.event.BuriedPointUtils
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.FirmwareEvent
import com.allavio.print.event.PrinterUnSupportEvent
import com.allavio.print.event.RFIDInfoEvent
import com.allavio.print.event.ReShowEvent
import com.allavio.print.event.UpdateFirmwareEvent
import com.allavio.print.listener.FirmwareDownloadListener
import com.allavio.print.ui.fragment.BluetoothFragment
import com.allavio.print.ui.fragment.CloudFragment
import com.allavio.print.ui.fragment.WifiFragment
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.service.WifiService
import com.allavio.print.ui.state.ConnectUiState
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.ui.widget.PrintBottomTipPopup
import com.allavio.print.ui.widget.UpdateFirmwareDialog
import com.allavio.print.ui.widget.WGLDeviceListPopup
import com.allavio.print.utils.FirmwareUtils
import com.allavio.print.utils.PrinterStatusUtils
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.provider.widget.GTipDialog
import com.allavio.template.utils.FlutterUtils

import evteren.ui.activity.scan.code.ScanCodeViewModel

import hprt.com.evteren.R
import hprt.com.evteren.databinding.ActivityConnectDeviceBinding

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File

import kotlinx.coroutines.Dispatchers

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ARouter path lets other modules open this screen by string. The class also handles Flutter
 * method calls, because the supported-model page is pushed with this activity as its channel
 * handler.
 */
@Route(path = "/PrintModule/GConnectActivity")
class GConnectActivity : BaseVBActivity<ActivityConnectDeviceBinding>(R.layout.activity_connect_device) ,
    MethodChannel.MethodCallHandler {
    /**
     * Created on first use and shared by showLoading and hideLoading. Both check isShow, so
     * repeated start and stop events neither stack dialogs nor dismiss one twice.
     */
    private val mLoadingDialog: KCircleProgressDialog by lazy { KCircleProgressDialog(this) }

    /**
     * Forced-update prompt that cannot be cancelled by touch. It is built once, and
     * onFirmwareEvent sets fresh confirm and cancel listeners each time before showing it.
     */
    private val confirm by lazy {
        KConfirmDialog(this@GConnectActivity)
            .setDialogTitle(R.string.base_tip)
            .setDialogTipMsg(R.string.print_firmware_need_update).cancelable(false)
    }

    /**
     * Help sheet shown after repeated connection failures. It is created in initView and shown
     * from the showHelp observer.
     */
    private var connectBottomView: ConnectBottomView? = null

    private var nfcNotifyDialog: NotifyDialog? = null

    /**
     * Progress dialog driven by the UPDATE_FIRMWARE_* broadcast actions. updateErrorDialog is
     * shown when the URL is invalid, the download fails or the update fails.
     */
    private var updateFirmwareDialog: UpdateFirmwareDialog? = null
    private var updateErrorDialog: NotifyDialog? = null
    /**
     * Current OkDownload task for a firmware file. onDestroy removes it and its listener.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * Koin view model. This activity writes the service binders and the found device list into it
     * and observes its LiveData flags.
     */
    internal val connectViewModel: ConnectViewModel by viewModel()
    private val scanCodeVM: ScanCodeViewModel by viewModel()

    /**
     * Each binder stays null until its ServiceConnection fires, so every call through a binder
     * uses ?. and does nothing before binding.
     */
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var wifiBinder: WifiService.WifiBinder? = null
    private var deviceBinder: DeviceService.DeviceBinder? = null
    /**
     * Set after the three bindService calls. onDestroy checks it before each unbindService call.
     */
    private var haveBindService: Boolean = false

    /**
     * Connect type of the previous ConnectionEvent that had an action. The starting value of -1
     * makes the first CONNECT_DEVICE_FAIL reset the failure counter.
     */
    private var lastConnectType = -1

    private var commonNavigatorAdapter: CommonNavigatorAdapter? = null

    /**
     * The list order matches connect types: index 0 is Bluetooth and 1 is Wi-Fi. Tab indexes are
     * compared with deviceInfo.connectType to pick the start page and to place the checkmark
     * badge.
     */
    val fragments = mutableListOf<Fragment>(
        BluetoothFragment(),
        WifiFragment(),
        CloudFragment()
    )

    /**
     * The Bluetooth binder arrives asynchronously, so the auto-connect to a "mac" extra in the
     * launching intent waits until it is stored here.
     */
    private val bluetoothConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            bluetoothBinder = service as BluetoothService.BluetoothBinder
            connectViewModel.bluetoothBinder = bluetoothBinder
            connectMac(intent)
        }

        override fun onServiceDisconnected(name: ComponentName) {

        }
    }

    /**
     * wifiReady tells observers when the Wi-Fi binder can be used. It is reset to false when the
     * service disconnects.
     */
    private val wifiConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            wifiBinder = service as WifiService.WifiBinder
            connectViewModel.wifiBinder = wifiBinder
            connectViewModel.wifiReady.postValue(true)
        }

        override fun onServiceDisconnected(name: ComponentName) {
            wifiBinder = null
            connectViewModel.wifiBinder = null
            connectViewModel.wifiReady.postValue(false)
        }
    }

    /**
     * The device binder handles the printer status listener, the data filter and firmware updates.
     */
    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceBinder = service as DeviceService.DeviceBinder
            connectViewModel.deviceBinder = deviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
            connectViewModel.deviceBinder = null
        }
    }

    /**
     * Registers for EventBus and builds the dialogs, the tab pages and their title strip, the more
     * menu and the debug-only shortcuts. It reads App.deviceInfo for the starting tab.
     */
    override fun initView() {
        // 当从UniApp中调用
        UniTaskStackManager.extractUniAppContext(intent)
        immersive(Color.WHITE, true)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // These titles run parallel to fragments and must keep the same length and order, because
        // both lists are trimmed together below and indexed by tab position.
        val titles = mutableListOf(
            getString(R.string.print_bluetooth_device),
            getString(R.string.print_wifi_device),
            getString(R.string.print_cloud_print),
        )
        updateFirmwareDialog = UpdateFirmwareDialog(this@GConnectActivity)
        nfcNotifyDialog = NotifyDialog(this@GConnectActivity)
            .setNotifyTitle(R.string.base_tip)


        updateErrorDialog = NotifyDialog(this@GConnectActivity)
            .setNotifyTitle(R.string.base_tip)
            .setContent(R.string.print_text_update_firmware_failed_tips)


        // "Keep searching" posts refreshBluetooth and closes the sheet. "More help" asks
        // scanCodeVM for help content, which is delivered through the uiState observer in
        // startObserve.
        connectBottomView = ConnectBottomView(this@GConnectActivity)
            .setOnConnectListener(object : ConnectBottomView.OnConnectListener {
                override fun onKeepSearch(dialog: ConnectBottomView) {
                    connectViewModel.refreshBluetooth.postValue(true)
                    dialog.dismiss()
                }

                override fun onMoreHelp(dialog: ConnectBottomView) {
                    scanCodeVM.getConnectHelp()
                }
            })

        // Outside CN the last entry of both lists (the cloud tab) is dropped, which leaves two
        // tabs.
        if (App.isCn().not()) {
            fragments.removeAt(fragments.lastIndex)
            titles.removeAt(titles.lastIndex)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigatorAdapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return fragments.size
            }

            // Each tab is a scaling title view wrapped in a BadgePagerTitleView, so a checkmark
            // can mark the tab of the current connection type.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // The tabs share the screen width minus two normal_25dp margins. For example, with
                // a 1080 px screen, 100 px of margins and three tabs, each tab is (1080 - 100) / 3
                // = 326.67 px, truncated to 326.
                val contentWidth =
                    context.resources.getDimension(R.dimen.normal_25dp) * 2
                simplePagerTitleView.width =
                    ((ScreenUtils.getScreenWidth() - contentWidth) / fragments.size).toInt()
                simplePagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.BaseColorNewDefault)
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.BaseColorNew)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.typeface = Typeface.DEFAULT
                // The dimension resource resolves to pixels while textSize takes sp, so the value
                // is converted with px2sp.
                simplePagerTitleView.textSize = FormatUtils.px2sp(
                    context,
                    context.resources.getDimension(R.dimen.normal_34sp)
                ).toFloat()
                // Tapping a title moves the ViewPager. The page change listener then restyles the
                // titles.
                simplePagerTitleView.clickWithTrigger {
                    mBinding.printVpConnection.currentItem = index
                }
                badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                // Only the tab whose index equals the current connectType gets the green check,
                // and all other tabs have their badge cleared. The App.deviceInfo observer calls
                // notifyDataSetChanged so the badge follows device changes.
                val deviceInfo = App.deviceInfo.value
                if (deviceInfo != null && index == deviceInfo.connectType) {
                    val imageView = ImageView(context)
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.base_svg_select_green
                        )
                    )
                    badgePagerTitleView.badgeView = imageView
                    // Resizes the badge to a normal_24dp square through the layout params it
                    // received when set as badgeView.
                    val badgeContext: Context = badgePagerTitleView.badgeView.context
                    val badgeLayoutParams = badgePagerTitleView.badgeView.layoutParams
                    badgeLayoutParams.width =
                        badgeContext.resources.getDimensionPixelSize(R.dimen.normal_24dp)
                    badgeLayoutParams.height =
                        badgeContext.resources.getDimensionPixelSize(R.dimen.normal_24dp)
                    badgePagerTitleView.badgeView.layoutParams = badgeLayoutParams
                } else {
                    badgePagerTitleView.badgeView = null
                }
                // Keeps the checkmark visible when its tab is selected. It is pinned to the title
                // content's top-right corner with no offset.
                badgePagerTitleView.isAutoCancelBadge = false
                badgePagerTitleView.xBadgeRule =
                    BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0)
                badgePagerTitleView.yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
                return badgePagerTitleView
            }

            // Line indicator as wide as the title text. It accelerates out of the old tab and
            // decelerates into the new one.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.setColors(ContextCompat.getColor(context, R.color.BaseColorNew))
                indicator.lineHeight = context.resources.getDimension(R.dimen.normal_5dp)
                indicator.startInterpolator = AccelerateInterpolator()
                indicator.endInterpolator = DecelerateInterpolator(2.0f)
                return indicator
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        this.mBinding.let {
            it.ivBack.clickWithTrigger {
                this@GConnectActivity.finish()
            }
            // A limit of 3 covers every page, so switching tabs never destroys a fragment.
            it.printVpConnection.offscreenPageLimit = 3
            it.printVpConnection.adapter = FragmentPagerAdapter(
                this@GConnectActivity,
                fragments,
                titles
            )
            it.printVpConnection.currentItem = App.deviceInfo.value?.connectType ?: 0
            it.printVpConnection.pageMargin =
                it.printVpConnection.resources.getDimensionPixelSize(R.dimen.normal_20dp)
            // The indicator is fed by hand from this listener, so each scroll and state callback
            // has to be forwarded to it.
            it.printVpConnection.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    it.printIndicatorConnectionMethod.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // The selected title becomes bold at normal_36sp and the others normal at
                // normal_30sp. The new position is then posted as deviceType so the view model
                // knows the active connection tab.
                override fun onPageSelected(position: Int) {
                    it.printIndicatorConnectionMethod.onPageSelected(position)
                    fragments.size.let { size ->
                        for (index in 0 until size) {
                            val titleView =
                                (commonNavigator.getPagerTitleView(index) as? BadgePagerTitleView)?.innerPagerTitleView
                            if (titleView is SimplePagerTitleView) {
                                if (index == position) {
                                    titleView.typeface = Typeface.DEFAULT_BOLD
                                    titleView.textSize =
                                        FormatUtils.px2sp(
                                            this@GConnectActivity,
                                            it.printVpConnection.resources.getDimension(R.dimen.normal_36sp)
                                        )
                                            .toFloat()
                                } else {
                                    titleView.typeface = Typeface.DEFAULT
                                    titleView.textSize =
                                        FormatUtils.px2sp(
                                            this@GConnectActivity,
                                            it.printVpConnection.resources.getDimension(R.dimen.normal_30sp)
                                        )
                                            .toFloat()
                                }
                            }
                        }
                        connectViewModel.deviceType.postValue(position)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    it.printIndicatorConnectionMethod.onPageScrollStateChanged(state)
                }
            })
            it.printIndicatorConnectionMethod.navigator = commonNavigator
            it.printIndicatorConnectionMethod.onPageSelected(App.deviceInfo.value?.connectType ?: 0)
            // The divider view is visible only in CN builds.
            it.view6.isVisible = App.isCn()

            // The menu is rebuilt on each tap. NFC appears only when hindNfc is explicitly false,
            // so a null value also hides it. The last entry is added only in debug builds.
            it.ivMore.clickWithTrigger {
                val list = ArrayList<String>()
                val check = getString(R.string.base_check_support_model)
                if (connectViewModel.hindNfc.value == false) {
                    list.add("NFC")
                }
                list.add(check)
                if (AppUtils.isAppDebug()) {
                    list.add("扫码枪列表")
                }
                XPopup.Builder(this@GConnectActivity)
                    .atView(mBinding.ivMore)
                    .offsetX(ConvertUtils.dp2px(60f))
                    .hasShadowBg(false)
                    .isLightStatusBar(true)
                    .asAttachList(
                        list.toTypedArray(),
                        null
                    ) { _, text ->
                        when (text) {
                            "NFC" -> {
                                connectViewModel.showNfcTip.postValue(true)
                            }

                            "USB" -> {
                                Toaster.showShort("暂不支持")
                            }

                            check -> {
                                // Selecting "check supported models" opens the Flutter
                                // /deviceModel page on the shared engine, with this activity added
                                // as channel handler so that page's calls reach onMethodCall.
                                val build = when (connectViewModel.deviceType.value) {
                                    2 -> {
                                        4
                                    }

                                    else -> {
                                        connectViewModel.deviceType.value?.plus(1)
                                    }
                                }
                                FlutterRouterManager(
                                    "/deviceModel",
                                    "evteren_engine_share",
                                    ActivityUtils.getTopActivity()
                                ).addChannel(this@GConnectActivity).push()
                            }

                            "扫码枪列表" -> {
                                // Opens the scan-gun list route. This entry exists only in debug
                                // builds.
                                ARouter.getInstance()
                                    .build("/PrintModule/ScanGunListActivity")
                                    .navigation()
                            }
                        }
                    }
                    .show()
            }

            // Debug builds only: tapping the title opens the device list popup.
            if (AppUtils.isAppDebug()){
                it.centerTitle.clickWithTrigger {
                    WGLDeviceListPopup(this).showDialog()
                }
            }
        }
    }

    /**
     * 观察者
     */
    override fun startObserve() {
        // Shows the help sheet only when it is not already showing, and records in EditorPrefs
        // that connection help was shown.
        connectViewModel.showHelp.observe(this) {
            if (it && connectBottomView?.isShow() == false) {
                connectBottomView?.showDialog()

                EditorPrefs.saveConnectHelpState(true)
            }
        }
        // These two flags ask scanCodeVM for general or Wi-Fi help. Its answer comes back through
        // uiState below.
        connectViewModel.showHelpUrl.observe(this) {
            if (it) {
                scanCodeVM.getConnectHelp()
            }
        }
        connectViewModel.showWifiUrl.observe(this) {
            if (it) {
                scanCodeVM.getConnectWifiHelp()
            }
        }
        // The NFC prompt text depends on the adapter: "hold near the tag" when NFC is on, and
        // "enable NFC" when it is off. onNfcEventReview dismisses this dialog when a tag is read.
        connectViewModel.showNfcTip.observe(this) {
            if (it) {
                if (nfcAdapter?.isEnabled == true) {
                    nfcNotifyDialog?.setContent(R.string.print_please_close_to_nfc_tag)
                        ?.showDialog()
                } else {
                    nfcNotifyDialog?.setContent(R.string.print_require_open_nfc)
                        ?.showDialog()
                }
            }
        }
        // Sticky observation delivers a state posted before this screen subscribed. The first
        // banner is dispatched with the user id or an empty string, and clean() then stops the
        // same state from being dispatched again.
        scanCodeVM.uiState.observeSticky(this) {
            if (!it.banners.isNullOrEmpty()) {

                BannerDispatchHelper.dispatch(
                    App.userEntity.value?.userId ?: "",
                    it.banners[0],
                    it.bannerName ?: ""
                )
            }
            scanCodeVM.uiState.clean()
        }

        connectViewModel.hindNfc.observeSticky(this) {

        }

        // When the device changes, the tab titles are rebuilt so the checkmark moves, and the
        // Bluetooth device list is reloaded.
        App.deviceInfo.observeSticky(this) {
            commonNavigatorAdapter?.notifyDataSetChanged()
            connectViewModel.getBluetoothDeviceList()
        }
    }

    /**
     * Rebinds the services on every resume and marks is_connect_activity in SPUtils, which
     * onDestroy clears. For MT-series devices the extra device info is refreshed on the IO
     * dispatcher.
     */
    override fun onResume() {
        super.onResume()
        bindConnectService()
        // With no NFC adapter, the NFC entry is hidden from the more menu.
        if (nfcAdapter == null) {
            connectViewModel.hindNfc.postValue(true)
        }
        SPUtils.getInstance().put("is_connect_activity", true)
        scope(Dispatchers.IO) {
            val deviceInfo = App.deviceInfo.value
            if (deviceInfo != null && deviceInfo.isMTSeries) {
                App.updateMtSeriesInfo(deviceInfo)
            }
        }
    }

    /**
     * 连接MAC地址
     */
    private fun connectMac(intent: Intent) {
        // Skips when the loading dialog is showing, which here means a connect or disconnect is in
        // progress. It connects to the "mac" extra only when no device is known, the address
        // differs, or the current link is not Bluetooth. Example: the current device has the same
        // address with connectType 1, so it connects again over Bluetooth.
        if (!mLoadingDialog.isShow) {
            val extras = intent.extras
            if (extras != null) {
                val address = extras.getString("mac", "")
                if (!TextUtils.isEmpty(address)) {
                    val newDeviceInfo = DeviceInfo(0)
                    newDeviceInfo.address = address
                    val deviceInfo = App.deviceInfo.value
                    if (deviceInfo == null || deviceInfo.address != address || deviceInfo.connectType != 0) {
                        bluetoothBinder?.toConnectAnotherDevice(newDeviceInfo)
                    }
                }
            }
        }
    }

    /**
     * 绑定服务
     */
    private fun bindConnectService() {
        // BIND_AUTO_CREATE starts each service if it is not running. The intents use the
        // application context from the base AppUtils, not this activity.
        bindService(
            Intent(com.allavio.base.utils.AppUtils.getContext(), BluetoothService::class.java),
            bluetoothConnection,
            Context.BIND_AUTO_CREATE
        )
        bindService(
            Intent(com.allavio.base.utils.AppUtils.getContext(), WifiService::class.java),
            wifiConnection,
            Context.BIND_AUTO_CREATE
        )
        bindService(
            Intent(com.allavio.base.utils.AppUtils.getContext(), DeviceService::class.java),
            deviceConnection,
            Context.BIND_AUTO_CREATE
        )
        haveBindService = true
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNfcEventReview(event: NfcEvent) {
        val mac = event.mac
        if (!TextUtils.isEmpty(mac)) {
            val newDeviceInfo = DeviceInfo(0)
            newDeviceInfo.address = mac
            if (nfcNotifyDialog != null && nfcNotifyDialog!!.isShow) {
                nfcNotifyDialog?.dismiss()
                showTip(R.string.base_connecting)
            }
            // The analytics call is made only when the new DeviceInfo's name is non-null.
            val model = newDeviceInfo.name
            if (model != null) {
                BuriedPointUtils.connectNfc(model)
            }
            val deviceInfo = App.deviceInfo.value
            if (deviceInfo != null) {
                if ((deviceInfo.connectType == 0) && (deviceInfo.address == mac)) {
                    ToastUtils.showShort(R.string.print_has_connected)
                } else {
                    bluetoothBinder?.toConnectAnotherDevice(newDeviceInfo)
                }
            } else {
                bluetoothBinder?.toConnectAnotherDevice(newDeviceInfo)
            }
        } else {
            showTip(R.string.print_can_not_read_printer_info)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceive(event: ConnectionEvent) {
        //接收服务的广播
        val intent = event.intent
        // Events without an action return here, before the UI state post and before
        // lastConnectType is updated.
        val action = intent.action ?: return

        connectViewModel.uiState.postValue(
            ConnectUiState(
                connectEvent = event
            )
        )
        when (action) {
            "com.allavio.print.ui.service.DISCOVERY_FINISH" -> {
            }

            "com.allavio.print.ui.service.FOUND_DEVICE" -> {
                val device: DeviceInfo? =
                    intent.getParcelableExtra("com.allavio.print.ui.service.FOUND_DEVICE")
                // Drops a found device already in the list (by DeviceInfo equality) or equal to
                // DeviceHelper's kept device.
                if (device?.let { connectViewModel.deviceList.value!!.contains(it) } == true) {
                    return
                }
                val deviceKeep = DeviceHelper.getDeviceKeep()
                if (deviceKeep != null && deviceKeep == device) {
                    return
                }
                device?.let {
                    // The list is copied and then assigned with value=, not postValue. The handler
                    // runs on the main thread, so the next FOUND_DEVICE check on the list already
                    // sees this device.
                    val newListData = connectViewModel.deviceList.value?.toMutableList()

                    newListData?.add(it)
                    connectViewModel.updateDevice.postValue(it)
                    connectViewModel.deviceList.value = newListData
                }
            }
            "com.allavio.print.ui.service.LOST_DEVICE" -> {
                hideLoading()
            }

            "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS" -> {
                hideLoading()
                // A successful connect clears the disConnectSelf flag in SPUtils.
                SPUtils.getInstance().put("disConnectSelf", false)
            }

            "com.allavio.print.ui.service.MSG_DEVICE_DISCONNECTING" -> {
                showLoading()
            }

            "com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS" -> {
                hideLoading()
                // The extra selects the tip: 0 gives the Bluetooth message, 1 the Wi-Fi message,
                // and anything else, including the missing-extra default of -1, a generic
                // disconnect message.
                val type =
                    intent.getIntExtra("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS", -1)
                when (type) {
                    0 -> {
                        showTip(R.string.print_hint_bluetooth_device_disconnect)
                    }

                    1 -> {
                        showTip(R.string.print_hint_wifi_device_disconnect)
                    }

                    else -> {
                        showTip(R.string.print_disconnect)
                    }
                }
            }

            "com.allavio.print.ui.service.DISCONNECT_DEVICE_FAIL" -> {
                hideLoading()
                showTip(R.string.print_disconnect_fail)
            }

            "com.allavio.print.ui.service.CONNECT_DEVICE_FAIL" -> {
                hideLoading()
                // The counter restarts when the failing type differs from the previous event's
                // type. Example: Bluetooth fails twice in a row, so the counts are 1 (toast) and
                // then 2 (help sheet). A Wi-Fi event between them would reset the count to 0
                // first.
                if (event.connectType != lastConnectType) {
                    connectViewModel.connectCount.value = 0
                }
                connectViewModel.connectCount.value = connectViewModel.connectCount.value!! + 1
                if (connectViewModel.connectCount.value!! >= 2) {
                    connectViewModel.showHelp.postValue(true)
                } else {
                    showTip(R.string.print_connect_fail)
                }
            }

            "com.allavio.print.ui.service.START_CONNECT_DEVICE" -> {
                showLoading()
            }

            "com.allavio.print.ui.service.MSG_PAPER_LEARN_SUCCESS" -> {
                showTip(R.string.print_paper_learn_send_success)
                hideLoading()
            }

            "com.allavio.print.ui.service.MSG_SEND_PAPER_LEARN" -> {
                showLoading()
            }

            "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL" -> {
                // Paper-learn failure shows the service's own message in a new warning dialog each
                // time.
                NotifyDialog(this)
                    .setNotifyTitle(R.string.base_warning)
                    .setContent(intent.getStringExtra("com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"))
                    .showDialog()
                hideLoading()
            }

            "com.allavio.print.ui.service.UPDATE_FIRMWARE_PROGRESS" -> {
                // The update dialog opens on the first progress value, labelled with the device's
                // newFirmwareVersion when one is set. Later progress events update the dialog in
                // place.
                val progress =
                    intent.getFloatExtra("com.allavio.print.ui.service.UPDATE_FIRMWARE_PROGRESS", 0f)
                updateFirmwareDialog?.setProgress(progress)
                App.deviceInfo.value?.newFirmwareVersion?.let {
                    updateFirmwareDialog?.setVersionName(it)
                }
                if (updateFirmwareDialog?.isShow != true) {
                    updateFirmwareDialog?.showDialog()
                }
                hideLoading()
            }

            "com.allavio.print.ui.service.UPDATE_FIRMWARE_SUCCESS" -> {
                if (updateFirmwareDialog?.isShow == true) {
                    updateFirmwareDialog?.dismiss()
                }
                showTip(R.string.print_firmware_update_success)
            }

            "com.allavio.print.ui.service.UPDATE_FIRMWARE_FAIL" -> {
                // On failure the progress dialog closes and the separate error dialog opens.
                hideLoading()
                showTip(R.string.print_firmware_update_fail)
                updateFirmwareDialog?.dismiss()
                updateErrorDialog?.showDialog()
            }

            "com.allavio.print.ui.service.START_DISCOVERY_DEVICE" -> {
            }
        }
        // Recorded after every action, not only failures. Any event of another type in between
        // therefore resets the failure counter on the next CONNECT_DEVICE_FAIL.
        lastConnectType = event.connectType
    }

    fun hideLoading() {
        if (mLoadingDialog.isShow) {
            mLoadingDialog.dismiss()
        }
    }

    fun showLoading() {
        if (!mLoadingDialog.isShow) {
            mLoadingDialog.showLoading()
        }
    }

    /**
     * Tips are muted once connectCount is 2 or more, which is the point where the help sheet takes
     * over from toasts.
     */
    fun showTip(msg: Int) {
        if (connectViewModel.connectCount.value!! < 2) {
            Toaster.showShort(msg)
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEventReceive(event: UpdateFirmwareEvent) {
        val url = event.url
        if (url != null && "" != url) {
            downloadFirmware(url)
            return
        }
        event.file?.let {
            prepareUpdateFirmware(it)
        }
    }

    @Suppress("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRFIDUidEvent(eventRFIDInfoEvent: RFIDInfoEvent) {
        val currentActivity = ActivityUtils.getTopActivity()
        if (currentActivity is GConnectActivity) {
            if (TextUtils.isEmpty(eventRFIDInfoEvent.model)) {
                EventBus.getDefault().removeStickyEvent(eventRFIDInfoEvent)
                if (App.disableConsumablePrintingLimit().not()) {
                    PrinterStatusUtils.showNoUidDialog(
                        this, getString(R.string.base_check_consumables_no_uid),
                        getString(R.string.base_no_offical_consumables_tip)
                    )
                }
            } else {
                eventRFIDInfoEvent.model?.let { SPUtils.getInstance().put("rfid_model", it) }
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrinterUnSupportEvent(event: PrinterUnSupportEvent) {
        hideLoading()
        var tip =
            getString(R.string.print_errtip_unkown) + "," + getString(R.string.print_need_restart_tip)
        when (event.errType) {
            -5 -> {
                tip =
                    getString(R.string.print_connect_failed_software_un_support_printer)
            }

            -4 -> {
                tip = getString(R.string.print_read_data_error) + "," +
                        getString(R.string.print_need_restart_tip)
            }

            -3 -> {
                tip = getString(R.string.print_read_time_out) + "," +
                        getString(R.string.print_need_restart_tip)
            }

            -2 -> {
                tip = getString(R.string.print_value_error)
            }

            -1 -> {
                tip = getString(R.string.print_connect_time_out) + "," +
                        getString(R.string.print_need_restart_tip)
                if (connectViewModel.connectCount.value!! >= 1) {
                    return
                }
            }

            else -> {}
        }
        GTipDialog(this)
            .tipTitle(R.string.base_tip)
            .tipMsg(tip)
            .hideCancel()
            .confirmText(R.string.base_confirm).confirmClick {
                it.dismiss()
            }.show()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirmwareEvent(firmwareEvent: FirmwareEvent) {
        DeviceHelper.getDeviceKeep()?.let { deviceInfo ->
            val firmwareInfo = firmwareEvent.firmwareInfo
            val currentFirmware = deviceInfo.firmwareVersion
            if (firmwareInfo != null && firmwareInfo.isForceUpdate &&
                firmwareInfo.address?.let { VerificationUtils.isUrl(it) } == true && FirmwareUtils.compareFirmware(
                    currentFirmware,
                    firmwareInfo.name
                )
            ) {
                if (!confirm.isShow) {
                    confirm.setOnConfirmListener {
                        downloadFirmware(firmwareInfo.address!!)
                    }.setOnCancelListener {
                        if (deviceInfo.connectType == 0 && bluetoothBinder != null) {
                            bluetoothBinder?.toDisConnectDevice()
                        } else {
                            wifiBinder?.toDisConnectDevice()
                        }
                    }.showDialog()
                }
            } else if (intent.getStringExtra("com.allavio.print.ui.activity.PrintActivity") != null ||
                intent.getStringExtra("WebActivity") != null ||
                intent.getStringExtra("com.allavio.print.ui.activity.PDFPrintActivity") != null ||
                intent.getStringExtra("FastPrintActivity") != null ||
                intent.getStringExtra("ImagePrintActivity") != null ||
                intent.getStringExtra("ScanCodeResultActivity") != null ||
                intent.getStringExtra("tagRfid") != null ||
                intent.getStringExtra("tagRfid") != null ||
                intent.getStringExtra("/UserModule/ProductTemplateActivity") != null ||
                intent.getStringExtra("/UserModule/NativeProductTemplateActivity") != null
            ) {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectEvent(event: ConnectEvent) {
        if (event.isConnect) {
            deviceBinder?.addPrinterStatusLister()
        } else {
            deviceBinder?.stopPrinterStatusListener()
            if (event.connectType == 0) {
                connectViewModel.getBluetoothDeviceList()
            } else if (event.connectType == 1) {
                connectViewModel.getWifiDeviceList()
            }
        }
        deviceBinder?.openDataFilter(event.isConnect)
    }

    /**
     * An existing OkDownload task for the same URL is reused. A new task saves into the firmware
     * folder under the URL's MD5, so one URL always maps to one file name. The listener hides
     * loading and hands the file to prepareUpdateFirmware, or shows the error dialog.
     */
    private fun downloadFirmware(url: String) {
        if (!VerificationUtils.isUrl(url)) {
            updateErrorDialog?.showDialog()
            return
        }
        showLoading()
        downloadTask = OkDownload.getInstance().getTask(url)
        if (downloadTask == null) {
            downloadTask = OkDownload
                .request(url, OkGo.get(url))
                .folder(com.allavio.base.utils.AppUtils.getRootFilesDir("firmware").absolutePath)
                .fileName(EncryptionUtils.getMD5(url))
                .save()
                .register(object : FirmwareDownloadListener() {
                    override fun onFinish(file: File, progress: Progress) {
                        super.onFinish(file, progress)
                        hideLoading()
                        prepareUpdateFirmware(file)
                    }

                    override fun onError(progress: Progress) {
                        super.onError(progress)
                        hideLoading()
                        updateErrorDialog?.showDialog()
                    }
                })
        }
        downloadTask?.start()
    }

    /**
     * Does nothing until DeviceService is bound. Progress and the result come back as
     * UPDATE_FIRMWARE_* broadcasts.
     */
    fun prepareUpdateFirmware(dfuFile: File) {
        deviceBinder?.toUpdateFirmware(dfuFile)
    }

    /** 销毁调用 */
    override fun onDestroy() {

        // 判断是否是从废料拉起的连接
        if (intent.getStringExtra("waste-connect") != null) {
            App.changeDeviceStatus()
        }

        //判断是否是UNI连接
        if (intent.getStringExtra("uni-connect") != null) {
            App.changeDeviceStatus()
        }
        //判断是否是UNI批量打印进入
        if (intent.getStringExtra("uni-batch-print") != null) {
            DeviceHelper.getDeviceKeep()?.let {
                App.reLaunchUniApp("uni-batch-print")
            }
        }

        // 解除服务的绑定
        if (haveBindService) {
            // Each connection is unbound only if bindConnectService ran.
            unbindService(bluetoothConnection)
        }
        if (haveBindService) {
            unbindService(wifiConnection)
        }
        if (haveBindService) {
            unbindService(deviceConnection)
        }
        // Removes the download task and unregisters its listener tag.
        downloadTask?.remove()
        downloadTask?.unRegister("FirmwareDownloadListener")
        SPUtils.getInstance().put("is_connect_activity", false)
        // Hides any open bottom tip popups and posts ReShowEvent so subscribers can react.
        // EventBus is unregistered before super.onDestroy so no handler runs on the destroyed
        // screen.
        if (!PrintBottomTipPopup.isEmpty()) {
            PrintBottomTipPopup.hideAll()
            EventBus.getDefault().post(ReShowEvent())
        }

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun initData() {
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // FlutterUtils resolves the router function from the call. Only OPEN_WEB_VIEW is acted on:
        // it opens the web route with the url and title arguments. Every other function is ignored
        // here.
        FlutterUtils.handleFlutterRouterFunction(call, result) { function, _ ->
            when (function) {
                FlutterRouterFunctionEnum.OPEN_WEB_VIEW -> {
                    val url = call.argument<String>("url")
                    val name = call.argument<String>("title")
                    ARouter.getInstance().build(
                        "/WebModule/webActivity"
                    ).withString("url", url)
                        .withString("url_name", name).navigation()
                }

                else -> {

                }
            }
        }
    }
}
