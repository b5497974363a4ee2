/*
 * Handles the operation popup on the cloud template page. It can move the selected templates into
 * a group chosen by name, or create a new group from user input. Both actions are delegated to the
 * fragment's view model.
 */
package com.allavio.template.ui.fragment

import com.blankj.utilcode.util.ActivityUtils
import com.hjq.toast.Toaster
import com.allavio.event.BuriedPointUtils
import com.allavio.template.data.bean.ConsumerSortItem
import com.allavio.template.ui.widget.TemplateOperationPopupView
import hprt.com.evteren.R

/**
 * 云模板选择操作监听
 */
class TemplateCloudOperationListener(private val fragment: TemplateCloudFragment) :
    TemplateOperationPopupView.OnOperationListener() {
    override fun onOperationClick(groupName: String) {
        val selectIds: String = fragment.getSelectIds()
        // An empty id string means nothing is selected. In that case a toast is shown and no move
        // or tracking happens.
        if (selectIds.isEmpty()) {
            Toaster.showShort(R.string.template_please_select_template)
            return
        }
        var sortBean: ConsumerSortItem? = null
        // The first group whose sortName matches is used. If none matches, no move is requested,
        // but the move is still tracked below.
        for (bean in fragment.groupList) {
            if (bean.sortName == groupName) {
                sortBean = bean
                break
            }
        }
        if (sortBean != null) {
            fragment.viewModel.moveTemplateToGroup(selectIds, sortBean.sortId)
        }
        BuriedPointUtils.cloudTemplate("template_opt", "move")
    }

    override fun onCreateGroupClick() {
        val topActivity = ActivityUtils.getTopActivity()
        // Without a top activity no input dialog is shown.
        if (topActivity != null) {
            com.allavio.provider.utils.ActivityUtils.showInputTip(topActivity,
                ActivityUtils.getTopActivity().getString(R.string.base_create_group), { inputValue ->
                    if (inputValue.isEmpty()) {
                        Toaster.show(ActivityUtils.getTopActivity().getString(R.string.base_enter_group_name))
                    } else {
                        fragment.viewModel.createGroup(inputValue)
                    }
                }, {}, "", ActivityUtils.getTopActivity().getString(R.string.base_enter_group_name), false
            )
        }
    }

}
