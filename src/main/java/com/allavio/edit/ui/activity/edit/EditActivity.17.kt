package com.allavio.edit.ui.activity.edit

import com.hjq.toast.Toaster
import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalTable
import com.allavio.base.ui.activity.MvpActivity
import com.allavio.base.ui.widget.KTipDialog
import com.allavio.base.utils.UnitHelper.mm2pxFloat
import com.allavio.edit.presenter.EditPresenter
import com.allavio.edit.presenter.view.IEditView
import com.allavio.edit.ui.fragment.AttributeBarCodeFragment
import com.allavio.edit.ui.fragment.AttributeDatetimeFragment
import com.allavio.edit.ui.fragment.AttributeImageFragment
import com.allavio.edit.ui.fragment.AttributeLineFragment
import com.allavio.edit.ui.fragment.AttributeMirrorsFragment
import com.allavio.edit.ui.fragment.AttributeQrCodeFragment
import com.allavio.edit.ui.fragment.AttributeShapeFragment
import com.allavio.edit.ui.fragment.AttributeTableFragment
import com.allavio.edit.ui.fragment.AttributeTextFragment
import com.allavio.edit.ui.fragment.MenuAlignFragment
import com.allavio.edit.ui.fragment.MenuInsertFragment
import com.allavio.event.BuriedPointUtils
import com.allavio.provider.attribute.TextTypefaceHolder
import com.allavio.provider.utils.ActivityUtils
import android.graphics.Typeface
import hprt.com.evteren.R

