package com.allavio.edit.ui.widget

/**
 * Told the rows chosen on both wheels of [CommonTwoPickerPopup], or that it was cancelled.
 */
interface CommonTwoPickerListener {
    fun onItemSelected(firstIndex: Int, firstData: String?, secondIndex: Int, secondData: String?)

    fun onCancel()
}
