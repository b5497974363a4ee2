/*
 * Binds PrintActivity's full-screen page preview dialog. It builds one model per page and shows
 * them in a two-column grid; tapping a cell moves the activity to that page and closes the dialog.
 * The activity's currentPage is 1-based while model positions are 0-based, so every read and write
 * shifts by one. The dialog also closes on taps on the top or tab bars, and on a finger lift while
 * the grid is at its top.
 */
package com.allavio.print.ui.activity

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.kongzue.dialogx.dialogs.FullScreenDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.allavio.print.data.bean.PrintPreviewModel

import hprt.com.evteren.R

//=================== 预览截图列表对话框视图绑定 ===================
internal class PreviewDialogBinder(private val activity: PrintActivity) : OnBindView<FullScreenDialog>(R.layout.print_dialog_preview_custom) {
    override fun onBind(
        dialog: FullScreenDialog,
        v: View
    ) {
        val list: MutableList<PrintPreviewModel> = mutableListOf()
        // Page i is marked current when i equals currentPage - 1, so with currentPage 3 the third
        // cell (i = 2) is selected.
        for (i in 0 until activity.totalPage) {
            list.add(
                PrintPreviewModel(
                    activity.editorPanel,
                    i,
                    i == activity.currentPage - 1
                )
            )
        }
        v.findViewById<RecyclerView>(R.id.rvPreViewList)?.apply {
            grid(2).divider {
                setDrawable(R.drawable.divider_grid)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }.setup {
                addType<PrintPreviewModel>(R.layout.print_dialog_preview_item)
                onClick(R.id.item) {
                    // Stores the tapped page as 1-based, then switches the panel to the 0-based
                    // index, redraws its bitmap and refreshes the page state before closing.
                    activity.currentPage = getModel<PrintPreviewModel>().pos + 1
                    activity.editorPanel.changePage(activity.currentPage - 1)
                    activity.createShowBitmapWithNoLoadView(activity.editorPanel)
                    activity.checkPageState()
                    dialog.dismiss()
                }
            }.setModels(list)
            // Opens the grid at the current page's cell rather than at the first page.
            scrollToPosition(activity.currentPage - 1)
            setOnTouchListener { _: View?, event: MotionEvent ->
                // 非滑动到顶部，向下拉无法关闭该弹窗
                if (event.action == MotionEvent.ACTION_UP && !canScrollVertically(-1)) {
                    dialog.dismiss()
                }
                false
            }
        }
        v.findViewById<LinearLayout>(R.id.llTop)?.let {
            val params: ViewGroup.LayoutParams = it.layoutParams
            // A height of 0 removes the top bar's space from the layout.
            params.height = 0
            it.setLayoutParams(params)
            it.clickWithTrigger { dialog.dismiss() }
        }
        v.findViewById<LinearLayout>(R.id.llBottom)?.let {
            val params = it.layoutParams as ViewGroup.MarginLayoutParams
            it.setLayoutParams(params)
        }
        v.findViewById<LinearLayout>(R.id.llTab)?.let {
            it.clickWithTrigger { dialog.dismiss() }
        }
    }
}
