/*
 * Loads, saves and routes label templates (PrtLabel) kept as XML, either plain ".tprt" or
 * AES-wrapped ".tprts", from local files, URLs or downloaded bytes. Every parse goes through one
 * restricted XStream instance. Encrypted bytes pass through getAESData first, and getFileType
 * picks the route from the path's text. encrypt and getAESData share one file layout: a header
 * byte, a length byte, the seed bytes the key is rebuilt from, then the ciphertext. Other methods
 * copy bound data rows into draw objects, build a history template from an EditorPanel, and hand a
 * label to the editor through a sticky EventBus event.
 */
package com.allavio.provider.utils

import android.text.TextUtils
import android.util.LruCache

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.utils.scope
import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.GraphicalText
import com.allavio.base.data.bean.RecommendTemplate
import com.allavio.base.utils.EncryptionUtils
import com.allavio.base.utils.ImageUtils
import com.allavio.base.utils.StringCheckUtils
import com.allavio.base.utils.StringUtils
import com.allavio.base.utils.TemplateConvert
import com.allavio.base.utils.UnitConvertUtils
import com.allavio.provider.common.App
import com.allavio.provider.data.template.FileCreator
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.event.TemplateEvent
import com.thoughtworks.xstream.XStream
import com.thoughtworks.xstream.io.xml.DomDriver
import com.thoughtworks.xstream.security.ArrayTypePermission
import com.thoughtworks.xstream.security.NoTypePermission
import com.thoughtworks.xstream.security.NullPermission
import com.thoughtworks.xstream.security.PrimitiveTypePermission

import evteren.mine.data.bean.BindDataField

import hprt.com.evteren.R

