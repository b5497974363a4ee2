/*
 * Runs Bluetooth printer discovery and connection as a bound Android service. EventBus Bluetooth
 * events (device found or lost, bond state, adapter state, discovery finished) are either
 * forwarded to the UI as a ConnectionEvent wrapping an Intent whose action names what happened,
 * or, in auto mode, turned into a reconnect to the last used printer or a restarted scan. The
 * BluetoothBinder returned from onBind owns the adapter and a single-thread executor, so connect,
 * disconnect, command and paper-learn work runs one task at a time off the main thread. The
 * connectType field and the device kept by DeviceHelper are the shared state that decide which
 * path each event takes.
 */
package com.allavio.print.ui.service

import NorneZo.HPRTPrinterHelper
import android.Manifest.permission
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.runMain
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.KLogger
import com.allavio.print.data.bean.Param
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.print.event.BluetoothBoundStateChangeEvent
import com.allavio.print.event.BluetoothDiscoveryFinish
import com.allavio.print.event.BluetoothFoundEvent
import com.allavio.print.event.BluetoothLostEvent
import com.allavio.print.event.BluetoothStartDiscoveryEvent
import com.allavio.print.event.BluetoothStateChangeEvent
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterAutoConnectEvent
import com.allavio.print.ui.activity.BlueToothListActivity
import com.allavio.print.ui.activity.GConnectActivity
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.widget.GTipDialog
import hprt.com.evteren.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.ByteUtils

class BluetoothService : Service(), IPrintService {

    /**
     * Created in onCreate, handed out by onBind, and closed and nulled in onDestroy; the event
     * handlers check it for null before use.
     */
    private var bluetoothBinder: BluetoothBinder? = null
    /**
     * Loaded from SPUtils in onCreate; a non-empty name triggers the database lookup that fills
     * last, and the vendor is copied onto the device that gets auto-connected.
     */
    private var lastDeviceName: String = ""
    private var lastPrinterVendor: Int = 0
    /**
     * Filled asynchronously on the IO dispatcher, so it is null until that lookup finishes or when
     * no stored record matches; while null, onDeviceFound never auto-connects.
     */
    private var last: ConnectDeviceInfo? = null

