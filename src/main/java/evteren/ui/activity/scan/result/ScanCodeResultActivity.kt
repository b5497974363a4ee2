/*
 * Shows a scanned product record as label rows and either opens the template editor filled with
 * that record or prints the template directly. The JSON extra is parsed into printVM.product, and
 * the first rows of it are listed in a two-column grid. The print button calls
 * printVM.analyseTemplate, and the uiState observer acts on the label it carries. For editing, a
 * sticky TemplateEvent is posted and the editor is opened. For printing, the label goes into
 * cloudModel.selectPrtLabel, then drawn graphics fill the EditorPanel, the printBitmap observer
 * fires, and bluetoothPrint sends the job through the bound DeviceService binder. Print results
 * come back as EventBus ConnectionEvents, which close the loading dialog or offer to resume.
 */
package evteren.ui.activity.scan.result

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BitmapFactory
import android.os.IBinder
import android.text.TextUtils
import android.util.Base64
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContract
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.evbelor.lib.mvvm.databindingbase.BaseActivity
import com.evbelor.lib.mvvm.ktx.jsonToMap
import com.evbelor.lib.mvvm.util.ViewFindUtils
import com.kunminx.architecture.ui.page.DataBindingConfig
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.allavio.base.common.DeviceHelper
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.ui.widget.KLineProgressDialog
import com.allavio.base.ui.widget.NotifyDialog
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.base.utils.UnitHelper
import com.allavio.base.utils.VerificationUtils
import com.allavio.edit.utils.setCanvasImage
import com.allavio.event.BuriedPointUtils
import com.allavio.print.data.bean.Hash
import com.allavio.print.event.ConnectionEvent
import com.allavio.print.ui.service.BluetoothService
import com.allavio.print.ui.service.DeviceService
import com.allavio.print.utils.ConnectManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.ConnectEvent
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.utils.TemplateDownloadHelper
import com.allavio.provider.utils.TemplateInfoPrefs
import com.allavio.provider.widget.GTipDialog
import com.allavio.provider.widget.VipTipDialog
import com.allavio.template.ui.viewmodel.TemplateCloudViewModel
import hprt.com.evteren.BR
import hprt.com.evteren.R
import java.io.File
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/EvteRen/ScanCode/print")
class ScanCodeResultActivity : BaseActivity() {

    /**
     * Set only by ScanCodePrintClick.print, true when type is 2. The uiState observer reads it to
     * choose direct printing over opening the editor.
     */
    private var isPrint = false

    private val printVM: ScanCodeResultViewModel by viewModel()
    private val cloudModel: TemplateCloudViewModel by viewModel()

    private lateinit var editorPanel: EditorPanel
    private lateinit var rvScanCodeContent: RecyclerView
    private lateinit var progressDialog: KLineProgressDialog

    private lateinit var templateDownloadHelper: TemplateDownloadHelper

    override fun initViewModel() {
        progressDialog = KLineProgressDialog(this)
        progressDialog.setLoadingMsg(R.string.print_sending)
        // JSON null values are rewritten as empty strings after the result is parsed into a map.
        printVM.product.value = intent.getStringExtra("scanResult")?.jsonToMap()
            ?.apply { entries.forEach { if (it.value == JSONObject.NULL) it.setValue("") } }
        templateDownloadHelper = TemplateDownloadHelper()
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        // The layout gets printVM as vm and a ScanCodePrintClick as click, so its buttons call
        // print and changeTemplate below.
        return DataBindingConfig(R.layout.scan_code_activity_result, BR.vm, printVM)
            .addBindingParam(BR.click, ScanCodePrintClick())
    }

    override fun initView() {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        printVM.getDefaultTemplate()
        editorPanel = ViewFindUtils.find(window.decorView, R.id.editor_panel) as EditorPanel
        cloudModel.editorPanel.value = editorPanel
        rvScanCodeContent = ViewFindUtils.find(window.decorView, R.id.rvScanCodeContent) as RecyclerView
        // Each Hash row is drawn with item_scan_code_content in a two-column grid separated by the
        // 16dp grid divider.
        rvScanCodeContent.grid(2).divider {
            setDrawable(R.drawable.divider_grid_16dp)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<Hash>(R.layout.item_scan_code_content)
        }
        // The list starts collapsed, showing at most four rows.
        changeContent(false)
        (ViewFindUtils.find(window.decorView, R.id.iv_show_all) as ImageView).setOnClickListener {
            // A rotation of 0 means collapsed. A click at 0 expands the list and turns the arrow
            // to 180°, and the next click collapses it again.
            changeContent(it.rotation == 0f)
            it.rotation = if (it.rotation == 0f) 180f else 0f
        }
    }

