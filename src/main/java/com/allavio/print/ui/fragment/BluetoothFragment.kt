/*
 * Shows the saved Bluetooth printers as a one-column list and lets the user connect, disconnect,
 * rename, remove or inspect each one, learn a paper type, change device parameters and update
 * firmware. Rows come from ConnectViewModel.bluetoothList, and the live App.deviceInfo is written
 * back into the matching saved row. Connection broadcasts arrive as ConnectionEvent through
 * uiState and go to onEventReceive, which stores the connected device, checks firmware when the
 * network is reachable and may leave the screen. Commands go through the view model's
 * bluetoothBinder, usually wrapped between DeviceService.stopCheckStatus and startCheckStatus when
 * a deviceBinder exists. Firmware downloads and installs are requested by posting
 * UpdateFirmwareEvent on EventBus.
 */
package com.allavio.print.ui.fragment

import android.content.Context
import android.location.LocationManager
import android.os.Build
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.AnimationType
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.allavio.base.common.ConnectMethod
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.ui.widget.BaseAppUploadDialog
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.PingUtils
import com.allavio.event.BuriedPointUtils
import com.allavio.print.data.bean.FirmwareInfo
import com.allavio.print.data.bean.Hash
import com.allavio.print.data.bean.Param
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.FirmwareEvent
import com.allavio.print.event.UpdateFirmwareEvent
import com.allavio.print.listener.OnSendCommandListener
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.ui.widget.DeviceDetailsDialog
import com.allavio.print.ui.widget.DeviceParameterSettingDialog
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.ErrorUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.FragmentBluetoothBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements OnSendCommandListener so the details and parameter dialogs can hand their printer
 * commands and reconnect requests back to this fragment, which forwards them to the Bluetooth
 * binder.
 */
