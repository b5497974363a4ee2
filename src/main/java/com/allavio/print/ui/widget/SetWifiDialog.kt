/*
 * Full-screen popup that lists nearby printers, sends the Wi-Fi name, password and encryption type
 * typed here to the chosen printer, and then reconnects to that printer over Wi-Fi. beforeShow
 * clears the list and restores the password saved for the current name. Scanning code outside the
 * popup feeds it through addDevice and stopFoundDevice. Tapping a row runs connectDevice, and the
 * result strings go through setWifiAction, which drives a three-step progress dialog: step 0
 * connects, step 1 sends the settings, step 2 reconnects over Wi-Fi. Most public methods do
 * nothing unless isShow && isInit, and isInit lasts from beforeShow until dismiss.
 */
package com.allavio.print.ui.widget

import NorneZo.HPRTPrinterHelper
import android.app.Activity
import android.bluetooth.BluetoothClass
import android.content.Context
import android.content.Intent
import android.net.wifi.ScanResult
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.lib.mvvm.widget.StatusAction
import com.evbelor.lib.mvvm.widget.StatusLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.ui.widget.KConfirmDialog
import com.allavio.base.utils.StringUtils
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.print.data.bean.BlueDeviceInfo
import com.allavio.print.data.bean.StepStatus
import com.allavio.print.data.bean.WifiBean
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterAutoConnectEvent
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.print.ui.vm.ConnectViewModel
import com.allavio.print.utils.WifiEncryptionHelper
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import com.qmuiteam.qmui.span.QMUITouchableSpan
import evteren.ui.ext.toIntlFloat
import hprt.com.evteren.R
import hprt.com.evteren.databinding.DialogSetWifiBinding
import hprt.com.evteren.databinding.ItemBluetoothListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus

/**
 * Implements StatusAction, so showLoading, showComplete and showLayout act on the status layout
 * returned by getStatusLayout.
 */
class SetWifiDialog(val mContext: Context) : FullScreenPopupView(mContext), StatusAction {

    /**
     * Read in onCreate for icon visibility, the row binding flag and the help route, so
     * setScanVisible must be called before the view is first created.
     */
    private var showScan = false
    private lateinit var connectViewModel: ConnectViewModel
    private var listener: OnDeviceClickListener? = null
    private lateinit var binding: DialogSetWifiBinding
    /**
     * Holds the last value given to setWifiSSID and is copied into the name field in beforeShow.
     * Configuration reads the field's text, not this value.
     */
    private var ssid: String? = null
    /**
     * Set in beforeShow and cleared in dismiss. Together with isShow it decides whether the view
     * may be touched.
     */
    private var isInit = false
    private lateinit var adapter: BindingAdapter
    companion object {
        /**
         * Prefix of the per-network preference key built in getWifiSpKey.
         */
        const val SP_SET_WIFI_PASSWORD = "setWifiPassword"
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is inflated from getImplLayoutId, so binding it to the data-binding class
        // for that layout is expected to succeed, hence the non-null assertion.
        binding = DataBindingUtil.bind(popupImplView)!!
        adapter = binding.rvBluetoothList.grid().divider {
            setDrawable(R.drawable.divider_grid)
            orientation = DividerOrientation.GRID
            includeVisible = true
        }.setup {
            addType<BlueDeviceInfo>(R.layout.item_bluetooth_list)
            onCreate {
                // Each row gets the opposite of showScan, so rows look different in scan mode.
                getBinding<ItemBluetoothListBinding>().setSetWifi(!showScan)
            }
            onClick(R.id.item) {
                val deviceInfo = getModel<BlueDeviceInfo>()
                // Only the password is checked here. The empty-name check is in connectDevice.
                if (binding.tvWifiPassword.text.toString().isEmpty()) {
                    Toaster.showShort(mContext.getString(R.string.print_please_input_psw))
                    return@onClick
                }
                connectDevice(deviceInfo.deviceInfo)

            }
        }
        binding.KHeaderBar5.setOnBackListener {
            dismiss()
        }
        binding.tvGetWifiInfo.clickWithTrigger {
            listener?.getWifiName()
        }
        binding.rlHowToSetWifi.clickWithTrigger {
            listener?.onHelpClick()
        }
        binding.ivScanPrinter.isVisible = showScan
        binding.llAddPrinterTip.isVisible = showScan

        binding.ivScanPrinter.clickWithTrigger {
            listener?.onScanClick()
        }
        binding.ivCloseTip.clickWithTrigger {
            binding.llAddPrinterTip.isVisible = false
        }
        binding.ivConnectHelp.clickWithTrigger {
            listener?.showWifiGuide()
        }
        binding.ivBluetoothRefresh.clickWithTrigger {
            refreshDevice()
        }
        binding.tvMore.clickWithTrigger {
            // The route id depends only on showScan. The target page is opened through the Flutter
            // router.
            val route = if (showScan) "/deviceModel?id=8" else "/deviceModel?id=2"
            // Casts the context to GConnectActivity, so the popup must be hosted by that activity
            // or this tap throws.
            FlutterRouterManager(route, "evteren_engine_share", context as Activity).addChannel((context as GConnectActivity)).push()
        }
    }

