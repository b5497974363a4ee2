/*
 * Hosts a Flutter product-info page and turns its channel calls into native template editing.
 * onCreate builds the add-template dialog and starts loading the user's bound fields.
 * provideFlutterEngine opens the method channel, and onMethodCall answers it. Template requests
 * become a sticky TemplateEvent after the app navigates to the editor. bindFieldMap and
 * initializedFields are filled on the main thread by the field request and read by the editor
 * path, which polls the flag before building batch print data. onResume forwards a shared Excel
 * path to Flutter once and asks Flutter to refresh on every later resume.
 */
package evteren.mine.ui.product.flutter

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lee.editorpanel.TagAttribute
import com.allavio.base.data.bean.TemplateVariable
import com.allavio.base.ui.widget.CustomCreateLabelBottomPopup
import com.allavio.base.utils.StringUtils
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.provider.common.App
import com.allavio.provider.event.TemplateEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.TemplateHelper
import com.allavio.provider.widget.ZOperationDialog
import com.allavio.template.ui.activity.BaseFlutterActivity
import com.allavio.template.utils.FlutterUtils
import evteren.mine.data.bean.BindDataField
import hprt.com.evteren.R
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

@Route(path = "/UserModule/ProductInfoActivity")
class FlutterProductInfoActivity : BaseFlutterActivity(), MethodChannel.MethodCallHandler {

    /**
     * False until the first onResume finishes, so the refresh event is skipped on the first resume
     * and sent on every later one.
     */
    var init: Boolean = false
    /**
     * Becomes true only after a 200 response whose field_data parses to a list; with no user, a
     * failed request or a null parse it stays false.
     */
    private var initializedFields: Boolean = false
    /**
     * Null until provideFlutterEngine runs, which is why each invokeMethod call goes through a
     * safe call.
     */
    private var mMethodChannel: MethodChannel? = null

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        val flutterEngine = FlutterEngine(context)
        // The route is set before the Dart entrypoint runs, because Flutter reads the initial
        // route when Dart starts.
        flutterEngine.navigationChannel.setInitialRoute("/ptype")
        flutterEngine.dartExecutor.executeDartEntrypoint(
            FlutterRouterManager.defaultDartEntrypoint,
            FlutterRouterManager.createArguments()
        )

