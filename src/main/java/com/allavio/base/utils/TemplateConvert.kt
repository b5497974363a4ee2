/*
 * Converts label templates between their stored form and the editor panel's graphical elements, in
 * both directions. In stored form a PrtLabel holds DrawObjects whose attributes are all strings in
 * template units. Loading goes through convertToGraphList: it hands the draw objects to
 * convertDrawObjects, copies content into referencing elements, can load Excel-bound content, and
 * sorts by positionInList. The text, barcode and QR code creators also call setDataSource. Saving
 * goes through convertToXml, which sends each element to a wrap method; saveDataSource writes the
 * block that setDataSource reads, using the inverse type mapping. convertToEditorPanel builds a
 * whole panel from a label; the class keeps no fields, and one shared instance comes from the
 * companion.
 */
package com.allavio.base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.ViewGroup

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.evbelor.lib.mvvm.ktx.changeToA2Z
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.Cell
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText
import com.lee.editorpanel.utils.ImageUtils
import com.lee.editorpanel.utils.TextCheckUtils
import com.allavio.base.data.bean.ExcelData
import com.allavio.edit.data.bean.ExcelParseResponse
import com.allavio.edit.utils.setCanvasImage
import com.allavio.print.utils.PrintSettingUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.common.App
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.database.PrinterSettingData
import com.allavio.provider.data.template.DataSourceList
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.Font
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.data.template.TextList
import com.allavio.provider.data.template.Value

import hprt.com.evteren.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

import org.litepal.LitePal

/**
 * The private constructor leaves SingletonHolder as the only place an instance is created, so
 * every caller works with the same converter.
 */
class TemplateConvert private constructor() {

    companion object {

        /**
         * The getter is renamed for the JVM because the property's default getter name,
         * getInstance, would clash with the explicit getInstance function below. Java callers
         * therefore see both instance() and getInstance(), and both return the same object.
         */
        val instance: TemplateConvert
            @JvmName("instance") get() = SingletonHolder.instance

        @JvmStatic
        fun getInstance(): TemplateConvert = SingletonHolder.instance

        /**
         * 条码类型 模板code->画板code
         * @param templateType
         */
        private fun dispatchBarCodeTypeFromTemplate(templateType: String): Int {
            // Maps a template barcode code to the panel's codeType. For example "4" gives 5 and
            // "10" gives 16. Any code not listed gives 8, the same result as "1". createBarCode
            // passes "0" when barcodeType is missing, so a missing type also loads as 8.
            return when (templateType) {
                "1" -> 8
                "2" -> 6
                "3" -> 7
                "4" -> 5
                "5" -> 4
                "6" -> 2
                "7" -> 3
                "8" -> 0
                "9" -> 1
                "10" -> 16
                else -> 8
            }
        }

        /**
         * 画板条码类型 -> 模板条码类型
         * @param codeType
         */
        private fun dispatchBarCodeTypeToTemplate(codeType: Float): String {
            // Inverse of dispatchBarCodeTypeFromTemplate. The caller converts the Int codeType to
            // Float, so each branch compares against a float literal. 8, and any code not listed,
            // falls to "1", so "1" loads as 8 and is saved back as "1". For example codeType 16 is
            // saved as "10".
            return when (codeType) {
                6F -> "2"
                7F -> "3"
                5F -> "4"
                4F -> "5"
                2F -> "6"
                3F -> "7"
                0F -> "8"
                1F -> "9"
                16F -> "10"
                else -> "1"
            }
        }
    }

    /**
     * The nested object is initialised on its first access, so the single converter is created
     * only when instance or getInstance() is first read.
     */
    private object SingletonHolder {
        val instance = TemplateConvert()
    }

    /**
     * 把xml模型文件转换成画板元素
     */
    fun convertToGraphList(
        prtLabel: PrtLabel,
        checkExcel: Boolean = true,
    ): MutableList<BaseGraphical> {
        // With no object list or no draw objects, an empty list is returned at once; no reference
        // check, Excel load or sort takes place.
        val drawObjectList =
            prtLabel.objectList?.drawObjects ?: return mutableListOf()
        // The list is sized to the draw-object count and passed to convertDrawObjects as its
        // target, with the current time as the last argument. runBlocking on
        // Dispatchers.Unconfined blocks the caller until that suspend call finishes, and starts it
        // on the calling thread.
        val graphicalList =
            ArrayList<BaseGraphical>(drawObjectList.size).apply {
                //转换控件数据
                runBlocking(Dispatchers.Unconfined) {
                    // The steps chained after this call run in a fixed order. References are
                    // resolved only once every element exists, because a reference may point at a
                    // later element. Excel data is then loaded while list indices still match
                    // conversion order, and sorting comes last.
                    convertDrawObjects(
                        drawObjectList,
                        this@TemplateConvert,
                        prtLabel,
                        this@apply,
                        System.currentTimeMillis()
                    )
                }
            }.apply {
                //检查数据
                checkElementList(this)

                //加载excel数据
                if (checkExcel) requestExcelData(this)

                //按层级排序
                sortWith { item1, item2 ->
                    when {
                        // sortWith is stable, so elements with equal positionInList keep the order
                        // in which they were converted. Lower positionInList values end up first.
                        item1 == null || item2 == null -> 0
                        item1.positionInList > item2.positionInList -> 1
                        item1.positionInList < item2.positionInList -> -1
                        else -> 0
                    }
                }
            }
        return graphicalList
    }

    /** 检查元素数据，查找引用元素 */
    private fun checkElementList(graphicalList: List<BaseGraphical>) {
        // For each element whose bindId is positive, the first element with that id is looked up,
        // and its content is copied only when both are BaseIncrementalGraphical. For example, an
        // element with bindId 42 takes the content of the element whose id is 42. References
        // resolve in list order, so a reference sees whatever content its target holds at that
        // moment.
        graphicalList.forEach {
            if (it.bindId > 0) {
                //查找引用的元素
                val oRef = graphicalList.find { fObj -> fObj.id == it.bindId }
                if (oRef != null && it is BaseIncrementalGraphical && oRef is BaseIncrementalGraphical) {
                    it.content = oRef.content
                }
            }
        }
    }

    /**
     * 加载excel的数据
     */
    fun requestExcelData(graphicalList: List<BaseGraphical>) {
        // The map is keyed by each element's position in graphicalList. The suspend overload of
        // the same name then receives that map together with the same list.
        val excelHashMap = getNeedParseExcelData(graphicalList)
        // This blocks the caller until the Excel data is parsed on the IO dispatcher. The
        // element list must not be reordered between collecting the indices and parsing.
        runBlocking(Dispatchers.IO) {
            requestExcelData(excelHashMap, graphicalList)
        }
    }

    /**
     * Turns each parsed sheet from rows of cells into an array indexed by column first, then row,
     * keyed by sheetName. Sheets without a name are dropped, and a later sheet with the same name
     * replaces an earlier one.
     */
    internal fun changeExcelDataToArray(excelParseResponseArrayList: List<ExcelParseResponse>)
            :HashMap<String,Array<Array<String>>>{
        val map  = HashMap<String,Array<Array<String>>>()
        excelParseResponseArrayList.forEach {
            val cellRealData = it.data

            //找到列的最大值
            var maxSize = 0
            // The column count is the length of the longest row, so ragged rows still fit into one
            // rectangular array.
            cellRealData?.forEach {
                if(it.size > maxSize){
                    maxSize = it.size
                }
            }


            // Worked example: rows [["a","b"],["c"]] give maxSize 2 and the result
            // [["a","c"],["b",""]]. Missing and null cells become "". When data is null, maxSize
            // stays 0, the lambda that reads cellRealData never runs, and an empty array is
            // stored.
            val cellDataByY = Array(maxSize){Array(cellRealData!!.size){""} }
            for(i in 0 until (cellRealData?.size ?: 0)){
                for(j in 0 until cellRealData!![i].size){
                    cellDataByY[j][i] = cellRealData[i][j] ?: ""
                }
            }
            it.sheetName?.let {
                map[it] = cellDataByY
            }
        }
        return map
    }


    /** 收集需要加载的excel数据 */
    private fun getNeedParseExcelData(graphicalList: List<BaseGraphical>): Map<String, Map<String, String>>
    = mutableMapOf<String, Map<String, String>>().apply {
        // GraphicalTable is tested before BaseIncrementalGraphical, so a table is read cell by
        // cell and never through its own dataType.
        graphicalList.forEachIndexed { index, graphical ->
            if (graphical is GraphicalTable) {
                //是表格, 循环查找单元格
                graphical.cells.forEachIndexed { cellIndex, cell ->
                    if (cell.dataType == 3) {
                        //这里遍历单元格进行赋值
                        val connectionStr = cell.connectionStr
                        if (!TextUtils.isEmpty(connectionStr)) {
                            // The inner maps are read-only, so each further cell replaces the
                            // entry with a new map made by plus. The first matching cell creates
                            // the entry.
                            if (this[index.toString()] == null) {
                                this[index.toString()] = mapOf(cellIndex.toString() to connectionStr)
                            } else {
                                this[index.toString()] =
                                    this[index.toString()]!!.plus(cellIndex.toString() to connectionStr)
                            }
                        }
                    }
                }
            } else if (graphical is BaseIncrementalGraphical) {
                if (graphical.dataType == 3) {
                    val connectionStr = graphical.connectionStr
                    if (!TextUtils.isEmpty(connectionStr)) {
                        // A non-table element always uses key "0", because it has a single content
                        // slot.
                        this[index.toString()] = mapOf(0.toString() to connectionStr)
                    }
                }
            }
        }
    }