    override fun beforeShow() {
        super.beforeShow()
        // Each show starts with an empty list and a count of "0", so rows from an earlier show
        // never remain.
        adapter.models = mutableListOf()
        binding.tvConnectFoundDevice.text = mContext.getString(R.string.base_connect_device_found2, "0")
        isInit = true
        ssid?.let {
            binding.tvWifiName.setText(it)
            binding.tvWifiName.setSelection(it.length)
        }
        // Reads the password saved by connectDevice for the current name field. When the name is
        // empty, getWifiSpKey falls back to the shared error key.
        val string = SPUtils.getInstance().getString(getWifiSpKey(), "")
        binding.tvWifiPassword.setText(string)
        // The kept device is added first, so it stays visible even before scanning reports
        // anything.
        DeviceHelper.getDeviceKeep()?.let { addDevice(it) }
    }

    /**
     * Example: the name "Home" gives "setWifiPassword_Home", while an empty name gives
     * "setWifiPassworderror", with no underscore.
     */
    private fun getWifiSpKey(): String {
        val wifiName = getWifiName()
        return if (TextUtils.isEmpty(wifiName)) {
            SP_SET_WIFI_PASSWORD + "error"
        } else {
            SP_SET_WIFI_PASSWORD + "_" + wifiName
        }

    }

