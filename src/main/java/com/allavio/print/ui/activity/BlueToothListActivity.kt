/*
 * Searches for nearby Bluetooth printers through a bound BluetoothService, lists them nearest
 * first, and connects to the one the user taps. initData binds the service. onServiceConnected
 * then hands the binder to ConnectViewModel and runs the refresh that was queued in
 * pendingRefreshCallback, or starts a first search. A refresh checks runtime permissions for the
 * device and target SDK, then checks that location is on before telling the binder to start
 * discovery. Found devices and connection progress arrive as ConnectionEvent objects, through
 * EventBus or the ViewModel, and drive the list, the loading dialog and isConnecting. A successful
 * connection finishes the activity, and may first open ConnectManager. isInit gates adding rows,
 * animations and bind retries; onDestroy stops discovery, unbinds and unregisters.
 */
package com.allavio.print.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.content.Intent
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.statusbar.immersive
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.print.data.bean.BlueDeviceInfo
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.utils.ConnectManager
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.UserInfo
import com.allavio.provider.utils.BannerDispatchHelper
import com.allavio.template.utils.FlutterUtils
import com.qmuiteam.qmui.span.QMUITouchableSpan
import evteren.ui.activity.scan.code.ScanCodeViewModel
import evteren.ui.ext.toIntlFloat
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogBluetoothListBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * 蓝牙连接活动
 * 负责蓝牙设备：搜索、展示列表、连接
 *
 */
