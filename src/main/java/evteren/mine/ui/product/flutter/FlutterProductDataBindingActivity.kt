/*
 * Hosts a Flutter page on which the user binds the components of a product label template to
 * product info fields, and bridges that page to the native template editor. onCreate takes the
 * template id and label from a sticky DataBindingEvent and starts loading the bindable fields into
 * bindFieldMap in the background. provideFlutterEngine starts Flutter on the bind route and routes
 * channel calls to onMethodCall. On a component request, the label is lazily converted to an
 * EditorPanel, the handler waits for the fields, and it returns a JSON component list. On a bind
 * request, the chosen fields are written back into the graphics, and saveAsTemp renders a preview
 * PNG and a template file and returns their paths; onDestroy clears both temp directories.
 */
package evteren.mine.ui.product.flutter

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.net.Post
import com.drake.net.utils.scope
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.ui.widget.CustomCreateLabelBottomPopup
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.flutter.engine.FlutterRouterFunctionEnum
import com.allavio.flutter.engine.FlutterRouterManager
import com.allavio.provider.common.App
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.DataBindingEvent
import com.allavio.provider.event.FinishEvent
import com.allavio.provider.model.remote.BusinessRequestMap
import com.allavio.provider.utils.ActivityUtils
import com.allavio.provider.utils.TemplateHelper
import com.allavio.template.ui.activity.BaseFlutterActivity
import com.allavio.template.utils.FlutterUtils

import evteren.mine.data.bean.BindDataField

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 产品标签数据绑定
 */
@Route(path = "/TemplateModule/dataBindingActivity")
class FlutterProductDataBindingActivity : BaseFlutterActivity(), MethodChannel.MethodCallHandler {
    /**
     * Taken from the sticky event; a null value is sent to Flutter as 0, and a null or empty value
     * is left out of the save result.
     */
    private var templateId: String? = null
    /**
     * Consumed in onCreate but kept so provideFlutterEngine can scan its draw objects for
     * displayField.
     */
    private var dataBindingEvent: DataBindingEvent? = null
    /**
     * Assigned only from the sticky event, so the activity must be opened with a DataBindingEvent
     * carrying a non-null prtLabel before Flutter requests components.
     */
    lateinit var prtLabel: PrtLabel
    /**
     * Built on the first GET_BIND_TEMPLATE_COMPONENT call; BIND_TEMPLATE_HANDLE and saveAsTemp do
     * nothing while it is null.
     */
    var editorPanel: EditorPanel? = null
    private var methodChannel: MethodChannel? = null

