/*
 * Loads the Excel data that template graphics point to and fills each graphic's table name and
 * column name from it. Each key of excelUrlMap is an index into graphicalList, and each value maps
 * a sub-index to a source. A source starting with "http" is first sent to the business import
 * endpoint; when the response code is not 200, the file is downloaded and parsed locally instead.
 * Any other source is read as a local path by ExcelHelper. Table graphics take one source per
 * cell, keyed by cell index, while other graphics use only the "0" entry. Parsed data is stored as
 * excelFileData before names are chosen, and every request uses OkGo's blocking execute() on the
 * calling thread.
 */
package com.allavio.base.utils

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.evbelor.lib.mvvm.data.network.Url
import com.evbelor.lib.mvvm.ktx.changeToA2Z
import com.evbelor.lib.mvvm.ktx.a2zToInt
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalTable
import com.lzy.okgo.OkGo
import com.allavio.base.utils.language.LanguageHelper
import com.allavio.edit.data.bean.ExcelResponse
import com.allavio.provider.common.App
import com.allavio.provider.model.remote.BusinessRequestMap
import hprt.com.evteren.R
import java.io.File

/**
 * 解析各图形引用的Excel数据 并回填表名与列名
 */
fun TemplateConvert.requestExcelData(
    excelUrlMap: Map<String, Map<String, String>>,
    graphicalList: List<BaseGraphical>
) {
    // Each key must parse as an index into graphicalList. The parse and the lookup sit outside the
    // try blocks, so a bad key throws out of this function instead of being skipped.
    excelUrlMap.forEach { map ->
        when (val graphical = graphicalList[map.key.toInt()]) {
            is GraphicalTable -> {
                val cells = graphical.cells
                // Each entry maps a cell index string to a URL or a local path, and each entry has
                // its own try, so one failing cell does not stop the rest.
                map.value.forEach { cellsMap ->
                    try {
                        // The placeholder holds one table keyed "" with a single empty cell. If no
                        // source replaces it, the name pass below finds no non-empty key or header
                        // text, so only excelFileData changes.
                        var excelData =
                            mutableMapOf<String, Array<Array<String>>>("" to arrayOf(arrayOf("")))
                        if (cellsMap.value.startsWith("http")) {
                            // The endpoint gets the file URL with RowIndex 0 and TableIndex -1.
                            // execute() blocks until the response arrives, and a null body leaves
                            // the placeholder in place.
                            val r = OkGo.post<String>(Url.businessUrl.value!! + "/api/tem.new_class/import")
                                .tag(Url.businessUrl.value!! + "/api/tem.new_class/import")
                                .params(
                                    BusinessRequestMap.create(
                                        "language" to LanguageHelper.getLanguageHeaderNew(),
                                        "FileUrl" to cellsMap.value,
                                        "RowIndex" to "0",
                                        "TableIndex" to "-1"
                                    )
                                )
                                .execute().body
                            r?.let {
                                val str = it.string()
                                // Only a code of 200 with non-null data is converted by
                                // changeExcelDataToArray; a 200 with null data keeps the
                                // placeholder.
                                val res = GsonUtils.fromJson(str, ExcelResponse::class.java)
                                if (res.code == 200) {
                                    res.data?.let {
                                        excelData = changeExcelDataToArray(it)
                                    }
                                } else {
                                    // 接口解析失败时 下载文件到本地解析
                                    val filePath =
                                        StringUtils.builder(
                                            AppUtils.getRootFilesDir("template/net/file").absoluteFile,
                                            cellsMap.value.substringAfterLast("/")
                                        )
                                    // The download target is the URL's last path segment under the
                                    // template/net/file root, and an existing file is deleted and
                                    // recreated, so each download starts from an empty file.
                                    var saveFile =
                                        File(filePath)
                                    if (!saveFile.exists()) {
                                        saveFile.createNewFile()
                                    } else {
                                        saveFile.delete()
                                        saveFile.createNewFile()
                                    }
                                    val b =
                                        OkGo.get<String>(cellsMap.value).tag(cellsMap.value)
                                            .execute().body
                                    // Only a non-empty download is written and parsed. An empty or
                                    // null body keeps the placeholder, while the empty file stays
                                    // on disk.
                                    b?.let { byte ->
                                        val bytes = byte.bytes()
                                        if (bytes.isNotEmpty()) {
                                            saveFile.writeBytes(bytes)
                                            excelData = ExcelHelper.getExcelMap(saveFile)
                                        }
                                    }
                                }
                                // The raw import response is logged on both the success path and
                                // the fallback path.
                                Log.e("ExcelData", str)
                            }
                        } else {
                            // Non-URL sources are parsed straight from the path with no existence
                            // check, and any exception lands in the catch below.
                            excelData = ExcelHelper.getExcelMap(File(cellsMap.value))
                        }
                        // The cell is looked up only after loading, so an out-of-range cell key is
                        // also caught by this entry's try.
                        val cell = cells[cellsMap.key.toInt()]
                        val notPrintFirstLine = cell.isNotPrintFirstLine
                        val columnIndex = cell.columnIndex
                        if (excelData.isNotEmpty()) {
                            cell.excelFileData = excelData
                            // Names are found again when the cell has no table name or its table
                            // is missing from the new data. The loop, in the map's iteration
                            // order, keeps the last non-empty table key, and while columnName is
                            // empty it takes the first non-empty header text it meets. Example:
                            // table A with header ["", "Id"], then table B with header ["Name"],
                            // and an empty columnName give tableName B and columnName Id.
                            if (cell.tableName.isNullOrEmpty() || excelData[cell.tableName] == null) {
                                excelData.forEach { data ->
                                    if (data.key.isNotEmpty()) {
                                        cell.tableName = data.key
                                    }
                                    if (data.value.isNotEmpty())
                                        data.value[0].forEach {
                                            if (cell.columnName.isNullOrEmpty() && it.isNotEmpty()) {
                                                cell.columnName = it
                                            }
                                        }
                                }
                            } else {
                                // With a known table, the first row serves as the header, and a
                                // columnName already found in it is kept.
                                excelData[cell.tableName]?.let {
                                    if (notPrintFirstLine) {
                                        if(it.isNotEmpty()) {
                                            if (columnIndex != -1) {
                                                // An index past the header falls back to the first
                                                // header text: for example, header ["Name", "Age"]
                                                // with columnIndex 5 gives Name.
                                                if (columnIndex >= it[0].size) {
                                                    cell.columnName = it[0][0]
                                                } else
                                                    // 表头中不包含当前列名
                                                    if (!it[0].toList()
                                                            .contains(cell.columnName)
                                                    ) {
                                                        // 且该列表头为空时 使用默认列名
                                                        if (TextUtils.isEmpty(it[0][columnIndex])) {
                                                            // Example: header ["Name", ""] with columnIndex 1
                                                            // and columnName Qty gives the base_column text
                                                            // formatted with 1.changeToA2Z(). With header
                                                            // ["Name", "Qty2"], Qty is kept, because that header
                                                            // slot is not empty.
                                                            cell.columnName =
                                                                App.CONTEXT.getString(
                                                                    R.string.base_column,
                                                                    columnIndex.changeToA2Z()
                                                                )
                                                        }
                                                    }
                                            } else {
                                                // With no column index, a columnName missing from
                                                // the header is replaced by the first header text.
                                                if (!it[0].toList().contains(cell.columnName)) {
                                                    cell.columnName = it[0][0]
                                                }
                                            }
                                        }
                                    } else {
                                        // The header is ignored here: the name is rebuilt from
                                        // columnIndex alone, with no check for -1.
                                        cell.columnName = App.CONTEXT.getString(
                                            R.string.base_column,
                                            columnIndex.changeToA2Z()
                                        )
                                    }
                                }
                            }
                        }
                    }catch (e:Exception){
                        // The error is printed and swallowed, so the cell keeps whatever fields
                        // were set before the failure.
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // Non-table graphics share one try, so a failure skips only this graphic.
                try {
                    var excelData =
                        mutableMapOf<String, Array<Array<String>>>("" to arrayOf(arrayOf("")))
                    // Only the "0" entry is read; without it, nothing is loaded and the graphic is
                    // left as it is.
                    map.value["0"]?.let {
                        if (it.startsWith("http")) {
                            // This is the same import request and download fallback as the table
                            // branch, using the "0" source.
                            val r = OkGo.post<String>(Url.businessUrl.value!! + "/api/tem.new_class/import")
                                .tag(Url.businessUrl.value!! + "/api/tem.new_class/import")
                                .params(
                                    BusinessRequestMap.create(
                                        "language" to LanguageHelper.getLanguageHeaderNew(),
                                        "FileUrl" to map.value["0"],
                                        "RowIndex" to "0",
                                        "TableIndex" to "-1"
                                    )
                                )
                                .execute().body
                            r?.let {
                                val str = it.string()
                                val res = GsonUtils.fromJson(str, ExcelResponse::class.java)
                                if (res.code == 200) {
                                    res.data?.let {
                                        excelData = changeExcelDataToArray(it)
                                    }
                                } else {
                                    // 接口解析失败时 下载文件到本地解析
                                    val filePath =
                                        StringUtils.builder(
                                            AppUtils.getRootFilesDir("template/net/file").absoluteFile,
                                            map.value["0"]!!.substringAfterLast("/")
                                        )
                                    var saveFile =
                                        File(filePath)
                                    if (!saveFile.exists()) {
                                        saveFile.createNewFile()
                                    } else {
                                        saveFile.delete()
                                        saveFile.createNewFile()
                                    }
                                    val b =
                                        OkGo.get<String>(map.value["0"]!!).tag(map.value["0"]!!)
                                            .execute().body
                                    b?.let { byte ->
                                        val bytes = byte.bytes()
                                        if (bytes.isNotEmpty()) {
                                            saveFile.writeBytes(bytes)
                                            excelData = ExcelHelper.getExcelMap(saveFile)
                                        }
                                    }
                                }
                                Log.e("ExcelData", str)
                            }
                        } else {
                            // Unlike the table branch, a missing local file gives an empty map,
                            // which skips the whole name pass below.
                            val saveFile = File(it)
                            excelData = if (saveFile.exists()) {
                                ExcelHelper.getExcelMap(saveFile)
                            } else {
                                mutableMapOf()
                            }
                        }
                        // Data is loaded for any graphic, but only BaseIncrementalGraphical stores
                        // it; other types discard it.
                        when (val gra = graphicalList[map.key.toInt()]) {
                            is BaseIncrementalGraphical -> {
                                val columnIndex = gra.columnIndex
                                val notPrintFirstLine = gra.isNotPrintFirstLine
                                if (excelData.isNotEmpty()) {
                                    gra.excelFileData = excelData
                                    // This applies the same name discovery and header rules as for
                                    // table cells.
                                    if (gra.tableName.isNullOrEmpty() || excelData[gra.tableName] == null) {
                                        excelData.forEach { data ->
                                            if (data.key.isNotEmpty()) {
                                                gra.tableName = data.key
                                            }
                                            if (data.value.isNotEmpty())
                                                data.value[0].forEach {
                                                    if (gra.columnName.isNullOrEmpty() && it.isNotEmpty()) {
                                                        gra.columnName = it
                                                    }
                                                }
                                        }
                                    } else {
                                        excelData[gra.tableName]?.let {
                                            if (notPrintFirstLine) {
                                                if (it.isNotEmpty()) {
                                                    if (columnIndex != -1) {
                                                        if (columnIndex >= it[0].size) {
                                                            gra.columnName = it[0][0]
                                                        } else
                                                        // 表头中不包含当前列名
                                                            if (!it[0].toList()
                                                                    .contains(gra.columnName)
                                                            ) {
                                                                // 且该列表头为空时 使用默认列名
                                                                if (TextUtils.isEmpty(it[0][columnIndex])) {
                                                                    gra.columnName =
                                                                        App.CONTEXT.getString(
                                                                            R.string.base_column,
                                                                            columnIndex.changeToA2Z()
                                                                        )
                                                                }
                                                            }
                                                    } else {
                                                        if (!it[0].toList().contains(gra.columnName)) {
                                                            gra.columnName = it[0][0]
                                                        }
                                                    }
                                                }
                                            } else {
                                                // The prefix is the base_column text before its
                                                // first '%' placeholder. The text after that prefix
                                                // is passed to a2zToInt.
                                                if (columnIndex == -1) { // 列号未知时 从列名中按默认列名前缀解析列号
                                                    val prefix =
                                                        App.CONTEXT.getString(R.string.base_column)
                                                            .split("%")[0]
                                                    // Example: if columnName is the prefix followed by
                                                    // text t, columnIndex becomes t.a2zToInt(). A name
                                                    // without the prefix leaves columnIndex at -1.
                                                    if (gra.columnName.contains(prefix)) {
                                                        gra.columnIndex =
                                                            gra.columnName.substring(gra.columnName.indexOf(prefix) + prefix.length)
                                                                .a2zToInt()
                                                    }
                                                    // 解析失败时 默认使用A列
                                                    if (gra.columnIndex == -1) {
                                                        gra.columnName =
                                                            App.CONTEXT.getString(
                                                                R.string.base_column,
                                                                0.changeToA2Z()
                                                            )
                                                        // Setting the index to 0 keeps columnName and
                                                        // columnIndex in step, and later calls then take the
                                                        // formatting branch, since the index is no longer
                                                        // -1.
                                                        gra.columnIndex = 0
                                                    }
                                                } else
                                                    gra.columnName = App.CONTEXT.getString(
                                                        R.string.base_column,
                                                        columnIndex.changeToA2Z()
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }
                } catch (e: Exception) {
                    // The error is printed and ignored, and the loop goes on to the next graphic.
                    e.printStackTrace()
                }
            }
        }
    }
}