    /**
     * Builds one row per bound field that has a value in the scan result. The lookup tries
     * fieldValue first, then fieldAs. Entry 0 of the field list is always skipped. With seven
     * fields, where 1, 2, 4, 5 and 6 have values, the collapsed list shows 1, 2, 4 and 5. A value
     * rewritten to an empty string in initViewModel is not null, so it still gives a row with
     * blank text.
     */
    private fun changeContent(showAll: Boolean) {
        // Without a parsed scan result the grid is left as it is.
        val dataMap = printVM.product.value ?: return
        // Requires App.bindFieldMaps to be loaded already; a null value throws here.
        val fields = App.bindFieldMaps.value!!
        val hashList = ArrayList<Hash>()
        for (i in fields.indices) {
            if (i == 0) continue
            val bindDataField = fields[i]
            val fieldValue = dataMap[bindDataField.fieldValue] ?: dataMap[bindDataField.fieldAs]
            if (fieldValue == null) continue
            hashList.add(
                Hash().also {
                    it.hashName = bindDataField.fieldName
                    it.hashValue = fieldValue.toString()
                }
            )
            // Checked after adding, so the collapsed list stops at exactly four rows when enough
            // fields match.
            if (!showAll && hashList.size == 4) {
                break
            }
        }
        rvScanCodeContent.setModels(hashList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but bindService returns early once both binders have arrived.
        bindService()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        if (progressDialog.isShow) {
            progressDialog.dismiss()
        }
        // Both connections bound in bindService are released here.
        unbindService(serviceConnection)
        unbindService(deviceConnection)
    }

    override fun startObserve() {
        // Rebuilds the panel for the chosen label. It clears the content, applies the template
        // memento, scales UnitHelper from the label width to the panel's pixel width, and sets or
        // clears the background. It then passes the label to templateDataConvert.
        cloudModel.selectPrtLabel.observeSticky(this) {
            val fileInfo = it.fileInfo
            val tagAttribute = fileInfo.convertTagAttribute()
            val memento = tagAttribute.memento

            val editorPanel: EditorPanel = cloudModel.editorPanel.value!!
            // 清空
            editorPanel.apply {
                clearContent()
                refresh()
            }.setAttribute(TagAttribute(memento))
            UnitHelper.init(tagAttribute.width, editorPanel.widthInPx)
            editorPanel.isShowBackground = tagAttribute.isShowBackground
            if (fileInfo.background != null) {
                // The template background is stored as Base64 image bytes. decodeByteArray yields
                // null if the bytes are not a decodable image.
                val bytes = Base64.decode(fileInfo.background, Base64.DEFAULT)
                editorPanel.setBackgroundImageCache(
                    BitmapFactory.decodeByteArray(
                        bytes,
                        0,
                        bytes.size
                    )
                )
            } else {
                editorPanel.setBackgroundImageCache(null)
            }
            // The reset comes after the cache is set, so the panel redraws with the new background
            // or with none.
            editorPanel.resetBackgroundImage()
            editorPanel.setCanvasImage()
            cloudModel.templateDataConvert(it)
        }
        cloudModel.graphicalList.observeSticky(this) {
            // Assumes a label was selected before any graphics arrive; otherwise this throws.
            val selectPrtLabel = cloudModel.selectPrtLabel.value!!
            // Only the batch lists are needed here. getBatchINfo also writes the scanned values
            // into the label's draw objects.
            val (_, batchInfo) = getBatchINfo(selectPrtLabel)
            it.forEach { graphical ->
                if (!TextUtils.isEmpty(graphical.name) && batchInfo.containsKey(graphical.name)) {
                    setIncrementDataSource(graphical, batchInfo[graphical.name])
                }
            }

            val editorPanel: EditorPanel = cloudModel.editorPanel.value!!
            editorPanel.graphics = it
            cloudModel.editorPanel.value!!.apply {
                refresh()
            }
            // The rendered bitmap arrives through cloudModel.printBitmap, whose observer starts
            // the actual print.
            cloudModel.getPrintBitmap_2()
        }
        cloudModel.printBitmap.observeSticky(this) {
            // The first saved print setting decides paper, density, direction and offsets for this
            // job.
            val setting = PrintSettingUtils.printSettingData
            hideLoadingDialog()
            bluetoothPrint(setting.first())
        }

        // A state with a label either starts the print chain or opens the editor, depending on
        // isPrint. An error message in the same state is still shown as a toast.
        printVM.uiState.observeSticky(this) { state ->
            state.prtLabel?.let { prtLabel ->
                if (isPrint) {
                    BuriedPointUtils.scanPrintPrint() //扫码打印-打印埋点
                    // postValue delivers the label later on the main thread to the selectPrtLabel
                    // observer above, which renders the panel.
                    cloudModel.selectPrtLabel.postValue(prtLabel)
                    return@observeSticky
                }
                BuriedPointUtils.scanPrintEdit()//扫码打印-编辑埋点
                val (list, batchInfo) = getBatchINfo(prtLabel)

                // The list size passed on is always 1, because getBatchINfo only ever puts the
                // single scan record into its list.
                toEditActivity(prtLabel, batchInfo, list.size)
                // The activity closes so that returning from the editor does not land back on the
                // scan result.
                finish()
            }
            state.errorMsg?.let {
                Toaster.showShort(it)
            }
        }
        // Each non-null template variable from printVM triggers a download of that template.
        printVM.template.observeSticky(this){
            it?.let {
                downloadToEditTemplate(it)
            }
        }
    }

    // 用扫码结果填充模板元素, 并按元素名生成批量数据
    private fun getBatchINfo(localTemplate: PrtLabel): Pair<MutableList<HashMap<String, Any>>, HashMap<String, MutableList<String>>> {
        // The value list holds the scan map itself, cast and not copied, as its only entry. A draw
        // object whose name is a key in the record gets its data set to that value's string. Empty
        // values and the text "null" become a single space. Each named element also gets a batch
        // list of matching values. Example: record {"sku":"A1","lot":""} with elements sku, lot
        // and qty gives sku data "A1" and lot data " ", leaves qty unchanged, and yields the
        // batches sku→["A1"], lot→[" "], qty→[].
        val elements: List<DrawObject> = localTemplate.objectList.drawObjects
        val valueList: MutableList<HashMap<String, Any>> = ArrayList<HashMap<String, Any>>()
        // Requires a parsed scan result; a null product throws here.
        val element: HashMap<String, Any?> = printVM.product.value!!
        @Suppress("UNCHECKED_CAST")
        val item = element as HashMap<String, Any>
        valueList.add(item)
        // The Gson round trip turns the map into a JSONObject, so has and optString can be used.
        // optString returns non-string values in string form.
        val productJson = JSONObject(GsonUtils.toJson(valueList[0]))
        for (drawObject in elements) {
            if (productJson.has(drawObject.name)) {
                var default = productJson.optString(drawObject.name, " ")
                if (TextUtils.isEmpty(default) || default == "null") {
                    default = " "
                }
                drawObject.data = default
            }
        }
        val batchInfo: HashMap<String, MutableList<String>> =
            HashMap<String, MutableList<String>>()
        for (element in elements) {
            val batchData: MutableList<String> = ArrayList<String>()
            if (element.name.isNullOrEmpty()) continue
            for (labelProduct in valueList) {
                val labelProductJson = JSONObject(GsonUtils.toJson(labelProduct))
                if (labelProductJson.has(element.name)) {
                    val key = labelProductJson.optString(element.name, " ")
                    if (TextUtils.isEmpty(key) || key == "null") {
                        batchData.add(" ")
                        continue
                    } else {
                        batchData.add(key)
                    }
                }
            }
            // A named element gets an entry even when its list is empty. setIncrementDataSource
            // ignores such empty lists.
            batchInfo[element.name!!]=batchData
        }

        return Pair(valueList, batchInfo)
    }

    private fun setIncrementDataSource(
        selectGraphical: BaseGraphical,
        mutableList: MutableList<String>?
    ) {
        // Only incremental graphics receive a batch, and only when the list is non-empty. page
        // goes back to 0, the first index of the new dataSource.
        if (!mutableList.isNullOrEmpty() && selectGraphical is BaseIncrementalGraphical) {
            val baseIncrementalGraphical: BaseIncrementalGraphical =
                selectGraphical as BaseIncrementalGraphical
            baseIncrementalGraphical.dataSource = mutableList as List<String>
            baseIncrementalGraphical.saveContent()
            baseIncrementalGraphical.dataType = 5
            baseIncrementalGraphical.page = 0
        }

    }

    /**
     * The destination route depends on App.isPda and productLimitShow. LogisticsCenter.completion
     * fills in the postcard's destination class, so a plain Intent can launch it for a result. The
     * input is sent as changeTemplateKey. Whatever result comes back, the callback reloads the
     * default template.
     */
    private val launcherChangeTemplate =
        registerForActivityResult(object : ActivityResultContract<Int, String>() {
            override fun createIntent(context: Context, input: Int): Intent {
                val postcard = ARouter.getInstance().build(
                    if (!App.isPda() && !App.productLimitShow()
                    ) "/UserModule/ProductTemplateActivity" else "/UserModule/NativeProductTemplateActivity"
                )
                LogisticsCenter.completion(postcard)
                return Intent(
                    this@ScanCodeResultActivity,
                    postcard.destination
                ).apply {
                    putExtra("changeTemplateKey", input)
                }
            }

            override fun parseResult(resultCode: Int, intent: Intent?): String {
                return resultCode.toString()
            }
        }) {
            printVM.getDefaultTemplate()
        }

    /**
     * Has three outcomes. With no cloud printer and a connected Bluetooth binder, it records
     * analytics, checks the kept device and sends the panel through toPrint. With no cloud printer
     * and a missing or disconnected Bluetooth binder, it opens the connection screen. With a cloud
     * printer, it calls toPrintCloud.
     */
    private fun bluetoothPrint(data: PrinterSettingData) {
        if (!App.haveConnectCloudPrinter()) {
            bluetoothBinder?.run {
                if (connectionStatus) {
                    val mutableLiveData=cloudModel.selectPrtLabel.value
                    if(mutableLiveData!=null){
                        val labelList=mutableLiveData
                        if(labelList.fileInfo != null && DeviceHelper.getDeviceKeep() != null) {
                            val fileInfo=labelList.fileInfo!!
                                // Analytics are sent only when the label has file info and a kept
                                // device exists. A density of -1 is reported as not set. Direction
                                // becomes degrees, so direction 2 gives "90°".
                                BuriedPointUtils.printData(
                                    8,
                                    fileInfo.width?.let{ UnitConvertUtils.getNumber(it)}?:0f,
                                    fileInfo.height?.let{ UnitConvertUtils.getNumber(it)}?:0f,
                                    DeviceHelper.getDeviceKeep().name ?: "",
                                    DeviceHelper.getDeviceKeep().instruct, data.paperType,
                                    if (data.printDensity == -1) "不设置" else "${data.printDensity}",
                                    "${90 * (data.printDirection - 1)}°",
                                    data.printPaperPosition, data.printHorizontalOffset,
                                    data.printVerticalOffset, true, 1
                                )
                            BuriedPointUtils.printCount(
                                fileInfo.width?.let{ UnitConvertUtils.getNumber(it)}?.toInt()?:0,
                                fileInfo.height?.let{ UnitConvertUtils.getNumber(it)}?.toInt()?:0,
                                DeviceHelper.getDeviceKeep().name ?: "", 1
                            )
                        }

                    }

                    // 未达到打印条件, 或设备不可用
                    val deviceKeep = DeviceHelper.getDeviceKeep()
                    // Checked after the analytics call, so a missing device stops the job with a
                    // toast and the loading dialog is never shown.
                    if (deviceKeep == null) {
                        Toaster.showShort(R.string.print_printer_un_connection)
                        return
                    }
                    if (deviceKeep.checkInstruct().not()) {
                        Toaster.showShort(R.string.base_print_get_instruct_error_tip)
                        return
                    }
                    progressDialog.showLoading()
                    // Paper position is passed zero-based. Rotation is 90*(direction-1), so
                    // direction 3 gives 180. The flag is true only for paperType 3. The ratio maps
                    // panel pixels to printer dots using the kept device's dpi.
                    deviceBinder?.toPrint(
                        this@ScanCodeResultActivity,
                        1,
                        data.printPaperPosition - 1,
                        90 * (data.printDirection - 1),
                        data.paperType == 3,
                        cloudModel.editorPanel.value!!,
                        calculatePrinterRatioDeviceInPX(
                            DeviceHelper.getDeviceKeep().printerDpi,
                            cloudModel.editorPanel.value!!.attribute.width,
                            cloudModel.editorPanel.value!!.widthInPx
                        ),
                        keepPrintWhenOutOfPaper, 6
                    )
                    // Returning here keeps a started job from also opening the connection screen.
                    return
                }
            }
            // Reached when the Bluetooth binder is missing or reports no connection.
            ConnectManager.open(
                this,
                mutableMapOf(localClassName to localClassName),
                2,
                "",
                1,
                launcherKey
            )
            return
        }
        // Cloud printing passes the direction index itself, not degrees. Its dpi is the first
        // comma-separated entry of printerBean.dpi, so "300,600" gives 300, and 203 is used when
        // no value is present.
        deviceBinder?.toPrintCloud(
            this@ScanCodeResultActivity,
            1,
            data.printDirection - 1,
            cloudModel.editorPanel.value!!,
            calculatePrinterRatioDeviceInPX(
                App.deviceInfo.value?.printerBean?.dpi?.split(",")?.get(0)?.toInt() ?: 203,
                cloudModel.editorPanel.value!!.attribute.width,
                cloudModel.editorPanel.value!!.widthInPx
            ),
            keepPrintWhenOutOfPaper, 6
        )
    }

    /**
     * The event is posted as sticky before navigating, so the editor can receive it after it
     * registers. batchInfo is sent as null when size is zero or less.
     */
    fun toEditActivity(prtLabel: PrtLabel, batchInfo: Map<String, List<String>>, size: Int){
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = fileInfo.convertTagAttribute()
        val templateEvent = TemplateEvent().apply {
            origin = 11
            from = 1
            this.tagAttribute = tagAttribute
            background = fileInfo.background
            this.prtLabel = prtLabel
            this.batchInfo = if (size<=0) null else batchInfo
            batchCount = size

        }
        EventBus.getDefault().postSticky(templateEvent)
        ARouter.getInstance().build("/EditModule/editView").navigation()
    }
    private var deviceBinder: DeviceService.DeviceBinder? = null

    private var bluetoothBinder: BluetoothService.BluetoothBinder? = null
    private var deviceService: DeviceService? = null

    private var keepPrintWhenOutOfPaper = false
    /**
     * Binds both services again unless both binders are already held, for example after a
     * disconnect cleared one of them.
     */
    private fun bindService() {
        if (bluetoothBinder != null && deviceBinder != null) return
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

    /**
     * bluetoothPrint reads bluetoothBinder; it is set on connect and cleared on disconnect.
     */
    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            bluetoothBinder = service as BluetoothService.BluetoothBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            bluetoothBinder = null
        }
    }
    /**
     * deviceBinder carries every print call. A disconnect also clears deviceService.
     */
    private val deviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            deviceBinder = service as DeviceService.DeviceBinder
        }

        override fun onServiceDisconnected(name: ComponentName) {
            deviceBinder = null
            deviceService = null
        }
    }

    /**
     * A connect starts the printer status listener and a disconnect stops it. The data filter
     * follows the same connected flag in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectReceive(connectEvent: ConnectEvent) {
        if (connectEvent.isConnect) {
            deviceBinder?.addPrinterStatusLister()
        } else {
            deviceBinder?.stopPrinterStatusListener()
        }
        deviceBinder?.openDataFilter(connectEvent.isConnect)
    }

    /**
     * Both URLs must pass VerificationUtils.isUrl, or nothing is downloaded. Files are written
     * under fixed names in template/variable/default. The template name is saved only after a
     * successful download.
     */
    private fun downloadToEditTemplate(templateVariable: TemplateVariable) {
        val name = templateVariable.templateName
        val fileUrl = templateVariable.fileUrl
        val imageUrl = templateVariable.imageUrl
        if (!VerificationUtils.isUrl(fileUrl) || !VerificationUtils.isUrl(imageUrl)) {
            Toaster.showShort(R.string.base_url_invalid)
            return
        }
        templateDownloadHelper
            .setOnDownListener(object : TemplateDownloadHelper.OnDownListener {
                override fun onStart() {

                }

                override fun onDownloadSuccess(templateFile: File) {
                    TemplateInfoPrefs.saveVariableTemplateName(name)
                }

                override fun onError() {
                    Toaster.showShort(getString(R.string.base_download_fail))
                }

            })
            .setFileFolderPath("template/variable/default")
            .setImgFolderPath("template/variable/default")
            .download("default_variable_template", "default_variable_template_img", fileUrl, imageUrl)
    }


    /**
     * Maps print-service broadcast actions to UI feedback. Every branch that reports an outcome
     * hides the loading dialog, while SET_DENSITY_SUCCESS does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectionEventReceive(connectionEvent: ConnectionEvent) {
        connectionEvent.intent?.run {
            when (action) {
                "com.allavio.print.ui.service.PRINT_DATA_SEND_SUCCESS" -> {
                    Toaster.showShort(getString(R.string.print_send_success))
                    progressDialog.hideLoading()
                }
                "com.allavio.print.ui.service.MSG_DATA_SEND_ERROR" -> {
                    Toaster.showShort(getString(R.string.print_send_failed))
                    progressDialog.hideLoading()
                }
                "com.allavio.print.ui.service.MSG_SET_PAPER_TYPE_ERROR" -> {
                    progressDialog.hideLoading()
                    NotifyDialog(this@ScanCodeResultActivity).setNotifyTitle(R.string.base_tip)
                        .setContent(R.string.print_hint_set_paper_type_failed).showDialog()
                }
                "com.allavio.print.ui.service.MSG_IMAGE_POSITION_ERROR" -> {

                    progressDialog.hideLoading()
                    GTipDialog(this@ScanCodeResultActivity).tipTitle(R.string.base_tip)
                        .tipMsg(R.string.print_image_position_error_tips)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick {
                            it.dismiss()
                            // Set before retrying, so the repeated bluetoothPrint passes true to
                            // toPrint. It stays true for the rest of this activity.
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint(PrintSettingUtils.printSettingData.first())
                        }
                        .show()
                }

                "com.allavio.print.ui.service.MSG_DATA_OUT_OF_COUNT" -> {
                    progressDialog.hideLoading()
                    Toaster.showShort(getString(R.string.print_image_out_of_count))
                }

                "com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE" -> {
                    // The default of -1 becomes -11 after the margin is subtracted, which picks
                    // the message without a size. A value of 60 becomes 50, shown as "50mm" or
                    // converted to inches.
                    var maxSize =
                        getFloatExtra("com.allavio.print.ui.service.MSG_IMAGE_OUT_OF_SIZE", -1f)// 接受传递的参数
                    maxSize -= 10f
                    val maxSizeStr = if (App.isInchUnit()) {
                        UnitConvertUtils.run { maxSize.convertMmToInch() }.toString() + "\""
                    } else {
                        maxSize.roundToInt().toString() + "mm"
                    }
                    val message = if (maxSize > 0) {
                        getString(R.string.print_text_print_max_size_tips_with_value, maxSizeStr)
                    } else {
                        getString(R.string.print_text_print_max_size_tips_without_value)
                    }
                    progressDialog.hideLoading()
                    GTipDialog(this@ScanCodeResultActivity).tipTitle(R.string.base_tip)
                        .tipMsg(message)
                        .cancelText(R.string.base_cancel_printing)
                        .confirmText(R.string.base_resume_printing)
                        .confirmClick {
                            it.dismiss()
                            keepPrintWhenOutOfPaper = true
                            bluetoothPrint(PrintSettingUtils.printSettingData.first())
                        }
                        .show()
                }
                "com.allavio.print.ui.service.SET_DENSITY_FAIL" -> {
                    progressDialog.hideLoading()
                    Toaster.showShort(getString(R.string.print_set_density_fail))
                }
                "com.allavio.print.ui.service.SET_DENSITY_SUCCESS" -> {
                }
            }
        }
    }


    // 打印机点数与画板像素的换算比例
    private fun calculatePrinterRatioDeviceInPX(printDpi: Int, labelWidth: Float, labelWidthInPx: Int): Float {
        // With the label width in millimetres, printDpi*labelWidth/25.4 is the number of printer
        // dots across the label, and dividing by the panel's pixel width gives dots per pixel. For
        // example, 203 dpi with a 50 mm label drawn 400 px wide gives 10150/10160, about 0.999.
        return printDpi * labelWidth / (labelWidthInPx * 25.4f)
    }
    /**
     * Bound as click in the layout. print sends non-VIP users to the VIP offer instead of
     * analysing the template.
     */
    inner class ScanCodePrintClick{
        fun print(type: Int) {
            if (App.userEntity.value?.isVip() == true) {
                isPrint = type == 2
                printVM.analyseTemplate()
            } else {
                VipTipDialog(this@ScanCodeResultActivity).tipMsg(getString(R.string.base_tip_upgrade_vip_to_get_more_service))
                    .operation {
                        ARouter.getInstance().build("/UserModule/accountVip").navigation()
                    }
                    .showDialog()
            }
        }

        fun changeTemplate(){
            // Passes 2 as the changeTemplateKey extra of the template picker.
            launcherChangeTemplate.launch(2)
        }
    }
}
