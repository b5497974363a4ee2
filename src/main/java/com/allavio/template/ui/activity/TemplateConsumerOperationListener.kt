/*
 * Handles the template operation popup for TemplateConsumerActivity. It either moves the selected
 * templates into a group chosen by name or creates a group from a name typed into an input dialog,
 * and both paths end in the activity's viewModel.
 */
package com.allavio.template.ui.activity

import com.hjq.toast.Toaster
import com.allavio.provider.utils.ActivityUtils
import com.allavio.template.ui.widget.TemplateOperationPopupView
import hprt.com.evteren.R

class TemplateConsumerOperationListener internal constructor(
    private val activity: TemplateConsumerActivity,
    private val view: TemplateOperationPopupView
) : TemplateOperationPopupView.OnOperationListener() {

    override fun onOperationClick(groupName: String) {
        val selectIds = activity.getSelectIds()
        // With nothing selected, a toast asks for a selection and no move is requested.
        if (selectIds.isEmpty()) {
            Toaster.showShort(R.string.template_please_select_template)
            return
        }
        // The first group whose sortName matches is used; with no match, nothing moves.
        val sortItem = activity.groupList.firstOrNull { it.sortName == groupName }
        sortItem?.let {
            activity.viewModel.moveTemplateToGroup(selectIds, it.sortId)
        }

    }

    override fun onCreateGroupClick() {
        ActivityUtils.showInputTip(activity,
            view.context.getString(R.string.base_create_group),
            {
                // An empty name shows a toast and no group is created.
                if (it.isEmpty()) {
                    Toaster.show(view.context.getString(R.string.base_enter_group_name))
                    return@showInputTip
                }
                activity.viewModel.createGroup(it)
            },
            {},
            "",
            hintMessage = view.context.getString(R.string.base_enter_group_name))

    }

}
