package com.allavio.base.utils

import android.util.Log
import com.drake.net.Get
import com.lee.editorpanel.TagAttribute
import com.lee.editorpanel.item.BaseGraphical
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.data.database.DbFont
import com.allavio.provider.data.template.DrawObject
import com.allavio.provider.data.template.FileInfo
import com.allavio.provider.data.template.ObjectList
import com.allavio.provider.data.template.PrtLabel
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 转换控件数据: each template object becomes the editor element of its type, added to
 * graphicalList in the template's order (its layer); unknown types and objects that give no
 * element are left out.
 */
fun convertDrawObjects(
    drawObjects: List<DrawObject>,
    convert: TemplateConvert,
    prtLabel: PrtLabel,
    graphicalList: MutableList<BaseGraphical>,
    startTime: Long
) {
    drawObjects.forEach { obj ->
        val graphical: BaseGraphical? = when (obj.type) {
            "Text" -> convert.createText(obj)
            "Barcode" -> convert.createBarCode(obj)
            "QRcode" -> convert.createQrCode(obj)
            "Image" -> convert.createImage(obj)
            "Line" -> convert.createLine(obj)
            "Table" -> convert.createTable(obj, prtLabel.fileInfo)
            "Rectangle", "RoundRectangle", "Ellipse", "Diamond", "Triangle" -> convert.createShape(prtLabel.fileInfo, obj)
            else -> null
        }
        graphical?.let {
            it.positionInList = graphicalList.size
            graphicalList.add(it)
        }
    }
    Log.d("TemplateConvert", "convert ${graphicalList.size} elements in ${System.currentTimeMillis() - startTime} ms")
}

/**
 * The editor elements of these template objects on a label of the attribute's size.
 */
fun ObjectList.convertBaseGraphical(attribute: TagAttribute): List<BaseGraphical> {
    val prtLabel = PrtLabel()
    prtLabel.fileInfo = FileInfo(width = attribute.width.toString(), height = attribute.height.toString())
    prtLabel.objectList = this
    return TemplateConvert.getInstance().convertToGraphList(prtLabel)
}

/**
 * Downloads a lost font into the font folder, records it and rescans the fonts
 * (TemplateConvert.downloadFonts); a font without an address is skipped.
 */
suspend fun CoroutineScope.downloadFontFile(fontUrl: String?, font: DbFont, fontName: String?) {
    val url = fontUrl ?: return
    val file = Get<File>(url) {
        setDownloadFileName(fontName)
        setDownloadDir(AppUtils.getRootFilesDir("font").absolutePath)
        setDownloadMd5Verify()
    }.await()
    font.fontPath = file.absolutePath
    font.createTime = System.currentTimeMillis()
    font.saveOrUpdate("fontName = ?", font.fontName)
    TextTypefaceHolder.getSingleHolder().scanTypeface()
}
