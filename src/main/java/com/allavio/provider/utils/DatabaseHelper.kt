/*
 * Stores label templates and their graphic elements in a LitePal SQLite database and rebuilds
 * editor graphics from those rows. When saving, saveLabel writes the label header row first so
 * that it has an id. It then sends each graphic, by its graphicalType code, to a save* writer that
 * copies the editor properties into a per-type Element row tagged with that labelId; getFromDB
 * reverses the process with the get* readers and sorts the result by positionInList. Table
 * graphics also own ElementCell rows that are linked through a tableId string, and image pixels
 * live as files in the app files directory whose names are kept in the rows. Deleting, copying,
 * searching and recently-used lists all follow the same labelId links, and convertLabel turns a
 * stored label into a template file, run on background coroutines for bulk conversion and copies.
 */
package com.allavio.provider.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.RectF
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drake.net.utils.scope
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.Cell
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.utils.ImageUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UnitHelper
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.allavio.provider.data.database.BaseElement
import com.allavio.provider.data.database.ElementBarcode
import com.allavio.provider.data.database.ElementCell
import com.allavio.provider.data.database.ElementDate
import com.allavio.provider.data.database.ElementImage
import com.allavio.provider.data.database.ElementLine
import com.allavio.provider.data.database.ElementQRCode
import com.allavio.provider.data.database.ElementShape
import com.allavio.provider.data.database.ElementTable
import com.allavio.provider.data.database.ElementText
import com.allavio.provider.data.database.LabelAttribute
import com.allavio.provider.data.database.PDFHistory
import com.allavio.provider.data.database.RecentlyUseInfo
import com.allavio.provider.data.database.RecentlyUseOpenIconInfo
import com.allavio.provider.data.template.FileCreator
import com.allavio.provider.data.template.FileInfo
import hprt.com.evteren.R
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject
import org.litepal.LitePal

/**
 * Holds no fields of its own. Every method works on LitePal tables, on files under the app files
 * directory or on the KEY_EDIT_SAVE_HISTORY preference, so each result depends only on that stored
 * state and on the arguments.
 */
object DatabaseHelper {

    /**
     * saveOrUpdate with the path condition updates the row whose path equals this history's path,
     * or inserts a new row when none matches. One PDF path therefore keeps a single history row,
     * and reopening it refreshes that row instead of adding a duplicate.
     */
    fun savePDFHistory(history: PDFHistory) {
        history.saveOrUpdate("path=?", history.path)
    }

    /**
     * Returns every PDF history row with the most recently opened first, by sorting on openTime
     * descending; an empty table gives an empty list.
     */
    fun getPDFHistories(): List<PDFHistory> {
        return LitePal.order("openTime desc").find<PDFHistory>(PDFHistory::class.java)
    }

    /**
     * Only the 30 newest rows by addLocalTime are returned; older rows stay in the table and are
     * simply not loaded.
     */
    fun getRecentlyUseOpenIcons(): List<RecentlyUseOpenIconInfo> {
        return LitePal.order("addLocalTime desc").limit(30).find<RecentlyUseOpenIconInfo>(RecentlyUseOpenIconInfo::class.java)
    }

    /**
     * 获取所有的模板
     */
    fun getAllLabelFromDB(): List<LabelAttribute> {
        // The start time is used only to log how many milliseconds the query took. The result is
        // the whole label table with the most recently updated label first.
        val time = System.currentTimeMillis()
        val labelAttributes = LitePal.order("updateTime desc").find<LabelAttribute>(LabelAttribute::class.java)
        LogUtils.d("allLabelFromDB time = ${System.currentTimeMillis() - time}")
        return labelAttributes
    }

    /**
     * 标签列表是否有数据
     */
    fun isExistLabel(): Boolean {
        val time = System.currentTimeMillis()
        // findFirst loads at most one row and returns null on an empty table, which makes this a
        // cheaper existence check than loading the whole list.
        val labelAttribute = LitePal.findFirst<LabelAttribute>(LabelAttribute::class.java)
        LogUtils.d("isExistLabel time = ${System.currentTimeMillis() - time}")
        return labelAttribute != null
    }

    /**
     * 获取需要转换为文件模板的数据
     */
    private fun getAllLabelNeedConvert(): List<LabelAttribute> {
        // Labels not yet written out as template files have isConvertToLocal stored as 0.
        // convertLabel sets the flag to true after the file is created, so each label is picked up
        // by convertHistoryToLocalTask until one conversion succeeds.
        return LitePal.where("isConvertToLocal = ?", "0").find<LabelAttribute>(LabelAttribute::class.java)
    }

    /**
     * Writes the label header and all given graphics, and returns the header's row id, which is
     * also stored back into tagAttribute.id. With addNew, or with an id of -1, a new header row is
     * inserted; otherwise the row with tagAttribute.id is updated. Each saved graphic gets its
     * element row id in graphical.id, so a later save with addNew false updates those rows instead
     * of inserting copies.
     */
    fun saveLabel(tagAttribute: TagAttribute, graphics: List<BaseGraphical>, deleteGraphics: List<BaseGraphical>, addNew: Boolean): Long {
        // History mode comes from the shared preferences and defaults to false. When it is on and
        // the label already has an id, the stored row is loaded and edited in place instead of
        // starting from an empty LabelAttribute.
        val historyMode = SPUtils.getInstance().getBoolean("KEY_EDIT_SAVE_HISTORY", false)

        var labelAttribute = LabelAttribute()

        //历史记录存存更新模板
        if (historyMode && tagAttribute.id != -1L) {
            // The non-null assertion throws a NullPointerException when no label row has
            // tagAttribute.id.
            labelAttribute = LitePal.find<LabelAttribute>(LabelAttribute::class.java, tagAttribute.id)!!
        }

        labelAttribute.width = tagAttribute.width
        labelAttribute.height = tagAttribute.height
        labelAttribute.name = tagAttribute.name
        labelAttribute.previewPath = tagAttribute.previewImagePath
        labelAttribute.paperType = tagAttribute.paperType
        labelAttribute.printDirection = tagAttribute.printDirection
        labelAttribute.dataSource = tagAttribute.dataSource
        val canvasUrlList = tagAttribute.canvasList
        // A null or empty canvas list leaves canvasUrl untouched. For a new LabelAttribute that is
        // its default value, and for a row loaded in history mode it keeps the stored string. A
        // list such as [a, b] is stored as one comma-joined string, which getFromDB splits back.
        if (canvasUrlList != null && canvasUrlList.size > 0) {
            labelAttribute.canvasUrl = StringUtils.getStringWithCommaByList(canvasUrlList)
        }
        val backgroundPath = tagAttribute.backgroundImagePath
        // Null and empty background paths are both stored as an empty string, so the column gets a
        // string value either way.
        if (TextUtils.isEmpty(backgroundPath)) {
            labelAttribute.backgroundPath = ""
        } else {
            labelAttribute.backgroundPath = backgroundPath
        }
        labelAttribute.isShowBackground = tagAttribute.isShowBackground
        labelAttribute.imageType = tagAttribute.imageType
        // Only outside history mode are updateTime and versionCode stamped. A history-mode save
        // keeps the stored values, so the label does not move in the updateTime-ordered lists and
        // keeps the version code that getAllLabelFromDBNotVersionCode compares against 200901312.
        if (!historyMode) {
            labelAttribute.updateTime = System.currentTimeMillis()
            //保存当前的标签软件版本号
            labelAttribute.versionCode = AppUtils.getAppVersionCode().toString().toLong()
        }

        //历史记录删除已保存的文本元素，并重新编号图形
        if (historyMode) {
            // In history mode every text row of this label is removed by labelid before the
            // graphics are written. saveText then calls saveOrUpdate with the old ids, matches
            // nothing and inserts fresh rows, so text elements get new ids while the other element
            // types are updated in place.
            LitePal.deleteAll("ElementText", "labelid = ?", tagAttribute.id.toString())
            val graphicalList = graphics
            // Positions are renumbered to the current list order. For example, graphics stored at
            // positions 2, 5 and 9 become 0, 1 and 2, so the sort in getFromDB restores exactly
            // this order.
            for (i in graphicalList.indices) {
                graphicalList[i].positionInList = i
            }
        }

        // The header must be written before the element loop, because every save* method copies
        // labelAttribute.id into the element's labelId, and a new LabelAttribute gets its id only
        // from save().
        if (addNew || tagAttribute.id == -1L) {
            labelAttribute.save()
        } else {
            labelAttribute.saveOrUpdate("id = ?", tagAttribute.id.toString())
        }
        // Removed graphics are deleted by their own element row ids before the remaining graphics
        // are written; the label id plays no part in this.
        deleteLabelGraphical(deleteGraphics)
        for (graphical in graphics) {
            var baseElement: BaseElement? = null
            // Type codes map as 1 text, 2 shape, 3 image, 4 barcode, 5 QR code, 6 line, 7 date and
            // 8 table. Any other code saves nothing and leaves baseElement null. A graphic whose
            // class does not match its code throws ClassCastException at the cast.
            when (graphical.graphicalType) {
                1 -> {
                    baseElement = saveText(graphical as GraphicalText, labelAttribute, addNew)
                }
                2 -> {
                    baseElement = saveShape(graphical as GraphicalShape, labelAttribute, addNew)
                }
                3 -> {
                    baseElement = saveImage(graphical as GraphicalImage, labelAttribute, addNew)
                }
                4 -> {
                    baseElement = saveBarcode(graphical as GraphicalBarcode, labelAttribute, addNew)
                }
                5 -> {
                    baseElement = saveQRCode(graphical as GraphicalQRCode, labelAttribute, addNew)
                }
                6 -> {
                    baseElement = saveLine(graphical as GraphicalLine, labelAttribute, addNew)
                }
                7 -> {
                    baseElement = saveDate(graphical as GraphicalDate, labelAttribute, addNew)
                }
                8 -> {
                    baseElement = saveTable(graphical as GraphicalTable, labelAttribute, addNew)
                }
            }
            // Copying the row id back to the graphic is what lets the next save with addNew false
            // find and update the same row.
            baseElement?.let {
                graphical.id = baseElement.id
            }
        }
        tagAttribute.id = labelAttribute.id
        return tagAttribute.id
    }

