/*
 * Turns editor UI commands into call sequences on one EditorPanel. A typical sequence checks the
 * lock and selection state, changes one or more elements, refreshes or invalidates the panel, and
 * may call saveAction to record undo history. Single-select status (1) acts on selectGraphical.
 * Multi-select acts on selectGraphics, sometimes only those whose graphicalType matches
 * lastSelectGraphicalType, where -1 stops the edit. Content, size and alignment edits call
 * buildCache on an element before changing it. Every insert method builds an element with fixed
 * default geometry and ends in insertGraphical, which places it, saves it and selects it.
 */
package com.lee.editorpanel.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface

import com.lee.editorpanel.EditorPanel
import com.lee.editorpanel.item.BaseGraphical
import com.lee.editorpanel.item.BaseIncrementalGraphical
import com.lee.editorpanel.item.GraphicalBarcode
import com.lee.editorpanel.item.GraphicalDate
import com.lee.editorpanel.item.GraphicalImage
import com.lee.editorpanel.item.GraphicalLine
import com.lee.editorpanel.item.GraphicalQRCode
import com.lee.editorpanel.item.GraphicalShape
import com.lee.editorpanel.item.GraphicalTable
import com.lee.editorpanel.item.GraphicalText

/**
 * 编辑面板操作助手。
 *
 * 把图元插入、选中、删除、复制、镜像、对齐、撤销、恢复、清空、保存等操作转发到 [EditorPanel]。
 */
class EditorPanelOperationUtils(private val editorPanel: EditorPanel) {
    /**
     * 当前面板上下文。
     */
    private val context: Context
        get() = editorPanel.context

    /**
     * 判断当前是否已有选中图元。
     *
     * 返回：
     * - 有任意选中图元时返回 `true`，否则返回 `false`。
     */
    fun hasSelection(): Boolean {
        return editorPanel.hasSelect()
    }

    /**
     * 判断当前是否处于多选状态。
     *
     * 返回：
     * - 多选开启时返回 `true`。
     */
    fun isMultiSelection(): Boolean {
        return editorPanel.isMultiSelect()
    }

    /**
     * 判断当前选中图元集合是否处于锁定状态。
     *
     * 返回：
     * - 锁定时返回 `true`。
     */
    fun isSelectionLocked(): Boolean {
        return editorPanel.isLock()
    }

    /**
     * 判断当前面板是否可以撤销。
     */
    fun canUndo(): Boolean {
        return editorPanel.canQuash()
    }

    /**
     * 判断当前面板是否可以恢复。
     */
    fun canRedo(): Boolean {
        return editorPanel.canRecover()
    }

    /**
     * 判断当前选中图元是否支持镜像相关操作。
     */
    fun canMirror(): Boolean {
        return editorPanel.canMirror()
    }

    /**
     * 获取当前面板中的全部图元。
     *
     * 返回：
     * - 当前图元列表的副本；面板没有图元列表时返回空列表。
     */
    fun getAllElements(): List<BaseGraphical> {
        // A null graphics list gives an empty list. Callers get a separate list and can iterate it
        // while the panel changes its own.
        return editorPanel.graphics?.toList() ?: emptyList()
    }

    /**
     * 获取当前面板的单选图元。
     *
     * 返回：
     * - 当前单选图元；若没有则返回 `null`。
     */
    fun getSelectedElement(): BaseGraphical? {
        return editorPanel.selectGraphical
    }

    /**
     * 切换当前面板的多选状态。
     *
     * 返回：
     * - 切换后是否处于多选状态。
     */
    fun toggleMultiSelection(): Boolean {
        // The mode is read again after the switch, so the return value is the panel's real state
        // rather than an assumed inversion.
        if (editorPanel.isMultiSelect()) {
            editorPanel.changeStatusToSingleSelect()
        } else {
            editorPanel.changeStatusToBatchSelect()
        }
        return editorPanel.isMultiSelect()
    }

    /**
     * 按指定多选状态设置当前面板状态。
     *
     * 参数：
     * - enable：是否需要处于多选状态。
     */
    fun setMultiSelection(enable: Boolean) {
        // A transition method is called only when the current mode differs from the requested one,
        // so repeated calls with the same value do nothing.
        if (enable) {
            if (!editorPanel.isMultiSelect()) {
                editorPanel.changeStatusToBatchSelect()
            }
        } else if (editorPanel.isMultiSelect()) {
            editorPanel.changeStatusToSingleSelect()
        }
    }

    /**
     * 清除当前面板中的全部选中状态。
     */
    fun clearSelection() {
        editorPanel.clearSelect()
        // Listeners are notified after clearing, so they see the empty selection.
        editorPanel.notifySelectionChanged()
    }