class BluetoothFragment : BaseVBFragment<FragmentBluetoothBinding>(R.layout.fragment_bluetooth),
    StatusAction,
    OnSendCommandListener {
    /**
     * Created in initView; connectBluetoothDevice dereferences it with !!, so initView must run
     * before any connect attempt reaches the confirm step.
     */
    private var kConfirmDialog: KConfirmDialog? = null
    private var notifyDialog: NotifyDialog? = null
    /**
     * Assigned in initData; the list observer, row clicks and the App.deviceInfo observer all read
     * it, so they rely on initData having run first.
     */
    private lateinit var adapter: BindingAdapter
    /**
     * Read by updateFirmware, which does nothing while it is null, and posted as-is by
     * noFirmwareOnServer.
     */
    internal var firmwareInfo: FirmwareInfo? = null
    /**
     * A Koin activity-scoped view model, so this fragment shares the same instance, device lists
     * and binders with the other fragments of its activity.
     */
    internal val connectViewModel by sharedViewModel<ConnectViewModel>()
    /**
     * Lazy so the dialog is built only on first use, when requireContext can succeed; the same
     * instance is reused and refreshed by the App.deviceInfo observer.
     */
    internal val detailsDialog by lazy { DeviceDetailsDialog(requireContext()) }

    //是否返回主页面
    private var backHome = false
    /**
     * Supplies the layout that StatusAction's showLoading, showLayout and showComplete switch
     * between.
     */
    override fun getStatusLayout(): StatusLayout {
        return mBinding.hlStatusHint
    }

    override fun initData() {
        // One column with visible grid dividers; each LocalConnectDeviceInfo model is bound to the
        // connected-device item layout.
        adapter = mBinding.rvConnectedDevice.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<LocalConnectDeviceInfo>(R.layout.print_item_connected_device)
            setAnimation(AnimationType.SLIDE_RIGHT)

            // The "more" button opens the action sheet; the position comes from indexOf on the
            // adapter data, which is -1 if the model is missing and falls back to 0 only when the
            // data list itself is null.
            R.id.llMore.onClick {
                with(getModel<LocalConnectDeviceInfo>()) {
                    this@BluetoothFragment.clickDevice(
                        this, adapter._data?.indexOf(this) ?: 0
                    )
                }
            }
            // Tapping the row itself shows details for a connected device and starts a connection
            // for any other.
            R.id.item.onClick {
                with(getModel<LocalConnectDeviceInfo>()) {
                    if (isConnect) {
                        showDetails(this)
                    } else {
                        connectDevice(this)
                    }
                }
            }

            // The status label rebuilds a PrinterStatus from the row's last saved statusValue, so
            // the bottom sheet shows the stored state rather than a fresh query.
            R.id.tvStatus.onClick {
                with(getModel<LocalConnectDeviceInfo>()) {
                    val printerStatus = PrinterStatus(statusValue)
                    App.showBottomDeviceState(printerStatus)
                }
            }
        }
        // At start-up, if a device is kept as connected, its firmware is checked only after the
        // network ping succeeds; a failed ping is ignored.
        DeviceHelper.getDeviceKeep()?.let { deviceKeep ->
            PingUtils.checkNetWork(object : PingUtils.OnPingListener {
                override fun onPingSuccess() {
                    checkFirmware(deviceKeep)
                }

                override fun onPingFailed() {}
            })
        }
    }

    /**
     * Builds parallel label and icon lists: four entries (rename, remove, details, disconnect) for
     * a connected row, three (rename, remove, connect) otherwise. The choice is matched by label
     * text, not index, so one when serves both layouts; for example, a connected row with index 3
     * picked resolves to disconnectStr and calls disconnectDevice(info, pos).
     */
    private fun clickDevice(info: LocalConnectDeviceInfo, pos: Int) {
        val renameStr = getString(R.string.base_rename)
        val removeStr = getString(R.string.base_remove_device)
        val connectStr = getString(R.string.base_connect)
        val detailsStr = getString(R.string.template_net_alert_view_show_detail)
        val disconnectStr = getString(R.string.print_disconnect)

        // The labels and imgArr are kept in the same order so each label sits at the same index as
        // its icon.
        val list =
            if (info.isConnect) mutableListOf(
                renameStr, removeStr, detailsStr, disconnectStr
            ) else mutableListOf(
                renameStr, removeStr, connectStr
            )
        val imgArr =
            if (info.isConnect) mutableListOf(
                R.drawable.base_svg_edit_circle,
                R.drawable.base_svg_remove_circle,
                R.drawable.base_svg_details_circle,
                R.drawable.base_svg_disconnect_circle
            ) else mutableListOf(
                R.drawable.base_svg_edit_circle,
                R.drawable.base_svg_remove_circle,
                R.drawable.base_svg_connect_circle
            )
        KAlertView(requireContext(), list, imgArr, false).setOnOperationListener { index ->
            when (list[index]) {
                renameStr -> {
                    renameDevice(info)
                }

                removeStr -> {
                    // Removing a connected device goes through the variant that disconnects before
                    // deleting the row.
                    if (info.isConnect) {
                        removeDeviceWithDisconnect(info)
                    } else {
                        removeDevice(info)
                    }
                }

                detailsStr -> {
                    showDetails(info)
                }

                connectStr -> {
                    connectDevice(info)
                }

                disconnectStr -> {
                    disconnectDevice(info, pos)
                }
            }
        }.showDialog()
    }

    /**
     * Stops status polling, drops the Bluetooth link, resets connectCount to 0, marks and saves
     * the row as disconnected, clears the recommended template, records a self-initiated
     * disconnect and redraws only the row at pos. Status polling is not restarted here.
     */
    private fun disconnectDevice(info: LocalConnectDeviceInfo, pos: Int) {
        connectViewModel.deviceBinder?.let {
            DeviceService.stopCheckStatus()
        }
        connectViewModel.bluetoothBinder?.toDisConnectDevice()
        connectViewModel.connectCount.postValue(0)
        info.isConnect = false
        // Persists the row using deviceAddress as the match condition, so the stored record for
        // this printer is the one changed.
        info.saveOrUpdate("deviceAddress = ?", info.deviceAddress)
        App.recommendTemplate.value = null
        SPUtils.getInstance().put("disConnectSelf", true)//主动断开连接设置为true
        adapter.notifyItemChanged(pos)
    }

    /**
     * Copies name, address and distance from the saved row into a new DeviceInfo and hands it to
     * connectBluetoothDevice, with status polling stopped before and restarted after.
     */
    private fun connectDevice(info: LocalConnectDeviceInfo) {
        connectViewModel.deviceBinder?.let {
            DeviceService.stopCheckStatus()
        }
        // Set so that a later CONNECT_DEVICE_SUCCESS closes this screen once the printer reports
        // status 0.
        backHome = true
        val deviceInfo = DeviceInfo(0)
        deviceInfo.name = info.deviceName
        deviceInfo.address = info.deviceAddress
        deviceInfo.distance = info.distance
        connectBluetoothDevice(deviceInfo)
        connectViewModel.deviceBinder?.let {
            DeviceService.startCheckStatus()
        }
    }

    /**
     * The input dialog is prefilled with effectName. An empty entry is rejected with a toast;
     * otherwise the nickname is stored, isEditName is set, the row is saved by address and the
     * list is reloaded so the new name appears.
     */
    private fun renameDevice(info: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showInputTip(
                it,
                getString(R.string.base_rename),
                { name ->
                    if (name.isEmpty()) {
                        Toaster.show(getString(R.string.base_please_enter_bluetooth_name))
                    } else {
                        info.nickname = name
                        info.isEditName = true
                        info.saveOrUpdate("deviceAddress = ?", info.deviceAddress)
                        connectViewModel.getBluetoothDeviceList()
                    }
                }, {}, info.effectName, getString(R.string.base_please_enter_bluetooth_name)
            )
        }
    }

    /**
     * After confirmation the link is dropped and connectCount reset before the row is deleted on
     * IO in a lifecycle-bound scope. The reload at the end runs immediately, before the deletion
     * finishes; the reload inside the IO block is the one that reflects the deletion.
     */
    private fun removeDeviceWithDisconnect(info: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showConfirm(
                it,
                getString(R.string.base_tip),
                getString(R.string.base_ask_sure_to_delete_device)
            ) {
                connectViewModel.deviceBinder?.let { _ ->
                    DeviceService.stopCheckStatus()
                }
                connectViewModel.bluetoothBinder?.toDisConnectDevice()
                connectViewModel.connectCount.postValue(0)
                scopeLife(dispatcher = Dispatchers.IO) {
                    info.delete()
                    connectViewModel.getBluetoothDeviceList()
                }
                connectViewModel.getBluetoothDeviceList()
            }
        }
    }

    /**
     * Same confirm-then-delete flow without touching the connection; the list is reloaded after
     * the deletion on IO.
     */
    private fun removeDevice(info: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showConfirm(
                it,
                getString(R.string.base_tip),
                getString(R.string.base_ask_sure_to_delete_device)
            ) {
                scopeLife(dispatcher = Dispatchers.IO) {
                    info.delete()
                    connectViewModel.getBluetoothDeviceList()
                }
            }
        }
    }

    /**
     * Needs a live App.deviceInfo; without one only a toast is shown. The fragment registers
     * itself as command listener before each showing so the dialog's commands reach send and
     * reConnect.
     */
    private fun showDetails(info: LocalConnectDeviceInfo) {
        App.deviceInfo.value?.let {
            detailsDialog.apply {
                setDevice(it, info)
                addOnSendCommandListener(this@BluetoothFragment)
                showDialog()
            }
        } ?: Toaster.showShort(getString(R.string.base_device_message_empty))
    }

    /**
     * All observers here use the activity as lifecycle owner, so they stay active until the
     * activity is destroyed, not just this fragment's view.
     */
    override fun startObserve() {
        connectViewModel.apply {
            // Any update cancels a pending delayAction queued on btAddDevice, so the help prompt
            // is not shown after devices have arrived.
            updateDevice.observe(requireActivity()) {
                mBinding.btAddDevice.removeCallbacks(delayAction)
            }
            // Sticky, so the latest UI state is delivered at once on subscribe; only its
            // connectEvent, when present, is handled.
            uiState.observeSticky(requireActivity()) {
                it.connectEvent?.run(::onEventReceive)
            }

            // openType comes from the activity intent. A value of 1 opens the device list through
            // the uni-app route with openType "1"; a missing, non-numeric or other value uses
            // ARouter.
            var openType = activity?.intent?.getStringExtra("openType")?.toIntOrNull()
            bluetoothList.observeSticky(requireActivity()) { list ->
                if (list.isEmpty()) {
                    // An empty list shows the empty-state placeholder whose action opens the
                    // Bluetooth device list with the same routing as the add button.
                    showLayout(
                        R.drawable.base_bg_unconnect,
                        R.string.base_connect_tip_add_device,
                        resources.getDimensionPixelSize(R.dimen.normal_420dp),
                        resources.getDimensionPixelSize(R.dimen.normal_240dp),
                        {
                            when (openType) {
                                1 -> {
                                    context?.let { context ->
                                        ConnectManager.startUniAppActivity(
                                            context, "",
                                            "/PrintModule/BlueToothListActivity", mutableMapOf(
                                                "openType" to "1",
                                                "enterFrom" to "GConnectActivity"
                                            )
                                        )
                                    }
                                }

                                else -> {
                                    ARouter.getInstance().build("/PrintModule/BlueToothListActivity")
                                        .withString("enterFrom", "GConnectActivity")
                                        .navigation()
                                }
                            }
                        },
                        true,
                        getString(R.string.base_device_not_yet_connected)
                    )
                    // With no saved devices and deviceType 0, the remembered last-connected device
                    // is cleared on IO.
                    if (deviceType.value == 0) scopeLife(dispatcher = Dispatchers.IO) {
                        App.removeLastConnectDevice()
                    }
                } else {
                    showComplete()
                }
                // Replaces every row on each emission; both the empty and non-empty cases end
                // here.
                adapter.models = list
            }

            // Shows the loading state until the list observer replaces it with showLayout or
            // showComplete.
            showLoading()
            connectViewModel.getBluetoothDeviceList()

            // Copies the live Bluetooth device state into the saved row with the same address. The
            // row's JSON, statusValue and connected mark are persisted, and the list and details
            // dialog are refreshed.
            App.deviceInfo.observeSticky(this@BluetoothFragment) {
                // Only Bluetooth devices (connectType 0) are synced, and nothing happens when no
                // saved row has the same address.
                if (it != null && it.connectType == 0) {
                    bluetoothList.value?.let { list ->
                        list.firstOrNull { device ->
                            device.deviceAddress == it.address
                        }?.let { info ->
                            var pos = adapter._data?.indexOf(info) ?: 0
                            info.deviceInfo = GsonUtils.toJson(it)
                            info.statusValue = it.statusValue
                            info.isConnect = true
                            info.saveOrUpdate("deviceAddress = ?", info.deviceAddress)
                            // The row is saved even when pos is out of range; only the list and
                            // dialog refresh are skipped. For example, with 3 rows and pos -1
                            // nothing is redrawn.
                            if (pos in 0 until adapter.mutable.size) {
                                adapter.mutable[pos] = info
                                adapter.notifyItemChanged(pos)
                                detailsDialog.refreshData(it, info)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the dialogs, opens the database that onDestroy closes, and wires the details
     * dialog's actions back to this fragment's methods.
     */
    override fun initView() {
        kConfirmDialog = KConfirmDialog(requireContext())
        notifyDialog = NotifyDialog(requireContext())
        database =
            AppDatabase.buildDatabase(requireContext())
        detailsDialog.setClickProxy(object : DeviceDetailsDialog.OnClickProxy {
            override fun showError() {

            }

            // Disconnects every list row whose address matches, passing the dialog's info but the
            // position of the matching list row.
            override fun disconnect(info: LocalConnectDeviceInfo) {
                connectViewModel.bluetoothList.value?.forEach {
                    if (it.deviceAddress == info.deviceAddress) {
                        disconnectDevice(
                            info, adapter._data?.indexOf(it) ?: 0
                        )
                    }
                }
            }

            // Chooses between the two removal flows by the connected flag on the info the dialog
            // passes in.
            override fun remove(info: LocalConnectDeviceInfo) {
                if (info.isConnect) {
                    removeDeviceWithDisconnect(info)
                } else {
                    removeDevice(info)
                }
            }

            override fun changePrintMode() {
            }

            override fun changeDensity() {
            }

            // Labels are built in the same order as hashs so the index picked in the bottom list
            // maps straight to hashs[i]; a missing hashName becomes an empty label.
            override fun changePaperType(hashs: List<Hash>, param: Param) {
                val paperType = ArrayList<String>()
                hashs.forEach {
                    paperType.add(it.hashName ?: "")
                }
                showSelectList(paperType, hashs, param)
            }

            override fun changePrintSpeed() {
            }

            // Opens a parameter dialog for this device with the given params; its commands come
            // back through send.
            override fun changeBasicSetting(
                params: MutableList<Param>,
                localConnectDeviceInfo: LocalConnectDeviceInfo
            ) {
                val deviceParameterSettingDialog =
                    DeviceParameterSettingDialog(requireContext())
                val list = arrayListOf<Param>()
                params.forEach {
                    list.add(it)
                }
                deviceParameterSettingDialog.addParameter(
                    params, localConnectDeviceInfo
                )
                deviceParameterSettingDialog.addOnSendCommandListener(this@BluetoothFragment)
                deviceParameterSettingDialog.showDialog()
            }

            // Firmware update is offered only while connectCount is 0.
            override fun updateFirmware() {
                if (connectViewModel.connectCount.value == 0) {
                    this@BluetoothFragment.updateFirmware()
                }
            }
        })

        // Routes to the Bluetooth device list the same way as the empty-state action, choosing by
        // the intent's openType.
        mBinding.btAddDevice.clickWithTrigger {
            var openType = activity?.intent?.getStringExtra("openType")?.toIntOrNull()
            when (openType) {
                1 -> {
                    context?.let { context ->
                        ConnectManager.startUniAppActivity(
                            context, "",
                            "/PrintModule/BlueToothListActivity", mutableMapOf(
                                "openType" to "1",
                                "enterFrom" to "GConnectActivity"
                            )
                        )
                    }
                }

                else -> {
                    ARouter.getInstance().build("/PrintModule/BlueToothListActivity")
                        .withString("enterFrom", "GConnectActivity")
                        .navigation()
                }
            }
        }
    }

    /**
     * If the device list is still empty when this runs, the view model is told to show help. It
     * requires bluetoothList to hold a value, since !! throws otherwise.
     */
    val delayAction = Runnable {
        connectViewModel.bluetoothList.value!!.isEmpty().run {
            if (this) connectViewModel.showHelp.postValue(true)
        }
    }

    /**
     * Lazy so the progress dialog is built on first use, when a context is attached.
     */
    internal val mLoadingDialog by lazy { KCircleProgressDialog(requireContext()) }

    /**
     * With no remark, picking an option starts paper learning at once. Otherwise remark is a
     * comma-separated list with one message per option, and the message at the picked index is
     * confirmed first; for remark "a,b" and index 1 the user confirms "b". hashValue must parse as
     * an integer.
     */
    private fun showSelectList(
        paperType: List<String>, hashs: List<Hash>, param: Param
    ) {
        val remark = param.remark
        activity?.let {
            ActivityUtils.showBottomList(
                it, paperType.toTypedArray()
            ) { i, _ ->
                if (remark.isNullOrEmpty()) {
                    hashs[i].hashValue?.let { paperType ->
                        paperLearn(paperType.toInt(), param)
                    }
                } else ActivityUtils.showConfirm(requireContext(),
                    getString(R.string.base_tip),
                    remark.split(",").get(i),
                    {
                        hashs[i].hashValue?.let { paperType ->
                            paperLearn(paperType.toInt(), param)
                        }
                    },
                    {})
            }
        }
    }

    /**
     * A paperType of -1 sends nothing. With commandType "0" the binder's paper-learn call is used;
     * otherwise a generic command is sent. For example, paperType 2 with commandType "3" sends
     * toSendCommand(3, commandValue, "2", encode, name); a null or non-numeric commandType becomes
     * 0.
     */
    private fun paperLearn(paperType: Int, param: Param) {
        if (paperType != -1) {
            if (param.commandType == "0") {
                connectViewModel.bluetoothBinder?.toSetPaperLearn(paperType, param)
            } else {
                connectViewModel.bluetoothBinder?.toSendCommand(
                    param.commandType?.toIntOrNull() ?: 0,
                    param.commandValue,
                    paperType.toString(),
                    param.encode,
                    param.name
                )
            }
        }
    }

    /**
     * Opened in initView, used by setBluetoothPrinterMappingSuccess on IO, and closed in
     * onDestroy.
     */
    var database: AppDatabase? = null

    /**
     * Runs only while connectCount is 0, on IO, and never for a device without an address. It asks
     * the server for the model's newest firmware (CheckFirmwareLambda), which caches it in
     * firmwareInfo and posts a FirmwareEvent.
     */
    private fun checkFirmware(deviceInfo: DeviceInfo) {
        if (connectViewModel.connectCount.value == 0) scope(Dispatchers.IO) {
            if (deviceInfo.address.isNullOrEmpty()) return@scope
            checkFirmware(this@BluetoothFragment, this, deviceInfo)
        }
    }

    /**
     * On API 28 and above the system-wide location switch decides; on older versions either the
     * network or the GPS provider being enabled counts as on.
     */
    private fun checkGPSIsOpen(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationManager.isLocationEnabled
        } else locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || locationManager.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        )
    }

    /**
     * Stops with a toast when the Bluetooth service binder is missing. A kept device that is not
     * equal to the target needs confirmation before switching; the same device gives an "already
     * connected" toast; with no kept device the connection starts at once.
     */
    fun connectBluetoothDevice(deviceInfo: DeviceInfo) {
        if (connectViewModel.bluetoothBinder == null) {
            Toaster.showShort(R.string.print_hint_connect_bluetooth_service_failed)
            return
        }
        val deviceKeep = DeviceHelper.getDeviceKeep()
        if (deviceKeep != null && deviceKeep != deviceInfo) {
            kConfirmDialog!!.setDialogTitle(R.string.base_kind_reminder)
                .setDialogTipMsg(R.string.print_whether_disconnect).setOnConfirmListener {
                    connectViewModel.deviceBinder?.let {
                        DeviceService.stopCheckStatus()
                    }
                    // The switch depends on how the current device is connected: type 1 drops
                    // Wi-Fi before connecting, type 0 uses the binder's switch-device call, type 2
                    // clears printer info and the last device first. Any other type connects
                    // nothing, though polling is still restarted.
                    if (deviceKeep.connectType == 1) {
                        connectViewModel.wifiBinder?.disconnectDevice()
                        connectViewModel.bluetoothBinder?.toConnectDevice(deviceInfo)
                    } else if (deviceKeep.connectType == 0) {
                        connectViewModel.bluetoothBinder?.toConnectAnotherDevice(deviceInfo)
                    } else if (deviceKeep.connectType == 2) {
                        App.clearPrinterInfo()
                        App.removeLastConnectDevice()
                        connectViewModel.bluetoothBinder?.toConnectDevice(deviceInfo)
                    }
                    connectViewModel.deviceBinder?.let {
                        DeviceService.startCheckStatus()
                    }
                }.showDialog()
            return
        } else if (deviceKeep != null && deviceKeep == deviceInfo) {
            Toaster.showShort(R.string.print_has_connected)
            return
        }
        // 选中某台设备进行连接
        // 先告之另一边停止检测打印机状态
        connectViewModel.deviceBinder?.let { DeviceService.stopCheckStatus() }
        connectViewModel.bluetoothBinder?.toConnectDevice(deviceInfo)
        connectViewModel.deviceBinder?.let { DeviceService.startCheckStatus() }
    }

    // 更新固件
    private fun updateFirmware() {
        // The firmware file is named by the MD5 of its download address inside the app's
        // "firmware" directory, so each address maps to one cached file. On confirm an existing
        // file is installed; otherwise a download of the address is requested.
        firmwareInfo?.let {
            if (it.address.isEmpty()) return
            val destFile = File(
                AppUtils.getRootFilesDir("firmware").absolutePath,
                EncryptionUtils.getMD5(it.address)
            )
            BaseAppUploadDialog(requireContext()).setFirmwareUpdateInfo(it)
                .setOnClickListener(object : BaseAppUploadDialog.OnClickListener {
                    override fun onConfirm() {
                        if (destFile.exists()) {
                            prepareUpdateFirmware(destFile)
                        } else {
                            toDownloadFirmware(it.address)
                        }
                    }
                }).showDialog()
        }
    }

    /**
     * Only Bluetooth events (connectType 0) with a non-null action are handled; everything else is
     * ignored.
     */
    private fun onEventReceive(connectionEvent: ConnectionEvent) {
        val intent = connectionEvent.intent
        val action = intent.action
        if (action != null && connectionEvent.connectType == 0) {
            when (action) {
                // 硬件成功连接之后，将连接的硬件缓存到内存
                "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS" -> {
                    // Any exception while handling the success path turns into a failure dialog
                    // and a disconnect.
                    try {
                        val deviceInfo =
                            DeviceHelper.getDeviceKeep()
                        if (deviceInfo != null) {
                            setBluetoothPrinterMappingSuccess(deviceInfo)
                        }
                        // On success the list is reloaded, firmware is checked once the network
                        // ping succeeds, and analytics records the connection.
                        connectViewModel.getBluetoothDeviceList()
                        PingUtils.checkNetWork(object : PingUtils.OnPingListener {
                            override fun onPingSuccess() {
                                deviceInfo?.let { checkFirmware(it) }
                            }

                            override fun onPingFailed() {}
                        })
                        // When backHome is set, the screen is left 500 ms later only if the
                        // printer reports status 0, closing any tip dialogs first.
                        if (backHome) {
                            mBinding.btAddDevice.postDelayed({
                                App.deviceInfo.value?.let {
                                    if (it.statusValue == 0) {
                                        GTipDialog.cancelAll()
                                        activity?.onBackPressedDispatcher?.onBackPressed()
                                    }
                                }
                            }, 500)
                        }
                        // Re-armed after each success, so a reConnect that cleared it affects only
                        // the next connection.
                        backHome = true

                        BuriedPointUtils.connectData(
                            deviceInfo.printerName
                                ?: "",
                            ConnectMethod.getConnectMethod(deviceInfo.connectType),
                            false,
                            ""
                        )

                    } catch (e: Exception) {
                        setBluetoothPrinterMappingFail(ErrorUtils.getErrorInfo(e))
                    }
                }
                // 连接断开成功，关闭详情弹窗
                "com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS" -> {
                    if ("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS" == action) {
                        // A finished disconnect closes the details dialog only if it is showing.
                        if (detailsDialog.isShow) {
                            detailsDialog.dismiss()
                        }
                    }
                }
                "com.allavio.print.ui.service.UPDATE_FIRMWARE_SUCCESS" -> {
                    // After a firmware update the details dialog is closed and the fragment waits
                    // 5 s for the printer to come back.
                    if (detailsDialog.isShow) {
                        detailsDialog.dismiss()
                    }
                    scopeLife {
                        val deviceKeep =
                            DeviceHelper.getDeviceKeep()
                        val address = deviceKeep?.address
                        val name = deviceKeep?.name
                        val connectType = deviceKeep.connectType
                        // The rebuilt DeviceInfo carries only the address and name of the device
                        // kept before the update.
                        val deviceInfo = DeviceInfo(0)
                        deviceInfo.address = address
                        deviceInfo.name = name
                        // 确保升级成功后的设备时已经连接上的
                        delay(5000)
                        var result = false
                        var count = 0
                        // Checks at most 5 times, each on IO with no pause in between, whether the
                        // kept device still has the same address.
                        while (!result && count < 5) {
                            result = withIO {
                                DeviceHelper.getDeviceKeep()?.address == deviceInfo.address
                            }
                            count++
                        }
                        // On a match, the JSON of the rebuilt device is saved into each row with
                        // that address, the device is kept and published, and the Bluetooth or
                        // Wi-Fi list is reloaded by connect type; otherwise a connection-failed
                        // toast is shown.
                        if (result) {
                            connectViewModel.bluetoothList.value?.forEach {
                                if (it.deviceAddress == deviceInfo.address) {
                                    it.deviceInfo = GsonUtils.toJson(deviceInfo)
                                    it.saveOrUpdate(
                                        "deviceAddress = ?",
                                        it.deviceAddress
                                    )
                                }
                            }
                            DeviceHelper.setDeviceKeep(deviceInfo)
                            App.deviceInfo.postValue(deviceInfo)
                            when (connectType) {
                                0 -> {
                                    connectViewModel.getBluetoothDeviceList()
                                }

                                1 -> {
                                    connectViewModel.getWifiDeviceList()
                                }

                                else -> {}
                            }
                        } else Toaster.showShort(R.string.print_connect_fail)
                    }
                }

                "com.allavio.print.ui.service.LOST_DEVICE" ->
                    if (connectViewModel.deviceType.value == 0)
                        // The lost-device toast appears only while the view model's deviceType is
                        // 0.
                        Toaster.showShort(getString(R.string.print_device_lost))

                else -> {}
            }
        }
    }

    /**
     * Hides the loading state and keeps the device. Only for connectType 0 with an open database,
     * on IO, it inserts a ConnectDeviceInfo when none matches both address and name, or updates
     * otherwise. It then saves the last name and vendor in preferences and calls
     * App.getLastConnectDevice.
     */
    private fun setBluetoothPrinterMappingSuccess(deviceInfo: DeviceInfo) {
        connectViewModel.showLoading.postValue(false)
        DeviceHelper.setDeviceKeep(deviceInfo)
        val connectDeviceInfo =
            ConnectDeviceInfo()
        connectDeviceInfo.connectType = 0
        connectDeviceInfo.name = deviceInfo.name ?: ""
        connectDeviceInfo.address = deviceInfo.address ?: ""
        if (deviceInfo.connectType == 0 && database != null) {
            scopeLife(dispatcher = Dispatchers.IO) {
                if (database!!.connectDeviceInfoDao().getItemByAddressAndName(
                        deviceInfo.address ?: "",
                        deviceInfo.name ?: ""
                    ) == null
                ) {
                    database!!.connectDeviceInfoDao().insert(connectDeviceInfo)
                } else {
                    database!!.connectDeviceInfoDao().update(connectDeviceInfo)
                }
                SPUtils.getInstance().put(
                    "lastConnectDeviceName",
                    deviceInfo.name
                )
                SPUtils.getInstance().put(
                    "lastConnectPrinterVendor",
                    deviceInfo.printerVendor
                )
                App.getLastConnectDevice()
            }
        }
    }

    // 绑定失败，只能退出绑定或者连接失败
    private fun setBluetoothPrinterMappingFail(s: String) {
        connectViewModel.showLoading.postValue(false)

        GTipDialog(requireContext()).tipTitle(R.string.base_tip).tipMsg(s)
            .hideCancel().confirmText(R.string.base_confirm).confirmClick {
                it.dismiss()
            }.show()
        connectViewModel.bluetoothBinder?.toDisConnectDevice()
    }

    /**
     * Posts a FirmwareEvent carrying the given info, which may be null.
     */
    fun lastFirmware(firmwareInfo: FirmwareInfo?) {
        connectViewModel.showLoading.postValue(false)
        val firmwareEvent =
            FirmwareEvent()
        firmwareEvent.firmwareInfo = firmwareInfo
        EventBus.getDefault().post(firmwareEvent)
    }

    /**
     * Posts a FirmwareEvent carrying whatever firmwareInfo is cached, which may be null.
     */
    internal fun noFirmwareOnServer() {
        connectViewModel.showLoading.postValue(false)
        EventBus.getDefault().post(FirmwareEvent().apply { firmwareInfo = this@BluetoothFragment.firmwareInfo })
    }

    /**
     * Both firmware requests post the same UpdateFirmwareEvent type, one built from a download
     * address and one from a local file.
     */
    private fun toDownloadFirmware(url: String) = EventBus.getDefault()
        .post(UpdateFirmwareEvent(url))

    private fun prepareUpdateFirmware(dfuFile: File) = EventBus.getDefault()
        .post(UpdateFirmwareEvent(dfuFile))

    companion object {
        private const val GPS_REQUEST_CODE = 0
    }


    /**
     * Closes the database before the base class tears down the fragment.
     */
    override fun onDestroy() {
        database?.close()
        super.onDestroy()
    }

    /**
     * Forwards dialog commands to the Bluetooth binder; nothing is sent while the binder is null.
     */
    override fun send(type: Int, command: String, value: String, encode: Int, name: String) {
        connectViewModel.bluetoothBinder?.toSendCommand(type, command, value, encode, name)
    }

    /**
     * Only Bluetooth reconnects (type 0) are handled. The connection starts in a lifecycle-bound
     * scope, the details dialog is closed, and backHome is cleared so the resulting success does
     * not leave this screen.
     */
    override fun reConnect(mac: String, name: String, connectType: Int) {
        if (connectType != 0) {
            return
        }
        val deviceInfo = DeviceInfo(0)
        deviceInfo.name = name
        deviceInfo.address = mac
        scopeLife {
            connectViewModel.bluetoothBinder?.toConnectDevice(deviceInfo)
        }
        if (detailsDialog.isShow) {
            detailsDialog.dismiss()
        }
        backHome = false
    }

    /**
     * Public entry point that asks the view model to reload the saved device list.
     */
    fun refreshBluetoothDeviceList() {
        connectViewModel.getBluetoothDeviceList()
    }
}