    /**
     * Starts saveHistoryToCloudTask in a coroutine on Dispatchers.IO and returns at once; the
     * caller gets no signal when the conversion and upload finish.
     */
    private fun saveHistoryToCloud(labelAttribute: LabelAttribute) {
        scope(Dispatchers.IO, saveHistoryToCloudTask(labelAttribute))
    }

    /**
     * Deletes one row per graphic from the table that matches its graphicalType, using
     * graphical.id as the row id. Codes outside 1 to 8 are ignored, the same mapping that
     * saveLabel uses.
     */
    fun deleteLabelGraphical(deleteGraphical: List<BaseGraphical>) {
        for (graphical in deleteGraphical) {
            when (graphical.graphicalType) {
                1 -> {
                    LitePal.delete<ElementText>(ElementText::class.java, graphical.id)
                }
                2 -> {
                    LitePal.delete<ElementShape>(ElementShape::class.java, graphical.id)
                }
                3 -> {
                    LitePal.delete<ElementImage>(ElementImage::class.java, graphical.id)
                }
                4 -> {
                    LitePal.delete<ElementBarcode>(ElementBarcode::class.java, graphical.id)
                }
                5 -> {
                    LitePal.delete<ElementQRCode>(ElementQRCode::class.java, graphical.id)
                }
                6 -> {
                    LitePal.delete<ElementLine>(ElementLine::class.java, graphical.id)
                }
                7 -> {
                    LitePal.delete<ElementDate>(ElementDate::class.java, graphical.id)
                }
                8 -> {
                    // The table row is read before it is deleted, because its tableId is the only
                    // link to its cells. When no row has that id, tableId is null and no cell
                    // query runs.
                    val tableId = LitePal.find<ElementTable>(ElementTable::class.java, graphical.id)?.tableId
                    LitePal.delete<ElementTable>(ElementTable::class.java, graphical.id)
                    // Table cells are keyed by a tableId string, not by the table row, so they are
                    // removed with a separate query on the tableId stored in the table row.
                    tableId?.let { LitePal.deleteAll<ElementCell>(ElementCell::class.java, "tableId=?", it) }
                }
            }
        }

    }

    /**
     * 清除数据库
     */
    fun clearAllLabelFromDB(): Boolean {
        // Deletes label rows one at a time, newest first, and returns false at the first delete
        // that reports no affected rows, which leaves the remaining labels in place. An empty
        // table returns true.
        val labelAttributes = LitePal.order("updateTime desc").find<LabelAttribute>(LabelAttribute::class.java)
        for (labelAttribute in labelAttributes) {
            if (labelAttribute.delete() <= 0) {
                return false
            }
        }
        return true
    }

    /**
     * 获取非当前版本的标签
     */
    private fun getAllLabelFromDBNotVersionCode(limit: Int): List<LabelAttribute> {
        // Scans all labels newest first and keeps those whose versionCode is below 200901312. The
        // loop stops once the list holds limit entries: with limit 3 the break happens right after
        // the third match. A limit of 0 or less never falls in 1..size, so every matching label is
        // returned.
        val labelAttributes = LitePal.order("updateTime desc").find<LabelAttribute>(LabelAttribute::class.java)
        val list = ArrayList<LabelAttribute>()
        for (labelAttribute in labelAttributes) {
            if (labelAttribute.versionCode < 200901312) {
                list.add(labelAttribute)
            }
            if (limit in 1..list.size) {
                break
            }
        }
        return list
    }


    /**
     * 获取最近使用过的标签
     */
    fun getRecentlyUseInfo(limit: Int): List<RecentlyUseInfo> {
        // Loads up to limit recently used entries, newest first. When fewer than 20 come back, the
        // list is padded with older-version labels up to 20 in total. For example, 12 entries
        // request 8 labels, while 20 or more entries skip the padding. Padded entries always
        // follow the recent ones, whatever their updateTime.
        val limitRecentlyUseInfos = LitePal.order("updateTime desc").limit(limit).find<RecentlyUseInfo>(RecentlyUseInfo::class.java)

        // The query result is copied into an ArrayList so that padded entries can be appended to
        // it.
        val allInfoNotVersionCode = ArrayList(limitRecentlyUseInfos)
        if (limitRecentlyUseInfos.size < 20) {
            val notVersionCodes = getAllLabelFromDBNotVersionCode(20 - limitRecentlyUseInfos.size)
            for (i in notVersionCodes.indices) {
                val labelAttribute = notVersionCodes[i]

                val recentlyUseInfo = RecentlyUseInfo()
                // A label is turned into a RecentlyUseInfo by copying the fields the list shows:
                // time, name, size and preview path as imageUrl.
                recentlyUseInfo.updateTime = notVersionCodes[i].updateTime
                recentlyUseInfo.name = labelAttribute.name
                recentlyUseInfo.width = labelAttribute.width
                recentlyUseInfo.height = labelAttribute.height
                recentlyUseInfo.imageUrl = labelAttribute.previewPath
                // The whole LabelAttribute is serialized to JSON with Gson and placed in data, so
                // the entry carries the header alongside the display fields.
                recentlyUseInfo.data = GsonUtils.toJson(labelAttribute)

                allInfoNotVersionCode.add(recentlyUseInfo)
            }
        }
        return allInfoNotVersionCode
    }

    /**
     * 搜索标签
     */
    fun getAllLabelFromDBBySearch(search: String): List<LabelAttribute> {
        // The same term, wrapped in % for a substring LIKE match, is tested against name, width
        // and height. Searching "40" finds a label named "Box40" as well as one 40 wide. The term
        // is bound as an argument, so any % or _ in it still acts as a LIKE wildcard.
        return LitePal.where("name like ? or width like ? or height like ?", "%$search%", "%$search%", "%$search%").find<LabelAttribute>(LabelAttribute::class.java)
    }

    /**
     * 通过名字查询标签
     */
    fun getAllLabelFromDBByName(name: String): List<LabelAttribute> {
        // Exact name match; several labels can share a name, so the list may hold more than one
        // row.
        return LitePal.where("name = ?", name).find<LabelAttribute>(LabelAttribute::class.java)
    }

    /**
     * 通过id查询标签
     */
    fun getLabelFromDB(id: Int): LabelAttribute {
        // The Int id is widened to Long for LitePal's find by primary key.
        return LitePal.find(LabelAttribute::class.java, id.toLong())
    }


