/*
 * Shows the signed-in user's cloud printers in a one-column list and lets them add, connect,
 * disconnect, rename, remove or inspect each one. Adding a printer checks Wi-Fi and location
 * permissions first, then opens the Wi-Fi setup dialog; scanning a code from that dialog registers
 * a printer by its serial. Connecting asks the view model to check the printer. Its activation
 * state and IMEI decide between connecting straight away and a two-step IMEI and verification-code
 * binding. The shared ConnectViewModel holds the list and UI state that the observers render. App
 * and DeviceHelper hold the currently connected device, which every disconnect path clears.
 */
package com.allavio.print.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.mutable
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.utils.GsonUtil
import com.allavio.base.utils.NetWorkCheckUtils
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.print.data.bean.Hash
import com.allavio.print.data.bean.Param
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.ui.widget.DeviceDetailsDialog
import com.allavio.print.ui.widget.SetWifiDialog
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.data.database.CloudDeviceInfo
import com.allavio.print.ui.fragment.checkCloudPrinter as checkCloudPrinterStatus
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.utils.ActivityUtils
import hprt.com.evteren.R
import hprt.com.evteren.databinding.FragmentCloudBinding
import hprt.com.evteren.databinding.PrintItemConnectedDeviceBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 云打印机管理主页面
 */
class CloudFragment : BaseVBFragment<FragmentCloudBinding>(R.layout.fragment_cloud), StatusAction {

    /**
     * Time of the last verification-code response parsed in getCaiNiaoCode. It is only set after a
     * response has been cast and read, so a request that throws does not start the two-second
     * throttle window.
     */
    var sendTime: Long = 0L

    /**
     * Comes from the activity scope, so other fragments of the same activity share this instance
     * and its LiveData.
     */
    internal val connectViewModel by sharedViewModel<ConnectViewModel>()

    /**
     * Created lazily because requireContext() only works once the fragment is attached. The same
     * instance is reused for every "turn on Wi-Fi" prompt.
     */
    private val kConfirmDialog by lazy {
        KConfirmDialog(requireContext())
    }

    /**
     * One instance serves both the row tap and the details action. Callers check isShow() before
     * filling it, so a second tap cannot reset a dialog that is already open.
     */
    private val deviceDetailsDialog by lazy {
        DeviceDetailsDialog(requireContext())
    }

    /**
     * The dialog gets the shared view model so it can work with its device data. Its scan button
     * hands off to the scanner launcher below.
     */
    internal val setWifiDialog by lazy {
        SetWifiDialog(requireContext()).apply {
            setScanVisible(true)
            setConnectViewModel(connectViewModel)
            setOnDeviceClickListener(object : SetWifiDialog.OnDeviceClickListener {
                override fun onScanClick() {
                    // The dialog is dismissed before the scanner activity starts, so it is not
                    // left open underneath the scan screen.
                    dismiss()
                    launcherScan.launch(0)
                }
            })
        }
    }

    /**
     * 扫描
     */
    private val launcherScan =
        registerForActivityResult(object : ActivityResultContract<Int, String>() {
            // Resolves the routed scan screen into a concrete activity class. The fragment can
            // then start it through the activity-result API instead of through ARouter navigation.
            override fun createIntent(context: Context, input: Int): Intent {
                val postcard = ARouter.getInstance().build("/ScanModule/scanContentView")
                // completion() fills in postcard.destination from the route table. Without it the
                // destination would not be set when the Intent is built.
                LogisticsCenter.completion(postcard)
                return Intent(requireContext(), postcard.destination).apply {
                    putExtra(
                        "flag_scan_key",
                        "flag_scan_from_cloud_printer_add_distribution_network"
                    )
                }
            }

            // A cancelled scan, or one that returns no "result" extra, becomes an empty string.
            // The callback then ignores it.
            override fun parseResult(resultCode: Int, intent: Intent?): String =
                intent?.getStringExtra("result") ?: ""
        }) { sn ->
            if (sn.isNotEmpty()) {
                LogUtils.d("添加打印机->$sn")
                // A code shorter than six characters is rejected with a "device not found" toast
                // before any request is made. For example, "12345" stops here, while "123456" goes
                // on.
                if (sn.length < 6) {
                    Toaster.showShort(getString(R.string.base_not_found_device))
                    return@registerForActivityResult
                }
                scopeLife {
                    // Calls the two-argument launcherScan with the scanned code as both arguments.
                    // It runs inside a coroutine tied to the fragment's lifecycle.
                    launcherScan(sn, sn)
                }
            }
        }


