/*
 * Runs a bound Android service that finds Wi-Fi printers by listening for UDP broadcasts. It
 * connects to and disconnects from them through PrintManagerFacade, and reports each step as a
 * ConnectionEvent on EventBus. Callers drive it through WifiBinder, whose single-thread executor
 * runs connect, disconnect, paper-learn and reconnect jobs one after another, while BroadcastTask
 * owns the discovery socket and two timers. The service and binder share last, lastPrinterVendor
 * and lastDeviceName, read from preferences and the database, so that both start-up and discovery
 * can reconnect the last printer. Network loss seen by the receiver or the default network
 * callback ends the connection through onConnectionLost.
 */
package com.allavio.print.ui.service

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.utils.KLogger
import com.allavio.print.data.bean.BroadcastItem
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.data.entity.ConnectDeviceInfo
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterAutoConnectEvent
import com.allavio.print.receiver.WifiReceiver
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.utils.PaperLearnHelper
import hprt.com.evteren.R
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.Objects
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

/**
 * All client-facing work lives in WifiBinder, which onBind hands out; the binder exists from
 * onCreate until onDestroy releases it.
 */
class WifiService : Service(), IPrintService {

    /**
     * Created in onCreate before the receiver and network callback that call into it, so both find
     * it set.
     */
    var wifiBinder: WifiBinder? = null
    private lateinit var manager: WifiManager
    private var connectivityManager: ConnectivityManager? = null
    private lateinit var receiver: WifiReceiver
    private var callback: ConnectivityManager.NetworkCallback? = null
    /**
     * Last link properties from the default network callback; non-null means a network was seen,
     * and onLost uses it to react only once per loss.
     */
    private var connection: LinkProperties? = null

    /**
     * Most recent connection record from the database; the discovery listener compares each found
     * printer's IP with its address to auto-connect.
     */
    var last: ConnectDeviceInfo? = null
    /**
     * Vendor stored with the last connection, 0 when the preference is absent; copied into every
     * DeviceInfo built for an automatic connection.
     */
    var lastPrinterVendor: Int = 0
    /**
     * Name of the last connected printer from preferences; onCreate auto-connects only when the
     * database record's name equals it.
     */
    private lateinit var lastDeviceName: String
    override fun onCreate() {
        super.onCreate()
        wifiBinder = WifiBinder()
        manager = getSystemService(WIFI_SERVICE) as WifiManager
        connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // The receiver reports lost Wi-Fi devices; forwarding to the binder queues the teardown on
        // its worker thread.
        receiver = WifiReceiver(object : WifiReceiver.WifiListener {
            override fun onDeviceLost() {
                wifiBinder?.onConnectionLost()
            }
        })
        val filter = IntentFilter()
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        callback = object : ConnectivityManager.NetworkCallback() {
            override fun onLinkPropertiesChanged(
                network: Network,
                linkProperties: LinkProperties
            ) {
                // Replaces the cache only when the properties differ, so repeated identical
                // updates leave the reference unchanged.
                if (linkProperties != connection) {
                    connection = linkProperties
                }
            }

            override fun onLost(network: Network) {
                if (connection != null) {
                    // Only a kept device with connect type 1 is torn down; the cache is cleared
                    // either way, so a later loss without a new link is ignored.
                    if (DeviceHelper.getDeviceKeep() != null && DeviceHelper.getDeviceKeep().connectType == 1) {
                        wifiBinder!!.onConnectionLost()
                    }
                    connection = null
                }
            }
        }
        // From API 24 the default network callback reports loss; older versions rely on the
        // connectivity broadcast, added to the receiver's filter instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager!!.registerDefaultNetworkCallback(callback!!)
        } else {
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }

