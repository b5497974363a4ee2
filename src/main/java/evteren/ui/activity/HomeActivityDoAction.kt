/*
 * Downloads the template named in a request JSON, loads it into the editor panel, fills matching
 * table cells and incremental graphics with the request's print values, then prints the pages for
 * each print entry through the device binder. The panel's observer is detached from before the
 * download until the data is filled in. If a failure happens in that window, the catch block
 * re-attaches it.
 */
package evteren.ui.activity

import com.blankj.utilcode.util.GsonUtils
import com.drake.net.internal.NetDeferred
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.utils.AppUtils
import com.allavio.base.utils.UniAppManager
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.utils.TemplateHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import org.json.JSONObject

/**
 * Any failure, including a null jsonObject, a failed download or an empty print-settings list, is
 * only printed here and never reaches the caller. Cancellation is passed on to the caller.
 */
internal suspend fun HomeActivity.doAction(jsonObject: JSONObject?) {
    var observerRemoved = false
    try {
        // The `!!` turns a null request into an exception handled below. The URL is read from
        // "Url" first and falls back to "url"; if both are missing it is an empty string.
        val templateObj = jsonObject!!.optJSONObject("template")
        var url = templateObj?.optString("Url") ?: ""
        if(url.isEmpty()){
            url = templateObj?.optString("url") ?: ""
        }
        val printArr = jsonObject.optJSONArray("printArr")
        val hideNames = jsonObject.optJSONArray("hideNames")
        val count = jsonObject.optString("count")
        val index = jsonObject.optJSONArray("index")
        val tempPath = AppUtils.getRootFilesDir("template/print/temp").absolutePath
        // The download keeps the URL's last path segment as its name, so ".../tpl/label.bin" is
        // saved as "label.bin" in the temp directory.
        val fileName = url.substringAfterLast("/")
        val editorPanel = cloudModel.editorPanel.value!!
        // The panel stops reacting while the template and data are swapped in. observerRemoved
        // tells the catch block to re-attach the observer.
        editorPanel.removeObserver()
        observerRemoved = true
        // A fresh SupervisorJob becomes the parent of the download instead of the caller's job. A
        // failed download therefore does not cancel the caller's scope; the failure is thrown from
        // await instead. requestFile blocks its thread, which is why it runs on the IO dispatcher.
        val deferred = NetDeferred(CoroutineScope(currentCoroutineContext()).async(Dispatchers.IO + SupervisorJob()) {
            requestFile(url) {
                setDownloadFileName(fileName)
                setDownloadDir(tempPath)
                setDownloadMd5Verify()
            }
        })
        val tempFile = deferred.await()
        val tempFilePath = tempFile.absolutePath
        // If analyse yields null, no template is loaded, but the panel still gets the print data
        // and printing still runs.
        val imageSet = TemplateHelper.instance.analyse(tempFilePath)
        if (templateObj != null) {
            //将模板的"@"符号去掉
            templateObj.optJSONArray("DrawObject")?.let { objArr ->
                for (i in 0 until objArr.length()) {
                    //有DrawObject时判断空TextSuffix
                    val obj = objArr.getJSONObject(i)
                    // A listed key holding an empty JSON object, such as "TextSuffix": {}, is set
                    // to "" before Gson maps the template into ObjectList.
                    for (pk in listOf(
                        "TextSuffix",//空对象替换为空字符串
                        "TextPrefix",
                        "zOrder"
                    )) {
                        if (obj.has(pk)) {
                            val fieldValue = obj.opt(pk)
                            if (fieldValue is JSONObject && fieldValue.length() == 0) {
                                obj.put(pk, "")
                            }
                        }
                    }

                    // The values from the copy with "@" removed from its keys are written back
                    // into obj, so the Gson parse below sees them.
                    val stripped = UniAppManager.removeAtSignFromKeys(obj) as JSONObject
                    stripped.keys().forEach {
                        obj.put(it, stripped[it])
                    }
                }
                val objectList = GsonUtils.fromJson(
                    templateObj.toString(), ObjectList::class.java
                )
                imageSet?.objectList = objectList
            }
        }
        imageSet?.let { onCreateImage(it) }
        editorPanel.setRefresh(false)
        if (printArr != null) {
            // Values are collected per key across all entries, excluding "num". For example,
            // [{"name":"A","num":2},{"name":"B"}] gives {"name": ["A","B"]}.
            val map = mutableMapOf<String?, MutableList<String>>()
            for (i in 0 until printArr.length()) {
                val jo = printArr.getJSONObject(i)
                for (key in jo.keys()) {
                    val value = jo.optString(key)
                    if (key != "num") {
                        val oldList = map[key]
                        val list = oldList ?: mutableListOf()
                        list.add(value)
                        map[key] = list
                    }
                }
            }
            // A cell or graphic whose name is a key in the map shows the first value and keeps the
            // whole list as its data source. Names with no match are left unchanged.
            for (g in editorPanel.graphics) {
                if (g is GraphicalTable) {
                    for (cell in g.cells!!) {
                        val list = map[cell.name]
                        if (list != null) {
                            cell.content = list[0]
                            cell.dataSource = list
                            cell.dataType = 3
                        }
                        // drug_number shows print copies whether or not it received data.
                        if (cell.name == "drug_number") {
                            cell.isShowPrintCopies = true
                        }
                    }
                } else if (g is BaseIncrementalGraphical) {
                    val list = map[g.name]
                    if (list != null) {
                        g.content = list[0]
                        g.dataSource = list
                        g.dataType = 3
                    }
                    if (g.name == "drug_number") {
                        g.isShowPrintCopies = true
                    }
                }
            }
        }
        editorPanel.setRefresh(true)
        editorPanel.observeForever()
        // Clearing the flag stops the catch block from re-attaching an observer that is already
        // attached again.
        observerRemoved = false
        editorPanel.refresh()
        editorPanel.changePage(0)
        if (printArr != null) {
            for (i in 0 until printArr.length()) {
                val jo = printArr.getJSONObject(i)
                // A missing or zero "num" prints one copy.
                var printNum = jo.optInt("num")
                val printSetting =
                    PrintSettingUtils.getPrintSettingData().first()
                if (printNum == 0) {
                    printNum = 1
                }
                for (j in 1..printNum) {
                    // Each call passes the entry index and the 1-based copy number.
                    val bitmap = editorPanel.getBitmap(i, j)
                    if (App.haveConnectCloudPrinter()) {
                        // The direction setting is turned into degrees, so printDirection 2
                        // becomes 90.
                        deviceBinder?.toPrintCloudBitmap(
                            mutableListOf(bitmap),
                            1,
                            (printSetting.printDirection - 1) * 90,
                            editorPanel.attribute.width,
                            true
                        )
                    } else {
                        // printPaperPosition is shifted to zero-based, so 1 becomes 0.
                        deviceBinder?.toPrintBitmap(
                            mutableListOf(bitmap),
                            1,
                            printSetting.printPaperPosition - 1,
                            (printSetting.printDirection - 1) * 90,
                            printSetting.paperType == 3,
                            editorPanel.attribute.width,
                            editorPanel.attribute.height,
                            true
                        )
                    }
                }
                isUniAppPrint = true
            }
        }
    } catch (e: Exception) {
        if (observerRemoved) {
            cloudModel.editorPanel.value?.let {
                it.setRefresh(true)
                it.observeForever()
            }
        }
        // Cancellation is re-thrown only after the observer has been restored.
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
}
