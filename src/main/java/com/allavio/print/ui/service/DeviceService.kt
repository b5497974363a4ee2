/*
 * Runs print jobs and printer status polling inside a bound service. onCreate builds the
 * DeviceBinder, starts checkStatusLoop on an IO scope, and subscribes to EventBus. Callers use the
 * binder to print labels, pictures, PDF pages or cloud jobs, to change printer settings, and to
 * push firmware. Direct printer calls such as toPrintBitmap, toPrintPDF and savePrintSetting call
 * stopCheckStatus before talking to the printer and startCheckStatus afterwards, so status reads
 * and commands don't overlap. Results and progress go out as ConnectionEvent intents. A successful
 * connect is saved to LitePal and to the Room database, and a disconnect marks the saved rows not
 * connected.
 */
package com.allavio.print.ui.service

import NorneZo.HPRTPrinterHelper
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.allavio.base.common.DeviceHelper
import com.allavio.base.common.DeviceInfo
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.utils.UnitHelper
import com.allavio.print.data.bean.PrinterStatus
import com.allavio.print.data.dao.AppDatabase
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.event.PrinterSaveEvent
import com.allavio.print.ui.fragment.BluetoothHelper
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.print.utils.printer.PrintManagerFacade
import com.allavio.provider.common.App
import com.allavio.provider.data.bean.GetTokenResponse
import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.utils.UploadConfig
import com.blankj.utilcode.util.GsonUtils
import com.drake.net.Post
import com.lee.editorpanel.EditorPanel
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.allavio.provider.data.database.LocalConnectDeviceInfo
import com.allavio.provider.event.ConnectEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import org.json.JSONObject

/**
 * The print and status service: sends print jobs (labels, pictures, PDF pages, cloud jobs) to the
 * connected printer and polls the printer's status while a listener is on. Bound by the screens
 * that print; its results go out as ConnectionEvent.
 */
class DeviceService : Service() {

    /** When the last status report was handled (OpenDataFilter). */
    internal var lastPrinterStatusReadTime: Long = 0

    /**
     * This is null before onCreate and after onDestroy; the polling loop skips a round while it is
     * null.
     */
    private var deviceBinder: DeviceBinder? = null
    /**
     * SupervisorJob keeps one failed job from cancelling the polling loop or the other jobs.
     * cancel in onDestroy ends all of them.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        deviceBinder = DeviceBinder()
        // Polling starts with the service but reads nothing until a listener is added and
        // startCheckStatus has been called, because isCheckStatus starts false.
        serviceScope.launch { checkStatusLoop() }
        EventBus.getDefault().register(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return deviceBinder
    }

    override fun onDestroy() {
        // Unregistering first means no incoming event starts new work on a scope that is about to
        // be cancelled.
        EventBus.getDefault().unregister(this)
        serviceScope.cancel()
        deviceBinder = null
        super.onDestroy()
    }

    /**
     * Keeps the saved printers that the connect screen lists: the printer just connected over
     * Bluetooth or Wi-Fi is saved (or updated, by address) as connected, at once, so a screen opened
     * on the success finds it. It is also recorded as the last printer, which the app connects
     * again at its next start (AutoConnectService).
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onConnection(event: ConnectionEvent) {
        // Only the connect-success action is handled. Every other ConnectionEvent, including those
        // this service posts itself, is ignored.
        if (event.intent.action != "com.allavio.print.ui.service.CONNECT_DEVICE_SUCCESS") return
        val device = DeviceHelper.getDeviceKeep() ?: return
        // Cloud printers are not saved as local connections.
        if (device.connectType == DeviceInfo.CONNECT_TYPE_CLOUD) return
        // Looks up the saved row by address (an empty string stands in for a null address), or
        // starts a new row. saveOrUpdate with the same condition then updates the matching row or
        // inserts one, so each address keeps one row.
        val row = LitePal.where("deviceAddress = ?", device.address ?: "").findFirst(LocalConnectDeviceInfo::class.java)
            ?: LocalConnectDeviceInfo()
        row.connectType = device.connectType
        row.deviceName = device.name
        row.deviceAddress = device.address
        row.printerName = device.printerName
        row.deviceInfo = GsonUtils.toJson(device)
        row.isConnect = true
        row.saveOrUpdate("deviceAddress = ?", device.address ?: "")
        // The Room record is written on the IO scope, off the thread that posted the event. The
        // database built here is closed afterwards.
        serviceScope.launch {
            val db = AppDatabase.buildDatabase(this@DeviceService)
            BluetoothHelper.recordConnected(db, device.connectType, device)
            db.close()
        }
    }

    /** On a disconnect the saved printers are marked not connected. */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onConnect(event: ConnectEvent) {
        // A connect event changes nothing here.
        if (event.isConnect) return
        LitePal.where("isConnect = ?", "1").find(LocalConnectDeviceInfo::class.java).forEach {
            it.isConnect = false
            // LitePal skips fields holding their default value on update, so setToDefault is
            // needed to actually write false.
            it.setToDefault("isConnect")
            it.update(it.baseObjId)
        }
    }

