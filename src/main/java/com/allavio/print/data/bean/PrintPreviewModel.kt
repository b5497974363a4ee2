package com.allavio.print.data.bean

import android.graphics.Bitmap
import com.lee.editorpanel.EditorPanel

/**
 * One page in the print preview list: its picture drawn by the editor, its one-based number and
 * whether it is the page shown now.
 */
class PrintPreviewModel(editorPanel: EditorPanel, val pos: Int, val show: Boolean) {
    val bitmap: Bitmap? = editorPanel.getBitmap(pos)
    val posValue: String = (pos + 1).toString()
}
