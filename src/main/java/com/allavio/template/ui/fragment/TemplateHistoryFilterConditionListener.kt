/*
 * Connects the filter dialog's callbacks to the history fragment's filter and paging state. The
 * fragment holds two conditions: currentFilterCondition, the one being tried in the dialog, and
 * filterCondition, the applied one. Each callback sets currentPage to 1 before calling getHistory,
 * so every query restarts at the first page. refreshData and reset send the result to the dialog's
 * confirm button, while sureSelect and cancel empty the list and reload with shouldRefreshUI set.
 */
package com.allavio.template.ui.fragment

import com.drake.brv.utils.models
import evteren.mine.widget.FilterConditionDialog

class TemplateHistoryFilterConditionListener(
    private val fragment: TemplateHistoryFragment,
    private val dialog: FilterConditionDialog
) : FilterConditionDialog.FilterConditionDialogListener {

    // Only updates the dialog's confirm button, the list stays as it is
    override fun refreshData(condition: FilterConditionDialog.FilterCondition) {
        fragment.currentFilterCondition = condition
        fragment.currentPage = 1
        fragment.getHistory({
            dialog.updateConfirmButtonState(it)
        }, false)
    }

    override fun sureSelect(condition: FilterConditionDialog.FilterCondition) {
        fragment.filterCondition = condition
        fragment.currentFilterCondition = condition
        fragment.currentPage = 1
        // The list is emptied before the reload, so the new first page does not append to rows
        // loaded under the earlier filter.
        fragment.mBinding.templateRvHistory.models = ArrayList()
        fragment.getHistory(shouldRefreshUI = true)
    }

    override fun cancel() {
        fragment.currentFilterCondition = null
        // Cancel drops both the tried and the applied condition, so the reload runs unfiltered.
        fragment.filterCondition = null
        fragment.currentPage = 1
        fragment.mBinding.templateRvHistory.models = ArrayList()
        fragment.getHistory(shouldRefreshUI = true)
    }

    override fun reset() {
        fragment.currentFilterCondition = null
        fragment.filterCondition = null
        // The dialog's own selection is cleared too, so it matches the nulled fragment state.
        dialog.setFilterCondition(null)
        fragment.currentPage = 1
        fragment.getHistory({
            dialog.updateConfirmButtonState(it)
        }, false)
    }
}