    override fun doAfterShow() {
        super.doAfterShow()
        // The spinning icon and the loading state stay until addDevice calls showComplete or
        // stopFoundDevice shows the empty layout.
        binding.ivBluetoothRefresh.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.printer_anim_refresh))
        showLoading()
        // The help opens automatically only the first time on this install, because the flag is
        // stored once it has been shown.
        if (!SPUtils.getInstance().getBoolean("sp_wifi_tip")) {
            listener?.onHelpClick()
            SPUtils.getInstance().put("sp_wifi_tip", true)
        }

    }

    /**
     * While hidden, the value is only stored; beforeShow writes it into the field at the next
     * show.
     */
    fun setWifiSSID(ssid: String) {
        this.ssid = ssid
        if (isShow && isInit) {
            binding.tvWifiName.setText(ssid)
        }

    }

    fun getWifiSSID(): String {
        return ssid ?: ""
    }

    /**
     * Returns the code of the first scan result whose SSID equals the name on screen. It returns 0
     * when the scan list is empty or no network matches.
     */
    private fun getEncryptionType(): Int {
        val wifiManager = mContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager
        // Uses the system's most recent scan results and does not start a new scan, so a network
        // missing from that scan gives 0.
        val scanResults: MutableList<ScanResult> = wifiManager.scanResults
        scanResults.forEach {
            val encryptionNames = WifiEncryptionHelper.getEncryptionNames(it.capabilities)
            val encryptionCode = WifiEncryptionHelper.getEncryptionCode(encryptionNames)
            // The null-safe comparison returns on the first match. Later results with the same
            // SSID are ignored.
            if (ObjectUtils.equals(getWifiName(), it.SSID)) {
                Log.d("WifiFragment", "SSID: ${it.SSID} encryptionNames: $encryptionNames" + "   encryptionCode: $encryptionCode")
                return encryptionCode
            }
        }
        return 0
    }

    fun setConnectViewModel(connectViewModel: ConnectViewModel) {
        this.connectViewModel = connectViewModel
    }

    /**
     * Ignored unless the dialog is shown and initialised. Matching and the list change are both
     * made on the main thread.
     */
    fun addDevice(deviceInfo: DeviceInfo) {
        // Calls made before show or after dismiss are dropped silently, so devices found then
        // never appear.
        if (isShow && isInit) {
            scope(Dispatchers.Main) {
                val mutable = adapter.mutable
                var isExist =false
                // Same-name merging happens only when the new entry reports an IMAGING class and
                // the listed one is UNCATEGORIZED. The listed row then takes the new address and
                // no row is added. Any other same-name pair falls through and is added as a
                // separate row.
                mutable.forEach {
                    val summary = (it as BlueDeviceInfo).deviceInfo
                    if (deviceInfo.name == summary.name) {
                        if (deviceInfo.majorDeviceClass == BluetoothClass.Device.Major.IMAGING && summary.majorDeviceClass == BluetoothClass.Device.Major.UNCATEGORIZED) {
                            val indexOf = mutable.indexOf(it)
                            if (indexOf != -1) {
                                it.deviceInfo.address=deviceInfo.address
                                isExist = true
                            }
                        }
                    }

                }
                if (isExist) return@scope
                var index = -1
                // Distances look like "2.5m". The "m" is stripped before parsing, and a null
                // distance gives a null value that is never compared.
                val distance = deviceInfo.distance?.replace("m", "")?.toIntlFloat()
                val size = mutable.size
                // Keeps rows in ascending distance. Example: with rows at 1m and 3m and a new
                // device at 2m, i=0 fails (2<1 is false) and i=1 passes (2<3), so index=1 and the
                // new row goes between them. If no row is farther, or distances are missing, index
                // stays -1 and the row is appended.
                for (i in 0 until size) {
                    val any = mutable[i]
                    if (any is BlueDeviceInfo) {
                        val added =any.deviceInfo.distance?.replace("m", "")?.toIntlFloat()
                        if (distance != null && added != null) {
                            if (distance < added) {
                                // 找到蓝牙信号小于已有设备排序
                                index = i
                                break
                            }
                        }
                    }
                }
                runMain {
                    if (index != -1) {
                        adapter.addModels(
                            mutableListOf(BlueDeviceInfo(deviceInfo.name, deviceInfo = deviceInfo)), index = index,
                            animation = true
                        )
                    } else {
                        adapter.addModels(
                            mutableListOf(BlueDeviceInfo(deviceInfo.name, deviceInfo = deviceInfo)),
                            animation = true
                        )
                    }
                    // The count comes from itemCount after the insert, and only the digits of the
                    // count are coloured with the span.
                    val countText = adapter.itemCount.toString()
                    val text = mContext.getString(R.string.base_connect_device_found2, countText)
                    val spannableString = SpannableString(text)
                    val color = ContextCompat.getColor(mContext, R.color.BaseColorNew)
                    val bgColor = ContextCompat.getColor(mContext, R.color.BaseBackgroundColor)
                    val countSpan = object : QMUITouchableSpan(color, bgColor, 0, 0) {
                        override fun onSpanClick(widget: View?) {
                        }
                    }
                    spannableString.setSpan(countSpan, text.indexOf(countText), text.indexOf(countText) + countText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvConnectFoundDevice.text = spannableString
                    // This switches the status layout from loading to the list once at least one
                    // row exists.
                    if (adapter.itemCount != 0)
                        showComplete()
                }
            }
        }
    }

    /**
     * Expected to run when scanning ends. It stops the spinner and, if the list is still empty,
     * shows the empty layout with a tappable retry tip.
     */
    fun stopFoundDevice() {
        if (isShow && isInit) {
            binding.ivBluetoothRefresh.clearAnimation()
            if (adapter.itemCount == 0) {
                val tip = mContext.getString(R.string.base_connect_device_research)
                // The resulting text is found3, then a comma, then the retry tip. Only the tip
                // part is made clickable below.
                val text =
                    StringUtils.builder(mContext.getString(R.string.base_connect_device_found3), ",", tip)
                val spannableString = SpannableString(text)
                val color = ContextCompat.getColor(mContext, R.color.BaseColorNew)
                val bgColor = ContextCompat.getColor(mContext, R.color.BaseBackgroundColor)
                val touchableSpan = object : QMUITouchableSpan(color, bgColor, 0, 0) {
                    override fun onSpanClick(widget: View?) {
                        refreshDevice()
                    }
                }
                spannableString.setSpan(touchableSpan, text.indexOf(tip), text.indexOf(tip) + tip.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                showLayout(
                    ContextCompat.getDrawable(mContext, R.drawable.base_bg_search_empty),
                    spannableString,
                    mContext.resources.getDimensionPixelSize(R.dimen.normal_420dp),
                    mContext.resources.getDimensionPixelSize(R.dimen.normal_240dp),
                    null
                )
            }
        }

    }

    /**
     * Resets the list and counter, then asks the listener to scan again. New results are expected
     * back through addDevice.
     */
    private fun refreshDevice() {
        binding.ivBluetoothRefresh.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.printer_anim_refresh))
        binding.tvConnectFoundDevice.text = mContext.getString(R.string.base_connect_device_found2, "0")
        adapter.models = mutableListOf()
        listener?.onRefreshClick()

    }

    /**
     * Returns "" whenever the popup is hidden, so callers treat "not shown" the same as "no name
     * typed".
     */
    private fun getWifiName(): String {
        return if (isShow && isInit) {
            binding.tvWifiName.text.toString()
        } else {
            ""
        }
    }

    fun getPassword(): String {
        return if (isShow && isInit) {
            binding.tvWifiPassword.text.toString()
        } else {
            ""
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_set_wifi
    }

    /**
     * Stops the spinner and notifies the listener before clearing isInit, so any later addDevice,
     * stopFoundDevice or getter call becomes a no-op.
     */
    override fun dismiss() {
        binding.ivBluetoothRefresh.clearAnimation()
        listener?.onCancelClick()
        isInit = false
        super.dismiss()

    }

    /**
     * The keyboard is not opened automatically, so the password field does not grab focus when the
     * popup opens.
     */
    fun showDialog() {
        XPopup.Builder(mContext)
            .isLightStatusBar(true)
            .autoOpenSoftInput(false)
            .customAnimator(LeftEnterRightOutAnimator())
            .asCustom(this)
            .show()
    }

    fun hideDialog() {
        if (isShow) {
            dismiss()
        }
    }

    fun setOnDeviceClickListener(listener: OnDeviceClickListener) {
        this.listener = listener;
    }

    fun startFoundDeviceAnim() {
        if (isShow && isInit)
            binding.ivBluetoothRefresh.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.printer_anim_refresh))
    }

    /**
     * There are three paths. With no kept device, it connects fresh on IO. If a different device
     * is kept, it asks for confirmation and then disconnects and reconnects. If the same device is
     * kept, it skips connecting and goes straight to configuration.
     */
    private fun connectDevice(deviceInfo: DeviceInfo) {
        if (TextUtils.isEmpty(getWifiName())) {
            Toaster.showShort(R.string.print_please_input_right_configure)
            return
        }
        // The password is saved under the current name before any connection attempt, so
        // beforeShow restores it next time even if configuration fails.
        SPUtils.getInstance().put(getWifiSpKey(), getPassword())
        val deviceKeep = DeviceHelper.getDeviceKeep()
        if (deviceKeep != null) {
            if (deviceKeep.address != deviceInfo.address) {
                val config = KConfirmDialog(mContext).setDialogTitle(R.string.base_tip).setDialogTipMsg(R.string.print_whether_disconnect).setOnConfirmListener {
                    scope(Dispatchers.IO) {
                        DeviceHelper.disconnectAndReconnect(deviceInfo, this@SetWifiDialog)
                    }
                }
                config.showDialog()
            } else {
                // Step 0 is marked successful after a one-second delay because the device is
                // already connected. configureDevice then runs on the IO thread, where the printer
                // helper call blocks.
                activity?.runOnUiThread { distributionNetworkProgressDialog.showDialog() }
                scope(Dispatchers.IO) {
                    delay(1000)
                    runMain {
                        distributionNetworkProgressDialog.updateStep(0, StepStatus.SUCCESS, mContext.getString(R.string.base_connect_bluetooth_success))
                        distributionNetworkProgressDialog.updateStep(1, StepStatus.LOADING)
                    }
                    configureDevice()
                }

            }

        } else {
            scope(Dispatchers.IO) {
                DeviceHelper.connectToDevice(deviceInfo, this@SetWifiDialog)
            }
        }

    }

    /**
     * Created once on first use. Its click listener receives this popup.
     */
    internal val distributionNetworkProgressDialog: DistributionNetworkProgressDialog by lazy {
        DistributionNetworkProgressDialog(mContext).setClickListener(DistributionNetworkClickListener(this))
    }

    /**
     * 根据配网结果更新进度
     */
    internal fun setWifiAction(what: String, deviceInfo: DeviceInfo? = null) {
        // Each action string maps to progress steps. MSG_CONNECT_FOR_CONFIGURE_* affect step 0
        // (connection), MSG_CONFIGURE_* errors and send failure affect step 1, and
        // MSG_CONFIGURE_SUCCESS starts step 2 (the Wi-Fi reconnect).
        when (what) {
            "com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_START" -> distributionNetworkProgressDialog.updateStep(0, StepStatus.LOADING)
            "com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_SUCCESS" -> {
                distributionNetworkProgressDialog.updateStep(0, StepStatus.SUCCESS, mContext.getString(R.string.base_connect_bluetooth_success))
                distributionNetworkProgressDialog.updateStep(1, StepStatus.LOADING)
                configureDevice()
            }
            "com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_FAIL" -> {
                distributionNetworkProgressDialog.updateStep(0, StepStatus.ERROR, mContext.getString(R.string.base_bluetooth_connect_fail))
                distributionNetworkProgressDialog.updateStep(1, StepStatus.NORMAL)
            }
            "com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_SEND_DATA_FAIL" -> {
                // After a send failure, the current connection and kept device are cleared, so the
                // next tap connects from scratch.
                distributionNetworkProgressDialog.updateStep(1, StepStatus.ERROR, context.getString(R.string.base_distributionNetwork_wifi))
                if (PrintManagerFacade.getInstance().isConnected) {
                    PrintManagerFacade.getInstance().disConnect()
                    App.deviceInfo.postValue(null)
                    DeviceHelper.setDeviceKeep(null)
                }
            }

            "com.allavio.print.ui.service.MSG_CONFIGURE_SUCCESS" -> {
                distributionNetworkProgressDialog.updateStep(1, StepStatus.SUCCESS, mContext.getString(R.string.base_configure_success_of_wifi))
                distributionNetworkProgressDialog.updateStep(2, StepStatus.LOADING)
                (deviceInfo as DeviceInfo).let {
                    scope(Dispatchers.IO) {
                        // Tries once to read the printer's Wi-Fi parameters over the current
                        // connection, before disconnecting it.
                        var wifiBean = HPRTPrinterHelper.getWifiParameter()
                        val start = System.currentTimeMillis()
                        if (PrintManagerFacade.getInstance().isConnected) {
                            PrintManagerFacade.getInstance().disConnect()
                            App.deviceInfo.postValue(null)
                            DeviceHelper.setDeviceKeep(null)

                        }
                        // Polls for about 30 seconds. Each pass reconnects over Bluetooth, reads
                        // the parameters if that worked, then sleeps 5 seconds, so about six
                        // passes fit after the first read.
                        while (wifiBean == null && (System.currentTimeMillis() - start) < 30 * 1000) {
                            val success = PrintManagerFacade.getInstance().connectBluetoothNoFailEvent(it, false)
                            if (success) {
                                wifiBean = HPRTPrinterHelper.getWifiParameter()
                            }
                            Thread.sleep(5000)
                        }
                        Log.d("WifiFragment", "WifiBean: $wifiBean")
                        runMain {
                            when {
                                wifiBean == null -> {
                                    distributionNetworkProgressDialog.updateStep(2, StepStatus.ERROR, mContext.getString(R.string.base_printer_connect_fail))
                                }
                                "0.0.0.0" == wifiBean!!.ip -> {
                                    distributionNetworkProgressDialog.updateStep(2, StepStatus.ERROR, mContext.getString(R.string.base_printer_connect_fail)+"\n("+ mContext.getString(R.string.base_ip_wifi_is_empty)+")")
                                    PrintManagerFacade.getInstance().disConnect()
                                    App.deviceInfo.value = null
                                }
                                else -> {
                                    distributionNetworkProgressDialog.updateStep(2, StepStatus.LOADING)
                                    scope(Dispatchers.IO) {
                                        if (PrintManagerFacade.getInstance().isConnected) {
                                            PrintManagerFacade.getInstance().disConnect()
                                        }
                                        // This mutates the kept DeviceInfo: its address becomes
                                        // the printer's Wi-Fi IP and connectType becomes 1 before
                                        // connectWifi runs.
                                        it.address = WifiBean(wifiBean).ip
                                        it.connectType = 1
                                        val connected = PrintManagerFacade.getInstance().connectWifi(it)
                                        runMain {
                                            if (connected) {
                                                // On success the updated device is kept, and both
                                                // events carry the same type value 1 used for
                                                // connectType above.
                                                DeviceHelper.setDeviceKeep(it)
                                                EventBus.getDefault().post(ConnectionEvent(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS"), 1))
                                                val event = ConnectEvent()
                                                event.setConnect(true)
                                                event.setConnectType(1)
                                                EventBus.getDefault().post(event)
                                                distributionNetworkProgressDialog.updateStep(2, StepStatus.SUCCESS, mContext.getString(R.string.base_device_connect_success))
                                            } else {
                                                distributionNetworkProgressDialog.updateStep(2, StepStatus.ERROR, mContext.getString(R.string.base_printer_connect_fail))
                                                PrintManagerFacade.getInstance().disConnect()
                                                App.deviceInfo.value = null
                                                EventBus.getDefault().post(PrinterAutoConnectEvent(false))
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            "com.allavio.print.ui.service.MSG_CONFIGURE_TIMEOUT",
            "com.allavio.print.ui.service.MSG_CONFIGURE_DATA_ERROR",
            "com.allavio.print.ui.service.MSG_CONFIGURE_CONFIG_ERROR",
            "com.allavio.print.ui.service.MSG_CONFIGURE_OTHER_ERROR" -> {
                // These four configuration errors are handled like a send failure: step 1 fails
                // and any live connection and kept device are cleared.
                distributionNetworkProgressDialog.updateStep(1, StepStatus.ERROR, context.getString(R.string.base_distributionNetwork_wifi))
                if (PrintManagerFacade.getInstance().isConnected) {
                    PrintManagerFacade.getInstance().disConnect()
                    App.deviceInfo.postValue(null)
                    DeviceHelper.setDeviceKeep(null)
                }
            }
        }
    }


    /**
     * 配网
     */
    internal fun configureDevice() {
        // The SSID, password and the encryption type looked up by the SSID come from the input
        // fields, not the ssid field.
        val wifiBean = WifiBean()
        wifiBean.mode = "STA"
        wifiBean.ssid = getWifiName()
        wifiBean.password = getPassword()
        // A name missing from the last scan gives 0, as described on getEncryptionType.
        wifiBean.encryptionType = getEncryptionType()

        DeviceHelper.getDeviceKeep()?.let {
            // For this printer model, the looked-up encryption type is always replaced by the
            // fixed value 2.
            if (it.isTL31W) {
                wifiBean.encryptionType = 2
            }
        }
        // The callback may be called from the IO thread, so runMain moves setWifiAction onto the
        // main thread before it touches the views.
        configureNet(wifiBean) { msg: String, deviceInfo: DeviceInfo? ->
            runMain {
                setWifiAction(msg, deviceInfo)
            }
        }
    }

    /**
     * 配置打印机网络
     *
     * @param wifiBean
     */
    private fun configureNet(wifiBean: WifiBean, callBack: (msg: String, deviceInfo: DeviceInfo?) -> Unit) {
        val connectedSummary = DeviceHelper.getDeviceKeep()
        // With no kept device, it reports a step-0 failure with a null device. That branch of
        // setWifiAction never reads the device.
        if (connectedSummary == null) {
            callBack("com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_FAIL", null)
            return
        }
        // The blocking send returns a code that is mapped to an action string. Example: -3 becomes
        // MSG_CONFIGURE_TIMEOUT, which marks step 1 as failed.
        val result = HPRTPrinterHelper.setWifiParameter(wifiBean.createBean())
        when (result) {
            0 -> {
                callBack("com.allavio.print.ui.service.MSG_CONFIGURE_SUCCESS", connectedSummary)
            }
            -1 -> {
                callBack("com.allavio.print.ui.service.MSG_CONNECT_FOR_CONFIGURE_SEND_DATA_FAIL", connectedSummary)
            }
            -2 -> {
                callBack("com.allavio.print.ui.service.MSG_CONFIGURE_DATA_ERROR", connectedSummary)
            }
            -3 -> {
                callBack("com.allavio.print.ui.service.MSG_CONFIGURE_TIMEOUT", connectedSummary)
            }
            -4 -> {
                callBack("com.allavio.print.ui.service.MSG_CONFIGURE_CONFIG_ERROR", connectedSummary)
            }
            else -> {
                callBack("com.allavio.print.ui.service.MSG_CONFIGURE_OTHER_ERROR", connectedSummary)
            }
        }
    }

    override fun getStatusLayout(): StatusLayout? {
        // Tapping the status layout, whether it shows loading or empty, starts a rescan through
        // refreshDevice.
        binding.statusLayout.clickWithTrigger {
            refreshDevice()
        }
        return binding.statusLayout
    }

    /**
     * The parameter hides the popup's own isShow property here, and only showScan is assigned.
     */
    fun setScanVisible(isShow: Boolean) {
        showScan = isShow
    }

    /**
     * Only onScanClick has to be implemented. Every other callback has an empty default body.
     */
    interface OnDeviceClickListener {
        /**
         * 获取wifi信息
         */
        fun getWifiName() {}

        /**
         * 扫码
         */
        fun onScanClick()

        /**
         * 创建wifi帮助
         */
        fun onHelpClick() {}

        /**
         * wifi链接教程
         */
        fun showWifiGuide() {}

        /***
         *重新扫描打印机
         */
        fun onRefreshClick() {}

        fun onConfigureFinish() {}

        fun onCancelClick() {}


    }

}