import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import okio.ByteString

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class TemplateHelper private constructor() {

    /**
     * XML mapping that denies by default: while parsing, only null, primitives, arrays, the
     * CharSequence, Number, Collection and Map hierarchies, and types in PrtLabel's package or its
     * subpackages may be created. Any other class named in the XML makes fromXML throw.
     */
    private val xStream: XStream = object : XStream(DomDriver()) {}.also {
        it.addPermission(NoTypePermission.NONE)
        it.addPermission(NullPermission.NULL)
        it.addPermission(PrimitiveTypePermission.PRIMITIVES)
        it.addPermission(ArrayTypePermission.ARRAYS)
        it.allowTypeHierarchy(CharSequence::class.java)
        it.allowTypeHierarchy(Number::class.java)
        it.allowTypeHierarchy(Collection::class.java)
        it.allowTypeHierarchy(Map::class.java)
        // The pattern is built from PrtLabel's own package, for example
        // com.allavio.provider.data.template.**, where ".**" also matches subpackages.
        it.allowTypesByWildcard(
            arrayOf(PrtLabel::class.java.name.substringBeforeLast('.') + ".**")
        )
    }

    /**
     * Keyed by the file's MD5, or its path. sizeOf is not overridden, so the limit counts entries:
     * 64 MiB of total heap gives 65536 / 8 = 8192 labels. Values are the parsed objects
     * themselves, so a caller's edits to a returned label show up on the next hit.
     */
    private val templateCache: LruCache<String, PrtLabel> =
        LruCache((Runtime.getRuntime().totalMemory() / 1024).toInt() / 8)

    /**
     * 解析文件
     */
    fun analyse(file: File?): PrtLabel? {
        // Parses a local template file and reuses the cached label when the file hashes the same.
        // On failure it shows a toast with the first line of the exception message and returns
        // null.
        try {
            if (file == null || !file.isFile) {
                LogUtils.w("TemplateHelper", "analyse(file): invalid file -> ${file?.absolutePath}")
                return null
            }
            // Falling back to the absolute path keeps caching working when no hash is returned.
            val md5: String = MD5Utils.getFileMD5(file) ?: file.absolutePath
            val cache: PrtLabel? = templateCache[md5]
            if (cache != null) return cache

            // Registers PrtLabel's annotations before every parse, so its aliases are in place
            // even on the first call.
            xStream.processAnnotations(PrtLabel::class.java)
            val label = xStream.fromXML(file) as PrtLabel

            // The label is cached before trimming, but it is the same object trimmed below, so
            // later hits already have trimmed prefixes and suffixes.
            templateCache.put(md5, label)

            // Only Text objects and the cells of Table objects have their prefix and suffix
            // trimmed; other types stay as parsed.
            label.objectList?.drawObjects?.forEach {
                if (it.type == "Text") {
                    it.textSuffix = it.textSuffix?.trim()
                    it.textPrefix = it.textPrefix?.trim()
                } else if (it.type == "Table") {
                    it.textList?.textList?.forEach { td ->
                        td.textSuffix = td.textSuffix?.trim()
                        td.textPrefix = td.textPrefix?.trim()
                    }
                }
            }

            return label
        } catch (e: Exception) {
            e.printStackTrace()
            var message = e.message
            if (message != null && message.contains("\n")) {
                // Keeps only the first line, so "a\nb" becomes "a".
                message = message.split(Regex("\n")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            Toaster.showShort("PrtLabel:$message")
        }
        return null
    }

    /**
     * Dispatches on getFileType. Local plain files go to analyse(File), remote plain files are
     * parsed straight from the URL, and local encrypted files are decrypted first. Remote
     * encrypted paths reach else and give null.
     */
    fun analyse(path: String): PrtLabel? {
        val label = try {
            when (getFileType(path)) {
                TYPE_NORMAL_LOCAL -> {
                    // Returns at once, so this case skips the trimming and JSON logging below;
                    // analyse(File) does its own trimming.
                    return analyse(File(path))
                }
                TYPE_NORMAL_HTTP -> {
                    xStream.processAnnotations(PrtLabel::class.java)
                    // The download happens inside fromXML and blocks the calling thread.
                    xStream.fromXML(URL(path)) as PrtLabel?
                }
                TYPE_AES_LOCAL -> {
                    // Any read, decrypt or parse error here returns null without the toast that
                    // the outer catch shows.
                    try {
                        val bytes = File(path).readBytes()
                        val content = getAESData(bytes)
                        xStream.processAnnotations(PrtLabel::class.java)
                        xStream.fromXML(content) as PrtLabel
                    } catch (e: Exception) {
                        return null
                    }

                }
                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toaster.showShort(App.CONTEXT.getString(R.string.base_parse_exception))
            return null
        }
        // The same trim as in analyse(File), applied to the URL and local encrypted results.
        label?.objectList?.drawObjects?.forEach {
            if (it.type == "Text") {
                it.textSuffix = it.textSuffix?.trim()
                it.textPrefix = it.textPrefix?.trim()
            } else if (it.type == "Table") {
                it.textList?.textList?.forEach { td ->
                    td.textSuffix = td.textSuffix?.trim()
                    td.textPrefix = td.textPrefix?.trim()
                }
            }
        }
        LogUtils.d("PrtLabel:${GsonUtils.toJson(label)}")

        return label
    }

    /**
     * Downloads the bytes and always treats them as encrypted, whatever the extension. Returns
     * null when the parsed object is not a PrtLabel; network and parse exceptions reach the
     * caller.
     */
    suspend fun getAesPrtLabel(path: String): PrtLabel? {
        // Get runs as an extension on a CoroutineScope, so coroutineScope supplies one and waits
        // for the download before decryption.
        val bytes = coroutineScope {
            Get<ByteString>(path).await()
        }
        val content = getAESData(bytes.toByteArray())
        xStream.processAnnotations(PrtLabel::class.java)
        return xStream.fromXML(content) as? PrtLabel
    }

    /**
     * Returns, for each named draw object, one display string per goods row. As a side effect,
     * each bound draw object's data is left holding its value from the last row that has the
     * field. A null goodsList gives an empty map.
     */
    fun getBatchPrintInfo(
        goodsList: JSONArray?,
        prtLabel: PrtLabel,
        bindFieldMap: Map<String, BindDataField>
    ): HashMap<String, List<String>> {
        val map = hashMapOf<String, List<String>>()
        goodsList?.let {
            val drawObjects = prtLabel.objectList.drawObjects
            val goodsList1 = mutableListOf<JSONObject>()
            for (i in 0 until goodsList.length()) {
                goodsList1.add(goodsList.optJSONObject(i))
            }

            // Seeds every non-empty name with an empty list, so names with no binding or no
            // matching column still appear in the result.
            drawObjects.forEach { any ->
                any.name?.let {
                    if (it.isNotEmpty()) {
                        map[it] = emptyList()
                    }

                }
            }
            drawObjects.forEach { any ->
                val field = getBindDataField(any.name, bindFieldMap)
                // fieldValue wins over fieldAs, and a column is used only if at least one row has
                // it.
                val fieldName = when {
                    field != null && goodsList1.any { goodsObj ->
                        goodsObj.has(field.fieldValue)
                    } -> {
                        field.fieldValue
                    }
                    field != null && goodsList1.any { goodsObj ->
                        goodsObj.has(field.fieldAs)
                    } -> {
                        field.fieldAs
                    }
                    else -> null
                }
                // A non-null fieldName means a binding was found, and that means the name is
                // non-empty, so the !! below holds.
                fieldName?.let {
                    val innerList = mutableListOf<String>()
                    // Rows that lack the key, or hold an empty or "null" value, get a single
                    // space, so every list has one entry per row: rows {"price":"3"} and {} give
                    // ["3", " "].
                    goodsList1.forEach { goodsObj ->
                        var bKey = " "
                        if (goodsObj.has(it)) {
                            bKey = goodsObj.optString(it, " ")
                            if(TextUtils.isEmpty(bKey) || bKey == "null"){
                                bKey = " "
                            }
                        }
                        innerList.add(bKey)
                    }
                    map[any.name!!] = innerList
                }

            }
            // Each row overwrites data in turn, so the last row that has the field decides what
            // each draw object holds afterwards.
            goodsList1.forEach { goodsObj ->
                drawObjects.forEach { any ->
                    getBindDataField(any.name, bindFieldMap)?.let {
                        when {
                            goodsObj.has(it.fieldValue) -> {
                                var bKey = goodsObj.optString(it.fieldValue, " ")
                                if(bKey.isEmpty() || bKey == "null"){
                                    bKey = " "
                                }
                                any.data = bKey
                            }
                            goodsObj.has(it.fieldAs) -> {
                                var bKey = goodsObj.optString(it.fieldAs, " ")
                                if(bKey.isEmpty() || bKey == "null"){
                                    bKey = " "
                                }
                                any.data = bKey
                            }
                        }
                    }

                }
            }
        }

        return map
    }

    /**
     * Searches all entries for a fieldValue equal to the name first, then for a matching fieldAs.
     * A null or empty name gives null.
     */
    fun getBindDataField(name: String?, bindFieldMap: Map<String, BindDataField>): BindDataField? {
        if (name.isNullOrEmpty()) return null
        bindFieldMap.values.firstOrNull {
            it.fieldValue == name
        }?.let {
            return@getBindDataField it
        }
        bindFieldMap.values.firstOrNull {
            it.fieldAs == name
        }?.let {
            return@getBindDataField it
        }
        return null
    }

    /**
     * Undoes encrypt's layout. Byte 1 is the length of the seed that starts at byte 2. The seed's
     * hex is hashed to lowercase MD5 text, whose bytes are the AES key, and the first 8 plus last
     * 8 of those bytes are the IV. Data whose byte 1 is not 20 is returned as plain text, and
     * empty input gives "". Index 1 is read, so non-empty input needs at least two bytes.
     */
    private fun getAESData(byteArray: ByteArray): String {
        return if (byteArray.isNotEmpty()) {
            if (byteArray[1].toInt() == 20) {
                val sizeByte = byteArray[1]
                val ivByte = byteArray.copyOfRange(2, sizeByte + 2)
                // The hex is lowercased before hashing; a differently cased string would hash to a
                // different key.
                val iv = ConvertUtils.bytes2HexString(ivByte)
                val md5 = EncryptionUtils.getMD5(iv.lowercase()).lowercase()
                val md5Byte = md5.toByteArray()
                val key = md5Byte.copyOfRange(0, 8) + md5Byte.copyOfRange(
                    md5Byte.size - 8,
                    md5Byte.size
                )
                val dataByte = byteArray.copyOfRange(sizeByte + 2, byteArray.size)
                var decryptBytes: ByteArray = EncryptUtils.decryptAES(
                    dataByte,
                    md5Byte,
                    "AES/CBC/PKCS7Padding",
                    key
                )!!
                // 跳过解密结果开头的非 ASCII 字节
                var startIndex = 0
                // If every byte is negative, startIndex stays 0 and the whole result is kept.
                decryptBytes.run {
                    for ((index, i) in this.withIndex()) {
                        if (i >= 0) {
                            startIndex = index
                            break
                        }
                    }
                }

                if (startIndex > 0) {
                    decryptBytes = decryptBytes.copyOfRange(startIndex, decryptBytes.size)
                }

                // Kotlin's String(ByteArray) decodes as UTF-8.
                String(decryptBytes)
            } else {
                String(byteArray)
            }
        } else {
            ""
        }
    }

    /**
     * Writes the label to path as encrypted XML. A SHA-1 of the current time is the seed, the
     * lowercase MD5 of that seed is the key text, and the first and last 8 MD5 characters form the
     * IV. The file is rewritten as 0x1A, the seed length, the seed bytes and the ciphertext.
     */
    private fun encrypt(prtLabel: PrtLabel, path: String) {
        val time = System.currentTimeMillis().toString()
        val sha1 = EncryptionUtils.getSha1(time)
        val md5 = EncryptionUtils.getMD5(sha1).lowercase()
        val iv = md5.substring(0, 8) + md5.substring(md5.length - 8, md5.length)

        xStream.processAnnotations(PrtLabel::class.java)
        // The plain XML is first written to the target path and read back as text. It stays there
        // if encryptAES returns null.
        val fos = FileOutputStream(File(path))
        xStream.toXML(prtLabel, fos)
        fos.close()
        val file = File(path)
        val content = file.readText()
        val bytes = ConvertUtils.string2Bytes(content)

        val encrypt =
            EncryptUtils.encryptAES(bytes, md5.toByteArray(), "AES/CBC/PKCS7Padding", iv.toByteArray())

        encrypt?.run {
            // The hex round trip below gives back the same bytes as this.
            val encryptHex =
                ConvertUtils.bytes2HexString(this)
                    .lowercase()
            if (file.exists()) {
                file.delete()
            }
            val fos2 = FileOutputStream(file)
            val sha1Bytes = ConvertUtils.hexString2Bytes(sha1)
            // The second byte is what getAESData reads at index 1 to find where the seed ends and
            // the ciphertext starts.
            fos2.write(byteArrayOf(0x1A, sha1Bytes.size.toByte()))
            fos2.write(sha1Bytes)
            fos2.write(ConvertUtils.hexString2Bytes(encryptHex))
            fos2.close()
        }
    }

    fun getFileType(path: String): Int {
        return when {
            path.contains("http") && path.endsWith(".tprts") -> {
                TYPE_AES_HTTP
            }
            path.contains("http") && path.endsWith(".tprt") -> {
                TYPE_NORMAL_HTTP
            }
            !path.contains("http") && path.endsWith(".tprts") -> {
                TYPE_AES_LOCAL
            }
            else -> {
                TYPE_NORMAL_LOCAL
            }
        }

    }

    /**
     * Saves the label under a cleaned name in templatePath. App.showCreateTemplateTorts, not
     * suffix, chooses plain or encrypted output, and callback receives the written path
     * synchronously.
     */
    fun create(
        prtLabel: PrtLabel,
        templateName: String?,
        templatePath: String?,
        suffix: String?,
        callback: ((String) -> Unit)? = null
    ) {
        // A label without a name takes templateName.
        if (StringUtils.isEmpty(prtLabel.fileInfo.labelName)) {
            prtLabel.fileInfo.labelName = templateName
        }
        var fileName = templateName ?: ""
        if (fileName.isNotEmpty() && StringCheckUtils.checkSpecialChar(fileName)) {
            fileName = StringCheckUtils.removeSpecialChar(fileName, "")
        }
        // A name left empty by special-character removal becomes the current time in milliseconds.
        if (fileName.isBlank()) {
            fileName = System.currentTimeMillis().toString()
        }
        // For an encrypted request, a plain file with the same base name is removed first.
        if (suffix == ".tprts") {
            val file = File(templatePath, StringUtils.builder(fileName, ".tprt"))
            if (file.exists()) {
                file.delete()
            }
        }

        val fullName = if (App.showCreateTemplateTorts()) {
            StringUtils.builder(fileName, ".tprts")
        } else {
            StringUtils.builder(fileName, ".tprt")
        }
        if (fullName.endsWith(".tprt")) {
            // templatePath must be non-null on this branch. The three-argument create cleans the
            // already cleaned name again.
            create(prtLabel, fileName, templatePath!!)
            callback?.invoke(StringUtils.builder(templatePath, File.separator, fullName))
        } else {
            // The encrypted branch deletes the old file and lets encrypt write the new one at its
            // absolute path.
            val file = File(templatePath, fullName)
            if (file.exists()) {
                file.delete()
            }
            encrypt(prtLabel, file.absolutePath)
            callback?.invoke(file.absolutePath)
        }
    }

    /**
     * Writes the label as plain XML to templatePath/<cleaned name>.tprt, replacing any existing
     * file.
     */
    fun create(prtLabel: PrtLabel, templateName: String, templatePath: String) {
        if(StringUtils.isEmpty(prtLabel.fileInfo.labelName)) {
            prtLabel.fileInfo.labelName = templateName
        }
        var fileName = if (StringCheckUtils.checkSpecialChar(templateName))
            StringCheckUtils.removeSpecialChar(templateName, "") else templateName
        if (fileName.isBlank()) {
            fileName = System.currentTimeMillis().toString()
        }
        val tprtPath = StringUtils.builder(fileName, ".tprt")
        val file = File(templatePath, tprtPath)
        if (file.exists()) {
            file.delete()
        }
        xStream.processAnnotations(PrtLabel::class.java)
        val fos = FileOutputStream(file)
        xStream.toXML(prtLabel, fos)
        fos.close()
    }

    /**
     * Builds a PrtLabel from the panel's graphics and attributes and copies the panel's preview
     * image into template/history/image under templateName. Only if that copy succeeds is the
     * label saved under template/history/file. The label is returned either way.
     */
    fun createHistoryLocal(
        templateName: String,
        editorPanel: EditorPanel,
    ): PrtLabel {
        // The flag is read before saveImagesInPanel and written back after it, so whatever that
        // call does to it is undone.
        val showBackground = editorPanel.isShowBackground
        editorPanel.saveImagesInPanel(true)
        editorPanel.isShowBackground = showBackground

        val attr = editorPanel.attribute
        val fileInfo = FileInfo().apply {
            type = "express"
            width = attr.width.toString()
            height = attr.height.toString()
            canvasUrl = StringUtils.getStringWithCommaByList(attr.canvasList)
            creator = FileCreator().also { creator ->
                creator.platform = "Android"
                creator.version = AppUtils.getAppVersionName()
            }
            shapeType = attr.shapeType.toString()
            columnCount = attr.columnCount.toString()
            columnPadding = attr.columnPadding.toString()
            // Background fields are set only when the panel has a cached background image.
            if (editorPanel.backgroundImageCache != null) {
                background = ImageUtils.packImageTo64(editorPanel.backgroundImageCache)
                printBackground = if (editorPanel.attribute.isPrintBackground) "yes" else "no"
                // 背景图片的处理类型
                when (editorPanel.attribute.imageType) {
                    // Any image type code other than the three listed maps to COLORFUL.
                    512 -> backgroundType = "FLOYD"
                    1280 -> backgroundType = "BINARY"
                    1024 -> backgroundType = "GRAY"
                    else -> backgroundType = "COLORFUL"
                }
            }
        }

        // 给文本元素记录保存时间
        val time = System.currentTimeMillis()
        // All text elements get the same value from one clock read.
        editorPanel.graphics.forEach { graphical ->
            if (graphical is GraphicalText) {
                graphical.saveTime = time
            }
        }

        val prtLabel = TemplateConvert.getInstance().convertToXml(fileInfo, editorPanel.graphics)

        // The source is filesDir/previewImagePath; the target is the history image folder with
        // templateName as the file name.
        val resultMove = com.allavio.base.utils.FileUtils.copyFile(
            StringUtils.builder(
                com.allavio.base.utils.AppUtils.getContext().filesDir,
                "/",
                attr.previewImagePath
            ),
            StringUtils.builder(
                com.allavio.base.utils.AppUtils.getRootFilesDir("template/history/image").absolutePath,
                "/",
                templateName
            )
        )
        if (resultMove) {
            // Passing ".tprts" removes a plain history file of the same name; whether the new file
            // is encrypted still depends on App.showCreateTemplateTorts.
            create(
                prtLabel,
                templateName,
                com.allavio.base.utils.AppUtils.getRootFilesDir("template/history/file").absolutePath,
                ".tprts",
                null
            )
        }
        return prtLabel
    }

    fun uploadHistoryTemplate(
        templateName: String,
        width: String,
        height: String,
        printNum: String,
        shopUrl: String,
        dataType: Int
    ) {
        // Runs the upload body on the IO dispatcher and returns at once.
        scope(Dispatchers.IO) {
            uploadHistoryTemplateBody(templateName, width, height, printNum, shopUrl, dataType)
        }
    }


    fun checkOpenHistory() {
        scope {
            checkOpenHistory(this)
        }
    }

    /**
     * Downloads template bytes off the main thread and parses them by the URL's type. It fills in
     * labelName if the label has none, then delivers the label on the main thread.
     */
    fun download(url: String, labelName: String, callback: ((PrtLabel) -> Unit)? = null) {
        scope(Dispatchers.IO) {
            val content = Get<ByteString>(url).await()
            val prtLabel = getPrtLabel(content, getFileType(url))
            if (StringUtils.isEmpty(prtLabel.fileInfo.labelName)) {
                prtLabel.fileInfo.labelName = labelName
            }
            withContext(Dispatchers.Main) {
                callback?.invoke(prtLabel)
            }
        }
    }

    /**
     * Writes the downloaded bytes to path, replacing any content, and reports on the main thread
     * whether the file exists afterwards.
     */
    fun download(url: String, fileName: String, path: String, callback: ((Boolean) -> Unit)? = null) {
        scope(Dispatchers.IO) {
            val content = Get<ByteString>(url).await()
            val file = File(path)
            file.writeBytes(content.toByteArray())
            withContext(Dispatchers.Main) {
                callback?.invoke(file.exists())
            }
        }
    }

    /**
     * A null label does nothing; any other label is opened in the editor.
     */
    fun checkFont(prtLabel: PrtLabel?) {
        if (prtLabel == null) return
        TemplateConvert.getInstance()
            .checkFontLost(prtLabel.objectList?.drawObjects).isEmpty()
        toEditActivity(prtLabel)
    }

    /**
     * Posts the label as a sticky event before navigating, so the edit screen receives it even
     * though it registers with EventBus after this call. templateData carries a JSON copy of the
     * label.
     */
    fun toEditActivity(prtLabel: PrtLabel) {
        val fileInfo = prtLabel.fileInfo
        val tagAttribute = fileInfo.convertTagAttribute()
        val event = TemplateEvent().apply {
            from = 1
            this.tagAttribute = tagAttribute
            background = fileInfo.background
            this.prtLabel = prtLabel
            origin = 3
            dataType = 0
            templateData = GsonUtils.toJson(prtLabel)
        }
        EventBus.getDefault().postSticky(event)
        LogUtils.d("topActivity:${ActivityUtils.getTopActivity()}")

        ARouter.getInstance().build("/EditModule/editView").navigation()
    }

    /**
     * Encrypted types go through getAESData; all others decode the bytes as UTF-8 XML. Parse
     * errors, and results that are not a PrtLabel, throw.
     */
    fun getPrtLabel(content: ByteString, type: Int): PrtLabel {

        return when (type) {
            TYPE_AES_LOCAL, TYPE_AES_HTTP -> {
                val data = content.toByteArray()
                val content = getAESData(data)
                xStream.processAnnotations(PrtLabel::class.java)
                xStream.fromXML(content) as PrtLabel
            }
            else -> {
                val data = content.toByteArray()
                val content = String(data)
                xStream.processAnnotations(PrtLabel::class.java)
                xStream.fromXML(content) as PrtLabel
            }
        }
    }

    /**
     * Compares a template size in mm with the panel size. It accepts an exact match in either
     * orientation, or a UnitConvertUtils.check match of the inch values in either orientation. An
     * unparseable size counts as 0, and a 40×30 template matches a 30×40 panel through the swapped
     * comparison.
     */
    fun theSameSize(it: RecommendTemplate, editorPanel: EditorPanel): Boolean {
        val width = it.sizeWidth.toFloatOrNull() ?: (0f)
        val height = it.sizeHeight.toFloatOrNull() ?: (0f)
        val widthInch = UnitConvertUtils.convertMmToInch(width)
        val heightInch = UnitConvertUtils.convertMmToInch(height)
        val panelWidthInch = UnitConvertUtils.convertMmToInch(editorPanel.attribute.width)
        val panelHeightInch = UnitConvertUtils.convertMmToInch(editorPanel.attribute.height)
        return (width == editorPanel.attribute.width && height == editorPanel.attribute.height) ||
                (width == editorPanel.attribute.height && height == editorPanel.attribute.width) ||
                (UnitConvertUtils.check(widthInch, panelWidthInch) && UnitConvertUtils.check(heightInch, panelHeightInch)) ||
                (UnitConvertUtils.check(widthInch, panelHeightInch) && UnitConvertUtils.check(heightInch, panelWidthInch))
    }

    companion object {
        /**
         * File type codes returned by getFileType and accepted by getPrtLabel.
         */
        const val TYPE_NORMAL_LOCAL = 0
        const val TYPE_NORMAL_HTTP = 1
        const val TYPE_AES_LOCAL = 2
        const val TYPE_AES_HTTP = 3

        private fun md5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            return md
                .digest(input.toByteArray(Charsets.UTF_8))
                .joinToString("") { String.format("%02x", it) }
        }

        /**
         * Returns the one instance, built when SingletonHolder is first initialized; JVM class
         * initialization runs that creation once, even across threads.
         */
        @JvmStatic
        fun getInstance(): TemplateHelper {
            return SingletonHolder.instance
        }

        /** [getInstance] in the property form some callers use. */
        val instance: TemplateHelper
            @JvmName("instanceOf") get() = getInstance()
    }

    private object SingletonHolder {
        val instance = TemplateHelper()
    }
}
