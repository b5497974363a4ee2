package com.allavio.edit.ui.dialog

import android.content.Context
import android.view.View
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import hprt.com.evteren.R
import hprt.com.evteren.databinding.EditOperationPopupBinding
import razerdp.basepopup.BasePopupWindow

/**
 * A drop-down list of operations under the view it is shown at; a tap runs the entry's action
 * and closes the list.
 */
class EditOperationPopup(context: Context, private val items: List<EditOperationItem>) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.edit_operation_popup)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val binding = EditOperationPopupBinding.bind(contentView)
        binding.editRvOperation.linear().setup {
            addType<EditOperationItem>(R.layout.edit_operation_item)
            onClick(R.id.edit_ll_operation_item) {
                val item = getModel<EditOperationItem>()
                dismiss()
                item.onClick(item)
            }
        }.models = items
    }
}