@Route(path = "/PrintModule/BlueToothListActivity")
class BlueToothListActivity : BaseVBActivity<DialogBluetoothListBinding>(R.layout.dialog_bluetooth_list),
    MethodChannel.MethodCallHandler {

    /**
     * GPS_REQUEST_CODE is matched again in onActivityResult to recognise the return from location
     * settings. SERVICE_BIND_RETRY_DELAY is the pause, in milliseconds, before each delayed bind
     * retry.
     */
    companion object {
        private const val GPS_REQUEST_CODE = 0
        private const val SERVICE_BIND_RETRY_DELAY = 1000L
    }

    // ViewModels - 懒加载
    private val connectViewModel: ConnectViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Obtained through Koin's getViewModel on first access. Besides LiveData, it carries a
        // bluetoothBinder reference that the service connection keeps in step with the field
        // below, and most discovery and connect calls go through that reference.
        getViewModel()
    }
    private val scanCodeVM: ScanCodeViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel()
    }

    // 服务绑定相关
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onDestroy; while it
     * is false, refresh requests are queued instead of run.
     */
    private var isServiceBound = false
    /**
     * Set only when bindService returned true, so onDestroy calls unbindService only for a
     * connection that was actually requested.
     */
    private var isBindRequested = false
    /**
     * Set at the end of the setup in initData and cleared first thing in onDestroy; addDevice, the
     * animations, bind retries and the rebind in onResume do nothing while it is false.
     */
    private var isInit = false
    /**
     * Blocks a second connect request while one is pending. It is cleared on the success, failure
     * and disconnect-failure events, on back, on destroy and when a connect call throws.
     */
    private var isConnecting = false
    /**
     * Counts delayed rebinds against maxServiceBindRetries; with a limit of 3, the counts 0, 1 and
     * 2 each schedule a retry, and the call made at count 3 shows the failure toast instead.
     * onServiceConnected resets it to 0.
     */
    private var serviceBindRetryCount = 0
    private val maxServiceBindRetries = 3
    
    // 列表适配器
    private lateinit var adapter: BindingAdapter
    
    // 设备点击监听器
    private var listener: OnDeviceClickListener? = null
    
    // 对话框
    private val loadingDialog by lazy { KCircleProgressDialog(this) }
    /**
     * One instance is shared by the GPS prompt, the switch-device prompt and the app-settings
     * prompt; each caller sets the title, message and listeners it needs just before showDialog.
     */
    private var kConfirmDialog: KConfirmDialog? = null
    
    // 延迟任务处理
    private var pendingRefreshCallback: (() -> Unit)? = null
    
    // 是否需要在连接成功后进入连接页面
    private var connectedNeedEnterGConnectActivity = false

    /**
     * 蓝牙服务连接监听器，意外断开时重试绑定
     */
    private val bluetoothConnection = object : ServiceConnection {
        // The cast to BluetoothService.BluetoothBinder means the service must return that binder
        // type. The binder is published to the ViewModel as well, because doRefresh and
        // handleDeviceConnect read it from there.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            LogUtils.d("BluetoothService connected successfully")
            bluetoothBinder = service as BluetoothService.BluetoothBinder
            connectViewModel.bluetoothBinder = bluetoothBinder
            isServiceBound = true
            // Resetting here gives a later unexpected disconnect the full three retries again.
            serviceBindRetryCount = 0 // 重置重试计数
            
            // 执行待处理的刷新请求
            pendingRefreshCallback?.let { callback ->
                LogUtils.d("Executing pending refresh callback")
                // The service is bound at this point, so refreshDeviceList runs the search instead
                // of queuing again; the callback is cleared afterwards so that it runs only once.
                refreshDeviceList(callback)
                pendingRefreshCallback = null
            } ?: run {
                // 如果没有待处理的回调，开始初始搜索
                refreshDeviceList {
                    LogUtils.d("Initial device search completed after service connected")
                }
            }
        }

        // The framework calls this when the bound service is lost unexpectedly; both binder
        // references are cleared so that no call goes to a dead binder.
        override fun onServiceDisconnected(name: ComponentName) {
            LogUtils.w("BluetoothService disconnected unexpectedly")
            bluetoothBinder = null
            connectViewModel.bluetoothBinder = null
            isServiceBound = false
            
            // 只有在Activity还在有效状态下才尝试重连
            if (isInit && !isFinishing) {
                retryBindService()
            }
        }
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // A missing or empty enterFrom extra sets connectedNeedEnterGConnectActivity to true. On
        // CONNECT_DEVICE_SUCCESS, that flag makes the activity call ConnectManager.open before
        // finishing; any non-empty value makes it only finish.
        val enterFrom = intent.getStringExtra("enterFrom")
        connectedNeedEnterGConnectActivity = enterFrom.isNullOrEmpty()
        
        // 设置状态栏
        immersive(Color.WHITE, true)
        
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        
        // 初始化确认对话框
        kConfirmDialog = KConfirmDialog(this)
        
        // 初始化RecyclerView
        mBinding.rvBluetoothList
            .grid(1)
            .divider {
                setDrawable(R.drawable.divider_grid, false)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }
            .setup {
                // Each row is a BlueDeviceInfo wrapping a DeviceInfo; a tap on R.id.item passes
                // the wrapped DeviceInfo to handleDeviceConnect, which applies the busy,
                // same-device and switch-device rules.
                addType<BlueDeviceInfo>(R.layout.item_bluetooth_list)
                onClick(R.id.item) {
                    val deviceInfo = getModel<BlueDeviceInfo>()
                    handleDeviceConnect(deviceInfo.deviceInfo)
                }
            }.let { this.adapter = it }
        
        // 设置刷新按钮点击监听
        mBinding.ivBluetoothRefresh.clickWithTrigger {
            LogUtils.d("Manual refresh button clicked")
            // A manual refresh restarts the spin, resets the counter text to 0 and empties the
            // list, so every device reported by the new scan is added again as a new row.
            mBinding.ivBluetoothRefresh.startAnimation(AnimationUtils.loadAnimation(this, R.anim.printer_anim_refresh))
            mBinding.tvConnectFoundDevice.text = getString(R.string.base_connect_device_found2, "0")
            adapter.models = arrayListOf()
            refreshDeviceList { LogUtils.d("Manual refresh completed") }
        }
        
        // 设置返回按钮点击监听
        mBinding.ivBack.clickWithTrigger {
            LogUtils.d("Back button clicked")
            handleBackAction()
        }
        
        // 设置帮助按钮监听
        mBinding.ivConnectHelp.clickWithTrigger {
            LogUtils.d("Help button clicked")
            showHelpDialog()
        }
        
        // 设置更多设备点击监听
        mBinding.tvMore.clickWithTrigger {
            LogUtils.d("More devices button clicked")
            showMoreDeviceModels()
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Runs after initView, so the adapter and the confirm dialog already exist here.
        LogUtils.d("Initializing BlueToothListActivity")
        
        // 绑定蓝牙服务
        bindBluetoothService()
        
        // 清空现有列表
        adapter.models = arrayListOf()
        // The counter shows 0 until addDevice rewrites it through updateFoundDeviceCount.
        mBinding.tvConnectFoundDevice.text = getString(R.string.base_connect_device_found2, "0")
        
        // 标记初始化完成
        isInit = true
        
        // 检查服务是否已绑定，如果已绑定则立即开始搜索
        val initialCallback = { LogUtils.d("Initial device search completed") }
        // The callback is queued before the bound check. onServiceConnected is delivered later on
        // the main thread, so the service is normally not bound yet, and the queued callback is
        // picked up there. When the service is already bound, the search runs now and the queue is
        // cleared.
        pendingRefreshCallback = initialCallback
        
        if (isServiceBound && bluetoothBinder != null) {
            refreshDeviceList(initialCallback)
            pendingRefreshCallback = null
        }
        
        // 设置设备点击监听器
        setOnDeviceClickListener(object : OnDeviceClickListener {
            // The listener is kept in the listener field; among the calls shown, only onDestroy
            // uses it, through onCancelClick.
            override fun onConnectClick(deviceInfo: DeviceInfo) {
                handleDeviceConnect(deviceInfo)
            }

            override fun onHelpClick() {
                showHelpDialog()
            }

            override fun onRefreshClick() {
                refreshDeviceList { LogUtils.d("Refresh click completed") }
            }

            // onDestroy reaches this through listener, so it stops discovery with its own tag
            // before calling finish.
            override fun onCancelClick() {
                connectViewModel.bluetoothBinder?.changeDiscoveryState(false, "BlueToothListActivity_Cancel")
                finish()
            }

            override fun onMoreClick() {
                showMoreDeviceModels()
            }
        })
    }

    /**
     * 开始观察数据变化
     */
    override fun startObserve() {
        // 观察发现的设备
        connectViewModel.updateDevice.observe(this) { deviceInfo ->
            LogUtils.d("Device discovered: ${deviceInfo.name}")
            // Devices coming from the ViewModel pass through the same de-duplication and distance
            // ordering as those from FOUND_DEVICE events.
            addDevice(deviceInfo)
        }
        
        // 观察UI状态
        connectViewModel.uiState.observe(this) { uiState ->
            uiState.connectEvent?.let { connectEvent ->
                onEventReceive(connectEvent)
            }
        }
        
        // 观察帮助显示状态
        connectViewModel.showHelpUrl.observe(this) { showHelp ->
            if (showHelp) {
                // showHelpUrl becomes true through showHelpDialog; the result of getConnectHelp
                // comes back through scanCodeVM.uiState, which the next observer handles.
                scanCodeVM.getConnectHelp()
            }
        }
        
        // 观察连接帮助信息（包含banner打点）
        scanCodeVM.uiState.observeSticky(this) { uiState ->
            uiState.banners?.let {
                // Only the first banner is dispatched; when there is no user, or no banner name,
                // an empty string is passed. uiState.clean() runs after each emission, so a sticky
                // replay does not dispatch the same banner again.
                if (it.isNotEmpty()) {
                    val entity: UserInfo? = App.userEntity.value
                    BannerDispatchHelper.dispatch(
                        entity?.userId ?: "",
                        it[0],
                        uiState.bannerName ?: ""
                    )
                }
            }
            // 清理状态，避免重复处理
            scanCodeVM.uiState.clean()
        }
    }

    /**
     * 刷新设备列表，先检查所需权限
     */
    fun refreshDeviceList(function: () -> Unit) {
        // Refreshes the list in three stages: it waits for the service, then checks permissions,
        // then calls doRefresh followed by the caller's callback. The callback runs only when
        // discovery was actually attempted.
        LogUtils.d("Starting device list refresh, service bound: $isServiceBound")
        
        // Only one request is queued: a newer call replaces an earlier callback that is still
        // waiting. A rebind is attempted only when the service is unbound, not when only the
        // binder is missing.
        if (!isServiceBound || bluetoothBinder == null) {
            LogUtils.w("BluetoothService not bound yet, queuing refresh request")
            pendingRefreshCallback = function
            if (!isServiceBound) {
                retryBindService()
            }
            return
        }
        
        // Both the app's target SDK and the device SDK take part, because a permission model
        // applies only when both are at that level. For example, device 33 with target 30 skips
        // the first two branches and uses the location branch for 30 and above.
        val targetSdkVos = applicationContext.applicationInfo.targetSdkVersion
        val sdkVos = Build.VERSION.SDK_INT
        val permissions = arrayListOf<String>()
        
        LogUtils.d("Target SDK: $targetSdkVos, Current SDK: $sdkVos")
        
        try {
            // On API 35 and above, the target SDK is not checked. Scan, connect, nearby Wi-Fi
            // devices and fine location are all collected whenever they are missing.
            if (sdkVos >= 35) {
                LogUtils.d("Checking permissions for Android 15+")
                if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN)) {
                    permissions.add(Permission.BLUETOOTH_SCAN)
                }
                if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT)) {
                    permissions.add(Permission.BLUETOOTH_CONNECT)
                }
                try {
                    // The permission name is a plain string here. A failure while checking it is
                    // logged and skipped, so fine location is still checked after it.
                    if (!XXPermissions.isGranted(this, "android.permission.NEARBY_WIFI_DEVICES")) {
                        permissions.add("android.permission.NEARBY_WIFI_DEVICES")
                    }
                } catch (e: Exception) {
                    LogUtils.w("NEARBY_WIFI_DEVICES permission not available: ${e.message}")
                }
                if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                    permissions.add(Permission.ACCESS_FINE_LOCATION)
                }
            } else if (targetSdkVos >= 31 && sdkVos >= 31) {
                // Android 12+ 的蓝牙权限
                LogUtils.d("Checking permissions for Android 12+")
                if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN)) {
                    permissions.add(Permission.BLUETOOTH_SCAN)
                }
                if (!XXPermissions.isGranted(this, Permission.BLUETOOTH_CONNECT)) {
                    permissions.add(Permission.BLUETOOTH_CONNECT)
                }
            } else if (targetSdkVos >= 30 && sdkVos >= 30) {
                // Android 11+ 的位置权限
                LogUtils.d("Checking permissions for Android 11+")
                if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                    permissions.add(Permission.ACCESS_FINE_LOCATION)
                } else {
                    // In this branch, background location is added only after fine location is
                    // already granted and the stored accessBackgroundLocation flag is the string
                    // "true". The two permissions are therefore requested in separate refreshes,
                    // while the branch for 29 below can request both at once.
                    val accessBackgroundLocation = SPUtils.getInstance().getString("accessBackgroundLocation", "false")
                    if (accessBackgroundLocation == "true" && !XXPermissions.isGranted(this, Permission.ACCESS_BACKGROUND_LOCATION)) {
                        LogUtils.w("ACCESS_BACKGROUND_LOCATION is being requested")
                        permissions.add(Permission.ACCESS_BACKGROUND_LOCATION)
                    }
                }
            } else if (targetSdkVos >= 29 && sdkVos >= 29) {
                // Android 10+ 的位置权限
                LogUtils.d("Checking permissions for Android 10+")
                if (!XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION)) {
                    permissions.add(Permission.ACCESS_FINE_LOCATION)
                }
                val accessBackgroundLocation = SPUtils.getInstance().getString("accessBackgroundLocation", "false")
                if (accessBackgroundLocation == "true" && !XXPermissions.isGranted(this, Permission.ACCESS_BACKGROUND_LOCATION)) {
                    LogUtils.w("ACCESS_BACKGROUND_LOCATION is being requested")
                    permissions.add(Permission.ACCESS_BACKGROUND_LOCATION)
                }
            } else {
                // 旧版本 Android
                LogUtils.d("Checking permissions for older Android versions")
                // Devices or targets below 29 need only coarse location.
                if (!XXPermissions.isGranted(this, Permission.ACCESS_COARSE_LOCATION)) {
                    permissions.add(Permission.ACCESS_COARSE_LOCATION)
                }
            }
            
            LogUtils.d("Missing permissions: $permissions")
            
            // With nothing missing, discovery starts at once and the callback runs right after
            // doRefresh returns, even when doRefresh only showed the GPS dialog.
            if (permissions.isEmpty()) {
                doRefresh()
                function()
            } else {
                LogUtils.d("Requesting permissions: $permissions")
                XXPermissions.with(this)
                    .permission(permissions)
                    .interceptor(
                        PermissionInterceptor(R.string.base_permission_description_location)
                    )
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            LogUtils.d("Permissions granted: $permissions, all: $allGranted")
                            // A partial grant counts as failure: the spin stops and a toast asks
                            // for the permissions, and no search starts.
                            if (allGranted) {
                                doRefresh()
                                function()
                            } else {
                                LogUtils.w("Not all permissions granted")
                                stopFoundDevice()
                                showTip(R.string.print_require_bluetooth_location_permission)
                            }
                        }

                        // When the user has chosen not to be asked again, only the app settings
                        // page can grant the permission, so a dialog offers to open it; otherwise
                        // a toast is shown.
                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            LogUtils.e("Permissions denied: $permissions, never: $doNotAskAgain")
                            stopFoundDevice()
                            if (doNotAskAgain) {
                                showPermissionSettingsDialog()
                            } else {
                                showTip(R.string.print_require_bluetooth_location_permission)
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            // Any exception while checking or requesting permissions ends the refresh with the
            // same permission toast.
            LogUtils.e("Error requesting permissions: ${e.message}")
            e.printStackTrace()
            showTip(R.string.print_require_bluetooth_location_permission)
        }
    }
    
    /**
     * 绑定蓝牙服务，失败时重试
     */
    private fun bindBluetoothService() {
        // BIND_AUTO_CREATE creates the service if it is not running. isBindRequested is set only
        // on a true result, and a false result or an exception goes to retryBindService.
        try {
            LogUtils.d("Attempting to bind BluetoothService, retry count: $serviceBindRetryCount")
            val bindResult = bindService(
                Intent(this, BluetoothService::class.java),
                bluetoothConnection,
                BIND_AUTO_CREATE
            )
            LogUtils.d("Bind BluetoothService result: $bindResult")
            if (bindResult) {
                isBindRequested = true
            }
            
            if (!bindResult) {
                LogUtils.e("Failed to bind BluetoothService")
                retryBindService()
            }
        } catch (e: Exception) {
            LogUtils.e("Error binding BluetoothService: ${e.message}")
            e.printStackTrace()
            retryBindService()
        }
    }
    
    /**
     * 重试绑定服务
     */
    private fun retryBindService() {
        // The first bind from initData runs before isInit is set, so a failure there goes straight
        // to the failure toast. Later retries each wait SERVICE_BIND_RETRY_DELAY and raise the
        // count: 1, 2, 3, then the toast.
        if (serviceBindRetryCount < maxServiceBindRetries && isInit && !isFinishing) {
            serviceBindRetryCount++
            LogUtils.w("Retrying service bind, attempt: $serviceBindRetryCount")
            
            // The state is checked again when the delayed task runs, because the activity may
            // start finishing during the wait.
            mBinding.root.postDelayed({
                if (isInit && !isFinishing) {
                    bindBluetoothService()
                }
            }, SERVICE_BIND_RETRY_DELAY)
        } else {
            LogUtils.e("Max service bind retries reached or activity finishing")
            showTip(R.string.print_hint_connect_bluetooth_service_failed)
        }
    }
    
    /**
     * 执行刷新操作
     */
    private fun doRefresh() {
        // Reads the ViewModel's binder, which onServiceConnected sets together with the activity
        // field.
        if (connectViewModel.bluetoothBinder == null) {
            LogUtils.w("BluetoothBinder is null, cannot start discovery")
            showTip(R.string.print_hint_connect_bluetooth_service_failed)
            return
        }
        
        try {
            // From API 26 (O) up, discovery starts directly only when location is on. Otherwise a
            // dialog either starts discovery anyway on cancel, or opens location settings, and
            // onActivityResult then starts discovery whatever the result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (checkGPSIsOpen()) {
                    LogUtils.d("Starting bluetooth discovery with GPS enabled")
                    connectViewModel.bluetoothBinder?.changeDiscoveryState(true, "BlueToothListActivity")
                } else {
                    LogUtils.w("GPS is not enabled, showing dialog")
                    kConfirmDialog?.setDialogTitle(R.string.base_tip)
                        ?.setDialogTipMsg(R.string.print_require_bluetooth_location_permission)
                        ?.setOnCancelListener {
                            // 用户取消GPS设置，但仍然尝试开始搜索
                            LogUtils.d("User cancelled GPS enable, starting discovery anyway")
                            connectViewModel.bluetoothBinder?.changeDiscoveryState(true, "BlueToothListActivity_NoGPS")
                        }
                        ?.setOnConfirmListener {
                            LogUtils.d("User confirmed to enable GPS")
                            startActivityForResult(
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                GPS_REQUEST_CODE
                            )
                        }
                        ?.showDialog()
                }
            } else {
                LogUtils.d("Starting bluetooth discovery on older Android version")
                connectViewModel.bluetoothBinder?.changeDiscoveryState(true, "BlueToothListActivity_LowAPI")
            }
        } catch (e: Exception) {
            LogUtils.e("Error starting bluetooth discovery: ${e.message}")
            e.printStackTrace()
            showTip(R.string.print_hint_connect_bluetooth_service_failed)
        }
    }

    /**
     * 检查GPS是否开启
     */
    private fun checkGPSIsOpen(): Boolean {
        return try {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // API 28 and above has a single location switch. Older versions accept either the
            // network provider or the GPS provider, and any exception counts as off, which leads
            // doRefresh to show the dialog.
            val isOpen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                locationManager.isLocationEnabled
            } else {
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
            LogUtils.d("GPS enabled: $isOpen")
            isOpen
        } catch (e: Exception) {
            LogUtils.e("Error checking GPS status: ${e.message}")
            false
        }
    }

    /**
     * 添加设备到列表，去重并按距离排序
     */
    fun addDevice(deviceInfo: DeviceInfo) {
        // Devices reported before initData completes, or after onDestroy, are dropped.
        if (!isInit) {
            LogUtils.w("Activity not initialized, skipping device add")
            return
        }
        
        val deviceModel = deviceInfo
        // _data can be null before the first models are set; both loops below then do nothing and
        // the device is appended.
        val data = adapter._data
        
        // 检查设备是否已存在，如果存在则更新距离信息（如果新设备距离更小）
        if (data != null) {
            for (i in data.indices) {
                val item = data[i]
                if (item is BlueDeviceInfo) {
                    val deviceItem = item.deviceInfo
                    // Two entries are the same device only when both address and name are non-null
                    // and equal, so a device with a null address or name is never matched and each
                    // report of it adds a new row.
                    if (deviceItem.address != null && deviceItem.address == deviceModel.address &&
                        deviceItem.name != null && deviceItem.name == deviceModel.name
                    ) {
                        // 设备已存在，检查距离是否更近
                        val newDistance = deviceModel.distance?.replace("m", "")?.toIntlFloat()
                        val existingDistance = deviceItem.distance?.replace("m", "")?.toIntlFloat()
                        
                        if (newDistance != null && existingDistance != null && newDistance < existingDistance) {
                            // 新设备距离更近，更新信息
                            item.deviceInfo.distance = deviceModel.distance
                            adapter.notifyItemChanged(i)
                            LogUtils.d("Updated device distance: ${deviceModel.name} -> ${deviceModel.distance}")
                        }
                        return
                    }
                }
            }
        }
        
        // 计算新设备的距离，用于排序插入
        val newDeviceDistance = deviceModel.distance?.replace("m", "")?.toIntlFloat()
        // -1 means there is no nearer slot, and the device is appended.
        var insertPosition = -1
        
        // 如果有距离信息，按距离排序（距离小的在前）
        if (newDeviceDistance != null && data != null) {
            // The new device goes just before the first row that is farther away. For example,
            // rows at 1m, 4m and 6m with a new 5m give index 2; rows without a parsable distance
            // are passed over.
            for (i in data.indices) {
                val item = data[i]
                if (item is BlueDeviceInfo) {
                    val existingDistance = item.deviceInfo.distance?.replace("m", "")?.toIntlFloat()
                    if (existingDistance != null && newDeviceDistance < existingDistance) {
                        insertPosition = i
                        break
                    }
                }
            }
        }
        
        // 创建新的设备项
        val newDeviceItem = BlueDeviceInfo(
            deviceModel.name,
            deviceInfo = deviceModel
        )
        
        // 插入到正确位置，没有更远的设备时追加到末尾
        if (insertPosition != -1) {
            // Passing index inserts the device at that position, which keeps the list ordered
            // nearest first.
            adapter.addModels(mutableListOf(newDeviceItem), index = insertPosition)
        } else {
            adapter.addModels(mutableListOf(newDeviceItem))
        }
        
        // 更新设备计数
        updateFoundDeviceCount()
        LogUtils.d("Added device: ${deviceModel.name}, total devices: ${adapter.itemCount}")
    }
    
    /**
     * 更新发现设备计数显示
     */
    private fun updateFoundDeviceCount() {
        // The count comes from adapter.itemCount, so it follows the rows actually shown.
        val count = adapter.itemCount.toString()
        val placeText = getString(R.string.base_connect_device_found2, count)
        val spannableString = SpannableString(placeText)
        // indexOf finds the first place the count text appears in the formatted string, and that
        // range gets the colour span.
        val startIndex = placeText.indexOf(count)
        val textColor = ContextCompat.getColor(this, R.color.BaseColorNew)
        val bgColor = ContextCompat.getColor(this, R.color.BaseBackgroundColor)
        
        // The span is used only for its text and background colours; its click handler does
        // nothing.
        val touchableSpan: QMUITouchableSpan = object : QMUITouchableSpan(
            textColor, bgColor, 0, 0
        ) {
            override fun onSpanClick(widget: View) {
            }
        }
        spannableString.setSpan(
            touchableSpan,
            startIndex,
            startIndex + count.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.tvConnectFoundDevice.text = spannableString
    }

    /**
     * 停止设备搜索动画
     */
    fun stopFoundDevice() {
        // Before initData, or after onDestroy, this is a no-op.
        if (!isInit) return
        
        LogUtils.d("Stopping device discovery animation")
        mBinding.ivBluetoothRefresh.clearAnimation()
    }

    /**
     * 设置设备点击监听器
     */
    fun setOnDeviceClickListener(listener: OnDeviceClickListener) {
        // Keeps a single listener; a later call replaces the earlier one.
        this.listener = listener
    }
    
    /**
     * 开始设备搜索动画
     */
    fun startFoundDeviceAnim() {
        // Called for START_DISCOVERY_DEVICE events; ignored while isInit is false.
        if (!isInit) return
        
        LogUtils.d("Starting device discovery animation")
        mBinding.ivBluetoothRefresh.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.printer_anim_refresh
            )
        )
    }

    /**
     * 处理设备连接请求
     */
    private fun handleDeviceConnect(deviceInfo: DeviceInfo) {
        // Three outcomes, depending on DeviceHelper.getDeviceKeep(). If it returns a different
        // device, the user is asked whether to switch. If it returns the same device, by equals,
        // only a toast is shown. If it returns null, a new connection starts.
        LogUtils.d("Handling device connect: ${deviceInfo.name}")
        
        // A tap during a pending connect is ignored; the flag is cleared by the success or failure
        // events.
        if (isConnecting) {
            LogUtils.w("Already connecting, ignoring new connect request")
            return
        }
        
        if (connectViewModel.bluetoothBinder == null) {
            LogUtils.e("BluetoothBinder is null, cannot connect device")
            showTip(R.string.print_hint_connect_bluetooth_service_failed)
            return
        }
        
        try {
            val currentDevice = DeviceHelper.getDeviceKeep()
            
            if (currentDevice != null && currentDevice != deviceInfo) {
                LogUtils.d("Current device connected, asking user to switch")
                // 当前设备已连接，询问是否切换
                kConfirmDialog?.setDialogTitle(R.string.base_kind_reminder)
                    ?.setDialogTipMsg(R.string.print_whether_disconnect)
                    ?.setOnConfirmListener {
                        LogUtils.d("User confirmed to disconnect current device and connect new one")
                        connectToNewDevice(deviceInfo, currentDevice)
                    }
                    ?.setOnCancelListener {
                        LogUtils.d("User cancelled device switching")
                    }
                    ?.showDialog()
            } else if (currentDevice != null && currentDevice == deviceInfo) {
                LogUtils.w("Device already connected")
                showTip(R.string.print_has_connected)
            } else {
                LogUtils.d("Starting new device connection")
                // 开始连接新设备
                isConnecting = true
                // The loading dialog stays up until a CONNECT_DEVICE_SUCCESS, CONNECT_DEVICE_FAIL
                // or DISCONNECT_DEVICE_FAIL event hides it.
                showLoading()
                connectViewModel.bluetoothBinder?.toConnectDevice(deviceInfo)
            }
        } catch (e: Exception) {
            LogUtils.e("Error handling device connect: ${e.message}")
            e.printStackTrace()
            showTip(R.string.print_connect_fail)
            isConnecting = false
            hideLoading()
        }
    }
    
    /**
     * 连接到新设备
     */
    private fun connectToNewDevice(newDevice: DeviceInfo, currentDevice: DeviceInfo) {
        // How the new device is connected depends on the connectType of the current device. Type 0
        // uses the Bluetooth binder's toConnectAnotherDevice, and type 1 first disconnects through
        // the Wi-Fi binder. Type 2 first clears the printer info and the last connected device
        // held by App. Any other value connects directly.
        LogUtils.d("Connecting to new device, disconnecting current: ${currentDevice.name}")
        isConnecting = true
        showLoading()
        
        try {
            when (currentDevice.connectType) {
                0 -> { // Bluetooth
                    connectViewModel.bluetoothBinder?.toConnectAnotherDevice(newDevice)
                }
                1 -> { // WiFi
                    connectViewModel.wifiBinder?.disconnectDevice()
                    connectViewModel.bluetoothBinder?.toConnectDevice(newDevice)
                }
                2 -> {
                    App.clearPrinterInfo()
                    App.removeLastConnectDevice()
                    connectViewModel.bluetoothBinder?.toConnectDevice(newDevice)
                }
                else -> {
                    connectViewModel.bluetoothBinder?.toConnectDevice(newDevice)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("Error connecting to new device: ${e.message}")
            e.printStackTrace()
            showTip(R.string.print_connect_fail)
            isConnecting = false
            hideLoading()
        }
    }

    /**
     * 显示帮助对话框
     */
    private fun showHelpDialog() {
        LogUtils.d("Showing help dialog")
        
        // postValue delivers to the showHelpUrl observer from startObserve, which asks scanCodeVM
        // for the help content.
        connectViewModel.showHelpUrl.postValue(true)
    }
    
    /**
     * 显示更多设备型号
     */
    private fun showMoreDeviceModels() {
        LogUtils.d("Showing more device models")
        
        // addChannel(this) routes method calls from the opened Flutter page back to onMethodCall
        // in this activity.
        try {
            FlutterRouterManager(
                "/deviceModel?id=1",
                "evteren_engine_share",
                this
            )
                .addChannel(this)
                .push()
        } catch (e: Exception) {
            LogUtils.e("Error showing more device models: ${e.message}")
            e.printStackTrace()
        }
    }
    
    /**
     * 显示权限设置对话框
     */
    private fun showPermissionSettingsDialog() {
        // Confirming opens this app's details page in system settings; when the user comes back,
        // no refresh is started from here.
        kConfirmDialog?.setDialogTitle(R.string.base_tip)
            ?.setDialogTipMsg(R.string.print_require_bluetooth_location_permission)
            ?.setOnConfirmListener {
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", this.packageName, null)
                    intent.data = uri
                    this.startActivity(intent)
                } catch (e: Exception) {
                    LogUtils.e("Error opening app settings: ${e.message}")
                }
            }
            ?.showDialog()
    }
    
    /**
     * 处理返回操作
     */
    private fun handleBackAction() {
        // While a connect is pending, back stops discovery, hides the loader and clears the flag;
        // the activity finishes in every case.
        if (isConnecting) {
            connectViewModel.bluetoothBinder?.changeDiscoveryState(false, "BlueToothListActivity_Back")
            hideLoading()
            isConnecting = false
        }
        finish()
    }
    
    /**
     * 显示加载对话框
     */
    private fun showLoading() {
        try {
            // isShow prevents showing the dialog twice; any exception, such as from a closing
            // window, is only logged.
            if (!loadingDialog.isShow) {
                loadingDialog.showLoading()
            }
        } catch (e: Exception) {
            LogUtils.e("Error showing loading dialog: ${e.message}")
        }
    }
    
    /**
     * 隐藏加载对话框
     */
    private fun hideLoading() {
        try {
            // Dismisses only a dialog that is showing, so calling this on every failure path is
            // harmless.
            if (loadingDialog.isShow) {
                loadingDialog.dismiss()
            }
        } catch (e: Exception) {
            LogUtils.e("Error hiding loading dialog: ${e.message}")
        }
    }
    
    /**
     * 显示提示信息
     */
    private fun showTip(messageRes: Int) {
        try {
            // Toast failures are logged and otherwise ignored, so a failing tip never interrupts
            // the flow that called it.
            Toaster.showShort(messageRes)
        } catch (e: Exception) {
            LogUtils.e("Error showing toast: ${e.message}")
        }
    }

    /**
     * 设备点击监听器接口
     */
    interface OnDeviceClickListener {
        /**
         * Callbacks for list actions; an implementation set in initData maps each one to the
         * activity's own handlers.
         */
        fun onConnectClick(deviceInfo: DeviceInfo)
        fun onHelpClick()
        fun onRefreshClick()
        fun onCancelClick()
        fun onMoreClick()
    }

    /**
     * 页面恢复时检查服务绑定状态
     */
    override fun onResume() {
        // Rebinds only after initialisation, and only when neither the bound flag nor the binder
        // is set, for example after onServiceDisconnected has used up its retries.
        super.onResume()
        LogUtils.d("Activity resumed, checking service binding status")
        
        // 检查服务绑定状态
        if (!isServiceBound && bluetoothBinder == null && isInit) {
            LogUtils.w("Service not bound on resume, attempting to rebind")
            bindBluetoothService()
        }
    }
    
    /**
     * 处理 Activity 结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // resultCode is not used: discovery starts whether or not location is now on, with a
        // different tag string for each case.
        if (requestCode == GPS_REQUEST_CODE) {
            LogUtils.d("GPS settings result: $resultCode")
            // 从GPS设置返回后重新检查并开始搜索
            if (checkGPSIsOpen()) {
                LogUtils.d("GPS now enabled, starting discovery")
                connectViewModel.bluetoothBinder?.changeDiscoveryState(true, "BlueToothListActivity_GPSEnabled")
            } else {
                LogUtils.w("GPS still disabled, starting discovery anyway")
                connectViewModel.bluetoothBinder?.changeDiscoveryState(true, "BlueToothListActivity_GPSDisabled")
            }
        }
    }

    /**
     * EventBus事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceive(event: ConnectionEvent) {
        // Reached both from EventBus on the main thread and directly from the uiState observer.
        // Events without an action are ignored.
        val intent = event.intent
        val action = intent.action
        
        if (action == null) {
            return
        }
        
        LogUtils.d("Received connection event: $action, connectType: ${event.connectType}")
        
        // Only connectType 0 events are handled and removed from the sticky store; events of other
        // types are left untouched.
        if (event.connectType == 0) {
            try {
                when (action) {
                    "com.allavio.print.ui.service.START_DISCOVERY_DEVICE" -> {
                        LogUtils.d("Starting device discovery")
                        startFoundDeviceAnim()
                    }

                    "com.allavio.print.ui.service.START_CONNECT_DEVICE" -> {
                        LogUtils.d("Starting device connection")
                        showLoading()
                    }

                    "com.allavio.print.ui.service.MSG_DEVICE_DISCONNECTING" -> {
                        LogUtils.d("Device disconnecting")
                        showLoading()
                    }

                    "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS" -> {
                        LogUtils.d("Device connection successful")
                        hideLoading()
                        isConnecting = false
                        showTip(R.string.print_connect_success)
                        
                        // RESULT_OK tells the caller that a device is now connected.
                        setResult(RESULT_OK)
                        
                        if (connectedNeedEnterGConnectActivity) {
                            // The intent here is the event's intent, which shadows the activity's
                            // own. Its String, Int, Boolean, Long, Float and Double extras are
                            // copied into resultData and other types are skipped. For example, an
                            // int extra "openType" is copied and also passed to
                            // ConnectManager.open, with 0 when it is absent.
                            val extras = intent.extras
                            val resultData = mutableMapOf<String, Any>()
                            
                            extras?.keySet()?.forEach { key ->
                                try {
                                    // Bundle 中的基本类型以包装类保存
                                    when (extras.get(key)?.javaClass) {
                                        String::class.java -> resultData[key] = extras.getString(key) ?: ""
                                        Int::class.javaObjectType -> resultData[key] = extras.getInt(key, 0)
                                        Boolean::class.javaObjectType -> resultData[key] = extras.getBoolean(key, false)
                                        Long::class.javaObjectType -> resultData[key] = extras.getLong(key, 0L)
                                        Float::class.javaObjectType -> resultData[key] = extras.getFloat(key, 0f)
                                        Double::class.javaObjectType -> resultData[key] = extras.getDouble(key, 0.0)
                                        else -> {
                                            LogUtils.w("Unsupported type for key: $key")
                                        }
                                    }
                                } catch (e: Exception) {
                                    LogUtils.e("Error processing extra key $key: ${e.message}")
                                }
                            }
                            
                            ConnectManager.open(this, resultData, intent.getIntExtra("openType", 0))
                        }
                        
                        // The activity finishes after success whether or not ConnectManager.open
                        // was called.
                        finish()
                    }

                    "com.allavio.print.ui.service.CONNECT_DEVICE_FAIL" -> {
                        LogUtils.w("Device connection failed")
                        hideLoading()
                        isConnecting = false
                        showTip(R.string.print_connect_fail)
                    }

                    "com.allavio.print.ui.service.DISCOVERY_FINISH" -> {
                        LogUtils.d("Device discovery finished")
                        stopFoundDevice()
                    }

                    "com.allavio.print.ui.service.DISCONNECT_DEVICE_FAIL" -> {
                        LogUtils.w("Device disconnection failed")
                        hideLoading()
                        isConnecting = false
                        showTip(R.string.print_disconnect_fail)
                    }

                    "com.allavio.print.ui.service.FOUND_DEVICE" -> {
                        // The parcelable DeviceInfo is stored under a key equal to the action
                        // string itself; a missing extra is skipped.
                        val deviceInfo = intent.getParcelableExtra<DeviceInfo>("com.allavio.print.ui.service.FOUND_DEVICE")
                        deviceInfo?.let {
                            LogUtils.d("Found device: ${it.name}")
                            addDevice(it)
                        }
                    }
                    
                    else -> {
                        LogUtils.d("Unhandled connection event: $action")
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("Error handling connection event $action: ${e.message}")
                e.printStackTrace()
            }
            
            // Removing the sticky copy stops the same event from being delivered again when a
            // subscriber registers later.
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    /**
     * 处理返回键
     */
    override fun onBackPressed() {
        // handleBackAction already calls finish, and the default back handling still runs after
        // it.
        LogUtils.d("Back key pressed")
        handleBackAction()
        super.onBackPressed()
    }

    /**
     * 清理资源
     */
    override fun onDestroy() {
        // isInit is cleared early in this method, so retries, rebinds and addDevice do nothing
        // from this point. Discovery is stopped before the service is unbound.
        LogUtils.d("Destroying BlueToothListActivity")
        
        try {
            // 停止动画
            mBinding.ivBluetoothRefresh.clearAnimation()
            
            // 停止蓝牙搜索
            connectViewModel.bluetoothBinder?.changeDiscoveryState(false, "BlueToothListActivity_Destroy")
            
            // 通知停止刷新
            listener?.onCancelClick()
            
            // 重置状态
            isInit = false
            isConnecting = false
            pendingRefreshCallback = null
            
            // 隐藏对话框
            hideLoading()
            
            // 解绑服务
            if (isBindRequested) {
                // Unbinding is attempted only after a successful bind request. A failure is logged,
                // and the binder references below are cleared anyway.
                isBindRequested = false
                // Exceptions from unbindService are logged, and the binder references are cleared
                // below either way.
                try {
                    unbindService(bluetoothConnection)
                    LogUtils.d("BluetoothService unbound successfully")
                } catch (e: Exception) {
                    LogUtils.e("Error unbinding BluetoothService: ${e.message}")
                }
            }
            
            // The binder references are cleared on both the activity and the ViewModel, so nothing
            // keeps using the unbound service.
            isServiceBound = false
            bluetoothBinder = null
            connectViewModel.bluetoothBinder = null
            
            // 注销EventBus
            if (EventBus.getDefault().isRegistered(this)) {
                // Unregistering stops EventBus from delivering events to a destroyed activity.
                EventBus.getDefault().unregister(this)
                LogUtils.d("EventBus unregistered")
            }
            
            // 清理对话框
            kConfirmDialog?.dismiss()
            // Dropping the reference after dismissing leaves no prompt tied to the destroyed
            // window.
            kConfirmDialog = null
            
        } catch (e: Exception) {
            LogUtils.e("Error during activity destroy: ${e.message}")
            e.printStackTrace()
        }
        
        super.onDestroy()
    }
    
    /**
     * Flutter方法调用处理
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Only the OPEN_WEB_VIEW function is acted on: the url and title are read from the call's
        // arguments and passed to the web route through ARouter.
        FlutterUtils.handleFlutterRouterFunction(call, result) { function, prams ->
            if (FlutterRouterFunctionEnum.OPEN_WEB_VIEW == function) {
                val url = call.argument<String>("url")
                val title = call.argument<String>("title")
                ARouter.getInstance().build("/WebModule/webActivity")
                    .withString("url", url)
                    .withString("url_name", title)
                    .navigation()
            }
        }
    }
}
