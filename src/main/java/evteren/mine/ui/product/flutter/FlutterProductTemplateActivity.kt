/*
 * Hosts a Flutter screen started on the "/ptypeTemplate" route and bridges its method-channel
 * calls to native template editing and printing. On creation it builds the engine and channel,
 * prepares the add-template dialog, loads the user's category field definitions into bindFieldMap,
 * and downloads and parses the default variable template into editorPanel. Flutter requests to
 * create, open or set a template pass through downloadToEditTemplate; toEditVariableTemplate opens
 * the editor and posts a sticky TemplateEvent for it. On PDA devices, onResume binds the Bluetooth
 * and device services and registers ScanReceiver, which writes each scan result into editorPanel's
 * graphics and then calls bluetoothPrint.
 */
package evteren.mine.ui.product.flutter

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.convert.GsonConverter
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.ui.widget.CustomCreateLabelBottomPopup
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.event.BuriedPointUtils
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.ZOperationDialog
import com.allavio.template.ui.activity.BaseFlutterActivity
import com.allavio.template.utils.FlutterUtils
import evteren.mine.data.bean.BindDataField
import hprt.com.evteren.R
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * ARouter registers this path, and bluetoothPrint also passes the same path string to
 * ConnectManager.open.
 */
@Route(path = "/UserModule/ProductTemplateActivity")
class FlutterProductTemplateActivity : BaseFlutterActivity(), MethodChannel.MethodCallHandler {
    /**
     * Stays false until the first onResume finishes, so the refresh event goes to Flutter only on
     * later resumes, when returning from a native page.
     */
    var init = false
    /**
     * Created in provideFlutterEngine; invokeMethod is called through ?. so nothing is sent before
     * the channel exists.
     */
    private var methodChannel: MethodChannel? = null
    /**
     * Assigned in initView during onCreate; the CREATE_BIND_TEMPLATE branch shows it and depends
     * on onCreate having run first.
     */
    private lateinit var mOperationDialog: ZOperationDialog
    /**
     * Set by getDefaultTemplate to the first list entry whose default equals 1; it keeps its
     * previous value, null at first, when no entry matches.
     */
    var defaultSelect: TemplateVariable? = null
    /**
     * The parsed default template that scans fill in and bluetoothPrint prints; null until the
     * background parse finishes, and both print paths return early while it is null.
     */
    var editorPanel: EditorPanel? = null
    /**
     * Passed to toPrint and toPrintCloud, and set back to false when a bluetoothPrint run reaches
     * its end.
     */
    private var keepPrintWhenOutOfPaper = false
    /**
     * Set when bluetoothPrint opens the connection screen; onActivityResult clears it and retries
     * the print once on RESULT_OK.
     */
    private var waitPrint = false
    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var deviceBinder: DeviceService.DeviceBinder? = null
    /**
     * Set to true when bindService issues the binds; onDestroy unbinds only when it is set.
     */
    private var servicesBound = false
    private var deviceService: DeviceService? = null
    //品类字段信息映射
    private val bindFieldMap = mutableMapOf<String, BindDataField>()
    /**
     * Becomes true only after the map has been rebuilt from a code-200 response.
     */
    private var initializedFields = false