    /**
     * 检查字体缺失
     */
    fun checkFontLost(drawObjects: List<DrawObject>?): List<DbFont> {
        // Returns the DbFont rows for fonts that are recorded in the database but have no file on
        // disk, with no name listed twice. As a side effect, fonts that cannot be resolved are
        // rewritten in place on the draw objects to defaultFont[1]. Only Text, Barcode, QRcode and
        // Table objects are examined, and a null list returns an empty list.
        drawObjects ?: return listOf()
        val context = App.CONTEXT
        val fontLostList: MutableList<DbFont> = mutableListOf()
        // The list of typefaces known to TextTypefaceHolder decides which unresolved families are
        // still acceptable and which get replaced.
        val fontList = TextTypefaceHolder.getTypefaceList()
        val dirPath = AppUtils.getRootFilesDir("font")
        val backupFontDir = AppUtils.getRootFilesDir("font")
        // The label drawObject@ lets return@drawObject skip an object that has no font and move on
        // to the next one.
        drawObjects.forEach drawObject@{ drawObject ->
            when (drawObject.type) {
                "Text", "Barcode", "QRcode" -> {

                    /*值判空*/
                    val font = drawObject.font ?: return@drawObject
                    val fontFamily = font.fontFamily
                    // An empty family, or one equal to defaultFont[1], is never looked up or
                    // changed.
                    if (!TextUtils.isEmpty(fontFamily) &&
                        TextTypefaceHolder.getSingleHolder().defaultFont[1] != fontFamily
                    ) {
                        val file = File(dirPath, font.fontFamily ?: "")
                        val backupFontFile = File(backupFontDir, font.fontFamily ?: "")
                        // One LitePal query runs per object, matching fontName against the family.
                        // A null family queries with "".
                        val bySql =
                            LitePal.where("fontName=?", fontFamily ?: "").find(DbFont::class.java)
                        // A font counts as lost only when both file paths are missing and a
                        // database row exists. The else branch runs whenever a file is present or
                        // no row exists. There, a family that is neither in the typeface list nor
                        // equal to the localized default label is replaced by defaultFont[1].
                        if (!file.exists() && !backupFontFile.exists() && bySql.isNotEmpty()) {
                            //数据库存在,表示已下载且未被恢复出厂
                            val findFont = bySql[0]
                            if (!checkFontInList(fontLostList, fontFamily)) {
                                fontLostList.add(findFont)
                            }
                        } else {
                            //数据库不存在或者已经恢复出厂，检查字体是不是系统字体
                            if (!fontList.contains(fontFamily) &&
                                !ObjectUtils.equals(
                                    context.getString(R.string.base_text_default),
                                    fontFamily
                                )
                            ) {
                                font.fontFamily = TextTypefaceHolder.getSingleHolder().defaultFont[1]
                            }
                        }
                    }
                }
                "Table" -> {
                    //表格
                    val textArray = drawObject.textList?.textList?.toMutableList() ?: mutableListOf()
                    /*值判空*/
                    textArray.forEach {
                        // return@forEach skips a cell without a font and goes on to the next cell.
                        val font = it.font ?: return@forEach
                        val fontFamily = font.fontFamily
                        val file = File(dirPath, font.fontFamily ?: "")
                        val backupFontFile = File(backupFontDir, font.fontFamily ?: "")
                        val bySql =
                            LitePal.where("fontName=?", fontFamily ?: "").find(DbFont::class.java)
                        // In table cells the empty-family and default-family checks guard only the
                        // adding of a lost font. The else branch checks the typeface list
                        // regardless of those two conditions.
                        if (!file.exists() && !backupFontFile.exists() && bySql.isNotEmpty()) {
                            //数据库存在,表示已下载且未被恢复出厂
                            if (!TextUtils.isEmpty(font.fontFamily)) {
                                if (TextTypefaceHolder.getSingleHolder().defaultFont[1] !=
                                    font.fontFamily
                                ) {
                                    val findFont = bySql[0]
                                    if (!checkFontInList(fontLostList, fontFamily)) {
                                        fontLostList.add(findFont)
                                    }
                                }
                            }
                        } else {
                            //数据库不存在或者已经恢复出厂，检查字体是不是系统字体
                            if (!fontList.contains(fontFamily) &&
                                !ObjectUtils.equals(
                                    context.getString(R.string.base_text_default),
                                    fontFamily
                                )
                            ) {
                                font.fontFamily = TextTypefaceHolder.getSingleHolder().defaultFont[1]
                            }
                        }
                    }
                }
                else -> {}
            }
        }
        return fontLostList

    }

    /* 查询字体是否在集合中 */
    private fun checkFontInList(list: List<DbFont>, fontFamily: String?): Boolean {
        if (list.isNotEmpty()) {
            for (index in list.indices) {
                val font: DbFont = list[index]
                if (font.fontName == fontFamily) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Builds a GraphicalDate when timeText is "yes", otherwise a GraphicalText. Events are
     * suppressed while it is set up and enabled again at the end. The steps run in a fixed order:
     * style, explicit size, data source, position, then reconciling width and height with the
     * measured text. Sizes can only grow during the last step.
     */
    internal fun createText(obj: DrawObject): GraphicalText {
        // The id is the template id when it parses to a positive number; a missing, non-numeric,
        // zero or negative id is replaced by the current time in milliseconds. For example "0" and
        // "abc" both end up as the time.
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        // A missing font gives a size of "5" in template units before conversion.
        val size = obj.font?.fontSize ?: "5"
        val fSize = UnitHelper.mm2pxFloat(StringUtils.parseFloat(size))

        // Width and height are rounded up. A missing value gives 0, which later steps treat as no
        // size given.
        val realWidth =
            UnitHelper.mm2pxFloat(
                StringUtils.parseFloat(obj.width ?: "0"),
                RoundingMode.CEILING
            )
        val realHeight =
            UnitHelper.mm2pxFloat(
                StringUtils.parseFloat(obj.height ?: "0"),
                RoundingMode.CEILING
            )

        // The family resolves to defaultFont[0] when the font is missing, when its family is null
        // or empty (TextUtils.isEmpty treats null as empty), or when the family is not a known
        // typeface.
        val fontFamily = obj.font?.run {
            this.fontFamily.let {
                val fontList = TextTypefaceHolder.getTypefaceList()
                val ff = if (TextUtils.isEmpty(it) || !fontList.contains(it)) {
                    TextTypefaceHolder.getSingleHolder().defaultFont[0]
                } else {
                    it
                }
                ff
            }
        } ?: TextTypefaceHolder.getSingleHolder().defaultFont[0]
        val content = obj.data
        val text =
            if ("yes".equals(obj.timeText, true)) {
                GraphicalDate(AppUtils.getContext()).also {
                    it.setSendEvent(false)
                    it.content = content
                    it.timeType = obj.timeFormatString
                    // Explicit dateFormat and timeFormat win when either is non-empty, and both
                    // are then copied as they are. Without them, an empty timeFormatString gives
                    // the two defaults. Otherwise the string is split on a space: "yyyy/MM/dd
                    // HH:mm" gives date "yyyy/MM/dd" and time "HH:mm", and a string without a
                    // space sets only the date part.
                    if (!TextUtils.isEmpty(obj.dateFormat) || !TextUtils.isEmpty(
                            obj.timeFormat
                        )
                    ) {
                        it.dateFormat = obj.dateFormat
                        it.timeFormat = obj.timeFormat
                    } else {
                        if (TextUtils.isEmpty(obj.timeFormatString)) {
                            it.dateFormat = "yyyy-MM-dd"
                            it.timeFormat = "HH:mm:ss"
                        } else {
                            val fm = obj.timeFormatString
                                ?.split(" ")
                            if (fm != null) {
                                it.dateFormat = fm[0]
                                if (fm.size > 1) {
                                    it.timeFormat = fm[1]
                                }
                            }
                        }
                    }
                    // The offsets are parsed as decimals and truncated toward zero, so "1.9" gives
                    // 1 and "-0.5" gives 0. Missing or non-numeric text gives 0.
                    it.dayOffSet =obj.dayOffset?.toDoubleOrNull()?.toInt() ?: 0
                    it.minuteOffSet = obj.minuteOffset?.toDoubleOrNull()?.toInt() ?: 0
                    // setTimeSource receives the date element's current timeStamp, because the
                    // template's stored timeStamp is applied only after this call.
                    val timeType = obj.timeType?.toInt() ?: 0
                    it.setTimeSource(timeType, it.timeStamp)
                    val timeStamp = obj.timeStamp
                    if(!timeStamp.isNullOrEmpty()){
                        // The stamp's length picks how it is read. 13 characters are taken as they
                        // are, 10 characters are multiplied by 1000 to match the 13-character
                        // form, and any other length is parsed as a decimal and truncated.
                        when(timeStamp.length){
                            13 -> {
                                it.timeStamp = timeStamp.toLong()
                            }
                            10 -> {
                                it.timeStamp = timeStamp.toLong() * 1000
                            }
                            else -> {
                                it.timeStamp = timeStamp.toDouble().toLong()
                            }
                        }
                    }
                }
            } else {
                GraphicalText(AppUtils.getContext()).also {
                    it.setSendEvent(false)
                    it.content = content
                }
            }
        // Attributes shared by plain text and dates are applied here, after the concrete class has
        // been chosen.
        text.run {
            this.id = oid
            name = obj.name
            fieldName = obj.fieldName
            textSize = fSize
            // doubleColor changes only when the template field is non-empty. "0" clears it to null
            // and any other value sets "#FF0000". This matches the writers, which save "0" for
            // null and "1" otherwise.
            if (!TextUtils.isEmpty(obj.doubleColor)) this.doubleColor =
                if ("0" != obj.doubleColor) "#FF0000" else null
            rotate(StringUtils.parseFloat(obj.rotate ?: "0.0"))
            isBold = "yes".equals(obj.overStriking, true)
            isItalic = "yes".equals(obj.italic, true)
            isUnderline = "yes".equals(obj.underLine, true)
            isDeleteLine = "yes".equals(obj.deleteLine, true)

            setFont(fontFamily, TextTypefaceHolder.getTypefaceByFontFamily(fontFamily))

            isAutoLine = "yes".equals(obj.textAutoLine, true)

            // A missing textAlign gives alignment 1.
            alignType = obj.textAlign?.toInt() ?: 1

            setMirror("yes".equals(obj.mirrorImage ?: "no", true))
            isBlankMirror = "yes".equals(obj.antiMirror ?: "no", true)
            // Word spacing is divided by the font size before conversion, and the wrap methods
            // multiply by textSize before converting back. The stored value and the element value
            // are therefore related through the font size.
            wordSpacing =
                UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.wordSpacing ?: "0").div(fSize))
            lineSpacing =
                UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.lineSpacing ?: "0"))
            contentLeft = obj.textPrefix ?: ""
            contentRight = obj.textSuffix ?: ""
            // Word breaking is on unless the field is exactly "no". A null value or any other
            // spelling keeps it on.
            isWordBreak = obj.wordAutoLine != "no"
            saveTime = obj.saveTime.toLong()
        }
        // isInitAutoFontSize records only whether the template carried the flag at all.
        // wrapDrawObjectText writes autoFontSize back only when it is true, so a template without
        // the flag is saved without it.
        val autoFontSize = "yes".equals(obj.autoFontSize, true)
        text.run {
            isInitAutoFontSize = !obj.autoFontSize.isNullOrEmpty()
            setTextOrientation(obj.textArrange?.toInt() ?: 0, false)
            // arrangeRadian is parsed as a float and truncated, so "45.7" gives a sweep angle of
            // 45.
            setSweepAngle((obj.arrangeRadian ?: "0").toFloat().toInt())
            mirrorType = obj.mirrorType
        }
        text.setSendEvent(false)
        // Only positive template sizes are applied. setWidthNoMove and then width are both set, so
        // the new width takes effect without moving the element.
        if (realHeight > 0f)
            text.height = realHeight
        if (realWidth > 0f) {
            text.setWidthNoMove(realWidth)
            text.width = realWidth
        }
        text.isAutoFontSize = autoFontSize
        // fSize is set again if the size setters above have left textSize with a different value.
        if (text.textSize != fSize) text.textSize = fSize
        // When either template dimension is missing, resetDefaultWidth runs before the width is
        // measured below.
        if (!(realWidth > 0f && realHeight > 0f)) {
            text.resetDefaultWidth()
        }
        // The data source is applied before the vertical-text override, so that override has the
        // final say on the auto-font-size flags.
        setDataSource(obj, text)
        // 竖排文字不使用自动字号
        if(text.textOrientation == 1){
            // isInitAutoFontSize is set to true so that a later save writes autoFontSize "no" for
            // vertical text.
            text.isInitAutoFontSize = true
            text.isAutoFontSize = false
        }
        text.moveTo(startX, startY)
        //重设宽高
        var measureWidth = text.measureWidth.toFloat()
        measureWidth = kotlin.math.max(text.width, kotlin.math.max(realWidth, measureWidth))
        if(measureWidth > 0){
            text.setWidthNoMove(measureWidth)
            text.width = measureWidth
        }