        // Incoming calls on this channel name come to onMethodCall, and onResume uses the same
        // channel to call into Flutter.
        mMethodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.evbelor.platform.plugin.channel"
        ).apply {
            setMethodCallHandler(this@FlutterProductInfoActivity)
        }
        return flutterEngine
    }

    /**
     * Assigned in initView from onCreate; CREATE_BIND_TEMPLATE shows it when Flutter sends no
     * template.
     */
    private lateinit var mOperationDialog: ZOperationDialog

    private fun initView() {
        // The left action opens the label-creation popup in template edit mode; the right action
        // opens the template module to download one.
        ZOperationDialog(this).also { mOperationDialog = it }
            .titleMsg(R.string.base_add_new)
            .operationMsg(getString(R.string.base_select_add_product_template))
            .cancelable(true)
            .hideTitle(true)
            .operationL(getString(R.string.base_edit_by_hand)) {
                CustomCreateLabelBottomPopup(this)
                    .apply {
                        setEditType("edit_type_template")
                    }
                    .showDialog()
            }
            .operationR(getString(R.string.base_download_template)) {
                ARouter.getInstance().build("/TemplateModule/openActivity")
                    .withString("edit_type", "edit_type_template")
                    .navigation()
            }
    }

    /**
     * Keyed by fieldValue, so when two entries share a key the later one wins; passed to
     * getBatchPrintInfo when building batch print data.
     */
    private val bindFieldMap: MutableMap<String, BindDataField> = mutableMapOf<String, BindDataField>()

    /**
     * 获取绑定字段
     */
    private fun requestFieldData() {
        // With no logged-in user nothing is requested and initializedFields stays false, so the
        // editor path waits out its full timeout.
        if (App.userEntity.value == null) {
            return
        }
        // The request and parsing run on IO, and the map update switches to Main so the editor
        // path reads it on one thread.
        scope(Dispatchers.IO) {
            val response: String = Post<String>("/api/tem.api_prod_info/userProdInfoFieldData") {
                json(BusinessRequestMap.create("user_id" to App.userId))
            }.await()

            val responseJson = JSONObject(response)
            // field_data is a JSON string inside data, decoded as a list of BindDataField; a null
            // result returns early and leaves the old map and flag as they were.
            if (responseJson.optInt("code") == 200) {
                responseJson.optJSONObject("data")?.let {
                    val result = it.optString("field_data")
                    val list = GsonUtils.fromJson<List<BindDataField>>(
                        result,
                        GsonUtils.getListType(BindDataField::class.java)
                    ) ?: return@let
                    withContext(Dispatchers.Main) {
                        // Clearing first makes the map match the latest response instead of
                        // merging it with older fields.
                        bindFieldMap.clear()
                        for (bindDataField in list) {
                            bindFieldMap[bindDataField.fieldValue] = bindDataField
                        }
                        initializedFields = true
                    }
                }
            }

        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The lambda gets the call's function type and its argument; any type not listed here does
        // nothing.
        FlutterUtils.handleFlutterRouterFunction(call, result) { type, any ->
            LogUtils.d("${type.function}---${any}")
            when (type) {
                FlutterRouterFunctionEnum.IS_IMPORT_EXCEL_PAGE -> {
                    // Records which screen started the Excel import and the time, as two
                    // preference entries.
                    SPUtils.getInstance().put(
                        "file_import_from",
                        "file_import_from_product_excel_flutter"
                    )
                    SPUtils.getInstance().put(
                        "file_import_from_time",
                        System.currentTimeMillis()
                    )
                }

                FlutterRouterFunctionEnum.CREATE_BIND_TEMPLATE -> {
                    // The argument is JSON text with a "template" string holding a
                    // TemplateVariable and an optional "goodsList" array.
                    val jsonObject = JSONObject(any.toString())
                    val templateJson = jsonObject.optString("template")
                    if (!templateJson.isNullOrEmpty()) {
                        val goodsList = jsonObject.optJSONArray("goodsList")
                        val templateVariable = GsonUtils.fromJson<TemplateVariable>(
                            templateJson,
                            TemplateVariable::class.java
                        )
                        // toEditActivity suspends, so it runs in a coroutine.
                        scope {
                            toEditActivity(templateVariable, goodsList)
                        }

                    } else {
                        mOperationDialog.show()
                    }
                }

                FlutterRouterFunctionEnum.OPEN_TEMPLATE_EDITOR_PAGE -> {
                    scope {
                        // Wait for the bound fields to load, giving up after about 10 seconds
                        var i = 0
                        while (!initializedFields) {
                            delay(100)
                            // Each pass sleeps 100 ms before the check, so the loop breaks once i
                            // is 101, about 10.2 s in, and the code goes on with whatever
                            // bindFieldMap holds.
                            if (i > 100) {
                                break
                            }
                            i++
                        }
                        val jsonObject = JSONObject(any.toString())
                        // Unlike CREATE_BIND_TEMPLATE, there is no empty check on the template
                        // here.
                        val result = jsonObject.optString("template")
                        val goodsList = jsonObject.optJSONArray("goodsList")
                        val templateVariable =
                            GsonUtils.fromJson<TemplateVariable>(
                                result,
                                TemplateVariable::class.java
                            )

                        scope {
                            toEditActivity(templateVariable, goodsList)
                        }

                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing when the template has no fileUrl or getAesPrtLabel returns null; an empty label
     * name is filled from templateName.
     */
    private suspend fun toEditActivity(templateVariable: TemplateVariable, goodsList: JSONArray?) {
        val prtLabel = templateVariable.fileUrl?.let { fileUrl ->
            TemplateHelper.getInstance().getAesPrtLabel(fileUrl)
        }
        prtLabel?.let { prtLabel ->
            if (prtLabel.fileInfo.labelName.isNullOrEmpty()) {
                prtLabel.fileInfo.labelName = templateVariable.templateName
            }
            val batchPrintInfo =
                TemplateHelper.getInstance().getBatchPrintInfo(goodsList, prtLabel, bindFieldMap)
            // Missing or non-integer values fall back to width 40, height 30, shape 1, one column
            // and padding 2; for example columnCount "abc" gives 1.
            val tagAttribute = TagAttribute().apply {
                name = prtLabel.fileInfo.labelName
                width = prtLabel.fileInfo.width?.toFloat() ?: 40f
                height = prtLabel.fileInfo.height?.toFloat() ?: 30F
                paperType = 3
                printDirection = 1
                isShowBackground = "yes" == prtLabel.fileInfo.printBackground
                shapeType = prtLabel.fileInfo.shapeType?.toIntOrNull() ?: 1
                columnCount = prtLabel.fileInfo.columnCount?.toIntOrNull() ?: 1
                columnPadding = prtLabel.fileInfo.columnPadding?.toIntOrNull() ?: 2
                canvasList = StringUtils.getListByStringWithComma(prtLabel.fileInfo.canvasUrl)
                // imageType is set only when backgroundType is non-empty, and a non-numeric value
                // gives 0.
                if (!TextUtils.isEmpty(prtLabel.fileInfo.backgroundType)) {
                    imageType = try {
                        prtLabel.fileInfo.backgroundType?.toIntOrNull() ?: 0
                    } catch (e: NumberFormatException) {
                        0
                    }
                }
            }
            val editEvent =
                TemplateEvent().apply {
                    from = 1
                    this.tagAttribute = tagAttribute
                    this.background = prtLabel.fileInfo.background
                    this.prtLabel = prtLabel
                    this.templateId = templateVariable.templateId
                    this.tDataType = "3"
                    // With batch data, origin becomes 10 and batchCount is the goods count (0 if
                    // goodsList is null), and the editor opens without edit_type; otherwise it
                    // opens in template edit mode.
                    if (batchPrintInfo.isNotEmpty()) {
                        origin = 10
                        this.batchInfo = batchPrintInfo
                        this.batchCount = goodsList?.length() ?: 0
                        ARouter.getInstance().build("/EditModule/editView").navigation()
                    } else {
                        ARouter.getInstance().build("/EditModule/editView")
                            .withString("edit_type", "edit_type_template").navigation()
                    }
                }
            // Navigation happens inside apply, before this post; posting sticky keeps the event so
            // the editor can still receive it after it registers.
            EventBus.getDefault().postSticky(editEvent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        requestFieldData()
        // The path of an Excel file shared into the app, handed to Flutter in onResume.
        shareExcelUrl = intent.getStringExtra("key_import_excel_file_path")
    }

    override fun onResume() {
        super.onResume()
        // After 2 s the path goes to Flutter as FILE_OPENED and is then cleared, so later resumes
        // do not resend it; the result callbacks only log.
        scope {
            delay(2000)
            shareExcelUrl?.run {
                LogUtils.d("打开文件：${this}")
                mMethodChannel?.invokeMethod(
                    FlutterRouterFunctionEnum.FILE_OPENED.function,
                    this,
                    object : MethodChannel.Result {
                        override fun success(result: Any?) {
                            LogUtils.d("打开文件成功：${result}")
                        }

                        override fun error(
                            errorCode: String,
                            errorMessage: String?,
                            errorDetails: Any?
                        ) {
                            LogUtils.d("打开文件失败：${errorCode},${errorMessage},${errorDetails}")
                        }

                        override fun notImplemented() {
                            LogUtils.d("打开文件未实现")
                        }
                    }
                )
                shareExcelUrl = null
            }
        }
        // The first resume only sets init; later resumes, such as returning from the editor, send
        // n2fRefreshEvent with true.
        if (init) {
            mMethodChannel?.invokeMethod("n2fRefreshEvent", true)
        }
        init = true
    }

    /**
     * Set from the launching intent in onCreate and nulled once forwarded.
     */
    private var shareExcelUrl: String? = null

}
