/*
 * Bottom-list picker over the given database fields. Each field is shown by its comment, or by its
 * name when the comment is empty. Picking one sets the bound item's fieldItem and then runs the
 * confirm callback.
 */
package com.allavio.template.ui.widget

import android.content.Context
import com.lxj.xpopup.XPopup
import com.allavio.provider.data.bean.FieldItem
import com.allavio.template.data.bean.DataBindingItem

/**
 * Picks the database field a label element is bound to; the current field is checked.
 */
class FieldPickerDialog(context: Context) : DBDialog(context) {
    private var fields: List<FieldItem> = listOf()
    private var item: DataBindingItem? = null
    /**
     * -1 means no field is checked. setCurrentPosition searches only the fields set so far, so
     * setData must come first.
     */
    private var currentPosition = -1

    fun setData(fields: List<FieldItem>): FieldPickerDialog {
        this.fields = fields
        return this
    }

    fun setItem(item: DataBindingItem): FieldPickerDialog {
        this.item = item
        return this
    }

    fun setCurrentPosition(fieldItem: FieldItem?): FieldPickerDialog {
        currentPosition = fields.indexOfFirst { it.name == fieldItem?.name }
        return this
    }

    override fun show() {
        // With no fields the dialog is not shown at all.
        if (fields.isEmpty()) return
        val names = fields.map { it.comment.ifEmpty { it.name } }.toTypedArray()
        XPopup.Builder(context)
            .asBottomList(null, names, null, currentPosition) { position, _ ->
                item?.fieldItem = fields[position]
                afterConfirm?.load()
            }.show()
    }
}
