/*
 * Shows the picked error correction level text and forwards a percentage chosen by the picker
 * position to the host fragment's listener.
 */
package com.allavio.edit.ui.fragment

import android.widget.TextView
import com.lxj.xpopupext.listener.CommonPickerListener

class ErrorCorrectLevelMappedListener(
    private val editTvErrorCorrectLevel: TextView,
    private val fragment: AttributeQrCodeFragment
) : CommonPickerListener {

    // Maps the picker index to the error correction percentage (L, M, Q, H)
    override fun onItemSelected(index: Int, data: String) {
        editTvErrorCorrectLevel.text = data
        // Index 2 sends 25, and any index outside 0 to 3 changes only the label and sends nothing.
        when (index) {
            0 -> fragment.onFragmentInteractionListener?.modifyErrorCorrectLevel(7)
            1 -> fragment.onFragmentInteractionListener?.modifyErrorCorrectLevel(15)
            2 -> fragment.onFragmentInteractionListener?.modifyErrorCorrectLevel(25)
            3 -> fragment.onFragmentInteractionListener?.modifyErrorCorrectLevel(30)
            else -> {
            }
        }
    }

    override fun onCancel() {}
}