    /**
     * 可绑定字段，按字段值索引
     */
    @Volatile
    var bindFieldMap = mutableMapOf<String, BindDataField>()
    /**
     * Set to true only after a successful fetch and parse; the component request polls it. The map
     * is replaced as a whole before this flag is written, so a reader that sees true also sees the
     * filled map.
     */
    @Volatile
    var initializedFields = false
    /**
     * Last BIND_TEMPLATE_HANDLE payload; an identical repeat is answered with error "0" and not
     * saved again.
     */
    private var lastData = ""
    private var lastTemplateData = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so templateId and the event are already set when the engine
        // setup in provideFlutterEngine reads them.
        dataBindingEvent = EventBus.getDefault().getStickyEvent(DataBindingEvent::class.java)
        dataBindingEvent?.let {
            // Removing the sticky event stops a later getStickyEvent call from returning this
            // template again.
            EventBus.getDefault().removeStickyEvent(it)
            templateId = it.templateId
            // The !! throws if the event was posted without a label.
            prtLabel = it.prtLabel!!
        }
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // The fetch runs alongside Flutter startup; components requested before it finishes wait
        // in the polling loop.
        requestFieldData()
    }

    private fun requestFieldData() {
        // Without a logged-in user no fetch happens, initializedFields stays false, and each
        // component request waits out the full timeout with an empty map.
        if (App.userEntity.value == null) {
            return
        }
        scope(Dispatchers.IO) {
            val data = Post<String>("/api/tem.api_prod_info/userProdInfoFieldData") {
                json(BusinessRequestMap.create("user_id" to App.userId))
            }.await()
            // A response code other than 200, or a missing data object, leaves the previous map
            // and the flag unchanged.
            val json = JSONObject(data)
            if (json.optInt("code") == 200) {
                val jsonData = json.optJSONObject("data")
                if (jsonData != null) {
                    // field_data is a JSON array held inside a string; if parsing yields null, the
                    // coroutine exits and the flag stays false.
                    val jsonArray = GsonUtils.fromJson<MutableList<BindDataField>>(
                        jsonData.optString("field_data"),
                        GsonUtils.getListType(BindDataField::class.java)
                    ) ?: return@scope
                    // Keyed by fieldValue; if two entries share a fieldValue, the later one wins.
                    val newFieldMap = mutableMapOf<String, BindDataField>()
                    jsonArray.forEach {
                        newFieldMap[it.fieldValue] = it
                    }
                    bindFieldMap = newFieldMap
                    initializedFields = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Temp files are cleared on every destroy, so paths returned to Flutter earlier stop being
        // valid.
        deleteTempFile()
    }

    /**
     * Only the direct children of the two temp directories are deleted; the directories themselves
     * are kept.
     */
    private fun deleteTempFile() {
        scope(Dispatchers.IO) {
            val imgUrlTempFile =
                AppUtils.getRootFilesDir("template/product/image")
            if (imgUrlTempFile.exists()) {
                imgUrlTempFile.listFiles()?.let {
                    it.forEach { file ->
                        file.delete()
                    }
                }
            }
            val fileUrlTempFile =
                AppUtils.getRootFilesDir("template/product/file")
            if (fileUrlTempFile.exists()) {
                fileUrlTempFile.listFiles()?.let {
                    it.forEach { file ->
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * A new engine is built for this activity on each call rather than taken from a cache.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine {

        val flutterEngine = FlutterEngine(context)
        val drawObjects = dataBindingEvent?.prtLabel?.objectList?.drawObjects
        // True if any draw object's first data source has displayField "yes"; for example, with
        // three objects and only one marked "yes", the result is still true.
        var showFieldHead = false
        drawObjects?.let {
            it.forEach { item ->
                val displayField = item.dataSourceList?.dataSourceList?.get(0)?.displayField
                if (displayField == "yes") {
                    showFieldHead = true
                }
            }
        }
        // The initial route must be set before executeDartEntrypoint to take effect; with no
        // templateId and no "yes", it reads /ptypeBind?templateId=0&showFieldHead=false.
        flutterEngine.navigationChannel.setInitialRoute("/ptypeBind?templateId=${templateId ?: 0}&showFieldHead=$showFieldHead")
        flutterEngine.dartExecutor.executeDartEntrypoint(
            FlutterRouterManager.defaultDartEntrypoint,
            FlutterRouterManager.createArguments()
        )
        // The channel name must match the one the Dart side opens, or no calls arrive here.
        methodChannel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "com.evbelor.platform.plugin.channel"
        )
        methodChannel!!.setMethodCallHandler(this)
        return flutterEngine
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // FlutterUtils decodes the call into a FlutterRouterFunctionEnum and its data before this
        // lambda runs.
        FlutterUtils.handleFlutterRouterFunction(call, result) { frfe, data ->
            LogUtils.d("${frfe.function}---$data")
            when (frfe) {
                FlutterRouterFunctionEnum.IS_IMPORT_EXCEL_PAGE -> {

                }

                FlutterRouterFunctionEnum.CREATE_BIND_TEMPLATE -> {
                    // Opens the native popup for creating a new template, in template edit mode.
                    CustomCreateLabelBottomPopup(
                        this
                    ).apply {
                        setEditType("edit_type_template")
                        showDialog()
                    }
                }

                FlutterRouterFunctionEnum.GET_BIND_TEMPLATE_COMPONENT -> {
                    LogUtils.d("获取绑定模板组件:FlutterProductDataBindingActivity")
                    // Conversion and polling run on IO, so the UI thread is not blocked while the
                    // handler waits.
                    scope(Dispatchers.IO) {
                        if (editorPanel == null) {
                            editorPanel = TemplateConvert.getInstance()
                                .convertToEditorPanel(this@FlutterProductDataBindingActivity, prtLabel)
                        }
                        // 等待字段数据加载完成，最多轮询约 10 秒
                        var innerLoopCount = 0
                        // Each pass waits 100 ms, and the post-increment check breaks once the
                        // counter reaches 101, so about 102 waits, roughly 10.2 s. After that the
                        // handler carries on with whatever map is present.
                        while (!initializedFields) {
                            delay(100)
                            if (innerLoopCount++ > 100) {
                                break
                            }
                        }
                        editorPanel?.let {
                            val gson = mutableListOf<Map<String, String?>>()
                            val graphics = it.getGraphics()
                            graphics.forEach { graphical ->
                                if (graphical is GraphicalDate) {
                                    return@forEach
                                }
                                // Graphics that are not BaseIncrementalGraphical are left out of
                                // the list sent to Flutter.
                                if (graphical is BaseIncrementalGraphical) {
                                    // A graphic's name may match a field by its fieldValue or by
                                    // its fieldAs alias. In both cases field is set to fieldValue
                                    // and label to fieldName. For example, a name equal to fieldAs
                                    // "p_alias" with fieldValue "price" gives field "price". With
                                    // no match, the raw name is used and the label is empty.
                                    val bindDataField = TemplateHelper.getInstance().getBindDataField(graphical.name, bindFieldMap)
                                    val field = when {
                                        bindDataField != null && graphical.name == bindDataField.fieldValue -> {
                                            bindDataField.fieldValue
                                        }
                                        bindDataField != null && graphical.name == bindDataField.fieldAs -> {
                                            bindDataField.fieldValue
                                        }
                                        else -> {
                                            graphical.name
                                        }
                                    }
                                    val label = when {
                                        bindDataField != null && graphical.name == bindDataField.fieldValue -> {
                                            bindDataField.fieldName
                                        }
                                        bindDataField != null && graphical.name == bindDataField.fieldAs -> {
                                            bindDataField.fieldName
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                    // For text graphics, the content excludes the field name; if
                                    // the cast fails, the null becomes "" below.
                                    val content = when(graphical.graphicalType){
                                        1 -> {
                                            (graphical as? GraphicalText)?.mergeContentWithOutFieldName
                                        }else -> {
                                            graphical.content
                                        }
                                    }
                                    // 组件类型 4、5 对应 Flutter 端类型 "2"、"3"，其余为 "1"
                                    val type = when (graphical.graphicalType) {
                                        4 -> {
                                            "2"
                                        }

                                        5 -> {
                                            "3"
                                        }

                                        else -> {
                                            "1"
                                        }
                                    }
                                    // Each entry carries id, component, type, field and name,
                                    // which is the shape the Flutter bind page reads.
                                    gson.add(
                                        mutableMapOf<String, String?>().apply {
                                            put("id", graphical.id.toString())
                                            put("component", content ?: "")
                                            put("type", type)
                                            put("field", field)
                                            put("name", label)
                                        }
                                    )
                                }
                            }
                            val dataJson = GsonUtils.toJson(gson)
                            LogUtils.d("获取绑定模板组件: $dataJson")
                            // Channel results are sent on the main thread.
                            withContext(Dispatchers.Main) { result.success(dataJson) }
                        } ?: withContext(Dispatchers.Main) { ToastUtils.showShort("获取绑定模板组件失败") }
                    }
                }

                FlutterRouterFunctionEnum.BIND_TEMPLATE_HANDLE -> {
                    // Compared as strings, so a byte-identical payload is rejected before any
                    // parsing.
                    if (lastData == data.toString()) {
                        result.error("0", "数据未改变", null)
                        LogUtils.d("数据未改变")
                        return@handleFlutterRouterFunction
                    }
                    // The payload must be a JSON string with showFieldHead, selectComponentId and
                    // componentFields.
                    val dataJson = JSONObject(data as String)
                    val showFieldHead = dataJson.optBoolean("showFieldHead")
                    val selectComponentId = dataJson.optString("selectComponentId")
                    val componentFields = dataJson.optJSONArray("componentFields")
                    editorPanel?.let {
                        val graphics = it.getGraphics()
                        graphics.forEach { graphical ->
                            graphical.isSelect = graphical.id == selectComponentId.toLongOrNull()
                            // Every componentFields entry is checked against each graphic. If two
                            // entries share an id, the later entry's field and name are the ones
                            // kept.
                            componentFields?.let { array ->
                                val size = array.length()
                                for (i in 0 until size) {
                                    val item = array.getJSONObject(i)
                                    val id = item.optString("id")
                                    val field = item.optString("field")
                                    val label = item.optString("name")
                                    if (graphical.id == id.toLongOrNull()) {
                                        graphical.setName(field)
                                        graphical.setFieldName(label)
                                        graphical.setShowFieldName(showFieldHead)
                                    }
                                }
                            }
                            // refresh runs once per graphic, inside the loop.
                            it.refresh()
                        }
                        // The result is answered by saveAsTemp once the files are written, not
                        // here.
                        saveAsTemp(result)
                    }
                    // Recorded as soon as the save is launched, before it completes.
                    lastData = data
                }

                // Asks the native data binding screen to close through a tagged FinishEvent.
                FlutterRouterFunctionEnum.BACK_APP -> {
                    EventBus.getDefault().post(
                        FinishEvent().apply {
                            tag = "/TemplateModule/dataBindingNativeActivity"
                        }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Renders the current panel to a PNG, writes it as a template file, and answers the pending
     * bind call with their paths and size. Files for a call share one timestamp, so a preview and
     * its template file can be paired by name.
     */
    private fun saveAsTemp(result: MethodChannel.Result) {
        scope {
            if(editorPanel == null){
                return@scope
            }
            // Loading is shown here and hidden at the end of the coroutine, after the result is
            // sent.
            ActivityUtils.showHmLoading(this@FlutterProductDataBindingActivity)
            editorPanel?.let {
                val selectIds = mutableListOf<Long>()
                it.getGraphics().forEach { graphical ->
                    if (graphical.isSelect) {
                        selectIds.add(graphical.id)
                    }
                }
                // Selected ids are passed to the redraw; only the first bitmap is saved, and all
                // bitmaps are recycled afterwards.
                val bitmaps = it.getRedrawBitmap(0, selectIds)
                // Reused in both the image name and the renamed template file, for example
                // <name>_<millis>.png and <name>_<millis>.tprts.
                val dateStr = System.currentTimeMillis()
                val imgUrl: String = StringUtils.builder(
                    AppUtils.getRootFilesDir("template/product/image").absolutePath,
                    "/", it.getAttribute().getName(), "_", dateStr, ".png"
                )
                if (bitmaps.isNotEmpty()) {
                    ImageUtils.save(bitmaps[0], imgUrl, Bitmap.CompressFormat.PNG)
                    bitmaps.forEach { bitmap ->
                        bitmap.recycle()
                    }
                }
                val attribute = it.getAttribute()
                // File info is built from the panel's attribute and its cached background image.
                val fileInfo = FileInfo.createNewFromTagAttribute(attribute, it.backgroundImageCache)
                val currentTimeMillis = System.currentTimeMillis()
                for (graphical in it.getGraphics()) {
                    // All text graphics get the same saveTime before conversion.
                    if (graphical is GraphicalText) {
                        graphical.saveTime = currentTimeMillis
                    }
                }
                Log.e("TemplateProvider", "createTemplate: $currentTimeMillis")
                // 已绑定字段的组件设置 dataType 为 5
                for (graphical in it.getGraphics()) {
                    if (graphical is GraphicalTable) {
                        for (cell in graphical.getCells()) {
                            if (!cell.getName().isNullOrEmpty() && !cell.getFieldName().isNullOrEmpty()) {
                                cell.setDataType(5)
                            }
                        }
                    } else if (graphical is BaseIncrementalGraphical) {
                        if (!graphical.getName().isNullOrEmpty() && !graphical.getFieldName().isNullOrEmpty()) {
                            graphical.setDataType(5)
                        }
                    }
                }
                // The graphics, now carrying their bindings and data types, are converted into the
                // template structure that is written out next.
                val fileContent: PrtLabel = TemplateConvert.getInstance().convertToXml(fileInfo, it.getGraphics())
                Log.e(
                    "TemplateProvider",
                    "createTemplate1: " + (System.currentTimeMillis() - currentTimeMillis)
                )
                // Default path; the create callback replaces it with the path actually written.
                var fileUrl = StringUtils.builder(
                    AppUtils.getRootFilesDir("template/product/file").absolutePath,
                    "/", attribute.getName(), ".tprts"
                )
                TemplateHelper.getInstance().create(
                    fileContent,
                    attribute.getName(),
                    AppUtils.getRootFilesDir("template/product/file").absolutePath,
                    ".tprts"
                ) { path -> fileUrl = path }
                // Success requires both the preview image and the template file to exist; the
                // template is then renamed to carry the shared timestamp.
                if (File(imgUrl).exists() && File(fileUrl).exists()) {
                    val tprtsName = StringUtils.builder(
                        AppUtils.getRootFilesDir("template/product/file").absolutePath,
                        "/", attribute.getName(), "_", dateStr, ".tprts"
                    )
                    File(fileUrl).renameTo(File(tprtsName))
                    val json = mutableMapOf<String, String>().apply {
                        put("name", attribute.getName())
                        put("width", attribute.getWidth().toString())
                        put("height", attribute.getHeight().toString())
                        put("image", imgUrl)
                        put("tprt", tprtsName)
                        // id is added only when templateId is non-empty, so Flutter can tell a new
                        // template from an existing one.
                        templateId?.takeIf(String::isNotEmpty)?.let {
                            put("id", it)
                        }
                    }
                    val dataJson = GsonUtils.toJson(json)
                    LogUtils.d("模板保存:$dataJson")
                    // The result JSON holds name, width, height, image, tprt and, when present,
                    // id.
                    result.success(dataJson)
                    lastTemplateData = dataJson
                } else {
                    LogUtils.d("模板保存失败")
                    // Error code "1" marks a failed save, separate from the "0" used for unchanged
                    // data.
                    result.error("1", "模板保存失败", null)
                }
            }
            ActivityUtils.hideHmLoading(this@FlutterProductDataBindingActivity)
        }
    }
}