    /**
     * 显式选中当前参数给出的图元。
     *
     * 参数：
     * - graphical：需要被置为单选态的目标图元。
     */
    fun selectElement(graphical: BaseGraphical) {
        // The previous selection is cleared first, so only the given element stays selected.
        editorPanel.clearSelect()
        // 1 为单选状态
        editorPanel.status = 1
        // The element's own selected flag and the panel's selectGraphical pointer are both set, so
        // the two agree before listeners are notified.
        graphical.setSelect(true)
        editorPanel.selectGraphical = graphical
        editorPanel.notifySelectionChanged()
    }

    /**
     * 刷新当前面板内容。
     */
    fun refreshPanel() {
        editorPanel.refresh()
    }

    /**
     * 对当前选中图元执行一次旋转。
     *
     * 参数：
     * - angle：旋转角度；默认 `90`。
     * - ignoreUnsupported：为 `true` 时跳过线条和形状图元。
     *
     * 返回：
     * - 当前至少一个图元完成旋转时返回 `true`，否则返回 `false`。
     */
    fun rotateSelection(
        angle: Int = 90,
        ignoreUnsupported: Boolean = true,
    ): Boolean {
        // A locked or empty selection returns false before any saveAction call, so no history
        // entry is written for a rejected rotation.
        if (editorPanel.isLock) {
            return false
        }
        if (!editorPanel.hasSelect()) {
            return false
        }
        // The angle is converted once and the same value is applied to every target.
        val targetAngle = angle.toFloat()
        var rotated = false

        // Multi-select saves a snapshot before rotating and saves again afterwards. If
        // ignoreUnsupported is true and every selected element is a line or shape, rotated stays
        // false and only this first save has run.
        if (editorPanel.isMultiSelect) {
            val selectedGraphics = editorPanel.selectGraphics
            if (selectedGraphics.isEmpty()) {
                return false
            }
            editorPanel.saveAction()
            // Lines and shapes are skipped one by one. Example: a text plus a line rotates only
            // the text, and the method still returns true.
            selectedGraphics.forEach { graphical ->
                if (ignoreUnsupported && (graphical is GraphicalLine || graphical is GraphicalShape)) {
                    return@forEach
                }
                graphical.rotate(targetAngle)
                rotated = true
            }
        } else {
            val selectedGraphical = editorPanel.selectGraphical ?: return false
            // In single-select, an unsupported element returns false without refreshing or saving.
            if (ignoreUnsupported && (selectedGraphical is GraphicalLine || selectedGraphical is GraphicalShape)) {
                return false
            }
            selectedGraphical.rotate(targetAngle)
            rotated = true
        }

        if (rotated) {
            editorPanel.refresh()
            editorPanel.saveAction()
        }
        return rotated
    }

    /**
     * 删除当前所有选中图元。
     *
     * 返回：
     * - 删除前存在选中图元时返回 `true`，否则返回 `false`。
     */
    fun deleteSelection(): Boolean {
        if (!editorPanel.hasSelect()) {
            return false
        }
        // The deletion is refreshed and then recorded with saveAction(false).
        editorPanel.deleteSelectGraphical()
        editorPanel.refresh()
        editorPanel.saveAction(false)
        // If multi-select ends with nothing selected after the deletion, the panel falls back to
        // single-select mode.
        if (!editorPanel.hasSelect() && editorPanel.isMultiSelect()) {
            editorPanel.changeStatusToSingleSelect()
        }
        return true
    }

    /**
     * 清空当前面板全部图元。
     */
    fun clear() {
        // No saveAction call here; the cleared content reaches history only if save is called
        // later.
        editorPanel.clearContent()
        editorPanel.refresh()
    }

    /**
     * 保存当前面板操作记录。
     */
    fun save() {
        editorPanel.saveAction()
    }

    /**
     * 撤销面板上一步操作。
     */
    fun undo() {
        editorPanel.actionQuash()
    }

    /**
     * 恢复面板上一步被撤销的操作。
     */
    fun redo() {
        editorPanel.actionRecover()
    }

    /**
     * 重置当前画布缩放状态并重绘。
     */
    fun resetScale() {
        // A redraw is requested with invalidate instead of refresh.
        editorPanel.resetScale()
        editorPanel.invalidate()
    }

    /**
     * 旋转当前画布。
     */
    fun rotateCanvas() {
        editorPanel.rotateCanvas()
    }

    /**
     * 将当前选中图元移到底层。
     *
     * 返回：
     * - 存在选中图元时返回 `true`，否则返回 `false`。
     */
    fun sendSelectionToBack(): Boolean {
        if (!editorPanel.hasSelect()) {
            return false
        }
        // The reorder is bracketed by a save before setBottomUp and saveAction(false) after it.
        editorPanel.saveAction()
        editorPanel.setBottomUp()
        editorPanel.refresh()
        editorPanel.saveAction(false)
        return true
    }

