/*
 * Runs the Wi-Fi printer page: it lists the saved Wi-Fi devices from ConnectViewModel.wifiList in
 * a one-column BRV grid and lets the user connect, disconnect, rename, re-address, remove or
 * inspect each one. Connect and disconnect requests go to the view model's wifiBinder, and when a
 * deviceBinder is bound the DeviceService status check is stopped around the request. The kept
 * device from DeviceHelper decides whether a confirm-and-switch step comes first. Service
 * broadcasts arrive as EventBus ConnectionEvents on the main thread, so the fragment registers in
 * loadData and unregisters in onDestroy. A successful connect is recorded locally and triggers a
 * firmware check once the network answers a ping.
 */
package com.allavio.print.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.AnimationType
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.withIO
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.lxj.xpopup.XPopup
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.ui.widget.BaseAppUploadDialog
import com.allavio.base.ui.widget.KAlertView
import com.allavio.base.ui.widget.KCircleProgressDialog
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.KLogger
import com.allavio.base.utils.PingUtils
import com.allavio.base.utils.permission.PermissionInterceptor
import com.allavio.print.data.bean.BroadcastItem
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
import com.allavio.print.ui.widget.IpInputDialog
import com.allavio.print.ui.widget.SetWifiDialog
import com.allavio.print.ui.widget.WifiHelpPopup
import com.allavio.print.utils.ErrorUtils
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import hprt.com.evteren.databinding.FragmentWifiBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import org.greenrobot.eventbus.EventBus
import com.allavio.provider.event.ConnectEvent
import org.litepal.LitePal
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Also serves as the OnSendCommandListener for the details and parameter dialogs, so the commands
 * and reconnect requests they raise come back to send and reConnect below.
 */