    /**
     * 获取图形
     */
    fun getFromDB(id: Long): List<BaseGraphical> {
        // Rebuilds the editor graphics of one label. The header is loaded, each element table is
        // queried by labelId, every row is turned into its editor class by a get* reader, and the
        // result is sorted by positionInList.
        val graphicals = ArrayList<BaseGraphical>()
        val tagAttribute = TagAttribute()
        // When no header has this primary key, the lookup falls back to the first label whose
        // labelid column equals the id. If that also finds nothing, reading labelAttribute.name
        // below throws a NullPointerException.
        var labelAttribute = LitePal.find<LabelAttribute>(LabelAttribute::class.java, id)
        if (labelAttribute == null) {
            labelAttribute = LitePal.where("labelid = ?", id.toString() + "").findFirst(LabelAttribute::class.java)
        }
        tagAttribute.id = id
        tagAttribute.name = labelAttribute.name
        tagAttribute.width = labelAttribute.width
        tagAttribute.height = labelAttribute.height
        tagAttribute.paperType = labelAttribute.paperType
        tagAttribute.printDirection = labelAttribute.printDirection
        tagAttribute.dataSource = labelAttribute.dataSource
        tagAttribute.previewImagePath = labelAttribute.previewPath
        tagAttribute.isShowBackground = labelAttribute.isShowBackground
        tagAttribute.imageType = labelAttribute.imageType

        // Splits the comma-joined canvasUrl written by saveLabel back into a list.
        val list = StringUtils.getListByStringWithComma(labelAttribute.canvasUrl)
        tagAttribute.canvasList = list

        // Each element type has its own table keyed by labelId, so eight separate queries are made
        // for one label.
        val texts = LitePal.where("labelId = ?", id.toString()).find<ElementText>(ElementText::class.java)
        val barcodes = LitePal.where("labelId = ?", id.toString()).find<ElementBarcode>(ElementBarcode::class.java)
        val qrCodes = LitePal.where("labelId = ?", id.toString()).find<ElementQRCode>(ElementQRCode::class.java)
        val images = LitePal.where("labelId = ?", id.toString()).find<ElementImage>(ElementImage::class.java)
        val lines = LitePal.where("labelId = ?", id.toString()).find<ElementLine>(ElementLine::class.java)
        val shapes = LitePal.where("labelId = ?", id.toString()).find<ElementShape>(ElementShape::class.java)
        val dates = LitePal.where("labelId = ?", id.toString()).find<ElementDate>(ElementDate::class.java)
        val tables = LitePal.where("labelId = ?", id.toString()).find<ElementTable>(ElementTable::class.java)

        // positionInList keeps the value getText and the other readers restored, so the sort
        // below returns the graphics in their stored layer order.
        for (text in texts) {
            val graphical = getText(text)
            graphicals.add(graphical)
        }

        for (barcode in barcodes) {
            val graphical = getBarcode(barcode)
            graphicals.add(graphical)
        }

        for (qrcode in qrCodes) {
            val graphical = getQRCode(qrcode)
            graphicals.add(graphical)
        }

        for (image in images) {
            val graphical = getImage(image)
            graphicals.add(graphical)
        }

        for (line in lines) {
            val graphical = getLine(line)
            graphicals.add(graphical)
        }

        for (shape in shapes) {
            val graphical = getShape(shape)
            graphicals.add(graphical)
        }

        for (date in dates) {
            val graphical = getDate(date)
            graphicals.add(graphical)
        }

        // A table needs its cells loaded through its tableId, and the cells are attached before
        // initColAndRow is called on the graphic.
        for (table in tables) {
            val graphical = getTable(table)
            graphical.cells = getCells(table)
            graphical.initColAndRow()
            graphicals.add(graphical)
        }

        // Kotlin's sortBy works on every API level, but this check skips the sort below Android N.
        // There the list stays grouped by type in the order the loops above add them: texts,
        // barcodes, QR codes, images, lines, shapes, dates, tables.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            graphicals.sortBy { it.positionInList }
        }
        return graphicals
    }

    /**
     * 删除模板
     */
    fun deleteLabel(id: Long) {
        // Removes a label's files and then its rows. Any exception inside the try stops the
        // remaining steps and is only logged, so a failure while deleting files leaves every
        // database row in place.
        val labelAttribute = LitePal.find<LabelAttribute>(LabelAttribute::class.java, id)


        val images = LitePal.where("labelId = ?", id.toString()).find<ElementImage>(ElementImage::class.java)
        try {
            // Stored preview, background and image paths are names relative to the app files
            // directory and are joined to filesDir here.
            val previewFile = File(App.CONTEXT.filesDir.path + File.separator + labelAttribute.previewPath)
            val backgroundFile = File(App.CONTEXT.filesDir.path + File.separator + labelAttribute.backgroundPath)
            if (previewFile.exists()) {
                val delete = previewFile.delete()
                Log.e("DatabaseHelper", "previewFile delete " + delete)
            }
            if (backgroundFile.exists()) {
                val delete = backgroundFile.delete()
                Log.e("DatabaseHelper", "backgroundFile delete " + delete)
            }
            // Image files are found through the label's ElementImage rows, so they must be read
            // before those rows are deleted below.
            for (image in images) {
                val imageFile = File(App.CONTEXT.filesDir.path + File.separator + image.imagePath)
                if (imageFile.exists()) {
                    val delete = imageFile.delete()
                    Log.e("DatabaseHelper", "imageFile delete " + delete)
                }
            }

            // Element rows, cell rows included since saveTable stamps them with labelId, are
            // removed by labelId, and the header row is deleted last.
            LitePal.deleteAll(ElementText::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementBarcode::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementQRCode::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementLine::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementShape::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementDate::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementImage::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementTable::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(ElementCell::class.java, "labelId = ?", id.toString())
            LitePal.deleteAll(LabelAttribute::class.java, "id = ?", id.toString())
        } catch (e: Exception) {
            Log.e("DatabaseHelper", e.message!!)
        }

    }

    /**
     * Duplicates a label under a new name with a fresh updateTime. The preview, background and
     * image files are copied to new names, and every element row is inserted again pointing at the
     * new label id. Returns false when an exception occurs and true otherwise, including the case
     * where the header save fails and no elements are copied.
     */
    fun copyLabel(id: Long, name: String): Boolean {
        val oldLabelAttribute = LitePal.find<LabelAttribute>(LabelAttribute::class.java, id)
        val labelAttribute = oldLabelAttribute.copy()
        labelAttribute.updateTime = System.currentTimeMillis()
        labelAttribute.name = name
        val texts = LitePal.where("labelId = ?", id.toString()).find<ElementText>(ElementText::class.java)
        val barcodes = LitePal.where("labelId = ?", id.toString()).find<ElementBarcode>(ElementBarcode::class.java)
        val qrcodes = LitePal.where("labelId = ?", id.toString()).find<ElementQRCode>(ElementQRCode::class.java)
        val images = LitePal.where("labelId = ?", id.toString()).find<ElementImage>(ElementImage::class.java)
        val lines = LitePal.where("labelId = ?", id.toString()).find<ElementLine>(ElementLine::class.java)
        val shapes = LitePal.where("labelId = ?", id.toString()).find<ElementShape>(ElementShape::class.java)
        val dates = LitePal.where("labelId = ?", id.toString()).find<ElementDate>(ElementDate::class.java)
        val tables = LitePal.where("labelId = ?", id.toString()).find<ElementTable>(ElementTable::class.java)
        try {
            //保存预览
            val previewFile = File(App.CONTEXT.filesDir.path + File.separator + oldLabelAttribute.previewPath)
            val backgroundFile = File(App.CONTEXT.filesDir.path + File.separator + oldLabelAttribute.backgroundPath)
            if (previewFile.exists() && !TextUtils.isEmpty(oldLabelAttribute.previewPath)) {
                // New names add "_copy_" and the current millis. Example: "P1" becomes
                // "P1_copy_<now>", and a name that already has "_copy_" keeps only the part before
                // its first "_copy_", so "P1_copy_111" becomes "P1_copy_<now>" instead of growing
                // a chain of suffixes.
                var name = labelAttribute.previewPath + "_copy_" + System.currentTimeMillis()
                if (labelAttribute.previewPath!!.contains("_copy_")) {
                    val split = labelAttribute.previewPath?.split("_copy_")
                    name = (split?.get(0) ?: "") + "_copy_" + System.currentTimeMillis()
                }
                // Kotlin's copyTo does not overwrite by default and throws when the target exists;
                // that exception is caught below and makes the method return false.
                previewFile.copyTo(File(App.CONTEXT.filesDir.path + File.separator + name))
                labelAttribute.previewPath = name
            }
            if (backgroundFile.exists() && !TextUtils.isEmpty(oldLabelAttribute.backgroundPath)) {
                var name = labelAttribute.backgroundPath + "_copy_" + System.currentTimeMillis()
                if (labelAttribute.backgroundPath!!.contains("_copy_")) {
                    val split = labelAttribute.backgroundPath?.split("_copy_")
                    name = (split?.get(0) ?: "") + "_copy_" + System.currentTimeMillis()
                }
                backgroundFile.copyTo(File(App.CONTEXT.filesDir.path + File.separator + name))
                labelAttribute.backgroundPath = name
            }
            // Element rows are copied only after the new header is inserted, because they need its
            // generated id.
            val isSuccess = labelAttribute.save()
            if (isSuccess) {
                val labelId = labelAttribute.id
                for (text in texts) {
                    // labelId is set on the loaded source object before copy() is called and the
                    // result saved; the source rows in the database are not rewritten.
                    text.labelId = labelId
                    text.copy().save()
                }
                for (barcode in barcodes) {
                    barcode.labelId = labelId
                    barcode.copy().save()
                }
                for (qrcode in qrcodes) {
                    qrcode.labelId = labelId
                    qrcode.copy().save()
                }
                // An image whose file is missing is skipped entirely, so the copy has no row for
                // it. An existing file at the target name is deleted first so that copyTo does not
                // throw.
                for (image in images) {
                    //保存图片
                    val imageFile = File(App.CONTEXT.filesDir.path + File.separator + image.imagePath)
                    if (imageFile.exists()) {
                        var savePath = image.imagePath + "_copy_" + System.currentTimeMillis()
                        val file = File(App.CONTEXT.filesDir.path + File.separator + savePath)
                        if (file.exists()) {
                            file.delete()
                        }
                        imageFile.copyTo(file)

                        image.imagePath = savePath
                        image.labelId = labelId
                        image.copy().save()
                    }
                }
                for (line in lines) {
                    line.labelId = labelId
                    line.copy().save()
                }
                for (shape in shapes) {
                    shape.labelId = labelId
                    shape.copy().save()
                }
                for (dateElement in dates) {
                    dateElement.labelId = labelId
                    dateElement.copy().save()
                }
                // Cells are found by the source table's tableId and then moved to a new tableId
                // built as "table_" + labelId + "_" + positionInList. For label 42 and position 3
                // this gives "table_42_3". Each cell copy gets that tableId and the new labelId.
                for (table in tables) {
                    val cells = LitePal.where("tableId = ?", table.tableId.toString() + "").find<ElementCell>(ElementCell::class.java)
                    val newTable = table.copy()
                    newTable.tableId = "table_" + labelId + "_" + newTable.positionInList
                    newTable.labelId = labelId
                    newTable.save()
                    for (cell in cells) {
                        val newCell = cell.copy()
                        newCell.tableId = newTable.tableId
                        newCell.labelId = labelId
                        newCell.save()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("DatabaseHelper", e.message!!)
            return false
        }

        return true
    }

    /**
     * Builds a GraphicalText from the four stored corner points and copies its properties. A
     * stored width is applied only to auto-wrapping text; other text keeps the width the
     * constructor gives it.
     */
    private fun getText(elementText: ElementText): GraphicalText {
        val graphicalText = GraphicalText(App.CONTEXT,
                PointF(elementText.ltX, elementText.ltY), PointF(elementText.lbX, elementText.lbY),
                PointF(elementText.rtX, elementText.rtY), PointF(elementText.rbX, elementText.rbY))
        graphicalText.id = elementText.id
        graphicalText.name = elementText.name
        graphicalText.content = elementText.content
        graphicalText.isAutoLine = elementText.isAutoLine
        if (elementText.isAutoLine) {
            graphicalText.width = elementText.width
        }
        graphicalText.gravity = elementText.gravity
        graphicalText.degree = elementText.degree
        graphicalText.positionInList = elementText.positionInList

        val templateFontFamily = elementText.fontFamily
        // The typeface is looked up from the stored family only when that family is non-empty and
        // in TextTypefaceHolder's typeface list; otherwise the first default font is used. setFont
        // still receives the stored family name together with that typeface.
        val fontFamily = if (!TextUtils.isEmpty(templateFontFamily) && TextTypefaceHolder.getTypefaceList().contains(templateFontFamily)) {
            templateFontFamily
        } else {
            TextTypefaceHolder.getSingleHolder().defaultFont[0]
        }
        graphicalText.setFont(elementText.fontFamily,
                TextTypefaceHolder.getTypefaceByFontFamily(fontFamily))
        graphicalText.textSize = elementText.textSize
        graphicalText.isItalic = elementText.isItalic
        graphicalText.isBold = elementText.isBold
        graphicalText.isDeleteLine = elementText.isDeleteLine
        graphicalText.isMirror = elementText.isMirror
        graphicalText.isBlankMirror = elementText.isAntiMirror
        graphicalText.isUnderline = elementText.isUnderline
        graphicalText.dataType = elementText.dataType
        graphicalText.increment = elementText.increment
        graphicalText.incCount = elementText.incCount
        graphicalText.incPosition = elementText.incPosition
        // Editor and row fields have different names in several places: tableName maps to
        // excelTableName, wordSpacing to letterSpacing, contentLeft and contentRight to prefix and
        // suffix, alignType to textAlign, and isBlankMirror to isAntiMirror. saveText maps them
        // back the same way.
        graphicalText.connectionStr = elementText.connectionStr
        graphicalText.tableName = elementText.excelTableName
        graphicalText.columnName = elementText.columnName
        graphicalText.wordSpacing = elementText.letterSpacing
        graphicalText.lineSpacing = elementText.lineSpacing
        graphicalText.contentLeft = elementText.prefix
        graphicalText.contentRight = elementText.suffix
        graphicalText.alignType = elementText.textAlign
        graphicalText.doubleColor = elementText.doubleColor
        graphicalText.saveTime = elementText.saveTime
        return graphicalText
    }

    /**
     * Builds a GraphicalBarcode from the corner points; the stored code column becomes content,
     * and aiShowType becomes aiType.
     */
    private fun getBarcode(elementBarcode: ElementBarcode): GraphicalBarcode {
        val graphicalBarcode = GraphicalBarcode(App.CONTEXT,
                PointF(elementBarcode.ltX, elementBarcode.ltY), PointF(elementBarcode.lbX, elementBarcode.lbY),
                PointF(elementBarcode.rtX, elementBarcode.rtY), PointF(elementBarcode.rbX, elementBarcode.rbY))
        graphicalBarcode.id = elementBarcode.id
        graphicalBarcode.name = elementBarcode.name
        graphicalBarcode.content = elementBarcode.code
        graphicalBarcode.codeType = elementBarcode.codeType
        graphicalBarcode.degree = elementBarcode.degree
        graphicalBarcode.ecl = elementBarcode.ecl
        graphicalBarcode.textSize = elementBarcode.textSize
        graphicalBarcode.textPosition = elementBarcode.textPosition
        graphicalBarcode.textAlign = elementBarcode.textAlign
        graphicalBarcode.dataType = elementBarcode.dataType
        graphicalBarcode.increment = elementBarcode.increment
        graphicalBarcode.incCount = elementBarcode.incCount
        graphicalBarcode.incPosition = elementBarcode.incPosition
        graphicalBarcode.connectionStr = elementBarcode.connectionStr
        graphicalBarcode.tableName = elementBarcode.excelTableName
        graphicalBarcode.columnName = elementBarcode.columnName
        graphicalBarcode.doubleColor = elementBarcode.doubleColor
        graphicalBarcode.aiType = elementBarcode.aiShowType
        graphicalBarcode.positionInList = elementBarcode.positionInList
        return graphicalBarcode
    }

    /**
     * Builds a GraphicalQRCode from the corner points; like barcodes, the content comes from the
     * code column.
     */
    private fun getQRCode(elementQRCode: ElementQRCode): GraphicalQRCode {
        val graphicalQRCode = GraphicalQRCode(App.CONTEXT,
                PointF(elementQRCode.ltX, elementQRCode.ltY), PointF(elementQRCode.lbX, elementQRCode.lbY),
                PointF(elementQRCode.rtX, elementQRCode.rtY), PointF(elementQRCode.rbX, elementQRCode.rbY))
        graphicalQRCode.id = elementQRCode.id
        graphicalQRCode.name = elementQRCode.name
        graphicalQRCode.content = elementQRCode.code
        graphicalQRCode.codeType = elementQRCode.codeType
        graphicalQRCode.ecl = elementQRCode.ecl
        graphicalQRCode.degree = elementQRCode.degree
        graphicalQRCode.dataType = elementQRCode.dataType
        graphicalQRCode.increment = elementQRCode.increment
        graphicalQRCode.incCount = elementQRCode.incCount
        graphicalQRCode.incPosition = elementQRCode.incPosition
        graphicalQRCode.connectionStr = elementQRCode.connectionStr
        graphicalQRCode.tableName = elementQRCode.excelTableName
        graphicalQRCode.columnName = elementQRCode.columnName
        graphicalQRCode.doubleColor = elementQRCode.doubleColor
        graphicalQRCode.positionInList = elementQRCode.positionInList
        return graphicalQRCode
    }

    private fun getImage(elementImage: ElementImage): GraphicalImage {
        val graphicalImage = GraphicalImage(com.allavio.base.utils.AppUtils.getContext(),
                PointF(elementImage.ltX, elementImage.ltY), PointF(elementImage.lbX, elementImage.lbY),
                PointF(elementImage.rtX, elementImage.rtY), PointF(elementImage.rbX, elementImage.rbY))
        // A blank bitmap of the graphic's rounded size is the fallback when the file can't be
        // opened. If decodeStream returns null for an undecodable file, the blank bitmap is kept.
        var bitmap: Bitmap = Bitmap.createBitmap(Math.round(graphicalImage.width), Math.round(graphicalImage.height),
                Bitmap.Config.ARGB_8888)
        try {
            // imagePath is a file name inside the app files directory. Any exception, such as a
            // missing file, is printed and leaves the blank bitmap in place.
            val fileInputStream = App.CONTEXT.openFileInput(elementImage.imagePath)
            BitmapFactory.decodeStream(fileInputStream)?.let { bitmap = it }
            try {
                fileInputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        graphicalImage.id = elementImage.id
        graphicalImage.setName(elementImage.name)
        graphicalImage.originImage = bitmap
        graphicalImage.degree = elementImage.degree
        graphicalImage.displayMode = elementImage.displayMode
        graphicalImage.positionInList = elementImage.positionInList
        graphicalImage.doubleColor = elementImage.doubleColor
        graphicalImage.scaleType = elementImage.scaleType
        graphicalImage.threshold = elementImage.threshold
        return graphicalImage
    }

    /**
     * A line is rebuilt from its left-top and right-bottom coordinates only; the other two stored
     * corners are used just for the orientation check below.
     */
    private fun getLine(elementLine: ElementLine): GraphicalLine {
        val graphicalLine = GraphicalLine(com.allavio.base.utils.AppUtils.getContext(), elementLine.ltX, elementLine.ltY, elementLine.rbX, elementLine.rbY)
        graphicalLine.id = elementLine.id
        graphicalLine.name = (elementLine.name)
        graphicalLine.lineWidth = (elementLine.lineWidth)
        graphicalLine.lineOrientation = (elementLine.lineOrientation)
        //旋转为0，lineOrientation为45，但是点仍然为水平或垂直
        if (elementLine.degree == 0f) {
            if (elementLine.lineOrientation == 45) {
                if (elementLine.ltY.toInt() == elementLine.lbY.toInt() && elementLine.lbY.toInt() == elementLine.rbY.toInt() && elementLine.lbY.toInt() == elementLine.rtY.toInt()) {
                    graphicalLine.lineOrientation = (0)
                } else if (elementLine.ltX.toInt() == elementLine.lbX.toInt() && elementLine.lbX.toInt() == elementLine.rtX.toInt() && elementLine.rtX.toInt() == elementLine.rbX.toInt()) {
                    graphicalLine.lineOrientation = (90)
                }
            }
        }
        graphicalLine.degree = elementLine.degree
        graphicalLine.positionInList = elementLine.positionInList
        graphicalLine.doubleColor = elementLine.doubleColor
        return graphicalLine
    }

    private fun getShape(elementShape: ElementShape): GraphicalShape {
        val graphicalShape = GraphicalShape(com.allavio.base.utils.AppUtils.getContext(),
                PointF(elementShape.ltX, elementShape.ltY), PointF(elementShape.lbX, elementShape.lbY),
                PointF(elementShape.rtX, elementShape.rtY), PointF(elementShape.rbX, elementShape.rbY))
        graphicalShape.id = elementShape.id
        graphicalShape.name = (elementShape.name)
        graphicalShape.shape = (elementShape.shape)
        graphicalShape.lineWidth = (elementShape.lineWidth)
        // cornerRatio is stored as an Int, so a radius of 3.7 is saved as 3 by saveShape and read
        // back here as 3.0.
        graphicalShape.cornerRadius = (elementShape.cornerRatio.toFloat())
        graphicalShape.degree = (elementShape.degree)
        graphicalShape.setFill(elementShape.isFill)
        graphicalShape.positionInList = (elementShape.positionInList)
        graphicalShape.doubleColor = elementShape.doubleColor
        return graphicalShape
    }

    /**
     * Builds a GraphicalDate from the corner points. As with text, a stored width is applied only
     * when auto-wrap is on.
     */
    private fun getDate(elementDate: ElementDate): GraphicalDate {
        val graphicalDate = GraphicalDate(App.CONTEXT, PointF(elementDate.ltX, elementDate.ltY),
                PointF(elementDate.lbX, elementDate.lbY), PointF(elementDate.rtX, elementDate.rtY),
                PointF(elementDate.rbX, elementDate.rbY))
        graphicalDate.setName(elementDate.name)
        graphicalDate.id = elementDate.id
        graphicalDate.isAutoLine = elementDate.isAutoLine
        if (elementDate.isAutoLine) {
            graphicalDate.width = elementDate.width
        }
        graphicalDate.degree = elementDate.degree
        graphicalDate.gravity = elementDate.gravity
        graphicalDate.timeStamp = elementDate.timeStamp
        graphicalDate.timeType = elementDate.timeType
        graphicalDate.textSize = elementDate.textSize
        graphicalDate.isBold = elementDate.isBold
        graphicalDate.isItalic = elementDate.isItalic
        graphicalDate.isDeleteLine = elementDate.isDeleteLine
        graphicalDate.isUnderline = elementDate.isUnderline
        graphicalDate.isMirror = elementDate.isMirror
        graphicalDate.isBlankMirror = elementDate.isAntiMirror
        graphicalDate.dayOffSet = elementDate.dayOffset
        graphicalDate.minuteOffSet = elementDate.minuteOffset
        // The time source is passed as 0 for system time and 1 otherwise, together with the stored
        // timestamp; saveDate sets isSystemTime by comparing timeSource with
        // GraphicalDate.TIME_SYSTEM.
        graphicalDate.setTimeSource(if (elementDate.isSystemTime) 0 else 1, elementDate.timeStamp)
        graphicalDate.wordSpacing = elementDate.letterSpacing
        graphicalDate.lineSpacing = elementDate.lineSpacing
        graphicalDate.positionInList = elementDate.positionInList
        graphicalDate.alignType = elementDate.textAlign
        graphicalDate.doubleColor = elementDate.doubleColor
        return graphicalDate
    }

    /**
     * Restores the table's geometry, line width, layer position, default text size, colour and id;
     * its cells are attached by getFromDB through getCells.
     */
    private fun getTable(elementTable: ElementTable): GraphicalTable {
        val graphicalTable = GraphicalTable(App.CONTEXT, PointF(elementTable.ltX, elementTable.ltY),
                PointF(elementTable.lbX, elementTable.lbY), PointF(elementTable.rtX, elementTable.rtY),
                PointF(elementTable.rbX, elementTable.rbY), elementTable.lineWidth)
        graphicalTable.positionInList = elementTable.positionInList
        graphicalTable.setDefaultTextSize(elementTable.defaultTextSize)
        graphicalTable.doubleColor = elementTable.doubleColor
        graphicalTable.id = elementTable.id
        return graphicalTable
    }

    /**
     * Loads the cells whose tableId matches this table. No ordering is requested, so cells come
     * back in the database's default order.
     */
    private fun getCells(element: ElementTable): List<Cell> {
        val cells = LitePal.where("tableId=?", element.tableId).find(ElementCell::class.java)
        val result = ArrayList<Cell>()
        for (cell in cells) {
            val newCell = Cell(App.CONTEXT,
                    PointF(cell.ltX, cell.ltY),
                    PointF(cell.rtX, cell.rtY),
                    PointF(cell.lbX, cell.lbY),
                    PointF(cell.rbX, cell.rbY))
            newCell.id = cell.id
            val jsonRectFs = cell.rectFs
            // rectFs is the JSON written with Gson in saveTable and is parsed back into a map by
            // getRectFs.
            newCell.rectFs = (getRectFs(jsonRectFs))
            newCell.content = (cell.content)
            newCell.fontFamily = (cell.fontFamily)
            newCell.textSize = (cell.textSize)
            newCell.isBold = (cell.isBold)
            newCell.isItalic = (cell.isItalic)
            newCell.isUnderline = (cell.isUnderline)
            newCell.isDeleteLine = (cell.isDeleteLine)
            newCell.isAutoLine = (cell.isAutoLine)
            newCell.width = (cell.width)
            newCell.height = (cell.height)
            newCell.gravity = (cell.gravity)
            newCell.dataType = (cell.dataType)
            newCell.increment = (cell.increment)
            newCell.incCount = (cell.incCount)
            newCell.incPosition = (cell.incPosition)
            newCell.connectionStr = (cell.connectionStr)
            newCell.tableName = (cell.excelTableName)
            newCell.columnName = (cell.columnName)
            newCell.isMirror = (cell.isMirror)
            newCell.isBlankMirror = (cell.isAntiMirror)
            newCell.alignType = (cell.textAlign)
            newCell.wordSpacing = (cell.letterSpacing)
            newCell.lineSpacing = (cell.lineSpacing)
            // Rotation comes from the table row, not the cell, and the table's line width is
            // passed to setBitmap.
            newCell.degree = (element.degree)
            newCell.doubleColor = cell.doubleColor
            newCell.setBitmap(element.lineWidth)
            // col and row hold the comma-joined strings produced by getListString.
            newCell.setCol(cell.col)
            newCell.setRow(cell.row)
            result.add(newCell)
        }
        return result
    }

    /**
     * Parses a JSON object whose values are objects with left, top, right and bottom numbers.
     * Example: {"a":{"left":0,"top":0,"right":10,"bottom":5}} gives "a" mapped to RectF(0, 0, 10,
     * 5). A JSONException stops parsing, and the entries read so far are returned.
     */
    private fun getRectFs(json: String): HashMap<String, RectF> {
        val result = HashMap<String, RectF>()
        try {
            val jsonObject = JSONObject(json)
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val value = jsonObject.get(key)
                val valueObject = value as JSONObject
                result[key] = RectF(valueObject.getDouble("left").toFloat(),
                        valueObject.getDouble("top").toFloat(),
                        valueObject.getDouble("right").toFloat(),
                        valueObject.getDouble("bottom").toFloat())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Maps a GraphicalText to a new ElementText row; null connection, table and column strings are
     * stored as empty strings.
     */
    private fun saveText(graphicalText: GraphicalText, labelAttribute: LabelAttribute, addNew: Boolean): ElementText {
        val text = ElementText(graphicalText.pointLT, graphicalText.pointLB, graphicalText.pointRT, graphicalText.pointRB)
        text.name = graphicalText.name
        text.degree = graphicalText.degree
        text.positionInList = graphicalText.positionInList
        text.content = graphicalText.content
        text.prefix = graphicalText.contentLeft
        text.suffix = graphicalText.contentRight
        text.fontFamily = graphicalText.fontFamily
        text.textSize = graphicalText.textSize
        text.setLock(graphicalText.isLock)
        text.isBold = graphicalText.isBold
        text.isItalic = graphicalText.isItalic
        text.isUnderline = graphicalText.isUnderline
        text.isDeleteLine = graphicalText.isDeleteLine
        text.isAutoLine = graphicalText.isAutoLine
        text.width = graphicalText.width
        text.gravity = graphicalText.gravity
        text.dataType = graphicalText.dataType
        text.increment = graphicalText.increment
        text.incCount = graphicalText.incCount
        text.incPosition = graphicalText.incPosition
        text.connectionStr = graphicalText.connectionStr ?: ""
        text.excelTableName = graphicalText.tableName ?: ""
        text.columnName = graphicalText.columnName ?: ""
        text.labelId = labelAttribute.id
        text.isMirror = graphicalText.isMirror
        text.isAntiMirror = graphicalText.isBlankMirror
        text.textAlign = graphicalText.alignType
        text.letterSpacing = graphicalText.wordSpacing
        text.lineSpacing = graphicalText.lineSpacing
        text.saveTime = graphicalText.saveTime
        text.doubleColor = graphicalText.doubleColor
        // Text is the only type that also inserts when its id is -1 regardless of addNew.
        // Otherwise saveOrUpdate by id updates that row, or inserts one when it was removed, as
        // happens after the history-mode text delete in saveLabel.
        if (addNew || graphicalText.id == -1L) {
            text.save()
        } else {
            text.saveOrUpdate("id = ?", graphicalText.id.toString())
        }
        return text
    }

    /**
     * Maps a GraphicalBarcode to an ElementBarcode row, with null strings stored as empty strings.
     */
    private fun saveBarcode(graphicalBarcode: GraphicalBarcode, labelAttribute: LabelAttribute, addNew: Boolean): ElementBarcode {
        val barcode = ElementBarcode(graphicalBarcode.pointLT, graphicalBarcode.pointLB, graphicalBarcode.pointRT,
                graphicalBarcode.pointRB)
        barcode.doubleColor = graphicalBarcode.doubleColor
        barcode.name = graphicalBarcode.name
        barcode.degree = graphicalBarcode.degree
        barcode.setLock(graphicalBarcode.isLock)
        barcode.positionInList = graphicalBarcode.positionInList
        barcode.code = graphicalBarcode.content
        barcode.codeType = graphicalBarcode.codeType
        barcode.textSize = graphicalBarcode.textSize
        barcode.textPosition = graphicalBarcode.textPosition
        barcode.textAlign = graphicalBarcode.textAlign
        barcode.ecl = graphicalBarcode.ecl
        barcode.dataType = graphicalBarcode.dataType
        barcode.increment = graphicalBarcode.increment
        barcode.incCount = graphicalBarcode.incCount
        barcode.incPosition = graphicalBarcode.incPosition
        barcode.connectionStr = graphicalBarcode.connectionStr ?: ""
        barcode.excelTableName = graphicalBarcode.tableName ?: ""
        barcode.columnName = graphicalBarcode.columnName ?: ""
        barcode.aiShowType = graphicalBarcode.aiType
        barcode.labelId = labelAttribute.id
        // Here only addNew decides between insert and update. With addNew false and an id of -1,
        // the condition "id = -1" matches no row, so saveOrUpdate inserts one.
        if (addNew) {
            barcode.save()
        } else {
            barcode.saveOrUpdate("id = ?", graphicalBarcode.id.toString())
        }
        return barcode
    }

    /**
     * Maps a GraphicalQRCode to an ElementQRCode row; insert or update follows addNew, as for
     * barcodes.
     */
    private fun saveQRCode(graphicalQRCode: GraphicalQRCode, labelAttribute: LabelAttribute, addNew: Boolean): ElementQRCode {
        val qrCode = ElementQRCode(graphicalQRCode.pointLT, graphicalQRCode.pointLB, graphicalQRCode.pointRT, graphicalQRCode.pointRB)
        qrCode.doubleColor = graphicalQRCode.doubleColor
        qrCode.name = graphicalQRCode.name
        qrCode.degree = graphicalQRCode.degree
        qrCode.setLock(graphicalQRCode.isLock)
        qrCode.positionInList = graphicalQRCode.positionInList
        qrCode.code = graphicalQRCode.content
        qrCode.codeType = graphicalQRCode.codeType
        qrCode.ecl = graphicalQRCode.ecl
        qrCode.dataType = graphicalQRCode.dataType
        qrCode.increment = graphicalQRCode.increment
        qrCode.incCount = graphicalQRCode.incCount
        qrCode.incPosition = graphicalQRCode.incPosition
        qrCode.connectionStr = graphicalQRCode.connectionStr ?: ""
        qrCode.excelTableName = graphicalQRCode.tableName ?: ""
        qrCode.columnName = graphicalQRCode.columnName ?: ""
        qrCode.labelId = labelAttribute.id
        if (addNew) {
            qrCode.save()
        } else {
            qrCode.saveOrUpdate("id = ?", graphicalQRCode.id.toString())
        }
        return qrCode
    }

    /**
     * Maps a GraphicalImage to an ElementImage row; the bitmap itself goes to a file and only that
     * file's name is stored.
     */
    private fun saveImage(graphicalImage: GraphicalImage, labelAttribute: LabelAttribute, addNew: Boolean): ElementImage {
        val image = ElementImage(graphicalImage.pointLT, graphicalImage.pointLB, graphicalImage.pointRT, graphicalImage.pointRB)
        image.doubleColor = graphicalImage.doubleColor
        image.name = graphicalImage.name
        image.degree = graphicalImage.degree
        image.setLock(graphicalImage.isLock)
        image.positionInList = graphicalImage.positionInList
        val originImage = graphicalImage.originImage
        // Every save writes the bitmap to a new file named by the current time. The non-null
        // assertion throws when the graphic has no originImage.
        val imagePath = saveImageAsFile(originImage!!)
        image.imagePath = imagePath
        image.displayMode = graphicalImage.displayMode
        image.scaleType = graphicalImage.scaleType
        image.threshold = graphicalImage.threshold
        image.labelId = labelAttribute.id
        if (addNew) {
            image.save()
        } else {
            image.saveOrUpdate("id = ?", graphicalImage.id.toString())
        }
        return image
    }

    /**
     * Maps a GraphicalLine to an ElementLine row with all four corner points, width and
     * orientation.
     */
    private fun saveLine(graphicalLine: GraphicalLine, labelAttribute: LabelAttribute, addNew: Boolean): ElementLine {
        val line = ElementLine(graphicalLine.pointLT, graphicalLine.pointLB, graphicalLine.pointRT, graphicalLine.pointRB)
        line.doubleColor = graphicalLine.doubleColor
        line.name = graphicalLine.name
        line.degree = graphicalLine.degree
        line.setLock(graphicalLine.isLock)
        line.positionInList = graphicalLine.positionInList
        line.lineWidth = graphicalLine.lineWidth
        line.lineOrientation = graphicalLine.lineOrientation
        line.labelId = labelAttribute.id
        if (addNew) {
            line.save()
        } else {
            line.saveOrUpdate("id = ?", graphicalLine.id.toString())
        }
        return line
    }

    /**
     * Maps a GraphicalShape to an ElementShape row.
     */
    private fun saveShape(graphicalShape: GraphicalShape, labelAttribute: LabelAttribute, addNew: Boolean): ElementShape {
        val shape = ElementShape(graphicalShape.pointLT, graphicalShape.pointLB, graphicalShape.pointRT, graphicalShape.pointRB)
        shape.doubleColor = graphicalShape.doubleColor
        shape.name = graphicalShape.name
        shape.degree = graphicalShape.degree
        shape.setLock(graphicalShape.isLock)
        shape.positionInList = graphicalShape.positionInList
        shape.lineWidth = graphicalShape.lineWidth
        // The float corner radius is truncated to an Int for storage, so 3.7 becomes 3.
        shape.cornerRatio = graphicalShape.cornerRadius.toInt()
        shape.isFill = graphicalShape.isFill
        shape.shape = graphicalShape.shape
        shape.labelId = labelAttribute.id
        if (addNew) {
            shape.save()
        } else {
            shape.saveOrUpdate("id = ?", graphicalShape.id.toString())
        }
        return shape
    }

    /**
     * Maps a GraphicalDate to an ElementDate row, including its day and minute offsets.
     */
    private fun saveDate(graphicalDate: GraphicalDate, labelAttribute: LabelAttribute, addNew: Boolean): ElementDate {
        val date = ElementDate(graphicalDate.pointLT, graphicalDate.pointLB, graphicalDate.pointRT, graphicalDate.pointRB)
        date.doubleColor = graphicalDate.doubleColor
        date.name = graphicalDate.name
        date.degree = graphicalDate.degree
        date.setLock(graphicalDate.isLock)
        date.positionInList = graphicalDate.positionInList
        date.timeStamp = graphicalDate.timeStamp
        date.timeType = graphicalDate.timeType
        date.textSize = graphicalDate.textSize
        date.isBold = graphicalDate.isBold
        date.isItalic = graphicalDate.isItalic
        date.isUnderline = graphicalDate.isUnderline
        date.isDeleteLine = graphicalDate.isDeleteLine
        date.isAutoLine = graphicalDate.isAutoLine
        date.width = graphicalDate.width
        date.gravity = graphicalDate.gravity
        date.labelId = labelAttribute.id
        date.isMirror = graphicalDate.isMirror
        date.isAntiMirror = graphicalDate.isBlankMirror
        date.letterSpacing = graphicalDate.wordSpacing
        date.lineSpacing = graphicalDate.lineSpacing
        date.textAlign = graphicalDate.alignType
        // Only whether the source equals TIME_SYSTEM is stored; getDate turns this flag back into
        // a source of 0 or 1.
        date.isSystemTime = graphicalDate.timeSource == GraphicalDate.TIME_SYSTEM
        date.dayOffset = graphicalDate.dayOffSet
        date.minuteOffset = graphicalDate.minuteOffSet
        if (addNew) {
            date.save()
        } else {
            date.saveOrUpdate("id = ?", graphicalDate.id.toString())
        }
        return date
    }

    /**
     * Builds the table row and rewrites its cells. The tableId is "tableId_" + labelId + "_" +
     * positionInList, for example "tableId_7_2". The cells are written before the table row, since
     * they are linked only by this string and not by the table's row id.
     */
    private fun saveTable(graphical: GraphicalTable, labelAttribute: LabelAttribute, addNew: Boolean): ElementTable {
        val table = ElementTable(graphical.pointLT, graphical.pointLB, graphical.pointRT, graphical.pointRB)
        table.tableId = "tableId_" + labelAttribute.id + "_" + graphical.positionInList
        table.col = graphical.col
        table.row = graphical.row
        table.setLock(graphical.isLock)
        table.name = graphical.name
        table.degree = graphical.degree
        table.doubleColor = graphical.doubleColor
        table.labelId = labelAttribute.id
        // All cells stored under this tableId are deleted first. Each saveOrUpdate below then
        // finds no row with the old cell id and inserts, and the new id is written back to the
        // Cell. SQLite column names ignore case, so "tableid" matches the tableId column.
        LitePal.deleteAll(ElementCell::class.java, "tableid = ?", table.tableId)
        for (cell in graphical.cells) {
            val elementCell = ElementCell(cell.pointLT, cell.pointLB, cell.pointRT, cell.pointRB)
            elementCell.tableId = table.tableId
            // indexOf gives the index of the first cell equal to this one in the table's cell
            // list.
            elementCell.positionInList = graphical.cells.indexOf(cell)
            elementCell.content = cell.content
            elementCell.fontFamily = cell.fontFamily
            elementCell.textSize = cell.textSize
            elementCell.isBold = cell.isBold
            elementCell.isItalic = cell.isItalic
            elementCell.degree = cell.degree
            elementCell.isUnderline = cell.isUnderline
            elementCell.isDeleteLine = cell.isDeleteLine
            elementCell.isAutoLine = cell.isAutoLine
            elementCell.width = cell.width
            elementCell.height = cell.height
            elementCell.gravity = cell.gravity
            elementCell.doubleColor = cell.doubleColor
            elementCell.dataType = cell.dataType
            elementCell.increment = cell.increment
            elementCell.incCount = cell.incCount
            elementCell.incPosition = cell.incPosition
            elementCell.connectionStr = if (cell.connectionStr == null) "" else cell.connectionStr
            elementCell.excelTableName = cell.tableName ?: ""
            elementCell.columnName = if (cell.columnName == null) "" else cell.columnName
            elementCell.labelId = labelAttribute.id
            elementCell.isMirror = cell.isMirror
            elementCell.isAntiMirror = cell.isBlankMirror
            elementCell.textAlign = cell.alignType
            elementCell.letterSpacing = cell.wordSpacing
            elementCell.lineSpacing = cell.lineSpacing
            // The Int lists are stored as comma strings, for example [0, 1] becomes "0,1".
            elementCell.col = getListString(cell.col)
            elementCell.row = getListString(cell.row)
            // The RectF map is stored as Gson JSON in the shape that getRectFs parses.
            elementCell.rectFs = GsonUtils.toJson(cell.rectFs)
            elementCell.saveOrUpdate("id = ?", cell.id.toString())
            cell.id = elementCell.id
        }
        table.defaultTextSize = graphical.defaultCellTextSize
        table.lineWidth = graphical.lineWidth
        table.isSingleChoice = graphical.isSingleChoice
        // Insert or update of the table row follows addNew alone, as for the other non-text types.
        if (addNew) {
            table.save()
        } else {
            table.saveOrUpdate("id = ?", graphical.id.toString())
        }
        return table
    }

    /**
     * Joins ints with commas, then drops the trailing comma. [1, 2, 3] builds "1,2,3," and returns
     * "1,2,3"; [5] builds "5," and returns "5"; an empty list returns "".
     */
    private fun getListString(list: MutableList<Int>): String {
        val listString = StringBuilder()
        for (i in list) {
            listString.append(i)
            listString.append(",")
        }
        // Any non-empty list yields at least one digit plus a comma, so a length of 2 or more
        // always means there is a trailing comma to remove.
        if (listString.length >= 2) {
            return listString.substring(0, listString.length - 1)
        }
        return listString.toString()
    }

    private fun saveImageAsFile(bitmap: Bitmap): String {
        // The name is "IMG_" plus the current epoch millis in uppercase hex, so two calls within
        // the same millisecond write to the same file.
        val filename = "IMG_" + java.lang.Long.toHexString(System.currentTimeMillis()).uppercase(Locale.getDefault())
        try {
            val outputStream = App.CONTEXT.openFileOutput(filename, Activity.MODE_PRIVATE)
            // For PNG, which is lossless, the quality argument is ignored. A write failure is only
            // printed, and the file name is returned anyway.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return filename
    }


    /**
     * Renames a stored label and writes it back by id; updateTime is not changed, so its place in
     * time-ordered lists stays the same.
     */
    fun updateLabelName(id: Long, it: String) {
        val labelAttribute = LitePal.find<LabelAttribute>(LabelAttribute::class.java, id)
        labelAttribute.name = it
        labelAttribute.saveOrUpdate("id = ?", id.toString() + "")
    }

    /**
     * Starts conversion of every unconverted label on Dispatchers.IO and returns before any file
     * is written.
     */
    fun convertHistoryToLocal() {
        scope(Dispatchers.IO, convertHistoryToLocalTask())
    }

    /**
     * Turns a stored label into a template file under template/history/file and copies its preview
     * to template/history/image, then marks the label as converted. UnitHelper is set up with the
     * label width and the 660dp dimension in pixels before the graphics are loaded and converted,
     * since the conversion relies on that canvas size.
     */
    internal fun convertLabel(labelAttribute: LabelAttribute) {
        //加载画布大小，用于转换数据的时候
        UnitHelper.init(labelAttribute.width, App.CONTEXT.resources.getDimensionPixelSize(R.dimen.normal_660dp))


        val info = FileInfo()
        info.type = "express"
        info.labelName = labelAttribute.name
        // FileInfo holds the size as strings, so width and height are converted with toString.
        info.width = labelAttribute.width.toString()
        info.height = labelAttribute.height.toString()
        info.canvasUrl = labelAttribute.canvasUrl
        val creator = FileCreator()
        creator.platform = "Android"
        creator.version = com.allavio.base.utils.AppUtils.getVersionName()
        info.creator = creator
        if (labelAttribute.backgroundPath != null) {
            var bitmap: Bitmap? = null
            // A background path containing "editor" is decoded as a full file path. Any other path
            // is read only when it names a regular file in the files directory. An empty path
            // resolves to filesDir itself, which is not a file, so no background is set.
            if (labelAttribute.backgroundPath!!.contains("editor")) {
                bitmap = BitmapFactory.decodeFile(labelAttribute.backgroundPath)
            } else if (File(App.CONTEXT.filesDir, labelAttribute.backgroundPath).isFile) {
                bitmap = App.CONTEXT.openFileInput(labelAttribute.backgroundPath).use { BitmapFactory.decodeStream(it) }
            }
            if (bitmap != null) {
                // When no bitmap could be loaded, info.background is left unset.
                val imageTo64 = ImageUtils.packImageTo64(bitmap)
                info.background = imageTo64
            }
        }
        // Image type codes map to names as 512 FLOYD, 1024 GRAY and 1280 BINARY; any other value
        // gives COLORFUL.
        info.backgroundType = when (labelAttribute.imageType) {
            512 -> "FLOYD"
            1024 -> "GRAY"
            1280 -> "BINARY"
            else -> "COLORFUL"
        }

        info.printBackground = if (labelAttribute.isShowBackground) "yes" else "no"
        // The same getFromDB path that loads labels for the editor supplies the graphics that
        // convertToXml serializes.
        val graphicals = getFromDB(labelAttribute.id)
        val prtLabel = TemplateConvert.getInstance().convertToXml(info, graphicals)

        val previewImagePath = StringUtils.builder(com.allavio.base.utils.AppUtils.getContext().filesDir, "/", labelAttribute.previewPath)

        // App.showCreateTemplateTorts() chooses the extension: ".tprts" when true, ".tprt"
        // otherwise.
        val fileFormat = if (App.showCreateTemplateTorts()) ".tprts" else ".tprt"

        var filePath = StringUtils.builder(File(com.allavio.base.utils.AppUtils.getRootFilesDir("template/history/file").absolutePath), "/", info.labelName, fileFormat)
        // The loop picks a file name that is not taken yet. When "Box" exists it tries "Box_1".
        // When "Box_1" exists, the last "_" segment is numeric and becomes "Box_2". A non-numeric
        // last segment, as in "My_label", gets "_1" added instead. The loop stops at the first
        // free name.
        while (File(filePath).exists()) {
            if (info.labelName?.contains("_") == true) {
                val tempLabelName = info.labelName!!
                val split = tempLabelName.split("_")
                val last = split[split.size - 1]
                val toIntOrNull = last.toIntOrNull()
                if (toIntOrNull != null) {
                    info.labelName = tempLabelName.replace("_$last", "_${toIntOrNull + 1}")
                } else {
                    info.labelName = info.labelName + "_1"
                }
            } else {
                info.labelName = info.labelName + "_1"
            }
            filePath = StringUtils.builder(File(com.allavio.base.utils.AppUtils.getRootFilesDir("template/history/file").absolutePath), "/", info.labelName, fileFormat)
        }

        // The preview is copied under the final label name; if the copy fails, the method returns
        // before the template exists and before the flag is set, so the label stays in the next
        // conversion run.
        if (File(previewImagePath).exists()) {
            val result = com.allavio.base.utils.FileUtils.copyFile(previewImagePath,
                    StringUtils.builder(File(com.allavio.base.utils.AppUtils.getRootFilesDir("template/history/image").absolutePath), "/", info.labelName).toString())
            if (!result) {
                return
            }
        }


        // The template is created under the chosen name and extension before isConvertToLocal is
        // saved as true, which removes the label from getAllLabelNeedConvert.
        TemplateHelper.getInstance().create(prtLabel, info.labelName, File(com.allavio.base.utils.AppUtils.getRootFilesDir("template/history/file").absolutePath).toString(), fileFormat)
        labelAttribute.isConvertToLocal = true
        labelAttribute.saveOrUpdate("id = ?", labelAttribute.id.toString() + "")
    }

    /**
     * Starts the copy on Dispatchers.IO and returns at once; the Boolean result of copyLabel is
     * not passed back to the caller.
     */
    fun copyLabelHistory(labelAttribute: LabelAttribute, copyNum: Int) {
        scope(Dispatchers.IO, copyLabelHistoryTask(copyNum, labelAttribute))
    }

    // A stored label is written as a history template file and preview, then uploaded to the
    // user's history the way printed templates are.
    private fun saveHistoryToCloudTask(labelAttribute: LabelAttribute): suspend CoroutineScope.() -> Unit = {
        convertLabel(labelAttribute)
        uploadHistoryTemplateBody(labelAttribute.name ?: "", labelAttribute.width.toString(),
            labelAttribute.height.toString(), "0", "", 0)
    }

    /**
     * Converts the pending labels one after another on the calling coroutine. An exception thrown
     * by convertLabel ends the loop, and the remaining labels keep isConvertToLocal false for a
     * later run.
     */
    private fun convertHistoryToLocalTask(): suspend CoroutineScope.() -> Unit = {
        for (labelAttribute in getAllLabelNeedConvert()) {
            convertLabel(labelAttribute)
        }
    }

    // The copy is named after the label with its number, as the copies in the template lists are.
    private fun copyLabelHistoryTask(copyNum: Int, labelAttribute: LabelAttribute): suspend CoroutineScope.() -> Unit = {
        copyLabel(labelAttribute.id, labelAttribute.name + "_" + copyNum)
    }

}
