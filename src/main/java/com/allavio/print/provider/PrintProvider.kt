/*
 * ARouter-registered provider that gives other modules the printer DPI and label bitmaps. The DPI
 * comes from the kept device first, then from the current device's printer model. Rendering
 * rebuilds an off-screen EditorPanel from the label's tag attributes, an optional Base64
 * background and the converted graphics, then passes the result to the callback.
 */
package com.allavio.print.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.alibaba.android.arouter.facade.annotation.Route
import com.allavio.base.common.DeviceHelper
import com.allavio.base.utils.TemplateConvert
import com.allavio.provider.common.App
import com.allavio.provider.data.template.PrtLabel
import com.allavio.provider.provider.IPrintProvider
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.TagAttribute

/**
 * Printing helpers for other modules: the printer's DPI and labels rendered to bitmaps.
 */
@Route(path = "/PrintModule/PrintProvider")
class PrintProvider : IPrintProvider {

    override fun init(context: Context?) {
    }

    /** The kept printer's DPI; the model's first DPI, else 203. */
    override fun getPrinterDpi(): Int {
        val deviceKeep = DeviceHelper.getDeviceKeep()
        if (deviceKeep != null && deviceKeep.printerDpi > 0) return deviceKeep.printerDpi
        // dpi is a comma-separated string; for example "300,600" gives 300. An unparsable first
        // item or a missing bean falls back to 203.
        return App.deviceInfo.value?.printerBean?.dpi?.split(",")?.get(0)?.toIntOrNull() ?: 203
    }

    /** Draws the label at its own size (background: the label's own when null). */
    override fun getBitmap(
        prtLabel: PrtLabel, background: String?, context: Context,
        callback: (Pair<PrtLabel, Bitmap?>) -> Unit
    ) {
        // Any exception while building or drawing gives a null bitmap. The callback still runs
        // once, synchronously, paired with the label.
        val bitmap = try {
            val fileInfo = prtLabel.fileInfo
            val tagAttribute = fileInfo.convertTagAttribute()
            val editorPanel = EditorPanel(context)
            editorPanel.setAttribute(TagAttribute(tagAttribute.memento))
            editorPanel.isShowBackground = tagAttribute.isShowBackground
            (background ?: fileInfo.background)?.let {
                // The background string is decoded from Base64 to image bytes. decodeByteArray
                // returns null for bytes that are not an image, and that null is passed on.
                val bytes = Base64.decode(it, Base64.DEFAULT)
                editorPanel.setBackgroundImageCache(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
            }
            editorPanel.setGraphics(TemplateConvert.instance.convertToGraphList(prtLabel, true))
            // Only the first bitmap of the redraw is used; an empty result gives null.
            editorPanel.getRedrawBitmapOffset(0, 1f, 0f, 0f, 1).firstOrNull()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        callback(Pair(prtLabel, bitmap))
    }
}