    /**
     * 复制当前选中图元，支持单选和多选两种结构。
     *
     * 返回：
     * - 成功准备复制时返回 `true`，否则返回 `false`。
     */
    fun copySelection(): Boolean {
        if (!editorPanel.hasSelect()) {
            return false
        }
        // Only the multi-select copy saves a snapshot before copying. Both paths refresh and call
        // saveAction(false) afterwards.
        if (editorPanel.isMultiSelect) {
            editorPanel.saveAction()
            editorPanel.copySelections()
        } else {
            editorPanel.copySelection()
        }
        editorPanel.refresh()
        editorPanel.saveAction(false)
        return true
    }

    /**
     * 循环切换当前选中图元的镜像模式，顺序为 0 -> 1 -> 2 -> 0。
     *
     * 返回：
     * - 切换成功时返回新镜像模式；若当前无法执行则返回 `null`。
     */
    fun cycleMirrorMode(): Int? {
        // canMirror is the only gate; the lock and selection state are not checked separately
        // here.
        if (!editorPanel.canMirror()) {
            return null
        }
        // Single-select becomes a list of zero or one element, so both modes share the loop below.
        val targetGraphics = if (editorPanel.isMultiSelect) {
            editorPanel.selectGraphics
        } else {
            listOfNotNull(editorPanel.selectGraphical)
        }
        if (targetGraphics.isEmpty()) {
            return null
        }
        // The next mode comes from the first target alone and is applied to all targets. Example:
        // if the first element has 2 and the second has 0, both become 0. Any value other than 0
        // or 1 becomes 0, so 5 gives 0.
        val newMirrorType = when (targetGraphics.first().mirrorType) {
            0 -> 1
            1 -> 2
            else -> 0
        }
        targetGraphics.forEach { graphical ->
            graphical.setMirrorType(newMirrorType)
        }
        editorPanel.refresh()
        editorPanel.saveAction(false)
        return newMirrorType
    }

    /**
     * 切换当前选中图元的锁定状态。
     *
     * 返回：
     * - 切换后是否已处于锁定状态；若当前无选中图元则返回 `null`。
     */
    fun toggleSelectionLock(): Boolean? {
        // The panel's isLock is read after the toggle, so the return value is the new state.
        if (!editorPanel.hasSelect()) {
            return null
        }
        editorPanel.onSelectionLockClick()
        editorPanel.invalidate()
        editorPanel.saveAction(false)
        return editorPanel.isLock()
    }

