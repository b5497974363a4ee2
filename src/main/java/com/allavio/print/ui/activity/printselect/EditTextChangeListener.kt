package com.allavio.print.ui.activity.printselect

/**
 * Listener of a row's count box. The rows write their counts straight into their data, so nothing
 * more is done here.
 */
class EditTextChangeListener : ContentAdapter.OnEditTextChangeListener {
    override fun onEditTextChange(pos: Int, content: String) {
    }
}
