/*
 * Downloads the print template named in a JSON request, parses it into a label, overlays the
 * request's DrawObject layout, groups the printArr rows by field and opens the editor with the
 * result. The URL comes from "Url", or from "url" when that is empty. Any exception is caught and
 * printed, so a failed step ends the call without opening the editor.
 */
package evteren.ui.activity

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.utils.TemplateHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

suspend fun CoroutineScope.openPrintTemplate(
    jsonObject: JSONObject,
    activity: HomeActivity,
    appId: String,
    event: String,
    data: String,
) {
    try {
        val templateObject: JSONObject? = jsonObject.optJSONObject("template")
        var templateUrl: String = templateObject?.optString("Url") ?: ""
        if (templateUrl.isEmpty()) {
            templateUrl = templateObject?.optString("url") ?: ""
        }
        val printArr = jsonObject.optJSONArray("printArr")
        val hideNames = jsonObject.optJSONArray("hideNames")
        val count = jsonObject.optString("count")
        val indexV = jsonObject.optJSONArray("index")

        val path = AppUtils.getRootFilesDir("template/print/temp").absolutePath
        val name = templateUrl.substringAfterLast("/")

        // A null editor panel value throws here and the outer catch ends the call before any
        // download starts.
        activity.cloudModel.editorPanel.value!!.removeObserver()

        // await suspends until the file is saved; a failed request throws into the outer catch.
        val file = Get<File>(templateUrl) {
            setDownloadFileName(name) //指定下载文件名
            setDownloadDir(path) //指定下载目录
            setDownloadMd5Verify() //开启下载MD5校验
        }.await()

        var prtLabel: PrtLabel? = null

        prtLabel =
            TemplateHelper.instance.analyse(file.absolutePath)

        val jsonArray: JSONArray? = templateObject?.optJSONArray("DrawObject")
        if (jsonArray != null) {
            try {
                val length: Int = jsonArray.length()
                for (i in 0 until length) {
                    val drawObject = jsonArray.getJSONObject(i)
                    val fields = listOf("TextSuffix", "TextPrefix", "zOrder")
                    // empty JSON objects in these fields become empty strings
                    fields.forEach { field ->
                        if (drawObject.has(field)) {
                            val opt = drawObject.opt(field)
                            if (opt is JSONObject) {
                                if (opt.length() == 0) {
                                    drawObject.put(field, "")
                                }
                            }
                        }
                    }

                    // Keys from removeAtSignFromKeys are written back into the same drawObject, so
                    // the DrawObject array inside templateObject changes in place before it is
                    // serialised below.
                    val removeAtSignFromKeys =
                        UniAppManager.removeAtSignFromKeys(drawObject) as JSONObject
                    removeAtSignFromKeys.keys().forEach { key ->
                        val any = removeAtSignFromKeys[key]
                        drawObject.put(key, any)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(
                    "getPrtLabel 处理字段格式失败",
                    e
                )
            }
            var objectList: ObjectList? = null
            // The label's object list is replaced by the whole template object parsed by Gson, and
            // only when DrawObject is present.
            objectList = GsonUtils.fromJson(
                templateObject.toString(),
                ObjectList::class.java
            )
            prtLabel?.objectList = objectList
        }
        val widgetID2IndexMap: MutableMap<String, MutableList<String>> = mutableMapOf()
        val copyList: MutableList<String> = mutableListOf()
        printArr?.let { printArr ->

            for (i in 0 until printArr.length()) {
                val printItem: JSONObject = printArr.getJSONObject(i)
                val keys = printItem.keys()
                // Each row adds its copy count as text, defaulting to 1; e.g. rows
                // {"num":2,"a":"x"} and {"a":"y"} give copies ["2","1"] and a -> ["x","y"].
                copyList.add("${printItem.optInt("num", 1)}")
                if (printItem.has("drug_number")) {
                }
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value: String = printItem.optString(key)
                    if (key == "num") continue
                    // A row that lacks a key adds nothing to that key's list, so list positions
                    // match row positions only when every row has the same keys.
                    if (widgetID2IndexMap.containsKey<String>(key)) {
                        widgetID2IndexMap[key]?.add(value)
                    } else {
                        widgetID2IndexMap.put(key, arrayListOf(value))
                    }
                }
            }
        }
        if (copyList.isNotEmpty()) widgetID2IndexMap["_print_copies_"] = copyList
        // A null label from analyse ends the call here without opening the editor.
        if (prtLabel == null) return
        prtLabel.objectList?.drawObjects?.map {
            if (it.name == "drug_number") {
                it.showPrintCopies = true
            }
        }
        // Passes the number of printArr rows, or 1 when printArr is absent, along with the grouped
        // values and the caller's appId, event and data.
        UniAppManager.toEditActivity(activity, prtLabel, widgetID2IndexMap, printArr?.length() ?: 1, appId, event, data)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
