/*
 * Wraps one editor element as a row of the layer list, deriving its label text, icon and selected
 * state from the element on each read.
 */
package com.allavio.edit.ui.activity.edit

import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import hprt.com.evteren.R

/**
 * A row of the editor's layer list: one element, shown by its type's icon and its name or
 * content.
 */
class EditLayerModel(val graphical: BaseGraphical) {

    /**
     * Uses the element's name when it is set and non-empty, otherwise the content of an
     * incremental element, otherwise an empty string.
     */
    val name: String
        get() = graphical.name?.takeIf { it.isNotEmpty() }
            ?: (graphical as? BaseIncrementalGraphical)?.content
            ?: ""

    /**
     * Any type number not listed below, including 3, falls through to the image icon.
     */
    val iconRes: Int
        get() = when (graphical.graphicalType) {
            1 -> R.drawable.edit_selector_text_pressed
            2 -> R.drawable.edit_selector_shape_pressed
            4 -> R.drawable.edit_selector_barcode_pressed
            5 -> R.drawable.edit_selector_qr_code_pressed
            6 -> R.drawable.edit_selector_line_pressed
            7 -> R.drawable.edit_selector_date_time_pressed
            8 -> R.drawable.edit_selector_table_pressed
            else -> R.drawable.edit_selector_image_pressed
        }

    val isSelect: Boolean
        get() = graphical.isSelect
}