        // A wrapped height is computed only for horizontal text that wraps and has a fixed font
        // size, using the width rounded half up.
        if (text.isAutoLine && !text.isAutoFontSize && text.textOrientation == 0 && measureWidth > 0f) {

            //支持自动换行,并且计算文字的真实大小回来
            try {
                val retainDecimalPlace =
                        TextCheckUtils.getOptimalHeightByWidth(
                            AppUtils.getContext(),
                            text.mergeContent,
                            (measureWidth + 0.5f).toInt(),
                            text.textSize,
                            text.typeface,
                            text.wordSpacing,
                            text.lineSpacing,
                            text.isBold,
                            text.isItalic,
                            text.isWordBreak
                        )
                // The height grows to the largest of its current value, the template height and
                // the computed height plus 1, and never shrinks. If the measurement throws, the
                // height stays as it was.
                val max = kotlin.math.max(text.height, kotlin.math.max(realHeight, retainDecimalPlace + 1f))
                if (max > 0) {
                   if(text.height < max){
                       text.height = max
                   }
                }
            } catch (e: Exception) {
            }
        } else {
            // In every other case the element is only made at least as tall as the template says.
            if (realHeight > 0f && text.height < realHeight) {
                text.height = realHeight
            }
        }
        // The lock state is set last, and events are enabled again only once the element is fully
        // configured.
        text.isLock = "yes".equals(obj.lock, true)
        text.setSendEvent(true)
        return text
    }

    /**
     * Builds the text for one table cell. Unlike createText, it assigns no id, forces auto-line
     * and word break on, and parses numbers with the OrNull variants, so bad values fall back to
     * defaults. The cell rectangle is widened by one pen width and shifted back by half of it. For
     * example a cell at (10,10) of size 20×8 with pen 2 becomes (9,9) with size 22×10.
     */
    private fun createTableText(obj: DrawObject, penWidth: Float): GraphicalText {
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        val width = obj.width
        val height = obj.height
        val realWidth = UnitHelper.mm2pxFloat(StringUtils.parseFloat(width ?: "0"))
        val realHeight = UnitHelper.mm2pxFloat(StringUtils.parseFloat(height ?: "0"))
        val size = obj.font?.fontSize ?: "5"
        val fSize = UnitHelper.mm2pxFloat(StringUtils.parseFloat(size))

        // The font family resolves the same way as in createText: a missing, empty or unknown
        // family becomes defaultFont[0].
        val fontFamily = obj.font?.run {
            this.fontFamily.let {
                val fontList = TextTypefaceHolder.getTypefaceList()
                val ff = if (TextUtils.isEmpty(it) || !fontList.contains(it)) {
                    TextTypefaceHolder.getSingleHolder().defaultFont[0]
                } else {
                    it
                }
                ff
            }
        } ?: TextTypefaceHolder.getSingleHolder().defaultFont[0]

        val content = obj.data
        val text = GraphicalText(AppUtils.getContext())
        text.setSendEvent(false)
        text.content = content
        text.run {
            name = obj.name
            fieldName = obj.fieldName
            textSize = fSize
            if (!TextUtils.isEmpty(obj.doubleColor)) this.doubleColor =
                if ("0" != obj.doubleColor) "#FF0000" else null
            rotate(StringUtils.parseFloat(obj.rotate ?: "0.0"))
            isBold = "yes".equals(obj.overStriking, true)
            isItalic = "yes".equals(obj.italic, true)
            isUnderline = "yes".equals(obj.underLine, true)
            isDeleteLine = "yes".equals(obj.deleteLine, true)

            setFont(fontFamily, TextTypefaceHolder.getTypefaceByFontFamily(fontFamily))

            // This value is overwritten by the unconditional isAutoLine = true at the end of the
            // block.
            isAutoLine = "yes".equals(obj.textAutoLine, true)

            alignType = obj.textAlign?.toIntOrNull() ?: 1

            setMirror("yes".equals(obj.mirrorImage ?: "no", true))
            isBlankMirror = "yes".equals(obj.antiMirror ?: "no", true)
            wordSpacing =
                UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.wordSpacing ?: "0").div(fSize))
            lineSpacing =
                UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.lineSpacing ?: "0"))
            contentLeft = obj.textPrefix ?: ""
            contentRight = obj.textSuffix ?: ""
            isWordBreak = true
            saveTime = obj.saveTime.toLong()
            setTextOrientation(obj.textArrange?.toIntOrNull() ?: 0, false)
            setSweepAngle((obj.arrangeRadian?.toFloatOrNull() ?: 0f).toInt())
            isAutoLine = true
        }
        text.setSendEvent(true)
        text.isLock = "yes".equals(obj.lock, true)
        // Unlike createText, events are enabled before the data source is applied and the size is
        // set.
        setDataSource(obj, text)
        text.width = realWidth + penWidth
        text.height = realHeight + penWidth

        if (text.textSize != fSize) text.textSize = fSize
        // Moving by half the pen width keeps the grid line centred on the cell's edge.
        text.moveTo(startX - penWidth / 2, startY - penWidth / 2)
        return text
    }

    /**
     * Applies a template's data-source block to a text, barcode, QR code or cell text. saveContent
     * runs first, before any branch can replace the content. Only the first entry of the list is
     * read, and an empty list returns after saveContent and isShowPrintCopies have been set.
     */
    private fun setDataSource(obj: DrawObject, textSlice: BaseIncrementalGraphical){
        textSlice.saveContent()
        textSlice.isShowPrintCopies = obj.showPrintCopies
        val dataSourceList = obj.dataSourceList
        // Templates without a data-source list carry only the increase field. A numeric value sets
        // the increment and switches to type 2; anything else leaves the type unchanged.
        if(dataSourceList == null){
            //兼容以前的文件格式
            obj.increase?.toIntOrNull()?.let {textSlice.increment = it
            textSlice.dataType = 2
            }
            return
        }
        val dataSourceValues = dataSourceList.dataSourceList
        if (dataSourceValues.isNullOrEmpty()) return
        val dataSourceValue = dataSourceValues[0]
        // Template source type → dataType: 0→1, 1→3, 2→2, 3→4, 4→5. Type 4 also sets the field
        // name. An unknown or non-numeric type changes nothing.
        when(dataSourceValue.type?.toIntOrNull()){
            0 -> {
                // 固定
                textSlice.dataType = 1
            }
            1 -> {
                // excel
                if(!dataSourceValue.connectionStr.isNullOrEmpty()){
                    textSlice.dataType = 3
                    textSlice.connectionStr = dataSourceValue.connectionStr
                    //兼容老版本
                    textSlice.excelName = dataSourceValue.excelName ?:
                        dataSourceValue.connectionStr?.split("/")?.last()?.split(".")?.first() ?: ""
                    textSlice.tableName = dataSourceValue.tableName
                    textSlice.columnName = dataSourceValue.columnName
                    if(dataSourceValue.firstValue != null){
                        textSlice.content = dataSourceValue.firstValue
                    }
                    // The flag is false only when printFirstLine is "yes"; a missing or any other
                    // value means the first line is not printed.
                    textSlice.isNotPrintFirstLine = !"yes".equals(dataSourceValue.printFirstLine, true)
                    //excel的真实列序号
                    textSlice.columnIndex = dataSourceValue.columnIndex?.toIntOrNull() ?: -1
                    // When the first line is printed, the stored column name is replaced by the
                    // localized column label. The label is built by changeToA2Z from columnIndex,
                    // and 0 is used when the index is -1.
                    if(!textSlice.isNotPrintFirstLine){
                        if (textSlice.columnIndex == -1){
                            textSlice.columnName =
                                AppUtils.getContext().getString(R.string.base_column, 0.changeToA2Z())
                        }else{
                            textSlice.columnName =
                                AppUtils.getContext().getString(R.string.base_column, textSlice.columnIndex.changeToA2Z())
                        }
                    }
                    // excelFileData is parsed with Gson into ExcelData, and only its content is
                    // passed on.
                    if(!TextUtils.isEmpty(dataSourceValue.excelFileData)){
                        textSlice.setExcelFileData(
                            GsonUtils.fromJson(
                                dataSourceValue.excelFileData,
                                ExcelData::class.java
                            ).content
                        )
                    }
                    // isShowColumnName is set while a temporary max width of 100 is in place, and
                    // the max width is set back to 0 right after.
                    textSlice.setMaxWidth(100F)
                    textSlice.isShowColumnName = "yes".equals(dataSourceValue.showColumnName, true)

                    //重置maxWidth,
                    textSlice.setMaxWidth(0F)
                }
            }
            2 -> {
                //自增
                textSlice.dataType = 2
                // A missing added value or quantity gives 1.
                textSlice.increment = dataSourceValue.addedValue?.toInt() ?: 1
                textSlice.incCount = dataSourceValue.quantity?.toInt() ?: 1
            }
            3 -> {
                //元素引用
                val bindObjId = dataSourceValue.id?.toLongOrNull() ?: 0L
                textSlice.bindId = bindObjId
                textSlice.dataType = 4
                if(dataSourceValue.firstValue != null){
                    textSlice.content = dataSourceValue.firstValue
                }
            }
            4 -> {
                //元素域
                textSlice.run {
                    // The element's name is replaced by fieldKey. saveDataSource writes fieldKey
                    // back from name, so the key survives a save and load.
                    dataType = 5
                    name = dataSourceValue.fieldKey
                    fieldName = dataSourceValue.fieldName
                    if(dataSourceValue.firstValue != null){
                        textSlice.content = dataSourceValue.firstValue
                    }
                    isShowFieldName = "yes".equals(dataSourceValue.displayField, true)
                }
            }
        }
    }

    //模板转成barcode对象
    internal fun createBarCode(obj: DrawObject): GraphicalBarcode? {
        // Builds a barcode. It returns null when the converted width or height is exactly 0.
        // Events are suppressed while it is set up.
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        val width = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.width))
        val height = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.height))
        val realFont =
            UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.font?.fontSize ?: "5"))

        if(width == 0f || height == 0f){
            return null
        }
        val barcode = GraphicalBarcode(AppUtils.getContext(), startX, startY, width, height)
        barcode.id = oid
        barcode.setSendEvent(false)
        // Only "0", "1" and "2" set textPosition; any other value keeps the constructor's default.
        obj.barcodeNumPosition?.let {
            when(it){
                "0" -> {
                    barcode.textPosition = 0
                }
                "1" -> {
                    barcode.textPosition = 1
                }
                "2" -> {
                    barcode.textPosition = 2
                }
            }
        }
        // If any assignment in this block throws, the remaining ones are skipped, but the barcode
        // is still given its data source and returned.
        try {
            barcode.run {
                textAlign = obj.barcodeTextAlign?.toIntOrNull()?: 0
                name = obj.name
                fieldName = obj.fieldName
                codeType = dispatchBarCodeTypeFromTemplate(obj.barcodeType ?: "0")
                rotate(StringUtils.parseFloat(obj.rotate))
                textSize = realFont
                if (!TextUtils.isEmpty(obj.doubleColor)) doubleColor =
                    if ("0" != obj.doubleColor) "#FF0000" else null
                aiType = obj.barCodeAiShowType?.toIntOrNull() ?: 0
                content = obj.data
                moveTo(startX, startY)
                isLock = "yes".equals(obj.lock, true)
                mirrorType = obj.mirrorType
            }
        }catch (e: Exception){
        }
        setDataSource(obj, barcode)
        barcode.setSendEvent(true)
        return  barcode
    }

    /**
     * Builds a QR code the same way as createBarCode. It returns null on a zero width or height,
     * and uses the same id fallback and the same rule for textPosition.
     */
    internal fun createQrCode(obj: DrawObject):GraphicalQRCode?{
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        val width = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.width))
        val height = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.height))
        val realFont =
            UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.font?.fontSize ?: "5"))
        if(width == 0f || height == 0f){
            return null
        }
        val qrCode = GraphicalQRCode(AppUtils.getContext(), startX, startY, width, height)
        qrCode.id = oid
        
        qrCode.setSendEvent(false)
        obj.qrCodeNumPosition?.let {
            when(it){
                "0" -> {
                    qrCode.textPosition = 0
                }
                "1" -> {
                    qrCode.textPosition = 1
                }
                "2" -> {
                    qrCode.textPosition = 2
                }
            }
        }

        qrCode.textAlign = obj.qrCodeTextAlign?.toIntOrNull() ?: 0
        qrCode.run {
            name = obj.name
            fieldName = obj.fieldName
            content = obj.data
            mirrorType = obj.mirrorType
            // codeType is assigned before ecl because the ecl branch depends on it.
            codeType = dispatchQrCodeType(obj.qrCodeType?: "0")
            rotate(StringUtils.parseFloat(obj.rotate))
            // For type 9 the level is read as a plain integer, defaulting to 1. For type 10 the
            // stored text, such as "15:M" written by wrapDrawObjectQrCode, is passed to
            // UnitConvertUtils.getNumber, defaulting to 7. Every other type uses 0.
            ecl = when (this.codeType){
                9 -> {
                    obj.errorCorrectionLevel?.toIntOrNull() ?: 1
                }
                10 -> {
                    obj.errorCorrectionLevel?.let {
                        UnitConvertUtils.getNumber(it).toInt()
                    } ?: 7
                }
                else -> 0
            }
            if (!TextUtils.isEmpty(obj.doubleColor)) doubleColor =
                if ("0" != obj.doubleColor) "#FF0000" else null
            textSize = realFont

            moveTo(startX, startY)
            isLock = "yes".equals(obj.lock, true)
        }
        setDataSource(obj, qrCode)
        qrCode.setSendEvent(true)
        return qrCode
    }

    /**
     * 模板二维码类型 -> 画板二维码类型
     */
    private fun dispatchQrCodeType(templateType: String): Int {
        // Template codes "2" to "7" map to 9 and 11 to 15. Everything else, including "1" and the
        // "0" used for a missing type, maps to 10, and dispatchQrCodeTypeToTemplate writes 10 back
        // as "1".
        return when (templateType) {
            "2" -> 9
            "3" -> 11
            "4" -> 12
            "5" -> 13
            "6" -> 14
            "7" -> 15
            else -> 10
        }
    }

    //模板转成image对象
    internal fun createImage(obj: DrawObject): GraphicalImage? {
        // Decodes the Base64 data into a bitmap and builds an image. It returns null when the
        // bitmap cannot be decoded or a size is 0. An exception is printed and yields null if it
        // happens before the image is created; after that, the partly configured image is
        // returned.
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }

        var text: GraphicalImage? = null
        try {
            val imageByte = Base64.decode(obj.data, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
            bitmap ?: return null
            val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
            val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
            val width = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.width))
            val height = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.height))

            if(width == 0f || height == 0f){
                return null
            }

            text = GraphicalImage(AppUtils.getContext())
            text.run {
                this.id = oid
                setSendEvent(false)
                originImage = bitmap
                this.width = width
                this.height = height
                mirrorType = obj.mirrorType
                // A missing display mode is written back into the template object as "BINARY"
                // before it is mapped.
                if(StringUtils.isEmpty(obj.imageDisplayMode)){
                    // 缺失显示模式时按二进制处理
                    obj.imageDisplayMode = "BINARY"
                }
                // Unknown mode names get the same code as "COLORFUL". wrapDrawObjectImage maps
                // every code other than the three named ones back to "COLORFUL".
                displayMode = when(obj.imageDisplayMode){
                    "GRAY" -> 1024
                    "FLOYD" -> 512
                    "COLORFUL" -> 768
                    "BINARY" -> 1280
                    else -> 768
                }
                rotate(StringUtils.parseFloat(obj.rotate))
                if (!TextUtils.isEmpty(obj.doubleColor)) doubleColor = if ("0" != obj.doubleColor) "#FF0000" else null
                //长度大于0的才赋值,否则用默认值
                if(!TextUtils.isEmpty(obj.imageScaleType)) {
                    scaleType = obj.imageScaleType?.toIntOrNull() ?: 0
                }
                if(!TextUtils.isEmpty(obj.threshold)) {
                    threshold = obj.threshold?.toIntOrNull() ?: 0
                }
                moveTo(startX, startY)
                isLock = "yes".equals(obj.lock, true)
                setSendEvent(true)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return text
    }

    //模板转成line对象
    internal fun createLine(obj: DrawObject): GraphicalLine? {
        // Builds a line. It returns null when the start and end points are the same after
        // conversion.
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        val endX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.endX))
        val endY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.endY))
        val pw = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.penWidth))

        if(endX - startX == 0f && endY - startY == 0f){
            // 起始坐标于终点坐标一致，不保存
            return null
        }

        val line = GraphicalLine(AppUtils.getContext(), startX, startY, endX, endY)
        line.id = oid
        line.mirrorType = obj.mirrorType
        line.setSendEvent(false)
        // The rotation is stored directly in degree, and only when the field is non-empty.
        obj.rotate?.let { if(!TextUtils.isEmpty(it)) line.degree = StringUtils.parseFloat(it) }
        line.lineWidth = pw
        if (!TextUtils.isEmpty(obj.doubleColor)) {
            line.doubleColor = if ("0" == obj.doubleColor) null else "#FF0000"
        }

        //线的虚线类型
        val isDash = "yes".equals(obj.dash, true)
        // With more than two dash lengths, the pattern is [2pw, pw, 6pw, pw] even when dash is not
        // "yes". With two or fewer, the pattern is [pw, pw] if dash is "yes", else none. For
        // example pw 2 with "4,10,4" gives [4, 2, 12, 2]. Only the count of lengths matters; their
        // values are never read.
        line.dashList = obj.dashLengths?.split(",")?.let {
            when {
                it.size > 2 -> floatArrayOf(2 * pw, pw, 6 * pw, pw)
                isDash -> floatArrayOf(pw, pw)
                else -> null
            }
        } ?: if (isDash) floatArrayOf(pw, pw) else null
        line.isLock = "yes".equals(obj.lock, true)
        line.setSendEvent(true)
        return line
    }

    //模板转成table对象
    internal fun createTable(obj: DrawObject, fileInfo: FileInfo): GraphicalTable? {
        // Builds a table from its four corners and pen width. It returns null when there are no
        // cell objects, when lostRowOrColumn() reports a gap, or, on the newer path, when there
        // are more cells than row × col.
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        val rt = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.width))
        val rb = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.height))
        val width = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.penWidth))
        var degree = obj.rotate
        // The corners are passed as top-left, bottom-left, top-right and bottom-right, built from
        // the start point plus rt and rb.
        val table = GraphicalTable(
            AppUtils.getContext(), PointF(startX, startY),
            PointF(startX, startY + rb), PointF(startX + rt, startY),
            PointF(startX + rt, startY + rb), width
        )
        table.id = oid
        table.mirrorType = obj.mirrorType
        val platform = fileInfo.creator?.platform
        val version = fileInfo.creator?.version ?: "1.0.0"//未指定版本号默认低版本
        val templateArray = obj.textList?.textList
        if (templateArray.isNullOrEmpty() || obj.textList!!.lostRowOrColumn()) return null
        table.setSendEvent(false)
        // The older conversion runs only when App.isCN is true and the template comes from Android
        // with a version code below the given limits, as decided by checkTemplateVersionOld.
        if ((App.isCN.value == true && checkTemplateVersionOld(
                platform,
                version,
                201200000L
            ))
            || (App.isCN.value == true && checkTemplateVersionOld(
                platform,
                version,
                201000500L
            ))
        ) {
            //旧版本模板的Table转换逻辑
            //遍历Template里面的Array
            val cellArray = mutableListOf<Cell>()
            // On the older path each cell's rotation is cleared. The cell text is then shifted by
            // the table start, because cell coordinates are relative to the table.
            templateArray.forEachIndexed { i, templateDrawObject ->
                // 生成text
                templateDrawObject.rotate = "0"
                val slice: GraphicalText =
                    createTableText(templateDrawObject, width)
                slice.move(startX, startY)
                val cell = Cell(AppUtils.getContext(), slice, width)
                Log.e("Create-cell[$i]", "${cell.getCellContentRectF(width)}")
                cell.setBitmap(width)
                cellArray.add(cell)
            }
            table.cells = cellArray
            table.initRectFsByCells()
            table.isLock = "yes".equals(obj.lock, true)
            obj.increase?.let {
                table.increment = it.toIntOrNull() ?: 1
                table.dataType = 2
            }
            // On the older path the rotation is written straight into degree, and every cell
            // bitmap is redrawn afterwards.
            if(!TextUtils.isEmpty(degree)){
                table.degree = StringUtils.parseFloat(degree)
                for(i in 0 until table.cells.size){
                    table.cells[i].setBitmap(width)
                }
            }
            table.setSendEvent(true)
            return table
        } else //新的逻辑是先压缩再旋转
        {
            //遍历Template里面的Array
            val cellArray = mutableListOf<Cell>()
            // On the newer path the first non-zero cell rotation becomes the table's rotation, but
            // only when the table's own rotate parses to 0. For example table "0" with a cell at
            // "90" gives "90"; a missing table rotate is never replaced.
            templateArray.forEachIndexed { i, templateDrawObject ->
                // 生成text
                val rotate = templateDrawObject.rotate
                templateDrawObject.rotate = "0"
                if (!TextUtils.isEmpty(rotate) && StringUtils.parseFloat(rotate) != 0f) {
                    if (degree?.toFloatOrNull() == 0f) {
                        degree = rotate
                    }
                }
                val slice: GraphicalText =
                    createTableText(templateDrawObject, width)
                val cell = Cell(AppUtils.getContext(), slice, width)
                Log.e("Create-cell[$i]", "${cell.getCellContentRectF(width)}")
                cell.setBitmap(width)
                cellArray.add(cell)
            }
            table.cells = cellArray
            if (!TextUtils.isEmpty(obj.doubleColor)) {
                table.doubleColor = if ("0" == obj.doubleColor) null else "#FF0000"
            }
            table.initRectFsByCells()
            // Example: a 2×3 grid holding 7 cells returns null.
            if(table.row * table.col < table.cells.size){
                return null
            }
            obj.increase?.let {
                table.increment = it.toIntOrNull() ?: 1
                table.dataType = 2
            }

            // The bitmaps are redrawn after the grid rectangles are built and before the table is
            // rotated and moved to its start point.
            for (i in 0 until table.cells.size) {
                table.cells[i].setBitmap(width)
            }
            table.setSendEvent(true)
            if (!TextUtils.isEmpty(degree)) {
                table.rotate(StringUtils.parseFloat(degree))
            }
            table.moveTo(startX, startY)
            table.isLock = "yes".equals(obj.lock, true)
            Log.e("Create-table", table.measure.toString())
        }
        return table
    }

    /**
     * 生成图形
     */
    internal fun createShape(fileInfo: FileInfo, obj: DrawObject): GraphicalShape? {
        // Builds a rectangle, rounded rectangle, ellipse, diamond or triangle from the type name,
        // ignoring case. It returns null on a zero width or height.
        val id = obj.id?.toLongOrNull()
        val oid = (id ?: System.currentTimeMillis()).let {
            if(it <= 0) System.currentTimeMillis()
            else it
        }
        val startX = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startX))
        val startY = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.startY))
        val shapeWidth = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.width))
        val shapeHeight = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.height))
        val pw = UnitHelper.mm2pxFloat(StringUtils.parseFloat(obj.penWidth))
        if(shapeWidth == 0f || shapeHeight == 0f){
            return null
        }
        var realStartX: Float = startX
        var realStartY: Float = startY
        var realShapeWidth: Float = shapeWidth
        var realShapeHeight: Float = shapeHeight
        val platform = fileInfo.creator?.platform
        val version = fileInfo.creator?.version ?: "1.0.0"//未指定版本号默认低版本
        // With the default version "1.0.0", which has no "-", the check returns false, so the
        // pen-width correction below applies.
        val isOldDeviceTemplateNew = checkTemplateVersionOld(platform, version, 201200500L)
        // Example: start (10,10), size 20×20 and pen 2 become start (11,11) and size 18×18.
        // wrapDrawObjectShape subtracts half the pen width from the start and adds the full pen
        // width to the size, which restores (10,10) and 20×20 on save.
        if(!isOldDeviceTemplateNew){
            //按线宽矫正坐标和大小
            realStartX += pw/2;
            realStartY += pw/2;
            realShapeWidth -= pw
            realShapeHeight -= pw
        }
        val shape = GraphicalShape(AppUtils.getContext(), realStartX, realStartY, realShapeWidth, realShapeHeight)
        shape.id = oid
        shape.mirrorType = obj.mirrorType
        shape.setSendEvent(false)
        shape.rotate(StringUtils.parseFloat(obj.rotate))
        shape.lineWidth = pw
        // Any other type name leaves the shape code GraphicalShape starts with.
        when {
            "Rectangle".equals(obj.type, true) -> shape.shape = 1
            "RoundRectangle".equals(obj.type, true) -> shape.shape = 2
            "Ellipse".equals(obj.type, true) -> shape.shape = 3
            "Diamond".equals(obj.type, true) -> shape.shape = 4
            "Triangle".equals(obj.type, true) -> shape.shape = 5
        }

        val radius = obj.cornerRadius?.toFloatOrNull()
        // A radius given in the template is converted, while a missing or non-numeric one gives 10
        // in panel units without conversion.
        val realRaduis = if(radius != null){
            UnitHelper.mm2pxFloat(radius)
        }else
            10f
        shape.cornerRadius = realRaduis
        shape.isFill = "yes".equals(obj.fill, true)
        val isDash = "yes".equals(obj.dash, true)
        if (!TextUtils.isEmpty(obj.doubleColor)) {
            shape.doubleColor = if ("0" == obj.doubleColor) null else "#FF0000"
        }
        //线的虚线类型
        shape.dashList = obj.dashLengths?.split(",")?.let {
            when {
                !isDash -> null
                it.size > 2 -> floatArrayOf(2 * pw, pw, 6 * pw, pw)
                else -> floatArrayOf(pw, pw)
            }
        } ?: if (isDash) floatArrayOf(pw, pw) else null
        shape.moveTo(realStartX, realStartY)
        shape.isLock = "yes".equals(obj.lock, true)
        shape.setSendEvent(true)
        return shape
    }

    /**
     * 把画板元素转换成模板
     * @param fileInfo 模板文件信息
     * @param graphicalList 画板元素
     */
    fun convertToXml(fileInfo: FileInfo?,
                     graphicalList: List<BaseGraphical>
    ): PrtLabel {
        val drawObjectList = mutableListOf<DrawObject>()

        val prtLabel = PrtLabel()
        prtLabel.fileInfo = fileInfo

        graphicalList.forEach {
            // GraphicalDate must be matched before GraphicalText: createText stores dates in a
            // GraphicalText value, so a date would otherwise be saved as plain text.
            when(it){
                is GraphicalDate ->{
                    drawObjectList.add(wrapDrawObjectDate(it))
                }
                is GraphicalText -> {
                    drawObjectList.add(wrapDrawObjectText(it))
                }
                is GraphicalBarcode -> {
                    drawObjectList.add(wrapDrawObjectBarCode(it))
                }
                is GraphicalQRCode -> {
                    drawObjectList.add(wrapDrawObjectQrCode(it))
                }
                is GraphicalImage -> {
                    drawObjectList.add(wrapDrawObjectImage(it))
                }
                is GraphicalLine -> {
                    drawObjectList.add(wrapDrawObjectLine(it))
                }
                is GraphicalShape -> {
                    drawObjectList.add(wrapDrawObjectShape(it))
                }
                is GraphicalTable -> {
                    drawObjectList.add(wrapDrawObjectTable(it))
                }
            }
        }
        val objectList = ObjectList().also {
            it.drawObjects = drawObjectList
        }
        prtLabel.objectList = objectList
        return prtLabel
    }

    /**
     * Works on a copy rebuilt from the memento at ratio 1.0, so rotating back the copy leaves the
     * live table unchanged. Start position and pen width are read before the copy is un-rotated,
     * and width and height after. Each cell becomes a Text object positioned relative to the table
     * start.
     */
    private fun wrapDrawObjectTable(baseTable: GraphicalTable): DrawObject{
        val memento = baseTable.getRatioMemento(1.0f)
        val table = GraphicalTable(AppUtils.getContext())
        table.resetByMemento(memento)
        val drawObject = DrawObject()
        drawObject.id = baseTable.id.toString()
        drawObject.type = "Table"
        drawObject.startX = UnitHelper.px2mmSecondFloat(table.startX).toString()
        drawObject.startY = UnitHelper.px2mmSecondFloat(table.startY).toString()
        drawObject.penWidth = UnitHelper.px2mmSecondFloat(table.lineWidth).toString()
        drawObject.doubleColor = if(table.doubleColor == null) "0" else "1"
        drawObject.name = table.name
        // Rotating the copy by the negative of its degree gives the unrotated width and height.
        if(table.degree != 0f){
            table.rotate(-table.degree)
        }
        drawObject.width = UnitHelper.px2mmSecondFloat(table.width).toString()
        drawObject.height = UnitHelper.px2mmSecondFloat(table.height).toString()
        drawObject.mirrorType = table.mirrorType
        val textListWrap = TextList()
        val cellArray = table.cells
        val arrOfDrawObject = mutableListOf<DrawObject>()
        cellArray.forEachIndexed { i, cell ->
            val slice = DrawObject()
            slice.type = "Text"
            val cellRect = cell.getCellContentRectF(table.lineWidth)
            Log.e("Convert-cell[$i]", "$cellRect")
            slice.run {
                this.startX = UnitHelper.px2mmSecondFloat(cellRect.left - table.startX).toString()
                this.startY = UnitHelper.px2mmSecondFloat(cellRect.top - table.startY).toString()

                this.width = UnitHelper.px2mmSecondFloat(cellRect.width()).toString()
                this.height = UnitHelper.px2mmSecondFloat(cellRect.height()).toString()
                this.rotate = cell.degree.toString()
                this.font = Font().also {
                    it.fontSize = UnitHelper.px2mmThirdFloat(cell.textSize).toString()
                    it.fontFamily = cell.fontFamily
                }
                timeText = "no"
                data = cell.content
                overStriking = if (cell.isBold) "yes" else "no"
                italic = if (cell.isItalic) "yes" else "no"
                underLine = if (cell.isUnderline) "yes" else "no"
                deleteLine = if (cell.isDeleteLine) "yes" else "no"
                textAutoLine = if (cell.isAutoLine) "yes" else "no"
                mirrorImage = if(cell.isMirror) "yes" else "no"
                antiMirror = if(cell.isBlankMirror) "yes" else "no"
                textAlign = "${cell.alignType}"
                wordSpacing = UnitHelper.px2mmSecondFloat(cell.wordSpacing * cell.textSize).toString()
                lineSpacing = UnitHelper.px2mmSecondFloat(cell.lineSpacing).toString()
                saveTime = System.currentTimeMillis()
                // The start and end locations are the smallest and largest row and column indices
                // of the cell. For example a merged cell with rows [1,2] and column [0] gives
                // "1,0" and "2,0".
                val rowList = cell.row
                val colList = cell.col
                val rowMin = Collections.min(rowList)
                val colMin = Collections.min(colList)
                localtionStart = "$rowMin,$colMin"
                val rowMax = Collections.max(rowList)
                val colMax = Collections.max(colList)
                localtionEnd = "$rowMax,$colMax"
                wordAutoLine = if(cell.isWordBreak)  "yes" else "no"
            }
            saveDataSource(cell, slice)
            arrOfDrawObject.add(slice)
        }
        textListWrap.textList = arrOfDrawObject
        drawObject.textList = textListWrap

        drawObject.lock = if(table.isLock) "yes" else "no"
        // The rotation is taken from the live table and written only when it is non-zero, so an
        // unrotated table keeps whatever rotate is already on the object.
        if(baseTable.degree != 0f) {
            drawObject.rotate = baseTable.degree.toString()
        }
        return drawObject
    }
    //时间语句
    private fun wrapDrawObjectDate(baseText: GraphicalDate) :DrawObject{
        // Writes a date element. Empty date or time formats are filled with the same defaults that
        // createText applies. mirrorType 1 is written as mirrorImage and 2 as copyMirrorImage.
        // autoFontSize is always written, and no data-source block is added.
        val timeText = DrawObject()
        timeText.id = baseText.id.toString()
        timeText.mirrorType = baseText.mirrorType
        timeText.type = "Text"
        timeText.startX = UnitHelper.px2mmSecondFloat(baseText.startX).toString()
        timeText.startY = UnitHelper.px2mmSecondFloat(baseText.startY).toString()
        timeText.width = UnitHelper.px2mmSecondFloat(baseText.width).toString()
        timeText.height = UnitHelper.px2mmSecondFloat(baseText.height).toString()
        timeText.font = Font().
        also {
            it.fontSize = UnitHelper.px2mmThirdFloat(baseText.textSize).toString()
            it.fontFamily = baseText.fontFamily
        }
        baseText.isAutoFontSize.let {
            timeText.autoFontSize = if (it) "yes" else "no"
        }
        timeText.name = baseText.name
        timeText.timeText = "yes"
        timeText.data = baseText.content
        timeText.timeStamp = baseText.timeStamp.toString()
        timeText.timeFormatString = baseText.timeType
        timeText.dateFormat = if(baseText.dateFormat.isNullOrEmpty()) "yyyy-MM-dd" else baseText.dateFormat
        timeText.timeFormat = if(baseText.timeFormat.isNullOrEmpty()) "HH:mm:ss" else baseText.timeFormat
        timeText.rotate = baseText.degree.toString()
        timeText.overStriking = if (baseText.isBold) "yes" else "no"
        timeText.italic = if (baseText.isItalic) "yes" else "no"
        timeText.underLine = if (baseText.isUnderline) "yes" else "no"
        timeText.deleteLine = if (baseText.isDeleteLine) "yes" else "no"
        timeText.textAutoLine = if (baseText.isAutoLine) "yes" else "no"
        timeText.antiMirror = if(baseText.isBlankMirror) "yes" else "no"
        timeText.mirrorImage = if (baseText.mirrorType == 1) "yes" else "no"
        timeText.copyMirrorImage = if (baseText.mirrorType == 2) "yes" else "no"
        timeText.textAlign = "${baseText.alignType}"
        timeText.timeType = baseText.timeSource.toString()
        timeText.dayOffset = baseText.dayOffSet.toString()
        timeText.doubleColor = if (baseText.doubleColor == null) "0" else "1"
        timeText.minuteOffset = baseText.minuteOffSet.toString()
        timeText.wordSpacing = UnitHelper.px2mmSecondFloat(baseText.wordSpacing * baseText.textSize).toString()
        timeText.lineSpacing = UnitHelper.px2mmSecondFloat(baseText.lineSpacing).toString()
        timeText.lock = if(baseText.isLock) "yes" else "no"
        timeText.arrangeRadian = baseText.sweepAngle.toString()
        timeText.textArrange = baseText.textOrientation.toString()
        return timeText
    }

    /**
     * Writes a text element, rounding width and height up as createText does when reading them.
     * doubleColor becomes "1" for any non-empty colour.
     */
    private fun wrapDrawObjectText(baseText: GraphicalText): DrawObject {
        val text = DrawObject()
        text.id = baseText.id.toString()
        text.type = "Text"
        text.startX = UnitHelper.px2mmSecondFloat(baseText.startX).toString()
        text.startY = UnitHelper.px2mmSecondFloat(baseText.startY).toString()

        text.width = UnitHelper.px2mmSecondFloat(
            baseText.width, RoundingMode.CEILING
        ).toString()
        text.height = UnitHelper.px2mmSecondFloat(
            baseText.height, RoundingMode.CEILING
        ).toString()
        text.font = Font().
        also {
            it.fontSize = UnitHelper.px2mmThirdFloat(baseText.textSize).toString()
            val fontFamily = baseText.fontFamily
            //默认字体按原文“阿里巴巴普惠体”保存
            it.fontFamily = if(TextTypefaceHolder.getSingleHolder().defaultFont[1] == fontFamily)
                "阿里巴巴普惠体"
            else fontFamily
        }
        // autoFontSize is written only when the element was loaded with the flag or given it
        // later, mirroring isInitAutoFontSize in createText.
        if(baseText.isInitAutoFontSize) {
            baseText.isAutoFontSize.let {
                text.autoFontSize = if (it) "yes" else "no"
            }
        }
        text.timeText = "no"
        text.name = baseText.name
        text.data = baseText.content
        text.rotate = baseText.degree.toString()
        text.overStriking = if (baseText.isBold) "yes" else "no"
        text.italic = if (baseText.isItalic) "yes" else "no"
        text.underLine = if (baseText.isUnderline) "yes" else "no"
        text.deleteLine = if (baseText.isDeleteLine) "yes" else "no"
        text.textAutoLine = if (baseText.isAutoLine) "yes" else "no"
        text.textPrefix = baseText.contentLeft
        text.textSuffix = baseText.contentRight
        text.mirrorImage = if (baseText.mirrorType == 1) "yes" else "no"
        text.copyMirrorImage = if (baseText.mirrorType == 2) "yes" else "no"
        text.antiMirror = if(baseText.isBlankMirror) "yes" else "no"
        text.textAlign = "${baseText.alignType}"
        text.wordSpacing = UnitHelper.px2mmSecondFloat(baseText.wordSpacing * baseText.textSize).toString()
        text.lineSpacing = UnitHelper.px2mmSecondFloat(baseText.lineSpacing).toString()
        text.saveTime = baseText.saveTime
        text.doubleColor = if (TextUtils.isEmpty(baseText.doubleColor)) "0" else "1"
        text.lock = if(baseText.isLock) "yes" else "no"
        text.textArrange = baseText.textOrientation.toString()
        text.arrangeRadian = baseText.sweepAngle.toString()
        text.wordAutoLine = if(baseText.isWordBreak) "yes" else "no"
        saveDataSource(baseText, text)
        return text
    }

    /**
     * 数据源相关，
     */
    private fun saveDataSource(text: BaseIncrementalGraphical, data: DrawObject){
        data.showPrintCopies = text.isShowPrintCopies
        val dataSourceList = DataSourceList()
        val arr = mutableListOf<Value>()
        dataSourceList.dataSourceList = arr
        val value = Value()
        val dataType = text.dataType
        value.displayField = if(text.isShowFieldName) "yes" else "no"
        when(dataType){
            2 -> {
                value.type = "2"
                value.addedValue = text.increment.toString()
                value.quantity = text.incCount.toString()
                value.firstValue = text.content
                data.increase = text.increment.toString()
            }
            3 -> {
                value.type = "1"
                value.connectionStr = text.connectionStr
                value.excelName = text.excelName
                value.tableName = text.tableName
                value.columnName = text.columnName
                value.columnIndex = text.columnIndex.toString()
                value.showColumnName = if(text.isShowColumnName) "yes" else "no"
                value.firstValue = text.content
                value.printFirstLine = if(text.isNotPrintFirstLine) "no" else "yes"
            }
            4 -> {
                value.type = "3"
                value.id = text.bindId.toString()
                value.firstValue = text.content
            }
            5 -> {
                value.type = "4"
                value.fieldKey = text.name//这个key可以用其他代替
                value.fieldName = text.fieldName
                value.firstValue = text.content
            }
            else -> {
                value.type = "0"
                value.firstValue = text.content
            }
        }
        arr.add(value)
        data.dataSourceList = dataSourceList
    }
    /**
     * The same mapping as for elements, applied to a table cell. For field type 5 only the key and
     * the field name are stored.
     */
    private fun saveDataSource(cell: Cell, data: DrawObject){
        data.showPrintCopies = cell.isShowPrintCopies
        val dataSourceList = DataSourceList()
        val arr = mutableListOf<Value>()
        dataSourceList.dataSourceList = arr
        val value = Value()
        value.displayField = if(cell.isShowFieldName) "yes" else "no"
        val dataType = cell.dataType
        when(dataType){
            2 -> {
                value.type = "2"
                value.addedValue = cell.increment.toString()
                value.quantity = cell.incCount.toString()
                value.firstValue = cell.content
                data.increase = cell.increment.toString()
            }
            3 -> {
                value.type = "1"
                value.connectionStr = cell.connectionStr
                value.excelName = cell.excelName
                value.tableName = cell.tableName
                value.columnName = cell.columnName
                value.columnIndex = cell.columnIndex.toString()
                value.firstValue = cell.content
                value.showColumnName = if(cell.isShowColumnName) "yes" else "no"
                value.printFirstLine = if(cell.isNotPrintFirstLine) "no" else "yes"
            }
            4 -> {
                value.type = "3"
                value.id = cell.bindId.toString()
                value.firstValue = cell.content
            }
            5 -> {
                value.type = "4"
                value.fieldKey = cell.name//这个key可以用其他代替
                value.fieldName = cell.fieldName
            }
            else -> {
                value.type = "0"
                value.firstValue = cell.content
            }
        }
        arr.add(value)
        data.dataSourceList = dataSourceList
    }
    /**
     * Writes a barcode. A textPosition outside 0 to 2 leaves barcodeNumPosition unset. The code
     * type goes through the float-keyed inverse mapping.
     */
    private fun wrapDrawObjectBarCode(baseBarCode: GraphicalBarcode): DrawObject {
        val timeBarCode = DrawObject()
        timeBarCode.id = baseBarCode.id.toString()
        timeBarCode.mirrorType = baseBarCode.mirrorType
        timeBarCode.type = "Barcode"
        timeBarCode.startX = UnitHelper.px2mmSecondFloat(baseBarCode.startX).toString()
        timeBarCode.startY = UnitHelper.px2mmSecondFloat(baseBarCode.startY).toString()
        timeBarCode.width = UnitHelper.px2mmSecondFloat(baseBarCode.width).toString()
        timeBarCode.height = UnitHelper.px2mmSecondFloat(baseBarCode.height).toString()
        timeBarCode.name = baseBarCode.name
        timeBarCode.font = Font().
        also {
            it.fontSize = UnitHelper.px2mmThirdFloat(baseBarCode.textSize).toString()
        }
        if (0 == baseBarCode.textPosition) {
            timeBarCode.barcodeNumPosition = "0"
        } else if (1 == baseBarCode.textPosition) {
            timeBarCode.barcodeNumPosition = "1"
        } else if (2 == baseBarCode.textPosition) {
            timeBarCode.barcodeNumPosition = "2"
        }
        timeBarCode.barcodeTextAlign = "${baseBarCode.textAlign}"
        timeBarCode.barcodeType = dispatchBarCodeTypeToTemplate(baseBarCode.codeType.toFloat())
        timeBarCode.barCodeAiShowType = "${baseBarCode.aiType}"
        timeBarCode.rotate = baseBarCode.degree.toString()
        timeBarCode.doubleColor = if(TextUtils.isEmpty(baseBarCode.doubleColor)) "0" else "1"

        timeBarCode.data = baseBarCode.content
        timeBarCode.lock = if(baseBarCode.isLock) "yes" else "no"
        saveDataSource(baseBarCode, timeBarCode)
        return timeBarCode
    }

    /**
     * Writes a QR code. Its stored error-correction text is the one createQrCode reads back.
     */
    private fun wrapDrawObjectQrCode(qrCode: GraphicalQRCode): DrawObject {
        val timeQrCode = DrawObject()
        timeQrCode.id = qrCode.id.toString()
        timeQrCode.mirrorType = qrCode.mirrorType
        timeQrCode.type = "QRcode"
        timeQrCode.startX = UnitHelper.px2mmSecondFloat(qrCode.startX).toString()
        timeQrCode.startY = UnitHelper.px2mmSecondFloat(qrCode.startY).toString()
        timeQrCode.width = UnitHelper.px2mmSecondFloat(qrCode.width).toString()
        timeQrCode.height = UnitHelper.px2mmSecondFloat(qrCode.height).toString()
        timeQrCode.name = qrCode.name
        timeQrCode.rotate = qrCode.degree.toString()
        timeQrCode.qrCodeType = dispatchQrCodeTypeToTemplate(qrCode.codeType)
        // Type 9 stores the level as a number. Type 10 stores it as a number-and-letter pair, so
        // ecl 15 becomes "15:M"; a level not listed gives "0", and so does every other type.
        timeQrCode.errorCorrectionLevel = when(qrCode.codeType){
            9 -> {
                "${qrCode.ecl}"
            }
            10 -> {
                when(qrCode.ecl){
                    7 -> "7:L"
                    15 -> "15:M"
                    25 -> "25:Q"
                    30 -> "30:H"
                    else -> "0"
                }
            }
            else -> "0"
        }

        if (0 == qrCode.textPosition) {
            timeQrCode.qrCodeNumPosition = "0"
        } else if (1 == qrCode.textPosition) {
            timeQrCode.qrCodeNumPosition = "1"
        } else if (2 == qrCode.textPosition) {
            timeQrCode.qrCodeNumPosition = "2"
        }
        timeQrCode.qrCodeTextAlign = "${qrCode.textAlign}"
        timeQrCode.doubleColor = if(!TextUtils.isEmpty(qrCode.doubleColor)) "1" else "0"

        timeQrCode.data = qrCode.content
        timeQrCode.lock = if(qrCode.isLock) "yes" else "no"
        timeQrCode.font = Font().
        also {
            it.fontSize = UnitHelper.px2mmThirdFloat(qrCode.textSize).toString()
        }
        saveDataSource(qrCode, timeQrCode)
        return timeQrCode
    }

    /**
     * 画板二维码类型 -> 模板二维码类型
     * @param codeType
     */
    private fun dispatchQrCodeTypeToTemplate(codeType: Int): String {
        // Inverse of dispatchQrCodeType. 10, and any code not listed, is saved as "1".
        return when (codeType) {
            9 -> "2"
            11 -> "3"
            12 -> "4"
            13 -> "5"
            14 -> "6"
            15 -> "7"
            else -> "1"
        }
    }

    /**
     * Writes an image. The bitmap is first scaled to the element's current width and height, so
     * the saved PNG has the displayed size and not the original one.
     */
    private fun wrapDrawObjectImage(timeImage: GraphicalImage): DrawObject {
        val image = DrawObject()
        image.id = timeImage.id.toString()
        image.mirrorType = timeImage.mirrorType
        image.type = "Image"
        image.startX =
            UnitHelper.px2mmSecondFloat(timeImage.startX).toString()
        image.startY =
            UnitHelper.px2mmSecondFloat(timeImage.startY).toString()

        image.width =
            UnitHelper.px2mmSecondFloat(timeImage.width).toString()
        image.height =
            UnitHelper.px2mmSecondFloat(timeImage.height).toString()
        image.name = timeImage.name
        image.rotate = timeImage.degree.toString()
        image.doubleColor = if (TextUtils.isEmpty(timeImage.doubleColor)) "0" else "1"
        image.imageScaleType = timeImage.scaleType.toString()
        image.threshold = timeImage.threshold.toString()
        when(timeImage.displayMode){
            1024->{
                image.imageDisplayMode = "GRAY"
            }
            512->{
                image.imageDisplayMode = "FLOYD"
            }
            1280->{
                image.imageDisplayMode = "BINARY"
            }
            else->{
                image.imageDisplayMode = "COLORFUL"
            }
        }
        // Only IOException is caught. If it occurs, data stays unset and the rest of the object is
        // still returned.
        try {
            ByteArrayOutputStream().use { bao ->
                ImageUtils.scaleBitmap(timeImage.originImage, timeImage.width, timeImage.height)
                    .compress(Bitmap.CompressFormat.PNG, 100, bao)
                val bytes = bao.toByteArray()
                image.data = Base64.encodeToString(bytes, Base64.DEFAULT)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        image.lock = if(timeImage.isLock) "yes" else "no"
        return image
    }

    /**
     * Writes a line, using pointLT as its start and pointRB as its end.
     */
    private fun wrapDrawObjectLine(line: GraphicalLine): DrawObject {
        val timeLine = DrawObject()
        timeLine.id = line.id.toString()
        timeLine.mirrorType = line.mirrorType
        timeLine.type = "Line"
        timeLine.startX = UnitHelper.px2mmSecondFloat(line.pointLT.x).toString()
        timeLine.startY = UnitHelper.px2mmSecondFloat(line.pointLT.y).toString()
        timeLine.endX = UnitHelper.px2mmSecondFloat(line.pointRB.x).toString()
        timeLine.endY = UnitHelper.px2mmSecondFloat(line.pointRB.y).toString()
        timeLine.name = line.name
        timeLine.penWidth =
                UnitHelper.px2mmSecondFloat(line.lineWidth).toString()
        timeLine.rotate = line.degree.toString()
        timeLine.doubleColor = if(TextUtils.isEmpty(line.doubleColor)) "0" else "1"
        timeLine.dash = if(line.dashList == null || line.dashList.isEmpty()) "no" else "yes"
        timeLine.lock = if(line.isLock) "yes" else "no"
        // Only the number of dash entries is saved: two give "10,4", more than two give "4,10,4",
        // and none gives null. createLine rebuilds the pattern from that count and the pen width.
        timeLine.dashLengths = if (line.dashList?.size == 2) "10,4" else if ((line.dashList?.size ?: 0) > 2) "4,10,4" else null
        return timeLine
    }

    /**
     * Writes a shape using its outer box: the start moves out by half the pen width and the size
     * grows by the full pen width. A shape code outside 1 to 5 leaves type unset.
     */
    private fun wrapDrawObjectShape(shape: GraphicalShape): DrawObject {
        val timeShape = DrawObject()
        timeShape.id = shape.id.toString()
        timeShape.mirrorType = shape.mirrorType
        if (1 == shape.shape) timeShape.type = "Rectangle"
        else if (2 == shape.shape) timeShape.type = "RoundRectangle"
        else if (3 == shape.shape) timeShape.type = "Ellipse"
        else if (4 == shape.shape) timeShape.type = "Diamond"
        else if (5 == shape.shape) timeShape.type = "Triangle"
        timeShape.startX = UnitHelper.px2mmSecondFloat(shape.startX - shape.lineWidth/2).toString()
        timeShape.startY = UnitHelper.px2mmSecondFloat(shape.startY - shape.lineWidth/2).toString()
        timeShape.width = UnitHelper.px2mmSecondFloat(shape.width + shape.lineWidth).toString()
        timeShape.height = UnitHelper.px2mmSecondFloat(shape.height + shape.lineWidth).toString()
        timeShape.name = shape.name
        timeShape.rotate = shape.degree.toString()
        timeShape.fill = if (shape.isFill) "yes" else "no"
        timeShape.penWidth =
            UnitHelper.px2mmSecondFloat(shape.lineWidth).toString()
        //虚线属性保存为yes或者no
        timeShape.dash = if(shape.dashList == null || shape.dashList.isEmpty()) "no" else "yes"
        timeShape.doubleColor = if(TextUtils.isEmpty(shape.doubleColor)) "0" else "1"
        timeShape.dashLengths = if (shape.dashList?.size == 2) "10,4" else if ((shape.dashList?.size ?: 0) > 2) "4,10,4" else null
        timeShape.cornerRadius =
            UnitHelper.px2mmSecondFloat(shape.cornerRadius).toString()
        timeShape.lock = if(shape.isLock) "yes" else "no"
        return timeShape
    }

    /**
     * 安卓平台模板版本号小于limitVersionCode时返回true
     */
    private fun checkTemplateVersionOld(
        platform: String?,
        version: String,
        limitVersionCode: Long
    ): Boolean {
        // Both conditions are required: the platform must be Android, ignoring case, and the
        // version must contain "-". Any other platform, or a version without "-", is never treated
        // as old, and StringUtils.getVersionCode decides the comparison.
        if (!TextUtils.isEmpty(platform) && !TextUtils.isEmpty(version) && "Android".equals(
                platform, true) && version.contains("-")
        ) {
            return StringUtils.getVersionCode(version) < limitVersionCode
        }
        return false
    }


    /**
     * Sets the fixed default family on Text objects and Table cells whose family matches any name
     * in fontLostList, changing the draw objects in place. Other object types are left unchanged.
     */
    fun setDefaultFont(
        drawObjects: MutableList<DrawObject>,
        fontLostList: List<DbFont>
    ) {
        drawObjects.forEach { drawObject ->
            when {
                "Text".equals(drawObject.type, true) -> {
                    drawObject.font?.let { font ->
                        font.fontFamily?.let { fontFamily ->
                            for (index in fontLostList.indices) {
                                val lostFont: DbFont = fontLostList[index]
                                if (fontFamily == lostFont.fontName) {
                                    font.fontFamily = "阿里巴巴普惠体"
                                    break

                                }
                            }
                        }
                    }
                }
                "Table".equals(drawObject.type, true) -> {
                    //表格
                    val textArray = drawObject.textList?.textList?.toMutableList() ?: mutableListOf()
                    /*值判空*/
                    textArray.forEach {
                        it.font?.let {font ->
                            font.fontFamily?.let {fontFamily ->
                                for (index in fontLostList.indices) {
                                    val lostFont = fontLostList[index]
                                    if (fontFamily == lostFont.fontName) {
                                        font.fontFamily = "阿里巴巴普惠体"
                                        break

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a full editor panel for a label. UnitHelper.init runs with the label width and the
     * panel width before convertToGraphList, so the element conversions happen only after it has
     * been set up. Fonts are checked and downloaded after conversion. Each element is then shifted
     * by the first stored printer offset before being handed to the panel.
     */
    suspend fun convertToEditorPanel(context: Context, prtLabel: PrtLabel) : EditorPanel {
        val panel = EditorPanel(context)
        panel.setMaxWidth(context.resources.getDimensionPixelSize(R.dimen.normal_660dp).toFloat())
        panel.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = prtLabel.fileInfo.convertTagAttribute()
        panel.setAttribute(tagAttribute)
        UnitHelper.init(tagAttribute.width, panel.widthInPx)
        val graphicalList = convertToGraphList(prtLabel, true)
        panel.isShowBackground = tagAttribute.isShowBackground

        if(fileInfo.background != null) {
            // Base64.decode throws on malformed input, while decodeByteArray returns null for
            // bytes it cannot decode, which leaves the background cache empty.
            val imageByte = Base64.decode(fileInfo.background, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.size)
            panel.setBackgroundImageCache(bitmap)
        }else{
            panel.setBackgroundImageCache(null)
        }
        panel.resetBackgroundImage()
        panel.setCanvasImage()
        //判断是否字体缺失，缺失则下载
        val fontLostList = checkFontLost(
            prtLabel.objectList.drawObjects
        )
        if (fontLostList.isNotEmpty()) {
            downloadFonts(fontLostList)
        }
        //获取打印机偏移参数
        var printSettingData = PrinterSettingData()
        // With no stored print settings, a new PrinterSettingData with its default offsets is
        // used.
        val settingConfigList = PrintSettingUtils.getPrintSettingData()
        if(settingConfigList.isNotEmpty()){
            printSettingData = settingConfigList[0]
        }

        graphicalList.forEach {
            // Each position is converted to template units, the offset is added, and the result is
            // converted back. For example an element at 5 with a horizontal offset of 1.5 moves to
            // 6.5.
            val x = UnitHelper.px2mmSecondFloat(it.startX)
            val y = UnitHelper.px2mmSecondFloat(it.startY)
            it.moveTo(
                UnitHelper.mm2pxFloat(x + printSettingData.printHorizontalOffset),
                UnitHelper.mm2pxFloat(y + printSettingData.printVerticalOffset)
            )
        }
        panel.setGraphics(graphicalList)
        panel.setAllDataSource()
        return panel
    }

    /**
     * Each font gets its own coroutineScope, which returns only when the block and any coroutines
     * it starts have finished. The fonts are therefore downloaded one after another, and
     * convertToEditorPanel waits for all of them.
     */
    private suspend fun downloadFonts(fontLostList: List<DbFont>) {
        fontLostList.forEach {
            val fontName = it.fontName
            val fontUrl = it.fontUrl
            coroutineScope {
                downloadFontFile(fontUrl, it, fontName)
            }
        }
    }
}