    /**
     * Sets up the list adapter, the add button and the EventBus subscription, then asks the view
     * model to load the device list.
     */
    override fun initView() {
        mBinding.rvCloudPrinterList.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            // Rows are LocalConnectDeviceInfo models. getModel() in the handlers below relies on
            // this single row type.
            addType<LocalConnectDeviceInfo>(R.layout.print_item_connected_device)

            // The "more" button opens the per-device action sheet built in clickDevice.
            onClick(R.id.llMore) {
                clickDevice(getModel())
            }

            onClick(R.id.item) {
                val model = getModel<LocalConnectDeviceInfo>()
                // A connected row opens the details dialog, but only if it holds deviceInfo JSON.
                // An unconnected row starts a connection, and if another printer is already kept,
                // the user must first confirm disconnecting it.
                if (model.isConnect) {
                    if (model.deviceInfo != null) {
                        if (!deviceDetailsDialog.isShow()) {
                            val deviceInfo = GsonUtil.getInstance()
                                .fromJson(model.deviceInfo, DeviceInfo::class.java)!!
                            deviceDetailsDialog.setDevice(deviceInfo, model)
                            deviceDetailsDialog.showDialog()
                        }
                    }
                } else {
                    val deviceKeep = DeviceHelper.getDeviceKeep()
                    if (deviceKeep != null) {
                        activity?.let {
                            ActivityUtils.showConfirm(
                                it,
                                getString(R.string.base_kind_reminder),
                                getString(R.string.print_whether_disconnect)
                            ) {
                                dismissConnectedDevice(deviceKeep)
                                checkCloudPrinter(model)
                            }
                        }
                    } else {
                        checkCloudPrinter(model)
                    }
                }
            }

            onBind {
                val model = getModel<LocalConnectDeviceInfo>()
                getBinding<PrintItemConnectedDeviceBinding>().run {
                    // connectType 2 shows the MAC line and hides the status line; any other type
                    // does the reverse.
                    tvMAC.visibility = if (model.connectType == 2) View.VISIBLE else View.GONE
                    tvStatus.visibility = if (model.connectType == 2) View.GONE else View.VISIBLE
                }
            }
        }.models = arrayListOf()

        // Every path reaches checkPermission. When a device is kept, that only happens after the
        // user confirms, and the kept device is disconnected first.
        mBinding.mbAddPrinter.clickWithTrigger {
            //添加打印机之前,先查看是否连接打印机,如果连接,先断开已连接
            val deviceKeep = DeviceHelper.getDeviceKeep()
            if (deviceKeep != null) {
                activity?.let {
                    ActivityUtils.showConfirm(
                        it,
                        getString(R.string.base_kind_reminder),
                        getString(R.string.print_whether_disconnect)
                    ) {
                        dismissConnectedDevice(deviceKeep)
                        checkPermission()
                    }
                }
            } else {
                checkPermission()
            }
        }