    /**
     * bluetoothBinder stays null until the service connects and after it disconnects;
     * bluetoothPrint treats null as a printer that is not connected.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            bluetoothBinder = iBinder as BluetoothService.BluetoothBinder?
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bluetoothBinder = null
        }
    }

    /**
     * On disconnect it clears deviceService as well as the binder.
     */
    private val deviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
            deviceBinder = iBinder as DeviceService.DeviceBinder?
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            deviceBinder = null
            deviceService = null
        }
    }

    /**
     * Lazy, so onResume registers and onPause unregisters the same receiver instance.
     */
    private val scanReceiver: ScanReceiver by lazy {
        ScanReceiver()
    }

    /**
     * The initial route is set before executeDartEntrypoint because Flutter reads it when the Dart
     * entrypoint starts; the channel name must match the one the Dart side uses, and this activity
     * handles every call on it.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine {
        val engine = FlutterEngine(context)
        engine.navigationChannel.setInitialRoute("/ptypeTemplate")
        engine.dartExecutor.executeDartEntrypoint(
            FlutterRouterManager.defaultDartEntrypoint,
            FlutterRouterManager.createArguments()
        )
        methodChannel = MethodChannel(
            engine.dartExecutor.binaryMessenger,
            "com.evbelor.platform.plugin.channel"
        )
        methodChannel?.setMethodCallHandler(this)
        return engine
    }

    /**
     * initView runs first so mOperationDialog exists before any Flutter call needs it; the two
     * loads below each start their own IO coroutine and run concurrently.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        requestFieldData()
        getDefaultTemplate()
    }

    /**
     * Dialog with two choices: the left action opens a bottom popup for manual editing in template
     * mode, and the right action navigates to the template download screen with the same
     * edit_type.
     */
    private fun initView() {
        mOperationDialog = ZOperationDialog(this)
        mOperationDialog.titleMsg(R.string.base_add_new)
            .operationMsg(getString(R.string.base_select_add_product_template))
            .cancelable(true)
            .hideTitle(true)
            .operationL(getString(R.string.base_edit_by_hand)) {
                val popup = CustomCreateLabelBottomPopup(this)
                    .apply {
                        this.setEditType("edit_type_template")
                }
                popup.showDialog()
            }
            .operationR(getString(R.string.base_download_template)) {
                ARouter.getInstance().build("/TemplateModule/openActivity")
                    .withString("edit_type", "edit_type_template")
                    .navigation()
            }
    }

    /**
     * 请求品类字段信息接口，获取用户品类字段信息
     */
    private fun requestFieldData() {
        // Skips the request when no user entity is held.
        if (App.userEntity.value == null) return

        // The request runs on IO, but the map is changed only inside withContext(Main), so it is
        // written on the same thread that reads it in toEditVariableTemplate.
        scope(Dispatchers.IO) {
            val s = Post<String>("/api/tem.api_prod_info/userProdInfoFieldData") {
                json(BusinessRequestMap.create("user_id" to App.userId))
            }.await()
            val jsonObject = JSONObject(s)

            // Only code 200 is handled; any other code, or a missing data object, leaves the map
            // as it was.
            when (jsonObject.optInt("code")) {
                200 -> {
                    jsonObject.optJSONObject("data")?.let {
                        // field_data is read as a string holding JSON and parsed again by Gson
                        // into a list; a null result ends the let without touching the map.
                        val fieldDataList = GsonUtils.fromJson<List<BindDataField>>(
                            it.optString("field_data"),
                            GsonUtils.getListType(BindDataField::class.java)
                        ) ?: return@let
                        withContext(Dispatchers.Main) {
                            // Clearing first means a repeated call replaces the map contents
                            // instead of merging them.
                            bindFieldMap.clear()
                            for (field in fieldDataList) {
                                bindFieldMap[field.fieldValue] = field
                            }
                            initializedFields = true
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取默认模板
     */
    private fun getDefaultTemplate() {
        //Get the default variable template
        scope(Dispatchers.IO) {
            try {
                // Fetches the whole template list with GsonConverter and picks the default from
                // it.
                val templateList = Post<List<TemplateVariable>>("/api/tem.app_models/goodsTempList") {
                    // An empty user id is sent when no user entity is held.
                    val userId = App.userEntity.value?.userId ?: ""
                    json(
                        BusinessRequestMap.create(
                            "user_id" to userId,
                            "page" to 1,
                            "size" to 0
                        )
                    )
                    setConverter(GsonConverter())
                }.await()
                if (templateList.isNotEmpty()) {
                    // The first entry with default == 1 wins and the loop stops there.
                    for (viewData in templateList) {
                        if (viewData.default == 1) {
                            defaultSelect = viewData
                            break
                        }
                    }
                }

                //File path
                val fileUrl = defaultSelect?.fileUrl
                // Without a default template or its fileUrl the load ends here and editorPanel
                // stays null.
                if (fileUrl.isNullOrEmpty()) {
                    LogUtils.w("FlutterProductTemplateActivity", "getDefaultTemplate: default template fileUrl is null/empty")
                    return@scope
                }

                // The suffix starts at the last dot and keeps it; for example ".../tpl.xml" gives
                // ".xml" and the local name default_variable_template.xml, while a dot in first or
                // last position is rejected.
                val lastDotIndex = fileUrl.lastIndexOf(".")
                if (lastDotIndex <= 0 || lastDotIndex >= fileUrl.length - 1) {
                    LogUtils.w(
                        "FlutterProductTemplateActivity",
                        "getDefaultTemplate: invalid fileUrl(no suffix) -> $fileUrl"
                    )
                    return@scope
                }
                val suffix = fileUrl.substring(lastDotIndex)
                // The local path is fixed and independent of the template id, so whichever default
                // was saved here last is reused.
                val filePath = AppUtils.getRootFilesDir(
                    "template/variable/default"
                ).absolutePath + File.separator + "default_variable_template" + suffix
                val path = File(filePath)
                //特殊情况：路径存在但不是文件需要删除异常路径
                if (path.exists() && !path.isFile) {
                    LogUtils.w("FlutterProductTemplateActivity", "getDefaultTemplate: local path exists but not a file, delete -> $filePath")
                    // A directory must be removed together with its contents before a file can be
                    // written under the same name.
                    path.deleteRecursively()
                }

                // Downloads only when no local file exists; an existing file is parsed as it is.
                if (!path.isFile) {
                    val imageUrl = defaultSelect?.imageUrl
                    //下载默认模板预览图
                    if (imageUrl != null) {
                        // The preview image is fetched before the template with MD5 verification;
                        // an exception from either await reaches the catch below and ends the
                        // load.
                        Get<File>(imageUrl) {
                            setDownloadFileName("default_variable_template_img")
                            setDownloadDir(
                                AppUtils.getRootFilesDir("template/variable/default").absolutePath
                            )
                            setDownloadMd5Verify()
                        }.await()
                    }

                    //模板文件下载
                    val fileStorage = Get<File>(fileUrl) {
                        // This name matches filePath built above, so analyse(filePath) reads the
                        // file just downloaded.
                        setDownloadFileName("default_variable_template" + suffix)
                        setDownloadDir(
                            AppUtils.getRootFilesDir("template/variable/default").absolutePath
                        )
                        setDownloadMd5Verify()
                    }.await()
                    // A result that is missing or not a regular file ends the load without
                    // parsing.
                    if (!fileStorage.exists() || !fileStorage.isFile) {
                        LogUtils.w(
                            "FlutterProductTemplateActivity",
                            "getDefaultTemplate: download file invalid -> ${fileStorage.absolutePath}"
                        )
                        return@scope
                    }
                }

                //解析默认模板
                TemplateHelper.getInstance().analyse(filePath)?.let {
                    // The conversion runs through withIO, and its result replaces editorPanel.
                    editorPanel = withIO { convertToEditorPanel(it) }
                }
            } catch (e: Exception) {
                // Network, parse and file errors are only printed; editorPanel keeps its previous
                // value.
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The bind and register run on every PDA resume; bindService itself skips binding once
        // both binders are connected.
        if (App.isPda()) {
            bindService()
            val filter = IntentFilter()
            filter.addAction("com.kte.scan.result")
            filter.addAction("android.intent.ACTION_DECODE_DATA")
            filter.addAction("android.intent.action.prt.SCANRESULT")
            // From Android 13 the exported flag is passed so that broadcasts sent by other apps,
            // such as a scanner service, reach the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(scanReceiver, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(scanReceiver, filter)
            }
        }

        // Skipped on the first resume, right after onCreate.
        if (init) {
            //原生页面返回Flutter时通知刷新
            methodChannel?.invokeMethod("n2fRefreshEvent", true)
        }
        init = true
    }

    override fun onPause() {
        super.onPause()
        // Matches the registration in onResume, which uses the same isPda check.
        if (App.isPda()) {
            unregisterReceiver(scanReceiver)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (App.isPda()) {
            // Both connections are unbound whenever bindService has requested them.
            if (servicesBound) {
                unbindService(serviceConnection)
            }
            if (servicesBound) {
                unbindService(deviceConnection)
            }
        }
    }

    private fun bindService() {
        // Binds when either binder is missing, and then requests both services again even if one
        // of them is already connected.
        if (bluetoothBinder == null || deviceBinder == null) {
            servicesBound = true
            bindService(
                Intent(AppUtils.getContext(), BluetoothService::class.java),
                serviceConnection,
                BIND_AUTO_CREATE
            )
            bindService(
                Intent(AppUtils.getContext(), DeviceService::class.java),
                deviceConnection,
                BIND_AUTO_CREATE
            )
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // FlutterUtils.handleFlutterRouterFunction turns the call into an enum value plus data;
        // the empty branches and else make no native response here.
        FlutterUtils.handleFlutterRouterFunction(call, result) { frfe, data ->
            LogUtils.d("${frfe.function}---$data")
            when(frfe) {
                FlutterRouterFunctionEnum.IS_IMPORT_EXCEL_PAGE -> {

                }

                // Payload holds a "template" JSON string and an optional "goodsList" array; an
                // empty template shows the add-template dialog.
                FlutterRouterFunctionEnum.CREATE_BIND_TEMPLATE -> {
                    val jsonObject = JSONObject(data.toString())
                    val template = jsonObject.optString("template")
                    if (template.isNullOrEmpty()) {
                        mOperationDialog.show()
                        return@handleFlutterRouterFunction
                    }
                    val goodsList = jsonObject.optJSONArray("goodsList")
                    downloadToEditTemplate(GsonUtils.fromJson(template, TemplateVariable::class.java)!!, DOWNLOAD_TYPE_EDIT, goodsList)
                }

                FlutterRouterFunctionEnum.GET_BIND_TEMPLATE_COMPONENT -> {
                    LogUtils.d("获取绑定模板组件:FlutterProductTemplateActivity")
                }

                FlutterRouterFunctionEnum.BIND_TEMPLATE_HANDLE -> {

                }

                // Here data itself is the template JSON, with no goods list, and it is downloaded
                // with DOWNLOAD_TYPE_SET_LOCAL.
                FlutterRouterFunctionEnum.SET_DEFAULT_TEMPLATE -> {
                    val json = data.toString()
                    downloadToEditTemplate(GsonUtils.fromJson(json, TemplateVariable::class.java)!!, DOWNLOAD_TYPE_SET_LOCAL)
                }

                // Same payload shape as CREATE_BIND_TEMPLATE, downloaded with DOWNLOAD_TYPE_EDIT.
                FlutterRouterFunctionEnum.OPEN_TEMPLATE_EDITOR_PAGE -> {
                    val jsonObject = JSONObject(data.toString())
                    val template = jsonObject.optString("template")
                    val goodsList = jsonObject.optJSONArray("goodsList")
                    downloadToEditTemplate(GsonUtils.fromJson(template, TemplateVariable::class.java)!!, DOWNLOAD_TYPE_EDIT, goodsList)
                }

                else -> {}
            }
        }
    }

    /**
     * Both the file and image URLs must pass isUrl, otherwise a toast is shown; the six-argument
     * downloadToEditTemplate then runs inside scopeLife, tied to this activity's lifecycle.
     */
    private fun downloadToEditTemplate(templateVariable: TemplateVariable, type: Int, goodsList: JSONArray? = null) {
        val labelName = templateVariable.templateName
        val fileUrl = templateVariable.fileUrl
        val imageUrl = templateVariable.imageUrl
        if (!VerificationUtils.isUrl(fileUrl) || !VerificationUtils.isUrl(imageUrl)) {
            Toaster.showShort(R.string.base_url_invalid)
            return
        }
        scopeLife { downloadToEditTemplate(imageUrl, fileUrl, labelName, type, templateVariable, goodsList) }
    }

    /**
     * Builds a TagAttribute from prtLabel.fileInfo with fallbacks: width "40" gives 40f and a
     * missing value 0f, shapeType and columnCount fall back to 1, columnPadding to 2.
     */
    internal fun toEditVariableTemplate(
        prtLabel: PrtLabel, templateId: String, goodsList: JSONArray? = null
    ) {
        val batchPrintInfo = TemplateHelper.getInstance()
            .getBatchPrintInfo(goodsList, prtLabel, bindFieldMap)
        val tagAttribute = TagAttribute().apply {
            this.setName(prtLabel.fileInfo.labelName)
            this.setWidth(prtLabel.fileInfo.width?.toFloatOrNull() ?: 0f)
            this.setHeight(
                prtLabel.fileInfo.height?.toFloatOrNull() ?: 0f
            )
            this.setPaperType(3)
            this.setPrintDirection(1)
            this.setShowBackground("yes" == prtLabel.fileInfo.printBackground)
            this.setShapeType(prtLabel.fileInfo.shapeType?.toIntOrNull() ?: 1)
            this.setColumnCount(prtLabel.fileInfo.columnCount?.toIntOrNull() ?: 1)
            this.setColumnPadding(prtLabel.fileInfo.columnPadding?.toIntOrNull() ?: 2)
            this.setCanvasList(
                StringUtils.getListByStringWithComma(prtLabel.fileInfo.canvasUrl)
            )
            // backgroundType is applied only when non-empty; toIntOrNull turns a non-numeric value
            // such as "a" into null, which falls back to 0.
            if (!TextUtils.isEmpty(prtLabel.fileInfo.backgroundType)) {
                this.setImageType(
                    try {
                        prtLabel.fileInfo.backgroundType?.toIntOrNull() ?: 0
                    } catch (e: NumberFormatException) {
                        0
                    }
                )
            }
        }
        val templateEvent = TemplateEvent().apply {
            this.from = 1
            this.tagAttribute = tagAttribute
            this.background = prtLabel.fileInfo.background
            this.prtLabel = prtLabel
            this.templateId = templateId
            this.tDataType = "3"
        }
        // When goods rows produce batch info, the event gets origin 10, the batch info and
        // batchCount equal to the goods count, and the editor opens without edit_type; otherwise
        // it opens in template edit mode.
        if (batchPrintInfo.isNotEmpty() == true) {
            templateEvent.apply {
                origin = 10
                this.batchInfo = batchPrintInfo
                this.batchCount = goodsList?.length() ?: 0
            }
            ARouter.getInstance().build("/EditModule/editView")
                .navigation()
        } else {
            ARouter.getInstance().build("/EditModule/editView")
                .withString("edit_type", "edit_type_template")
                .navigation()
        }

        // Sticky posting lets the editor receive the event when it registers, even though
        // navigation was called before the post.
        EventBus.getDefault().postSticky(templateEvent)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with a pending waitPrint retries; the flag is cleared first so there is a
        // single retry, using the first stored print setting.
        if (resultCode == RESULT_OK) {
            if (waitPrint) {
                waitPrint = false
                if (App.deviceInfo.value != null) {
                    bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
                } else {
                    ActivityUtils.hideHmLoading(this@FlutterProductTemplateActivity)
                }
            }
        }
    }

     /**
      * Checks in order: a connected cloud printer prints via toPrintCloud; otherwise a missing or
      * disconnected Bluetooth binder opens the connection screen and waits; otherwise it records
      * analytics and prints locally via toPrint.
      */
     private fun bluetoothPrint(data: PrinterSettingData) {
        scopeLife {
            if (App.haveConnectCloudPrinter()) {
                if (editorPanel == null) return@scopeLife
                deviceBinder?.let {
                    // Takes the first comma-separated DPI value, for example "300,600" gives 300,
                    // and uses 203 when none is available.
                    val dpi = App.deviceInfo.value?.printerBean?.dpi?.split(",")?.get(0)?.toInt() ?: 203
                    it.toPrintCloud(
                        this@FlutterProductTemplateActivity,
                        1,
                        (data.printDirection.minus(1)),
                        editorPanel!!,
                        UnitHelper.calculatePrinterRatioDeviceInPX(
                            dpi,
                            editorPanel!!.attribute.width,
                            editorPanel!!.widthInPx
                        ),
                        keepPrintWhenOutOfPaper, 7
                    )
                }
                return@scopeLife
            } else if (bluetoothBinder == null || !bluetoothBinder!!.connectionStatus) { //蓝牙打印机没有连接并且没连接云打印机
                ConnectManager.open(
                    this@FlutterProductTemplateActivity,
                    mutableMapOf("/UserModule/ProductTemplateActivity" to "/UserModule/ProductTemplateActivity")
                )
                // onActivityResult reads this flag to retry once the connection screen returns
                // RESULT_OK.
                waitPrint = true
            } else {
                // Print analytics are recorded before the printer check below, so they are sent
                // even when the print stops there.
                editorPanel?.apply {
                    BuriedPointUtils.printData(
                        11,
                        this.attribute.width,
                        this.attribute.height,
                        DeviceHelper.getDeviceKeep()?.name ?: "",
                        DeviceHelper.getDeviceKeep()?.instruct,
                        data.paperType,
                        if (data.printDensity == -1) "不设置" else data.printDensity.toString(),
                        "${data.printDirection.minus(1) * 90}°",
                        data.printPaperPosition,
                        data.printHorizontalOffset,
                        data.printVerticalOffset,
                        true,
                        1
                    )
                    BuriedPointUtils.printCount(
                        this.width.toInt(), this.height.toInt(), DeviceHelper.getDeviceKeep()?.name ?: "", 1
                    )
                }
                // No kept device ends the print with a toast and hides the loading indicator.
                if (DeviceHelper.getDeviceKeep() == null) {
                    Toaster.showShort(R.string.print_printer_un_connection)
                    ActivityUtils.hideHmLoading(this@FlutterProductTemplateActivity)
                    return@scopeLife
                }

                // The printer's instruction set must pass checkInstruct before toPrint is called.
                if (DeviceHelper.getDeviceKeep()!!.checkInstruct()) {
                    if (editorPanel == null) return@scopeLife
                    ActivityUtils.showHmLoading(this@FlutterProductTemplateActivity)
                    deviceBinder?.let {
                        it.toPrint(
                            this@FlutterProductTemplateActivity,
                            1,
                            (data.printPaperPosition.minus(1)),
                            (data.printDirection.minus(1)) * 90,
                            data.paperType == 3,
                            editorPanel!!,
                            UnitHelper.calculatePrinterRatioDeviceInPX(
                                DeviceHelper.getDeviceKeep()
                                    !!.printerDpi,
                                editorPanel!!.attribute.width,
                                editorPanel!!.widthInPx
                            ),
                            keepPrintWhenOutOfPaper, 7
                        )
                    }
                } else {
                    Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                    ActivityUtils.hideHmLoading(this@FlutterProductTemplateActivity)
                    return@scopeLife
                }
            }
            // Reached only after the connection screen is opened or after toPrint has been
            // dispatched, because the cloud path and each error path return earlier.
            keepPrintWhenOutOfPaper = false
        }
    }

    /**
     * Reads the scan result from "code", or from "value" when "code" is empty, and removes
     * newlines; the text is written into each incremental graphic with a non-empty name not
     * containing "Graphical_", and then a print starts.
     */
    inner class ScanReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (App.isPda()) {
                var stringCode = intent.getStringExtra("code")?.replace("\n", "")
                if (stringCode.isNullOrEmpty()) {
                    stringCode = intent.getStringExtra("value")?.replace("\n", "")
                }
                val byteArrayExtra = intent.getByteArrayExtra("code_src")
                val stringType = intent.getStringExtra("type")
                // Null only when neither extra is present; an empty string still goes on to fill
                // and print.
                if (stringCode == null) {
                    return
                }
                LogUtils.e("扫码结果：$stringCode")
                editorPanel?.apply {
                    for (baseGraphical in getGraphics()) {
                        if (!baseGraphical.name.isNullOrEmpty() && !baseGraphical.name.contains("Graphical_")) {
                            if (baseGraphical is BaseIncrementalGraphical) {
                                baseGraphical.setContent(stringCode)
                                // resetFirstContent runs right after setContent so the scanned
                                // text is taken as the graphic's new starting content.
                                baseGraphical.resetFirstContent()
                            }
                            LogUtils.e("元素名称：${baseGraphical.name}")
                        }
                    }
                }
                // Printing is attempted even when editorPanel is null; bluetoothPrint then returns
                // early on its printing paths.
                bluetoothPrint(PrintSettingUtils.getPrintSettingData().first())
            }
        }
    }

    /**
     * Type codes for downloadToEditTemplate: 17 is used for SET_DEFAULT_TEMPLATE, and 18 for
     * creating or opening a template in the editor.
     */
    companion object {
        const val DOWNLOAD_TYPE_SET_LOCAL = 17
        const val DOWNLOAD_TYPE_EDIT = 18
    }
}