    /**
     * Timestamps of the last accepted start and stop in changeDiscoveryState; 0 means none has
     * been accepted yet.
     */
    private var startDiscoveryTime: Long = 0
    private var stopDiscoveryTime: Long = 0
    /**
     * Holds BLUETOOTH_CONNECT_TYPE_DEFAULT or BLUETOOTH_CONNECT_TYPE_AUTO and decides whether
     * events are forwarded to the UI or drive reconnection.
     */
    private var connectType = 0
    /**
     * Device last given to AutoConnectRunnable; onDiscoveryFinish clears it so the same device can
     * be tried again in the next scan.
     */
    private var currentConnectDevice: DeviceInfo? = null

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        lastDeviceName = SPUtils.getInstance().getString("lastConnectDeviceName", "")
        lastPrinterVendor = SPUtils.getInstance().getInt("lastConnectPrinterVendor", 0)
        bluetoothBinder = BluetoothBinder()
        if (!TextUtils.isEmpty(lastDeviceName)) {
            // The database is opened, queried and closed inside the IO coroutine, so the main
            // thread never blocks on the lookup.
            scope(Dispatchers.IO) {
                val appDatabase = AppDatabase.buildDatabase(App.CONTEXT)
                last = appDatabase.connectDeviceInfoDao().getItemByName(lastDeviceName)
                appDatabase.close()
            }
        }
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Every UI notification goes through here: the Intent action carries the meaning, extras carry
     * any data, and the int passed alongside is always 0.
     */
    private fun sendConnectionMsg(intent: Intent) {
        EventBus.getDefault().post(ConnectionEvent(intent, 0))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiscoveryStart(event: BluetoothStartDiscoveryEvent) {
        sendConnectionMsg(Intent("com.allavio.print.ui.service.START_DISCOVERY_DEVICE"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceFound(event: BluetoothFoundEvent) {
        val deviceInfo = event.deviceInfo
        // In default mode each found device is forwarded, with the DeviceInfo stored as an extra
        // under the same key as the action.
        if (connectType == BLUETOOTH_CONNECT_TYPE_DEFAULT) {
            val intent = Intent("com.allavio.print.ui.service.FOUND_DEVICE")
            intent.putExtra("com.allavio.print.ui.service.FOUND_DEVICE", deviceInfo)
            sendConnectionMsg(intent)
        } else {
            if (AppUtils.isAppForeground()) {
                // Auto-connect needs the app in the foreground, no device kept yet, and a found
                // address equal to the stored record's address; the saved vendor then overwrites
                // the found device's vendor before the connect is queued.
                if (last != null && DeviceHelper.getDeviceKeep() == null && deviceInfo.address == last?.address) {
                    KLogger.d("deviceInfo:${deviceInfo}")
                    EventBus.getDefault().post(PrinterAutoConnectEvent(true))
                    deviceInfo.printerVendor = lastPrinterVendor
                    bluetoothBinder!!.toAutoConnectDevice(deviceInfo)
                }
            } else {
                HPRTPrinterHelper.logcat("app is background")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceLost(event: BluetoothLostEvent) {
        val deviceInfo = event.deviceInfo
        val deviceKeep = DeviceHelper.getDeviceKeep()
        // Reacts only when the lost device equals the kept one and that connection has type 0, the
        // Bluetooth type; rfid_model is cleared and teardown is queued, and in auto mode scanning
        // restarts.
        if (deviceKeep != null && deviceKeep == deviceInfo) {
            if (deviceKeep.connectType == 0) {
                bluetoothBinder?.let {
                    SPUtils.getInstance().put("rfid_model", "")
                    bluetoothBinder!!.onConnectionLost()
                    if (connectType == BLUETOOTH_CONNECT_TYPE_AUTO) {
                        bluetoothBinder!!.changeDiscoveryState(true, "12")
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceBondStateChange(event: BluetoothBoundStateChangeEvent) {
        val state = event.state
        // Each of the three bond states maps to its own action; any other state value is ignored.
        when (state) {
            BluetoothDevice.BOND_NONE -> {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.DIS_BOND_DEVICE"))
                KLogger.i("配对失败")
            }
            BluetoothDevice.BOND_BONDING -> {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.BONDING_DEVICE"))
                KLogger.i("正在配对")
            }
            BluetoothDevice.BOND_BONDED -> {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.BONDED_DEVICE"))
                KLogger.i("配对成功")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBluetoothStateChange(event: BluetoothStateChangeEvent) {
        val state = event.state
        when (state) {
            // Both an adapter disconnect and the adapter turning off tear down a kept Bluetooth
            // connection through onConnectionLost, which runs on the executor.
            BluetoothAdapter.STATE_DISCONNECTED -> {
                Log.d("BluetoothService", "STATE_DISCONNECTED")
                val deviceKeep = DeviceHelper.getDeviceKeep()
                if (deviceKeep != null && deviceKeep.connectType == 0) {
                    bluetoothBinder?.let { bluetoothBinder!!.onConnectionLost() }
                }
            }

            BluetoothAdapter.STATE_TURNING_OFF -> {
                KLogger.i("Lee", "BluetoothAdapter.STATE_TURNING_OFF")
                val deviceKeep = DeviceHelper.getDeviceKeep()
                if (deviceKeep != null && deviceKeep.connectType == 0) {
                    bluetoothBinder?.let { bluetoothBinder!!.onConnectionLost() }
                }
            }

            BluetoothAdapter.STATE_ON -> {
                // Restarting the scan when the adapter comes on is still subject to the 2-second
                // start throttle in changeDiscoveryState.
                bluetoothBinder?.let { bluetoothBinder!!.changeDiscoveryState(true, "13") }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiscoveryFinish(event: BluetoothDiscoveryFinish) {
        // With nothing connected in auto mode, each finished scan starts the next one, which keeps
        // a discovery loop going until a connect succeeds.
        if (connectType == BLUETOOTH_CONNECT_TYPE_AUTO) {
            if (bluetoothBinder != null && DeviceHelper.getDeviceKeep() == null) {
                currentConnectDevice = null
                bluetoothBinder!!.changeDiscoveryState(true, "14")
            }
        } else {
            sendConnectionMsg(Intent("com.allavio.print.ui.service.DISCOVERY_FINISH"))
        }
    }

    override fun onDestroy() {
        KLogger.i("onDestroy")
        //要先清除绑定的servicer
        if (bluetoothBinder != null) {
            bluetoothBinder!!.close()
            bluetoothBinder = null
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return bluetoothBinder
    }

    companion object {
        /**
         * Values compared against the connectType field.
         */
        const val BLUETOOTH_CONNECT_TYPE_DEFAULT = 0
        const val BLUETOOTH_CONNECT_TYPE_AUTO = 1
        const val EMPTY_IP = "0.0.0.0"
    }

    /**
     * Returns true when scanning is not allowed, meaning Android 12 or newer without
     * BLUETOOTH_SCAN granted; on older versions it is always false. Callers return early when it
     * is true.
     */
    private fun checkBluetoothScan(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(
            baseContext,
            permission.BLUETOOTH_SCAN
        ) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Inner class, so it reads and writes the service's connectType, currentConnectDevice and
     * discovery timestamps directly. Work submitted through threadPool runs strictly in order, so
     * a disconnect queued after a connect waits for it to finish.
     */
    inner class BluetoothBinder : Binder() {
        private var adapter: BluetoothAdapter? = null
        /**
         * Set to -1 at first, 1 after an accepted start and 0 after an accepted stop; the value 1
         * lets the next stop skip the stop throttle.
         */
        private var lastChangeState: Int = 0

        /**
         * Set to null by close; every method that calls it with !! must not run after that.
         */
        private var threadPool: ExecutorService? = null

        fun resetConnectTypeDefault() {
            connectType = BLUETOOTH_CONNECT_TYPE_DEFAULT
        }

        fun resetConnectTypeAuto() {
        }

        init {
            // The adapter can be null on hardware without Bluetooth, and startDiscovery and
            // stopDiscovery check for that.
            adapter = (getSystemService(BLUETOOTH_SERVICE)!! as BluetoothManager).adapter
            threadPool = Executors.newSingleThreadExecutor()
            lastChangeState = -1
        }

        private fun startDiscovery() {
            // Runs on the thread that calls changeDiscoveryState, and the 100 ms sleeps below
            // block that thread until discovery has stopped.
            if (null == adapter || checkBluetoothScan()) return
            if (adapter!!.isEnabled) {
                // Any scan still running is cancelled first, because a new start can only take
                // effect once the old scan has ended.
                cancelBinderDiscovery()
                if (adapter != null && adapter!!.isDiscovering) {
                    Log.e("BluetoothService", "cancelDiscovery")
                    Thread.sleep(100)
                }

                //如果正在取消后需要立即开始 会直接start失败
                while (adapter != null && adapter!!.isDiscovering) {
                    Thread.sleep(100)
                }

                adapter?.startDiscovery()
                Log.e("BluetoothService", "startDiscovery")
            } else {
                //开启蓝牙
                KLogger.d("avv", "isEnabled")
                // With the adapter off, the user is prompted only when the top activity is one of
                // the two connection screens; otherwise the call just returns.
                val activity = ActivityUtils.getTopActivity()
                if (activity == null) return
                if (activity is GConnectActivity || activity is BlueToothListActivity) {
                    // 主动连接蓝牙
                    runMain {
                        GTipDialog(activity).tipTitle(R.string.base_tip)
                            .tipMsg(R.string.base_bluetooth_open_tip).confirmClick {
                                // On Android 13 and newer the enable request goes to the system
                                // dialog, and its result returns to the activity under request
                                // code 257; older versions switch the adapter on directly with
                                // enable().
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    ActivityCompat.startActivityForResult(
                                        activity,
                                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                        257,
                                        null
                                    )
                                } else {
                                    adapter!!.enable()
                                }
                                it.dismiss()
                            }
                            .show()
                    }
                }
            }
        }

        private fun stopDiscovery() {
            // Cancels only a running scan, and any exception from the adapter is printed and
            // swallowed.
            adapter?.let {
                try {
                    if (adapter!!.isDiscovering) {
                        KLogger.d("BluetoothService", "cancelDiscovery[stop]")
                        cancelBinderDiscovery()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Throttles starts: one start is accepted, and any start within 2000 ms of it is ignored.
         * For example, starts at t=0, 1500 and 2100 ms give a scan at 0 and at 2100. A stop is
         * accepted the first time, right after an accepted start, or more than 2000 ms after the
         * last stop. The timestamp is set before startDiscovery runs, so a start that returns
         * early still blocks retries for 2 s. target is only written to the log.
         */
        fun changeDiscoveryState(open: Boolean, target: String? = null) {
            try {
                if (open) { //开关蓝牙过程中多次startDiscoveryTime>2000用于连续过快的调用
                    if (startDiscoveryTime == 0L || System.currentTimeMillis() - startDiscoveryTime > 2000) {
                        startDiscoveryTime = System.currentTimeMillis()
                        startDiscovery()
                        lastChangeState = 1
                    }
                } else {
                    if (stopDiscoveryTime == 0L || lastChangeState == 1 || System.currentTimeMillis() - stopDiscoveryTime > 2000) {
                        stopDiscoveryTime = System.currentTimeMillis()
                        stopDiscovery()
                        lastChangeState = 0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("BluetoothService", "changeDiscoveryState:$open $target")
        }

        private fun cancelBinderDiscovery() {
            // The !! requires a non-null adapter, which both callers check first.
            adapter!!.cancelDiscovery()
        }

        private fun connectDevice(deviceInfo: DeviceInfo?) {
            // Runs on the executor thread. It does nothing while a device is kept or when
            // deviceInfo is null, so callers must clear the kept device before switching printers,
            // as toConnectAnotherDevice does.
            if (checkBluetoothScan()) return
            if (DeviceHelper.getDeviceKeep() == null && deviceInfo != null) {
                // close() nulls the adapter, so it is fetched again here before connecting.
                if (adapter == null) {
                    val bluetoothManager =
                        getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
                    adapter = bluetoothManager.adapter
                }

                if (adapter != null) {
                    // When the adapter is off, only the enable prompt is shown and no connection
                    // is attempted; the caller has to request the connect again later.
                    if (!adapter!!.isEnabled) {
                        //开启蓝牙
                        KLogger.d("avv", "isEnabled")
                        val activity = ActivityUtils.getTopActivity()
                        if (activity != null) {
                            runMain {
                                GTipDialog(activity).tipTitle(R.string.base_tip)
                                    .tipMsg(R.string.base_bluetooth_open_tip).confirmClick {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            ActivityCompat.startActivityForResult(
                                                activity,
                                                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                                                257,
                                                null
                                            )
                                        } else {
                                            adapter!!.enable()
                                        }
                                        it.dismiss()
                                    }
                                    .show()
                            }
                        }
                    } else {
                        // The start notice is sent before the attempt, and any existing
                        // PrintManagerFacade connection is dropped so only one printer is
                        // connected at a time.
                        sendConnectionMsg(Intent("com.allavio.print.ui.service.START_CONNECT_DEVICE"))
                        if (PrintManagerFacade.getInstance().isConnected) {
                            PrintManagerFacade.getInstance().disConnect()
                        }
                        val result =
                            PrintManagerFacade.getInstance().connectBluetooth(deviceInfo, true)
                        KLogger.d("connectResult{bluetoothService} -> $result")
                        // The kept device is set before the success notice, so listeners that read
                        // DeviceHelper see the new printer.
                        if (result) {
                            // 连接成功
                            DeviceHelper.setDeviceKeep(deviceInfo)
                            // 发送消息，更新连接UI
                            sendConnectionMsg(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS"))
                            //标签设置
                            val context = applicationContext
                            // Looks up the stored record for this address and name. A defaultSize
                            // of "40*30" sets labelWidth 40 and labelHeight 30. In "abc*30" the
                            // unparsable part keeps the stored width (75 if none) and the height
                            // becomes 30. A value without exactly one '*' leaves both unchanged.
                            val database = AppDatabase.buildDatabase(context)
                            val connectDeviceInfo =
                                database.connectDeviceInfoDao()
                                    .getItemByAddressAndName(
                                        deviceInfo.address ?: "",
                                        deviceInfo.printerName ?: ""
                                    )
                            if (connectDeviceInfo != null && connectDeviceInfo.defaultSize.isNotEmpty()) {
                                val split = connectDeviceInfo.defaultSize.split("*")
                                if (split.size == 2) {
                                    val labelWidth =
                                        SPUtils.getInstance().getFloat("labelWidth", 75f)
                                    val labelHeight =
                                        SPUtils.getInstance().getFloat("labelHeight", 50f)
                                    SPUtils.getInstance().put("labelWidth", split[0].toFloatOrNull() ?: labelWidth)
                                    SPUtils.getInstance().put("labelHeight", split[1].toFloatOrNull() ?: labelHeight)
                                }
                            }
                            database.close()
                            // connectType 0 on the ConnectEvent marks this as a Bluetooth
                            // connection.
                            val connectEvent = ConnectEvent()
                            connectEvent.connect = true
                            connectEvent.deviceName = deviceInfo.printerName
                            connectEvent.connectType = 0
                            EventBus.getDefault().post(connectEvent)
                        } else {
                            // 连接失败
                            if (connectType != BLUETOOTH_CONNECT_TYPE_AUTO) {
                                sendConnectionMsg(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_FAIL"))
                            }
                            EventBus.getDefault().post(PrinterAutoConnectEvent(false))
                        }
                    }
                }
            }
        }

        fun toConnectDevice(device: DeviceInfo) {
            // Queued on the executor, so it waits behind any connect, disconnect or command
            // already submitted.
            threadPool!!.execute { connectDevice(device) }
        }

        fun toAutoConnectDevice(device: DeviceInfo) {
            // Queued like toConnectDevice but wrapped in AutoConnectRunnable, which skips a device
            // already tried in this scan.
            threadPool!!.execute(AutoConnectRunnable(device))
        }

        fun closeAutoConnect() {
            // Work already queued still finishes on the old pool; later calls go to a fresh pool.
            threadPool?.let {
                it.shutdown()
                threadPool = Executors.newSingleThreadExecutor()
            }
        }

        fun toConnectAnotherDevice(device: DeviceInfo) {
            // Tries in order: connect directly when nothing is kept and nothing is connected, then
            // disconnect a Bluetooth connection and connect, then force-disconnect a connection of
            // another type and connect.
            threadPool!!.execute {
                // 如果没有连接过任何设备，直接连接新设备
                if (DeviceHelper.getDeviceKeep() == null && !PrintManagerFacade.getInstance().isConnected) {
                    connectDevice(device)
                    return@execute
                }

                // 尝试断开当前连接
                if (disconnectDevice()) {
                    // 断开成功后连接新设备
                    connectDevice(device)
                    return@execute
                }

                // 断开失败时的处理
                val deviceKeep = DeviceHelper.getDeviceKeep()
                // -1 when nothing is kept; in that case, or when a Bluetooth disconnect failed,
                // the task ends without connecting.
                val currentConnectType = deviceKeep?.connectType ?: -1
                
                // 如果当前连接不是蓝牙连接（可能是WiFi、USB或LPT），则强制断开后连接蓝牙设备
                if (deviceKeep != null) {
                    if (currentConnectType != 0) {
                        KLogger.i("BluetoothService", "Current connection is not Bluetooth ($currentConnectType), forcing disconnect")
                        // 强制断开非蓝牙连接
                        val disconnected = PrintManagerFacade.getInstance().disConnect()
                        if (disconnected) {
                            // The kept device is cleared so that connectDevice's null check
                            // passes; this path posts no disconnect notice and no ConnectEvent.
                            DeviceHelper.setDeviceKeep(null)
                            // 断开成功后连接新设备
                            connectDevice(device)
                            return@execute
                        } else {
                            KLogger.e("BluetoothService", "Failed to disconnect non-Bluetooth connection")
                        }
                    }
                }
            }
        }

        fun toDisConnectDevice() {
            // The disconnecting notice is sent from the executor, so it goes out only after
            // earlier queued work has finished.
            threadPool!!.execute {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DEVICE_DISCONNECTING"))
                disconnectDevice()
            }
        }

        /**
         * Returns true only after a successful disconnect. The local connectType hides the service
         * field and is -1 when nothing is kept, a value that still reaches the success extra.
         */
        private fun disconnectDevice(): Boolean {
            val deviceKeep = DeviceHelper.getDeviceKeep()
            var connectType = -1
            if (deviceKeep != null) {
                connectType = deviceKeep.connectType
            }
            
            // 检查当前连接是否为蓝牙类型
            if (deviceKeep != null && connectType != 0) {
                // 当前连接不是蓝牙连接，不处理
                return false
            }
            
            // Reached when the kept connection is Bluetooth or when nothing is kept; in the second
            // case whatever PrintManagerFacade holds is disconnected.
            val result = PrintManagerFacade.getInstance().disConnect()
            if (result) {
                val intent = Intent("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS")
                intent.putExtra("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS", connectType)
                sendConnectionMsg(intent)
                // The success notice is sent before the kept device is cleared, so receivers can
                // still read the old device.
                DeviceHelper.setDeviceKeep(null)
                // 断开连接时清空当前推荐模版 code
                SPUtils.getInstance().put("currentRecommendTemplateCode", "")
                // postValue is used because this runs on the executor thread rather than the main
                // thread.
                App.recommendTemplate.postValue(null)
                val connectEvent = ConnectEvent()
                connectEvent.connect = false
                connectEvent.deviceName = getString(R.string.provider_un_connected)
                connectEvent.connectType = 0
                EventBus.getDefault().post(connectEvent)
                return true
            } else {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.DISCONNECT_DEVICE_FAIL"))
                return false
            }
        }

        fun onConnectionLost() {
            // Unlike disconnectDevice, it ignores the disConnect result and has no type check; it
            // always clears the kept device and reports disconnected, so callers check the
            // connection type first.
            threadPool!!.execute {
                PrintManagerFacade.getInstance().disConnect()
                DeviceHelper.setDeviceKeep(null)
                val connectEvent = ConnectEvent()
                connectEvent.connect = false
                connectEvent.deviceName = getString(R.string.provider_un_connected)
                connectEvent.connectType = 0
                EventBus.getDefault().post(connectEvent)
                sendConnectionMsg(Intent("com.allavio.print.ui.service.LOST_DEVICE"))
            }
        }

        fun toSendCommand(
            type: Int,
            command: String,
            value: String,
            encode: Int,
            name: String
        ) {
            // Passes the arguments unchanged to HPRTPrinterHelper.send on the executor, so
            // commands stay in order with connects and disconnects.
            threadPool!!.execute { HPRTPrinterHelper.send(type, command, value, encode, name) }
        }

        inner class AutoConnectRunnable(private val device: DeviceInfo) : Runnable {
            override fun run() {
                // In auto mode, repeated found events for the device already being tried are
                // dropped. currentConnectDevice is set before connecting whatever the result, so
                // onDiscoveryFinish has to clear it before that device can be tried again.
                if (BLUETOOTH_CONNECT_TYPE_AUTO == connectType && device == currentConnectDevice) {
                    return
                }
                currentConnectDevice = device
                connectDevice(device)
            }
        }

        fun toSetPaperLearn(paperType: Int, param: Param? = null) {
            // Sends the learning notice, sets the paper type, runs paper learning, and at the end
            // sends one result Intent; only a failure to set the paper type returns early with its
            // own notice.
            threadPool!!.execute {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_SEND_PAPER_LEARN"))
                val deviceKeep = DeviceHelper.getDeviceKeep()
                val intent = Intent()
                // connectionStatus also shows a reconnect toast when a device is kept but the
                // facade is not connected.
                if (deviceKeep != null && connectionStatus) {
                    val status = PrintManagerFacade.getInstance().setPaperType(deviceKeep, paperType)
                    if (!status) {
                        intent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                        intent.putExtra(
                            "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                            getString(R.string.print_hint_set_paper_type_failed)
                        )
                        sendConnectionMsg(intent)
                        return@execute
                    }
                    // 更新本地打印机设置的纸张类型
                    val deviceInfo: DeviceInfo? = App.deviceInfo.value
                    // Changes the current LiveData value in place without posting, so observers
                    // are not notified by this line.
                    deviceInfo?.paperType = paperType
                    // 发送打印机学习
                    val result = PrintManagerFacade.getInstance().setPaperLearn(deviceKeep, paperType)
                    // A result of 0 means the printer does not support it, a negative result means
                    // learning failed, and a positive result counts as success.
                    if (result == 0) {
                        intent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                        intent.putExtra(
                            "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                            getString(R.string.print_text_printer_un_support)
                        )
                    } else if (result <= 0) {
                        intent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                        intent.putExtra(
                            "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                            getString(R.string.print_text_paper_learn_failed)
                        )
                    } else {
                        intent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_SUCCESS"
                        // The status bytes are used only when more than 8 bytes come back: bytes
                        // 0–1 give statusValue, byte 3 gives battery, and bytes 4–5 give the auto
                        // shutdown time, each pair read through ByteUtils.bytes2ToInt_l.
                        val data = HPRTPrinterHelper.getPrintStatusNotFilter(1)
                        val tempDeviceInfo = DeviceHelper.getDeviceKeep()
                        if (data != null && data.size > 8) {
                            val statusBytes = ByteArray(2)
                            System.arraycopy(data, 0, statusBytes, 0, 2)
                            val statusValue = ByteUtils.bytes2ToInt_l(statusBytes, 0)
                            // The !! relies on the device still being kept, which the
                            // connectionStatus check above established.
                            tempDeviceInfo!!.statusValue = statusValue
                            tempDeviceInfo.battery = data[3].toInt()
                            //设置自动关机时间
                            System.arraycopy(data, 4, statusBytes, 0, 2)
                            tempDeviceInfo.autoShutDownTime = ByteUtils.bytes2ToInt_l(statusBytes, 0)

                            App.updateDeviceInfoByPrinter(tempDeviceInfo)
                            val printerStatus = PrinterStatus(tempDeviceInfo.statusValue)
                            Log.e("打印机状态:", printerStatus.toString())
                            // Posted sticky, so subscribers that register later still get the
                            // latest status.
                            EventBus.getDefault().postSticky(printerStatus)
                            App.deviceInfo.postValue(tempDeviceInfo)
                        }

                        val printerSettingData: List<PrinterSettingData> =
                            PrintSettingUtils.printSettingData
                        if (printerSettingData.isNotEmpty()) {
                            // Keeps a copy of the first stored settings row, deletes every stored
                            // row, and saves the copy with the mapped paper type: 0 becomes 1, 1
                            // becomes 3, and any other value becomes 4.
                            val element = printerSettingData[0].copy()
                            printerSettingData.forEachIndexed { index, _ ->
                                printerSettingData[index].delete()
                            }
                            //同步打印机的纸张类型
                            element.paperType = when (paperType) {
                                0 -> 1
                                1 -> 3
                                else -> 4
                            }
                            element.save()
                        }
                    }
                } else {
                    intent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                    intent.putExtra(
                        "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                        getString(R.string.print_printer_un_connection)
                    )
                }
                sendConnectionMsg(intent)
            }
        }

        /**
         * True only when a device is kept and the facade reports a connection; with neither it
         * returns false without a toast.
         */
        val connectionStatus: Boolean
            get() {
                if (DeviceHelper.getDeviceKeep() != null && PrintManagerFacade.getInstance().isConnected) {
                    return true
                }
                if (DeviceHelper.getDeviceKeep() != null) {
                    Toaster.showLong(getString(R.string.print_reconnect_printer))
                }
                return false
            }

        fun close() {
            // shutdown lets queued tasks finish; once the pool is null, every to... method would
            // throw, and discovery returns early because the adapter is null.
            threadPool!!.shutdown()
            threadPool = null
            adapter = null
        }

    }
}