    fun sendConnectionMsg(intent: Intent) {
        // The service's own onConnection also receives these posts, because it subscribes to
        // ConnectionEvent on the posting thread.
        EventBus.getDefault().post(ConnectionEvent(intent))
    }

    /**
     * Reads the printer's status every STATUS_INTERVAL ms while a listener is on, polling is not
     * paused and a printer is connected, and hands each report to the data filter.
     */
    private suspend fun checkStatusLoop() {
        while (serviceScope.isActive) {
            // The delay comes first, so the first read happens STATUS_INTERVAL (3000 ms) after
            // start, and a skipped round still waits.
            delay(STATUS_INTERVAL)
            // A failed check skips this round without ending the loop. The checks are: no binder,
            // no kept device, no listener, polling paused by stopCheckStatus, or no connection.
            val binder = deviceBinder ?: continue
            val deviceKeep = DeviceHelper.getDeviceKeep() ?: continue
            if (!binder.statusListener || !isCheckStatus || !PrintManagerFacade.getInstance().isConnected) continue
            // This flag marks a read in progress so stopCheckStatus can wait for it. The finally
            // block clears it even if the read throws.
            checking.set(true)
            try {
                // MT series printers return their status data unfiltered. Other printers answer
                // with status bytes, and only the first byte goes to the filter. Either way, data
                // reaches openDataFilter only while dataFilterOpen is true.
                if (deviceKeep.isMTSeries) {
                    val data = HPRTPrinterHelper.getMTPrinterStatusNotFilter(1)
                    if (data != null && binder.dataFilterOpen) openDataFilter(deviceKeep, "rtsts", "", data, binder)
                } else {
                    val data = HPRTPrinterHelper.getPrintStatus(1)
                    if (data != null && data.isNotEmpty() && binder.dataFilterOpen) {
                        openDataFilter(deviceKeep, "pooli_sta=", "", byteArrayOf(data[0]), binder)
                    }
                }
            } catch (e: Exception) {
                // The exception is logged and the loop carries on with the next round.
                Log.e(TAG, "checkStatus", e)
            } finally {
                checking.set(false)
            }
        }
    }