    /**
     * 选中图元水平居中对齐。
     */
    fun horizontalCenterJustified() {
        // The conditions short-circuit from left to right, so alignment runs only when unlocked
        // and something is selected. History is saved only when the align call returns true. The
        // seven methods below follow the same pattern.
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionMidHorizontal()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元水平等距分布。
     */
    fun horizontalLeftDistribution() {
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionIsometricHorizontal()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元左对齐。
     */
    fun horizontalLeftJustified() {
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionLeft()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元右对齐。
     */
    fun horizontalRightJustified() {
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionRight()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元底部对齐。
     */
    fun verticalBottomJustified() {
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionBottom()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元垂直居中对齐。
     */
    fun verticalCenterJustified() {
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionMidVertical()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元垂直等距分布。
     */
    fun verticalTopDistribution() {
        // Vertical distribution uses alignSelectionIsometric, and horizontal distribution uses
        // alignSelectionIsometricHorizontal.
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionIsometric()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 选中图元顶部对齐。
     */
    fun verticalTopJustified() {
        if ((!editorPanel.isLock()) && editorPanel.hasSelect() && editorPanel.alignSelectionTop()) {
            editorPanel.saveAction(false)
        }
    }

    /**
     * 处理镜像变化。
     *
     * 参数：
     * - type：目标镜像类型。
     */
    fun changeMirror(type: Int) {
        // Only selectGraphical is changed, even in multi-select, and no saveAction call follows.
        val selectedGraphical = editorPanel.selectGraphical ?: return
        selectedGraphical.setMirrorType(type)
        editorPanel.refresh()
    }

    /**
     * 更换当前选中图片图元的 Logo。
     *
     * 参数：
     * - url：新的 Logo 文件路径。
     */
    fun changeLogo(url: String) {
        // Returns quietly if the selection is not a GraphicalImage or the file cannot be decoded.
        // The bitmap is set before the path, and both are set only after a successful decode.
        val graphical = editorPanel.selectGraphical as? GraphicalImage ?: return
        val bitmap = BitmapFactory.decodeFile(url) ?: return
        graphical.setOriginImage(bitmap)
        graphical.setOriPath(url)
        editorPanel.refresh()
    }

    /**
     * 全选或取消全选图元。
     *
     * 参数：
     * - isSelected：为 `true` 时全选，否则取消全选。
     */
    fun selectAllGraphical(isSelected: Boolean) {
        // Both branches end in one refresh.
        if (isSelected) {
            editorPanel.selectAll()
        } else {
            editorPanel.unSelectAll()
        }
        editorPanel.refresh()
    }

    /**
     * 插入一张默认表格。
     */
    fun insertTable() {
        // The default size is an exact multiple of the cell settings below: 160 = 2 × 80 and 120 =
        // 3 × 40.
        val table = GraphicalTable(
            context,
            50f,
            50f,
            160f,
            120f,
        )
        table.setRowHeight(40f)
        table.setColWidth(80f)
        table.setLineWidth(2f)
        table.setDefaultTextSize(12f)
        insertGraphical(table)
    }

    /**
     * GS1 AI 文本显示方式入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyAiTextShowType(aiType: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 自动字号入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyAutoFont(checked: Boolean) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 自动宽度入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyAutoWidth(checked: Boolean) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 条码类型入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyBarCodeType(codeType: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 表格列宽入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyColWidth(colWidth: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 二维码类型入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyQrCodeType(codeType: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 线条方向入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyLineOrientation(lineOrientation: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 线条粗细入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyLineThickness(widthInPx: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 线条粗细拖动结束入口，当前为空实现。
     */
    fun modifyLineThicknessStop() {
    }

    /**
     * 修改文本字号；多选时只修改与最后选中图元同类型的图元。
     */
    fun modifyTextSize(textSizeInPx: Float) {
        // In multi-select, only elements whose graphicalType equals lastSelectGraphicalType are
        // changed. A value of -1 returns before any change or save. Each matching element
        // refreshes the panel inside the helper, and one saveAction call follows the loop.
        if (editorPanel.isMultiSelect) {
            val selectedGraphics = editorPanel.selectGraphics
            val textGraphicalType = editorPanel.lastSelectGraphicalType
            if (textGraphicalType == -1) {
                return
            }
            selectedGraphics.forEach { graphical ->
                if (textGraphicalType == graphical.graphicalType) {
                    modifyTextSize(textSizeInPx, graphical)
                }
            }
            editorPanel.saveAction()
            return
        }
        // With no single selection the helper does nothing, but saveAction still runs.
        modifyTextSize(textSizeInPx, editorPanel.selectGraphical)
        editorPanel.saveAction()
    }

    /**
     * 修改当前选中文本或固定元素内容；多选时只修改指定类型的图元。
     */
    fun modifyCurrentContent(text: String?, graphicalType: Int) {
        // In single-select, the graphicalType argument is not consulted; only a null
        // selectGraphical stops the edit.
        if (!editorPanel.isMultiSelect) {
            val graphical = editorPanel.selectGraphical ?: return
            modifyCurrentContent(text, graphical)
            editorPanel.saveAction()
            return
        }
        val selectedGraphics = editorPanel.selectGraphics
        // In multi-select, the caller's graphicalType is the filter, not lastSelectGraphicalType.
        // A value of -1 returns without saving.
        if (graphicalType == -1) {
            return
        }
        selectedGraphics.forEach { graphical ->
            if (graphical != null && graphicalType == graphical.graphicalType) {
                modifyCurrentContent(text, graphical)
            }
        }
        editorPanel.saveAction()
    }

    /**
     * 修改文本左侧内容。
     */
    fun modifyCurrentContentLeft(contentLeft: String) {
        // The selection may be null here. The helper then changes nothing, but saveAction still
        // runs.
        if (!editorPanel.isMultiSelect) {
            val graphical = editorPanel.selectGraphical
            modifyCurrentContentLeft(contentLeft, graphical)
            editorPanel.saveAction()
            return
        }
        val selectedGraphics = editorPanel.selectGraphics
        val textGraphicalType = editorPanel.lastSelectGraphicalType
        if (textGraphicalType == -1) {
            return
        }
        selectedGraphics.forEach { graphical ->
            if (textGraphicalType == graphical.graphicalType) {
                modifyCurrentContentLeft(contentLeft, graphical)
            }
        }
        editorPanel.saveAction()
    }

    /**
     * 修改文本右侧内容。
     */
    fun modifyCurrentContentRight(contentRight: String) {
        // A value of -1 for lastSelectGraphicalType returns before the final saveAction. Every
        // other path saves exactly once.
        if (editorPanel.isMultiSelect) {
            val selectedGraphics = editorPanel.selectGraphics
            val textGraphicalType = editorPanel.lastSelectGraphicalType
            if (textGraphicalType == -1) {
                return
            }
            selectedGraphics.forEach { graphical ->
                if (textGraphicalType == graphical.graphicalType) {
                    modifyCurrentContentRight(contentRight, graphical)
                }
            }
        } else {
            val graphical = editorPanel.selectGraphical
            modifyCurrentContentRight(contentRight, graphical)
        }
        editorPanel.saveAction()
    }

    /**
     * 修改递增图元的数据来源。
     */
    fun modifyDataType(dataType: Int) {
        // Neither branch calls saveAction. Multi-select needs a non-empty selection and a
        // lastSelectGraphicalType other than -1. Single-select wraps the one element in a list so
        // both paths share the helper.
        if (editorPanel.isMultiSelect) {
            val selectedGraphics = editorPanel.selectGraphics
            if (selectedGraphics.isNotEmpty() && editorPanel.lastSelectGraphicalType != -1) {
                modifyDataType(dataType, selectedGraphics)
            }
        } else {
            val graphical = editorPanel.selectGraphical
            if (graphical != null) {
                modifyDataType(dataType, mutableListOf(graphical))
            }
        }
    }

    /**
     * 修改图片展示模式。
     */
    fun modifyDisplayMode(displayMode: Int) {
        // Display mode applies only to image elements, and no history is saved.
        val graphical = editorPanel.selectGraphical as? GraphicalImage ?: return
        graphical.setDisplayMode(displayMode)
        editorPanel.refresh()
    }

    /**
     * 双色效果入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyDoubleColor(doubleColor: String?) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 图形形状入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyGraphShape(graphShape: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 图片或 Logo 修改入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyImage(imgPath: String, isLogo: Boolean, imageMode: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 递增值入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyIncrement(increment: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 线条宽度入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyLineWidth(lineWidth: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 旋转角度入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyRotation(rotationAngle: Int, isFragmentClick: Boolean) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 旋转方向入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyRotationDirection() {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 线条类型入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyLineType(lineType: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 表格行高入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyRowHeight(rowHeight: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 修改缩放类型。
     */
    fun modifyScaleType(scaleType: Int) {
        val graphical = editorPanel.selectGraphical as? GraphicalImage ?: return
        graphical.setScaleType(scaleType)
        editorPanel.refresh()
    }

    /**
     * 形状圆角入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyShapeCorner(filletValue: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 形状填充入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyShapeFilled(isFill: Boolean) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 表格操作入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTable(flag: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 表格递增数量入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTableIncrementCount(incCount: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 修改文本、表格、条码或二维码的对齐方式。
     */
    fun modifyTextAlign(textAlign: Int) {
        // Only these four element types respond, and each calls buildCache before changing
        // alignment. Text and table use setAlignType, barcode and QR code use setTextAlign, and
        // the table also rebuilds its cells. Any other selection is ignored without a refresh or
        // save.
        val graphical = editorPanel.selectGraphical
        if (graphical is GraphicalText) {
            graphical.buildCache()
            graphical.setAlignType(textAlign)
            editorPanel.refresh()
            editorPanel.saveAction()
        } else if (graphical is GraphicalTable) {
            graphical.buildCache()
            graphical.setAlignType(textAlign)
            graphical.refreshCell()
            editorPanel.refresh()
            editorPanel.saveAction()
        } else if (graphical is GraphicalBarcode) {
            graphical.buildCache()
            graphical.setTextAlign(textAlign)
            editorPanel.refresh()
            editorPanel.saveAction()
        } else if (graphical is GraphicalQRCode) {
            graphical.buildCache()
            graphical.setTextAlign(textAlign)
            editorPanel.refresh()
            editorPanel.saveAction()
        }
    }

    /**
     * 文本自动换行入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextAutoLine(isAutoLine: Boolean) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 时间类型入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextDateType(dataType: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 偏移天数入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextDayOffset(parseInt: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 文本角度入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextDegree(degree: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 文本行间距入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextLineSpacing(lineSpacing: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 偏移分钟入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextMinuteOffset(parseInt: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 修改文本方向
     */
    fun modifyTextOrientation(orientation: Int) {
        // Only text elements take an orientation; everything else is ignored.
        val graphical = editorPanel.selectGraphical
        if (graphical is GraphicalText) {
            graphical.buildCache()
            graphical.setTextOrientation(orientation)
            editorPanel.refresh()
            editorPanel.saveAction()
        }
    }

    /**
     * 文本位置入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextPosition(textPosition: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 文本字间距入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextSpacing(textSpacing: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 文本样式入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextStyle(textStyle: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 文本样式入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextStyle(textStyle: Int, select: Boolean) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 文本弧度入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextSweepAngle(progress: Int) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 字体入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyTextTypeface(fontFamily: String?, typeface: Typeface?) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 修改阈值
     */
    fun modifyThreshold(progress: Int) {
        // The threshold and time type setters below apply only to the matching element type,
        // refresh, and save no history.
        val graphical = editorPanel.selectGraphical as? GraphicalImage ?: return
        graphical.setThreshold(progress)
        editorPanel.refresh()
    }

    /**
     * 修改时间类型
     */
    fun modifyTimeType(timeType: String) {
        val graphical = editorPanel.selectGraphical as? GraphicalDate ?: return
        graphical.setTimeType(timeType)
        editorPanel.refresh()
    }

    /**
     * 宽度倍数入口，当前仅在有选中图元时重绘面板。
     */
    fun modifyWidthMultiple(multiple: Float) {
        if (editorPanel.selectGraphical != null) {
            editorPanel.invalidate()
        }
    }

    /**
     * 向左平移
     */
    fun moveLeft() {
        // Each arrow step moves by 4 units; negative values go left or up. The lock is checked
        // here because move itself does not check it.
        if (editorPanel.isLock) {
            return
        }
        move(-4f, 0f)
    }

    /**
     * 向右平移
     */
    fun moveRight() {
        if (editorPanel.isLock) {
            return
        }
        move(4f, 0f)
    }

    /**
     * 向上平移
     */
    fun moveUp() {
        if (editorPanel.isLock) {
            return
        }
        move(0f, -4f)
    }

    /**
     * 向下平移
     */
    fun moveDown() {
        if (editorPanel.isLock) {
            return
        }
        move(0f, 4f)
    }

    /**
     * 自动字号的回调，当前为空实现。
     */
    fun checkTextSize(textSizeInPx: Float) {
    }

    /**
     * 显示 AI 信息，当前为空实现。
     */
    fun showGs1AiInfo() {
    }

    /**
     * 显示文本尺寸信息，当前为空实现。
     */
    fun showTextSizeInfo(content: String?, fontFamily: String?) {
    }

    /**
     * 显示文本字体列表，当前为空实现。
     */
    fun showTextFontList(currentFontName: String) {
    }

    /**
     * 显示 Logo 列表，当前为空实现。
     */
    fun showLogoList() {
    }

    /**
     * 显示元素弹窗，当前为空实现。
     */
    fun showElementDialog(showTip: Int) {
    }

    /**
     * 递增图元数据来源的处理。
     */
    private fun modifyDataType(dataType: Int, list: List<BaseGraphical?>?) {
        // The whole batch is skipped unless the first element is incremental. Example: for
        // [non-incremental, incremental], nothing changes. The loop still checks the type of each
        // later element.
        if (list.isNullOrEmpty() || list[0] !is BaseIncrementalGraphical) {
            return
        }
        for (graphical in list) {
            if (graphical is BaseIncrementalGraphical) {
                // Content is saved before any reset or data type change.
                graphical.saveContent()
                // 离开数据类型 4 时解除绑定并回到第一页
                if (graphical.getDataType() == 4 && 4 != dataType) {
                    // The bind id is cleared to -1L, and the element returns to page 0 and
                    // refreshes before it takes the new type.
                    graphical.setBindId(-1L)
                    graphical.changePage(0)
                    graphical.refresh()
                }
                // The new type is set last, so the check above still reads the old type.
                graphical.setDataType(dataType)
            }
        }
        // The panel refreshes once after the loop, not once per element.
        editorPanel.refresh()
    }

    /**
     * 按统一文本/二维码/条码/表格入口更新当前内容。
     */
    private fun modifyCurrentContent(content: String?, graphical: BaseGraphical?) {
        if (graphical == null) {
            return
        }
        // buildCache runs even if the date parse below then returns early. In that case the panel
        // is not refreshed.
        graphical.buildCache()
        if (graphical is GraphicalDate) {
            // Date content must be a whole number and becomes the timestamp. Example: "42" sets
            // 42L, while null or "abc" returns with no change.
            val newTimeStamp = try {
                content?.toLong() ?: return
            } catch (_: NumberFormatException) {
                return
            }
            graphical.setTimeStamp(newTimeStamp)
        } else if (graphical is GraphicalText) {
            graphical.setContent(content)
        } else if (graphical is GraphicalBarcode) {
            // Barcodes are flagged as changed before the new content is set.
            graphical.setChangeContent(true)
            graphical.setContent(content)
        } else if (graphical is GraphicalQRCode) {
            graphical.setContent(content)
        } else if (graphical is GraphicalTable) {
            graphical.setContent(content)
        }

        // The table check comes first, so a table always uses its clicked cell's data type. Other
        // incremental elements reset their first content and then rebuild the data source from
        // their own data type.
        if (graphical is GraphicalTable) {
            graphical.resetIncreaseDataSource(graphical.currentClickCell.dataType)
        } else if (graphical is BaseIncrementalGraphical) {
            graphical.resetFirstContent()
            graphical.resetIncreaseDataSource(graphical.getDataType())
        }
        editorPanel.refresh()
    }

    /**
     * 更新文本左侧内容。
     */
    private fun modifyCurrentContentLeft(contentLeft: String, graphical: BaseGraphical?) {
        if (graphical != null) {
            graphical.buildCache()
            // Only text takes left content, but any non-null element still triggers a refresh.
            if (graphical is GraphicalText) {
                graphical.setContentLeft(contentLeft)
            }
            editorPanel.refresh()
        }
    }

    /**
     * 更新文本右侧内容。
     */
    private fun modifyCurrentContentRight(contentRight: String, graphical: BaseGraphical?) {
        if (graphical != null) {
            graphical.buildCache()
            if (graphical is GraphicalText) {
                graphical.setContentRight(contentRight)
            }
            editorPanel.refresh()
        }
    }

    /**
     * 修改文本、条码、二维码或表格的字号。
     */
    private fun modifyTextSize(textSizeStepInPx: Float, graphical: BaseGraphical?) {
        if (graphical != null) {
            graphical.buildCache()
            if (graphical is GraphicalText) {
                // Auto font size is switched off before an explicit size is set on text.
                if (graphical.isAutoFontSize) {
                    graphical.setAutoFontSize(false)
                }
                graphical.setTextSize(textSizeStepInPx)
            } else if (graphical is GraphicalBarcode) {
                // Barcode and QR code set the send-event flag before the size change. Tables
                // rebuild their cells after it.
                graphical.setSendEvent(true)
                graphical.setTextSize(textSizeStepInPx)
            } else if (graphical is GraphicalQRCode) {
                graphical.setSendEvent(true)
                graphical.setTextSize(textSizeStepInPx)
            } else if (graphical is GraphicalTable) {
                graphical.setTextSize(textSizeStepInPx)
                graphical.refreshCell()
            }
            editorPanel.refresh()
        }
    }

    /**
     * 把新图元插入到面板中间靠上的位置，保存操作，并在单选状态下选中它。
     *
     * 参数：
     * - graphics：需要插入的图元。
     */
    private fun insertGraphical(graphics: BaseGraphical) {
        // Every inserted barcode gets a minimum width multiple of 3 before placement.
        if (graphics is GraphicalBarcode) {
            graphics.setMinWidthMultiple(3)
        }
        // The panel chooses the position, so the coordinates given at construction may be
        // replaced. The call is followed by a history save.
        editorPanel.insertGraphicalToCenterTop(graphics, 100f)
        editorPanel.saveAction()
        // Only in single-select status (1) does the new element become selectGraphical. In
        // multi-select the current selection is kept. No setSelect or notify call is made here.
        if (1 == editorPanel.status) {
            editorPanel.selectGraphical = graphics
        }
    }

    /**
     * 对当前选中图元或批量选中图元执行统一平移操作。
     *
     * 参数：
     * - xOffset：横向偏移量。
     * - yOffset：纵向偏移量。
     */
    private fun move(xOffset: Float, yOffset: Float) {
        // Status 1 moves only the single selection. Any other status moves every element in
        // selectGraphics. The panel refreshes once, and no history is saved.
        if (1 == editorPanel.status) {
            editorPanel.selectGraphical?.move(xOffset, yOffset)
        } else {
            for (graphical in editorPanel.selectGraphics) {
                graphical.move(xOffset, yOffset)
            }
        }
        editorPanel.refresh()
    }

    /**
     * 插入默认文本图元。
     */
    fun insertText() {
        val graphicalText = GraphicalText(context)
        graphicalText.moveTo(50f, 50f)
        // The 14 sp default is converted with scaledDensity. Example: a scaledDensity of 2.0 gives
        // 28f. The other inserts pass raw sizes such as 12f.
        graphicalText.setTextSize(14f * context.resources.displayMetrics.scaledDensity)
        graphicalText.setContent("文本内容")
        graphicalText.resetDefaultWidth()
        // The text's maximum size is bounded by the panel's pixel width and height.
        graphicalText.setMaxWidth(editorPanel.widthInPx.toFloat())
        graphicalText.setMaxHeight(editorPanel.heightInPx.toFloat())
        insertGraphical(graphicalText)
    }

    /**
     * 语音文字入口，按普通文字图元处理。
     */
    fun insertVoiceOcrText() {
        insertText()
    }

    /**
     * OCR 文字入口，按普通文字图元处理。
     */
    fun insertOcrText() {
        insertText()
    }

    /**
     * 插入一条固定尺寸的线图元。
     */
    fun insertLine() {
        val graphicalLine = GraphicalLine(context, 50f, 50f, 150f, 50f)
        graphicalLine.setLineWidth(1f)
        insertGraphical(graphicalLine)
    }

    /**
     * 插入一个默认形状图元。
     */
    fun insertShape() {
        val graphicalShape = GraphicalShape(context, 50f, 50f, 80f, 60f)
        graphicalShape.setLineWidth(1f)
        insertGraphical(graphicalShape)
    }

    /**
     * 插入一个默认日期图元。
     */
    fun insertDateTime() {
        val graphicalDate = GraphicalDate(context, 50, 50)
        graphicalDate.setTimeType("yyyy-MM-dd HH:mm:ss")
        graphicalDate.setTextSize(12f)
        insertGraphical(graphicalDate)
    }

    /**
     * 按原始路径插入一张普通图片。
     *
     * 参数：
     * - imgPath：图片文件路径。
     * - imageMode：图片显示模式。
     */
    fun insertImage(imgPath: String, imageMode: Int) {
        // decodeFile returns null for an unreadable or missing file, so nothing is inserted and no
        // error is reported.
        BitmapFactory.decodeFile(imgPath)?.let { bitmap ->
            addGraphicalImage(bitmap, imageMode)
        }
    }

    /**
     * 按原始路径插入一张 Logo 图片。
     *
     * 参数：
     * - imgPath：Logo 文件路径。
     */
    fun insertLogo(imgPath: String) {
        // A Logo keeps its source path on the element; a plain image inserted by insertImage does
        // not.
        BitmapFactory.decodeFile(imgPath)?.let { bitmap ->
            addLogoImage(bitmap, imgPath)
        }
    }

    /**
     * 插入默认二维码图元。
     *
     * 参数：
     * - codeType：二维码类型。
     */
    fun insertQrCode(codeType: Int) {
        val graphicalQrCode = GraphicalQRCode(context, 50f, 50f, 200f, 200f)
        graphicalQrCode.setCodeType(codeType)
        graphicalQrCode.setContent("123545666")
        insertGraphical(graphicalQrCode)
        // insertGraphical does not refresh, so the code inserts add an explicit refresh. The text,
        // line, shape, date, table and image inserts do not.
        editorPanel.refresh()
    }

    /**
     * 插入默认条码图元。
     *
     * 参数：
     * - codeType：条码类型。
     */
    fun insertBarCode(codeType: Int) {
        val graphicalBarcode = GraphicalBarcode(context, 50f, 50f, 120f, 40f)
        graphicalBarcode.setCodeType(codeType)
        graphicalBarcode.setContent("123456789")
        // The font family name and Typeface.DEFAULT are set together on the barcode's text.
        graphicalBarcode.setFontFamily("系统字体")
        graphicalBarcode.setTypeface(Typeface.DEFAULT)
        insertGraphical(graphicalBarcode)
        editorPanel.refresh()
    }

    /**
     * 使用解码后的 Bitmap 创建并插入图片图元。
     *
     * 参数：
     * - bitmap：已经解码完成的位图对象。
     * - imageMode：图片显示模式。
     */
    private fun addGraphicalImage(bitmap: Bitmap, imageMode: Int) {
        // Each side is capped at 200 separately, so aspect ratio is not kept. Example: an 800x400
        // bitmap gets a 200x200 box, while 120x90 stays 120x90.
        val graphicalImage = GraphicalImage(
            context,
            50f,
            50f,
            bitmap.width.toFloat().coerceAtMost(200f),
            bitmap.height.toFloat().coerceAtMost(200f),
        )
        graphicalImage.setOriginImage(bitmap)
        graphicalImage.setDisplayMode(imageMode)
        insertGraphical(graphicalImage)
    }

    /**
     * 使用解码后的 Bitmap 创建并插入 Logo 图片图元。
     *
     * 参数：
     * - bitmap：已经解码完成的位图对象。
     * - imgPath：Logo 文件路径。
     */
    private fun addLogoImage(bitmap: Bitmap, imgPath: String) {
        // Logo boxes use a lower cap of 150 on each side. Example: 300x100 becomes 150x100.
        val graphicalImage = GraphicalImage(
            context,
            50f,
            50f,
            bitmap.width.toFloat().coerceAtMost(150f),
            bitmap.height.toFloat().coerceAtMost(150f),
        )
        graphicalImage.setOriginImage(bitmap)
        graphicalImage.setOriPath(imgPath)
        insertGraphical(graphicalImage)
    }
}