class WifiFragment : BaseVBFragment<FragmentWifiBinding>(R.layout.fragment_wifi), StatusAction,
    OnSendCommandListener {

    /**
     * Obtained through Koin's sharedViewModel, so the binders and LiveData are shared with the
     * host activity's other users of the same view model.
     */
    internal val connectViewModel: ConnectViewModel by sharedViewModel()
    private lateinit var setWifiDialog: SetWifiDialog
    lateinit var ipInputDialog: IpInputDialog
    lateinit var detailsDialog: DeviceDetailsDialog
    /**
     * Assigned only in loadData; the wifiList observer and every click handler read it, so any use
     * before loadData throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter:BindingAdapter

    /**
     * Created in loadData, and searchDeviceList and onWifiDeviceFound dereference it with !!, so
     * both need loadData to have run first.
     */
    private var broadcastItemList : MutableList<BroadcastItem?>? = null
    /**
     * Prefills the IP dialog; it is loaded from the newest database row in initView and replaced
     * after each successful Wi-Fi connection.
     */
    internal var lastConnectWifiAddress: String? = null
    private var kConfirmDialog: KConfirmDialog? = null
    private var notifyDialog: NotifyDialog? = null
    private var portNotifyDialog: NotifyDialog? = null

    /**
     * Opened in initView and closed in onDestroy; the null-safe calls mean the DAO work is skipped
     * whenever this is null.
     */
    var database: AppDatabase? = null
    /**
     * Read by updateFirmware, which shows nothing while this is null, and posted as-is by
     * noFirmwareOnServer.
     */
    var firmwareInfo: FirmwareInfo? = null

    /**
     * Lazy, so the dialog is built on first use, when requireContext() is already valid.
     */
    internal val mLoadingDialog: KCircleProgressDialog by lazy {
        KCircleProgressDialog(requireContext())
    }

    override fun initView() {
        // All dialogs are built here, once per view, and later methods reuse these instances
        // instead of creating new ones.
        kConfirmDialog = KConfirmDialog(requireContext())
        portNotifyDialog = NotifyDialog(requireContext())
        ipInputDialog = IpInputDialog(requireActivity())
        detailsDialog = DeviceDetailsDialog(requireContext())
        setWifiDialog = SetWifiDialog(requireContext())
        setWifiDialog.setConnectViewModel(connectViewModel)
        detailsDialog.setClickProxy(clickProxy)
        setWifiDialog.setOnDeviceClickListener(object : SetWifiDialog.OnDeviceClickListener {
            override fun onConfigureFinish() {

            }

            override fun onScanClick() {
            }

            // Empties the shared device list before discovery restarts, so the dialog shows only
            // devices found by the new scan.
            override fun onRefreshClick() {
                connectViewModel.deviceList.value= mutableListOf()
                connectViewModel.bluetoothBinder?.changeDiscoveryState(true,"2")
            }

            override fun onCancelClick() {
                connectViewModel.bluetoothBinder?.changeDiscoveryState(false,"Wifi2")
            }

            override fun getWifiName() {
                val activity = requireActivity()
                // The SSID is read only after the user accepts the reminder; getSSID can return
                // null, and then the field in the dialog keeps its current text.
                ActivityUtils.showConfirm(
                    activity, getString(
                        R.string.base_kind_reminder
                    ), getString(R.string.base_request_wifi)) {
                    val ssid = NetworkUtils.getSSID()
                    if (ssid != null) {
                        setWifiDialog.setWifiSSID(ssid)
                    }
                }
            }

            override fun showWifiGuide() {
                connectViewModel.showWifiUrl.postValue(true)
            }

            override fun onHelpClick() {
                XPopup.Builder(requireContext()).asCustom(WifiHelpPopup(requireContext())).show()
            }
        })
        // The newest saved connection (getLast(1)) is read on the IO dispatcher, so
        // lastConnectWifiAddress may still be null if the IP dialog opens before that read ends.
        database = AppDatabase.buildDatabase(requireContext())
        scopeLife(dispatcher = Dispatchers.IO) {
            database?.connectDeviceInfoDao()?.getLast(1)?.let {
                lastConnectWifiAddress = it.address
            }
        }
        mBinding.rvConnectedDevice.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The condition groups as (dragging AND more content below) OR (at the bottom AND
                // able to scroll up). The buttons hide while the user drags through the list, and
                // they also hide whenever the list sits at its bottom, whatever the scroll state.
                // Example: a list that settles at its bottom matches the second half, so it takes
                // this branch and not the idle branch, and the buttons stay hidden.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && recyclerView.canScrollVertically(1) || (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1))) {
                    hideAnim(mBinding.btSetIp)
                    hideAnim(mBinding.btSetWifi)
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The buttons come back one second after scrolling stops. The same Runnable
                    // instance is posted each time, so onDestroyView can remove any call still
                    // pending.
                    mBinding.btSetIp.postDelayed(showBottomRunnable, 1000)
                }
            }
        })
        mBinding.btSetIp.clickWithTrigger{
             // When a printer is kept, the user must confirm disconnecting it before the IP dialog
             // opens; if the user declines, the connection and the page stay unchanged.
             val deviceKeep = DeviceHelper.getDeviceKeep()
            if (deviceKeep != null) {
                activity?.let { activity ->
                    ActivityUtils.showConfirm(activity,
                        getString(R.string.base_kind_reminder)
                        , getString(R.string.print_whether_disconnect)) {
                        dismissConnectedDevice(deviceKeep)
                        showIpInputView()
                    }
                }
            } else {
                showIpInputView()
            }
        }
        // Same confirm-then-disconnect gate as the IP button, but it leads into the permission
        // chain that ends in the Wi-Fi setup dialog.
        mBinding.btSetWifi.clickWithTrigger{
             val deviceKeep = DeviceHelper.getDeviceKeep()
            if (deviceKeep != null) {
                activity?.let { activity ->
                    ActivityUtils.showConfirm(activity,
                        getString(R.string.base_kind_reminder)
                        , getString(R.string.print_whether_disconnect)) {
                        dismissConnectedDevice(deviceKeep)
                        checkPermission()
                    }
                }
            } else {
                checkPermission()
            }
        }
        // An empty list swaps the page to the status layout with the "not yet connected"
        // placeholder; any non-empty list restores the normal content.
        connectViewModel.wifiList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                showLayout(R.drawable.base_bg_unconnect,
                    R.string.base_connect_tip_add_device_wifi, resources.getDimensionPixelSize(
                        R.dimen.normal_420dp),
                    resources.getDimensionPixelSize(R.dimen.normal_240dp), null,
                    true, getString(R.string.base_device_not_yet_connected))
            } else {
                showComplete()
            }
            // The first fill assigns models directly, and later updates go through setDifferModels
            // so that only changed rows animate. If _data is null, the comparison is not true, so
            // the diff path is used.
            if (adapter._data?.isEmpty()==true){
                adapter.models =it
            }else{
                adapter.setDifferModels(it)
            }
        }
        // Wi-Fi discovery starts only when the flag is exactly true; null and false are ignored.
        connectViewModel.wifiReady.observe(viewLifecycleOwner){
            if (it!=null&&it){
                searchDeviceList()
            }
        }
        // Each device the view model reports is passed on to the Wi-Fi setup dialog's own list.
        connectViewModel.updateDevice.observe(viewLifecycleOwner){
            setWifiDialog.addDevice(it!!)
        }

    }

    /**
     * Disconnects first (telling the saved rows, which then read not connected), then refreshes by
     * type: 0 reloads the Bluetooth list, 1 the Wi-Fi list, and 2 drops the last connected device.
     * Any other type goes straight to clearing the printer info.
     */
    private fun dismissConnectedDevice(it: DeviceInfo) {
        // The facade disconnects before the ConnectEvent is posted, so subscribers see the printer
        // already released when they react.
        PrintManagerFacade.getInstance().disConnect()
        EventBus.getDefault().post(ConnectEvent().apply { connectType = it.connectType })
        when (it.connectType) {
            0 -> {
                connectViewModel.getBluetoothDeviceList()
            }
            1 -> {
                connectViewModel.getWifiDeviceList()
            }
            2 -> {
                App.removeLastConnectDevice()
            }
        }
        // Runs after the when for every connectType, including types other than 0, 1 and 2.
        App.clearPrinterInfo()
    }

    private fun showIpInputView() {
        // A false result from checkWifi has already shown the "open Wi-Fi" prompt, so the method
        // just returns here.
        if (!checkWifi()) {
            return
        }
        ipInputDialog.ip = lastConnectWifiAddress ?: "192.168.1.1"
        ipInputDialog.setOnConfirmClick { ip, vendor ->
            if (vendor == 1) {
                connectWifiDeviceNew(DeviceInfo(1).apply {
                    address = ip
                    encryption = 0
                    printerVendor = 1
                })
            } else {
                connectWifiDeviceNew(DeviceInfo(1).apply {
                    address = ip
                    encryption = 1
                    printerVendor = 0
                })
            }
        }
        ipInputDialog.showDialog()
    }

    /**
     * Does nothing while init is false, so a delayed call that arrives in that state leaves the
     * buttons hidden.
     */
    private val showBottom: () -> Unit = {
        if (init) {
            showAnim(mBinding.btSetIp)
            showAnim(mBinding.btSetWifi)
        }
    }

    // One instance so that the delayed call can be removed again
    private val showBottomRunnable = Runnable { showBottom() }

    private fun showAnim(view: View) {
        view.animate().translationY(0f).setInterpolator(FastOutSlowInInterpolator())
            .setDuration(300).start()
    }

    /**
     * Moves the view below its resting place by its own height plus the normal_40dp dimension.
     * Example: a 120 px button with an 80 px dimension slides 200 px down; showAnim brings
     * translationY back to 0.
     */
    private fun hideAnim(view: View) {
        val dp = resources.getDimensionPixelSize(R.dimen.normal_40dp)
        view.animate().translationY((view.height + dp).toFloat())
            .setInterpolator(FastOutSlowInInterpolator()).setDuration(300).start()
    }

    override fun initData() {
        loadData()
    }

    /**
     * The labels and hashes lists share indices, so the position picked in the bottom list selects
     * both the hash and, when there is a remark, the matching confirmation text.
     */
    private fun showSelectList(paperTypes: List<String>,hashes: List<Hash>, param:Param) {
        val  remark = param.remark
        activity?.let {
            ActivityUtils.showBottomList(it, paperTypes.toTypedArray()) { index, _ ->
                if (!remark.isNullOrEmpty()) {
                    // The remark holds one confirmation text per entry, separated by commas
                    ActivityUtils.showConfirm(requireContext(), getString(R.string.base_tip),
                        remark.split(",")[index], {
                            // The hash value is parsed with toInt, so a non-numeric value throws
                            // here; a null hashValue sends nothing.
                            hashes[index].hashValue?.let { value ->
                                paperLearn(value.toInt(), param)
                            }
                        }, {
                        })
                } else {
                    hashes[index].hashValue?.let { value ->
                        paperLearn(value.toInt(), param)
                    }
                }
            }
        }
    }

    /**
     * Callbacks from DeviceDetailsDialog. The empty overrides leave those actions with no effect
     * on this page.
     */
    private val clickProxy = object : DeviceDetailsDialog.OnClickProxy {
        override fun disconnect(
            info: LocalConnectDeviceInfo
        ) {
            // Every row whose address matches is marked disconnected, saved, redrawn and then
            // passed to disconnectDevice with its adapter index.
            connectViewModel.wifiList.value?.forEach {
                if (it.deviceAddress == info.deviceAddress) {
                    it.isConnect = false
                    it.saveOrUpdate("deviceAddress = ?", it.deviceAddress)
                    //更新列表
                    adapter.notifyItemChanged(adapter._data?.indexOf(it)?:0)
                   disconnectDevice(info,adapter._data?.indexOf(it)?:0)
                }
            }
        }

        // A connected device is disconnected as part of removal; a disconnected one only has its
        // rows deleted.
        override fun remove(info: LocalConnectDeviceInfo) {
            if (info.isConnect) {
                removeDeviceWithDisconnect(info)
            } else {
                removeDevice(info)
            }
        }

        // Null hash names become empty labels rather than being dropped, which keeps the labels
        // aligned with the hashes passed alongside them.
        override fun changePaperType(
            hashs: List<Hash>,
            param: Param
        ) {
            showSelectList(
                hashs.map {
                    it.hashName?:""
                },hashs, param
            )
        }

        override fun changeDensity() {

        }

        override fun changePrintMode() {

        }

        override fun changePrintSpeed() {

        }

        // A new parameter dialog is built on each call and reports back through this fragment's
        // send and reConnect.
        override fun changeBasicSetting(
            params: MutableList<Param>,
            localConnectDeviceInfo: LocalConnectDeviceInfo
        ) {
            DeviceParameterSettingDialog(requireContext()).apply {
                addParameter(params, localConnectDeviceInfo)
                addOnSendCommandListener(this@WifiFragment)
                showDialog()
            }
        }

        override fun showError() {

        }

        // Runs only while connectCount is exactly 1; a null count is read as -1 and blocks the
        // update.
        override fun updateFirmware() {
            if ((connectViewModel.connectCount.value?:-1) == 1) {
                this@WifiFragment.updateFirmware()
            }
        }
    }

    /**
     * Sets up everything that depends on mBinding: the broadcast list, the EventBus registration,
     * the adapter and the first list load. It ends by calling getWifiDeviceList, whose result
     * reaches the wifiList observer from initView.
     */
    fun loadData() {
        broadcastItemList=ArrayList()
        // EventBus throws if the same subscriber registers twice, so the check lets loadData run
        // again safely.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // grid(1) gives a single-column grid, and includeVisible makes the divider drawing include
        // the edges as well.
        adapter = mBinding.rvConnectedDevice.grid(1).divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<LocalConnectDeviceInfo>(R.layout.print_item_connected_device)
            setAnimation(AnimationType.SLIDE_RIGHT)
            onClick(R.id.llMore) {
                val model = getModel<LocalConnectDeviceInfo>()
                // The adapter index goes with the row, and 0 is used when the adapter holds no
                // data.
                clickDevice(model,adapter._data?.indexOf(model)?:0)
            }
            onClick(R.id.item) {
                val model = getModel<LocalConnectDeviceInfo>()
                if (model.isConnect){
                    showDetails(model)
                }else{
                    // The stored JSON is turned back into a DeviceInfo; a missing or unparsable
                    // value falls back to a bare DeviceInfo(1), which has no address.
                    val deviceInfo = model.deviceInfo
                    val data = if (deviceInfo==null){
                        DeviceInfo(1)
                    }else{
                        GsonUtils.fromJson(deviceInfo,DeviceInfo::class.java)?:DeviceInfo(1)
                    }
                    connectWifiDevice(data)
                }
            }
            onClick(R.id.tvStatus) {
                val info = getModel<LocalConnectDeviceInfo>()
                // The row's raw status value is wrapped in PrinterStatus for the bottom status
                // sheet.
                val status = PrinterStatus(info.statusValue)
                App.showBottomDeviceState(status)
            }
            onBind {

            }
        }
        // With a kept device, the firmware check runs only after a ping succeeds, and
        // checkFirmware still needs connectCount to be 1.
        DeviceHelper.getDeviceKeep()?.let {
            PingUtils.checkNetWork(object : PingUtils.OnPingListener  {
                override fun onPingFailed() {

                }
                override fun onPingSuccess() {
                    checkFirmware(it)
                }
            })
        }
        connectViewModel.getWifiDeviceList()
    }

    /**
     * The option labels, the icon list and the when indices below are positional, so any change to
     * one of them must be made to all three.
     */
    private fun clickDevice(item: LocalConnectDeviceInfo,pos:Int){
        if (item.isConnect) {
            val options = arrayOf(
                getString(R.string.base_remove_device),
                getString(R.string.template_net_alert_view_show_detail),
                getString(R.string.print_disconnect))
            KAlertView(requireContext(),
                options.toMutableList(),
                mutableListOf(R.drawable.base_svg_remove_circle, R.drawable.base_svg_details_circle,
                    R.drawable.base_svg_disconnect_circle), false).setOnOperationListener {
                // Connected menu: 0 removes the device with a disconnect, 1 shows its details, 2
                // disconnects it.
                when (it) {
                    0 -> {
                       removeDeviceWithDisconnect(item)
                    }
                    1 -> {
                        showDetails(item)
                    }
                    2 -> {
                        disconnectDevice(item,pos)
                    }
                }
            }.showDialog()
        }else{
            val options = arrayOf(
                getString(R.string.base_rename),
                getString(R.string.base_remove_device),
                getString(R.string.template_net_alert_view_show_detail),
                getString(R.string.base_edit_ip),
                getString(R.string.base_connect)
            )
            KAlertView(requireContext(),
                options.toMutableList(),
                mutableListOf(R.drawable.base_svg_edit_circle,R.drawable.base_svg_remove_circle,
                    R.drawable.base_svg_details_circle,R.drawable.base_svg_edit_circle,
                    R.drawable.base_svg_connect_circle), false).setOnOperationListener {
                // Menu for a device that is not connected: 0 renames it, 1 removes it, 2 shows
                // details, 3 edits its IP, 4 connects.
                when (it) {
                    0 -> {
                        renameDevice(item)
                    }
                    1 -> {
                        removeDevice(item)
                    }
                    2 -> {
                        showDetails(item)
                    }
                    3->{
                        editDeviceIp(item)
                    }
                    4->{
                        connectDevice(item)
                    }
                }
            }.showDialog()
        }
    }
    /**
     * Stops status polling before the socket is released, clears the connection count and the
     * recommended template, then marks the row disconnected and saves it by address.
     */
    private fun disconnectDevice(item: LocalConnectDeviceInfo,pos: Int){
        if (connectViewModel.deviceBinder != null) {
            DeviceService.stopCheckStatus()
        }
        connectViewModel.wifiBinder?.toDisConnectDevice()
        connectViewModel.connectCount.postValue(0)
        App.recommendTemplate.value = null
        item.isConnect = false
        // This flag in SharedPreferences records that the user chose to disconnect.
        SPUtils.getInstance().put("disConnectSelf", true)
        item.saveOrUpdate("deviceAddress = ?", item.deviceAddress)
        //更新列表
        adapter.notifyItemChanged(pos)
    }

    /**
     * Builds a Wi-Fi DeviceInfo from the row's name, address and distance only; the row's stored
     * JSON is not used on this path.
     */
    private fun connectDevice(item: LocalConnectDeviceInfo){
        if (connectViewModel.deviceBinder != null) {
            DeviceService.stopCheckStatus()
        }
        val deviceInfo = DeviceInfo(1)
        deviceInfo.name =item.deviceName
        deviceInfo.address =item.deviceAddress
        deviceInfo.distance = item.distance
        connectViewModel.wifiBinder?.toConnectDevice(deviceInfo)
        // Polling is restarted only when a deviceBinder is bound, which matches the stop above.
        if (connectViewModel.deviceBinder != null) {
            DeviceService.startCheckStatus()
        }
    }

    /**
     * Entry point from the IP dialog: it needs a bound wifiBinder, and then runs the connect on
     * the IO dispatcher inside a scope tied to the IP button.
     */
    private fun connectWifiDeviceNew(deviceInfo: DeviceInfo) {
        if (connectViewModel.wifiBinder == null) {
            Toaster.showShort(R.string.print_hint_connect_wifi_service_failed)
            return
        }
        val deviceKeep = DeviceHelper.getDeviceKeep()
        // Devices are compared by name, so a manually entered IP with no name does not trigger the
        // "already connected" toast unless the kept name is null too.
        if (deviceKeep != null && deviceKeep.name == deviceInfo.name) {
            Toaster.showShort(R.string.print_has_connected)
        }
        mBinding.btSetIp.scopeNetLife {
            mLoadingDialog.showLoading()
            withIO {
                connectWifiDeviceNew(deviceKeep, deviceInfo)
            }
        }
    }

    /**
     * With no current device it does a plain connect with polling stopped around it; otherwise it
     * asks the binder to switch from the current device to the new one.
     */
    private suspend fun connectWifiDeviceNewSuspend(
        currentDeviceInfo: DeviceInfo?,
        newDeviceInfo: DeviceInfo,
    ) {
        if (currentDeviceInfo == null) {
            //无已配对设备
            if (connectViewModel.deviceBinder != null) {
                DeviceService.stopCheckStatus()
            }
            if (connectViewModel.wifiBinder == null) {
                Toaster.showShort(R.string.print_hint_connect_bluetooth_service_failed)
                return
            }
            connectViewModel.wifiBinder?.toConnectDevice(newDeviceInfo)
            if (connectViewModel.deviceBinder != null) {
                DeviceService.startCheckStatus()
            }
        }else{
            // The switch path leaves the status polling as it is.
            connectViewModel.wifiBinder?.toConnectAnotherDevice(newDeviceInfo)

        }
    }

    /**
     * Connects a saved row. A different kept address triggers a confirmed switch. The same
     * address, or no kept device, leads to a direct connect, unless the names also match.
     */
    private fun connectWifiDevice(deviceInfo: DeviceInfo) {
        if (connectViewModel.wifiBinder == null) {
            Toaster.showShort(R.string.print_hint_connect_bluetooth_service_failed)
            return
        }
        val deviceKeep = DeviceHelper.getDeviceKeep()
        if (deviceKeep != null && (deviceKeep.address != deviceInfo.address)) {
            kConfirmDialog!!.setDialogTitle(R.string.base_kind_reminder)
                .setDialogTipMsg(R.string.print_whether_disconnect)
                .setOnConfirmListener {
                    if (connectViewModel.deviceBinder != null) {
                        DeviceService.stopCheckStatus()
                    }
                    connectViewModel.wifiList.value?.forEach {
                        if(it.deviceAddress == deviceKeep.address){
                            it.isConnect = false
                            it.saveOrUpdate("deviceAddress = ?", it.deviceAddress)
                            //更新列表
                            adapter.notifyItemChanged(adapter._data?.indexOf(it)?:0)
                        }
                    }

                    // A kept Wi-Fi device is switched inside the Wi-Fi binder; a kept device of
                    // any other type is first dropped through the Bluetooth binder before the
                    // Wi-Fi connect.
                    if (deviceKeep.connectType==1){
                        connectViewModel.wifiBinder?.toConnectAnotherDevice(deviceInfo)
                    }else{
                        connectViewModel.bluetoothBinder?.toDisConnectDevice()
                        connectViewModel.wifiBinder?.toConnectDevice(deviceInfo)
                    }

                    if (connectViewModel.deviceBinder != null) {
                        DeviceService.startCheckStatus()
                    }
                }.showDialog()
        } else {
            // Reached when deviceKeep is null or shares the address, so only a name difference or
            // the absence of a kept device leads to a new connect.
            if (deviceKeep == null || deviceKeep.name != deviceInfo.name) {
                if (connectViewModel.deviceBinder != null) {
                    DeviceService.stopCheckStatus()
                }
                connectViewModel.wifiBinder?.toConnectDevice(deviceInfo)
                if (connectViewModel.deviceBinder != null) {
                    DeviceService.startCheckStatus()
                }
            } else {
                Toaster.showShort(R.string.print_has_connected)
            }
        }
    }

    /**
     * An empty name is refused with a toast. A valid one is stored as the nickname with isEditName
     * set, and the list is then reloaded so the new name shows.
     */
    private fun renameDevice(item: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showInputTip(it, getString(R.string.base_rename), { name ->
                if (name.isEmpty()) {
                    Toaster.show(getString(R.string.base_please_enter_bluetooth_name))
                } else {
                    item.nickname = name
                    item.isEditName = true
                    item.saveOrUpdate("deviceAddress = ?", item.deviceAddress)
                    connectViewModel.getWifiDeviceList()
                }
            }, {
            }, item.effectName, getString(R.string.base_please_enter_bluetooth_name), false)
        }
    }

    private fun editDeviceIp(item: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showInputTip(it, getString(R.string.base_edit_ip), { ip ->
                if (ip.isEmpty()) {
                    Toaster.show(getString(R.string.base_please_enter_ip))
                } else {
                   item.deviceAddress = ip

                    item.saveOrUpdate("deviceAddress = ?", item.deviceAddress)
                    connectViewModel.getWifiDeviceList()
                }
            }, {
            }, item.deviceAddress
                ?: "192.168.1.1", getString(R.string.base_please_enter_ip), false)
        }
    }

    /**
     * After the user confirms, the printer is disconnected on the main thread and the rows are
     * deleted on the IO dispatcher. This path does not reload the list.
     */
    private fun removeDeviceWithDisconnect(info: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showConfirm(it, getString(R.string.base_tip),
                getString(R.string.base_ask_sure_to_delete_device)) {
                if (connectViewModel.deviceBinder != null) {
                    DeviceService.stopCheckStatus()
                }
                connectViewModel.wifiBinder?.toDisConnectDevice()
                connectViewModel.connectCount.postValue(0)
                scopeLife(dispatcher = Dispatchers.IO) {
                    removeDeviceWithDisconnectSuspend(info)
                }
            }
        }
    }

    /**
     * Deletes the LitePal rows for the address and, only if any were removed, the matching
     * database row found by address and name.
     */
    private suspend fun removeDeviceWithDisconnectSuspend(info: LocalConnectDeviceInfo) {
        try {
            // deleteAll returns the number of rows removed, so a device with no LitePal row leaves
            // the database row in place.
            val delete = LitePal.deleteAll(LocalConnectDeviceInfo::class.java, "deviceAddress = ?", info.deviceAddress) > 0
            if (delete) {
                // Null address or name is looked up as an empty string, which matches only rows
                // stored with empty values.
                database?.connectDeviceInfoDao()?.getItemByAddressAndName(info.deviceAddress ?: "", info.deviceName ?: "")?.let {
                    database?.connectDeviceInfoDao()?.deleteByAddressAndName(it.address, it.name)
                }
            }
        } catch (e: Exception) {
            // Errors are printed and swallowed, so a failed delete leaves no trace in the UI.
            e.printStackTrace()
        }
    }

    private fun removeDevice(info: LocalConnectDeviceInfo) {
        activity?.let {
            ActivityUtils.showConfirm(it, getString(R.string.base_tip),
                getString(R.string.base_ask_sure_to_delete_device)) {
                // The delete runs on IO and the list reload follows on the main thread, so the
                // reload sees the rows already gone.
                scopeLife {
                    withIO {
                        removeDeviceSuspend(info)
                    }
                    connectViewModel.getWifiDeviceList()
                }
            }
        }
    }

    private suspend fun removeDeviceSuspend(info: LocalConnectDeviceInfo) {
        try {
            val delete = LitePal.deleteAll(LocalConnectDeviceInfo::class.java, "deviceAddress = ?", info.deviceAddress) > 0
            if (delete) {
                database?.connectDeviceInfoDao()?.getItemByAddressAndName(info.deviceAddress ?: "", info.deviceName ?: "")?.let {
                    database?.connectDeviceInfoDao()?.deleteByAddressAndName(it.address, it.name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A row without stored device JSON opens nothing, and the dialog also needs App.deviceInfo to
     * hold a value.
     */
    private fun showDetails(item: LocalConnectDeviceInfo) {
        if (item.deviceInfo==null){
            return
        }
        (App.deviceInfo.value?: run {
            Toaster.showShort(getString(R.string.base_device_message_empty))
            return
        }).let {
            detailsDialog.setDevice(it
                ,item)
            detailsDialog.addOnSendCommandListener(this)
            detailsDialog.showDialog()
        }
    }

    /**
     * The earlier scan's results are cleared first, so devices found again are not discarded as
     * duplicates by onWifiDeviceFound.
     */
    private fun searchDeviceList() {
        broadcastItemList!!.clear()
        if (connectViewModel.wifiBinder == null) {
            Toaster.showShort(R.string.print_hint_connect_wifi_service_failed)
            return
        }
        connectViewModel.wifiBinder?.searchWifiDevice()
    }

    /**
     * -1 marks no paper type and sends nothing.
     */
    private fun paperLearn(paperType: Int,param:Param) {
        if (paperType == -1) {
            return
        }
        // Command type "0" uses the dedicated paper-learn call; any other type is sent as a
        // generic command with the paper type as its value.
        if(param.commandType=="0"){
            connectViewModel.bluetoothBinder?.toSetPaperLearn(paperType,param)
        }else{
            // A non-numeric commandType becomes 0. Example: "3" gives 3, "x" gives 0.
            connectViewModel.bluetoothBinder?.toSendCommand(param.commandType.toIntOrNull()?:0,param.commandValue,paperType.toString(),param.encode,param.name)
        }
    }

    /**
     * Only a single active connection (connectCount exactly 1) is checked; the request then runs
     * on the IO dispatcher.
     */
    private fun checkFirmware(deviceInfo: DeviceInfo) {
        if ((connectViewModel.connectCount.value?:-1) != 1 ) {
            return
        }
        scope(Dispatchers.IO) {
            checkFirmwareSuspend(deviceInfo)
        }
    }

    /** Asks the server for the model's newest firmware (WifiFragmentCheckFirmware), which posts a FirmwareEvent. */
    private suspend fun checkFirmwareSuspend(deviceInfo: DeviceInfo) = coroutineScope {
        checkFirmware(this, deviceInfo)
    }

    /**
     * Delivered on the main thread, so the dialog and Toaster calls below need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceive(event: ConnectionEvent) {
        val intent = event.intent
        val action = intent.action?:return
        // Type 0 events only drive the discovery animation of the setup dialog; type 1 events
        // carry the Wi-Fi connection lifecycle.
        if (event.connectType==0) {
            if ("com.allavio.print.ui.service.START_DISCOVERY_DEVICE" == action) {
                setWifiDialog.startFoundDeviceAnim()
            } else if ("com.allavio.print.ui.service.DISCOVERY_FINISH" == action) {
                setWifiDialog.stopFoundDevice()
            }
        }
        if (event.connectType==1) {
            when (action) {
                "com.allavio.print.ui.service.START_CONNECT_DEVICE" -> {

                }
                "com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS" -> {

                }
                "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS" -> {
                    // On success the kept device is recorded, both device lists are reloaded, and
                    // firmware is checked after a successful ping. Any exception here takes the
                    // failure path, which also disconnects.
                    try {
                        val deviceKeep = DeviceHelper.getDeviceKeep()
                        setBluetoothPrinterMappingSuccess(deviceKeep)
                        connectViewModel.getWifiDeviceList()
                        connectViewModel.getBluetoothDeviceList()
                        PingUtils.checkNetWork(object  : PingUtils.OnPingListener {
                            override fun onPingFailed() {

                            }
                            override fun onPingSuccess() {
                                val deviceKeep = DeviceHelper.getDeviceKeep()
                                checkFirmware(deviceKeep)
                            }
                        })
                    } catch (e: Exception) {
                        setBluetoothPrinterMappingFail(ErrorUtils.getErrorInfo(e))
                    }
                }
                "com.allavio.print.ui.service.CONNECT_DEVICE_FAIL" -> {

                }
                "com.allavio.print.ui.service.MSG_START_DISCOVERY_WIFI_DEVICE" -> {

                }
                "com.allavio.print.ui.service.MSG_FOUND_WIFI_DEVICE" -> {
                    // The parcelable extra is read under the same key as the action; a null item
                    // can still be added once.
                    onWifiDeviceFound(intent.getParcelableExtra("com.allavio.print.ui.service.MSG_FOUND_WIFI_DEVICE"))
                }
                "com.allavio.print.ui.service.MSG_WIFI_DEVICE_DISCOVERY_FINISH" -> {

                }
                "com.allavio.print.ui.service.MSG_SCAN_PORT_OCCUPIED" -> {
                    // Reuses the single port notice dialog created in initView.
                    portNotifyDialog!!.showDialog()
                }
                "com.allavio.print.ui.service.UPDATE_FIRMWARE_FAIL" -> {

                }
                "com.allavio.print.ui.service.LOST_DEVICE" -> {
                    // The loss is announced only while the shared device type is 1; null is read
                    // as -1.
                    if ((connectViewModel.deviceType.value?:-1)==1){
                        Toaster.showShort(getString(R.string.print_device_lost))
                    }
                }
                "com.allavio.print.ui.service.UPDATE_FIRMWARE_SUCCESS" -> {

                }
            }
        }
    }
    /**
     * Unregisters before super.onDestroy so no event reaches a fragment being torn down, and stops
     * any running Wi-Fi search before closing the database.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Ends any search that is still running, since searchDeviceList may have started one on
        // the shared binder.
        connectViewModel.wifiBinder?.finishSearchWifiDevice()
        database?.close()
        super.onDestroy()
    }

    /**
     * Duplicates are found with contains, so BroadcastItem equality decides what counts as the
     * same device.
     */
    private fun onWifiDeviceFound(item: BroadcastItem?) {
        if (broadcastItemList!!.contains(item)) {
            return
        }
        broadcastItemList!!.add(item)
    }

    /**
     * Needs both firmwareInfo and a non-empty download address; otherwise it returns without
     * showing a dialog.
     */
    private fun updateFirmware() {
        if (firmwareInfo!=null){
            firmwareInfo?.apply {
                if (address.isEmpty()){
                    return
                }
                // The local file name is the MD5 of the download address, so each firmware URL
                // maps to its own file inside the "firmware" directory.
                val file = AppUtils.getRootFilesDir("firmware")
                val fileName: String = EncryptionUtils.getMD5(firmwareInfo!!.address)
                val dfuFile = File(file.absolutePath, fileName)
                BaseAppUploadDialog(requireContext())
                    .setFirmwareUpdateInfo(firmwareInfo!!)
                    .setOnClickListener(object : BaseAppUploadDialog.OnClickListener {

                        override fun onUpgradeClick() {
                            Toaster.showShort("开始固件更新了")
                        }
                        override fun onBackClick() {

                        }
                    })
                    .showDialog()
            }
        }
    }
    /**
     * Makes the device the kept one, then saves a Wi-Fi connection row keyed by address and name,
     * inserting it or updating it depending on whether it already exists.
     */
    private fun setBluetoothPrinterMappingSuccess(deviceInfo: DeviceInfo) {
        KLogger.i(deviceInfo.toString())
        DeviceHelper.setDeviceKeep(deviceInfo)
        val connectDeviceInfo = ConnectDeviceInfo()
        connectDeviceInfo.connectType = 1
        connectDeviceInfo.name = deviceInfo.name ?: ""
        connectDeviceInfo.address = deviceInfo.address ?: ""
        // The database write and preference updates happen only for connectType 1 with an open
        // database; the kept device is set in every case.
        if (deviceInfo.connectType == 1 && database != null) {
            scopeLife(dispatcher = Dispatchers.IO) {
                val item = database!!.connectDeviceInfoDao().getItemByAddressAndName(deviceInfo.address?:"",deviceInfo.name?:"")
                if (item == null) {
                    database!!.connectDeviceInfoDao().insert(connectDeviceInfo)
                } else {
                    database!!.connectDeviceInfoDao().update(connectDeviceInfo)
                }
                SPUtils.getInstance().put("lastConnectDeviceName", deviceInfo.name)
                SPUtils.getInstance().put("lastConnectPrinterVendor", deviceInfo.printerVendor)
                // Set from the IO coroutine, so the next IP dialog prefills this address once the
                // coroutine has run.
                lastConnectWifiAddress = deviceInfo.address
                App.getLastConnectDevice()
            }
        }
    }
    /**
     * Hides the loading state, shows the error text in a one-button dialog and then drops the
     * half-made connection.
     */
    private fun setBluetoothPrinterMappingFail(error: String) {
        connectViewModel.showLoading.postValue(false)
        GTipDialog(requireContext())
            .tipTitle(R.string.base_tip)
            .tipMsg(error)
            .hideCancel()
            .confirmText(R.string.base_confirm)
            .confirmClick{
                it.dismiss()
            }
            .show()
        connectViewModel.wifiBinder?.toDisConnectDevice()
    }

    override fun getStatusLayout(): StatusLayout = mBinding.hlStatusHint

     fun lastFirmware(firmwareInfo: FirmwareInfo?){
        val firmwareEvent = FirmwareEvent()
        firmwareEvent.firmwareInfo = firmwareInfo
        EventBus.getDefault().post(firmwareEvent)
    }
     /**
      * Posts the fragment's current firmwareInfo field, not a parameter, so subscribers get
      * whatever that field holds, null included.
      */
     fun noFirmwareOnServer(){
        val firmwareEvent = FirmwareEvent()
        firmwareEvent.firmwareInfo = firmwareInfo
        EventBus.getDefault().post(firmwareEvent)
    }

    /**
     * The URL and file variants post the same event type; subscribers tell them apart by which
     * value the event carries.
     */
    fun toDownloadFirmware(url:String){
        EventBus.getDefault().post(UpdateFirmwareEvent(url))
    }
    fun prepareUpdateFirmware(dfuFile:File){
        EventBus.getDefault().post(UpdateFirmwareEvent(dfuFile))
    }

    override fun startObserve() {

    }

    /**
     * The command is sent on the IO dispatcher inside a lifecycle-bound scope, so it is cancelled
     * if the fragment's lifecycle ends first.
     */
    override fun send(type: Int, command: String, value: String, encode: Int, name: String) {
        scopeLife(dispatcher = Dispatchers.IO) {
            PrintManagerFacade.getInstance().sendCommand(type, command, value, encode, name)
        }
    }

    /**
     * Only Wi-Fi devices (deviceType 1) are reconnected; the mac argument is used as the IP
     * address.
     */
    override fun reConnect(mac: String, name: String, deviceType: Int) {
        if (deviceType == 1){
            val deviceInfo =
                DeviceInfo(1).apply {
                    this.name=name
                    address=mac
                }
            // Disconnect and connect run in order in one coroutine, and the details dialog is
            // closed without waiting for the result.
            scopeLife {
                connectViewModel.wifiBinder?.toDisConnectDevice()
                connectViewModel.wifiBinder?.toConnectDevice(deviceInfo)
            }
            if (detailsDialog.isShow) {
                detailsDialog.dismiss()
            }
        }
    }

    /**
     * With NEARBY_WIFI_DEVICES already granted, Wi-Fi must be on before the location step. The
     * request path skips that Wi-Fi check, and a denial still opens the setup dialog.
     */
    private fun checkPermission() {
        if (XXPermissions.isGranted(requireContext(), android.Manifest.permission.NEARBY_WIFI_DEVICES)) {
            if (!checkWifi()) return
            requestFineLocation()
            return
        }
        // The interceptor shows the Wi-Fi permission description while the request runs.
        XXPermissions.with(this)
            .permission(android.Manifest.permission.NEARBY_WIFI_DEVICES)
            .interceptor(PermissionInterceptor(R.string.base_permission_description_wifi))
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String?>, allGranted: Boolean) {
                    if (allGranted) {
                        requestFineLocation()
                    }
                }
                // Denial still opens the setup dialog, so the user can go on without nearby-device
                // discovery.
                override fun onDenied(permissions: List<String?>, doNotAskAgain: Boolean) {
                   showSetWifiDialog()
                }
            })
    }

    /**
     * Asks the user to open Wi-Fi settings when Wi-Fi is off and returns false; the caller must
     * stop when it gets false.
     */
    private fun checkWifi():Boolean {
        val wifiManager =
            requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (!wifiManager.isWifiEnabled) {
            kConfirmDialog?.setDialogTitle(R.string.base_kind_reminder)
                ?.setDialogTipMsg(R.string.print_please_open_wifi)
                ?.setOnConfirmListener {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            }?.showDialog()
            return false
        }
        return true
    }

    /**
     * Clears old results, starts discovery and then shows the dialog, so the dialog opens already
     * scanning.
     */
    fun showSetWifiDialog() {
        connectViewModel.deviceList.value = mutableListOf()
        connectViewModel.bluetoothBinder?.changeDiscoveryState(true,"1")
        setWifiDialog.showDialog()
    }

    /**
     * The setup dialog opens only once fine location is granted; a denial leaves the page
     * unchanged.
     */
    private fun requestFineLocation() {
        if (XXPermissions.isGranted(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            showSetWifiDialog()
            return
        }
        XXPermissions.with(this)
            .permission(android.Manifest.permission.ACCESS_FINE_LOCATION)
            .interceptor(PermissionInterceptor(R.string.base_permission_description_wifi))
            .request { _, allGranted ->
                if (allGranted) {
                    showSetWifiDialog()
                }
            }
    }

    override fun onDestroyView() {
        // Removes the pending show call so it cannot animate buttons whose binding has already
        // been released.
        mBinding.btSetIp.removeCallbacks(showBottomRunnable)
        super.onDestroyView()
    }
}