    inner class DeviceBinder : Binder() {
        /**
         * Counts for the current job. resetJob zeroes them, and toPrintBitmap adds copyCount for
         * each picture sent.
         */
        var totalPrintCount = 0
        var havePrintCount = 0
        /**
         * Job control flags. stopPrint() sets the first, and printSingleBitmap sets
         * statusPausePrint on an abnormal status. resetJob clears all three before each job it
         * starts.
         */
        val stopPrint = AtomicBoolean(false)
        val pausePrint = AtomicBoolean(false)
        val statusPausePrint = AtomicBoolean(false)
        var dialog: GTipDialog? = null

        /** The last status the printer reported; null before the first report. */
        var printerStatus: PrinterStatus? = null
            @JvmName("printerStatus") get
            @JvmName("printerStatus") set

        /**
         * statusListener gates the status reads, and dataFilterOpen gates passing the reports to
         * the filter. Both start false.
         */
        internal var statusListener = false
        internal var dataFilterOpen = false
        private var reprintV3Session = false

        fun getPrinterStatus(): PrinterStatus? = printerStatus

        fun setPrinterStatus(status: PrinterStatus?) {
            printerStatus = status
        }

        fun addPrinterStatusLister() {
            statusListener = true
        }

        fun stopPrinterStatusListener() {
            statusListener = false
        }

        /** Status reports reach the data filter only while a printer is connected. */
        fun openDataFilter(isConnect: Boolean) {
            dataFilterOpen = isConnect
        }

        fun stopPrint() {
            stopPrint.set(true)
        }

        internal fun startReprintV3Session() {
            reprintV3Session = true
        }

        internal fun stopReprintV3Session() {
            reprintV3Session = false
        }

        fun calculatePrinterRatioDeviceInPX(printerDpi: Int, labelWidth: Float, labelWidthInPx: Int): Float {
            return UnitHelper.calculatePrinterRatioDeviceInPX(printerDpi, labelWidth, labelWidthInPx)
        }

        /** The horizontal offset of the print settings, in printer dots. */
        fun calculateRightOffset(editorPanel: EditorPanel, deviceInfo: DeviceInfo, ratio: Float): Float {
            // Only the first saved print setting counts; with none the offset is 0. Otherwise the
            // offset is multiplied by the device's dpm, e.g. an offset of 2 with dpm 8 gives 16.
            val setting = PrintSettingUtils.getPrintSettingData().firstOrNull() ?: return 0f
            return setting.printHorizontalOffset * deviceInfo.dpm
        }

        /**
         * Clears flags and counts so nothing from an earlier or stopped job carries over into the
         * next one.
         */
        private fun resetJob() {
            stopPrint.set(false)
            pausePrint.set(false)
            statusPausePrint.set(false)
            totalPrintCount = 0
            havePrintCount = 0
            dialog = null
        }

        /**
         * Prints the label pages of one panel, copyCount times.
         */
        fun toPrint(
            context: Context, copyCount: Int, roll: Int, rotation: Int, isBlackLabel: Boolean,
            editorPanel: EditorPanel, printerRatioDeviceInPX: Float, isKeepPrint: Boolean,
            origin: Int = 0, density: Int = -1
        ) {
            // Wraps the panel and its copy count as one-item lists for the multi-panel overload.
            toPrint(context, roll, rotation, isBlackLabel, listOf(editorPanel), listOf(copyCount), isKeepPrint, origin, density)
        }

        /**
         * Prints several panels, printCounts[i] times panel i.
         */
        fun toPrint(
            context: Context, roll: Int, rotation: Int, isBlackLabel: Boolean,
            editorPanels: List<EditorPanel>, printCounts: List<Int>, isKeepPrint: Boolean,
            origin: Int = 0, density: Int = -1
        ) {
            // The reset runs on the caller's thread before launch, so a stopPrint called after
            // this method returns is not wiped by it.
            resetJob()
            serviceScope.launch {
                // The session runs on the IO scope, so this call returns at once.
                toPrintSession(this@DeviceBinder, density, printCounts, editorPanels, roll, rotation,
                    isKeepPrint, isBlackLabel, origin, context)
            }
        }

        fun toPrintCloud(
            context: Context, copyCount: Int, rotation: Int, editorPanel: EditorPanel,
            printerRatioDeviceInPX: Float, isKeepPrint: Boolean, networkSpeed: Int = 0
        ) {
            toPrintCloud(context, rotation, listOf(editorPanel), listOf(copyCount), isKeepPrint, networkSpeed)
        }

        fun toPrintCloud(
            context: Context, rotation: Int, editorPanels: List<EditorPanel>, printCounts: List<Int>,
            isKeepPrint: Boolean, origin: Int = 0
        ) {
            resetJob()
            serviceScope.launch {
                // rotation arrives in quarter turns and is passed on in degrees, e.g. 1 becomes
                // 90.
                PrintCloudTask(this@DeviceService, printCounts, this@DeviceBinder, editorPanels, rotation * 90,
                    isKeepPrint, origin, context).run(this)
            }
        }

        /**
         * Prints pictures (each copyCount times) and waits for the printer. Gives the success
         * action on success, else the printer's code.
         */
        fun toPrintBitmap(
            bitmap: List<Bitmap>, copyCount: Int, roll: Int, rotation: Int, isBlackLabel: Boolean,
            widthMm: Float, heightMm: Float, isPrtFile: Boolean
        ): Any? {
            val deviceInfo = DeviceHelper.getDeviceKeep()
            // With no kept printer, an error event goes out and -1 is returned, before any reset.
            if (deviceInfo == null) {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DATA_SEND_ERROR"))
                return -1
            }
            resetJob()
            PrintManagerFacade.getInstance().creteInstance(deviceInfo)
            // Polling stays paused for the whole loop. The finally block resumes it even if
            // printBitmap throws.
            stopCheckStatus()
            var result = 0
            try {
                for (item in bitmap) {
                    result = PrintManagerFacade.getInstance().printBitmap(deviceInfo, rotate(item, rotation),
                        copyCount, roll, isBlackLabel, true, isPrtFile, 0)
                    // Stops at the first picture the printer refuses, and havePrintCount counts
                    // only the pictures sent before it. For example, 3 pictures of 2 copies each
                    // that fail on the third leave havePrintCount at 4.
                    if (result != 0) break
                    havePrintCount += copyCount
                }
            } finally {
                startCheckStatus()
            }
            // On success the result is the success action string; otherwise it is the printer's
            // non-zero code. That is why the return type is Any?.
            return if (result == 0) {
                sendConnectionMsg(Intent(PRINT_DATA_SEND_SUCCESS))
                PRINT_DATA_SEND_SUCCESS
            } else {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DATA_SEND_ERROR"))
                result
            }
        }

        /** Sends pictures to the connected cloud printer, copyCount copies each. */
        fun toPrintCloudBitmap(
            toPrintList: List<Bitmap>, copyCount: Int, rotation: Int, widthMm: Float, isPrtFile: Boolean
        ) {
            // With no kept printer, this returns without posting any event.
            val deviceInfo = DeviceHelper.getDeviceKeep() ?: return
            resetJob()
            serviceScope.launch {
                try {
                    // One upload token serves all the pictures. If this request fails it throws,
                    // and the catch below reports a cloud print failure.
                    val response = Post<String>("/api/tem.app_shared/getToken") {
                        json(com.allavio.provider.model.remote.BusinessRequestMap.create("bucket" to "temp-hprt"))
                    }.await()
                    val token = GsonUtils.fromJson(response, GetTokenResponse::class.java)
                    var result = 0
                    for (item in toPrintList) {
                        // Each picture is rotated here and uploadCloud gets degree 0, so no
                        // picture is turned twice.
                        result = uploadCloud(null, mutableListOf(rotate(item, rotation)), 0, isPrtFile,
                            deviceInfo.printerHeadWidth, deviceInfo, copyCount, token)
                        if (result != 0) break
                    }
                    sendConnectionMsg(Intent(if (result == 0) PRINT_DATA_SEND_SUCCESS else "com.allavio.print.ui.service.MSG_CLOUD_PRINT_FAIL"))
                } catch (e: Exception) {
                    Log.e(TAG, "toPrintCloudBitmap", e)
                    sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_CLOUD_PRINT_FAIL"))
                }
            }
        }

        /** Prints one PDF page copyNum times and waits for the printer; true when it was sent. */
        fun toPrintPDF(
            copyNum: Int, paperPosition: Int, printDegree: Int, isLabel: Boolean, bitmap: Bitmap, keepPrint: Boolean
        ): Boolean {
            // Unlike toPrintBitmap, there is no reset and no event here; the caller only gets the
            // boolean.
            val deviceInfo = DeviceHelper.getDeviceKeep() ?: return false
            PrintManagerFacade.getInstance().creteInstance(deviceInfo)
            stopCheckStatus()
            try {
                return PrintManagerFacade.getInstance().printBitmap(deviceInfo, rotate(bitmap, printDegree),
                    copyNum, paperPosition, isLabel, true, keepPrint, 0) == 0
            } finally {
                startCheckStatus()
            }
        }

        /**
         * Sends one page (the first bitmap; the others are its colour layers) count times, turned
         * by degree and no wider than maxWidth dots. 0 when the printer took it.
         */
        fun printSingleBitmap(
            editorPanel: EditorPanel, bitmaps: List<Bitmap>, orientation: Int, degree: Int,
            keepPrintWhenOutOfPaper: Boolean, maxWidth: Int, deviceInfo: DeviceInfo, isLabel: Boolean,
            count: Int = 1, enableStatusCheckAfterPrint: Boolean = true
        ): Int {
            // An empty list gives -1. Only the first bitmap is printed.
            if (bitmaps.isEmpty()) return -1
            var page = rotate(bitmaps[0], degree)
            // A page wider than maxWidth is scaled down keeping its proportions, using integer
            // math. For example, 800×1200 with maxWidth 576 becomes 576×864. A maxWidth of 0 or
            // less means no limit.
            if (maxWidth > 0 && page.width > maxWidth) {
                page = Bitmap.createScaledBitmap(page, maxWidth, page.height * maxWidth / page.width, true)
            }
            val result = PrintManagerFacade.getInstance().printBitmap(deviceInfo, page, count, orientation, isLabel,
                false, keepPrintWhenOutOfPaper, 0)
            if (result != 0) {
                sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_DATA_SEND_ERROR"))
                return result
            }
            // After a page is sent, the status byte is read once. An abnormal status sets
            // statusPausePrint, unless printing is meant to go on when out of paper.
            if (enableStatusCheckAfterPrint && deviceInfo.isSupportPooli) {
                HPRTPrinterHelper.getPrintStatus(1)?.takeIf { it.isNotEmpty() }?.let {
                    printerStatus = PrinterStatus(it[0])
                    if (!printerStatus!!.isNormal && !keepPrintWhenOutOfPaper) statusPausePrint.set(true)
                }
            }
            return 0
        }

        /**
         * Uploads one page with the token and hands it to the cloud printer as count copies.
         * 0 when the server took the job.
         */
        suspend fun uploadCloud(
            editorPanel: EditorPanel?, bitmaps: MutableList<Bitmap>, degree: Int, keepPrint: Boolean,
            maxWidth: Int, deviceInfo: DeviceInfo, count: Int, token: GetTokenResponse,
            multiColumn: Boolean = false
        ): Int {
            if (bitmaps.isEmpty()) return -1
            val page = rotate(bitmaps[0], degree)
            // The millisecond timestamp gives pages uploaded one after another distinct file names
            // and keys.
            val file = File(cacheDir, "cloud_print_${System.currentTimeMillis()}.png")
            FileOutputStream(file).use { page.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val key = "print/${App.userId}/${file.name}"
            // syncPut blocks the coroutine's thread until the upload returns. The local file is
            // deleted after that, before the result is checked.
            val info = UploadManager(UploadConfig.configuration()).syncPut(file, key, token.data.data, null)
            file.delete()
            if (!info.isOK) return -1
            // sn falls back to the address when it is null. files is the token's URL followed by
            // the key.
            val params = AtlasRequestMap.create(
                "File", "hmPrintFile",
                "userId" to App.userId,
                "sn" to (deviceInfo.sn ?: deviceInfo.address),
                "print_type" to "1",
                "phr" to count.toString(),
                "print_file_type" to 1,
                "files" to token.data.url + key
            )
            return try {
                val response = coroutineScope {
                    Post<String>("/api/tem.distInterface/distData") { json(params) }.await()
                }
                // Only a JSON code of 200 counts as accepted. Any other code, an unparsable body
                // or a failed request gives -1.
                if (JSONObject(response).optInt("code") == 200) 0 else -1
            } catch (e: Exception) {
                Log.e(TAG, "uploadCloud", e)
                -1
            }
        }

        internal suspend fun saveHistoryToCloud(editorPanel: EditorPanel, printCount: Int, origin: Int) {
            // The top-level saveHistoryToCloud takes origin before printCount.
            com.allavio.print.ui.service.saveHistoryToCloud(editorPanel, origin, printCount)
        }

        /** Sets the printer's paper type to the recommended template's, then calls back. */
        fun changePaperType(template: RecommendTemplate, onChanged: (() -> Unit)? = null) {
            // When there is no kept, connected printer, nothing is sent and onChanged is still
            // called.
            serviceScope.launch {
                val deviceKeep = DeviceHelper.getDeviceKeep()
                if (deviceKeep != null && PrintManagerFacade.getInstance().isConnected) {
                    stopCheckStatus()
                    val success = PrintManagerFacade.getInstance().setPaperType(deviceKeep, template.paperType)
                    startCheckStatus()
                    // On failure the callback is skipped. The kept device's paperType is updated
                    // only after the printer accepts the change.
                    if (!success) {
                        sendConnectionMsg(Intent("com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR"))
                        return@launch
                    }
                    deviceKeep.paperType = template.paperType
                }
                onChanged?.invoke()
            }
        }

        /** Reads the printer's paper type (-1 without a printer) and gives it to callback. */
        fun getPrinterSettingPaperType(callback: (Int) -> Unit) {
            serviceScope.launch {
                if (!PrintManagerFacade.getInstance().isConnected) {
                    callback(-1)
                    return@launch
                }
                // Polling is paused around the read so a status read cannot interleave with it.
                stopCheckStatus()
                val paperType = HPRTPrinterHelper.getPaperTypeV1()
                startCheckStatus()
                callback(paperType)
            }
        }

        /**
         * Sends the printer's setting commands (hex bytes, space-separated), then saves them on
         * the printer; the printer's answer goes out as PrinterSaveEvent.
         */
        fun savePrintSetting(commands: List<String>) {
            serviceScope.launch {
                stopCheckStatus()
                var save = 0
                for (command in commands) {
                    // Each command is parsed as space-separated hex bytes, e.g. "1B 40" gives 0x1B
                    // and 0x40. Repeated spaces are dropped.
                    val bytes = command.trim().split(" ").filter { it.isNotEmpty() }
                        .map { it.toInt(16).toByte() }.toByteArray()
                    // A negative result on any command skips the remaining commands and the save,
                    // leaving save at -1.
                    if (HPRTPrinterHelper.PrintData(bytes) < 0) {
                        save = -1
                        break
                    }
                }
                // The parameter zone is saved only after every command was sent, and its result is
                // what PrinterSaveEvent carries.
                if (save == 0) save = HPRTPrinterHelper.saveParamZone()
                startCheckStatus()
                // The event is posted sticky, so a subscriber that registers later still receives
                // the result.
                EventBus.getDefault().postSticky(PrinterSaveEvent(save))
            }
        }

        /** Sends the firmware file to the printer in blocks, telling the progress as it goes. */
        fun toUpdateFirmware(file: File) {
            serviceScope.launch {
                // A missing file or no connection fails at once, before polling is paused.
                if (!file.exists() || !PrintManagerFacade.getInstance().isConnected) {
                    sendConnectionMsg(Intent("com.allavio.print.ui.service.UPDATE_FIRMWARE_FAIL"))
                    return@launch
                }
                stopCheckStatus()
                val data = file.readBytes()
                var sent = 0
                var success = true
                while (sent < data.size) {
                    // Blocks are FIRMWARE_BLOCK bytes, with a shorter last block. For example,
                    // 10000 bytes are sent as 4096, 4096 and 1808.
                    val end = minOf(sent + FIRMWARE_BLOCK, data.size)
                    if (HPRTPrinterHelper.PrintData(data.copyOfRange(sent, end)) < 0) {
                        success = false
                        break
                    }
                    sent = end
                    // Progress is a float percent sent after each block, e.g. 8192 of 10000 bytes
                    // gives 81.92.
                    sendConnectionMsg(Intent("com.allavio.print.ui.service.UPDATE_FIRMWARE_PROGRESS").apply {
                        putExtra("com.allavio.print.ui.service.UPDATE_FIRMWARE_PROGRESS", sent * 100f / data.size)
                    })
                }
                startCheckStatus()
                sendConnectionMsg(Intent(if (success) "com.allavio.print.ui.service.UPDATE_FIRMWARE_SUCCESS"
                else "com.allavio.print.ui.service.UPDATE_FIRMWARE_FAIL"))
            }
        }

        private fun rotate(bitmap: Bitmap, degree: Int): Bitmap {
            // Any multiple of 360, including 0 and -360, returns the same bitmap. Other angles
            // create a new rotated bitmap, whose width and height swap for 90 or 270.
            if (degree % 360 == 0) return bitmap
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    companion object {
        private const val TAG = "DeviceService"
        private const val STATUS_INTERVAL = 3000L
        private const val FIRMWARE_BLOCK = 4096
        const val PRINT_DATA_SEND_SUCCESS = "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS"

        @Volatile
        private var isCheckStatus = false
        /**
         * Shared with the loop; it is true while a status read runs.
         */
        private val checking = AtomicBoolean(false)

        /** Marks whether a status read is under way (false clears a stale mark). */
        @JvmStatic
        fun setCheckStatus(checking: Boolean) {
            // this.checking is the companion's AtomicBoolean; the parameter with the same name is
            // only the value written.
            this.checking.set(checking)
        }

        /** Lets status polling run again. */
        @JvmStatic
        fun startCheckStatus() {
            isCheckStatus = true
        }

        /**
         * Pauses status polling and waits (at most a second) for a read under way to end, so the
         * caller can talk to the printer alone.
         */
        @JvmStatic
        fun stopCheckStatus() {
            // Polling is switched off first so no new read starts. The calling thread then sleeps
            // in 10 ms steps until the running read ends or 1000 ms pass; after that timeout the
            // caller continues even if a read is still running.
            isCheckStatus = false
            val start = System.currentTimeMillis()
            while (checking.get() && System.currentTimeMillis() - start < 1000) {
                Thread.sleep(10)
            }
        }
    }
}