class EditActivity : MvpActivity<EditPresenter>(), IEditView,
    MenuInsertFragment.OnFragmentInteractionListener,
    MenuAlignFragment.OnFragmentInteractionListener,
    AttributeTextFragment.OnFragmentInteractionListener,
    AttributeBarCodeFragment.OnFragmentInteractionListener,
    AttributeQrCodeFragment.OnFragmentInteractionListener,
    AttributeImageFragment.OnFragmentInteractionListener,
    AttributeLineFragment.OnFragmentInteractionListener,
    AttributeShapeFragment.OnFragmentInteractionListener,
    AttributeDatetimeFragment.OnFragmentInteractionListener,
    AttributeTableFragment.OnFragmentInteractionListener,
    AttributeMirrorsFragment.OnFragmentInteractionListener{

    private lateinit var editorPanel: EditorPanel
    private var tipDialog: KTipDialog? = null
    /**
     * 缺省行高
     */
    private var defaultRowHeight: Float = 5f
    /**
     * 缺省列宽
     */
    private var defaultColWidth: Float = 15f

    /**
     * 设置二维码纠错级别
     */
    override fun modifyErrorCorrectLevel(errorCorrectionLevelL: Int) {
        // This checks status == 2, while modifyAiTextShowType checks status != 1, so the two
        // methods can treat a third status value differently.
        if (editorPanel.status == 2) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            // -1 means no graphical type is recorded for the selection, so the user is told and
            // nothing changes.
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            // The lambda always returns true, so all() visits every selected item. Returning false
            // would stop the loop at that item and leave the rest unchanged.
            lists.all {
                if (it.graphicalType == graphicalType) {
                    if (it is GraphicalQRCode) {
                        it.ecl = errorCorrectionLevelL
                    }
                }
                true
            }
            // The canvas is refreshed once, after the whole loop, not once per item.
            editorPanel.refresh()
        } else {
            val selectGraphical = editorPanel.selectGraphical
            // A single selection that is not a QR code is ignored without a refresh.
            if (selectGraphical is GraphicalQRCode) {
                selectGraphical.ecl = errorCorrectionLevelL
                editorPanel.refresh()
            }
        }
    }

    /**
     * 拖动线条结束
     */
    override fun modifyLineThicknessStop() {
        // When a drag ends, its result is recorded with saveAction(false).
        editorPanel.saveAction(false)
    }

    /**
     * 图形圆角
     */
    override fun modifyShapeCorner(filletValue: Float) {
        // Only the single current selection is changed. A shape changed here is refreshed but not
        // passed to saveAction.
        val graphical = editorPanel.selectGraphical
        if (graphical is GraphicalShape) {
            graphical.cornerRadius = filletValue
            editorPanel.refresh()
        }
    }

    override fun modifyAiTextShowType(aiType: Int) {
        // 状态 1 只处理当前选中的图形，其余状态处理所有同类型的已选图形
        if (editorPanel.status != 1) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.all {
                if (it.graphicalType == graphicalType) {
                    modifyAiTextShowType(aiType, it)
                }
                true
            }
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyAiTextShowType(aiType, selectGraphical)
        }
    }

    override fun showGs1AiInfo() {
        val title = this.getString(R.string.edit_ai_rule)
        val message = this.getString(R.string.edit_gs1_ai_tp)
        ActivityUtils.showTip(this,title,message)
    }


    /**
     * 显示模式
     */
    override fun modifyDisplayMode(displayMode: Int) {
        if (editorPanel.status == 2) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.all {
                if (it.graphicalType == graphicalType) {
                    modifyDisplayMode(displayMode, it)
                }
                true
            }
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyDisplayMode(displayMode, selectGraphical)
        }
    }

    override fun modifyScaleType(scaleType: Int) {
        if (editorPanel.status == 2) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.all {
                if (it.graphicalType == graphicalType) {
                    modifyScaleType(scaleType, it)
                }
                true
            }
        } else {
            val selectGraphical = editorPanel.selectGraphical
            modifyScaleType(scaleType, selectGraphical)
        }
    }

    /**
     * 修改阈值
     */
    override fun modifyThreshold(progress: Int) {
        val graphical = editorPanel.selectGraphical
        if (graphical is GraphicalImage) {
            graphical.threshold = progress
            editorPanel.refresh()
            // The event is sent after the refresh, with the threshold as a string.
            BuriedPointUtils.editItemOperation(graphical.graphicalType,"image_threshold",progress.toString())
        }
    }

    /**
     * 表格操作
     */
    override fun modifyTable(flag: Int) {
        val graphical = editorPanel.selectGraphical
        // Anything other than a table is ignored, and no tracking event is sent.
        val table = (graphical as? GraphicalTable) ?: return
        val tableCells = table.cells
        when (flag) {
            //插入一行
            TableOpFlag.INSERT_ROW ->{
                // The new row is added at the table's current row index. Its height is
                // defaultRowHeight converted from millimetres to pixels.
                table.insertRow(table.row, mm2pxFloat(defaultRowHeight))
                for (i in tableCells.indices) {
                    val cell = tableCells[i]
                    // Cells whose font matches the holder's first default font are moved to the
                    // default font, and the typeface is loaded from that font asset. This is done
                    // for every matching cell.
                    if (cell.getFontFamily() == TextTypefaceHolder.getSingleHolder().defaultFont[0]) {
                        cell.setFontFamily(getString(R.string.provide_font_default_albb_pht))
                        cell.typeface = Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
                    }
                }
                editorPanel.saveAction(false)
            }
            //插入一列
            TableOpFlag.INSERT_COL ->{
                table.insertCol(table.col, mm2pxFloat(defaultColWidth))
                for (i in tableCells.indices){
                    val cell = tableCells[i]
                    if (cell.getFontFamily() == TextTypefaceHolder.getSingleHolder().defaultFont[0]){
                        cell.setFontFamily(getString(R.string.provide_font_default_albb_pht))
                        cell.typeface = Typeface.createFromAsset(assets, "flutter_assets/assets/fonts/alibabapuhuiti.ttf")
                    }
                }
                editorPanel.saveAction(false)
            }
            //删除行
            TableOpFlag.DEL_ROW -> {
                table.delRow(table.row)
                // Goes through clickGraphical again after the row is removed, so the table is
                // handled as freshly clicked.
                clickGraphical(table)
                editorPanel.saveAction(false)
            }
            //删除列
            TableOpFlag.DEL_COL -> {
                table.delCol(table.col)
                clickGraphical(table)
                editorPanel.saveAction(false)
            }
            //合并单元格
            TableOpFlag.MERGE_CELL ->{
                table.margeCells()
                clickGraphical(table)
                // The default font is set on the current cell after clickGraphical has run.
                table.currentClickCell.setFontFamily(getString(R.string.provide_font_default_albb_pht))
                editorPanel.saveAction(false)
            }
            //单选/多选切换
            TableOpFlag.MULTI_SELECTED_MOD -> {
                // This branch only flips the choice mode. It never calls saveAction.
                table.isSingleChoice = !table.isSingleChoice
                // The tip dialog is created on first use and reused after that.
                if (tipDialog == null){
                    tipDialog = KTipDialog.create(this, 265)
                }
                if (table.isSingleChoice){
                    tipDialog?.show(R.string.edit_ope_choice_single)
                }else{
                    tipDialog?.show(R.string.edit_ope_choice_multi)
                }
                dispatchGraph(table, false)
            }
        }

        val buriedPointValue = when (flag) {
            TableOpFlag.INSERT_ROW -> "插入一行"
            TableOpFlag.INSERT_COL -> "插入一列"
            TableOpFlag.DEL_ROW -> "删除一行"
            TableOpFlag.DEL_COL -> "删除一列"
            TableOpFlag.MERGE_CELL -> "合并单元格"
            // isSingleChoice is read after the toggle above, so the event reports the mode that is
            // now active.
            TableOpFlag.MULTI_SELECTED_MOD -> if (table.isSingleChoice) "单选" else "多选"
            else -> ""
        }
        BuriedPointUtils.editItemOperation(table.graphicalType,"table_operation",buriedPointValue)
    }

    /**
     * 修改线图宽度
     */
    override fun modifyLineWidth(lineWidth: Float) {
        if (editorPanel.isMultiSelect) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.forEach {
                if (it.graphicalType == graphicalType) {
                    modifyLineWidth(lineWidth, it)
                }
            }
            // saveAction runs once after the loop, so a multi-item change is recorded as one
            // action.
            editorPanel.saveAction()

        } else {
            val graphical = editorPanel.selectGraphical
            // When the helper returns true, the method returns before saveAction, so nothing is
            // recorded.
            if (modifyLineWidth(lineWidth, graphical)) return
            editorPanel.saveAction()
        }
    }

    private fun modifyDoubleColor(doubleColor: String, selectGraphical: BaseGraphical?) {
        // A null selection is skipped, and no event is sent.
        selectGraphical?.apply {
            setDoubleColor(doubleColor)
            BuriedPointUtils.editItemOperation(selectGraphical.graphicalType,"two_color",doubleColor.toString())
        }
    }

    /**
     * 修改行高
     */
    override fun modifyRowHeight(rowHeight: Float) {
        if (editorPanel.isMultiSelect) {
            val lists = editorPanel.selectGraphics
            val graphicalType = editorPanel.lastSelectGraphicalType
            if (graphicalType == -1){
                Toaster.showShort(this.getString(R.string.edit_only_do_in_choice_mode))
                return
            }
            lists.forEach {
                if (it.graphicalType == graphicalType) {
                    modifyRowHeight(rowHeight, it)
                }
            }
            editorPanel.saveAction()
        } else {
            val graphical = editorPanel.selectGraphical
            if (modifyRowHeight(rowHeight, graphical)) return
            editorPanel.saveAction()
        }
    }
}

/**
 * 表格操作flag
 * MULTI_SELECTED_MOD 单选/多选
 */
interface TableOpFlag {
    companion object {
        //插入行
        const val INSERT_ROW = 1

        //插入列
        const val INSERT_COL = 2

        //删除行
        const val DEL_ROW = 3

        //删除列
        const val DEL_COL = 4

        //合并单元格
        const val MERGE_CELL = 5

        //单选/多选
        const val MULTI_SELECTED_MOD = 0
    }
}
