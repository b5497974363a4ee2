/*
 * Shows the picked error correction level text and passes the picker position itself, not a mapped
 * value, to the host fragment's listener.
 */
package com.allavio.edit.ui.fragment

import android.widget.TextView
import com.lxj.xpopupext.listener.CommonPickerListener

class ErrorCorrectLevelIndexListener(
    private val editTvErrorCorrectLevel: TextView,
    private val fragment: AttributeQrCodeFragment
) : CommonPickerListener {

    override fun onItemSelected(index: Int, data: String) {
        editTvErrorCorrectLevel.text = data
        fragment.onFragmentInteractionListener?.modifyErrorCorrectLevel(index)
    }

    override fun onCancel() {}
}