        // EventBus throws if the same subscriber registers twice. The check lets initView run
        // again without failing. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        //更新一下数据
        connectViewModel.getCloudPrinterDeviceList()
    }

    /**
     * Shows the login, offline, empty or content state for the current login status and list.
     */
    override fun initData() {
        changeState()
    }

    /**
     * Connects view-model LiveData and login state to the list, the status layout and the details
     * dialog. It also installs the details dialog's action handlers.
     */
    override fun startObserve() {
        // This observer is bound to the fragment view's lifecycle, so it keeps receiving updates for
        // as long as the view lives.
        connectViewModel.uiState.observeSticky(viewLifecycleOwner) { info ->
            info.errMsg?.let {
                // Every error message is shown as a toast. Only the no-network message, matched by
                // its localized text, also drops the connected device.
                Toaster.showShort(it)
                //如果是未联网,断开已连接打印机
                if (it == getString(R.string.base_un_connect_net) && (App.deviceInfo.value != null)) {
                    App.deviceInfo.postValue(null)
                    DeviceHelper.setDeviceKeep(null)
                    App.removeLastConnectDevice()
                    mBinding.rvCloudPrinterList.models = arrayListOf()
                }
            }

        }

        // Each device the view model publishes is appended to the open Wi-Fi setup dialog.
        connectViewModel.updateDevice.observe(viewLifecycleOwner) {
            setWifiDialog.addDevice(it!!)
        }

        //获取云打印机列表
        connectViewModel.cloudPrinterList.observeSticky(viewLifecycleOwner) {
            // The list stays empty while no user is signed in, even if the view model still holds
            // printers. changeState then refreshes the status layout to match.
            if (App.userEntity.value != null) {
                mBinding.rvCloudPrinterList.models = it
            } else {
                mBinding.rvCloudPrinterList.models = arrayListOf()
            }
            changeState()
        }

        //监听是否登录
        App.userEntity.observe(this) {
            // This observer is tied to the fragment's lifecycle, not to its view's. A sign-in
            // reloads the printer list; a sign-out triggers nothing here.
            if (it != null) {
                connectViewModel.getCloudPrinterList()
            }
        }

        // Only the remove and disconnect actions do anything for cloud printers; the other
        // callbacks are empty.
        deviceDetailsDialog.setClickProxy(object : DeviceDetailsDialog.OnClickProxy {
            override fun showError() {
            }

            override fun updateFirmware() {
            }

            override fun changePrintMode() {
            }

            override fun changePrintSpeed() {
            }

            override fun changeDensity() {
            }

            override fun changeBasicSetting(
                params: MutableList<Param>,
                localConnectDeviceInfo: LocalConnectDeviceInfo
            ) {
            }

            override fun changePaperType(hashs: List<Hash>, param: Param) {
            }

            // The printer is unbound only after confirmation, and only if it has an address.
            override fun remove(info: LocalConnectDeviceInfo) {
                ActivityUtils.showConfirm(
                    requireActivity(),
                    getString(R.string.base_tip),
                    getString(R.string.base_ask_sure_to_delete_device)
                ) {
                    info.deviceAddress?.let {
                        connectViewModel.unbindCloudPrinter(it)
                    }
                }
            }

            // Clears the kept device, the last-connected record and the published device, then
            // reloads the list so the row shows its new state.
            override fun disconnect(info: LocalConnectDeviceInfo) {
                DeviceHelper.setDeviceKeep(null)
                App.removeLastConnectDevice()
                App.deviceInfo.postValue(null)
                connectViewModel.getCloudPrinterList()
            }
        })
        // Any successful operation, such as an unbind, closes the details dialog. The list is
        // reloaded only after the dismissal finishes.
        connectViewModel.uiState.observeSticky(this) { info ->
            if (info.success != null) {
                deviceDetailsDialog.dismissWith {
                    connectViewModel.getCloudPrinterList()
                }
            }
        }
    }

    /**
     * Reloads on every return to the screen, so changes made elsewhere show up.
     */
    override fun onResume() {
        super.onResume()
        //更新一下数据
        connectViewModel.getCloudPrinterList()
    }

    /**
     * Unregisters before super.onDestroy(), undoing the registration made in initView.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * When the nearby-Wi-Fi permission is already granted, Wi-Fi must be switched on before
     * location is requested. When it must be requested, a full grant goes straight to location,
     * and a denial opens the setup dialog without reading the SSID.
     */
    private fun checkPermission() {
        if (XXPermissions.isGranted(requireContext(), Permission.NEARBY_WIFI_DEVICES)) {
            if (!checkWifi()) {
                return
            }
            requestFineLocation()
        } else {
            XXPermissions.with(this)
                .permission(Permission.NEARBY_WIFI_DEVICES)
                .interceptor(PermissionInterceptor(R.string.base_permission_description_wifi))
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // A partial grant (all == false) stops here and no dialog opens.
                        if (!all) {
                            return
                        }
                        requestFineLocation()
                    }

                    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                        showSetWifiDialog()
                    }
                })
        }
    }

    /**
     * Location access is what this fragment checks before reading the current SSID. With it, the
     * SSID is read and placed into the dialog if one was found. If the request is refused, nothing
     * is shown.
     */
    private fun requestFineLocation() {
        if (XXPermissions.isGranted(requireContext(), Permission.ACCESS_FINE_LOCATION)) {
            val ssid = this.getWifiSSID(this.requireContext())
            ssid?.let {
                setWifiDialog.setWifiSSID(ssid)
            }
            showSetWifiDialog()
        } else {
            XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .interceptor(PermissionInterceptor(R.string.base_permission_description_wifi))
                .request { _, all ->
                    if (all) {
                        val ssid = this.getWifiSSID(this.requireContext())
                        ssid?.let {
                            setWifiDialog.setWifiSSID(ssid)
                        }
                        showSetWifiDialog()
                    }
                }
        }
    }

    /**
     * Returns false and shows a prompt linking to the system Wi-Fi settings when Wi-Fi is off. In
     * that case the caller stops its flow.
     */
    private fun checkWifi(): Boolean {
        val systemService = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE)
        val wifiManager = systemService as WifiManager
        val open = wifiManager.isWifiEnabled
        if (!open) {
            kConfirmDialog.setDialogTitle(R.string.base_kind_reminder)
                .setDialogTipMsg(R.string.print_please_open_wifi).setOnConfirmListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }.showDialog()
            return false
        }
        return true
    }

    fun showSetWifiDialog() {
        // Clears the devices from any earlier search before the dialog opens.
        connectViewModel.deviceList.value = mutableListOf()

        // The safe call makes this a no-op when no binder is set.
        connectViewModel.bluetoothBinder?.changeDiscoveryState(true, "10")

        setWifiDialog.showDialog()
    }

    /**
     * Builds an action sheet whose entries depend on isConnect. Connected rows get rename, remove,
     * details and disconnect; others get rename, remove and connect.
     */
    private fun clickDevice(info: LocalConnectDeviceInfo) {
        //编辑、删除、查看详情、连接设备、断开连接
        val eidt = getString(R.string.base_rename)
        val remove = getString(R.string.base_remove_device)
        val connect = getString(R.string.base_connect)
        val state = getString(R.string.template_net_alert_view_show_detail)
        val disconnect = getString(R.string.print_disconnect)

        val list = if (info.isConnect) mutableListOf(eidt, remove, state, disconnect) else mutableListOf(
            eidt, remove, connect
        )
        // The icon list must match the label list index for index, or icons will sit next to the
        // wrong actions.
        KAlertView(
            requireContext(),
            list,
            if (info.isConnect) mutableListOf(
                R.drawable.base_svg_edit_circle,
                R.drawable.base_svg_remove_circle,
                R.drawable.base_svg_details_circle,
                R.drawable.base_svg_disconnect_circle
            ) else mutableListOf(
                R.drawable.base_svg_edit_circle,
                R.drawable.base_svg_remove_circle,
                R.drawable.base_svg_connect_circle
            ),
            false
        ).setOnOperationListener {
            // The chosen index is mapped back to its label, which is then compared to the
            // localized strings. For example, on a connected row, index 3 is the disconnect text.
            // If two labels translate to the same text, the first matching branch wins.
            when (list[it]) {
                eidt -> {
                    renameDevice(info)
                }

                remove -> {
                    activity?.let { activity ->
                        ActivityUtils.showConfirm(
                            activity,
                            getString(R.string.base_tip),
                            getString(R.string.base_ask_sure_to_delete_device)
                        ) {
                            info.deviceAddress?.let { address ->
                                connectViewModel.unbindCloudPrinter(address)
                            }
                        }
                    }
                }

                state -> { /*查看详情*/
                    if (info.isConnect) {
                        if (info.deviceInfo != null) {
                            if (!deviceDetailsDialog.isShow()) {
                                val deviceInfo = GsonUtil.getInstance()
                                    .fromJson(info.deviceInfo, DeviceInfo::class.java)!!
                                deviceDetailsDialog.setDevice(deviceInfo, info)
                                deviceDetailsDialog.showDialog()
                            }
                        }
                    }
                }

                connect -> {
                    val deviceKeep = DeviceHelper.getDeviceKeep()
                    if (deviceKeep != null) {
                        activity?.let { activity ->
                            ActivityUtils.showConfirm(
                                activity,
                                getString(R.string.base_kind_reminder),
                                getString(R.string.print_whether_disconnect)
                            ) { //断开已连接设备
                                dismissConnectedDevice(deviceKeep)
                                //连接
                                checkCloudPrinter(info)
                            }
                        }
                    } else {
                        checkCloudPrinter(info)
                    }
                }

                disconnect -> {
                    App.deviceInfo.postValue(null)
                    DeviceHelper.setDeviceKeep(null)
                    App.removeLastConnectDevice()
                    // The same object is put back at its own index and the models are reassigned,
                    // so the list redraws the row as disconnected before the reload arrives.
                    info.isConnect = false
                    val mutable = mBinding.rvCloudPrinterList.mutable
                    val modelPosition = mutable.indexOf(info)
                    if (modelPosition != -1) {
                        mutable[modelPosition] = info
                        mBinding.rvCloudPrinterList.models = mutable
                    }
                    connectViewModel.getCloudPrinterList()
                }
            }
        }.showDialog()
    }

    /**
     * Devices without an address are ignored. The view model's check runs on the IO dispatcher,
     * and a null result means the printer is connected at once.
     */
    private fun checkCloudPrinter(model: LocalConnectDeviceInfo) {
        if (model.deviceAddress != null) {
            //验证云打印机
            scopeLife {
                // deviceAddress is read again inside the coroutine, since a mutable property
                // cannot be smart-cast across the suspension.
                val deviceAddress = model.deviceAddress ?: return@scopeLife
                val result = withContext(Dispatchers.IO) {
                    connectViewModel.checkCloudPrinter(deviceAddress)
                }
                if (result == null) {
                    //切换状态到已连接状态
                    withContext(Dispatchers.IO) { checkCloudPrinterStatus(model) }
                } else {
                    //根据ActivationState来处理
                    val id = result.cPrinterID ?: deviceAddress
                    // id falls back to the device address when the result has no cPrinterID.
                    val iMEI = result.cIMEI
                    // State 1 lets the user choose between IMEI binding and a plain connect. State
                    // 2 and all other states behave the same: without an IMEI they connect, with
                    // one they request a verification code.
                    when (result.cActivationState) {
                        //1已绑定未操作
                        1 -> {
                            //询问是否操作IMEI
                            val activity = requireActivity()
                            // "Yes" needs an IMEI in the result, or the user sees an error toast.
                            // "No" connects on the fragment's lifecycle scope without switching to
                            // IO.
                            ActivityUtils.showConfirm(
                                activity,
                                getString(R.string.base_bind_imei_sure),
                                getString(R.string.base_bind_imei_now_sure_cainiao),
                                getString(R.string.base_yes),
                                getString(R.string.base_no),
                                {
                                    //是的话操作IMEI
                                    if (iMEI != null) {
                                        showEnterIMEI(id, result)
                                    } else {
                                        Toaster.showShort(getString(R.string.base_cainiao_code_error_tip))
                                    }
                                }, {
                                    //否的话那就连接了
                                    scopeLife { checkCloudPrinterStatus(model) }
                                })
                        }

                        //已连接
                        2 -> {
                            if (iMEI == null) {
                                withContext(Dispatchers.IO) { checkCloudPrinterStatus(model) }
                            } else {
                                getCaiNiaoCode(iMEI, id, result)
                            }
                        }

                        else -> {
                            if (iMEI == null) {
                                withContext(Dispatchers.IO) { checkCloudPrinterStatus(model) }
                            } else {
                                getCaiNiaoCode(iMEI, id, result)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The dialog starts with the current effectName. An empty entry, or one equal to the current
     * name, shows a toast instead of sending an update.
     */
    private fun renameDevice(info: LocalConnectDeviceInfo) {
        activity?.let { activity ->
            ActivityUtils.showInputTip(
                activity,
                getString(R.string.base_rename),
                {
                    if (it.isEmpty()) {
                        Toaster.show(getString(R.string.base_please_enter_the_device_name))
                    } else {
                        scopeNetLife {
                            //更新或添加备注
                            if (info.effectName != it) {
                                // Gets the network scope and this fragment along with the new
                                // name. The cloud update only happens when the name actually
                                // changed.
                                renameDeviceOnCloud(this, info, it, this@CloudFragment)
                            } else {
                                Toaster.show(getString(R.string.base_please_enter_the_device_name))
                            }
                        }
                    }
                },
                {},
                info.effectName,
                getString(R.string.base_please_enter_bluetooth_name)
            )
        }
    }

    /**
     * Runs on the main thread because it drives the setup dialog's search animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceive(event: ConnectionEvent) {
        when (event.intent.action) {
            "com.allavio.print.ui.service.START_DISCOVERY_DEVICE" -> {
                // Only events with connectType 0 start or stop the animation; other types are
                // ignored.
                if (event.connectType == 0) {
                    setWifiDialog.startFoundDeviceAnim()
                }
            }

            "com.allavio.print.ui.service.DISCOVERY_FINISH" -> {
                if (event.connectType == 0) {
                    setWifiDialog.stopFoundDevice()
                }
            }

            else -> Unit
        }
    }

    /**
     * 获取WIFI名称
     */
    private fun getWifiSSID(context: Context): String? {
        // Tries three sources in turn: WifiInfo, then the active network's extra info, then the
        // configured network with the same networkId. It returns null only when WifiInfo gave no
        // SSID at all, because both fallbacks require a non-null value.
        val systemService =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo: WifiInfo? = systemService.connectionInfo
        var ssid: String? = connectionInfo?.ssid?.trim()
        if (!TextUtils.isEmpty(ssid)) {
            // WifiInfo wraps UTF-8 SSIDs in double quotes; these are removed, so "Office" in
            // quotes becomes Office.
            if (ssid!![0] == '\"' && ssid[ssid.length - 1] == '\"') {
                ssid = ssid.substring(1, ssid.length - 1)
            }
        }
        // Falls back to the active network's extra info when the SSID is hidden
        if (ssid != null && (TextUtils.isEmpty(ssid) || ssid.trim().equals(
                "<unknown ssid>",
                ignoreCase = true
            ))
        ) {
            // The extra info is only used when the active network is connected. All double quotes
            // are stripped from it.
            val info: NetworkInfo? = getNetworkInfo(context)
            if (info != null && info.isConnected) {
                if (info.extraInfo != null) {
                    ssid = info.extraInfo
                    ssid = ssid.replace("\"", "")
                }
            }
        }
        if (ssid != null && (TextUtils.isEmpty(ssid) || ssid.trim().equals(
                "<unknown ssid>",
                ignoreCase = true
            ))
        ) {
            // Used when the SSID is still empty or "<unknown ssid>" after the extra-info fallback.
            ssid = getSSIDByNetworkId(context)
        }
        return ssid
    }

    /**
     * Any exception from ConnectivityManager is logged and turned into null.
     */
    fun getNetworkInfo(context: Context): NetworkInfo? {
        var netWorkInfo: NetworkInfo? = null
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            netWorkInfo = connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return netWorkInfo
    }

    /**
     * Looks up the SSID by networkId and returns it as stored, so it may still carry quotes. It
     * returns "<unknown ssid>" when no entry matches.
     */
    private fun getSSIDByNetworkId(context: Context): String {
        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        val networkId = info.networkId
        val configuredNetworks = wifiManager.configuredNetworks
        for (conf in configuredNetworks) {
            if (conf.networkId == networkId) {
                return conf.SSID
            }
        }
        return "<unknown ssid>"
    }

    /**
     * The status layout that StatusAction's showLayout and showComplete work on.
     */
    override fun getStatusLayout(): StatusLayout = mBinding.hlStatusHint

    /**
     * Chooses among four screens in priority order: not signed in, then no network, then empty
     * list, then the list itself. The add button is hidden only in the signed-out state.
     */
    private fun changeState() {
        if (App.userEntity.value == null) {//未登录
            showLayout(
                R.drawable.base_bg_not_login,
                R.string.base_connect_login_to_use_cloud_print_tip,
                resources.getDimensionPixelSize(R.dimen.normal_420dp),
                resources.getDimensionPixelSize(R.dimen.normal_240dp),
                object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                    }
                },
                getString(R.string.base_login)
            )
            mBinding.mbAddPrinter.visibility = View.GONE
        } else {//已经登陆了
            mBinding.mbAddPrinter.visibility = View.VISIBLE
            // The offline screen returns early, so an empty list is not checked while there is no
            // network.
            if (!NetWorkCheckUtils.isNetworkAvailable(requireContext())) {
                showLayout(
                    R.drawable.base_bg_unconnect,
                    R.string.base_un_connect_net,
                    resources.getDimensionPixelSize(R.dimen.normal_420dp),
                    resources.getDimensionPixelSize(R.dimen.normal_240dp),
                    null
                )
                return
            }
            // A null models list does not count as empty and leads to showComplete. The adapter is
            // given an empty list in initView so that this check starts out true.
            if (mBinding.rvCloudPrinterList.bindingAdapter.models?.isEmpty() == true) {
                showLayout(
                    R.drawable.base_bg_unconnect,
                    R.string.base_connect_tip_add_device,
                    resources.getDimensionPixelSize(R.dimen.normal_420dp),
                    resources.getDimensionPixelSize(R.dimen.normal_240dp),
                    null,
                    true,
                    getString(R.string.base_device_not_yet_connected)
                )
            } else {
                showComplete()
            }
        }
    }

    /**
     * Disconnects the active printer and posts a ConnectEvent with its type. It then reloads the
     * list for that type and clears the stored printer info last. Only type 2 also clears the kept
     * device and the last-connected record here.
     */
    private fun dismissConnectedDevice(info: DeviceInfo) {
        // The printer is disconnected first, before the event is posted and the lists are
        // reloaded.
        PrintManagerFacade.getInstance().disConnect()
        EventBus.getDefault().post(ConnectEvent().apply { connectType = info.connectType })
        when (info.connectType) {
            0 -> connectViewModel.getBluetoothDeviceList()
            1 -> connectViewModel.getWifiDeviceList()
            2 -> {
                App.deviceInfo.postValue(null)
                DeviceHelper.setDeviceKeep(null)
                App.removeLastConnectDevice()
                connectViewModel.getCloudPrinterList()
            }
        }
        App.clearPrinterInfo()
    }

    /**
     * 输入IMEI
     */
    internal fun showEnterIMEI(sn: String, cloudDeviceInfo: CloudDeviceInfo) {
        // The IMEI dialog stays open unless getCaiNiaoCode reports success. A throttled or failed
        // request never calls back, so the dialog stays open.
        activity?.let { activity ->
            ActivityUtils.showInputTip(
                activity,
                getString(R.string.base_enter_imei),
                "",
                { dialog, content ->
                    scopeLife {
                        getCaiNiaoCode(content, sn, cloudDeviceInfo) {
                            if (it) {
                                dialog.dismiss()
                            }
                        }
                    }
                },
                {},
                "",
                false
            )
        }
    }

    /**
     * 获取菜鸟码
     */
    internal suspend fun getCaiNiaoCode(
        imei: String,
        sn: String,
        cloudDeviceInfo: CloudDeviceInfo,
        callback: (Boolean) -> Unit = {}
    ) {
        //2秒内不能重复请求
        if ((System.currentTimeMillis() - sendTime) < 2000) {
            // Returns without calling back when the last response was parsed less than 2000 ms
            // ago. For example, with sendTime at 10000 and the current time at 11500, the gap is
            // 1500, so the call returns here.
            return
        }
        // Builds the request body for the "Third" / "getCainiaoVerifyCode" call with the IMEI as
        // its only parameter.
        val requestBody: Map<String, Any?> =
            AtlasRequestMap.create("Third", "getCainiaoVerifyCode", "imei" to imei)
        try {
            val either: Any = coroutineScope {
                getCaiNiaoCodeRes(requestBody)
            }
            // The response must be a JSON string. A failed cast or bad JSON falls to the catch
            // block and shows the generic error toast.
            val s = either as String
            sendTime = System.currentTimeMillis()
            val json = JSONObject(s)
            val code = json.optInt("code")
            val msg = json.optString("message")
            // On code 200, a second input dialog asks for the code. Each entry triggers a bind,
            // and that dialog closes only after a successful bind.
            if (code == 200) {
                activity?.let { activity ->
                    ActivityUtils.showInputTip(
                        activity,
                        getString(R.string.base_enter_cainiao_code),
                        "",
                        { dialog, cainiaoCode ->
                            bindCaiNiaoCloudPrinter(sn, imei, cainiaoCode, cloudDeviceInfo) {
                                if (it) {
                                    dialog.dismiss()
                                }
                            }
                        },
                        {},
                        "",
                        false
                    )
                }
                // Success is reported as soon as the code dialog is shown, so the caller can close
                // the IMEI dialog before the bind has run.
                callback(true)
            } else {
                // Any other code shows the server's message and reports failure, so the IMEI
                // dialog stays open.
                Toaster.showShort(msg)
                callback(false)
            }
        } catch (e: Exception) {
            Toaster.showShort(getString(R.string.base_get_cainiao_code_error_tip))
        }
    }

    /**
     * Runs the bind in a coroutine tied to the fragment's lifecycle. The inner call takes the
     * extra fragment argument, so it resolves to the six-parameter function rather than back to
     * this five-parameter one.
     */
    private fun bindCaiNiaoCloudPrinter(
        sn: String,
        imei: String,
        cainiaoCode: String,
        cloudDeviceInfo: CloudDeviceInfo,
        callback: (Boolean) -> Unit = {}
    ) {
        scopeLife {
            // BindCaiNiaoCloudPrinter.kt binds, keeps the printer, reloads the list and shows the
            // server's message on failure; the callback closes the code dialog only on success.
            bindCaiNiaoCloudPrinter(sn, imei, cainiaoCode, cloudDeviceInfo, this@CloudFragment, callback)
        }
    }

}