        // From API 26 the receiver is registered with an explicit exported flag; earlier platforms
        // take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
        lastDeviceName = SPUtils.getInstance().getString("lastConnectDeviceName", "")
        lastPrinterVendor = SPUtils.getInstance().getInt("lastConnectPrinterVendor", 0)
        // Auto-connect on start runs on an IO coroutine because it opens the database; it is
        // skipped when a device is already kept.
        scope(Dispatchers.IO) {
            if (DeviceHelper.getDeviceKeep() == null) {
                val db: AppDatabase = AppDatabase.buildDatabase(App.CONTEXT)
                // The database is closed in finally, so a failing query still releases it.
                val device = try { db.connectDeviceInfoDao().last } finally { db.close() }
                if (device != null) {
                    if (device.connectType == 1) {
                        // Objects.equals compares the names without throwing when the record's
                        // name is null.
                        if (Objects.equals(device.name, lastDeviceName)) {
                            last = device
                            EventBus.getDefault().post(PrinterAutoConnectEvent(true))
                            val info = DeviceInfo(1)
                            info?.address = device.address
                            info?.printerName = device.name
                            info?.printerVendor = lastPrinterVendor
                            // Queued on the binder's executor, so the attempt runs in order with
                            // other binder jobs rather than on the coroutine.
                            wifiBinder?.toConnectDevice(info)
                        }
                    }
                }
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return wifiBinder
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)

    }

    /**
     * Every status intent goes out as a ConnectionEvent tagged 1 on EventBus rather than as a
     * system broadcast.
     */
    fun sendConnectionMsg(intent: Intent) {
        EventBus.getDefault().post(ConnectionEvent(intent, 1))
    }

    override fun onDestroy() {
        // Receiver and callback are unregistered before the binder is released, so no loss event
        // queues work onto an executor that release has shut down.
        unregisterReceiver(receiver)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager!!.unregisterNetworkCallback(
                callback!!
            )
        }
        wifiBinder?.release()
        super.onDestroy()
    }

    /**
     * Owns the UDP discovery socket; start polls it on workTimer, and watchTimer stops the scan
     * after DEFAULT_SCAN_TIME seconds, passing each matching printer to the listener.
     */
    private inner class BroadcastTask constructor(onDeviceFoundListener: OnDeviceFoundListener?) {
        private var socket: DatagramSocket? = null
        private val workTimer = Timer()
        private val watchTimer = Timer()
        private val onDeviceFoundListener: OnDeviceFoundListener?
        private var workTask: WorkTask? = null
        private var watchTask: WatchTask? = null

        /**
         * Synchronized with stop, so a restart and the watch timer's stop cannot interleave on the
         * socket and task fields.
         */
        @Synchronized
        fun start() {
            // Clears any running scan first, so a second start restarts the 30-second window
            // instead of stacking tasks; it also posts the finish message before the start
            // message.
            stop()
            if (!openSocket()) {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_SCAN_PORT_OCCUPIED"))
                return
            }
            // Fresh tasks are built on every start because a TimerTask can be scheduled only once.
            workTask = WorkTask()
            watchTask = WatchTask()
            sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_START_DISCOVERY_WIFI_DEVICE"))
            // Polls every 300 ms from now; with a 30 * 1000 = 30000 ms watch delay, about 100 runs
            // fit in one scan, though each run blocks in receive until a packet arrives, so runs
            // can fall behind the interval.
            workTimer.schedule(workTask, 0, DEFAULT_SCAN_INTERVAL_TIME.toLong())
            watchTimer.schedule(watchTask, DEFAULT_SCAN_TIME.toLong() * 1000)
        }

        /**
         * Null checks make repeated calls harmless, but each call still posts the discovery-finish
         * message.
         */
        @Synchronized
        fun stop() {
            if (workTask != null) {
                workTask!!.cancel()
                workTask = null
            }
            if (watchTask != null) {
                watchTask!!.cancel()
                watchTask = null
            }
            if (socket != null) {
                // Closing the socket also wakes a WorkTask blocked in receive, which then throws
                // and logs.
                socket!!.close()
                socket = null
            }
            sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_WIFI_DEVICE_DISCOVERY_FINISH"))
        }

        /**
         * Cancels both timers for good; after this, start can no longer schedule tasks, so release
         * must be the last call.
         */
        fun release() {
            stop()
            workTimer.cancel()
            watchTimer.cancel()
        }

        /**
         * Reuses an open socket; otherwise binds DEFAULT_SCAN_PORT with broadcast enabled. Returns
         * false only when both bind attempts fail.
         */
        private fun openSocket(): Boolean {
            if (socket != null && !socket!!.isClosed()) {
                return true
            }
            try {
                socket = DatagramSocket(DEFAULT_SCAN_PORT)
                socket!!.setBroadcast(true)
            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    // Creates the socket unbound so SO_REUSEADDR can be set before binding,
                    // letting the port be shared when the first bind failed because it was in use.
                    socket = DatagramSocket(null as SocketAddress?)
                    socket!!.setReuseAddress(true)
                    socket!!.bind(InetSocketAddress(DEFAULT_SCAN_PORT))
                    socket!!.setBroadcast(true)
                } catch (ex: Exception) {
                    // Closing and nulling leaves no half-open socket for the next openSocket call
                    // to reuse.
                    socket?.close()
                    socket = null
                    return false
                }
            }
            return true
        }

        /**
         * Each run receives one datagram, takes the sender's IP and the first non-empty text
         * segment as the name, and reports it.
         */
        private inner class WorkTask : TimerTask() {
            override fun run() {
                val barray = ByteArray(DEFAULT_SCAN_DATA_LENGTH)
                // A new one-byte array is zero-filled, so this yields the NUL character used as
                // the segment separator.
                val end = ByteArray(1)
                val packet = DatagramPacket(
                    barray,
                    barray.size
                )
                try {
                    socket!!.receive(packet)
                    val item = BroadcastItem()
                    item.ip = packet.getAddress().hostAddress
                    // The whole 256-byte buffer is decoded, not just the packet length; the trim
                    // strips characters up to space, including the trailing zero bytes.
                    val s: String = String(packet.data, Charsets.UTF_8).trim { it <= ' ' }
                    var tmp: Array<String> = s.split(String(end, Charsets.UTF_8).toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val list = ArrayList<String>()
                    for (i in tmp.indices) {
                        tmp[i] = tmp[i].replace(String(end, Charsets.UTF_8).toRegex(), "")
                        if (tmp[i].length > 0) {
                            list.add(tmp[i])
                        }
                    }
                    if (list.size > 0) {
                        val name = list[0].trim { it <= ' ' }
                        item.name = name
                        // Only names containing "T230" are reported; other broadcasts are read and
                        // dropped.
                        if (onDeviceFoundListener != null && item.name != null && item.name!!.contains("T230")) {
                            onDeviceFoundListener.onDeviceFound(item)
                        }
                    }
                } catch (e: Exception) {
                    // Receive errors, including the one raised when stop closes the socket, are
                    // logged and the timer keeps running.
                    e.printStackTrace()
                }
            }
        }

        /**
         * Runs once at the end of the scan window; stop cancels both tasks and closes the socket.
         */
        private inner class WatchTask : TimerTask() {
            override fun run() {
                stop()
            }
        }

        /**
         * These tasks are replaced by start before they are ever scheduled.
         */
        init {
            this.onDeviceFoundListener = onDeviceFoundListener
            workTask = WorkTask()
            watchTask = WatchTask()
        }
    }

    interface OnDeviceFoundListener {
        fun onDeviceFound(item: BroadcastItem?)
    }
    /**
     * Client API of the service: it owns the discovery task and a single-thread executor, so
     * connect, disconnect, loss, paper-learn and reconnect jobs run one at a time in submission
     * order.
     */
    inner class WifiBinder : Binder() {
        private val task: BroadcastTask = BroadcastTask(object : OnDeviceFoundListener {
            override fun onDeviceFound(item: BroadcastItem?) {
                val foundWifiDeviceIntent = Intent()
                foundWifiDeviceIntent.action = "com.allavio.print.ui.service.MSG_FOUND_WIFI_DEVICE"
                foundWifiDeviceIntent.putExtra("com.allavio.print.ui.service.MSG_FOUND_WIFI_DEVICE", item)
                sendConnectionMsg(foundWifiDeviceIntent)
                // Discovery auto-connects only when a last record exists and nothing is kept;
                // matching is by IP alone, so a printer with a new address is not reconnected
                // here.
                if (last != null && DeviceHelper.getDeviceKeep() == null) {
                    if (item?.ip == last?.address) {
                        KLogger.d("wifiFound:$item")
                        EventBus.getDefault().post(PrinterAutoConnectEvent(true))
                        val info = DeviceInfo(1)
                        info?.address = item?.ip
                        info?.printerName = item?.name
                        info?.printerVendor = lastPrinterVendor
                        // Each matching broadcast queues another attempt for as long as no device
                        // is kept.
                        wifiBinder!!.toConnectDevice(info)
                    }
                }

            }
        })
        /**
         * While reConnectWifi's loop runs, up to 100 × 10 s = 1000 s, every other queued job waits
         * behind it.
         */
        private val threadPool: ExecutorService = Executors.newSingleThreadExecutor()
        fun searchWifiDevice() {
            task.start()
        }

        fun finishSearchWifiDevice() {
            task.stop()
        }

        /**
         * shutdownNow interrupts the running job, which ends reConnectWifi's sleep loop, and
         * discards queued jobs.
         */
        fun release() {
            task.release()
            threadPool.shutdownNow()
        }

        fun toConnectDevice(deviceInfo: DeviceInfo) {
            threadPool.execute {
                connectDevice(deviceInfo)
            }
        }

        /**
         * 断开当前设备后连接另外的设备
         * @param deviceInfo DeviceInfo
         */
        fun toConnectAnotherDevice(deviceInfo: DeviceInfo) {
            // Connects directly when neither DeviceHelper nor the facade reports a connection;
            // otherwise it disconnects first and connects only if that succeeded.
            threadPool.execute {
                if (DeviceHelper.getDeviceKeep() == null
                    && !PrintManagerFacade.getInstance().isConnected()
                ) {
                    connectDevice(deviceInfo)
                } else {
                    if (disconnectDevice()) {
                        connectDevice(deviceInfo)
                    }
                }
            }
        }

        /**
         * Posts start, then success or failure, and returns the facade's result. Success stores
         * the device in DeviceHelper, which the auto-connect paths and getConnectionStatus read.
         */
        private fun connectDevice(wifiInfo: DeviceInfo): Boolean {
            sendConnectionMsg(Intent("com.allavio.print.ui.service.START_CONNECT_DEVICE"))
            val connected: Boolean = PrintManagerFacade.getInstance().connectWifi(wifiInfo)
            if (connected) {
                DeviceHelper.setDeviceKeep(wifiInfo);
                val successIntent = Intent("com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS")
                sendConnectionMsg(successIntent)
                EventBus.getDefault().post(ConnectEvent().apply {
                    connect = true
                    connectType = 1
                })
            } else {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.CONNECT_DEVICE_FAIL"))
                // A failed attempt also ends the auto-connect state raised with
                // PrinterAutoConnectEvent(true).
                EventBus.getDefault().post(PrinterAutoConnectEvent(false))
            }
            return connected
        }

        fun toDisConnectDevice() {
            threadPool.execute {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DEVICE_DISCONNECTING"))
                disconnectDevice()
            }
        }

        /**
         * Synchronous, unlike toDisConnectDevice, so it blocks the calling thread. Only a
         * successful facade disconnect clears the kept device and the recommended template; on
         * failure both stay as they were.
         */
        fun disconnectDevice(): Boolean {
            val deviceKeep: DeviceInfo? = DeviceHelper.getDeviceKeep()
            deviceKeep?.connectType
            if (PrintManagerFacade.getInstance().disConnect()) {
                val intent: Intent = Intent("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS")
                intent.putExtra("com.allavio.print.ui.service.DISCONNECT_DEVICE_SUCCESS", 1)
                sendConnectionMsg(intent)

                DeviceHelper.setDeviceKeep(null)
                App.recommendTemplate.postValue(null)

                EventBus.getDefault().post(ConnectEvent().apply {
                    connect = false
                    connectType = 1
                })
                return true
            } else {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.DISCONNECT_DEVICE_FAIL"))
            }
            return false
        }

        /**
         * Unlike disconnectDevice, it ignores the facade's result and always clears the kept
         * device, so the app reads as disconnected either way.
         */
        fun onConnectionLost() {
            threadPool.execute {
                PrintManagerFacade.getInstance().disConnect()
                DeviceHelper.setDeviceKeep(null)
                EventBus.getDefault().post(ConnectEvent().apply {
                    connectType = 1
                    connect = false
                })
                sendConnectionMsg(Intent("com.allavio.print.ui.service.LOST_DEVICE"))
            }
        }

        /**
         * Checks run in order, each failure posting MSG_PAPER_LEARN_FAIL with a reason and
         * returning: no connection, printer not needing learning, paper type not set, then the
         * learn result.
         */
        fun toSetPaperLearn(paperType: Int) {
            threadPool.execute {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_SEND_PAPER_LEARN"))
                val paperIntent = Intent()
                val deviceInfo: DeviceInfo? = DeviceHelper.getDeviceKeep()
                if (deviceInfo == null || !getConnectionStatus()) {
                    paperIntent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                    paperIntent.putExtra(
                        "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                        getString(R.string.print_printer_un_connection)
                    )
                    sendConnectionMsg(paperIntent)
                    return@execute
                }
                // Printers without a name skip the support check and go straight to setting the
                // paper type.
                if (!TextUtils.isEmpty(deviceInfo.printerName)) {
                    val need = PaperLearnHelper.needPaperLearn(deviceInfo)
                    if (!need) {
                        paperIntent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                        paperIntent.putExtra(
                            "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                            getString(R.string.print_text_printer_un_support)
                        )
                        sendConnectionMsg(paperIntent)
                        return@execute
                    }
                }
                if (!PrintManagerFacade.getInstance().setPaperType(deviceInfo, paperType)) {
                    paperIntent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                    paperIntent.putExtra(
                        "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                        getString(R.string.print_printer_un_connection)
                    )
                    sendConnectionMsg(paperIntent)
                    return@execute
                }
                val result: Int =
                    PrintManagerFacade.getInstance().setPaperLearn(deviceInfo, paperType)
                // Result 0 means unsupported, a negative result means learning failed and any
                // positive result is success; for example, -1 gives the learn-failed message.
                if (result == 0) {
                    paperIntent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                    paperIntent.putExtra(
                        "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                        getString(R.string.print_text_printer_un_support)
                    )
                } else if (result <= 0) {
                    paperIntent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL"
                    paperIntent.putExtra(
                        "com.allavio.print.ui.service.MSG_PAPER_LEARN_FAIL",
                        getString(R.string.print_text_paper_learn_failed)
                    )
                } else {
                    paperIntent.action = "com.allavio.print.ui.service.MSG_PAPER_LEARN_SUCCESS"
                }
                sendConnectionMsg(paperIntent)
            }
        }

        /**
         * Preferences are reread on the calling thread; the database load and retry loop run on
         * the executor.
         */
        fun reConnectWifi() {
            lastDeviceName = SPUtils.getInstance().getString("lastConnectDeviceName", "")
            lastPrinterVendor = SPUtils.getInstance().getInt("lastConnectPrinterVendor", 0)
            threadPool.execute {
                val db: AppDatabase = AppDatabase.buildDatabase(App.CONTEXT)
                last = db.connectDeviceInfoDao().last
                db.close()
                if (last != null && DeviceHelper.getDeviceKeep() == null) {
                    val device: ConnectDeviceInfo? = last
                    if (device != null && device.connectType == 1) {
                        //最多连接100次，每次间隔10秒，连接上后停止
                        var i = 0
                        // Tries up to 100 times with 10 s pauses, stopping once a connection
                        // stores a kept device or the thread is interrupted; success on the third
                        // try ends the loop after three sleeps, about 30 s.
                        while (i < 100 && DeviceHelper.getDeviceKeep() == null) {
                            EventBus.getDefault().post(PrinterAutoConnectEvent(true))
                            val info = DeviceInfo(1)
                            info?.address = last?.address
                            info?.printerName = last?.name
                            info?.printerVendor = lastPrinterVendor
                            connectDevice(info)
                            i++
                            try {
                                Thread.sleep(10000)
                            } catch (e: InterruptedException) {
                                break;
                            }
                            Log.d("WifiService", "reConnectWifi: $i")

                        }
                    }
                }
            }
        }

        /**
         * True only when a device is kept and the facade is connected; a kept device whose facade
         * link dropped also shows a reconnect toast.
         */
        fun getConnectionStatus(): Boolean {
            if (DeviceHelper.getDeviceKeep() != null && PrintManagerFacade.getInstance().isConnected()) {
                return true
            }
            if (DeviceHelper.getDeviceKeep() != null) {
                Toaster.showLong(getString(R.string.print_reconnect_printer))
            }
            return false
        }

    }

    companion object {
        /**
         * UDP port the discovery socket binds to in both openSocket attempts.
         */
        const val DEFAULT_SCAN_PORT: Int = 6000
        const val DEFAULT_SCAN_DATA_LENGTH = 256
        /**
         * Multiplied by 1000 to give the watch timer's delay in milliseconds.
         */
        const val DEFAULT_SCAN_TIME: Int = 30 //seconds
        const val DEFAULT_SCAN_INTERVAL_TIME =
            300 //millisec
    }
}
